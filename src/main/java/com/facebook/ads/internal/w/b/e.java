package com.facebook.ads.internal.w.b;

import android.os.Handler;
import android.support.annotation.VisibleForTesting;

public class e {
    public interface a {
        void a();

        void a(final int timeLeftInSeconds);
    }

    private final a b;
    private final Handler a;

    private int c;
    private boolean e_3;
    private boolean d = false;

    public e(final int timeInSeconds,
             final a listener) {
        this(timeInSeconds, listener, new Handler());
    }

    @VisibleForTesting
    e(final int timeInSeconds,
      final a listener,
      final Handler handler) {
        this.c = timeInSeconds;
        this.b = listener;
        this.a = handler;
    }

    public boolean a() {
        if (d() && !e_3) {
            b.a();
        }

        if (d() || c()) {
            return false;
        }

        d = true;
        b.a(c);
        a.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (c()) {
                    c--;
                    b.a(c);

                    if (c == 0 && !e_3) {
                        e_3 = true;
                        b.a();
                        d = false;
                    }
                    a.postDelayed(this, 1000);
                }
            }
        }, 1000);
        return true;
    }

    public boolean b() {
        if (!c()) {
            return false;
        }

        d = false;
        a.removeCallbacksAndMessages(null);
        return true;
    }

    public boolean c() {
        return d;
    }

    public boolean d() {
        return c <= 0;
    }

    public int e() {
        return c;
    }
}
