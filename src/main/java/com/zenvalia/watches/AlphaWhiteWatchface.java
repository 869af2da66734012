/*
 * Chooses the white variant's face and hand drawables from the screen size and active flag,
 * writing into views and flags inherited from BaseWatchface. Active mode shows white art with a
 * visible second hand, and inactive mode switches face, hour and minute hands to the dimmed images
 * shared with the black variant and hides the second hand.
 */
package com.zenvalia.watches;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import hugo.weaving.DebugLog;

public class AlphaWhiteWatchface extends BaseWatchface {
    public AlphaWhiteWatchface(Context context) {
        super(context);
    }

    public AlphaWhiteWatchface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaWhiteWatchface(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    @DebugLog
    public void setImageResources() {
        // Image views are only valid once inflation has set mInflated.
        if (mInflated) {
            // Square 320x320 and 280x280 screens share one branch, a 320-by-290 screen uses round
            // art, and other sizes set nothing.
            if (WatchfaceActivity.screenHeight == 320 && WatchfaceActivity.screenWidth == 320 || WatchfaceActivity.screenHeight == 280 && WatchfaceActivity.screenWidth == 280) {
                // Non-round images
                face.setImageResource(mActive ? R.drawable.alpha_face_white : R.drawable.alpha_face_dimmed);
                handHour.setImageResource(mActive ? R.drawable.alpha_hour_hand_white : R.drawable.alpha_hour_hand_dimmed);
                handMinute.setImageResource(mActive ? R.drawable.alpha_minute_hand_white : R.drawable.alpha_minute_hand_dimmed);
                // The second hand image does not change with the mode, so dimming relies only on
                // hiding it.
                handSecond.setImageResource(R.drawable.alpha_second_hand_white);
                handSecond.setVisibility(mActive ? View.VISIBLE : View.INVISIBLE);
            } else if (WatchfaceActivity.screenHeight == 290 && WatchfaceActivity.screenWidth == 320) {
                // Round images
                face.setImageResource(mActive ? R.drawable.alpha_face_white_moto360 : R.drawable.alpha_face_dimmed_moto360);
                handHour.setImageResource(mActive ? R.drawable.alpha_hour_hand_white : R.drawable.alpha_hour_hand_dimmed);
                handMinute.setImageResource(mActive ? R.drawable.alpha_minute_hand_white : R.drawable.alpha_minute_hand_dimmed);
                // Round screens use the same round second hand image as the black variant.
                handSecond.setImageResource(R.drawable.alpha_second_hand_moto360);
                handSecond.setVisibility(mActive ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}
