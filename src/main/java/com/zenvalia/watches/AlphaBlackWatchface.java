/*
 * Picks the black variant's face and hand drawables from the current screen size and active state,
 * using the inflated views and the flags held by BaseWatchface. Active mode gets the black art and
 * a visible second hand, while inactive mode gets dimmed art and hides the second hand.
 */
package com.zenvalia.watches;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import hugo.weaving.DebugLog;

public class AlphaBlackWatchface extends BaseWatchface {
	public AlphaBlackWatchface(Context context) {
		super(context);
	}

	public AlphaBlackWatchface(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AlphaBlackWatchface(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	@DebugLog
	public void setImageResources() {
		// Nothing is touched before inflation has filled the image view fields.
		if (mInflated) {
			// Because && binds tighter than ||, a 320x320 or a 280x280 screen takes the square
			// art. A screen 320 wide and 290 high takes the round art, and any other size leaves
			// every image unchanged.
			if (WatchfaceActivity.screenHeight == 320 && WatchfaceActivity.screenWidth == 320 || WatchfaceActivity.screenHeight == 280 && WatchfaceActivity.screenWidth == 280) {
				// Non-round images
				face.setImageResource(mActive ? R.drawable.alpha_face_black : R.drawable.alpha_face_dimmed);
				handHour.setImageResource(mActive ? R.drawable.alpha_hour_hand_black : R.drawable.alpha_hour_hand_dimmed);
				handMinute.setImageResource(mActive ? R.drawable.alpha_minute_hand_black : R.drawable.alpha_minute_hand_dimmed);
				// The second hand keeps one image in both states, and only its visibility follows
				// mActive.
				handSecond.setImageResource(R.drawable.alpha_second_hand_black);
				handSecond.setVisibility(mActive ? View.VISIBLE : View.INVISIBLE);
			} else if (WatchfaceActivity.screenHeight == 290 && WatchfaceActivity.screenWidth == 320) {
				// Round images
				face.setImageResource(mActive ? R.drawable.alpha_face_black_moto360 : R.drawable.alpha_face_dimmed_moto360);
				handHour.setImageResource(mActive ? R.drawable.alpha_hour_hand_black : R.drawable.alpha_hour_hand_dimmed);
				handMinute.setImageResource(mActive ? R.drawable.alpha_minute_hand_black : R.drawable.alpha_minute_hand_dimmed);
				handSecond.setImageResource(R.drawable.alpha_second_hand_moto360);
				handSecond.setVisibility(mActive ? View.VISIBLE : View.INVISIBLE);
			}
		}
	}
}
