/*
 * Keeps a de-duplicated group of player listeners in a copy-on-write list so callers can iterate
 * it while listeners are added or removed.
 */
package app.player;

import java.util.concurrent.CopyOnWriteArrayList;

import com.luck.picture.lib.interfaces.OnPlayerListener;

public final class PlayListenerHub implements PlayListenerRegistry {
    public final CopyOnWriteArrayList listeners;


    public PlayListenerHub() {

        this.listeners = new CopyOnWriteArrayList();
    }

    @Override
    public void addPlayListener(OnPlayerListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override
    public void removePlayListener(OnPlayerListener listener) {
        // Passing null clears every listener instead of removing one.
        if (listener != null) {
            this.listeners.remove(listener);
        } else {
            this.listeners.clear();
        }
    }


}
