/*
 * Drives a digital-style face with green artwork and four extra sub-dial hands for the weekday,
 * 24-hour time, month and day of month. setImageResources picks drawables and rotation pivots from
 * the screen size and the inherited mActive flag. onTimeChanged reads a Calendar, turns each field
 * into an angle in rotateHands and then invalidates the view so it redraws. Both paths dereference
 * the four sub-dial fields, so they rely on the view injector having bound them first.
 */
package com.zenvalia.watches;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import hugo.weaving.DebugLog;

import java.util.Calendar;

public class DigitalGreenWatchface extends BaseWatchface {
    /**
     * Each of these four fields is filled by DigitalGreenWatchface$$ViewInjector from the matching
     * id and set back to null by its reset.
     */
    @InjectView(R.id.day_of_week_hand)
    ImageView dayOfWeekHand;

    @InjectView(R.id.military_hours_hand)
    ImageView militaryTimeHand;

    @InjectView(R.id.month_hand)
    ImageView monthOfYearHand;

    @InjectView(R.id.day_of_month_hand)
    ImageView dayOfMonthHand;

    public DigitalGreenWatchface(Context context) {
        super(context);
    }

    public DigitalGreenWatchface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DigitalGreenWatchface(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @DebugLog
    @Override
    public void setImageResources() {

        // Nothing happens until the inherited mInflated flag is set. The three branches cover 320
        // by 320, 280 by 280 and 290 high by 320 wide, and any other size changes no images or
        // pivots.
        if (mInflated) {
            if ((WatchfaceActivity.screenHeight == 320) && (WatchfaceActivity.screenWidth == 320)) {
                face.setImageResource(mActive ? R.drawable.digital2_face_green : R.drawable.digital2_face_dimmed);
                handHour.setImageResource(mActive ? R.drawable.digital2_hour_hand_green : R.drawable.digital2_hour_hand_dimmed);
                handMinute.setImageResource(mActive ? R.drawable.digital2_minute_hand_green : R.drawable.digital2_minute_hand_dimmed);
                handSecond.setImageResource(R.drawable.digital2_second_hand_green);
                monthOfYearHand.setImageResource(mActive ? R.drawable.digital2_months_hand_green : R.drawable.digital_months_hand_dimmed);
                militaryTimeHand.setImageResource(mActive ? R.drawable.digital2_24hr_hand_green : R.drawable.digital_24hour_hand_dimmed);
                dayOfMonthHand.setImageResource(mActive ? R.drawable.digital2_days_hand_green : R.drawable.digital_days_hand_dimmed);
                // In dimmed mode the weekday hand takes a different drawable from the other three
                // dimmed sub-dial hands.
                dayOfWeekHand.setImageResource(mActive ? R.drawable.digital2_weekdays_hand_green : R.drawable.digital_weekdays_hand_red_blue);

                // Pivots are the rotation centres used by setRotation, measured in the hand view's
                // own pixels. Each sub-dial hand therefore turns about its own point instead of
                // the view centre.
                monthOfYearHand.setPivotX(160);
                monthOfYearHand.setPivotY(240);
                dayOfWeekHand.setPivotX(160);
                dayOfWeekHand.setPivotY(80);
                militaryTimeHand.setPivotX(76);
                militaryTimeHand.setPivotY(160);
                dayOfMonthHand.setPivotX(243);
                dayOfMonthHand.setPivotY(160);

            } else if ((WatchfaceActivity.screenHeight == 280) && (WatchfaceActivity.screenWidth == 280)) {
                // The 280 by 280 screen reuses the drawables of the 320 by 320 branch; only the
                // pivots below differ.
                face.setImageResource(mActive ? R.drawable.digital2_face_green : R.drawable.digital2_face_dimmed);
                handHour.setImageResource(mActive ? R.drawable.digital2_hour_hand_green : R.drawable.digital2_hour_hand_dimmed);
                handMinute.setImageResource(mActive ? R.drawable.digital2_minute_hand_green : R.drawable.digital2_minute_hand_dimmed);
                handSecond.setImageResource(R.drawable.digital2_second_hand_green);
                monthOfYearHand.setImageResource(mActive ? R.drawable.digital2_months_hand_green : R.drawable.digital_months_hand_dimmed);
                militaryTimeHand.setImageResource(mActive ? R.drawable.digital2_24hr_hand_green : R.drawable.digital_24hour_hand_dimmed);
                dayOfMonthHand.setImageResource(mActive ? R.drawable.digital2_days_hand_green : R.drawable.digital_days_hand_dimmed);
                dayOfWeekHand.setImageResource(mActive ? R.drawable.digital2_weekdays_hand_green : R.drawable.digital_weekdays_hand_red_blue);

                // These values are the 320 pivots scaled by 280/320 = 0.875 and rounded. For
                // example, 160 × 0.875 = 140, 76 × 0.875 = 66.5 becomes 67, and 243 × 0.875 =
                // 212.6 becomes 213.
                monthOfYearHand.setPivotX(140);
                monthOfYearHand.setPivotY(210);
                dayOfWeekHand.setPivotX(140);
                dayOfWeekHand.setPivotY(70);
                militaryTimeHand.setPivotX(67);
                militaryTimeHand.setPivotY(140);
                dayOfMonthHand.setPivotX(213);
                dayOfMonthHand.setPivotY(140);

            } else if ((WatchfaceActivity.screenHeight == 290) && (WatchfaceActivity.screenWidth == 320)) { // motorola 360
                // The round screen swaps in its own face and main-hand artwork, but it keeps the
                // shared sub-dial drawables and the same pivot values as the 320 by 320 branch.
                face.setImageResource(mActive ? R.drawable.digital2_face_moto360 : R.drawable.digital2_face_dimmed_moto360);
                handHour.setImageResource(mActive ? R.drawable.digital2_hour_hand_green_moto360 : R.drawable.digital_hour_hand_dimmed_moto360);
                handMinute.setImageResource(mActive ? R.drawable.digital2_minute_hand_green_moto360 : R.drawable.digital_minute_hand_dimmed_moto360);
                handSecond.setImageResource(R.drawable.digital2_second_hand_green_moto360);
                monthOfYearHand.setImageResource(mActive ? R.drawable.digital2_months_hand_green : R.drawable.digital_months_hand_dimmed);
                militaryTimeHand.setImageResource(mActive ? R.drawable.digital2_24hr_hand_green : R.drawable.digital_24hour_hand_dimmed);
                dayOfMonthHand.setImageResource(mActive ? R.drawable.digital2_days_hand_green : R.drawable.digital_days_hand_dimmed);
                dayOfWeekHand.setImageResource(mActive ? R.drawable.digital2_weekdays_hand_green : R.drawable.digital_weekdays_hand_red_blue);

                monthOfYearHand.setPivotX(160);
                monthOfYearHand.setPivotY(240);
                dayOfWeekHand.setPivotX(160);
                dayOfWeekHand.setPivotY(80);
                militaryTimeHand.setPivotX(76);
                militaryTimeHand.setPivotY(160);
                dayOfMonthHand.setPivotX(243);
                dayOfMonthHand.setPivotY(160);
            }

            // This is applied after whichever branch ran, and also when none matched, so dimmed
            // mode hides the second hand on every inflated face.
            handSecond.setVisibility(mActive ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Converts time fields to angles in degrees for View.setRotation and applies them at once.
     * Callers must pass the hour already reduced to 0–11, together with the Calendar's 1-based day
     * of week and day of month.
     */
    private void rotateHands(int hour, int minute, int second, int dayOfWeek,
            int monthOfYear, int militaryHours, int dayOfMonth, int maxNumDays) {

        // The int cast truncates the fraction: at 3:25, 3 × 30 + 0.5 × 25 = 102.5, which becomes
        // 102 degrees.
        int rotHr = (int) (hour * 30 + .5f * minute); //maps 0-12 to 0-360 and fine tunes based on minutes
        int rotMin = minute * 6; //maps 0-60 to 0-360
        // Six degrees per second, so 45 seconds gives 270.
        int rotSec = second * 6;

        handHour.setRotation(rotHr);
        handMinute.setRotation(rotMin);
        handSecond.setRotation(rotSec);
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), giving the positions 0, 51,
        // 102 up to 306 degrees.
        dayOfWeekHand.setRotation((dayOfWeek - 1) * 51); //maps 1-7 to 0-360
        // The modulo applies before the multiply and leaves 0–23 unchanged, so 18 hours gives 18 ×
        // 15 = 270 degrees.
        militaryTimeHand.setRotation(militaryHours % 24 * 15); //maps 0-24 to 0-360
        // Calendar.MONTH is 0-based, and the index is shifted by one before wrapping. January (0)
        // therefore lands at 30 degrees and December (11) at 0.
        monthOfYearHand.setRotation(((monthOfYear + 1) % 12) * 30); //maps 0-11 to 0-360
        // Day 1 sits at 0 and day 31 at 30 × 11.61 = 348.3 degrees; the float literal keeps the
        // fractional step.
        dayOfMonthHand.setRotation((dayOfMonth - 1) * 11.61f); //maps 1-31 to 0-360

    }

    @Override
    public void onTimeChanged(Calendar time) {

        // HOUR_OF_DAY modulo 12 gives the 12-hour dial value, so 15 becomes 3 and 0 stays 0. The
        // unreduced value is read again below for the 24-hour hand.
        int hr = time.get(Calendar.HOUR_OF_DAY) % 12;
        int min = time.get(Calendar.MINUTE);
        int sec = time.get(Calendar.SECOND);

        int dayOfWeek = time.get(Calendar.DAY_OF_WEEK);
        int monthOfYear = time.get(Calendar.MONTH);
        int militaryHours = time.get(Calendar.HOUR_OF_DAY);
        int dayOfMonth = time.get(Calendar.DAY_OF_MONTH);
        int maxNumDays = time.getActualMaximum(Calendar.DAY_OF_MONTH);

        rotateHands(hr, min, sec, dayOfWeek, monthOfYear, militaryHours, dayOfMonth, maxNumDays);

        // Requests a redraw so the new rotations are shown.
        invalidate();
    }
}
