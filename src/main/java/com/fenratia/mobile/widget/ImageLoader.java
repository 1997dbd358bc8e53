package com.fenratia.mobile.widget;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Shows a freshly decoded full-size image: on the activity's UI thread it fits the image into the
 * view and redraws it.
 */
public class ImageLoader implements Runnable {

	private final ImageView imageView;

	public ImageLoader(ImageView imageView, Activity activity) {
		this.imageView = imageView;
		activity.runOnUiThread(this);
	}

	@Override
	public void run() {
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.invalidate();
	}
}
