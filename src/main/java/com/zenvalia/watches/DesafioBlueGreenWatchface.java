/*
 * Picks the drawables for a watch face with a blue-green dial and white hands. It selects square
 * or round artwork by comparing the static screen size in WatchfaceActivity, and the inherited
 * mActive flag chooses between full-colour and dimmed images.
 */
package com.zenvalia.watches;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import hugo.weaving.DebugLog;

public class DesafioBlueGreenWatchface extends BaseWatchface {

    public DesafioBlueGreenWatchface(Context context) {
        super(context);
    }

    public DesafioBlueGreenWatchface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DesafioBlueGreenWatchface(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * Skipped entirely until the inherited mInflated flag is true. Only the three exact screen
     * sizes tested below change anything; any other size leaves the current images in place.
     */
    @DebugLog
    @Override
    public void setImageResources() {

        if (mInflated) {
            if (((WatchfaceActivity.screenHeight == 320) && (WatchfaceActivity.screenWidth == 320)) ||
                ((WatchfaceActivity.screenHeight == 280) && (WatchfaceActivity.screenWidth == 280))) {
                face.setImageResource(mActive ? R.drawable.desafio_face_blue_green : R.drawable.desafio_face_dimmed);
                handHour.setImageResource(mActive ? R.drawable.desafio_hour_hand_white : R.drawable.desafio_hour_hand_dimmed);
                handMinute.setImageResource(mActive ? R.drawable.desafio_minute_hand_white : R.drawable.desafio_minute_hand_dimmed);
                handSecond.setImageResource(R.drawable.desafio_second_hand_white);

                handSecond.setVisibility(mActive ? View.VISIBLE : View.INVISIBLE);
            } else if ((WatchfaceActivity.screenHeight == 290) && (WatchfaceActivity.screenWidth == 320)) {
                face.setImageResource(mActive ? R.drawable.desafio_face_round_blue_green : R.drawable.desafio_face_round_dimmed);
                handHour.setImageResource(mActive ? R.drawable.desafio_hour_hand_white : R.drawable.desafio_hour_hand_dimmed);
                handMinute.setImageResource(mActive ? R.drawable.desafio_minute_hand_white : R.drawable.desafio_minute_hand_dimmed);
                // The round screen has its own second-hand image, which is set whether or not the
                // face is active. Visibility is what hides it in dimmed mode.
                handSecond.setImageResource(R.drawable.desafio_second_hand_white_moto360);
                handSecond.setVisibility(!mActive ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }
}
