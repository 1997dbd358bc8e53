/*
 * Holds one payout entry, a date and a deferred value as text, read by Gson and parceled as two
 * strings in a fixed order.
 */
package com.fenratia.mobile.retail.equityawards.model.schedule;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * One payout of a deferred award: the payout date and the deferred value.
 */
public class DeferralSchedule implements Parcelable {
    public static final Creator<DeferralSchedule> CREATOR = new DeferralScheduleCreator();
    @SerializedName("payoutDate")
    private String payoutDate;
    @SerializedName("deferralValue")
    private String deferralValue;

    /**
     * Used by Gson.
     */
    public DeferralSchedule() {
    }

    public String getPayoutDate() {
        return this.payoutDate;
    }

    /**
     * getLabel and getValue return the same fields as getPayoutDate and getDeferralValue, giving
     * the entry a label and value pair.
     */
    public String getLabel() {
        return this.payoutDate;
    }

    public String getDeferralValue() {
        return this.deferralValue;
    }

    public String getValue() {
        return this.deferralValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor below reads these two strings back in this order.
        dest.writeString(this.payoutDate);
        dest.writeString(this.deferralValue);
    }

    protected DeferralSchedule(Parcel in) {
        this.payoutDate = in.readString();
        this.deferralValue = in.readString();
    }
}
