/*
 * Draws an analog watch face with hour, minute and second hands plus a two-digit day-of-month
 * readout built from one drawable per digit. The constructors create a Watch bound to this view,
 * onFinishInflate binds the face image and sets mInflated, and the window attach and detach calls
 * are passed on to the Watch. onTimeChanged turns the hands and caches the day digits.
 * onActiveStateChanged records the mode and calls setImageResources, which swaps active or dimmed
 * artwork and adds or removes the digit and hand views. Margins and artwork are chosen by matching
 * WatchfaceActivity's static screen size against 320x320, 280x280, and 320 wide by 290 high.
 */
package com.zenvalia.watches;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.twotoasters.watchface.gears.widget.IWatchface;
import com.twotoasters.watchface.gears.widget.Watch;

import hugo.weaving.DebugLog;

import java.util.Calendar;

public class PlockaUpWatchface extends FrameLayout implements IWatchface {

    /**
     * Bound in onFinishInflate and null until then, which is why setImageResources does nothing
     * until mInflated is set.
     */
    @InjectView(R.id.face)
    ImageView face;


    /**
     * Created in init by every constructor and given this view; it receives the window attach and
     * detach calls.
     */
    private Watch mWatch;
    /**
     * True in active mode; it chooses between full and dimmed artwork and decides whether the
     * digits and second hand show.
     */
    protected boolean mActive;

    /**
     * Margins are filled in by setImageResources from the screen size; for an unmatched size they
     * stay at zero.
     */
    FrameLayout.LayoutParams paramsFirst = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT);

    FrameLayout.LayoutParams paramsSecond = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT);

    /**
     * One object is shared by all three hands, so they sit at the same margins and overlap; only
     * the 320x290 screen sets non-zero margins.
     */
    FrameLayout.LayoutParams handsParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT);


    protected boolean mInflated;

    /**
     * Field initializers run after the FrameLayout constructor has returned, so getContext()
     * already returns the context here.
     */
    ImageView firstDigit  = new ImageView(super.getContext());
    ImageView secondDigit = new ImageView(super.getContext());

    ImageView handHour = new ImageView(getContext());
    ImageView handMinute = new ImageView(getContext());
    ImageView handSecond = new ImageView(getContext());

    /**
     * Makes the hands get added only once, so a later switch back to active mode does not add them
     * a second time.
     */
    private boolean isInitiated = false;

    /**
     * -1 means no time has been received yet, and setImageResources then shows the blank digit
     * drawable instead.
     */
    private int cachedFirstDigit = -1;
    private int cachedSecondDigit = -1;

    public PlockaUpWatchface(Context context) {
        super(context);
        init(context, null, 0);
    }

    public PlockaUpWatchface(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PlockaUpWatchface(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    @DebugLog
    private void init(Context context, AttributeSet attrs, int defStyle) {
        mWatch = new Watch(this);
    }

    @DebugLog
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Injects from the root view rather than from this view, so R.id.face is looked up across
        // the whole hierarchy.
        ButterKnife.inject(this, getRootView());
        mInflated = true;
    }

    @DebugLog
    @Override
    public void onAttachedToWindow(){
        super.onAttachedToWindow();
        mWatch.onAttachedToWindow();
    }

    @DebugLog
    @Override
    public void onDetachedFromWindow(){
        super.onDetachedFromWindow();
        mWatch.onDetachedFromWindow();
    }

    private void rotateHands(int hour, int minute, int second) {
        // Example at 3:31:15: the hour is 90 + 15.5 = 105.5, which truncates to 105 degrees; the
        // minute is 186 and the second 90. The half degree per minute lets the hour hand move
        // between hour marks.
        int rotHr = (int) (hour * 30 + 0.5f * minute);    // 30 == 360 deg / 12 hrs
        int rotMin = minute * 6;                        // 6 == 360 deg / 60 min
        int rotSec = second * 6;                        // 6 == 360 deg / 60 sec

        handHour.setRotation(rotHr);
        handMinute.setRotation(rotMin);
        handSecond.setRotation(rotSec);
    }

    @Override
    public void onTimeChanged(Calendar time) {
        // Hours fold into 0..11, so 13:00 and 1:00 both give 30 degrees.
        int hr = time.get(Calendar.HOUR_OF_DAY) % 12;
        int min = time.get(Calendar.MINUTE);
        int sec = time.get(Calendar.SECOND);
        int day = time.get(Calendar.DAY_OF_MONTH);

        // Splits the day into tens and units: 27 gives 2 and 7, and day 5 gives 0 and 5, so the
        // tens digit shows even for single-digit days.
        int decimalDay = day / 10;
        int unitsDay = day % 10;

        // Day-of-month digits are drawables named "plockaupp0" .. "plockaupp9"
        String decimalString = "plockaupp" + Integer.toString(decimalDay);
        // Cached so setImageResources can rebuild the same digit images after a mode change.
        cachedFirstDigit = decimalDay;

        String unitsString = "plockaupp" + Integer.toString(unitsDay);
        cachedSecondDigit = unitsDay;

        // Resolves the drawable by name at run time, under the package name of this class.
        firstDigit.setImageResource(getResources().getIdentifier(decimalString, "drawable", PlockaUpWatchface.class.getPackage().getName()));
        secondDigit.setImageResource(getResources().getIdentifier(unitsString, "drawable", PlockaUpWatchface.class.getPackage().getName()));

        rotateHands(hr, min, sec);
        invalidate();
    }

    @DebugLog
    @Override
    public void onActiveStateChanged(boolean active) {
        // The mode is stored before the refresh because setImageResources reads mActive for every
        // choice.
        mActive = active;
        setImageResources();
    }

    @Override
    public boolean handleSecondsInDimMode() {
        // Returning false means this face does not ask to handle seconds while dimmed.
        return false;
    }

    private Typeface loadTypeface(int typefaceNameResId)
    {
        String typefaceName = getResources().getString(typefaceNameResId);
        return Typeface.createFromAsset(getContext().getAssets(), typefaceName);
    }

    public void setImageResources() {
        if(mInflated){

            // Before the first onTimeChanged there is no day yet, so a blank digit is shown.
            if (cachedFirstDigit == -1) {
                firstDigit.setImageResource(R.drawable.plockaupp_blank);
            }
            else
            {
                String decimalString = "plockaupp" + Integer.toString(cachedFirstDigit);
                firstDigit.setImageResource(getResources().getIdentifier(decimalString, "drawable", PlockaUpWatchface.class.getPackage().getName()));
            }

            // The id is set before the lookup below so that findViewById can tell whether this
            // view is already a child.
            firstDigit.setId(R.id.plockaupp_firstdigit);

            // Both digits share a top margin and differ only in left margin: 29 and 37, or 23 and
            // 31 on 280x280. This puts the units digit just right of the tens digit.
            if ((WatchfaceActivity.screenHeight == 320 && WatchfaceActivity.screenWidth == 320) || (WatchfaceActivity.screenHeight == 290 && WatchfaceActivity.screenWidth == 320))
            {
                paramsFirst.topMargin = 149;
                paramsFirst.leftMargin = 29;
            }
            else if ((WatchfaceActivity.screenHeight == 280 && WatchfaceActivity.screenWidth == 280))
            {
                paramsFirst.topMargin = 129;
                paramsFirst.leftMargin = 23;
            }
            // Digits are removed in dimmed mode. In active mode they are added only if absent,
            // since a view can have just one parent.
            if (!mActive) {
                removeView(firstDigit);
            }
            else if (findViewById(R.id.plockaupp_firstdigit) == null){
                addView(firstDigit, paramsFirst);
            }

            if (cachedSecondDigit == -1)
            {
                secondDigit.setImageResource(R.drawable.plockaupp_blank);
            }
            else
            {
                String unitsString = "plockaupp" + Integer.toString(cachedSecondDigit);
                secondDigit.setImageResource(getResources().getIdentifier(unitsString, "drawable", PlockaUpWatchface.class.getPackage().getName()));
            }

            secondDigit.setId(R.id.plockaupp_secondigit);

            if ((WatchfaceActivity.screenHeight == 320 && WatchfaceActivity.screenWidth == 320) || (WatchfaceActivity.screenHeight == 290 && WatchfaceActivity.screenWidth == 320))
            {
                paramsSecond.topMargin = 149;
                paramsSecond.leftMargin = 37;
            }
            else if ((WatchfaceActivity.screenHeight == 280 && WatchfaceActivity.screenWidth == 280))
            {
                paramsSecond.topMargin = 129;
                paramsSecond.leftMargin = 31;
            }
            if (!mActive) {
                removeView(secondDigit);
            }
            else if (findViewById(R.id.plockaupp_secondigit) == null){
                addView(secondDigit, paramsSecond);
            }

            // 320x320 and 280x280 share one set of artwork, while 320x290 has its own; any other
            // size keeps whatever images were set before.
            if ((WatchfaceActivity.screenHeight == 320 && WatchfaceActivity.screenWidth == 320) || (WatchfaceActivity.screenHeight == 280  && WatchfaceActivity.screenWidth == 280)) {
                face.setImageResource(mActive ? R.drawable.plockauppface : R.drawable.plocka_upp_face_dimmed);

                handHour.setImageResource(mActive ? R.drawable.plockaupphourhand : R.drawable.plocka_upp_dimmed_hour_hand);
                handMinute.setImageResource(mActive ? R.drawable.plockauppminutehand : R.drawable.plocka_upp_dimmed_minute_hand);
                handSecond.setImageResource(R.drawable.plockauppsecondhand);
                // The second hand keeps one image in both modes and is only hidden while dimmed.
                handSecond.setVisibility(mActive ? View.VISIBLE : View.INVISIBLE);
            }
            else if (WatchfaceActivity.screenHeight == 290 && WatchfaceActivity.screenWidth == 320)
            {

                face.setImageResource(mActive ? R.drawable.plocka_upp_face_moto360 : R.drawable.plocka_upp_face_dimmed_moto360);

                handHour.setImageResource(mActive ? R.drawable.plocka_upp_hour_hand_moto360 : R.drawable.plocka_upp_dimmed_hour_hand_moto360);
                handMinute.setImageResource(mActive ? R.drawable.plocka_upp_minute_hand_moto360 : R.drawable.plocka_upp_dimmed_minute_hand_moto360);
                handSecond.setImageResource(R.drawable.plocka_upp_second_hand_moto360);
                handSecond.setVisibility(mActive ? View.VISIBLE : View.INVISIBLE);
            }

            // Hands are added once, on the first refresh in active mode, and are never removed
            // afterwards; later mode changes only swap their images.
            if (mActive && !isInitiated) {

                if (WatchfaceActivity.screenHeight == 290 && WatchfaceActivity.screenWidth == 320){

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
        }
    }

}
