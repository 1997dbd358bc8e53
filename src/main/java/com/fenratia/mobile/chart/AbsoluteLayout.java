/*
 * Lays out children at fixed pixel offsets taken from each child's AbsoluteLayoutParams, sizing
 * itself either to the exact measure-spec sizes or to the farthest child edge plus padding.
 * onMeasure measures the children, then onLayout places each one at the padding plus its
 * posX/posY. The layout param overrides make every child carry that params type. Through
 * PositionedView it keeps its own desired size and position, plus a skip-measure flag that a
 * parent of this class checks before measuring it.
 */
package com.fenratia.mobile.chart;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

@RemoteViews.RemoteView
public class AbsoluteLayout extends ViewGroup implements PositionedView {
    /**
     * Backs the PositionedView getters and setters; it is a separate object from
     * getLayoutParams(), so writing to it does not move this view within its parent unless the
     * same instance is also set as its layout params.
     */
    private AbsoluteLayoutParams absoluteParams = createDefaultLayoutParams();
    protected boolean exactMeasure;
    protected Context context;
    /**
     * When true, a parent of this class skips measuring this view, which then keeps its previous
     * measured size.
     */
    private boolean skipMeasure;

    public AbsoluteLayout(Context context) {
        super(context);
        this.context = context;
        reset();
    }

    public AbsoluteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        reset();
    }

    public AbsoluteLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        reset();
    }

    private void reset() {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int usedHeight = MeasureSpec.getSize(heightMeasureSpec);
        int usedWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Example: with exactMeasure on and specs of size 300 and 200, the result is 300x200 in
        // any spec mode; a zero size in either spec falls back to fitting the children.
        if (exactMeasure && usedHeight >= 1 && usedWidth >= 1) {
            measureChildren(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(usedWidth, usedHeight);
        }
        else {
            measureAbsolute(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Example: children at posX 10 with width 50 and at posX 40 with width 30 reach 70; padding of
     * 4 and 4 makes 78, and resolveSize keeps 78 when unspecified, caps it at an AT_MOST size, or
     * swaps in an EXACTLY size.
     */
    protected void measureAbsolute(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int maxRight = 0;
        int maxBottom = 0;

        // Must run before the loop, which reads measured sizes; a child skipped through
        // skipMeasure contributes its earlier measured size.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        // Find rightmost and bottommost child
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;

            // The cast holds because checkLayoutParams and the generateLayoutParams overrides
            // convert every child's params to this type when the child is added.
            AbsoluteLayoutParams lp = (AbsoluteLayoutParams) child.getLayoutParams();

            int childRight = lp.posX + child.getMeasuredWidth();
            int childBottom = lp.posY + child.getMeasuredHeight();

            maxRight = Math.max(maxRight, childRight);
            maxBottom = Math.max(maxBottom, childBottom);
        }

        // Account for padding too
        maxRight += getPaddingLeft() + getPaddingRight();
        maxBottom += getPaddingTop() + getPaddingBottom();

        // Check against our minimum height and width
        maxBottom = Math.max(maxBottom, getSuggestedMinimumHeight());
        maxRight = Math.max(maxRight, getSuggestedMinimumWidth());

        setMeasuredDimension(resolveSize(maxRight, widthMeasureSpec),
                             resolveSize(maxBottom, heightMeasureSpec));
    }

    @Override
    protected void measureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (!(child instanceof PositionedView) || !((PositionedView) child).getSkipMeasure()) {
                if (child.getVisibility() != GONE) {
                    measureChild(child, widthMeasureSpec, heightMeasureSpec);
                }
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    public static AbsoluteLayoutParams createDefaultLayoutParams() {
        return new AbsoluteLayoutParams(LayoutParams.WRAP_CONTENT,
                                        LayoutParams.WRAP_CONTENT, 0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;

            AbsoluteLayoutParams lp = (AbsoluteLayoutParams) child.getLayoutParams();

            l = getPaddingLeft() + lp.posX;
            t = getPaddingTop() + lp.posY;
            child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new AbsoluteLayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof AbsoluteLayoutParams;
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Converts foreign params: width and height carry over, while posX and posY start at 0.
        return new AbsoluteLayoutParams(p);
    }

    public static class AbsoluteLayoutParams extends LayoutParams {
        public int posX;

        public int posY;

        public AbsoluteLayoutParams(int w, int h, int x, int y) {
            super(w, h);
            posX = x;
            posY = y;
        }

        public  AbsoluteLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // Absent x/y attributes default to 0; the TypedArray is recycled after the last read
            // because it is pooled.
            TypedArray a = c.obtainStyledAttributes(attrs,
                                                    R.styleable.SchwabAbsoluteLayout);
            posX = a.getDimensionPixelOffset(
                                             R.styleable.SchwabAbsoluteLayout_layout_x, 0);
            posY = a.getDimensionPixelOffset(
                                             R.styleable.SchwabAbsoluteLayout_layout_y, 0);
            a.recycle();
        }

        public  AbsoluteLayoutParams(LayoutParams source) {
            super(source);
        }

        public String describe(String prefix) {
            String width = dimensionToString(this.width);
            String height = dimensionToString(this.height);
            return prefix +
                              "Absolute.LayoutParams={width=" + width + ", height=" + height +
                              " x=" + this.posX +
                              " y=" + this.posY +
                              "}";
        }

        protected static String dimensionToString(int dimension) {
            String output;
            if (dimension == LayoutParams.WRAP_CONTENT) {
                output = "wrap-content";
            }
            else if (dimension == LayoutParams.MATCH_PARENT) {
                output = "match-parent";
            }
            else {
                output = String.valueOf(dimension);
            }
            return output;
        }
    }

    @Override
    public AbsoluteLayoutParams getAbsoluteLayoutParams() {
        return this.absoluteParams;
    }

    @Override
    public int getDesiredHeight() {
        return absoluteParams.height;
    }

    @Override
    public int getDesiredWidth() {
        return absoluteParams.width;
    }

    @Override
    public float getX() {
        return absoluteParams.posX;
    }

    @Override
    public float getY() {
        return absoluteParams.posY;
    }

    @Override
    public void setDesiredHeight(int h) {
        absoluteParams.height = h;
    }

    @Override
    public void setDesiredWidth(int w) {
        absoluteParams.width = w;
    }

    @Override
    public void setX(int x) {
        absoluteParams.posX = x;
    }

    @Override
    public void setY(int y) {
        absoluteParams.posY = y;
    }

    @Override
    public boolean getSkipMeasure() {
        return this.skipMeasure;
    }

    @Override
    public void setSkipMeasure(boolean value) {
        this.skipMeasure = value;
    }
}
