// Stand-in for the Wandoujia ad SDK's listener: the ad service is not part of this project.
package com.wandoujia.ads.sdk;

public interface AdListener{

	void onAdReady();

	void onLoadFailure();

	void onAdPresent();

	void onAdDismiss();
}
