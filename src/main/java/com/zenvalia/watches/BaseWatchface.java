/*
 * Base of the analog faces: every constructor creates one Watch helper for this view, and window
 * attach and detach are passed on to it. The IWatchface callbacks turn the three hand views and
 * reload the art. onFinishInflate binds the image fields and only then sets mInflated, so turning
 * the hands needs inflation to have finished. Subclasses supply every drawable in
 * setImageResources, which runs on each active-state change.
 */
package com.zenvalia.watches;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.twotoasters.watchface.gears.widget.IWatchface;
import com.twotoasters.watchface.gears.widget.Watch;

import hugo.weaving.DebugLog;

import java.util.Calendar;

/**
 * An analog face: the face image and the hour, minute and second hands, bound from the layout.
 * Subclasses choose the drawables in setImageResources.
 */
public abstract class BaseWatchface extends FrameLayout implements IWatchface {

    @InjectView(R.id.face)
    ImageView face;

    @InjectView(R.id.hand_hour)
    ImageView handHour;

    @InjectView(R.id.hand_minute)
    ImageView handMinute;

    @InjectView(R.id.hand_second)
    ImageView handSecond;

    /**
     * One per view, created by init from whichever constructor ran, and never replaced afterwards.
     */
    private Watch mWatch;

    /**
     * Stays false until onFinishInflate has bound the image views.
     */
    protected boolean mInflated;
    /**
     * Last value passed to onActiveStateChanged; false until the first call.
     */
    protected boolean mActive;

    public BaseWatchface(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BaseWatchface(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BaseWatchface(Context context, AttributeSet attrs, int defStyle) {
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
        // Views are looked up under getRootView(), not only under this view. A missing id throws
        // here, so mInflated is never set for an incomplete face.
        ButterKnife.inject(this, getRootView());
        mInflated = true;
    }

    @DebugLog
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mWatch.onAttachedToWindow();
    }

    @DebugLog
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mWatch.onDetachedFromWindow();
    }

    private void rotateHands(int hour, int minute, int second) {
        // The hour hand also moves half a degree a minute: 3:30 gives 3*30 + 15 = 105. The int
        // cast drops the half degree of odd minutes, so 3:31 also gives 105.
        int rotHr = (int) (hour * 30 + 0.5f * minute);    // 30 == 360 deg / 12 hrs
        // The minute and second hands step in whole 6-degree units, with nothing in between.
        int rotMin = minute * 6;                        // 6 == 360 deg / 60 min
        int rotSec = second * 6;                        // 6 == 360 deg / 60 sec

        handHour.setRotation(rotHr);
        handMinute.setRotation(rotMin);
        handSecond.setRotation(rotSec);
    }

    @Override
    public void onTimeChanged(Calendar time) {
        // % 12 folds the day onto one turn of the dial: 15 becomes 3, and both 0 and 12 give 0.
        int hr = time.get(Calendar.HOUR_OF_DAY) % 12;
        int min = time.get(Calendar.MINUTE);
        int sec = time.get(Calendar.SECOND);

        rotateHands(hr, min, sec);
        invalidate();
    }

    @DebugLog
    @Override
    public void onActiveStateChanged(boolean active) {
        mActive = active;
        // Each change reloads all drawables through the subclass.
        setImageResources();
    }

    @Override
    public boolean handleSecondsInDimMode() {
        return false;
    }

    /**
     * Sets the face and hand drawables for the screen size and for mActive.
     */
    public abstract void setImageResources();
}
