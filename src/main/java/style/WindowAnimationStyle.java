package style;

/**
 * The window animations of the picker's screens: enter and exit, and the ones for screens opened
 * from it.
 */
public class WindowAnimationStyle {
    public int enterAnim;
    public int exitAnim;
    public int secondaryEnterAnim;
    public int secondaryExitAnim;
}
