/*
 * Represents a float rectangle stored as its four edges, deriving width and height as differences
 * and offering int getters that round through a fixed rounding mode. The width and height setters
 * move the right or bottom edge while left and top stay put.
 */
package com.fenratia.mobile.chart;

import android.graphics.Rect;
import android.view.View;

public class ChartBounds {
    float left;
    float top;
    float right;
    float bottom;
    /**
     * Set to ROUND, and this class has no setter for it, so every rounded getter rounds half up.
     */
    private RoundingMode2 roundingMode = RoundingMode2.ROUND;

    enum RoundingMode2 {
        CAST, ROUND, CIEL
    }

    @Override
    public Object clone() {
        return copy();
    }

    public ChartBounds() {
    }

    /**
     * Converts an origin plus a size to edges: (10, 20, 30, 40) gives right 40 and bottom 60.
     */
    public ChartBounds(float x, float y, float width, float height) {
        this.left = x;
        this.top = y;
        this.right = this.left + width;
        this.bottom = y + height;
    }

    /**
     * Copies only the edges; roundingMode keeps its initial value.
     */
    public ChartBounds(ChartBounds source) {
        this.top = source.top;
        this.left = source.left;
        this.right = source.right;
        this.bottom = source.bottom;
    }

    public ChartBounds(Rect sourceRect) {
        setFromRect(sourceRect);
    }

    public ChartBounds(View view) {
        this(view.getLeft(), view.getTop(), view.getWidth(), view.getHeight());
    }

    public ChartBounds copy() {
        return new ChartBounds(this);
    }

    public Rect toRect() {
        // Plain casts truncate toward zero and ignore roundingMode, so 10.9 becomes 10 and -0.5
        // becomes 0.
        return new Rect((int) this.left, (int) this.top, (int) this.right, (int) this.bottom);
    }

    /**
     * CIEL rounds up, CAST truncates toward zero, and ROUND uses Math.round, so 2.5 gives 3 and
     * -2.5 gives -2.
     */
    private int applyRounding(float value) {
        int result;
        switch (this.roundingMode) {
        case CIEL:
            result = (int) Math.ceil(value);
            break;
        case CAST:
            result = (int)value;
            break;
        default:
        case ROUND:
            result = Math.round(value);
            break;
        }
        return result;
    }

    public float getBottom() {
        return this.bottom;
    }
    public int getBottomRounded() {
        return applyRounding(this.bottom);
    }
    public void setBottom(float value) {
        this.bottom = value;
    }
    public float getTop() {
        return this.top;
    }
    public int getTopRounded() {
        return applyRounding(this.top);
    }
    public void setTop(float value) {
        this.top = value;
    }
    public void setLeft(float value) {
        this.left = value;
    }
    public float getLeft() {
        return this.left;
    }
    public int getLeftRounded() {
        return applyRounding(this.left);
    }
    public float getRight() {
        return this.right;
    }
    public float getRightRounded() {
        return applyRounding(this.right);
    }
    public void setRight(float value) {
        this.right = value;
    }
    public void setFromRect(Rect source) {
        this.top = source.top;
        this.left = source.left;
        this.right = source.right;
        this.bottom = source.bottom;
    }

    public float getX() {
        return getLeft();
    }
    public int getXRounded() {
        return getLeftRounded();
    }
    /**
     * Moves only the left edge, so the width changes: with left 10 and right 40, setX(20) leaves a
     * width of 20.
     */
    public void setX(float value) {
        this.left = value;
    }
    public float getY() {
        return this.top;
    }
    public int getYRounded(){
        return getTopRounded();
    }
    public void setY(float value) {
        this.top = value;
    }
    public float getArea() {
        return this.getWidth() * this.getHeight();
    }
    public static float aspectRatio(float width, float height) {
        final boolean haveRealValues = (width != 0f && height != 0f);
        // Divides the larger side by the smaller, so 200x100 and 100x200 both give 2; a zero side
        // gives NaN instead of dividing by zero.
        return (haveRealValues ? Math.max((width / height), (height / width)) : Float.NaN);
    }
    public float getAspectRatio() {
        return aspectRatio(getWidth(), getHeight());
    }
    public float getWidth() {
        return this.right - this.left;
    }
    public int getWidthRounded() {
        // Rounds the float width, not the difference of the rounded edges: left 0.6 and right 1.4
        // give a width of 1 here but 0 from the rounded edges.
        return applyRounding(this.right - this.left);
    }
    public void setWidth(float value) {
        this.right = this.left + value;
    }
    public float getHeight() {
        return this.bottom - this.top;
    }
    public int getHeightRounded() {
        return applyRounding(this.bottom - this.top);
    }
    /**
     * Shrinks both sides by the inset, so a width of 30 with inset 5 becomes 20; an inset over
     * half the size leaves right below left and a negative width.
     */
    public void inset(float inset)
    {
        this.left += inset;
        this.right -= inset;
        this.top += inset;
        this.bottom -= inset;
    }
    public void inset(float x, float y)
    {
        this.left += x;
        this.right -= x;
        this.top += y;
        this.bottom -= y;
    }
    /**
     * Positive values move each edge inward and negative values move it outward.
     */
    public void adjustEdges(float left, float top, float right, float bottom)
    {
        this.left += left;
        this.top += top;
        this.right -= right;
        this.bottom -= bottom;
    }

    public void setHeight(float value) {
        this.bottom = this.top + value;
    }

    public String toString() {
        return "(x, y) = (" + getX() + ", " + getY() + ") (w, h) = (" + getWidth() + " ," + getHeight() + ")";
    }
}
