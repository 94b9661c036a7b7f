package content;

import animation.KeyframeAnimation;

/**
 * A trim-path shape modifier: the stroke is kept from start to end (percent of the path) moved on
 * by offset (degrees of a full turn); hidden ones are skipped.
 */
public class TrimPathContent {
    public boolean hidden;
    public final KeyframeAnimation start;
    public final KeyframeAnimation end;
    public final KeyframeAnimation offset;

    public TrimPathContent(KeyframeAnimation start, KeyframeAnimation end, KeyframeAnimation offset, boolean hidden) {
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.hidden = hidden;
    }
}
