package com.facebook.ads.internal.view.i.c;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.view.i.a_2;
import com.facebook.ads.internal.view.i.b.p;
import com.facebook.ads.internal.timer.x;

import java.util.concurrent.atomic.AtomicInteger;

public class o extends RelativeLayout implements com.facebook.ads.internal.view.i.a.b {

    private static final int a = (int)(x.b * 6);

    private ProgressBar d;
    @Nullable
    private a_2 e;
    private ObjectAnimator b;
    private AtomicInteger c = new AtomicInteger(-1);

    public o(Context context) {
        this(context, a, 0xFF4080FF);
    }

    public o(Context context, int barHeight, int progressBarColor) {
        super(context);

        d = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        LayoutParams progressBarLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight);
        d.setLayoutParams(progressBarLayoutParams);
        setProgressBarColor(progressBarColor);
        d.setMax(10000);

        addView(d);
    }

    private void b() {
        if (b != null) {
            b.cancel();
            b.setTarget(null);
            b = null;
            d.clearAnimation();
        }
    }

    public void a() {
        b();
        d = null;
        e = null;
    }

    @Override
    public void a(a_2 player) {
        this.e = player;
        player.getEventBus().a(g, h, f, i);
    }

    @Override
    public void b(a_2 player) {
        player.getEventBus().b(f, h, g, i);
        this.e = null;
    }

    public void setProgressBarColor(int progressBarColor) {
        ColorDrawable foregroundColorDrawable = new ColorDrawable(Color.TRANSPARENT);
        ColorDrawable secondaryProgressColorDrawable = new ColorDrawable(Color.TRANSPARENT);
        ColorDrawable progressBarColorDrawable = new ColorDrawable(progressBarColor);
        ScaleDrawable progressScaleDrawable = new ScaleDrawable(progressBarColorDrawable, Gravity.START, 1.0f, -1.0f);

        LayerDrawable progressBarLayerDrawable = new LayerDrawable(new Drawable[] {foregroundColorDrawable, secondaryProgressColorDrawable, progressScaleDrawable});
        progressBarLayerDrawable.setId(0, android.R.id.background);
        progressBarLayerDrawable.setId(1, android.R.id.secondaryProgress);
        progressBarLayerDrawable.setId(2, android.R.id.progress);

        d.setProgressDrawable(progressBarLayerDrawable);
    }

    private com.facebook.ads.internal.o.f f = new p() {
        @Override
        public void a(com.facebook.ads.internal.view.i.b.o event) {
            if(o.this.e != null) {
                final int duration = o.this.e.getDuration();
                final int progress = o.this.e.getCurrentPositionInMillis();

                o.this.b();

                // progress runs from 0 to 10000; animate up to the position 250 ms ahead
                if (o.this.c.get() < progress && duration > progress) {
                    final int currentIndex = 10000 * progress / duration;
                    final int nextIndex = 10000 * Math.min(progress + 250, duration) / duration;

                    o.this.b =
                            ObjectAnimator.ofInt(o.this.d, "progress", currentIndex, nextIndex);
                    o.this.b.setDuration(Math.min(250, duration - progress));
                    o.this.b.setInterpolator(new LinearInterpolator());
                    o.this.b.start();

                    o.this.c.set(progress);
                }
            }
        }
    };

    private com.facebook.ads.internal.o.f g = new com.facebook.ads.internal.view.i.b.j() {
        @Override
        public void a(com.facebook.ads.internal.view.i.b.i event) {
            o.this.b();
        }
    };

    private com.facebook.ads.internal.o.f h = new com.facebook.ads.internal.view.i.b.l() {
        @Override
        public void a(com.facebook.ads.internal.view.i.b.k event) {
            if(o.this.e != null) {
                final int duration = o.this.e.getDuration();
                final int progress = o.this.e.getCurrentPositionInMillis();

                o.this.b();

                if (o.this.c.get() < progress && duration > progress) {
                    final int currentIndex = 10000 * progress / duration;
                    final int nextIndex = 10000 * Math.min(progress + 250, duration) / duration;

                    o.this.b =
                            ObjectAnimator.ofInt(o.this.d, "progress", currentIndex, nextIndex);
                    o.this.b.setDuration(Math.min(250, duration - progress));
                    o.this.b.setInterpolator(new LinearInterpolator());
                    o.this.b.start();

                    o.this.c.set(progress);
                }
            }
        }
    };

    private com.facebook.ads.internal.o.f i = new com.facebook.ads.internal.view.i.b.d() {
        @Override
        public void a(com.facebook.ads.internal.view.i.b.c event) {
            if(o.this.e != null) {
                o.this.b();

                o.this.b =
                        ObjectAnimator.ofInt(o.this.d, "progress", 0, 0);
                o.this.b.setDuration(0);
                o.this.b.setInterpolator(new LinearInterpolator());
                o.this.b.start();

                o.this.c.set(0);
            }
        }
    };
}
