/*
 * Publishes the running Application through a static set in onCreate, and stores an Activity
 * handed to it.
 */
package com.zalvivex.grid.wdj;

import android.app.Activity;
import android.app.Application;

public class ApplicationController extends Application{

	private static ApplicationController sInstance;
	private Activity mActivity;

	@Override
	public void onCreate() {
		super.onCreate();
		sInstance = this;
	}

	/**
	 * Null until Android calls onCreate, which precedes any activity of the process.
	 */
	public static ApplicationController getsInstance() {
		return sInstance;
	}

	//当前的游戏Activity
	public void setmActivity(Activity activity) {
		mActivity = activity;
	}
}
