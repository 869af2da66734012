/*
 * Swaps artwork with white images, chosen by mActive and by WatchfaceActivity's static screen
 * size, and shares its dimmed images with the black variant.
 */
package com.zenvalia.watches;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import hugo.weaving.DebugLog;

public class RomaWhiteWatchface extends BaseWatchface {

    public RomaWhiteWatchface(Context context) {
        super(context);
    }

    public RomaWhiteWatchface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RomaWhiteWatchface(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @DebugLog
    @Override
    public void setImageResources() {

        // There is no mInflated check here, so face and the hands must already be bound when this
        // is called.
        if ((WatchfaceActivity.screenHeight == 320 && WatchfaceActivity.screenWidth == 320) || (WatchfaceActivity.screenHeight == 280  && WatchfaceActivity.screenWidth == 280)) {

            // Dimmed mode uses the same roma dimmed images as the black face, so only the active
            // look differs.
            face.setImageResource(mActive ? R.drawable.roma_face_white : R.drawable.roma_face_dimmed);
            handHour.setImageResource(mActive ? R.drawable.roma_hour_hand_white : R.drawable.roma_hour_hand_dimmed);
            handMinute.setImageResource(mActive ? R.drawable.roma_minute_hand_white : R.drawable.roma_minute_hand_dimmed);
            handSecond.setImageResource(R.drawable.roma_second_hand_white);
            handSecond.setVisibility(mActive ? View.VISIBLE : View.INVISIBLE);

        }
        else if(WatchfaceActivity.screenHeight == 290 && WatchfaceActivity.screenWidth == 320){
            // 320x290 gets its own face and second hand; the hour and minute hands are shared with
            // the square screens.
            face.setImageResource(mActive ? R.drawable.roma_face_white_moto360 : R.drawable.roma_face_dimmed_moto360);

            handHour.setImageResource(mActive ? R.drawable.roma_hour_hand_white : R.drawable.roma_hour_hand_dimmed);
            handMinute.setImageResource(mActive ? R.drawable.roma_minute_hand_white : R.drawable.roma_minute_hand_dimmed);
            handSecond.setImageResource(R.drawable.roma_second_hand_white_moto360);

            // Hidden rather than removed, so the view keeps its place and rotation for when active
            // mode returns.
            handSecond.setVisibility(mActive ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
