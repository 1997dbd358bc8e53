package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;


/**
 * An extension to the stock TextView that will automatically scale its text to fit its bounding box.
 */
public class ScalableTextView extends TextView {
    
    /**
     * Without a style argument, the shorter constructors fall back to the
     * scalableTextViewDefaultStyle attribute.
     */
    public ScalableTextView(Context context) {
        super(context);
        init(context, null, R.attr.scalableTextViewDefaultStyle);
    }
    
    public ScalableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, R.attr.scalableTextViewDefaultStyle);
    }
    
    public ScalableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }
    
    
    private void init(Context context, AttributeSet attrs, int defStyle) {
        // This is a separate copy, so measuring at trial sizes never changes the size the view
        // draws with.
        paint = new Paint();
        paint.set(getPaint());
        
        TypedArray styleAttrs = context.obtainStyledAttributes(attrs, R.styleable.ScalableTextView, defStyle, 0);
        // -1 marks an attribute that is not set.
        float minSize = styleAttrs.getDimension(R.styleable.ScalableTextView_minTextSize, -1);
        float maxSize = styleAttrs.getDimension(R.styleable.ScalableTextView_maxTextSize, -1);        
        styleAttrs.recycle();
        
        float textSize = getTextSize();
        // With no max attribute, the current text size is the max.
        if (maxSize == -1) {
            maxSize = textSize;
        }
        
        //Without a minimum the current text size is used as the maximum.
        if (minSize != -1) {
            textSize = maxSize;
        }
        
        minTextSize = minSize;
        // The max is raised to the min when it is smaller. With min 12, no max and text size 10,
        // the result is min 12 and max 12. With no min, minTextSize stays -1.
        maxTextSize = textSize < minSize ? minSize : textSize;
    }
    
    /**
     * Shrinks from maxTextSize in 1px steps until the text fits the width inside the padding, but
     * never below minTextSize. With max 20 and min 12, text that never fits tries 19 down to 13
     * and then settles on 12.
     */
    private void fitText(String text, int bounds) {
        // Width is 0 before the first layout, so nothing is fitted then; onSizeChanged fits the
        // text once a width exists.
        if (bounds > 0) {
            int availableWidth = bounds - getPaddingLeft() - getPaddingRight();
            float textSize = maxTextSize;
            
            paint.setTextSize(textSize);
            // measureText gives the single-line width, so wrapping onto more lines is not
            // considered.
            while (textSize > minTextSize && paint.measureText(text) > availableWidth) {
                textSize -= 1;
                
                if (textSize <= minTextSize) {
                    //Amount that was subtracted reached our min threshold, just use that instead.
                    textSize = minTextSize;
                    break;
                }
                
                paint.setTextSize(textSize);
            }
            
            //Since we've already broken this down to pixel calculations, use base TextSize setup.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }
    
    /* (non-Javadoc)
	 * @see android.widget.TextView#onTextChanged(java.lang.CharSequence, int, int, int)
	 */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        fitText(text.toString(), getWidth());
    }
    
    /* (non-Javadoc)
	 * @see android.widget.TextView#onSizeChanged(int, int, int, int)
	 */
    @Override
    protected void onSizeChanged(int w, int  h, int  oldw, int oldh) {
        // Fitting depends only on width, so a change in height alone is ignored.
        if (w != oldw) {
            fitText(getText().toString(), w);
        }
    }
    
    /**
     * @return The minimum text size (in pixels) allowed to be set.
     */
    public float getMinTextSize() {
        return minTextSize;
    }

    /**
     * @param minTextSize The minimum text size (in pixels) allowed to be set.
     */
    public void setMinTextSize(float minTextSize) {
        // Setting this does not refit the text. The new value applies on the next text or width
        // change.
        this.minTextSize = minTextSize;
    }

    /**
     * @return The maximum text size (in pixels) allowed to be set.
     */
    public float getMaxTextSize() {
        return maxTextSize;
    }

    /**
     * @param maxTextSize The maximum text size (in pixels) allowed to be set.
     */
    public void setMaxTextSize(float maxTextSize) {
        // Setting this does not refit the text. The new value applies on the next text or width
        // change.
        this.maxTextSize = maxTextSize;
    }
    

    private Paint paint;
    private float minTextSize;
    private float maxTextSize;
    
}
