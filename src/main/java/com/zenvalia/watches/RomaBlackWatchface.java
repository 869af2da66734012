/*
 * Swaps artwork only: once the layout is inflated, it chooses full or dimmed face and hand images
 * by mActive and by WatchfaceActivity's static screen size.
 */
package com.zenvalia.watches;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import hugo.weaving.DebugLog;

public class RomaBlackWatchface extends BaseWatchface {

    public RomaBlackWatchface(Context context) {
        super(context);
    }

    public RomaBlackWatchface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RomaBlackWatchface(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @DebugLog
    @Override
    public void setImageResources() {
        if(mInflated) {

            // 320x320 and 280x280 share the same images. Sizes other than these and 320x290 leave
            // the images unchanged.
            if ((WatchfaceActivity.screenHeight == 320 && WatchfaceActivity.screenWidth == 320) || (WatchfaceActivity.screenHeight == 280  && WatchfaceActivity.screenWidth == 280)) {

                face.setImageResource(mActive ? R.drawable.roma_face_black : R.drawable.roma_face_dimmed);
                handHour.setImageResource(mActive ? R.drawable.roma_hour_hand_black : R.drawable.roma_hour_hand_dimmed);
                handMinute.setImageResource(mActive ? R.drawable.roma_minute_hand_black : R.drawable.roma_minute_hand_dimmed);
                handSecond.setImageResource(R.drawable.roma_second_hand_black);
                // The second hand image is the same in both modes and is only hidden while dimmed.
                handSecond.setVisibility(mActive ? View.VISIBLE : View.INVISIBLE);

            }
            else if (WatchfaceActivity.screenHeight == 290 && WatchfaceActivity.screenWidth == 320){
                // On 320x290 only the face and the second hand change; the hour and minute hands
                // reuse the square-screen images.
                face.setImageResource(mActive ? R.drawable.roma_face_black_moto360 : R.drawable.roma_face_dimmed_moto360);

                handHour.setImageResource(mActive ? R.drawable.roma_hour_hand_black : R.drawable.roma_hour_hand_dimmed);
                handMinute.setImageResource(mActive ? R.drawable.roma_minute_hand_black : R.drawable.roma_minute_hand_dimmed);
                handSecond.setImageResource(R.drawable.roma_second_hand_black_moto360);

                handSecond.setVisibility(mActive ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

}
