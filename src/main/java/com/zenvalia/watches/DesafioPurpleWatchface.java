/*
 * Sets the artwork for a purple-dial face with white hands, choosing between a square and a round
 * set from the screen height and width stored statically in WatchfaceActivity. While the inherited
 * mActive flag is false, dimmed drawables are used and the second hand is hidden.
 */
package com.zenvalia.watches;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import hugo.weaving.DebugLog;

public class DesafioPurpleWatchface extends BaseWatchface {

    public DesafioPurpleWatchface(Context context) {
        super(context);
    }

    public DesafioPurpleWatchface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DesafioPurpleWatchface(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * Runs only once the inherited mInflated flag is set. Sizes other than 320 by 320, 280 by 280
     * or 290 by 320 (height by width) fall through both branches, and nothing is updated.
     */
    @DebugLog
    @Override
    public void setImageResources() {

        if (mInflated) {
            if (((WatchfaceActivity.screenHeight == 320) && (WatchfaceActivity.screenWidth == 320)) ||
                ((WatchfaceActivity.screenHeight == 280) && (WatchfaceActivity.screenWidth == 280))) {
                face.setImageResource(mActive ? R.drawable.desafio_face_purple : R.drawable.desafio_face_dimmed);
                handHour.setImageResource(mActive ? R.drawable.desafio_hour_hand_white : R.drawable.desafio_hour_hand_dimmed);
                handMinute.setImageResource(mActive ? R.drawable.desafio_minute_hand_white : R.drawable.desafio_minute_hand_dimmed);
                handSecond.setImageResource(R.drawable.desafio_second_hand_white);

                handSecond.setVisibility(mActive ? View.VISIBLE : View.INVISIBLE);
            } else if ((WatchfaceActivity.screenHeight == 290) && (WatchfaceActivity.screenWidth == 320)) {
                face.setImageResource(mActive ? R.drawable.desafio_face_round_purple : R.drawable.desafio_face_round_dimmed);
                handHour.setImageResource(mActive ? R.drawable.desafio_hour_hand_white : R.drawable.desafio_hour_hand_dimmed);
                handMinute.setImageResource(mActive ? R.drawable.desafio_minute_hand_white : R.drawable.desafio_minute_hand_dimmed);
                handSecond.setImageResource(R.drawable.desafio_second_hand_white_moto360);
                // Same rule as the square branch, written with the condition negated: the hand is
                // visible only while active.
                handSecond.setVisibility(!mActive ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }
}
