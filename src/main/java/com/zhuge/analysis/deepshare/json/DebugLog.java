/*
 * Wraps android.util.Log for debug-level tagged logging and for rendering a throwable's stack
 * trace as text.
 */
package com.zhuge.analysis.deepshare.json;

import android.util.Log;

public class DebugLog {
	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	public static String stackTraceOf(Throwable throwable) {
		return Log.getStackTraceString(throwable);
	}
}
