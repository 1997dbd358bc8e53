package com.fenratia.mobile.activity.remotedeposit.widget;

/**
 * Wrapper class for the images of a check (front, back and supporting image).
 */
public class CheckImageData
{
	/**
	 * Images are stored and returned as the same arrays, with no copies. A caller changing an
	 * array changes the stored image.
	 */
	private byte[] frontImage;
	private byte[] backImage;
	private byte[] supportingImage;
	private int frameIndex;
	private int frameCount;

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
	
	public int getFrameIndex()
	{
		return frameIndex;
	}
	
	public void setFrameIndex(int currentFrameIndex)
	{
		this.frameIndex = currentFrameIndex;
	}
	
    public int getFrameCount()
	{
		return frameCount;
	}
	
	public void setFrameCount(int totalNumberOfFrames)
	{
		this.frameCount = totalNumberOfFrames;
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
	 * Only the images are cleared. frameIndex and frameCount keep their values.
	 */
	public void clearAll()
	{
		this.supportingImage = null;
		this.frontImage = null;
		this.backImage = null;
	}
}
