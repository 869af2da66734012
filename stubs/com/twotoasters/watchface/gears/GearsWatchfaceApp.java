/*
 * Stand-in for the gears watch-face library's application class, which no registry serves:
 * a plain Application.
 */
package com.twotoasters.watchface.gears;

import android.app.Application;

public class GearsWatchfaceApp extends Application {
}
