/*
 * Chooses the images for a gold-dial face with white hands, using square artwork on 320 by 320 and
 * 280 by 280 screens and round artwork on a 290-high, 320-wide screen. The inherited mActive flag
 * switches between full-colour and dimmed drawables and also hides the second hand when it is
 * false.
 */
package com.zenvalia.watches;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import hugo.weaving.DebugLog;

public class DesafioGoldWatchface extends BaseWatchface {

    public DesafioGoldWatchface(Context context) {
        super(context);
    }

    public DesafioGoldWatchface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DesafioGoldWatchface(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * Guarded by the inherited mInflated flag. If the static screen size matches none of the three
     * tested pairs, no view is changed.
     */
    @DebugLog
    @Override
    public void setImageResources() {

        if (mInflated) {
            if (((WatchfaceActivity.screenHeight == 320) && (WatchfaceActivity.screenWidth == 320)) ||
                ((WatchfaceActivity.screenHeight == 280) && (WatchfaceActivity.screenWidth == 280))) {
                face.setImageResource(mActive ? R.drawable.desafio_face_gold : R.drawable.desafio_face_dimmed);
                handHour.setImageResource(mActive ? R.drawable.desafio_hour_hand_white : R.drawable.desafio_hour_hand_dimmed);
                handMinute.setImageResource(mActive ? R.drawable.desafio_minute_hand_white : R.drawable.desafio_minute_hand_dimmed);
                handSecond.setImageResource(R.drawable.desafio_second_hand_white);

                handSecond.setVisibility(mActive ? View.VISIBLE : View.INVISIBLE);
            } else if ((WatchfaceActivity.screenHeight == 290) && (WatchfaceActivity.screenWidth == 320)) {
                // Only the face differs between the square and round branches; the hour and minute
                // drawables are shared.
                face.setImageResource(mActive ? R.drawable.desafio_face_round_gold : R.drawable.desafio_face_round_dimmed);
                handHour.setImageResource(mActive ? R.drawable.desafio_hour_hand_white : R.drawable.desafio_hour_hand_dimmed);
                handMinute.setImageResource(mActive ? R.drawable.desafio_minute_hand_white : R.drawable.desafio_minute_hand_dimmed);
                handSecond.setImageResource(R.drawable.desafio_second_hand_white_moto360);
                handSecond.setVisibility(!mActive ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }
}
