/*
 * Drives WatchfaceActivity under Robolectric on watch screens. It checks the first face shown and
 * its hands, dimming on pause, face swaps through messages on the change path, the art chosen for
 * each screen size and shape, and the date sub-dials. A face is found by the view id named after
 * its key, and art is checked by each drawable's resource entry name. Every activity started
 * through startWatch is kept and torn down after the test. The lastFace default preference carries
 * the face from one start to the next.
 */
package com.zenvalia.watches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.twotoasters.watchface.gears.widget.IWatchface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h320dp-mdpi")
public class WatchfaceActivityTest {

    /**
     * The face keys the watch accepts. Each is also the name of its face view's id, which face()
     * relies on.
     */
    static final String[] FACES = {"alphablack", "alphawhite", "desafio_black", "desafio_bluegreen",
            "desafio_gold", "desafio_purple", "digitalex_black", "digitalex_white", "marrow_black",
            "marrow_white", "roma_black", "roma_white", "digital_green", "digital_redblue", "quattro",
            "plockaupp", "attrattivo"};

    /**
     * Holds every controller startWatch built, so stopWatches can pause, stop and destroy them all
     * and leave none running into the next test.
     */
    private final List<ActivityController<WatchfaceActivity>> started = new ArrayList<>();

    /** Starts the watch face as the watch's home does, with the message link connected. */
    ActivityController<WatchfaceActivity> startWatch() {
        ActivityController<WatchfaceActivity> controller = Robolectric.buildActivity(WatchfaceActivity.class).setup();
        started.add(controller);
        // Idling runs what setup posted, such as the in-process client's onConnected callback.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    WatchfaceActivity start() {
        return startWatch().get();
    }

    @After
    public void stopWatches() {
        for (ActivityController<WatchfaceActivity> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static String art(ImageView view) {
        // getResourceEntryName turns the drawable's source id into its name, such as
        // desafio_face_gold, so asserts compare names.
        return view.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    static <T extends View> T face(WatchfaceActivity activity, String key) {
        // getIdentifier resolves the key to an id at run time; a key with no such id gives 0.
        return activity.findViewById(activity.getResources().getIdentifier(key, "id", activity.getPackageName()));
    }

    static void send(String path, String payload) {
        // The in-process MessageApi ignores the client and node and posts the delivery; idling
        // runs it before this returns.
        Wearable.MessageApi.sendMessage(null, "peer", path, payload.getBytes());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int hourAngle(Calendar time) {
        // Same rounding as the face: 30 degrees per hour plus half a degree per minute, with odd
        // minutes rounded down by integer division. 14:45 gives 2*30 + 22 = 82.
        return time.get(Calendar.HOUR_OF_DAY) % 12 * 30 + time.get(Calendar.MINUTE) / 2;
    }

    @Test
    public void startShowsDesafioGoldWithHandsAtTheTime() {
        // Reading the clock before and after start lets the asserts accept either minute if the
        // start crosses a minute boundary.
        Calendar before = Calendar.getInstance();
        DesafioGoldWatchface face = face(start(), "desafio_gold");
        Calendar after = Calendar.getInstance();

        assertEquals("desafio_face_gold", art(face.face));
        assertEquals("desafio_second_hand_white", art(face.handSecond));
        float minute = face.handMinute.getRotation();
        assertTrue(minute == before.get(Calendar.MINUTE) * 6 || minute == after.get(Calendar.MINUTE) * 6);
        float hour = face.handHour.getRotation();
        assertTrue(hour == hourAngle(before) || hour == hourAngle(after));

        // The hands follow the clock: each second the watch turns them to the time again.
        face.handMinute.setRotation(-1);
        // No time gives a hand angle of -1, so a value of 0 or more proves the face turned the
        // hand again within one second of fake clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(face.handMinute.getRotation() >= 0);
    }

    @Test
    public void pauseDimsTheFaceAndResumeWakesIt() {
        ActivityController<WatchfaceActivity> controller = startWatch();
        DesafioGoldWatchface face = face(controller.get(), "desafio_gold");

        // Pausing puts the face in its inactive state: dimmed art for the face and the two hands,
        // and a hidden second hand.
        controller.pause();
        assertEquals("desafio_face_dimmed", art(face.face));
        assertEquals("desafio_hour_hand_dimmed", art(face.handHour));
        assertEquals("desafio_minute_hand_dimmed", art(face.handMinute));
        assertEquals(View.INVISIBLE, face.handSecond.getVisibility());

        controller.resume();
        assertEquals("desafio_face_gold", art(face.face));
        assertEquals("desafio_hour_hand_white", art(face.handHour));
        assertEquals(View.VISIBLE, face.handSecond.getVisibility());
    }

    @Test
    public void messageSwapsTheFaceAndTheNextStartShowsIt() {
        WatchfaceActivity activity = start();
        send(DataLayerListenerService.CHANGE_WATCH_FACE, "quattro");

        QuattroWatchface face = face(activity, "quattro");
        assertNotNull(face);
        assertNull(face(activity, "desafio_gold"));
        assertEquals("quattro_face_black", art(face.face));
        assertEquals("quattro", prefs().getString("lastFace", null));

        // A second activity, started after the message, opens on quattro because it reads
        // lastFace.
        assertTrue(face(start(), "quattro") instanceof QuattroWatchface);
    }

    @Test
    public void emptyOrUnknownPayloadOrAnotherPathChangesNothing() {
        WatchfaceActivity activity = start();
        View face = face(activity, "desafio_gold");

        // None of these sends changes anything: the same desafio_gold view stays, and lastFace is
        // never written. An empty key, an unknown key and another path are all ignored alike.
        send(DataLayerListenerService.CHANGE_WATCH_FACE, "");
        send(DataLayerListenerService.CHANGE_WATCH_FACE, "no_such_face");
        send("/another_path", "quattro");

        assertSame(face, face(activity, "desafio_gold"));
        assertFalse(prefs().contains("lastFace"));
    }

    @Test
    public void everyFaceShowsItsArtOnEachScreen() {
        String[] screens = {"w320dp-h320dp-mdpi", "w280dp-h280dp-mdpi", "w320dp-h290dp-round-mdpi"};
        for (String screen : screens) {
            // The new qualifiers apply to activities started after this call, so each pass starts
            // fresh watches.
            RuntimeEnvironment.setQualifiers(screen);
            boolean round = screen.contains("round");
            for (String key : FACES) {
                // lastFace makes the next start open on this key, so all 17 faces are checked on
                // all three screens, 51 starts in all.
                prefs().edit().putString("lastFace", key).commit();
                View face = face(start(), key);
                ImageView art = face.findViewById(R.id.face);
                String name = art(art);
                // Only the 320 wide by 290 high screen takes the round art.
                assertEquals(key + " on " + screen + ": " + name, round, name.contains("round") || name.contains("moto360"));
                // Only analog faces have hand fields. The other faces are checked for their face
                // art alone.
                if (face instanceof BaseWatchface) {
                    BaseWatchface analog = (BaseWatchface) face;
                    assertNotNull(analog.handHour.getDrawable());
                    assertNotNull(analog.handMinute.getDrawable());
                    assertEquals(View.VISIBLE, analog.handSecond.getVisibility());
                }
            }
        }
    }

    static Calendar date(int year, int month, int day, int hour) {
        Calendar time = Calendar.getInstance();
        // clear() drops every field of the current time, milliseconds included, so only the given
        // date and hour remain, with minutes and seconds at 0.
        time.clear();
        time.set(year, month, day, hour, 0, 0);
        return time;
    }

    @Test
    public void subDialsPointAtTheDate() {
        // Tuesday 15 December 2026, 18:00, in week 51.
        Calendar time = date(2026, Calendar.DECEMBER, 15, 18);

        prefs().edit().putString("lastFace", "quattro").commit();
        QuattroWatchface quattro = face(start(), "quattro");
        quattro.onTimeChanged(time);
        // The expected values read as follows at 18:00. The hour hand is at 18 % 12 * 30 = 180 and
        // the 24-hour hand at 18 * 15 = 270. Week 51, at 6.92 degrees a week, gives about 352.9.
        // December gives 0, while January on digital_green gives 30.
        assertEquals(180, quattro.handHour.getRotation(), 0f);
        assertEquals(0, quattro.monthOfYearHand.getRotation(), 0f);
        // Tuesday is expected at 102 = 2 * 51. Saturday, 31 January, is expected at 6 * 51 = 306,
        // so each weekday adds 51 degrees.
        assertEquals(102, quattro.dayOfWeekHand.getRotation(), 0f);
        assertEquals(270, quattro.militaryTimeHand.getRotation(), 0f);
        assertEquals(51 * 6.92f, quattro.weekOfYearHand.getRotation(), 0.01f);
        // These pin the points the sub-dial hands turn about: 240 px for quattro and 243 px for
        // digital_green.
        assertEquals(240f, quattro.dayOfWeekHand.getPivotX(), 0f);

        prefs().edit().putString("lastFace", "digital_green").commit();
        DigitalGreenWatchface digital = face(start(), "digital_green");
        digital.onTimeChanged(date(2026, Calendar.JANUARY, 31, 6));
        assertEquals(30, digital.monthOfYearHand.getRotation(), 0f);
        assertEquals(90, digital.militaryTimeHand.getRotation(), 0f);
        // The 31st is expected at 30 steps of 11.61 degrees, about 348.3.
        assertEquals(30 * 11.61f, digital.dayOfMonthHand.getRotation(), 0.01f);
        assertEquals(6 * 51, digital.dayOfWeekHand.getRotation(), 0f);
        assertEquals(243f, digital.dayOfMonthHand.getPivotX(), 0f);
    }

    @Test
    public void dateFacesShowTheDayDigitsWhileActive() {
        String[] keys = {"plockaupp", "attrattivo"};
        int[][] digits = {{R.id.plockaupp_firstdigit, R.id.plockaupp_secondigit},
                {R.id.attrattivo_firstdigit, R.id.attrattivo_seconddigit}};
        for (int i = 0; i < keys.length; i++) {
            prefs().edit().putString("lastFace", keys[i]).commit();
            ActivityController<WatchfaceActivity> controller = startWatch();
            View face = face(controller.get(), keys[i]);
            ((IWatchface) face).onTimeChanged(date(2026, Calendar.MARCH, 7, 10));
            assertEquals(keys[i] + "0", art((ImageView) face.findViewById(digits[i][0])));
            assertEquals(keys[i] + "7", art((ImageView) face.findViewById(digits[i][1])));

            controller.pause();
            // While paused, the digit views are gone from the face, not just hidden, so
            // findViewById gives null. Resume brings them back.
            assertNull(face.findViewById(digits[i][0]));
            assertNull(face.findViewById(digits[i][1]));
            controller.resume();
            assertEquals(keys[i] + "0", art((ImageView) face.findViewById(digits[i][0])));
        }

        // started.get(1) is the attrattivo watch, the second one the loop above started.
        AttrattivoWatchface attrattivo = face(started.get(1).get(), "attrattivo");
        // While active, a gear animation runs. Pausing hides the gears and the face, and faceTop
        // shows the dimmed art.
        assertNotNull(attrattivo.gear00.getAnimation());
        started.get(1).pause();
        assertEquals(View.INVISIBLE, attrattivo.gear06.getVisibility());
        assertEquals(View.INVISIBLE, attrattivo.face.getVisibility());
        assertEquals("attrattivo_face_dimmed", art(attrattivo.faceTop));
    }

    @Test
    public void listenerServiceLeavesEventsAlone() {
        DataLayerListenerService service = Robolectric.setupService(DataLayerListenerService.class);
        // Calling the service directly, with the change path and a valid key, stores no lastFace.
        service.onMessageReceived(new MessageEvent(DataLayerListenerService.CHANGE_WATCH_FACE, "quattro".getBytes()));
        service.onDataChanged(new DataEventBuffer());
        assertFalse(prefs().contains("lastFace"));
    }
}
