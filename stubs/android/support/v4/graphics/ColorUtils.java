/*
 * Small replacement for the support library's colour helper:
 * the library comes only as an AAR, and Maven puts no AAR on a class path.
 */
package android.support.v4.graphics;

public final class ColorUtils {
    /** The colour with its alpha replaced by the given one (0 to 255). */
    public static int setAlphaComponent(int color, int alpha) {
        // No range check here, unlike the support library, which throws IllegalArgumentException
        // for alpha outside 0 to 255.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
