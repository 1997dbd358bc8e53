/*
 * Holds the front and back check images as byte arrays together with the picture width and height.
 * The setters store the given array references as they are, without copying them. The clear
 * methods set the references to null. Width and height stay 0 until they are set.
 */
package com.fenratia.mobile.activity.remotedeposit.widget;

/**
 * Class RdcImageBucket
 *
 * Bucket for holding front and back images of the check
 */
public class RdcImageBucket {

    private byte[] frontBitmap;
    private byte[] backBitmap;

    private int pictureWidth;
    private int pictureHeight;

    public void setFrontBitmap(byte[] frontBitmap) {
        this.frontBitmap = frontBitmap;
    }

    public byte[] getFrontBitmap() {
        return this.frontBitmap;
    }

    public void clearFrontBitmap() {
        this.frontBitmap = null;
    }

    public void setBackBitmap(byte[] backBitmap) {
        this.backBitmap = backBitmap;
    }

    public byte[] getBackBitmap() {
        return this.backBitmap;
    }

    public void clearBackBitmap() {
        this.backBitmap = null;
    }

    public int getPictureWidth() {
        return pictureWidth;
    }

    public void setPictureWidth(int pictureWidth) {
        this.pictureWidth = pictureWidth;
    }

    public int getPictureHeight() {
        return pictureHeight;
    }

    public void setPictureHeight(int pictureHeight) {
        this.pictureHeight = pictureHeight;
    }

}
