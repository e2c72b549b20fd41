/*
 * Process-wide static flags shared by the loader, listeners and activity. The last four are read
 * from settingSave by GameLoadThread and written back by saveSettings; until loaded they are
 * false.
 */
package com.TalreTia.start;

public final class GameSettings {
	static String logTagTalreTia = "talreTia";
    static String logTagStart = "start";
    static String logTagStop = "stop";
    static String logTagVeryLog = "veryLog";	
	public static boolean debugMode = false;
	static boolean soundOn= false;
	static boolean musicOn = false;
    static boolean paused = false;
    static boolean tutorialShown= false;
    static boolean gameOver = false;
    public static boolean verboseLog = false;
	static int frameCount = 0;
	static boolean noteEnabled;
    static boolean vibrationEnabled;
    static boolean tutorialEnabled;
    static boolean startContinueEnabled;
}
