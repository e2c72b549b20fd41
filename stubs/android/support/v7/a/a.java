/*
 * Small replacement for the support library's attribute table that no registry serves under this
 * name: the attributes of a colour-state-list item, sorted by id, and their indexes.
 */
package android.support.v7.a;

public final class a {
    public static final int[] N = {android.R.attr.color, android.R.attr.alpha, com.TalreTia.start.R.attr.alpha};
    /** The app's alpha. */
    public static final int O = 2;
    /** android:alpha. */
    public static final int P = 1;
    /** The colour. */
    public static final int Q = 0;
}
