/*
 * Immutable holder of an ad unit name, which the ad calls pass on as it is.
 */
package app.wallpaper.live.core.ads;

public class AdSlot {
    public static final AdSlot adSlotRv = new AdSlot("rv");
    public final String name;

    public AdSlot(String name) {
        this.name = name;
    }
}
