// Stand-in for the Wandoujia ad SDK: its ads are plain placeholder views on Android's own classes,
// and nothing is fetched from the ad service.
package com.wandoujia.ads.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wandoujia.ads.sdk.loader.Fetcher;
import com.wandoujia.ads.sdk.widget.AdBanner;

import java.util.HashMap;
import java.util.Map;

/**
 * Each preLoad posts to the main thread, adds one to its tag's count in readyAds and reports the
 * ad ready at once; the show methods put up placeholder text views.
 */
public class Ads{

	private static final Map<String, Integer> readyAds = new HashMap<String, Integer>();

	public static void init(Context context, String appId, String appSecret) {
	}

	public static void preLoad(Context context, Fetcher.AdFormat adFormat, final String tag, String adId,
			final AdListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				readyAds.put(tag, getUpdateAdCount(tag) + 1);
				listener.onAdReady();
			}
		});
	}

	public static int getUpdateAdCount(String tag) {
		return readyAds.getOrDefault(tag, 0);
	}

	public static AdBanner showBannerAd(Activity activity, ViewGroup container, String adId) {
		AdBanner adBanner = new AdBanner(activity);
		container.addView(adBanner.getView());
		return adBanner;
	}

	public static void showAppWall(final Activity activity, String adId) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				TextView view = new TextView(activity);
				view.setText("App wall");
				view.setTextColor(Color.WHITE);
				view.setBackgroundColor(0xFF2E7D32);
				Dialog wall = new Dialog(activity);
				wall.setContentView(view);
				wall.show();
			}
		});
	}
}
