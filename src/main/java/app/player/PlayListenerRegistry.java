package app.player;

import listener.PlayListener;

public interface PlayListenerRegistry {
    void addPlayListener(PlayListener listener);

    void removePlayListener(PlayListener listener);
}
