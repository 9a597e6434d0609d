// Stand-in for the host framework (see README).
package com.quicksdk.ex;

import android.util.Log;

public class ExCollector {
	public static void reportError(Throwable ex, ExNode node) {
		Log.e("quicksdk.ex", "error at " + node, ex);
	}
}
