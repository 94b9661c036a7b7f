/*
 * Holds four public int edges, with no checks on their values.
 */
package app.bounds;

public final class Bounds {
    public int left, top, right, bottom;
}
