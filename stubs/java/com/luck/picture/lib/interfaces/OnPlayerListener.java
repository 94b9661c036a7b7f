// Stand-in for PictureSelector (com.luck.picture.lib): told by the video player when playback ends.
package com.luck.picture.lib.interfaces;

public interface OnPlayerListener {
    void onPlayerEnd();
}
