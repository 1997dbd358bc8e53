package com.nortazo.schemas.charts.marketsoverview;

/**
 * Markets overview chart; data holds the rendered chart.
 */
public class Chart implements java.io.Serializable {
    private String error;

    private String data;

    public Chart() {
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
