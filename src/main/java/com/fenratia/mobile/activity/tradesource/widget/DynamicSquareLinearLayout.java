/*
 * A LinearLayout whose measuring depends on a mode read once from its XML attributes at
 * construction: MODE_NONE, MODE_SQUARE or MODE_FULLSCREEN. onMeasure chooses the width and height
 * specs for that mode and then hands them to LinearLayout's own measuring, which runs in every
 * mode.
 */
package com.fenratia.mobile.activity.tradesource.widget;

import com.fenratia.mobile.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;


/**
 * a Linear layout that can be square or fullscreen
 */
@SuppressLint("DrawAllocation")
public class DynamicSquareLinearLayout extends LinearLayout {  
  
  public static final int MODE_NONE = 0; 
  public static final int MODE_SQUARE = 1;
  public static final int MODE_FULLSCREEN = 2;

  /**
   * Assigned only in readAttributes during construction, so the mode cannot change after the view
   * is built.
   */
  private int mode;

  public DynamicSquareLinearLayout(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    
    readAttributes(context, attributeSet);
  }
  
  private void readAttributes(Context context, AttributeSet attributeSet) {
    TypedArray a = context.obtainStyledAttributes(attributeSet, 
        R.styleable.DynamicSquareLinearLayout);
    try {
      // Reads index 0 of the styleable, the layout's first declared attribute, and falls back to
      // MODE_NONE when the XML leaves it out.
      mode = a.getInt(0, 0);
    } finally {
      // Recycling in finally hands the TypedArray back to the framework even if reading throws.
      a.recycle();
    }
  }

  @Override @SuppressWarnings("deprecation") 
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = 0;
    int height = 0;
    // MODE_NONE passes the incoming width spec for both axes and sets no measured size itself.
    if (mode == 0) {
      width = widthMeasureSpec;
      height = widthMeasureSpec;
    } else if (mode == MODE_SQUARE) {
      width = widthMeasureSpec;
      height = heightMeasureSpec;
      width = Math.min(width, height);
      height = width;
      
      setMeasuredDimension(width, height);
    } else if (mode == MODE_FULLSCREEN) {
      // Takes the default display's pixel size, such as 1080 by 1920, and turns it into EXACTLY
      // specs, ignoring the sizes the parent offered.
      WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

      DisplayMetrics metrics = new DisplayMetrics();
      wm.getDefaultDisplay().getMetrics(metrics);

      width = metrics.widthPixels;
      height = metrics.heightPixels;

      widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
      heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);

      width = widthMeasureSpec;
      height = heightMeasureSpec;
      setMeasuredDimension(width, height);
    }
    
    // Runs for every mode so that LinearLayout still measures its children against the chosen
    // specs.
    super.onMeasure(width, height);
  }
}
