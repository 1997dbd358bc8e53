package com.fenratia.mobile.widget;

import android.view.View;

/**
 * Provides a content view.
 */
public interface ContentViewProvider
{
	/**
	 * @return content view
	 */
	View getContentView();
}
