package factory;

import delegate.Delegate;

/**
 * Picks the delegate for the running Android version: createDelegate decides, get() keeps the
 * first one made.
 */
public abstract class BaseDelegateFactory {
    private Delegate delegate;

    public abstract Delegate createDelegate();

    public synchronized Delegate get() {
        if (delegate == null) {
            delegate = createDelegate();
        }
        return delegate;
    }
}
