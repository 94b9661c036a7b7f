package app.player;

import java.util.concurrent.CopyOnWriteArrayList;

import listener.PlayListener;

public final class PlayListenerHub implements PlayListenerRegistry {
    public final CopyOnWriteArrayList listeners;


    public PlayListenerHub() {

        this.listeners = new CopyOnWriteArrayList();
    }

    @Override
    public void addPlayListener(PlayListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override
    public void removePlayListener(PlayListener listener) {
        if (listener != null) {
            this.listeners.remove(listener);
        } else {
            this.listeners.clear();
        }
    }


}
