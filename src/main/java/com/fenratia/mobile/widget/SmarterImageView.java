/*
 * Moves decoding out of measuring and into a global-layout callback: onMeasure records the target
 * size, and onGlobalLayout decodes the bytes against it once per reset of the decoded flag. Sample
 * sizes are capped by a maximum width and height from attributes, 1024 by default and optionally
 * limited to the display size. When a bitmap exists and only one measure dimension is given, the
 * view sizes itself to keep the bitmap's aspect ratio. Detaching recycles the bitmap and clears
 * the flag, so the first global layout after reattaching decodes again.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowManager;


/**
 * An implementation of image view that measures and decodes the imageBytes based on target width/height considerations.
 */
public class SmarterImageView extends SmartImageView implements ViewTreeObserver.OnGlobalLayoutListener {
	
	/**
	 * Pixel caps used when no attribute is given; the one-argument constructor keeps these and
	 * applies no screen limit.
	 */
	private static final int DEFAULT_MAX_WIDTH = 1024; 
	private static final int DEFAULT_MAX_HEIGHT = 1024;
	
	private int maxWidth = DEFAULT_MAX_WIDTH;
	private int maxHeight = DEFAULT_MAX_HEIGHT;
	
	/**
	 * Last measured size, -1 for an UNSPECIFIED dimension; written by onMeasure and read by
	 * onGlobalLayout.
	 */
	private int targetWidth;
	private int targetHeight;

	public SmarterImageView(Context context) {
		super(context);
	}
	
	public SmarterImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmarterImageView);
		readAttributes(context, a);
	}
	
	public SmarterImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmarterImageView, defStyle, 0);
		readAttributes(context, a);
	}
	
	private void readAttributes(Context context, TypedArray a) {
		maxWidth = a.getInteger(R.styleable.SmarterImageView_maxImageWidthPixels, DEFAULT_MAX_WIDTH);
		maxHeight = a.getInteger(R.styleable.SmarterImageView_maxImageHeightPixels, DEFAULT_MAX_HEIGHT);
		final boolean limitToScreen = a.getBoolean(R.styleable.SmarterImageView_limitToScreen, true);
		a.recycle();
		
		if (limitToScreen) {
			final Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			// The screen only lowers the caps, e.g. a 720 px wide display turns 1024 into 720.
			maxWidth = Math.min(display.getWidth(), maxWidth);
			maxHeight = Math.min(display.getHeight(), maxHeight);
		}
		
		// The listener is also registered on every attach, whatever the constructor. In this class
		// decoding happens in onGlobalLayout, not onMeasure.
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	@Override 
	public Matrix getImageMatrix() {
		// Scales each axis on its own to fill the view, e.g. a 150 px wide bitmap in a 300 px view
		// gets x scale 2; Math.max with 1.f avoids dividing by a zero size and makes the division
		// float.
		if (getScaleType() == ScaleType.FIT_XY && bitmap != null) {
			float scaleX = getWidth() / Math.max(1.f, bitmap.getWidth());
			float scaleY = getHeight() / Math.max(1.f, bitmap.getHeight());
			Matrix m = new Matrix();
			m.setScale(scaleX, scaleY);
			return m;
		} else {
			return super.getImageMatrix();
		}
	}
	
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Removing first keeps a single registration when readAttributes already added this
		// listener.
		getViewTreeObserver().removeGlobalOnLayoutListener(this);
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}
	
	@Override
	public void onDetachedFromWindow() {
		getViewTreeObserver().removeGlobalOnLayoutListener(this);
		super.onDetachedFromWindow();
		// Cleared so onGlobalLayout decodes the kept bytes again after a later reattach.
		decoded = false;
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
			setImageBitmap(null);
		}
	}
	
	@Override
	public void onGlobalLayout() {
		if (!decoded) {
			// Set first because global layout fires repeatedly; later callbacks skip until
			// resetDecoding or a detach clears it.
			decoded = true;
			if (imageBytes == null) {
				if (onDecodeListener != null) {
					onDecodeListener.onDecodeFailure();
				}
			} else {
				// Clear out the old one.
				if (bitmap != null) {
					bitmap.recycle();
					bitmap = null;
				}
				setImageBitmap(null);
				
				// Uses the size recorded by the most recent onMeasure.
				bitmap = decodeBitmap(imageBytes, targetWidth, targetHeight);
				
				if (bitmap == null) {
					if (onDecodeListener != null) {
						onDecodeListener.onDecodeFailure();
					}
				} else {
					setImageBitmap(bitmap);
					if (onDecodeListener != null) {
						onDecodeListener.onDecodeSuccess();
					}
				}
			}
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final boolean unspecifiedWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
		final boolean unspecifiedHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED;
		
		targetWidth = unspecifiedWidth ? -1 : MeasureSpec.getSize(widthMeasureSpec);
		targetHeight = unspecifiedHeight ? -1 : MeasureSpec.getSize(heightMeasureSpec);
		
		// If exactly one dimension is unspecified, preserve the aspect ratio of the already decoded image.
		if (bitmap != null) {
			Integer imageWidth = unspecifiedWidth ? null : MeasureSpec.getSize(widthMeasureSpec);
			Integer imageHeight = unspecifiedHeight ? null : MeasureSpec.getSize(heightMeasureSpec);

			// E.g. a 200x100 bitmap with height given as 300 gets width 300 / 100 * 200 = 600.
			if (unspecifiedWidth && !unspecifiedHeight) {
				// Use specified height to get adjusted width.
				imageWidth = (int)((float)imageHeight / (float)bitmap.getHeight() * bitmap.getWidth());
			}
			
			if (unspecifiedHeight && !unspecifiedWidth) {
				// Use specified width to get adjusted height
				imageHeight = (int)((float)imageWidth / (float)bitmap.getWidth() * bitmap.getHeight());
			}
			
			// Only adjust measurement to preserve image ratio if only one of the dimensions was specified.
			if (unspecifiedWidth ^ unspecifiedHeight) {
				final int measuredWidth = imageWidth.intValue();
				final int measuredHeight = imageHeight.intValue();
				
				this.targetWidth = measuredWidth;
				this.targetHeight = measuredHeight;
				
				setMeasuredDimension(measuredWidth, measuredHeight);
				
				return;
			}
		} 
		
		// Calls ImageView's onMeasure directly, bypassing SmartImageView.onMeasure, so no decode
		// happens while measuring.
		measureSuper(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	protected void resetDecoding() {
		// When a decode had already run, a global-layout notification is dispatched at once so
		// onGlobalLayout decodes again without waiting for a layout pass; it reaches every
		// global-layout listener on this observer.
		final boolean fromOnGlobalLayout = decoded;
		decoded = false;
		requestLayout();
		invalidate();
		if (fromOnGlobalLayout) {
			getViewTreeObserver().dispatchOnGlobalLayout();
		}
	}
	
	@Override
	protected int calculateSampleSize(int width, int height, int reqWidth, int reqHeight) {
		int inSampleSize = 1;
		
		// Constrain to max.
		if (reqWidth > 0) {
			reqWidth = Math.min(reqWidth, maxWidth);
		}

		if (reqHeight > 0) {
			reqHeight = Math.min(reqHeight, maxHeight);
		}
		
		// E.g. a 4096x3072 image with the request capped to 1024x768 halves twice, to 1024x768,
		// and returns 4.
		if (reqWidth > 0 || reqHeight > 0) {
			while ((width / 2 >= reqWidth) && (height / 2 >= reqHeight)) {
				width = width / 2;
				height = height / 2;
				inSampleSize *= 2;
			}
		}
		
		return inSampleSize;
	}

}
