// Stand-in for the host framework (see README).
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.UserInfo;

public interface IUserAdapter {
	void login(Activity activity);
	UserInfo getUserInfo(Activity activity);
}
