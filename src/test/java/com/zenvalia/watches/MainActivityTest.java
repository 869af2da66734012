/*
 * Drives MainActivity under Robolectric on a 360 by 640 mdpi phone screen. It covers the gallery
 * strip, the preview image, the face name and the shared button, as well as store purchases and
 * the send to the watch. The store stub and FragmentTab1's static set of bought faces both outlive
 * a test, so the After method resets them. Each test begins from a fresh activity built by start,
 * which also runs the main-looper work left pending.
 */
package com.zenvalia.watches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.vending.billing.StoreBilling;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class MainActivityTest {

    @After
    public void newStore() {
        StoreBilling.answerForTest(false);
        FragmentTab1.purchasedFaces.clear();
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // setupActivity runs create, start and resume. Idling then runs the work they posted, such
        // as the fragment commit, before any view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static int preview(MainActivity activity) {
        ImageView preview = activity.findViewById(R.id.watchfacePreviewImageView);
        // getCreatedFromResId gives the resource id the drawable was loaded from, so previews are
        // compared by id, not by pixels.
        return shadowOf(preview.getDrawable()).getCreatedFromResId();
    }

    static String label(MainActivity activity) {
        return ((Button) activity.findViewById(R.id.button)).getText().toString();
    }

    @Test
    public void galleryShowsTheTilesAndDesafioGold() {
        MainActivity activity = start();

        LinearLayout strip = (LinearLayout) ((HorizontalScrollView) activity.findViewById(R.id.hsv)).getChildAt(0);
        // The strip holds 17 tiles. The last one must have a laid-out width of 120, which at mdpi
        // is 120 dp, and a height above 0.
        assertEquals(17, strip.getChildCount());
        assertEquals(120, strip.getChildAt(16).getWidth());
        assertTrue(strip.getChildAt(16).getHeight() > 0);
        // With no purchase and no stored shape, Desafio Gold is the opening preview, and its
        // button offers to set it without a purchase.
        assertEquals(R.drawable.desafio_gold, preview(activity));
        TextView name = activity.findViewById(R.id.textView);
        assertEquals("Desafio Gold", name.getText().toString());
        assertNotNull(name.getTypeface());
        assertEquals("Set Watchface", label(activity));
    }

    @Test
    public void tapOnATileShowsItsPreviewNameAndButton() {
        MainActivity activity = start();

        // digital_green previews the digital2 art with a purchase label, so it is paid.
        // marrow_white previews marrow_gunmetal art and can be set at once.
        tap(activity, R.id.digital_green);
        assertEquals(R.drawable.digital2, preview(activity));
        assertEquals("Digital 2.0", ((TextView) activity.findViewById(R.id.textView)).getText().toString());
        assertEquals("Purchase this Watchface", label(activity));

        tap(activity, R.id.marrow_white);
        assertEquals(R.drawable.marrow_gunmetal, preview(activity));
        assertEquals("Set Watchface", label(activity));
    }

    @Test
    public void roundWatchGetsRoundPreviews() {
        // The shape is stored under watchShape in the file named by MainActivity.preferenceName,
        // and commit writes it before start reads it. The value round switches every preview to
        // the round gallery art.
        RuntimeEnvironment.getApplication().getSharedPreferences(MainActivity.preferenceName, Context.MODE_PRIVATE)
                .edit().putString("watchShape", "round").commit();
        MainActivity activity = start();
        assertEquals(R.drawable.desafio_gold_moto360_gallery, preview(activity));

        tap(activity, R.id.attrattivo);
        assertEquals(R.drawable.attrattivo_gold_moto360_gallery, preview(activity));
    }

    @Test
    public void setWatchfaceSendsTheFaceToTheWatch() throws InterruptedException {
        // The watch is set up before the phone, so it exists and is listening when the message is
        // delivered.
        ActivityController<WatchfaceActivity> watch = Robolectric.buildActivity(WatchfaceActivity.class).setup();
        MainActivity phone = start();

        tap(phone, R.id.roma_white);
        tap(phone, R.id.button);
        // The face goes off the main thread; the watch takes it on its own main thread.
        for (int i = 0; i < 500 && watch.get().findViewById(R.id.roma_white) == null; i++) {
            // Sleeping lets the sending thread run, and idling delivers what it posted. The loop
            // gives up after 500 rounds of 10 ms, about five seconds, and the assert below then
            // fails.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The view with the roma_white id must be the RomaWhiteWatchface that the phone sent.
        assertTrue(watch.get().findViewById(R.id.roma_white) instanceof RomaWhiteWatchface);
        // This watch was built outside start, so it is torn down here by hand.
        watch.pause().stop().destroy();
    }

    @Test
    public void purchaseIsAnsweredUnpaidAndTheFaceStaysUnbought() {
        MainActivity activity = start();

        tap(activity, R.id.digital_green);
        tap(activity, R.id.button);

        assertEquals("Purchase this Watchface", label(activity));
        // The purchase key is the tile's id name, digital_green. An unpaid answer adds it to
        // neither the app's set nor the store's.
        assertFalse(FragmentTab1.purchasedFaces.contains("digital_green"));
        assertTrue(StoreBilling.getOwnedProducts().isEmpty());
    }

    @Test
    public void paidPurchaseLetsTheFaceBeSetAndIsOwnedOnTheNextStart() {
        // From here on, the stub answers every purchase paid and records it as owned, until the
        // After method resets it.
        StoreBilling.answerForTest(true);
        MainActivity activity = start();

        tap(activity, R.id.quattro);
        assertEquals("Purchase this Watchface", label(activity));
        tap(activity, R.id.button);
        assertEquals("Set Watchface", label(activity));
        assertTrue(FragmentTab1.purchasedFaces.contains("quattro"));

        // Only the app's set is cleared, not the store's, so the next start must restore quattro
        // from StoreBilling.getOwnedProducts.
        FragmentTab1.purchasedFaces.clear();
        MainActivity next = start();
        assertTrue(FragmentTab1.purchasedFaces.contains("quattro"));
        tap(next, R.id.quattro);
        assertEquals("Set Watchface", label(next));
        // Owning quattro leaves plocka_upp still for sale.
        tap(next, R.id.plocka_upp);
        assertEquals("Purchase this Watchface", label(next));
    }

    static MotionEvent touch(int action, float x, long time) {
        // The arguments are down time 0, event time, action, x, y = 50 and meta state 0, so only x
        // and the time differ between events.
        return MotionEvent.obtain(0, time, action, x, 50, 0);
    }

    @Test
    public void stripSwallowsFlingsAndTellsTheVisibleTiles() {
        MainActivity activity = start();
        FragmentTab1 tab = (FragmentTab1) activity.getFragmentManager().findFragmentById(android.R.id.content);
        HorizontalScrollView strip = activity.findViewById(R.id.hsv);

        // Each tile is 120 px wide, so scrolling to 600 puts tile 5 at the left. At both positions
        // checked, the right value is the left value plus one.
        assertEquals(0, tab.getVisibleViews("left"));
        assertEquals(1, tab.getVisibleViews("right"));
        strip.scrollTo(5 * 120, 0);
        assertEquals(5, tab.getVisibleViews("left"));
        assertEquals(6, tab.getVisibleViews("right"));

        // The strip's own touch listener is fetched and fed events directly, without going through
        // the scroll view.
        View.OnTouchListener listener = shadowOf(strip).getOnTouchListener();
        long now = SystemClock.uptimeMillis();
        // A down is not consumed. An up that ends a 200 px move over 20 ms is consumed, so the
        // fling never reaches the strip.
        assertFalse(listener.onTouch(strip, touch(MotionEvent.ACTION_DOWN, 300, now)));
        listener.onTouch(strip, touch(MotionEvent.ACTION_MOVE, 200, now + 10));
        assertTrue(listener.onTouch(strip, touch(MotionEvent.ACTION_UP, 100, now + 20)));
    }
}
