/*
 * Small replacement for a support-library colour helper that no registry serves under this name.
 */
package android.support.v4.c;

public final class a_2 {
    /** The colour with its alpha replaced by the given one (0 to 255). */
    public static int b(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
