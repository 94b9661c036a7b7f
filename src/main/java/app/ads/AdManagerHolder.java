/*
 * Exposes the shared AdController that listeners and the tracker update.
 */
package app.ads;

public abstract class AdManagerHolder {

    public static final AdController manager = new AdController();

}
