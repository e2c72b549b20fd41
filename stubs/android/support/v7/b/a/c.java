/*
 * Small replacement for a support-library array helper that no registry serves under this name.
 */
package android.support.v7.b.a;

import java.util.Arrays;

final class c {
    /** Puts the element at index size, growing the array when it is full. */
    static int[] a(int[] array, int size, int element) {
        if (size >= array.length) {
            array = Arrays.copyOf(array, Math.max(4, size * 2));
        }
        array[size] = element;
        return array;
    }

    /** Puts the element at index size, growing the array when it is full. */
    static <T> T[] a(T[] array, int size, T element) {
        if (size >= array.length) {
            array = Arrays.copyOf(array, Math.max(4, size * 2));
        }
        array[size] = element;
        return array;
    }
}
