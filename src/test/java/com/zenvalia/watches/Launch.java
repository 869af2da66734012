/*
 * Renders each activity with Robolectric's native graphics and saves its decor view as a PNG. The
 * watch test builds its screen qualifiers from a WxH system property.
 */
package com.zenvalia.watches;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start: Robolectric plays the devices. MainActivity starts on a phone screen and
 * WatchfaceActivity on a watch screen, the clock ticks, and a screenshot of each goes to
 * target/phone.png and target/watch.png. -Dwatch.screen picks the watch: 320x320 (the default),
 * 280x280, or 320x290 (round).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void phone() throws IOException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Runs everything posted to the main looper so far, so the shot shows the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(activity, "target/phone.png");
    }

    @Test
    public void watch() throws IOException {
        // 320x290 splits into 320 and 290. Unequal sides add -round, giving
        // w320dp-h290dp-round-mdpi, while 280x280 gives w280dp-h280dp-mdpi. A value with no x has
        // no size[1] and fails here.
        String[] size = System.getProperty("watch.screen", "320x320").split("x");
        RuntimeEnvironment.setQualifiers("w" + size[0] + "dp-h" + size[1] + "dp"
                + (size[0].equals(size[1]) ? "" : "-round") + "-mdpi");
        WatchfaceActivity activity = Robolectric.setupActivity(WatchfaceActivity.class);
        // Moves the paused main looper two seconds ahead, running every task that falls due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        screenshot(activity, "target/watch.png");
    }

    private static void screenshot(Activity activity, String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out size of the decor view. A width or height of 0 makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + path);
    }
}
