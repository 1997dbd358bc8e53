/*
 * Keeps a RelativeLayout's desired position and size in its own layoutParams and animates changes
 * to them, along with fades and background colour changes. Building an animation stores the new
 * bounds at once, and the scale and translate parts then run from offsets matching the old bounds
 * down to none. Animations either start at once through animateBounds or wait in a static queue,
 * shared by every instance, until flushPendingAnimations starts them with one layout request per
 * parent. onMeasure reports the stored size and measures children only after something sets
 * needsMeasure.
 */
package com.fenratia.mobile.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

/**
 * A RelativeLayout extension that lets manual measuring and animates
 * changes to its position and size.
 */
public class AnimatedChartLayout extends RelativeLayout implements Animation.AnimationListener, PositionedView {
    /** Animation time */
    private static final int ANIMATION_DURATION_MS = 700;

    private static final int CORNER_RADIUS = 10;

    private static final int DEFAULT_FLAG = 1;

    /** Animations enqueued before the final animation flush */
    private static final Queue<PendingAnimation> pendingAnimations = new LinkedList<PendingAnimation>();

    /** Set of parents that have performed layouts since last flush */
    private static final HashMap<ViewParent, String> layoutRequestedParents = new HashMap<ViewParent, String>();

    /**
     * Class containing view/animation pair, save as queue
     *
     */
    private static class PendingAnimation {
        /**
         * View that the animation starts on; its parent is the one checked for a layout request
         * during a flush.
         */
        private AnimatedChartLayout view;
        private AnimationSet animation;

        public PendingAnimation(AnimatedChartLayout view, AnimationSet animation) {
            this.view = view;
            this.animation = animation;
        }
    }

    /**
     * Interface for callbacks on animations
     *
     */
    public interface AnimationCallback {
        /**
         * Called when a set from buildAnimationSet starts; animations from animateAlpha,
         * animateTranslate and animateScale register no listener and trigger no callbacks.
         */
        void onStart(AnimatedChartLayout view);

        /**
         * Runs after the view has already been set to GONE or VISIBLE.
         */
        void onEnd(AnimatedChartLayout view);

        void onRepeat(AnimatedChartLayout view);
    }

    /**
     * Desired position and size
     */
    private AbsoluteLayout.AbsoluteLayoutParams layoutParams = AbsoluteLayout.createDefaultLayoutParams();

    private GradientDrawable firstBackground;
    private GradientDrawable secondBackground;
    /**
     * Layer that last received a colour; it starts as firstBackground, so the first
     * transitionColor writes to secondBackground.
     */
    private GradientDrawable currentBackground;
    protected final Context context;

    /** Whether the view is rendered with rounded corners */
    protected boolean roundedCorners;

    /** Background that fades between the two colour layers */
    protected TransitionDrawable colorTransition;

    /** True to hide the view after current animation finishes */
    private boolean hiddenAfterAnimation;

    /** Flag that marks that this view should be measuered */
    private boolean needsMeasure;

    /** Value returned by {@link #getSkipMeasure()} */
    private boolean skipMeasureFlag;

    /** Callback to use before and after animations */
    protected AnimationCallback listener;

    public AnimatedChartLayout(Context context, AttributeSet attributeSet, int flags) {
        super(context, attributeSet, flags);
        this.context = context;

        initBackgrounds();
    }

    public AnimatedChartLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;

        initBackgrounds();
    }

    public AnimatedChartLayout(Context context) {
        super(context);
        this.context = context;

        initBackgrounds();
    }


    /**
     * Flags a full measure so the next onMeasure also measures the new child instead of only
     * reporting the stored size.
     */
    public void addChildView(View view, int index, RelativeLayout.LayoutParams params) {
        needsMeasure = true;
        super.addView(view, index, params);
    }

    private void initBackgrounds() {

        firstBackground = new GradientDrawable();
        currentBackground = firstBackground;

        firstBackground.setColor(Color.BLACK);
        if (roundedCorners) {
            firstBackground.setCornerRadius(12);
        }

        secondBackground = new GradientDrawable();
        secondBackground.setColor(Color.BLACK);
        if (roundedCorners) {
            secondBackground.setCornerRadius(12);
        }

        // Layer order matters: startTransition fades from firstBackground to secondBackground and
        // reverseTransition fades back.
        Drawable[] layers = { firstBackground, secondBackground };
        colorTransition = new TransitionDrawable(layers);
    }


    public void animateBounds(int x, int y, int w, int h, boolean hidden) {
        // Both comparisons run before buildAnimationSet because building stores the new position
        // and size, after which they would equal the arguments.
        boolean positionChanges = (x != this.getX() || y != this.getY());
        boolean sizeChanges = (w != getWidth() || h != getHeight());
        AnimationSet animation = buildAnimationSet(x, y, w, h, hidden);

        if (positionChanges || sizeChanges) {
            requestLayout();
        }

        this.startAnimation(animation);
    }


    /**
     * Building now updates the stored bounds and hidden state immediately; only the start waits
     * for flushPendingAnimations.
     */
    public void queueBoundsAnimation(int x, int y, int w, int h, boolean hidden) {
        AnimationSet animation = buildAnimationSet(x, y, w, h, hidden);
        pendingAnimations.add(new PendingAnimation(this, animation));
    }


    public void transitionColor(int color) {
        // Example: the first call colours secondBackground and fades forward; the second colours
        // firstBackground and fades back; later calls keep alternating.
        boolean reverse = (currentBackground == secondBackground);
        currentBackground = (reverse ? firstBackground : secondBackground);
        currentBackground.setColor(color);
        if (reverse) {
            colorTransition.reverseTransition(ANIMATION_DURATION_MS);
        } else {
            colorTransition.startTransition(ANIMATION_DURATION_MS);
        }
    }


    /**
     * Started without buildAnimationSet, so hiddenAfterAnimation and visibility stay as they were.
     */
    protected void animateAlpha(boolean hide) {
    	this.startAnimation(createAlphaAnimation(hide));
    }


    protected void animateTranslate(int x, int y) {
        Animation animation = createTranslateAnimation(x, y);
        this.requestLayout();
        this.startAnimation(animation);
    }


    protected void animateScale(int w, int h) {
        Animation animation = createScaleAnimation(w, h);
        requestLayout();
        this.startAnimation(animation);
    }


    public static void flushPendingAnimations() {
        layoutRequestedParents.clear();
        Iterator<PendingAnimation> operations = pendingAnimations.iterator();
        while (operations.hasNext()) {
            PendingAnimation pending = operations.next();
            ViewParent parent = pending.view.getParent();
            // The map serves as a set of parents; only the first queued view per parent requests
            // layout. Three queued views under one parent give one requestLayout and three started
            // animations.
            if (!layoutRequestedParents.containsKey(parent)) {
                layoutRequestedParents.put(parent, "");
                pending.view.requestLayout();
            }

            pending.view.startAnimation(pending.animation);
        }

        pendingAnimations.clear();
    }


    /**
     * Scale is added when the size differs from the laid-out width or height, translate when the
     * position differs from the stored one, and a fade when the hidden state flips. Each part
     * stores its new values, so a repeat call with the same arguments adds no translate or fade.
     */
    public AnimationSet buildAnimationSet(int x, int y, int w, int h, boolean hide) {
        AnimationSet animation = new AnimationSet(true);
        if (w != getWidth() || h != getHeight()) {
            animation.addAnimation(createScaleAnimation(w, h));
        }

        if (x != getX() || y != getY()) {
            animation.addAnimation(createTranslateAnimation(x, y));
        }

        // Updated when the set is built, not when it ends; onAnimationEnd reads whatever the
        // latest build left here.
        if (hiddenAfterAnimation != hide) {
            animation.addAnimation(createAlphaAnimation(hide));
            hiddenAfterAnimation = hide;
        }

        animation.setAnimationListener(this);
        return animation;
    }


    protected Animation createAlphaAnimation(boolean hide) {
        // Hiding runs alpha 1 to 0 and showing runs 0 to 1; fillAfter keeps the final alpha after
        // the animation ends.
        AlphaAnimation trasparency = new AlphaAnimation((hide ? 1f : 0f), (hide ? 0f : 1f));
        trasparency.setFillAfter(true);
        trasparency.setDuration(ANIMATION_DURATION_MS);
        return trasparency;
    }


    /**
     * The new size is stored first, so the scale runs from the old-to-new ratio down to 1. For
     * example, 200 to 100 starts at 2.0. A new size of 0 starts that axis at 1.
     */
    protected Animation createScaleAnimation(int w, int h) {
    	float wLast = this.getDesiredWidth();
    	float hLast = this.getDesiredHeight();
        int right = w;
        int bottom = h;
        // Stored before building, which sets needsMeasure only if the size changes. No pivot is
        // given, so scaling is about the top-left corner; a height going from 50 to 100 starts at
        // 0.5.
        this.setDesiredWidth(right);
        this.setDesiredHeight(h);
        ScaleAnimation scaleAnimation = new ScaleAnimation(right == 0 ? 1f : wLast / right,
                1f, bottom == 0 ? 1f : hLast / bottom, 1f);
        scaleAnimation.setDuration(ANIMATION_DURATION_MS);
        return scaleAnimation;
    }


    public boolean getSkipMeasure() {
        return skipMeasureFlag;
    }


    protected Animation createTranslateAnimation(int x, int y) {
        // Example: posX 100 moving to 40 gives a start delta of 60, so the view is drawn 60 pixels
        // right of its new spot and slides left into it.
        float xLast = this.getX();
        float yLast = this.getY();
        this.setX(x);
        this.setY(y);
        TranslateAnimation translate = new TranslateAnimation(xLast-x, 0f,yLast-y,0);
        translate.setDuration(ANIMATION_DURATION_MS);
        return translate;
    }


    public AbsoluteLayout.AbsoluteLayoutParams getAbsoluteLayoutParams() {
        return this.layoutParams;
    }


    public int getDesiredHeight() {
        return layoutParams.height;
    }


    public int getDesiredWidth() {
        return layoutParams.width;
    }


    /**
     * Overrides View.getX with the stored desired position; every position comparison in this
     * class reads it.
     */
    public float getX() {
        return layoutParams.posX;
    }


    public float getY() {
        return layoutParams.posY;
    }


    @Override
    public void onAnimationStart(Animation animation) {
        if (listener != null) {
            listener.onStart(this);
        }
    }


    @Override
    public void onAnimationEnd(Animation animation) {
        this.setVisibility(hiddenAfterAnimation ? View.GONE : View.VISIBLE);
        if (listener != null) {
            listener.onEnd(this);
        }
    }

    public void onAnimationRepeat(Animation animation) {
        if (listener != null) {
            listener.onRepeat(this);
        }
    }


    public void setAnimationListener(AnimationCallback listener) {
        this.listener = listener;
    }

    public void setDesiredHeight(int h) {
        // Only a real change sets needsMeasure; writing the same height does not force children to
        // be measured.
        if (layoutParams.height != h) {
            layoutParams.height = h;
            needsMeasure = true;
        }
    }

 
    public void setDesiredWidth(int w) {
        if (w != layoutParams.width) {
            layoutParams.width = w;
            needsMeasure = true;
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Other parameter types still reach RelativeLayout but leave the stored desired bounds,
        // and so onMeasure and getX, unchanged.
        if (params instanceof AbsoluteLayout.AbsoluteLayoutParams) {
            layoutParams = (AbsoluteLayout.AbsoluteLayoutParams) params;
        }

        super.setLayoutParams(params);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The stored size is set first. When needsMeasure is set, the flag is cleared and
        // RelativeLayout measures the children, and its own setMeasuredDimension then replaces
        // this size.
        setMeasuredDimension(layoutParams.width, layoutParams.height);
        if (needsMeasure) {
            needsMeasure = false;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


    public void requestMeasure() {
        needsMeasure = true;
    }


    /** Stores the new size and position without running any animation. */
    public void applyBounds(int x, int y, int width, int height) {
        // Both calls store their values as side effects; the animations they return are never
        // started.
        createScaleAnimation(width, height);
        createTranslateAnimation(x, y);
    }

 
    public void setSkipMeasure(boolean skip) {
        this.skipMeasureFlag = skip;
    }


    public void setX(int x) {
        this.layoutParams.posX = x;
    }

    public void setY(int y) {
        this.layoutParams.posY = y;
    }
}
