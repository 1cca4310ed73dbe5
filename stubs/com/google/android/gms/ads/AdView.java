/*
 * Stand-in for the ad service's banner view: a plain placeholder box that layouts can hold.
 * It loads and shows no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The real AdView is a ViewGroup, not a TextView.
 */
public class AdView extends TextView {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("Iklan");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.LTGRAY);
	}

	/** Takes the request and loads nothing. */
	public void loadAd(AdRequest request) {
	}
}
