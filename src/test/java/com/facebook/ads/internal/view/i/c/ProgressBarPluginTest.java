/*
 * Checks under Robolectric that plugin o's progress bar follows a VideoPlayer through its event
 * bus. A time update sets the bar to the player's position, and the bar keeps advancing as the
 * main looper's clock moves on. A pause event freezes the bar and a reset event sets it to zero.
 * After the plugin is detached, updates no longer reach the bar.
 */
package com.facebook.ads.internal.view.i.c;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ProgressBar;

import com.facebook.ads.internal.view.i.VideoPlayer;
import com.facebook.ads.internal.view.i.b.c;
import com.facebook.ads.internal.view.i.b.i;
import com.facebook.ads.internal.view.i.b.k;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProgressBarPluginTest {
    private final VideoPlayer player = new VideoPlayer(10000);

    /**
     * The position is set before the event is posted, because each assertion expects the bar to
     * take the position set here.
     */
    private void at(int positionInMillis, Object event) {
        player.setCurrentPositionInMillis(positionInMillis);
        player.getEventBus().c(event);
    }

    private static void play(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void barFollowsThePlayersEvents() {
        o plugin = new o(RuntimeEnvironment.getApplication());
        ProgressBar bar = (ProgressBar) plugin.getChildAt(0);
        plugin.a(player);

        at(2000, new com.facebook.ads.internal.view.i.b.o());
        assertEquals(2000, bar.getProgress());
        play(250);
        assertEquals(2250, bar.getProgress());

        at(5000, new k());
        assertEquals(5000, bar.getProgress());
        play(100);
        // The value after 100 ms is not asserted; the test only checks that the pause at 5100
        // keeps it from moving.
        int paused = bar.getProgress();
        at(5100, new i());
        play(250);
        assertEquals(paused, bar.getProgress());

        at(5100, new c());
        assertEquals(0, bar.getProgress());
        // After the reset, a play event at the full 10000 ms duration still leaves the bar at zero
        // once 250 ms pass.
        at(10000, new k());
        play(250);
        assertEquals(0, bar.getProgress());

        // Once b detaches the plugin, a time update to 3000 ms must leave the bar at zero.
        plugin.b(player);
        at(3000, new com.facebook.ads.internal.view.i.b.o());
        play(250);
        assertEquals(0, bar.getProgress());
    }
}
