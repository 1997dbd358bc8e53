/*
 * Holds a single text value, set by constructor or setter; the no-argument constructor leaves it
 * null.
 */
package com.fenratia.mobile.options.model;

public class BaseResponse {

    private String text;

    public BaseResponse() {}

    public BaseResponse(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
