/*
 * Holds one float set at construction; no range is checked.
 */
package com.fenratia.mobile.event.bus;

public class Percentage {

    private float value;

    public Percentage (float percentage) {
        value = percentage;
    }

    public float getValue() {
        return value;
    }
}
