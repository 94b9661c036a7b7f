/*
 * Adapts AdRequestTask.request to a Callable, returning the request result as the call value.
 */
package ad.bridge;

import java.util.concurrent.Callable;

public final class RequestCallable implements Callable {
    public final AdRequestTask loader;


    public RequestCallable(AdRequestTask adRequestLoader) {
        this.loader = adRequestLoader;
    }

    @Override
    public Object call() {
        return loader.request();
    }
}
