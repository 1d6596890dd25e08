// Stand-in for the Wandoujia ad SDK's banner: a placeholder marquee that scrolls while it is
// selected; nothing is fetched from the ad service.
package com.wandoujia.ads.sdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class AdBanner{

	private final TextView view;

	public AdBanner(Context context) {
		view = new TextView(context);
		view.setText("Banner ad");
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(0xFF424242);
		view.setSingleLine(true);
		view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		view.setMarqueeRepeatLimit(-1);
	}

	public View getView() {
		return view;
	}

	public void startAutoScroll() {
		view.setSelected(true);
	}

	public void stopAutoScroll() {
		view.setSelected(false);
	}
}
