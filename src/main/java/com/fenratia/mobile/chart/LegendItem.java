/*
 * Holds one legend entry: a text label, a float weight and a resource id, all replaceable through
 * setters.
 */
package com.fenratia.mobile.chart;

public class LegendItem {
    private float weight;
    /**
     * Boxed, so it can be null; getResourceId then returns null rather than a default.
     */
    private Integer resourceId;
    private String label;
    public LegendItem (float weight, Integer resourceId, String label) {
        this.weight = weight;
        this.resourceId = resourceId;
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }
    public void setLabel(String value) {
        this.label = value;
    }
    public float getWeight() {
        return this.weight;
    }
    public void setWeight(float value) {
        this.weight = value;
    }
    public Integer getResourceId() {
        return this.resourceId;
    }
    public void setResourceId(Integer value) {
        this.resourceId = value;
    }
}
