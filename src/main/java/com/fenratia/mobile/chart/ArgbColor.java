/*
 * Holds a color as four separate int channels, converting to and from Android's packed
 * alpha-red-green-blue int and to and from 0 to 1 fractions per channel.
 */
package com.fenratia.mobile.chart;

import java.lang.reflect.Field;

/**
 * Class represents an ARGB Color.
 */
public class ArgbColor {

    public int alpha;
    public int red;
    public int green;
    public int blue;

    public  ArgbColor(int androidColorInt) {
        // Based on Android color specification
        this.alpha = (androidColorInt >> 24) & 0xff;
        this.red = (androidColorInt & 0x00ff0000) >> 16;
        this.green = (androidColorInt & 0x0000ff00) >> 8;
        this.blue = (androidColorInt & 0x000000ff);
    }

    public ArgbColor(ArgbColor source) {
        // Copies each field declared by the runtime class through reflection; any reflection
        // failure is rethrown as IllegalStateException.
        for (Field field : getClass().getDeclaredFields()) {
            try {
                field.setAccessible(true);
                field.set(this, field.get(source));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public ArgbColor(int alpha, int red, int green, int blue) {
        this.alpha = alpha;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public ArgbColor(float alphaPercent, int red, int green, int blue) {
        this.alpha = (int) (alphaPercent * 255);
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * Fractions are scaled by 255 and truncated, with only negatives clamped to 0; for example,
     * 0.5f becomes 127.
     */
    public ArgbColor(float alphaPercent, float redPercent, float greenPercent, float bluePercent) {
        this.alpha = (int) Math.max((alphaPercent * 255.0f), 0.0f);
        this.red = (int) Math.max((redPercent * 255.0f), 0.0f);
        this.green = (int) Math.max((greenPercent * 255.0f), 0.0f);
        this.blue = (int) Math.max((bluePercent * 255.0f), 0.0f);
    }

    /**
     * Generates an android color int from the current data.
     * @return An android color int version of this color
     */
    public int toPackedInt() {
        // Each channel must lie in 0 to 255 or it spills into its neighbour; alpha 128 with red
        // 255 packs to 0x80FF0000, which is negative as an int.
        return (this.alpha << 24) + (this.red << 16) + (this.green << 8) + this.blue;
    }

    public float getAlphaFraction() {
        return this.alpha / 255.0f;
    }

    public float getRedFraction() {
        return this.red / 255.0f;
    }

    public float getGreenFraction() {
        return this.green / 255.0f;
    }

    public float getBlueFraction() {
        return this.blue / 255.0f;
    }

    public String toString() {
        return "SchwabColor (a, r, g, b) = (" + this.alpha + ", " + this.red + ", " + this.green + ", " + this.blue + ")";
    }

    public String toRgbString() {
        return "r" + this.red + ", g" + this.green + ", b" + this.blue;
    }
}
