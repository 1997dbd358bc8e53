/*
 * Holds one ESPP plan and its offering periods as parsed by Gson and passes it between components
 * as a Parcel. It writes five strings and then the period array in a fixed order, which the Parcel
 * constructor reads back in the same order.
 */
package com.fenratia.mobile.retail.equityawards.model.espp;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * An ESPP plan of a participant with its offering periods.
 */
public class EsppPlan implements Parcelable {
    public static final Creator<EsppPlan> CREATOR = new EsppPlanCreator();
    @SerializedName("planId")
    private String planId;
    @SerializedName("planCode")
    private String planCode;
    @SerializedName("planName")
    private String planName;
    @SerializedName("planType")
    private String planType;
    @SerializedName("planDescription")
    private String planDescription;
    /**
     * The JSON key is esppOfferingPeriods; the field name drops the prefix.
     */
    @SerializedName("esppOfferingPeriods")
    private EsppOfferingPeriod[] offeringPeriods;

    /**
     * Used by Gson.
     */
    public EsppPlan() {
    }

    public String getPlanId() {
        return this.planId;
    }

    public String getPlanCode() {
        return this.planCode;
    }

    public String getPlanName() {
        return this.planName;
    }

    public String getPlanType() {
        return this.planType;
    }

    public String getPlanDescription() {
        return this.planDescription;
    }

    public EsppOfferingPeriod[] getOfferingPeriods() {
        return this.offeringPeriods;
    }

    /**
     * Returns the same array as getOfferingPeriods, not a copy, so edits through either getter
     * reach this plan.
     */
    public EsppOfferingPeriod[] getEsppOfferingPeriods() {
        return this.offeringPeriods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.planId);
        dest.writeString(this.planCode);
        dest.writeString(this.planName);
        dest.writeString(this.planType);
        dest.writeString(this.planDescription);
        // A null array is written as length -1 and read back as null; elements are rebuilt by
        // EsppOfferingPeriod.CREATOR in the constructor.
        dest.writeTypedArray(this.offeringPeriods, 0);
    }

    protected EsppPlan(Parcel in) {
        this.planId = in.readString();
        this.planCode = in.readString();
        this.planName = in.readString();
        this.planType = in.readString();
        this.planDescription = in.readString();
        this.offeringPeriods = in.createTypedArray(EsppOfferingPeriod.CREATOR);
    }
}
