// Stand-in for the Wandoujia ad SDK's interstitial: a placeholder dialog, ready as soon as it is
// loaded; nothing is fetched from the ad service.
package com.wandoujia.ads.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

public class InterstitialAd{

	private final Dialog dialog;
	private AdListener adListener;

	public InterstitialAd(Activity activity, String adId) {
		TextView view = new TextView(activity);
		view.setText("Interstitial ad");
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(0xFF1565C0);
		dialog = new Dialog(activity);
		dialog.setContentView(view);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialogInterface) {
				adListener.onAdDismiss();
			}
		});
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void load() {
		adListener.onAdReady();
	}

	public void show() {
		dialog.show();
		adListener.onAdPresent();
	}
}
