/*
 * Extends the inherited hour, minute and second hands with four sub-dial hands for day of week,
 * 24-hour time, month and week of year. onTimeChanged reads all seven values from the Calendar and
 * passes them to rotateHands, which converts each value to degrees. setImageResources does nothing
 * until the layout is inflated; after that, it swaps active or dimmed artwork for the screen size
 * and sets the pivot each sub-dial hand turns about. Until it has run, those hands turn about
 * their default pivot.
 */
package com.zenvalia.watches;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import hugo.weaving.DebugLog;

import java.util.Calendar;

public class QuattroWatchface extends BaseWatchface {

    @InjectView(R.id.quattro_month_hand)
    ImageView monthOfYearHand;

    @InjectView(R.id.quattro_day_of_week_hand)
    ImageView dayOfWeekHand;

    @InjectView(R.id.quattro_24_hours_hand)
    ImageView militaryTimeHand;

    @InjectView(R.id.quattro_week_of_year_hand)
    ImageView weekOfYearHand;

    public QuattroWatchface(Context context) {
        super(context);
    }

    public QuattroWatchface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuattroWatchface(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @DebugLog
    @Override
    public void setImageResources() {
        if(mInflated){
            // Pivots sit at quarter points of the 320-pixel view: month at left (80,160), day of
            // week at right (240,160), 24-hour at top (160,80) and week at bottom (160,240). Each
            // hand therefore turns about a point halfway between the centre and an edge.
            if (WatchfaceActivity.screenHeight == 320 && WatchfaceActivity.screenWidth == 320) {
                face.setImageResource(mActive ? R.drawable.quattro_face_black : R.drawable.quattro_face_dimmed);

                handHour.setImageResource(mActive ? R.drawable.quattro_hour_hand_black : R.drawable.quattro_hour_hand_dimmed);
                handMinute.setImageResource(mActive ? R.drawable.quattro_minute_hand_black : R.drawable.quattro_minute_hand_dimmed);
                handSecond.setImageResource(R.drawable.quattro_second_hand_black);
                monthOfYearHand.setImageResource(mActive ? R.drawable.quattro_month_hand_black : R.drawable.quattro_month_hand_dimmed);
                militaryTimeHand.setImageResource(mActive ? R.drawable.quattro_military_time_hand_black : R.drawable.quattro_military_time_hand_dimmed);
                weekOfYearHand.setImageResource(mActive ? R.drawable.quattro_week_hand_black : R.drawable.quattro_week_hand_dimmed);
                dayOfWeekHand.setImageResource(mActive ? R.drawable.quattro_day_hand_black : R.drawable.quattro_day_hand_dimmed);

                // Only the second hand is hidden in dimmed mode; the sub-dial hands stay visible
                // with dimmed images.
                handSecond.setVisibility(mActive ? View.VISIBLE : View.INVISIBLE);

                monthOfYearHand.setPivotX(80f);
                monthOfYearHand.setPivotY(160f);

                dayOfWeekHand.setPivotX(240f);
                dayOfWeekHand.setPivotY(160f);

                militaryTimeHand.setPivotX(160f);
                militaryTimeHand.setPivotY(80f);

                weekOfYearHand.setPivotX(160f);
                weekOfYearHand.setPivotY(240f);

            } else if (WatchfaceActivity.screenHeight == 280 && WatchfaceActivity.screenWidth == 280) {
                face.setImageResource(mActive ? R.drawable.quattro_face_black : R.drawable.quattro_face_dimmed);

                handHour.setImageResource(mActive ? R.drawable.quattro_hour_hand_black : R.drawable.quattro_hour_hand_dimmed);
                handMinute.setImageResource(mActive ? R.drawable.quattro_minute_hand_black : R.drawable.quattro_minute_hand_dimmed);
                handSecond.setImageResource(R.drawable.quattro_second_hand_black);
                monthOfYearHand.setImageResource(mActive ? R.drawable.quattro_month_hand_black : R.drawable.quattro_month_hand_dimmed);
                militaryTimeHand.setImageResource(mActive ? R.drawable.quattro_military_time_hand_black : R.drawable.quattro_military_time_hand_dimmed);
                weekOfYearHand.setImageResource(mActive ? R.drawable.quattro_week_hand_black : R.drawable.quattro_week_hand_dimmed);
                dayOfWeekHand.setImageResource(mActive ? R.drawable.quattro_day_hand_black : R.drawable.quattro_day_hand_dimmed);

                handSecond.setVisibility(mActive ? View.VISIBLE : View.INVISIBLE);

                // The same layout scaled to 280 pixels, with quarter points at 70, 140 and 210.
                monthOfYearHand.setPivotX(70f);
                monthOfYearHand.setPivotY(140f);

                dayOfWeekHand.setPivotX(210f);
                dayOfWeekHand.setPivotY(140f);

                militaryTimeHand.setPivotX(140f);
                militaryTimeHand.setPivotY(70f);

                weekOfYearHand.setPivotX(140f);
                weekOfYearHand.setPivotY(210f);

            }
            else if (WatchfaceActivity.screenHeight == 290 && WatchfaceActivity.screenWidth == 320) {
                // The 320x290 screen reuses the 320x320 pivot values; only the face and the second
                // hand get separate images.
                face.setImageResource(mActive ? R.drawable.quattro_face_round : R.drawable.quattro_face_round_dimmed);

                handHour.setImageResource(mActive ? R.drawable.quattro_hour_hand_black : R.drawable.quattro_hour_hand_dimmed);
                handMinute.setImageResource(mActive ? R.drawable.quattro_minute_hand_black : R.drawable.quattro_minute_hand_dimmed);
                handSecond.setImageResource(R.drawable.quattro_second_hand_black_moto360);
                monthOfYearHand.setImageResource(mActive ? R.drawable.quattro_month_hand_black : R.drawable.quattro_month_hand_dimmed);
                militaryTimeHand.setImageResource(mActive ? R.drawable.quattro_military_time_hand_black : R.drawable.quattro_military_time_hand_dimmed);
                weekOfYearHand.setImageResource(mActive ? R.drawable.quattro_week_hand_black : R.drawable.quattro_week_hand_dimmed);
                dayOfWeekHand.setImageResource(mActive ? R.drawable.quattro_day_hand_black : R.drawable.quattro_day_hand_dimmed);

                handSecond.setVisibility(mActive ? View.VISIBLE : View.INVISIBLE);

                monthOfYearHand.setPivotX(80f);
                monthOfYearHand.setPivotY(160f);

                dayOfWeekHand.setPivotX(240f);
                dayOfWeekHand.setPivotY(160f);

                militaryTimeHand.setPivotX(160f);
                militaryTimeHand.setPivotY(80f);

                weekOfYearHand.setPivotX(160f);
                weekOfYearHand.setPivotY(240f);


            }

        }

    }

    /**
     * The hour maths matches the main hands: at 9:45 the hour is 270 + 22.5 = 292.5, which
     * truncates to 292 degrees.
     */
    private void rotateHands(int hour, int minute, int second, int dayOfWeek, int monthOfYear, int militaryHours, int weekOfYear) {
        int rotHr = (int) (hour * 30 + 0.5f * minute);    // 30 == 360 deg / 12 hrs
        int rotMin = minute * 6;                        // 6 == 360 deg / 60 min
        int rotSec = second * 6;                        // 6 == 360 deg / 60 sec

        handHour.setRotation(rotHr);
        handMinute.setRotation(rotMin);
        handSecond.setRotation(rotSec);

        // Calendar.DAY_OF_WEEK starts at 1 for Sunday, so Sunday sits at 0 degrees and Saturday
        // (7) at 306. Since 7 x 51 = 357, a small gap is left before Sunday.
        dayOfWeekHand.setRotation((dayOfWeek - 1) * 51);        // 51 ~ 360 / 7 days
        // At 18:00 this hand points at 270 degrees.
        militaryTimeHand.setRotation((militaryHours % 24) * 15);    // 15 = 360 / 24 hours
        // Calendar.MONTH is 0-based, and the +1 shifts it so January sits at 30 degrees and
        // December wraps to 0.
        monthOfYearHand.setRotation(((monthOfYear + 1) % 12) * 30);   // 30 = 360 / 12 months
        // Week 52 wraps to 0 like week 0, week 53 lands at 6.92 degrees, and week 10 gives 69.2.
        weekOfYearHand.setRotation((weekOfYear % 52) * 6.92f);  // 6.92 ~ 360 / 52 weeks
    }

    @Override
    public void onTimeChanged(Calendar time) {
        // Only the main hour hand uses this 12-hour value; the full 0..23 hour goes to the 24-hour
        // hand.
        int hr = time.get(Calendar.HOUR_OF_DAY) % 12;
        int min = time.get(Calendar.MINUTE);
        int sec = time.get(Calendar.SECOND);
        int dayOfWeek = time.get(Calendar.DAY_OF_WEEK);
        int monthOfYear = time.get(Calendar.MONTH);
        int militaryHours = time.get(Calendar.HOUR_OF_DAY);
        int weekOfYear = time.get(Calendar.WEEK_OF_YEAR);

        rotateHands(hr, min, sec, dayOfWeek, monthOfYear, militaryHours, weekOfYear);

        invalidate();
    }
}
