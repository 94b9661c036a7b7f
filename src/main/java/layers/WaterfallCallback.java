package layers;

/**
 * Listener a MyWaterfallLayout can be given (setWaterfallCallback).
 */
public interface WaterfallCallback {
}
