/*
 * Holds an equity awards reply: Gson fills one group object per award type plus six text fields,
 * and the class writes itself to a Parcel and is rebuilt from one so it can pass between Android
 * components. The nine groups are Parcelable themselves and are written as nested parcelables, the
 * texts as plain strings. writeToParcel and the Parcel constructor must list the fields in the
 * same order, because a Parcel keeps values by position, not by name.
 */
package com.fenratia.mobile.retail.equityawards.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.fenratia.mobile.retail.equityawards.model.awardgroups.EquiviewCashAwardsGroup;
import com.fenratia.mobile.retail.equityawards.model.awardgroups.EquiviewPerformanceCashAwardsGroup;
import com.fenratia.mobile.retail.equityawards.model.awardgroups.PerformanceStockAwardsGroup;
import com.fenratia.mobile.retail.equityawards.model.awardgroups.PerformanceStockOptionsGroup;
import com.fenratia.mobile.retail.equityawards.model.awardgroups.PerformanceStockUnitsGroup;
import com.fenratia.mobile.retail.equityawards.model.awardgroups.RestrictedStockAwardsGroup;
import com.fenratia.mobile.retail.equityawards.model.awardgroups.RestrictedStockUnitsGroup;
import com.fenratia.mobile.retail.equityawards.model.awardgroups.StockAppreciationRightsGroup;
import com.fenratia.mobile.retail.equityawards.model.awardgroups.StockOptionsGroup;
import com.google.gson.annotations.SerializedName;

/**
 * The award details: one group per award type with the value totals.
 */
public class Awards implements Parcelable {
    /**
     * Android finds the factory for rebuilding Awards through this public static field named
     * CREATOR, so renaming it or changing its modifiers breaks reading Awards back from a Parcel.
     */
    public static final Creator<Awards> CREATOR = new AwardsCreator();
    @SerializedName("stockOptions")
    private StockOptionsGroup stockOptions;
    @SerializedName("performanceStockOptions")
    private PerformanceStockOptionsGroup performanceStockOptions;
    @SerializedName("restrictedStockAwards")
    private RestrictedStockAwardsGroup restrictedStockAwards;
    @SerializedName("performanceStockAwards")
    private PerformanceStockAwardsGroup performanceStockAwards;
    @SerializedName("restrictedStockUnits")
    private RestrictedStockUnitsGroup restrictedStockUnits;
    @SerializedName("performanceStockUnits")
    private PerformanceStockUnitsGroup performanceStockUnits;
    @SerializedName("stockAppreciationRights")
    private StockAppreciationRightsGroup stockAppreciationRights;
    @SerializedName("equiviewCashAwards")
    private EquiviewCashAwardsGroup equiviewCashAwards;
    @SerializedName("equiviewPerformanceCashAwards")
    private EquiviewPerformanceCashAwardsGroup equiviewPerformanceCashAwards;
    /**
     * The four value totals and the two time fields stay as the server's text; nothing here parses
     * or checks them, and a member missing from the reply leaves the field null.
     */
    @SerializedName("exercisableAwardValue")
    private String exercisableAwardValue;
    @SerializedName("unvestedAwardValue")
    private String unvestedAwardValue;
    @SerializedName("deferredAwardValue")
    private String deferredAwardValue;
    @SerializedName("totalMarketValue")
    private String totalMarketValue;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("lastUpdated")
    private String lastUpdated;

    /**
     * Used by Gson.
     */
    public Awards() {
    }

    public StockOptionsGroup getStockOptions() {
        return this.stockOptions;
    }

    public PerformanceStockOptionsGroup getPerformanceStockOptions() {
        return this.performanceStockOptions;
    }

    /**
     * From here on, each short getter is an alias that returns the same field as the long-named
     * getter just above it, so both names give the same object; stock options have only the long
     * getter.
     */
    public PerformanceStockOptionsGroup getPsos() {
        return this.performanceStockOptions;
    }

    public RestrictedStockAwardsGroup getRestrictedStockAwards() {
        return this.restrictedStockAwards;
    }

    public RestrictedStockAwardsGroup getRsas() {
        return this.restrictedStockAwards;
    }

    public PerformanceStockAwardsGroup getPerformanceStockAwards() {
        return this.performanceStockAwards;
    }

    public PerformanceStockAwardsGroup getPsas() {
        return this.performanceStockAwards;
    }

    public RestrictedStockUnitsGroup getRestrictedStockUnits() {
        return this.restrictedStockUnits;
    }

    public RestrictedStockUnitsGroup getRsus() {
        return this.restrictedStockUnits;
    }

    public PerformanceStockUnitsGroup getPerformanceStockUnits() {
        return this.performanceStockUnits;
    }

    public PerformanceStockUnitsGroup getPsus() {
        return this.performanceStockUnits;
    }

    public StockAppreciationRightsGroup getStockAppreciationRights() {
        return this.stockAppreciationRights;
    }

    public StockAppreciationRightsGroup getSars() {
        return this.stockAppreciationRights;
    }

    public EquiviewCashAwardsGroup getEquiviewCashAwards() {
        return this.equiviewCashAwards;
    }

    public EquiviewCashAwardsGroup getEcas() {
        return this.equiviewCashAwards;
    }

    public EquiviewPerformanceCashAwardsGroup getEquiviewPerformanceCashAwards() {
        return this.equiviewPerformanceCashAwards;
    }

    public EquiviewPerformanceCashAwardsGroup getEpcas() {
        return this.equiviewPerformanceCashAwards;
    }

    public String getExercisableAwardValue() {
        return this.exercisableAwardValue;
    }

    public String getUnvestedAwardValue() {
        return this.unvestedAwardValue;
    }

    public String getDeferredAwardValue() {
        return this.deferredAwardValue;
    }

    public String getTotalMarketValue() {
        return this.totalMarketValue;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getLastUpdated() {
        return this.lastUpdated;
    }

    /**
     * Zero means the contents hold no file descriptors, which fits because only parcelables and
     * strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the nine groups first, in field order. writeParcelable records the concrete class
        // name before the group's own data and writes a null marker for a missing group, so a null
        // group comes back as null.
        dest.writeParcelable(this.stockOptions, flags);
        dest.writeParcelable(this.performanceStockOptions, flags);
        dest.writeParcelable(this.restrictedStockAwards, flags);
        dest.writeParcelable(this.performanceStockAwards, flags);
        dest.writeParcelable(this.restrictedStockUnits, flags);
        dest.writeParcelable(this.performanceStockUnits, flags);
        dest.writeParcelable(this.stockAppreciationRights, flags);
        dest.writeParcelable(this.equiviewCashAwards, flags);
        dest.writeParcelable(this.equiviewPerformanceCashAwards, flags);
        // The six strings follow; writeString accepts null, and readString gives it back as null.
        dest.writeString(this.exercisableAwardValue);
        dest.writeString(this.unvestedAwardValue);
        dest.writeString(this.deferredAwardValue);
        dest.writeString(this.totalMarketValue);
        dest.writeString(this.timestamp);
        dest.writeString(this.lastUpdated);
    }

    protected Awards(Parcel in) {
        // Reads in exactly the write order. Each group's class loader is passed so the Parcel can
        // load the recorded class. Moving a line here or in writeToParcel alone would hand one
        // field's data to the wrong reader.
        this.stockOptions = in.readParcelable(StockOptionsGroup.class.getClassLoader());
        this.performanceStockOptions = in.readParcelable(PerformanceStockOptionsGroup.class.getClassLoader());
        this.restrictedStockAwards = in.readParcelable(RestrictedStockAwardsGroup.class.getClassLoader());
        this.performanceStockAwards = in.readParcelable(PerformanceStockAwardsGroup.class.getClassLoader());
        this.restrictedStockUnits = in.readParcelable(RestrictedStockUnitsGroup.class.getClassLoader());
        this.performanceStockUnits = in.readParcelable(PerformanceStockUnitsGroup.class.getClassLoader());
        this.stockAppreciationRights = in.readParcelable(StockAppreciationRightsGroup.class.getClassLoader());
        this.equiviewCashAwards = in.readParcelable(EquiviewCashAwardsGroup.class.getClassLoader());
        this.equiviewPerformanceCashAwards = in.readParcelable(EquiviewPerformanceCashAwardsGroup.class.getClassLoader());
        this.exercisableAwardValue = in.readString();
        this.unvestedAwardValue = in.readString();
        this.deferredAwardValue = in.readString();
        this.totalMarketValue = in.readString();
        this.timestamp = in.readString();
        this.lastUpdated = in.readString();
    }
}
