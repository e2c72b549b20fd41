/*
 * Holds one cloud read from a take file by TakeMode.readTakes.
 */
package com.TalreTia.start.classic;

final class TakeEntry {
    int lane;
    int x;
    int y;
    int[] values;
    int delay;

    TakeEntry(TakeMode paramTakeMode) {
    }
}
