/*
 * Contract for adding and removing player listeners on a shared hub.
 */
package app.player;

import com.luck.picture.lib.interfaces.OnPlayerListener;

public interface PlayListenerRegistry {
    void addPlayListener(OnPlayerListener listener);

    void removePlayListener(OnPlayerListener listener);
}
