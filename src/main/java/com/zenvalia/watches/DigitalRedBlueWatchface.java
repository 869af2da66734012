/*
 * Adds four extra dials to the inherited face, hour, minute and second hands: day of week, 24-hour
 * time, month and day of month. setImageResources does nothing until mInflated is true. Once it
 * is, it picks active or dimmed drawables from mActive and sets rotation pivots for the extra
 * dials, based on the screen size held in WatchfaceActivity. onTimeChanged reads each needed field
 * from a Calendar, rotateHands turns every view to its angle, and invalidate then requests a
 * redraw. The four extra views are bound by the generated view injector, so they are null before
 * injection and after reset.
 */
package com.zenvalia.watches;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.InjectView;

import hugo.weaving.DebugLog;

import java.util.Calendar;

public class DigitalRedBlueWatchface extends BaseWatchface {
    /**
     * Each field is set by the injector from the layout id named in its annotation, and injection
     * fails if any of the four ids is missing from the layout.
     */
    @InjectView(R.id.military_hours_hand)
    ImageView militaryTimeHand;
    @InjectView(R.id.day_of_month_hand)
    ImageView dayOfMonthHand;
    @InjectView(R.id.day_of_week_hand)
    ImageView dayOfWeekHand;
    @InjectView(R.id.month_hand)
    ImageView monthOfYearHand;

    public DigitalRedBlueWatchface(Context context) {
        super(context);
    }

    public DigitalRedBlueWatchface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DigitalRedBlueWatchface(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets the resource that display the watchface images
     */
    @Override
    @DebugLog
    public void setImageResources() {
        // check if view is inflated...
        if(mInflated) {
            // Only three screen sizes are handled. On any other size no drawables or pivots
            // change, and only the second hand's visibility is updated after this chain.
            if(WatchfaceActivity.screenHeight == 320 && WatchfaceActivity.screenWidth == 320) {
                face.setImageResource(mActive ? R.drawable.digital_face_red_blue : R.drawable.digital_face_dimmed);
                handHour.setImageResource(mActive ? R.drawable.digital_hour_hand_red_blue : R.drawable.digital_hour_hand_dimmed);
                handMinute.setImageResource(mActive ? R.drawable.digital_minute_hand_red_blue : R.drawable.digital_minute_hand_dimmed);
                handSecond.setImageResource(R.drawable.digital_second_hand_red_blue);
                monthOfYearHand.setImageResource(mActive ? R.drawable.digital_months_hand_red_blue : R.drawable.digital_months_hand_dimmed);
                militaryTimeHand.setImageResource(mActive ? R.drawable.digital_24hour_hand_red_blue : R.drawable.digital_24hour_hand_dimmed);
                // Whether or not the face is active, the day-of-month dial always gets the dimmed
                // drawable and the day-of-week dial always gets the red-blue one.
                dayOfMonthHand.setImageResource(mActive ? R.drawable.digital_days_hand_dimmed : R.drawable.digital_days_hand_dimmed);
                dayOfWeekHand.setImageResource(mActive ? R.drawable.digital_weekdays_hand_red_blue : R.drawable.digital_weekdays_hand_red_blue);
                // add in pivots...
                monthOfYearHand.setPivotX(160);
                // Pivots are in view pixels on a 320 square. Month turns about (160, 240), weekday
                // about (160, 80), 24-hour about (76, 160) and day of month about (243, 160), so
                // each extra dial rotates about a point away from the middle of the view.
                monthOfYearHand.setPivotY(240);
                dayOfWeekHand.setPivotX(160);
                dayOfWeekHand.setPivotY(80);
                militaryTimeHand.setPivotX(76);
                militaryTimeHand.setPivotY(160);
                dayOfMonthHand.setPivotX(243);
                dayOfMonthHand.setPivotY(160);
            } else if(WatchfaceActivity.screenHeight == 280 && WatchfaceActivity.screenWidth == 280) {
                face.setImageResource(mActive ? R.drawable.digital_face_red_blue : R.drawable.digital_face_dimmed);
                handHour.setImageResource(mActive ? R.drawable.digital_hour_hand_red_blue : R.drawable.digital_hour_hand_dimmed);
                handMinute.setImageResource(mActive ? R.drawable.digital_minute_hand_red_blue : R.drawable.digital_minute_hand_dimmed);
                handSecond.setImageResource(R.drawable.digital_second_hand_red_blue);
                monthOfYearHand.setImageResource(mActive ? R.drawable.digital_months_hand_red_blue : R.drawable.digital_months_hand_dimmed);
                militaryTimeHand.setImageResource(mActive ? R.drawable.digital_24hour_hand_red_blue : R.drawable.digital_24hour_hand_dimmed);
                dayOfMonthHand.setImageResource(mActive ? R.drawable.digital_days_hand_dimmed : R.drawable.digital_days_hand_dimmed);
                dayOfWeekHand.setImageResource(mActive ? R.drawable.digital_weekdays_hand_red_blue : R.drawable.digital_weekdays_hand_red_blue);
                // add in pivots...
                monthOfYearHand.setPivotX(140);
                // These are the 320 pivots scaled by 280/320 = 0.875 and rounded: 240 becomes 210,
                // 76 becomes 66.5 and is set as 67, and 243 becomes 212.6 and is set as 213.
                monthOfYearHand.setPivotY(210);
                dayOfWeekHand.setPivotX(140);
                dayOfWeekHand.setPivotY(70);
                militaryTimeHand.setPivotX(67);
                militaryTimeHand.setPivotY(140);
                dayOfMonthHand.setPivotX(213);
                dayOfMonthHand.setPivotY(140);
            } else if(WatchfaceActivity.screenHeight == 290 && WatchfaceActivity.screenWidth == 320) { // Moto 360 watches
                // The 320x290 screen gets round-screen face and main-hand art, while the extra
                // dials keep the square drawables and the same pivots as the 320x320 case.
                face.setImageResource(mActive ? R.drawable.digital_face_moto360 : R.drawable.digital_face_dimmed_moto360);
                handHour.setImageResource(mActive ? R.drawable.digital_hour_hand_red_blue_moto360 : R.drawable.digital_hour_hand_dimmed_moto360);
                handMinute.setImageResource(mActive ? R.drawable.digital_minute_hand_red_blue_moto360 : R.drawable.digital_minute_hand_dimmed_moto360);
                handSecond.setImageResource(R.drawable.digital_second_hand_red_blue_moto360);
                monthOfYearHand.setImageResource(mActive ? R.drawable.digital_months_hand_red_blue : R.drawable.digital_months_hand_dimmed);
                militaryTimeHand.setImageResource(mActive ? R.drawable.digital_24hour_hand_red_blue : R.drawable.digital_24hour_hand_dimmed);
                dayOfMonthHand.setImageResource(mActive ? R.drawable.digital_days_hand_dimmed : R.drawable.digital_days_hand_dimmed);
                dayOfWeekHand.setImageResource(mActive ? R.drawable.digital_weekdays_hand_red_blue : R.drawable.digital_weekdays_hand_red_blue);
                // add in pivots...
                monthOfYearHand.setPivotX(160);
                monthOfYearHand.setPivotY(240);
                dayOfWeekHand.setPivotX(160);
                dayOfWeekHand.setPivotY(80);
                militaryTimeHand.setPivotX(76);
                militaryTimeHand.setPivotY(160);
                dayOfMonthHand.setPivotX(243);
                dayOfMonthHand.setPivotY(160);
            }
            // set second hand visibility
            handSecond.setVisibility(mActive ? VISIBLE : INVISIBLE);
        }
    }

    /**
     Rotate the hands based on the passed in time values
     @param hr hour
     @param min minutes
     @param sec seconds
     @param dayW weekdays
     @param monthY months
     @param hr24 military hours
     @param dayM days of month
     @param maxDaysM maximum number of days in month
     */
    private void rotateHands(int hr, int min, int sec, int dayW, int monthY, int hr24, int dayM, int maxDaysM) {
        // The hour angle is 30 degrees per hour plus half a degree per minute, truncated to int,
        // so 3:30 gives 90 + 15 = 105 degrees.
        int rotHr = (int) (hr * 30 + min * .5f);
        // Minutes and seconds each move 6 degrees per unit, so a value of 59 gives 354 degrees.
        int rotMin = min * 6;
        int rotSec = sec * 6;
        // rotate hands based on time
        handHour.setRotation(rotHr);
        handMinute.setRotation(rotMin);
        handSecond.setRotation(rotSec);
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so Sunday sits at 0 degrees and Saturday at
        // 306, with 51 degrees between days.
        dayOfWeekHand.setRotation((dayW - 1) * 51);
        // The 24-hour dial moves 15 degrees per hour of the day, so 18:00 gives 270 degrees.
        militaryTimeHand.setRotation((hr24 % 24) * 15);
        // MONTH is zero-based and is shifted by one before wrapping: January (0) gives 30 degrees,
        // November (10) gives 330, and December (11) wraps to 0.
        monthOfYearHand.setRotation(((monthY + 1) % 12) * 30);
        // Day 1 sits at 0 degrees and each later day adds 11.61, so day 31 reaches 348.3 degrees.
        dayOfMonthHand.setRotation((dayM - 1) * 11.61f);
    }

    /**
     Updates the watchface to reflect the current time.
     @param time Calendar instance corresponding to the current time
     */
    @Override
    public void onTimeChanged(Calendar time) {
        // Reduced to 0..11 for the 12-hour hand, so 13:00 and 1:00 both give 1. The full hour is
        // read again below for the 24-hour dial.
        int hr = time.get(Calendar.HOUR_OF_DAY) % 12;
        int min = time.get(Calendar.MINUTE);
        int sec = time.get(Calendar.SECOND);
        // DAY_OF_WEEK and MONTH are passed to rotateHands unchanged, since it applies its own
        // offsets for their 1-based and 0-based ranges.
        int dayW = time.get(Calendar.DAY_OF_WEEK);
        int monthY = time.get(Calendar.MONTH);
        int hr24 = time.get(Calendar.HOUR_OF_DAY);
        int dayM = time.get(Calendar.DATE);
        int maxDaysM = time.getActualMaximum(Calendar.DAY_OF_MONTH);

        rotateHands(hr, min, sec, dayW, monthY, hr24, dayM, maxDaysM);

        // All rotations are set on the views before the redraw is requested, so one redraw shows
        // the new time.
        invalidate();
    }
}
