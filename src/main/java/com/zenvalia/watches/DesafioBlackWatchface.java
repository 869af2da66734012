/*
 * Picks the drawables for a watch face with a black dial and white hands. It chooses a square or a
 * round artwork set from the screen size held in static fields of WatchfaceActivity, and the
 * inherited mActive flag selects full-colour or dimmed images.
 */
package com.zenvalia.watches;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import hugo.weaving.DebugLog;

public class DesafioBlackWatchface extends BaseWatchface {

    public DesafioBlackWatchface(Context context) {
        super(context);
    }

    public DesafioBlackWatchface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DesafioBlackWatchface(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * Does its work only when the inherited mInflated flag is set. A screen that is not 320 by
     * 320, 280 by 280 or 290 high by 320 wide matches no branch, so the views keep whatever images
     * they already had.
     */
    @DebugLog
    @Override
    public void setImageResources() {

        if (mInflated) {
            if (((WatchfaceActivity.screenHeight == 320) && (WatchfaceActivity.screenWidth == 320)) ||
                ((WatchfaceActivity.screenHeight == 280) && (WatchfaceActivity.screenWidth == 280))) {
                face.setImageResource(mActive ? R.drawable.desafio_face_black : R.drawable.desafio_face_dimmed);
                handHour.setImageResource(mActive ? R.drawable.desafio_hour_hand_white : R.drawable.desafio_hour_hand_dimmed);
                handMinute.setImageResource(mActive ? R.drawable.desafio_minute_hand_white : R.drawable.desafio_minute_hand_dimmed);
                // The second hand uses one image in both modes; dimmed mode hides it rather than
                // swapping its artwork.
                handSecond.setImageResource(R.drawable.desafio_second_hand_white);

                handSecond.setVisibility(mActive ? View.VISIBLE : View.INVISIBLE);
            } else if ((WatchfaceActivity.screenHeight == 290) && (WatchfaceActivity.screenWidth == 320)) {
                face.setImageResource(mActive ? R.drawable.desafio_face_round_black : R.drawable.desafio_face_round_dimmed);
                handHour.setImageResource(mActive ? R.drawable.desafio_hour_hand_white : R.drawable.desafio_hour_hand_dimmed);
                handMinute.setImageResource(mActive ? R.drawable.desafio_minute_hand_white : R.drawable.desafio_minute_hand_dimmed);
                handSecond.setImageResource(R.drawable.desafio_second_hand_white_moto360);
                handSecond.setVisibility(!mActive ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }
}
