/*
 * Hosts the game screen and wraps it with analytics and ads. onCreate starts analytics, registers
 * this activity with ApplicationController, initialises the ad SDK, adds a top banner, preloads
 * one interstitial and loads another that shows itself once ready. The isShowAd flag links
 * showInterstitialAd, onResume and the dismiss callback: clearing it makes the next resume load an
 * interstitial, and dismissing that ad sets it again. The banner scrolls only between onStart and
 * onStop, and destroying the activity ends the process.
 */
package com.zalvivex.grid.wdj;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.orange.ui.activity.GameActivity;
import com.orange.ui.launcher.GameLauncher;
import com.zalvivex.grid.wdj.launcher.MainLauncher;
import com.umeng.analytics.game.UMGameAgent;
import com.wandoujia.ads.sdk.AdListener;
import com.wandoujia.ads.sdk.Ads;
import com.wandoujia.ads.sdk.InterstitialAd;
import com.wandoujia.ads.sdk.loader.Fetcher;
import com.wandoujia.ads.sdk.widget.AdBanner;

public class MainActivity extends GameActivity{

	private InterstitialAd interstitialAd;
	/**
	 * False means an interstitial was requested and the next onResume should load one; true means
	 * none is pending.
	 */
	private boolean isShowAd;
	private AdBanner adBanner;
	private View adBannerView;

	/**
	 * Container laid over the game view; each showBannerAd call replaces it with a new one.
	 */
	private static RelativeLayout bannerLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//启用debug模式
		UMGameAgent.setDebugMode(true);

		//统计应用启动数据
		UMGameAgent.init(this);

		//游戏启动activity中将当前Activity设为全局Activity
		ApplicationController.getsInstance().setmActivity(this);

		//显示全屏广告
		try{
			// A failure is only printed, so the banner and interstitial setup below still runs.
			Ads.init(this, "YOUR_APP_ID", "YOUR_APP_SECRET");
		}catch (Exception e){
			e.printStackTrace();
		}

		showBannerAd();

		// Preloads under the "GAME" tag; once ready it asks the SDK to update that tag's ad count,
		// and the other callbacks do nothing.
		Ads.preLoad(this, Fetcher.AdFormat.interstitial, "GAME", "YOUR_INTERSTITIAL_AD_ID", new AdListener() {
			@Override
			public void onAdReady() {
				Ads.getUpdateAdCount("GAME");
			}

			@Override
			public void onLoadFailure() {
			}

			@Override
			public void onAdPresent() {
			}

			@Override
			public void onAdDismiss() {
			}
		});


		interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_AD_ID");
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdReady() {
				// Any successful load, whether from onCreate or onResume, ends in the ad being
				// shown.
				interstitialAd.show();
			}

			@Override
			public void onLoadFailure() {

			}

			@Override
			public void onAdPresent() {

			}

			@Override
			public void onAdDismiss() {
				// Setting the flag stops onResume from reloading.
				isShowAd = true;
			}
		});
		interstitialAd.load();
		isShowAd = true;
	}

	private void showBannerAd(){

		// Added with addContentView, so it sits above the game content at full width and content
		// height.
		bannerLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams parentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		addContentView(bannerLayout, parentLayoutParams);

		if (adBannerView != null && bannerLayout.indexOfChild(adBannerView) >= 0) {
			bannerLayout.removeView(adBannerView);
		}

		ViewGroup vg = (ViewGroup) getLayoutInflater().inflate(R.layout.sdk_main_activity, null);
		// The SDK places the banner in vg; the returned AdBanner is kept so onStart and onStop can
		// control its scrolling.
		adBanner = Ads.showBannerAd(this, vg, "YOUR_BANNER_AD_ID");
		adBannerView = adBanner.getView();
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

		// Clears earlier children so the layout holds only vg, pinned to the top by layoutParams.
		if (bannerLayout.getChildCount() > 0){
			bannerLayout.removeAllViews();
		}
		bannerLayout.addView(vg, layoutParams);
	}

	public void showInterstitialAd(){
		// Only clears the flag; the load waits for the next onResume, so the ad appears after the
		// activity resumes, not at once.
		isShowAd = false;
	}

	public void showAppAd(){
		// Each call starts a new background thread for the app wall request.
		new Thread(new Runnable() {
			@Override
			public void run() {
				Ads.showAppWall(MainActivity.this, "YOUR_APP_WALL_AD_ID");
			}
		}).start();
	}

	@Override
	public GameLauncher CreateGameLauncher() {
		return new MainLauncher();
	}

	/** 
	 * 生命周期
	 */
	@Override
	protected synchronized void onResume() {
		super.onResume();

		// Reloads only after showInterstitialAd, until that interstitial is dismissed; the first
		// resume leaves the start-up interstitial to the load begun in onCreate.
		if (interstitialAd != null && isShowAd == false){
			interstitialAd.load();
		}

		UMGameAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		UMGameAgent.onPause(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// adBanner is set only in showBannerAd, so the null check guards callbacks that come
		// before it.
		if (adBanner != null){
			adBanner.startAutoScroll();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (adBanner != null){
			adBanner.stopAutoScroll();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Killing the process after super.onDestroy means static fields such as bannerLayout do
		// not carry over to the next launch.
		android.os.Process.killProcess(android.os.Process.myPid());	
	}
}
