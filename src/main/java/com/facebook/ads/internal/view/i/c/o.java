/*
 * Draws a thin horizontal bar that follows video playback position. Once attached to a player, it
 * subscribes four handlers to the player's event bus. Play and time-update events read the
 * duration and position, map them onto a 0 to 10000 progress scale, and start a short linear
 * animation toward where playback will be 250 ms later. Pause stops the running animation, and
 * reset snaps the bar to zero. The animator and lastProgress are shared by all handlers, and each
 * handler cancels the previous animator before it starts a new one.
 */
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

import com.facebook.ads.internal.view.i.VideoPlayer;
import com.facebook.ads.internal.view.i.b.p;
import com.facebook.ads.internal.timer.x;

import java.util.concurrent.atomic.AtomicInteger;

public class o extends RelativeLayout implements com.facebook.ads.internal.view.i.a.b {

    /**
     * Bar height is x.b times six, truncated to int, and is computed once when the class loads.
     */
    private static final int DEFAULT_BAR_HEIGHT = (int)(x.b * 6);

    private ProgressBar progressBar;
    @Nullable
    private VideoPlayer player;
    private ObjectAnimator progressAnimator;
    /**
     * Last position in ms that started an animation; -1 lets a first update at position 0 animate,
     * and after that only a larger position starts a new animation.
     */
    private AtomicInteger lastProgress = new AtomicInteger(-1);

    public o(Context context) {
        // The default color is an opaque ARGB literal.
        this(context, DEFAULT_BAR_HEIGHT, 0xFF4080FF);
    }

    public o(Context context, int barHeight, int progressBarColor) {
        super(context);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        LayoutParams progressBarLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight);
        progressBar.setLayoutParams(progressBarLayoutParams);
        // This must come after progressBar is created, because setProgressBarColor sets the
        // drawable on it.
        setProgressBarColor(progressBarColor);
        // A max of 10000 matches the Drawable level range, so progress maps straight onto the
        // ScaleDrawable's fill width.
        progressBar.setMax(10000);

        addView(progressBar);
    }

    /**
     * Cancels, detaches and drops the current animator so an old one cannot keep writing the
     * progress property while a new one runs; it does nothing when no animator exists.
     */
    private void stopProgressAnimation() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator.setTarget(null);
            progressAnimator = null;
            progressBar.clearAnimation();
        }
    }

    /**
     * Teardown: after this call player is null, and the play, time-update and reset subscribers
     * check player first, so later events do nothing.
     */
    public void a() {
        stopProgressAnimation();
        progressBar = null;
        player = null;
    }

    @Override
    public void a(VideoPlayer player) {
        this.player = player;
        // Registers all four subscribers; b() unsubscribes the same four so updates stop.
        player.getEventBus().a(pauseSubscriber, playSubscriber, timeUpdateSubscriber, resetSubscriber);
    }

    @Override
    public void b(VideoPlayer player) {
        player.getEventBus().b(timeUpdateSubscriber, playSubscriber, pauseSubscriber, resetSubscriber);
        this.player = null;
    }

    public void setProgressBarColor(int progressBarColor) {
        ColorDrawable foregroundColorDrawable = new ColorDrawable(Color.TRANSPARENT);
        ColorDrawable secondaryProgressColorDrawable = new ColorDrawable(Color.TRANSPARENT);
        ColorDrawable progressBarColorDrawable = new ColorDrawable(progressBarColor);
        // With START gravity and a width scale of 1.0, the fill grows from the start edge with its
        // width scaled by the level the ProgressBar sets from progress; -1 leaves the height
        // unscaled.
        ScaleDrawable progressScaleDrawable = new ScaleDrawable(progressBarColorDrawable, Gravity.START, 1.0f, -1.0f);

        LayerDrawable progressBarLayerDrawable = new LayerDrawable(new Drawable[] {foregroundColorDrawable, secondaryProgressColorDrawable, progressScaleDrawable});
        // The ProgressBar finds its layers by these ids; the background and secondary progress
        // layers are transparent, so only the filled part shows.
        progressBarLayerDrawable.setId(0, android.R.id.background);
        progressBarLayerDrawable.setId(1, android.R.id.secondaryProgress);
        progressBarLayerDrawable.setId(2, android.R.id.progress);

        progressBar.setProgressDrawable(progressBarLayerDrawable);
    }

    private com.facebook.ads.internal.o.f timeUpdateSubscriber = new p() {
        @Override
        public void a(com.facebook.ads.internal.view.i.b.o event) {
            if(o.this.player != null) {
                final int duration = o.this.player.getDuration();
                final int progress = o.this.player.getCurrentPositionInMillis();

                // Cancelling first makes the bar restart from the real position instead of
                // wherever the previous animation had reached.
                o.this.stopProgressAnimation();

                // progress runs from 0 to 10000; animate up to the position 250 ms ahead
                if (o.this.lastProgress.get() < progress && duration > progress) {
                    // Example: with duration 10000 ms and position 2000, currentIndex is 2000 and
                    // nextIndex is 2250, animated over 250 ms; at position 9900, nextIndex is
                    // capped at 10000 and the animation lasts 100 ms.
                    final int currentIndex = 10000 * progress / duration;
                    final int nextIndex = 10000 * Math.min(progress + 250, duration) / duration;

                    o.this.progressAnimator =
                            ObjectAnimator.ofInt(o.this.progressBar, "progress", currentIndex, nextIndex);
                    o.this.progressAnimator.setDuration(Math.min(250, duration - progress));
                    o.this.progressAnimator.setInterpolator(new LinearInterpolator());
                    o.this.progressAnimator.start();

                    // This is recorded only when an animation starts, so repeated events at the
                    // same or an earlier position leave the bar alone.
                    o.this.lastProgress.set(progress);
                }
            }
        }
    };

    private com.facebook.ads.internal.o.f pauseSubscriber = new com.facebook.ads.internal.view.i.b.j() {
        @Override
        public void a(com.facebook.ads.internal.view.i.b.i event) {
            // This only cancels the animation, so the bar stays where it stopped and lastProgress
            // is unchanged.
            o.this.stopProgressAnimation();
        }
    };

    private com.facebook.ads.internal.o.f playSubscriber = new com.facebook.ads.internal.view.i.b.l() {
        @Override
        public void a(com.facebook.ads.internal.view.i.b.k event) {
            if(o.this.player != null) {
                final int duration = o.this.player.getDuration();
                final int progress = o.this.player.getCurrentPositionInMillis();

                o.this.stopProgressAnimation();

                // These are the same steps as the time-update subscriber, applied at the moment
                // playback starts.
                if (o.this.lastProgress.get() < progress && duration > progress) {
                    final int currentIndex = 10000 * progress / duration;
                    final int nextIndex = 10000 * Math.min(progress + 250, duration) / duration;

                    o.this.progressAnimator =
                            ObjectAnimator.ofInt(o.this.progressBar, "progress", currentIndex, nextIndex);
                    o.this.progressAnimator.setDuration(Math.min(250, duration - progress));
                    o.this.progressAnimator.setInterpolator(new LinearInterpolator());
                    o.this.progressAnimator.start();

                    o.this.lastProgress.set(progress);
                }
            }
        }
    };

    private com.facebook.ads.internal.o.f resetSubscriber = new com.facebook.ads.internal.view.i.b.d() {
        @Override
        public void a(com.facebook.ads.internal.view.i.b.c event) {
            if(o.this.player != null) {
                o.this.stopProgressAnimation();

                // A zero-length animation from 0 to 0 sets progress to 0 through the same animator
                // path the other handlers use.
                o.this.progressAnimator =
                        ObjectAnimator.ofInt(o.this.progressBar, "progress", 0, 0);
                o.this.progressAnimator.setDuration(0);
                o.this.progressAnimator.setInterpolator(new LinearInterpolator());
                o.this.progressAnimator.start();

                // With lastProgress at 0, a later update at position 0 does not animate; only a
                // position above 0 does.
                o.this.lastProgress.set(0);
            }
        }
    };
}
