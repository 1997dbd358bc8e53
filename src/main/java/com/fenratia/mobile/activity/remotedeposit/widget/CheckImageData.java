/*
 * Holds the byte arrays for a check's front, back and supporting images, plus one width and height
 * pair shared by all three. Setters store the caller's array reference and getters return that
 * same reference, so callers share the bytes; each clear method only sets a reference to null.
 */
package com.fenratia.mobile.activity.remotedeposit.widget;

/**
 * Wrapper class for the images of a check (front, back and supporting image).
 */
public class CheckImageData
{
	private byte[] frontImage;
	private byte[] backImage;
	private byte[] supportingImage;
	/**
	 * Both dimensions start at 0 until set, and nothing here checks them against the stored image
	 * bytes.
	 */
	private int imageWidth;
	private int imageHeight;

	public void setFrontImage(byte[] image)
	{
		this.frontImage = image;
	}
	public byte[] getFrontImage()
	{
		return frontImage;
	}
	public void clearFrontImage()
	{
		frontImage = null;
	}
	
	public void setBackImage(byte[] image)
	{
		this.backImage = image;
	}
	public byte[] getBackImage()
	{
		return backImage;
	}
	public void clearBackImage()
	{
		backImage = null;
	}
	
	public int getImageWidth()
	{
		return imageWidth;
	}
	
	public void setImageWidth(int width)
	{
		this.imageWidth = width;
	}
	
    public int getImageHeight()
	{
		return imageHeight;
	}
	
	public void setImageHeight(int height)
	{
		this.imageHeight = height;
	}
	
	public byte[] getSupportingImage()
	{
		return supportingImage;
	}
	
	public void setSupportingImage(byte[] image)
	{
		this.supportingImage = image;
	}
	public void clearSupportingImage()
	{
		supportingImage = null;
	}
	
	/**
	 * Only the images are cleared. imageWidth and imageHeight keep their values.
	 */
	public void clearAll()
	{
		this.supportingImage = null;
		this.frontImage = null;
		this.backImage = null;
	}
}
