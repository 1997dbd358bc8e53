/*
 * Wraps the ResumeKey string passed between a transactions response and a later more-transactions
 * request. Gson can use the empty constructor.
 */
package com.fenratia.mobile.retail.bank.history.model;

import com.google.gson.annotations.SerializedName;

public class BankBookmark {
    @SerializedName("ResumeKey") private String resumeKey;

    public BankBookmark() {}

    public BankBookmark(String resumeKey) {
        this.resumeKey = resumeKey;
    }

    public String getResumeKey() {
        return resumeKey;
    }
}
