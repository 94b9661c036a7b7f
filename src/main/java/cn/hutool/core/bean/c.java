package cn.hutool.core.bean;

/**
 * The colour dialog's listener in the widget editor (a merged class named after an optimised
 * build, not part of hutool): made when the palette entry of an EditLayersColorView is tapped, it
 * tells SelectColorDialog which colour view (b) gets the picked colour and which palette entry (c)
 * opened it.
 */
public final class c {
    /** The EditLayersColorView that the picked colour is applied to. */
    public final Object b;
    /** The palette entry (app.layers.ColorBean) that opened the dialog. */
    public final Object c;

    public c(Object colorView, Object color) {
        this.b = colorView;
        this.c = color;
    }
}
