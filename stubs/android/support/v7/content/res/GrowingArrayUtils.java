/*
 * Small replacement for the support library's array helper:
 * the library comes only as an AAR, and Maven puts no AAR on a class path.
 */
package android.support.v7.content.res;

import java.util.Arrays;

final class GrowingArrayUtils {
    /** Puts the element at index size, growing the array when it is full. */
    static int[] append(int[] array, int size, int element) {
        if (size >= array.length) {
            // Grows to max(4, size * 2), while the support library grows to 8 whenever size is 4
            // or less.
            array = Arrays.copyOf(array, Math.max(4, size * 2));
        }
        array[size] = element;
        return array;
    }

    /** Puts the element at index size, growing the array when it is full. */
    static <T> T[] append(T[] array, int size, T element) {
        if (size >= array.length) {
            array = Arrays.copyOf(array, Math.max(4, size * 2));
        }
        array[size] = element;
        return array;
    }
}
