/*
 * Stand-in for the gears watch-face library's clock, which no registry serves. While its face is
 * attached it hands the face the time at once, at every second, and when the time, the date or
 * the time zone changes.
 */
package com.twotoasters.watchface.gears.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Calendar;

public class Watch {

    private final IWatchface mWatchface;

    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            mWatchface.onTimeChanged(Calendar.getInstance());
            mWatchface.getHandler().postDelayed(this, 1000 - System.currentTimeMillis() % 1000);
        }
    };

    private final BroadcastReceiver mTimeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mWatchface.onTimeChanged(Calendar.getInstance());
        }
    };

    public Watch(IWatchface watchface) {
        mWatchface = watchface;
    }

    public void onAttachedToWindow() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        mWatchface.getContext().registerReceiver(mTimeReceiver, filter);
        mTicker.run();
    }

    public void onDetachedFromWindow() {
        mWatchface.getContext().unregisterReceiver(mTimeReceiver);
        mWatchface.getHandler().removeCallbacks(mTicker);
    }
}
