/*
 * Exposes a container ViewGroup and an Activity to its callers.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

public interface ViewHost {
   ViewGroup getContainer();
   Activity getActivity();
}
