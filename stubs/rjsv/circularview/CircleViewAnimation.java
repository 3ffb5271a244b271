// Stand-in for the circular-view library's CircleViewAnimation: a small working animator over a CircleView written from this app's calls.
package rjsv.circularview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;

import rjsv.circularview.enumerators.AnimationStyle;

/**
 * Runs a {@link CircleView}'s value from one number to another at one unit a second. When a run
 * finishes it sets the end value, runs the end action and calls the listener's onAnimationEnd
 * (with a null Animation). A run stops without those calls if the view leaves its window.
 */
public class CircleViewAnimation {
    private final CircleView view;
    private AnimationStyle style = AnimationStyle.CONTINUOUS;
    private Animation.AnimationListener listener;
    private Runnable endAction;
    private Interpolator interpolator;
    private ValueAnimator animator;

    public CircleViewAnimation(CircleView view) {
        this.view = view;
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (animator != null) {
                    animator.cancel();
                }
            }
        });
    }

    /** Smooth or whole-unit movement. */
    public CircleViewAnimation setAnimationStyle(AnimationStyle style) {
        this.style = style;
        return this;
    }

    /**
     * Shows the given value on the circle until a run starts. In this stand-in a run's length
     * always comes from {@link #start(float, float)}, one second per unit.
     */
    public CircleViewAnimation setDuration(float value) {
        view.setProgressValue(value);
        return this;
    }

    public CircleViewAnimation setCustomAnimationListener(Animation.AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    /** Runs when a run reaches its end value, before the listener is told. */
    public CircleViewAnimation setTimerOperationOnFinish(Runnable endAction) {
        this.endAction = endAction;
        return this;
    }

    public CircleViewAnimation setCustomInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /** Starts a run from one value to another, taking one second per unit. */
    public void start(final float from, final float to) {
        if (animator != null) {
            animator.cancel();
        }
        final boolean down = to < from;
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration((long) (Math.abs(from - to) * 1000));
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                if (style == AnimationStyle.PERIODIC) {
                    value = (float) (down ? Math.ceil(value) : Math.floor(value));
                }
                view.setProgressValue(value);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                view.setProgressValue(from);
                if (listener != null) {
                    listener.onAnimationStart(null);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                view.setProgressValue(to);
                if (endAction != null) {
                    endAction.run();
                }
                if (listener != null) {
                    listener.onAnimationEnd(null);
                }
            }
        });
        animator.start();
    }
}
