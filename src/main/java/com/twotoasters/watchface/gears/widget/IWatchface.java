/*
 * Declares what a watch face view offers its host: context, resources and handler access, ambient
 * and time-change callbacks, and window attach and detach hooks.
 */
package com.twotoasters.watchface.gears.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;

import java.util.Calendar;

public interface IWatchface {

    Context getContext();

    Resources getResources();

    void onActiveStateChanged(boolean anAmbientOn);

    boolean handleSecondsInDimMode();

    void onTimeChanged(Calendar anOldTime);

    Handler getHandler();

    void onAttachedToWindow();

    void onDetachedFromWindow();
}
