/*
 * Contract that turns an Android Bitmap into a String result.
 */
package com.fenratia.mobile.disclosures;

import android.graphics.Bitmap;

public interface ImageTextRecognizer {
	public String recognize(Bitmap bitmap);
}
