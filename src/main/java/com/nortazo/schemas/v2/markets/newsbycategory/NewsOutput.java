/*
 * Carries the news payload under the root: the Stories collection plus an error text and a pair of
 * status code and message strings. All four fields are independent, unvalidated and null until
 * set.
 */
package com.nortazo.schemas.v2.markets.newsbycategory;

import java.io.Serializable;

public class NewsOutput implements Serializable {
    private String error;
    private String statusCodeTemp;
    private String statusMessageTemp;
    /**
     * Null until setStories is called; the bean never creates a Stories on its own, so callers
     * must check for null before reading items.
     */
    private Stories stories;

    public String getError() {
        return error;
    }

    public String getStatusCodeTemp() {
        return statusCodeTemp;
    }

    public String getStatusMessageTemp() {
        return statusMessageTemp;
    }

    public Stories getStories() {
        return stories;
    }

    public void setError(String inError) {
        this.error = inError;
    }

    public void setStatusCodeTemp(String inStatusCodeTemp) {
        this.statusCodeTemp = inStatusCodeTemp;
    }

    public void setStatusMessageTemp(String inStatusMessageTemp) {
        this.statusMessageTemp = inStatusMessageTemp;
    }

    public void setStories(Stories inStories) {
        this.stories = inStories;
    }
}
