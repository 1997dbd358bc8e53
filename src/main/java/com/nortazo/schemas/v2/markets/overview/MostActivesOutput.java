/*
 * Describes one most-actives entry: its name and type, its Quote collection, and error and status
 * text. Each field is set on its own and is null until set.
 */
package com.nortazo.schemas.v2.markets.overview;

import java.io.Serializable;

public class MostActivesOutput implements Serializable {
    private String error;
    private String name;
    /**
     * Null until setQuote is called; the Quote is never created here, so callers must check for
     * null before reading its items.
     */
    private Quote quote;
    private String statusCodeTemp;
    private String statusMessageTemp;
    private String type;

    public String getError() {
        return error;
    }

    public String getName() {
        return name;
    }

    public Quote getQuote() {
        return quote;
    }

    public String getStatusCodeTemp() {
        return statusCodeTemp;
    }

    public String getStatusMessageTemp() {
        return statusMessageTemp;
    }

    public String getType() {
        return type;
    }

    public void setError(String inError) {
        this.error = inError;
    }

    public void setName(String inName) {
        this.name = inName;
    }

    public void setQuote(Quote inQuote) {
        this.quote = inQuote;
    }

    public void setStatusCodeTemp(String inStatusCodeTemp) {
        this.statusCodeTemp = inStatusCodeTemp;
    }

    public void setStatusMessageTemp(String inStatusMessageTemp) {
        this.statusMessageTemp = inStatusMessageTemp;
    }

    public void setType(String inType) {
        this.type = inType;
    }
}
