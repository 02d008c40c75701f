// Stand-in for the payment SDK's logger.
package c.mpayments.android.util;

public class Logger {

	private static boolean debugModeEnabled;

	public static void setDebugModeEnabled(boolean enabled) { debugModeEnabled = enabled; }

	public static void d(String message) { if (debugModeEnabled) android.util.Log.d("Logger", message); }
}
