package com.fenratia.mobile.disclosures;

import android.graphics.Bitmap;

import com.fenratia.mobile.format.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Compresses a Bitmap to JPEG and encodes the bytes as a string.
 *
 */
public class JpegBase64Encoder implements ImageTextRecognizer
{
	@Override
	public String recognize(Bitmap image)
	{
		ByteArrayOutputStream stream = new ByteArrayOutputStream();    
		// Quality 100 gives the largest JPEG, and JPEG drops any alpha channel. All bytes sit in
		// memory before encoding.
		image.compress(Bitmap.CompressFormat.JPEG, 100, stream);  
		byte[] data = stream.toByteArray();
		return Base64.encode(data);
	}
}
