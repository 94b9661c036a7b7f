package ui;

import android.app.Activity;

import androidx.annotation.Nullable;

/**
 * Gives access to the screen a page runs in.
 */
public interface ActivityViewInitializer {

    @Nullable
    Activity getActivity();
}
