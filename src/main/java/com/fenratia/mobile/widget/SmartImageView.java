/*
 * Holds encoded image bytes and decodes them into a bitmap lazily, on the first measure pass after
 * the bytes change, downsampling by a power of two toward the size the parent offers. The decoded
 * flag limits this to one attempt until clearImage or setImageBytes resets it and requests a new
 * layout. A registered OnDecodeListener hears the outcome of each attempt, and IDecodeListener
 * lets an implementer supply onDecodeError in place of onDecodeFailure.
 */
package com.fenratia.mobile.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.fenratia.mobile.common.ILogger;

public class SmartImageView extends ImageView {
	
	protected Bitmap bitmap;
	protected byte[] imageBytes;
	/**
	 * False until a decode attempt has run for the current bytes; resetDecoding clears it.
	 */
	protected boolean decoded = false;
	protected OnDecodeListener onDecodeListener;
	protected ILogger logger;
	
	public interface OnDecodeListener {
		public void onDecodeSuccess();
		public void onDecodeFailure();
	}

	/**
	 * A decode listener that names the failure callback onDecodeError.
	 */
	public interface IDecodeListener extends OnDecodeListener {
		public void onDecodeError();

		@Override
		default void onDecodeFailure() {
			onDecodeError();
		}
	}
	
	public SmartImageView(Context context) {
		super(context);
	}

	public SmartImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void setOnDecodeListener(OnDecodeListener chainedChangeListener) {
		this.onDecodeListener = chainedChangeListener;
	}

	/**
	 * Decode failures are logged here as warnings.
	 */
	public void setLogger(ILogger logger) {
		this.logger = logger;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// This branch leaves decoded unset, so with no bytes failure is reported on every measure
		// pass.
		if (imageBytes == null) {
			if (onDecodeListener != null) {
				onDecodeListener.onDecodeFailure();
			}
		} else if (!decoded && imageBytes != null) {
			int targetWidth = -1;
			int targetHeight = -1;
			
			// An UNSPECIFIED dimension stays -1, which calculateSampleSize treats as no limit on
			// that axis.
			if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
				targetWidth = MeasureSpec.getSize(widthMeasureSpec);
			}
			
			if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
				targetHeight = MeasureSpec.getSize(heightMeasureSpec);
			}
			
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
			// Set even after a failed decode, so bad bytes are tried once per reset rather than on
			// every measure pass.
			decoded = true;
		}
						
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	// Lets subclasses overriding onMeasure call ImageView's implementation.
	protected void measureSuper(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setImageBytes(byte[] imageBytes) {
		this.imageBytes = imageBytes;
		clearImage();
	}
	
	protected void resetDecoding() {
		decoded = false;
		requestLayout();
		invalidate();
	}
	
	public Bitmap decodeBitmap(byte[] imageBytes, int targetWidth, int targetHeight) {
		
		try {
			final BitmapFactory.Options options = new BitmapFactory.Options();
			
			// The first pass only reads the image size, so the sample size is chosen before any
			// pixels are allocated.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
			
			final int imageWidth = options.outWidth;
			final int imageHeight = options.outHeight;

			final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
			decodeOptions.inSampleSize = calculateSampleSize(imageWidth, imageHeight, targetWidth, targetHeight);

			// Writes the bitmap field as well as returning the result.
			bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, decodeOptions);
		} catch (Throwable t) {
			// Could not decode as a bitmap.
			bitmap = null;
			if (logger != null) {
				logger.logWarning("SmartImageView", "Could not decode image", t);
			}
		}
		
		return bitmap;
	}
	
	/**
	 * Frees the active bitmap; the kept bytes are decoded again on the next measure pass.
	 */
	public void recycle() {
		clearImage();
	}

	public void clearImage() {
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		setImageBitmap(null);
		resetDecoding();
	}
	
	// Calculate a predictive sample size given the source image width and height and the target width and height.
	protected int calculateSampleSize(int width, int height, int reqWidth, int reqHeight) {
		int inSampleSize = 1;
		
		// Halves while both halved sizes still reach the request, e.g. 2000x1000 against 400x300
		// gives 2 (1000x500 fits, 500x250 falls short in height); with both requests -1 or 0 it
		// stays 1.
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
