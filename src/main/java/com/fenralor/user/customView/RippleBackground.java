/*
 * Draws RIPPLE_COUNT circle views behind its children and animates them as staggered pulses. init
 * builds the circles and a single AnimatorSet of scale and alpha animators. startRippleAnimation
 * shows the circles and starts the set, and stopRippleAnimation ends the set and hides them. The
 * set is built once per view and reused across start and stop calls.
 */
package com.fenralor.user.customView;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Container that shows pulsing circles behind its children while an animation runs (a driver
 * request is pending). The circles fill the container and grow from its centre while fading out.
 */
public class RippleBackground extends RelativeLayout {
    private static final int RIPPLE_COUNT = 3;
    private static final long DURATION = 3000;
    /**
     * Packed ARGB colour, in the form GradientDrawable.setColor takes.
     */
    private static final int RIPPLE_COLOR = 0x6600A0E3;

    private final List<View> rippleViews = new ArrayList<>();
    private AnimatorSet animatorSet;

    public RippleBackground(Context context) {
        super(context);
        init(context);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(RIPPLE_COLOR);
            View ripple = new View(context);
            ripple.setBackground(circle);
            ripple.setVisibility(INVISIBLE);
            // Added before the inflated children, so the circles stay behind them.
            addView(ripple, i, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            rippleViews.add(ripple);
            // Spreads the pulses evenly over one cycle: with 3000 ms and 3 circles the delays are
            // 0, 1000 and 2000 ms. i * DURATION is a long product, so 2 * 3000 / 3 gives exactly
            // 2000.
            long delay = i * DURATION / RIPPLE_COUNT;
            animators.add(repeating(ObjectAnimator.ofFloat(ripple, "scaleX", 0f, 1f), delay));
            animators.add(repeating(ObjectAnimator.ofFloat(ripple, "scaleY", 0f, 1f), delay));
            // Alpha falls from 1 to 0 while the scale grows, so each circle fades out as it
            // reaches the container's edge.
            animators.add(repeating(ObjectAnimator.ofFloat(ripple, "alpha", 1f, 0f), delay));
        }
        animatorSet = new AnimatorSet();
        // playTogether starts all nine animators (three per circle) at once; each animator's own
        // start delay makes the stagger.
        animatorSet.playTogether(animators);
    }

    private static ObjectAnimator repeating(ObjectAnimator animator, long delay) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setStartDelay(delay);
        animator.setDuration(DURATION);
        return animator;
    }

    public void startRippleAnimation() {
        // Returns early so that a second call while running does not reset the circles in
        // mid-pulse.
        if (animatorSet.isRunning())
            return;
        for (View ripple : rippleViews) {
            // A delayed circle stays hidden until its first pulse starts.
            ripple.setScaleX(0f);
            ripple.setScaleY(0f);
            ripple.setVisibility(VISIBLE);
        }
        animatorSet.start();
    }

    public void stopRippleAnimation() {
        // end() jumps each animator to its end value; the circles are then hidden so that final
        // frame is never seen.
        animatorSet.end();
        for (View ripple : rippleViews)
            ripple.setVisibility(INVISIBLE);
    }
}
