/*
 * Application class that plants Timber's debug tree after base setup, so Timber logs reach logcat.
 */
package com.zenvalia.watches;

import com.twotoasters.watchface.gears.GearsWatchfaceApp;

import timber.log.Timber;

public class WatchfaceApp extends GearsWatchfaceApp{

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
    }
}
