/*
 * Picks the white marrow drawables for the inherited face, hour, minute and second hands, choosing
 * active or dimmed art from mActive and a square or round face from the screen size. Only
 * setImageResources is overridden; the fields and flags it uses are inherited from BaseWatchface.
 */
package com.zenvalia.watches;

import android.content.Context;
import android.util.AttributeSet;

import hugo.weaving.DebugLog;

public class MarrowWhiteWatchface extends BaseWatchface {
    public MarrowWhiteWatchface(Context context) {
        super(context);
    }

    public MarrowWhiteWatchface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarrowWhiteWatchface(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    @DebugLog
    /**
     * Sets the resource that display the watchface images
     */
    public void setImageResources() {
        // check if view is inflated...
        if(mInflated) {
            // Square 320x320 and 280x280 screens share one set of drawables. Any other size
            // matches neither branch, so nothing is changed, including the second hand's
            // visibility.
            if((WatchfaceActivity.screenHeight == 320 && WatchfaceActivity.screenWidth == 320)
                    || (WatchfaceActivity.screenHeight == 280 && WatchfaceActivity.screenWidth == 280)) {
                face.setImageResource(mActive ? R.drawable.marrow_face_white : R.drawable.marrow_face_dimmed);
                handHour.setImageResource(mActive ? R.drawable.marrow_hour_hand_white : R.drawable.marrow_hour_hand_dimmed);
                handMinute.setImageResource(mActive ? R.drawable.marrow_minute_hand_white : R.drawable.marrow_minute_hand_dimmed);
                // The second hand has a single drawable. In dimmed mode it is hidden instead of
                // being swapped for other art.
                handSecond.setImageResource(R.drawable.marrow_second_hand_white);
                handSecond.setVisibility(mActive ? VISIBLE : INVISIBLE);
            } else if(WatchfaceActivity.screenHeight == 290 && WatchfaceActivity.screenWidth == 320) { // Moto 360 watches
                // On the 320x290 screen only the face changes, to the gunmetal round face; all
                // three hands reuse the square-screen drawables.
                face.setImageResource(mActive ? R.drawable.marrow_round_face_gunmetal : R.drawable.marrow_round_face_dimmed);
                handHour.setImageResource(mActive ? R.drawable.marrow_hour_hand_white : R.drawable.marrow_hour_hand_dimmed);
                handMinute.setImageResource(mActive ? R.drawable.marrow_minute_hand_white : R.drawable.marrow_minute_hand_dimmed);
                handSecond.setImageResource(R.drawable.marrow_second_hand_white);
                handSecond.setVisibility(mActive ? VISIBLE : INVISIBLE);
            }
        }
    }
}
