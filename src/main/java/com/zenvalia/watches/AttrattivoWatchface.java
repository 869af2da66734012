/*
 * Draws an analog watchface with rotating gears, a two-digit day-of-month readout, and hour,
 * minute and second hands. Face and gear views come from the layout through ButterKnife once
 * inflation finishes, while the hands and day digits are ImageViews created in code and added to
 * this FrameLayout when needed. onTimeChanged caches the day digits and rotates the hands.
 * onActiveStateChanged stores the mode and calls setImageResources, which swaps drawables, adds or
 * removes digits, attaches gear animations and sets visibility. Offsets and pivots are fixed pixel
 * values chosen per screen size.
 */
package com.zenvalia.watches;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.twotoasters.watchface.gears.widget.IWatchface;
import com.twotoasters.watchface.gears.widget.Watch;

import hugo.weaving.DebugLog;

import java.util.Calendar;

public class AttrattivoWatchface extends FrameLayout implements IWatchface
{
    /**
     * Receives this view's window attach and detach events, and is created in init so it exists
     * before either callback.
     */
    private Watch mWatch;
    /**
     * Set once ButterKnife has filled the injected fields, and setImageResources does nothing
     * until then.
     */
    protected boolean mInflated;
    /**
     * True in active mode and false when dimmed. It selects normal or dimmed art and decides which
     * views are shown.
     */
    protected boolean mActive;

    /**
     * The hands are built in code rather than in the layout. Field initializers run after the
     * FrameLayout constructor, so getContext() already returns the context here.
     */
    ImageView handHour = new ImageView(getContext());
    ImageView handMinute = new ImageView(getContext());
    ImageView handSecond = new ImageView(getContext());
    /**
     * Layout parameters for the two day digits. setImageResources sets their margins per screen
     * size, and their size follows the images.
     */
    FrameLayout.LayoutParams paramsFirst = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    FrameLayout.LayoutParams paramsSecond = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    /**
     * One params object shared by all three hands, so they stack at the same offset.
     */
    FrameLayout.LayoutParams handsParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    ImageView firstDigit = new ImageView(super.getContext());
    ImageView secondDigit = new ImageView(super.getContext());
    /**
     * Set after the hands have been added, so later calls never add them a second time.
     */
    private boolean isInitiated = false;

    @InjectView(R.id.face) ImageView face;
    @InjectView(R.id.gear00) ImageView gear00;
    @InjectView(R.id.gear01) ImageView gear01;
    @InjectView(R.id.gear02) ImageView gear02;
    @InjectView(R.id.gear03) ImageView gear03;
    @InjectView(R.id.gear04) ImageView gear04;
    @InjectView(R.id.gear05) ImageView gear05;
    @InjectView(R.id.gear06) ImageView gear06;
    @InjectView(R.id.face_top) ImageView faceTop;

    /**
     * Each gear animation turns from 0 to 359 or -359 degrees around a pivot given in pixels from
     * the gear view's top-left corner, and negative end angles spin counterclockwise. ra00 to ra06
     * serve the 320-wide screens and ra07 to ra13 the 280x280 screen, and setImageResources
     * applies their durations.
     */
    RotateAnimation ra00 = new RotateAnimation(0, 359, 147, 212);   //  10 sec
    RotateAnimation ra01 = new RotateAnimation(0, 359, 126, 272);   //  60 sec

    RotateAnimation ra02 = new RotateAnimation(0, -359, 117, 231);  //  3  sec
    RotateAnimation ra03 = new RotateAnimation(0, 359, 162, 221);   //  15 sec

    RotateAnimation ra04 = new RotateAnimation(0, -359, 131, 283);  //  8,5sec
    RotateAnimation ra05 = new RotateAnimation(0, 359, 146, 251);   //  5  sec

    RotateAnimation ra06 = new RotateAnimation(0, -359, 146, 251);  //  30 sec
    RotateAnimation ra07 = new RotateAnimation(0, 359, 129, 186);   //  10 sec

    RotateAnimation ra08 = new RotateAnimation(0, 359, 110, 238);   //  60 sec
    RotateAnimation ra09 = new RotateAnimation(0, -359, 103, 202);  //  3  sec

    RotateAnimation ra10 = new RotateAnimation(0, 359, 142, 194);   //  15 sec
    RotateAnimation ra11 = new RotateAnimation(0, -359, 113, 246);  //  8,5sec

    RotateAnimation ra12 = new RotateAnimation(0, 359, 128, 220);   //  5  sec
    RotateAnimation ra13 = new RotateAnimation(0, -359, 128, 220);  //  30 sec

    public AttrattivoWatchface(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public AttrattivoWatchface(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AttrattivoWatchface(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    @DebugLog
    private void init(Context context, AttributeSet attrs, int defStyle)
    {
        // Watch is given this view, and the attach and detach overrides below delegate to it.
        mWatch = new Watch(this);
    }

    @Override
    @DebugLog
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // The injection runs against the root view rather than this view, so ids are searched from
        // the top of the hierarchy.
        ButterKnife.inject(this, getRootView());
        // The flag is set only after injection, so setImageResources never reaches null injected
        // fields.
        mInflated = true;
    }

    @Override
    @DebugLog
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Forwards to Watch after the framework has done its own attach handling.
        mWatch.onAttachedToWindow();
    }

    @Override
    @DebugLog
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        mWatch.onDetachedFromWindow();
    }

    /**
     * Sets absolute rotations. At 3:40:15 the hour hand gets 3*30+0.5*40 = 110, the minute hand
     * 40*6 = 240 and the second hand 15*6 = 90 degrees. The int cast truncates, so 3:41 gives
     * 110.5, which becomes 110.
     */
    private void rotateHands(int hr, int min, int sec) {
        // 12-hour target rotation angle in degrees
        int rotHr = (int) (hr * 360f / 12f + 0.5f * min);

        // 60 minutes target rotation angle in degrees
        int rotMin = min * 360 / 60;

        // 60 sec target rotation angle in degrees
        int rotSec = sec * 360 / 60;

        // Actually rotate the hands
        handHour.setRotation(rotHr);
        handMinute.setRotation(rotMin);
        handSecond.setRotation(rotSec);
    }

    /**
     * Last day-of-month digits, -1 until the first time update. setImageResources uses them to
     * redraw the digits after a mode change.
     */
    private int cachedFirstDigit = -1;
    private int cachedSecondDigit = -1;

    @Override
    public void onTimeChanged(Calendar time)
    {
        // Taking the hour modulo 12 maps 13 to 23 onto 1 to 11, and midnight and noon both become
        // 0, pointing straight up.
        int hr = time.get(Calendar.HOUR_OF_DAY) % 12;
        int min = time.get(Calendar.MINUTE);
        int sec = time.get(Calendar.SECOND);
        // The day of the month runs from 1 to 31 and is split into tens and units, so the tens
        // digit is 0 for days 1 to 9.
        int day = time.get(Calendar.DATE);

        int firstDay = day / 10;
        int secondDay = day % 10;

        // Digit drawables are found by the name prefix plus the digit. Day 23 looks up attrattivo2
        // and attrattivo3, and day 7 looks up attrattivo0 and attrattivo7.
        String firstDigitString = "attrattivo";
        String secondDigitString = "attrattivo";

        // Cached so a later setImageResources call shows the same digits.
        cachedFirstDigit = firstDay;
        cachedSecondDigit = secondDay;

        firstDigitString += Integer.toString(firstDay);
        secondDigitString += Integer.toString(secondDay);

        // getIdentifier searches the drawables in this class's package and returns 0 when no
        // resource has that name.
        this.firstDigit.setImageResource(getResources().getIdentifier(firstDigitString, "drawable", AttrattivoWatchface.class.getPackage().getName()));
        this.secondDigit.setImageResource(getResources().getIdentifier(secondDigitString, "drawable", AttrattivoWatchface.class.getPackage().getName()));

        rotateHands(hr, min, sec);

        // Requests a redraw after the images and rotations change.
        invalidate();
    }

    @Override
    @DebugLog
    public void onActiveStateChanged(boolean active)
    {
        this.mActive = active;
        // Rebuilds the images, the digits and the visibility for the new mode.
        setImageResources();
    }

    @Override
    public boolean handleSecondsInDimMode()
    {
        // Returns false, and setImageResources hides the second hand while the face is inactive.
        return false;
    }

    @DebugLog
    public void setImageResources() {
        // All work waits for injection, because face, faceTop and the gears would still be null
        // before it.
        if (mInflated) {
            // -1 means no time has arrived yet, so a blank image replaces the digit.
            if(cachedFirstDigit == -1) {
                firstDigit.setImageResource(R.drawable.attrattivo_blank);
            } else {
                String firstDigitTxtString = "attrattivo";
                firstDigitTxtString += Integer.toString(cachedFirstDigit);
                firstDigit.setImageResource(getResources().getIdentifier(firstDigitTxtString, "drawable", AttrattivoWatchface.class.getPackage().getName()));
            }
            // The id lets findViewById below tell whether the digit is already a child of this
            // layout.
            firstDigit.setId(R.id.attrattivo_firstdigit);

            // The square 320x320 and round 320x290 screens share digit offsets, 280x280 uses
            // smaller ones, and any other size keeps the zero margins of new params.
            if (WatchfaceActivity.screenHeight == 320 && WatchfaceActivity.screenWidth == 320 || WatchfaceActivity.screenHeight == 290 && WatchfaceActivity.screenWidth == 320) {
                paramsFirst.topMargin = 149;
                paramsFirst.leftMargin = 27;
            } else if (WatchfaceActivity.screenHeight == 280 && WatchfaceActivity.screenWidth == 280) {
                paramsFirst.topMargin = 129;
                paramsFirst.leftMargin = 21;
            }

            // Inactive mode removes the digit. Active mode adds it back only when it is absent,
            // because adding a view that already has a parent throws.
            if (!mActive) {
                removeView(firstDigit);
            } else {
                if (findViewById(R.id.attrattivo_firstdigit) == null)
                    addView(firstDigit, paramsFirst);
            }

            // The second digit repeats the same blank or lookup, id, margin and add or remove
            // steps. It sits 10 pixels to the right of the first digit on 320-wide screens and 9
            // pixels on 280x280.
            if(cachedSecondDigit == -1) {
                secondDigit.setImageResource(R.drawable.attrattivo_blank);
            } else {
                String secondDigitTxtString = "attrattivo";
                secondDigitTxtString += Integer.toString(cachedSecondDigit);
                secondDigit.setImageResource(getResources().getIdentifier(secondDigitTxtString, "drawable", AttrattivoWatchface.class.getPackage().getName()));
            }
            secondDigit.setId(R.id.attrattivo_seconddigit);

            if (WatchfaceActivity.screenHeight == 320 && WatchfaceActivity.screenWidth == 320 || WatchfaceActivity.screenHeight == 290 && WatchfaceActivity.screenWidth == 320) {
                paramsSecond.topMargin = 149;
                paramsSecond.leftMargin = 37;
            } else if (WatchfaceActivity.screenHeight == 280 && WatchfaceActivity.screenWidth == 280) {
                paramsSecond.topMargin = 129;
                paramsSecond.leftMargin = 30;
            }

            if (!mActive) {
                removeView(secondDigit);
            } else {
                if (findViewById(R.id.attrattivo_seconddigit) == null)
                    addView(secondDigit, paramsSecond);
            }

            // Hands
            if (mActive && !isInitiated) {
                // The hands are added on the first active call only and are never removed, so they
                // stay in the hierarchy in dimmed mode. They are appended after the layout's own
                // children and so draw above the face and gears. The 320x290 screen shifts them 20
                // pixels right and down, and other sizes use zero margins.
                if (WatchfaceActivity.screenHeight == 290 && WatchfaceActivity.screenWidth == 320) {
                    handsParams.topMargin = 20;
                    handsParams.leftMargin = 20;
                    addView(handHour, handsParams);
                    addView(handMinute, handsParams);
                    addView(handSecond, handsParams);
                } else {
                    addView(handHour, handsParams);
                    addView(handMinute, handsParams);
                    addView(handSecond, handsParams);
                }
                isInitiated = true;
            }

            // On every screen the face keeps its white image. faceTop and the hour and minute
            // hands switch between normal and dimmed images, and the second hand keeps one image.
            if (WatchfaceActivity.screenHeight == 320 && WatchfaceActivity.screenWidth == 320) {
                // Non-round images
                face.setImageResource(R.drawable.attrattivo_face_white);
                faceTop.setImageResource(mActive ? R.drawable.attrattivo_face_black_white : R.drawable.attrattivo_face_dimmed);
                handHour.setImageResource(mActive ? R.drawable.attrattivo_hour_hand : R.drawable.attrattivo_hour_hand_dimmed);
                handMinute.setImageResource(mActive ? R.drawable.attrattivo_minute_hand : R.drawable.attrattivo_minute_hand_dimmed);
                handSecond.setImageResource(R.drawable.attrattivo_second_hand);

                // Gears
                ra00.setDuration(10000);
                // With infinite repeats and a linear interpolator, each gear turns at a constant
                // speed, one sweep per duration. For example, ra00 covers 359 degrees every 10000
                // ms.
                ra00.setRepeatCount(RotateAnimation.INFINITE);
                ra00.setInterpolator(new LinearInterpolator());
                gear00.setAnimation(ra00);

                ra01.setDuration(60000);
                ra01.setRepeatCount(RotateAnimation.INFINITE);
                ra01.setInterpolator(new LinearInterpolator());
                gear01.setAnimation(ra01);

                ra02.setDuration(3000);
                ra02.setRepeatCount(RotateAnimation.INFINITE);
                ra02.setInterpolator(new LinearInterpolator());
                gear02.setAnimation(ra02);

                ra03.setDuration(15000);
                ra03.setRepeatCount(RotateAnimation.INFINITE);
                ra03.setInterpolator(new LinearInterpolator());
                gear03.setAnimation(ra03);

                ra04.setDuration(8500);
                ra04.setRepeatCount(RotateAnimation.INFINITE);
                ra04.setInterpolator(new LinearInterpolator());
                gear04.setAnimation(ra04);

                ra05.setDuration(5000);
                ra05.setRepeatCount(RotateAnimation.INFINITE);
                ra05.setInterpolator(new LinearInterpolator());
                gear05.setAnimation(ra05);

                ra06.setDuration(30000);
                ra06.setRepeatCount(RotateAnimation.INFINITE);
                ra06.setInterpolator(new LinearInterpolator());
                gear06.setAnimation(ra06);
            } else if (WatchfaceActivity.screenHeight == 280 && WatchfaceActivity.screenWidth == 280) {
                // Non-round images
                face.setImageResource(R.drawable.attrattivo_face_white);
                faceTop.setImageResource(mActive ? R.drawable.attrattivo_face_black_white : R.drawable.attrattivo_face_dimmed);
                handHour.setImageResource(mActive ? R.drawable.attrattivo_hour_hand : R.drawable.attrattivo_hour_hand_dimmed);
                handMinute.setImageResource(mActive ? R.drawable.attrattivo_minute_hand : R.drawable.attrattivo_minute_hand_dimmed);
                handSecond.setImageResource(R.drawable.attrattivo_second_hand);

                // Gears
                ra07.setDuration(10000);
                // The 280x280 set ra07 to ra13 keeps the same durations and directions as ra00 to
                // ra06, with pivots placed for the smaller art.
                ra07.setRepeatCount(RotateAnimation.INFINITE);
                ra07.setInterpolator(new LinearInterpolator());
                gear00.setAnimation(ra07);

                ra08.setDuration(60000);
                ra08.setRepeatCount(RotateAnimation.INFINITE);
                ra08.setInterpolator(new LinearInterpolator());
                gear01.setAnimation(ra08);

                ra09.setDuration(3000);
                ra09.setRepeatCount(RotateAnimation.INFINITE);
                ra09.setInterpolator(new LinearInterpolator());
                gear02.setAnimation(ra09);

                ra10.setDuration(15000);
                ra10.setRepeatCount(RotateAnimation.INFINITE);
                ra10.setInterpolator(new LinearInterpolator());
                gear03.setAnimation(ra10);

                ra11.setDuration(8500);
                ra11.setRepeatCount(RotateAnimation.INFINITE);
                ra11.setInterpolator(new LinearInterpolator());
                gear04.setAnimation(ra11);

                ra12.setDuration(5000);
                ra12.setRepeatCount(RotateAnimation.INFINITE);
                ra12.setInterpolator(new LinearInterpolator());
                gear05.setAnimation(ra12);

                ra13.setDuration(30000);
                ra13.setRepeatCount(RotateAnimation.INFINITE);
                ra13.setInterpolator(new LinearInterpolator());
                gear06.setAnimation(ra13);
            } else if (WatchfaceActivity.screenHeight == 290 && WatchfaceActivity.screenWidth == 320) {
                // Round images
                face.setImageResource(R.drawable.attrattivo_face_white_round);
                // The round screen uses round face art and its own minute and second hands, and
                // its gears reuse ra00 to ra06 with the 320x320 pivots.
                faceTop.setImageResource(mActive ? R.drawable.attrattivo_face_black_white_round_moto360 : R.drawable.attrattivo_face_dimmed_round);
                handHour.setImageResource(mActive ? R.drawable.attrattivo_hour_hand : R.drawable.attrattivo_hour_hand_dimmed);
                handMinute.setImageResource(mActive ? R.drawable.attrattivo_minute_hand_moto360 : R.drawable.attrattivo_minute_hand_dimmed_moto360);
                handSecond.setImageResource(R.drawable.attrattivo_second_hand_moto360);

                // Gears
                ra00.setDuration(10000);
                ra00.setRepeatCount(RotateAnimation.INFINITE);
                ra00.setInterpolator(new LinearInterpolator());
                gear00.setAnimation(ra00);

                ra01.setDuration(60000);
                ra01.setRepeatCount(RotateAnimation.INFINITE);
                ra01.setInterpolator(new LinearInterpolator());
                gear01.setAnimation(ra01);

                ra02.setDuration(3000);
                ra02.setRepeatCount(RotateAnimation.INFINITE);
                ra02.setInterpolator(new LinearInterpolator());
                gear02.setAnimation(ra02);

                ra03.setDuration(15000);
                ra03.setRepeatCount(RotateAnimation.INFINITE);
                ra03.setInterpolator(new LinearInterpolator());
                gear03.setAnimation(ra03);

                ra04.setDuration(8500);
                ra04.setRepeatCount(RotateAnimation.INFINITE);
                ra04.setInterpolator(new LinearInterpolator());
                gear04.setAnimation(ra04);

                ra05.setDuration(5000);
                ra05.setRepeatCount(RotateAnimation.INFINITE);
                ra05.setInterpolator(new LinearInterpolator());
                gear05.setAnimation(ra05);

                ra06.setDuration(30000);
                ra06.setRepeatCount(RotateAnimation.INFINITE);
                ra06.setInterpolator(new LinearInterpolator());
                gear06.setAnimation(ra06);
            }

            // Dimmed mode hides the second hand, the base face and all seven gears. faceTop and
            // the hour and minute hands stay visible with their dimmed images.
            handSecond.setVisibility(mActive ? View.VISIBLE : View.INVISIBLE);
            face.setVisibility(mActive ? View.VISIBLE : View.INVISIBLE);
            gear00.setVisibility(mActive ? View.VISIBLE : View.INVISIBLE);
            gear01.setVisibility(mActive ? View.VISIBLE : View.INVISIBLE);
            gear02.setVisibility(mActive ? View.VISIBLE : View.INVISIBLE);
            gear03.setVisibility(mActive ? View.VISIBLE : View.INVISIBLE);
            gear04.setVisibility(mActive ? View.VISIBLE : View.INVISIBLE);
            gear05.setVisibility(mActive ? View.VISIBLE : View.INVISIBLE);
            gear06.setVisibility(mActive ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Reads the string resource as an asset path and builds a Typeface from that asset file.
     */
    private Typeface loadTypeface(int typefaceNameResId) {
        String typefaceName = this.getResources().getString(typefaceNameResId);
        return Typeface.createFromAsset(getContext().getAssets(), typefaceName);
    }
}
