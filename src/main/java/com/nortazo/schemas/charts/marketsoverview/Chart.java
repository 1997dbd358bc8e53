package com.nortazo.schemas.charts.marketsoverview;

/**
 * Markets overview chart; data holds the rendered chart.
 */
public class Chart implements java.io.Serializable {
    private String error;

    private String data;

    public Chart() {
    }
}
