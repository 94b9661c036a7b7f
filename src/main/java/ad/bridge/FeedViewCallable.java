/*
 * Adapts the AuthCallback's obtainFeedView call to a Callable, returning its result unchanged.
 */
package ad.bridge;

import java.util.concurrent.Callable;

public final class FeedViewCallable implements Callable {
    public final AuthCallback container;

    public FeedViewCallable(AuthCallback authCallback) {
        this.container = authCallback;
    }

    @Override
    public Object call() {
        return container.obtainFeedView();
    }
}
