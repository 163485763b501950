/*
 * Counts down whole seconds on a Handler and reports each remaining count to a listener, then
 * signals once when the count reaches zero. Starting, stopping and the posted tick runnable all
 * share timeLeftInSeconds, running and finishNotified. Stopping keeps the remaining count, so a
 * later start resumes from it.
 */
package com.facebook.ads.internal.w.b;

import android.os.Handler;
import android.support.annotation.VisibleForTesting;

public class e {
    /**
     * a() signals that the count has finished; a(int) receives the seconds left at start and after
     * each tick.
     */
    public interface a {
        void a();

        void a(final int timeLeftInSeconds);
    }

    private final a listener;
    private final Handler handler;

    private int timeLeftInSeconds;
    private boolean finishNotified;
    private boolean running = false;

    public e(final int timeInSeconds,
             final a listener) {
        // The no-argument Handler binds to the Looper of the thread that builds this object, so
        // ticks run on that thread.
        this(timeInSeconds, listener, new Handler());
    }

    @VisibleForTesting
    e(final int timeInSeconds,
      final a listener,
      final Handler handler) {
        this.timeLeftInSeconds = timeInSeconds;
        this.listener = listener;
        this.handler = handler;
    }

    /**
     * Returns true only when a countdown begins. Example: starting from 3 reports 3 at once, then
     * 2, 1 and 0 one second apart, followed by the finish call.
     */
    public boolean a() {
        if (d() && !finishNotified) {
            listener.a();
        }

        if (d() || c()) {
            return false;
        }

        running = true;
        listener.a(timeLeftInSeconds);
        // The tick reposts itself each second while running; after finishing it posts once more,
        // and that run sees running false and stops.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (c()) {
                    timeLeftInSeconds--;
                    listener.a(timeLeftInSeconds);

                    if (timeLeftInSeconds == 0 && !finishNotified) {
                        finishNotified = true;
                        listener.a();
                        running = false;
                    }
                    handler.postDelayed(this, 1000);
                }
            }
        }, 1000);
        return true;
    }

    public boolean b() {
        if (!c()) {
            return false;
        }

        running = false;
        // Removes every pending tick; timeLeftInSeconds is kept.
        handler.removeCallbacksAndMessages(null);
        return true;
    }

    public boolean c() {
        return running;
    }

    public boolean d() {
        return timeLeftInSeconds <= 0;
    }

    public int e() {
        return timeLeftInSeconds;
    }
}
