/*
 * Stand-in for the gears watch-face library's activity, which no registry serves. It shows the
 * subclass's layout and tells its face whether it is active (resumed) or dim (paused).
 */
package com.twotoasters.watchface.gears.activity;

import android.app.Activity;
import android.os.Bundle;

import com.twotoasters.watchface.gears.widget.IWatchface;

public abstract class GearsWatchfaceActivity extends Activity {

    protected IWatchface watchface;

    protected abstract int getLayoutResId();

    protected abstract IWatchface getWatchface();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        watchface = getWatchface();
    }

    @Override
    protected void onResume() {
        super.onResume();
        watchface.onActiveStateChanged(true);
    }

    // The watch pauses its face when it dims.
    @Override
    protected void onPause() {
        super.onPause();
        watchface.onActiveStateChanged(false);
    }
}
