package app.layers;

/**
 * Receives the edits made in the widget editor's layer views (EditLayers*View, the colour dialog,
 * the pickers) and applies them to the widget config being edited. layerIds are the ids of the
 * widget layers an edit view is bound to (EditLayersBO.layers).
 */
public interface WidgetEditListener {

    /** Sets the text colour of the bound editable String layers; colors[0] is the colour used. */
    void setColors(String[] layerIds, int[] colors);

    /** Sets the content (text, image property name or animation name) of the bound layers. */
    void setContent(String content, String[] layerIds);
}
