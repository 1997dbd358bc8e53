/*
 * Serializable holder for one feature row that maps the UserSettings accessors onto differently
 * named fields: position to id, checked to flagged, limit to order, selected to onPage and name to
 * text.
 */
package com.fenratia.mobile.disclosures;

import java.io.Serializable;

public class FootnoteFeature implements UserSettings, Serializable {

    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -4641503785911042043L;

    private int id;

    private boolean flagged;

    private int order;

    private boolean onPage;

    private String text;

    /**
     * The second argument sets onPage and the third sets flagged, so new FootnoteFeature(4, true,
     * false, 2, "x") gives isSelected true, isChecked false and getLimit 2.
     */
    public FootnoteFeature(int position, boolean selected, boolean enabled, int limit, String name) {
        super();
        id = position;
        flagged = enabled;
        order = limit;
        onPage = selected;
        text = name;
    }

    @Override
    public int getPosition() {
        return id;
    }

    @Override
    public boolean isChecked() {
        return flagged;
    }

    @Override
    public int getLimit() {
        return order;
    }

    @Override
    public boolean isSelected() {
        return onPage;
    }

    @Override
    public String getName() {
        return text;
    }

    @Override
    public void setPosition(int position) {
        this.id = position;
    }

    @Override
    public void setSelected(boolean selected) {
        this.onPage = selected;
    }

    @Override
    public void setLimit(int limit) {
        this.order = limit;
    }

    /**
     * setChecked writes flagged, which isChecked reads. setSelected writes onPage, which isSelected
     * reads.
     */
    @Override
    public void setChecked(boolean enabled) {
        this.flagged = enabled;
    }

    @Override
    public void setName(String name) {
        this.text = name;
    }
}
