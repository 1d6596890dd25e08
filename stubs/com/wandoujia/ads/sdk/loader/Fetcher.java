// Stand-in for the Wandoujia ad SDK's fetcher: only the ad formats that the app names.
package com.wandoujia.ads.sdk.loader;

public class Fetcher{

	public enum AdFormat{
		interstitial
	}
}
