// Stand-in for the host framework (see README).
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface ISdkAdapter {
	void init(Activity activity);
	void exit(Activity activity);
	boolean isShowExitDialog();
	void checkUpdate(Activity activity);
	String getSdkSubVersion();
	String getChannelSdkVersion();
}
