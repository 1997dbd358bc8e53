/*
 * Holds visibility flags for the top and bottom separators of a row, a master separator switch and
 * a background colour, which holders read when binding. The plain constructor leaves every flag
 * false and the colour 0. The nested builder starts with all flags true and keeps the master
 * switch linked to the edge flags, so its result depends on the order of builder calls.
 */
package com.fenratia.mobile.equityawards.viewmodel;

public class SeparatorStyle {
    private boolean separatorsVisible;
    private boolean topVisible;
    private boolean bottomVisible;
    private int backgroundColor;

    public SeparatorStyle() {
    }

    public SeparatorStyle(boolean separatorsVisible, boolean topVisible, boolean bottomVisible, int backgroundColor) {
        this.separatorsVisible = separatorsVisible;
        this.topVisible = topVisible;
        this.bottomVisible = bottomVisible;
        this.backgroundColor = backgroundColor;
    }

    public boolean isBottomVisible() {
        return bottomVisible;
    }

    public boolean isSeparatorsVisible() {
        return separatorsVisible;
    }

    public boolean isTopVisible() {
        return topVisible;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBottomVisible(boolean bottomVisible) {
        this.bottomVisible = bottomVisible;
    }

    public void setSeparatorsVisible(boolean separatorsVisible) {
        this.separatorsVisible = separatorsVisible;
    }

    public void setTopVisible(boolean topVisible) {
        this.topVisible = topVisible;
    }

    public static class SeparatorStyleBuilder {
        private boolean separatorsVisible = true;
        private boolean topVisible = true;
        private boolean bottomVisible = true;
        /**
         * Stays 0 unless set, and SubheaderItem's holder skips applying a colour of 0.
         */
        private int backgroundColor;

        public SeparatorStyleBuilder() {
        }

        /**
         * Turning separators on also forces top and bottom on, while turning them off leaves both
         * edge flags as they were. For example, setTopVisible(false) followed by
         * setSeparatorsVisible(true) ends with the top visible again.
         */
        public SeparatorStyleBuilder setSeparatorsVisible(boolean separatorsVisible) {
            this.separatorsVisible = separatorsVisible;
            this.topVisible = separatorsVisible || topVisible;
            this.bottomVisible = separatorsVisible || bottomVisible;
            return this;
        }

        /**
         * Showing an edge turns the master switch on, while hiding one leaves the switch
         * unchanged.
         */
        public SeparatorStyleBuilder setTopVisible(boolean topVisible) {
            this.separatorsVisible = topVisible || this.separatorsVisible;
            this.topVisible = topVisible;
            return this;
        }

        public SeparatorStyleBuilder setBottomVisible(boolean bottomVisible) {
            this.separatorsVisible = bottomVisible || this.separatorsVisible;
            this.bottomVisible = bottomVisible;
            return this;
        }

        public SeparatorStyleBuilder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public SeparatorStyle build() {
            return new SeparatorStyle(separatorsVisible, topVisible, bottomVisible, backgroundColor);
        }
    }
}
