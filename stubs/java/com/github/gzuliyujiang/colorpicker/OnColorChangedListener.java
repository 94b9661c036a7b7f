// Stand-in for the colour picker library's listener (com.github.gzuliyujiang.colorpicker): told
// the colour a picker view now holds.
package com.github.gzuliyujiang.colorpicker;

public interface OnColorChangedListener {

    void onColorChanged(int color);
}
