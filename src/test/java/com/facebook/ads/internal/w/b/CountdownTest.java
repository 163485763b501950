/*
 * Drives countdown timer e on Robolectric's paused main looper and records each listener callback
 * in told: a(int) adds the seconds left and a() adds "finished". The assertions trace starting,
 * pausing, resuming and finishing second by second.
 */
package com.facebook.ads.internal.w.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CountdownTest {
    private final List<String> told = new ArrayList<>();
    private final e.a listener = new e.a() {
        public void a() { told.add("finished"); }
        public void a(int timeLeftInSeconds) { told.add("" + timeLeftInSeconds); }
    };

    private static void elapse(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void countsDownPausesResumesAndFinishesOnce() {
        e timer = new e(3, listener);
        assertTrue(timer.a());
        elapse(1);
        assertTrue(timer.b());
        assertFalse(timer.c());
        elapse(3);
        // Started at 3, the timer reports 3 at once and 2 after one second; once b pauses it,
        // three more seconds add nothing.
        assertEquals("[3, 2]", told.toString());

        assertTrue(timer.a());
        assertTrue(timer.c());
        elapse(2);
        // Resuming reports 2 again, then two seconds give 1 and 0, and reaching 0 adds "finished"
        // exactly once.
        assertEquals("[3, 2, 2, 1, 0, finished]", told.toString());
        assertTrue(timer.d());
        assertEquals(0, timer.e());
        // Once the count has finished, both a() and b() return false.
        assertFalse(timer.a());
        assertFalse(timer.b());
    }

    @Test
    public void pauseAndResumeBeforeATickKeepsOneTickASecond() {
        e timer = new e(3, listener);
        timer.a();
        timer.b();
        timer.a();
        elapse(1);
        // Pausing and resuming before the first second passes reports 3 again, but one second
        // later 2 still arrives, so the next tick is not delayed.
        assertEquals("[3, 3, 2]", told.toString());
    }
}
