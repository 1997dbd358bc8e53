/*
 * Holds one equity award's details as strings for display, built either from the seven-argument
 * constructor plus setters or rebuilt from a Parcel. The vesting schedule overloads all reduce
 * their input to a list of vest date strings, the only schedule data kept. getAwardTypeName turns
 * the type code into a display name by comparing it with the AwardType constants. writeToParcel
 * and the protected Parcel constructor must stay in step, and EAwardCreator reaches that
 * constructor through CREATOR.
 */
package com.fenratia.mobile.equityawards.viewmodel.information;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenratia.mobile.retail.equityawards.model.schedule.PSVestingSchedule;
import com.fenratia.mobile.retail.equityawards.model.schedule.VestingSchedule;
import com.fenratia.mobile.retail.equityawards.model.schedule.VestingSchedules;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class EAward implements Parcelable {
    /**
     * Award ID
     */
    private String awardId;
    /**
     * Award Type.
     */
    private String awardType;
    /**
     * Award Symbol.
     */
    private String symbol;
    /**
     * Award grant date.
     */
    private String grantDate;
    /**
     * Award expiration date.
     */
    private String expirationDate;
    /**
     * Kept as text, not a number; isExercisePriceEmpty treats null and the empty string alike as
     * no price.
     */
    private String exercisePrice;
    /**
     * Award grant quantity.
     */
    private String grantedQuantity;
    /**
     * Award vest quantity.
     */
    private String vestedQuantity;
    /**
     * Award unvest quantity.
     */
    private String unvestedQuantity;
    /**
     * Award cancel quantity.
     */
    private String cancelledQuantity;
    /**
     * Award vesting schedule date.
     */
    private List<String> vestingSchedules;



    /**
     * The plan name.
     */
    private String planName;

    /**
     * Leaves every field null; awardType in particular must be set before getAwardTypeName or
     * getAwardTypeDescription, which call equals on it.
     */
    public EAward() {
    }

    /**
     * Quantities and plan name are not taken here and stay null until their setters run; the
     * vesting list is kept as the same reference the caller passed.
     */
    public EAward(String awardId, String awardType, String symbol, String expirationDate,
                  String grantDate, String exercisePrice, List<String> vestingSchedules) {
        this.awardId = awardId;
        this.symbol = symbol;
        this.awardType = awardType;
        this.expirationDate = expirationDate;
        this.grantDate = grantDate;
        this.exercisePrice = exercisePrice;
        this.vestingSchedules = vestingSchedules;
    }

    public void setUnvestedQuantity(String unvestedQuantity) {
        this.unvestedQuantity = unvestedQuantity;
    }

    public String getUnvestedQuantity() {
        return this.unvestedQuantity;
    }

    public void setCancelledQuantity(String cancelledQuantity) {
        this.cancelledQuantity = cancelledQuantity;
    }

    public String getCancelledQuantity() {
        return this.cancelledQuantity;
    }

    public void setVestedQuantity(String vestedQuantity) {
        this.vestedQuantity = vestedQuantity;
    }

    public String getVestedQuantity() {
        return this.vestedQuantity;
    }

    public void setGrantedQuantity(String grantedQuantity) {
        this.grantedQuantity = grantedQuantity;
    }

    public String getGrantedQuantity() {
        return this.grantedQuantity;
    }

    public String getExercisePrice() {
        return this.exercisePrice;
    }

    public void setExercisePrice(String exercisePrice) {
        this.exercisePrice = exercisePrice;
    }

    public String getAwardId() {
        return this.awardId;
    }

    public void setAwardId(String awardId) {
        this.awardId = awardId;
    }

    public String getAwardType() {
        return this.awardType;
    }

    public void setAwardType(String awardType) {
        this.awardType = awardType;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getGrantDate() {
        return this.grantDate;
    }

    public void setGrantDate(String grantDate) {
        this.grantDate = grantDate;
    }

    public String getExpirationDate() {
        return this.expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public List<String> getVestingSchedules() {
        return this.vestingSchedules;
    }

    public void setVestingSchedules(String[] vestingSchedules) {
        // Arrays.asList gives a fixed-size list backed by the array, so writes to the array show
        // through and add or remove throw UnsupportedOperationException; a null array is not
        // turned into an empty list as the schedule overloads do.
        this.vestingSchedules = Arrays.asList(vestingSchedules);
    }

    /**
     * Keeps the vest dates of the schedules; a null array gives an empty list.
     */
    public void setVestingSchedules(VestingSchedule[] schedules) {
        // A new list replaces the old one instead of being cleared, so a list handed out earlier
        // by getVestingSchedules keeps its old contents.
        this.vestingSchedules = new ArrayList<String>();
        // The null test sits in the loop condition so a null array runs zero times; each element
        // must be non-null because its vest date is read directly, and dates keep the array order.
        for (int i = 0; schedules != null && i < schedules.length; i++) {
            this.vestingSchedules.add(schedules[i].getVestDate());
        }
    }

    /**
     * Same as the VestingSchedule overload: a fresh list of vest dates in array order, empty for a
     * null array.
     */
    public void setVestingSchedules(PSVestingSchedule[] schedules) {
        this.vestingSchedules = new ArrayList<String>();
        for (int i = 0; schedules != null && i < schedules.length; i++) {
            this.vestingSchedules.add(schedules[i].getVestDate());
        }
    }

    /**
     * Past vestings first, then future ones.
     */
    public void setVestingSchedules(VestingSchedules schedules) {
        // ArrayUtils.addAll returns a copy of the other array when one side is null and null when
        // both are, which then gives an empty list; for example 2 past and 3 future vestings yield
        // 5 dates. The cast holds because the joined array takes the component type of the first
        // non-null input.
        setVestingSchedules(schedules == null ? null : (VestingSchedule[]) org.apache.commons.lang.ArrayUtils.addAll(
                schedules.getPastVestings(), schedules.getFutureVestings()));
    }

    /**
     * The decisions a grant agreement under review offers.
     */
    public List<String> getAvailableActions() {
        // Builds a new fixed-size list on each call, so callers cannot add to it and one caller's
        // changes never reach another; Accepted comes first.
        return Arrays.asList("Accepted", "Rejected");
    }

    /**
     * The agreement document is cached under the same id that is used to download it.
     */
    public String getFileName() {
        // Returns null while the award id is unset.
        return getAwardId();
    }

    public boolean hasNoExpirationDate() {
        // StringUtils.isEmpty is true only for null and "", so a date of " " counts as present.
        return StringUtils.isEmpty(this.expirationDate);
    }

    public String getAwardTypeDescription() {
        // Same result as getAwardTypeName, including null for an unrecognised code.
        return getAwardTypeName();
    }

    public String getPlanName() {
        return this.planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getAwardTypeName() {
        // Stays null unless a branch matches; codes are compared exactly and case-sensitively, so
        // "RSU" gives "Restricted Stock Units" while "rsu" or an unlisted code returns null.
        String typeName = null;
        if (this.awardType.equals(AwardType.TYPE_NQ)) {
            typeName = "Non-Qualified Stock Options";
        } else if (this.awardType.equals(AwardType.TYPE_ISO)) {
            typeName = "Incentive Stock Options";
        } else if (this.awardType.equals(AwardType.TYPE_PSO)) {
            typeName = "Performance Stock Options";
        } else if (this.awardType.equals(AwardType.TYPE_RSA)) {
            typeName = "Restricted Stock Awards";
        } else if (this.awardType.equals(AwardType.TYPE_PSA)) {
            typeName = "Performance Stock Awards";
        } else if (this.awardType.equals(AwardType.TYPE_RSU)) {
            typeName = "Restricted Stock Units";
        } else if (this.awardType.equals(AwardType.TYPE_PSU)) {
            typeName = "Performance Stock Units";
        } else if (this.awardType.equals(AwardType.TYPE_SAR)) {
            typeName = "Stock Appreciation Rights";
        } else if (this.awardType.equals(AwardType.TYPE_CASH)) {
            typeName = "Cash Awards";
        } else if (this.awardType.equals(AwardType.TYPE_PCASH)) {
            typeName = "Performance Cash Awards";
        }
        return typeName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are flagged.
        return 0;
    }

    /**
     * Write order is a contract with EAward(Parcel): the same twelve values must be read back in
     * exactly this order, or fields shift into each other.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.awardId);
        dest.writeString(this.awardType);
        dest.writeString(this.symbol);
        dest.writeString(this.grantDate);
        dest.writeString(this.expirationDate);
        dest.writeString(this.exercisePrice);
        dest.writeString(this.grantedQuantity);
        dest.writeString(this.vestedQuantity);
        dest.writeString(this.unvestedQuantity);
        dest.writeString(this.cancelledQuantity);
        // writeStringList marks a null list with -1, which createStringArrayList reads back as
        // null, so a null list and an empty list each survive the round trip.
        dest.writeStringList(this.vestingSchedules);
        dest.writeString(this.planName);
    }

    /**
     * Called by EAwardCreator in the same package; reads the values in the order writeToParcel
     * wrote them.
     */
    protected EAward(Parcel in) {
        this.awardId = in.readString();
        this.awardType = in.readString();
        this.symbol = in.readString();
        this.grantDate = in.readString();
        this.expirationDate = in.readString();
        this.exercisePrice = in.readString();
        this.grantedQuantity = in.readString();
        this.vestedQuantity = in.readString();
        this.unvestedQuantity = in.readString();
        this.cancelledQuantity = in.readString();
        // An ArrayList, or null when null was written, so a fixed-size list set from an array
        // comes back modifiable after the round trip.
        this.vestingSchedules = in.createStringArrayList();
        this.planName = in.readString();
    }


    /**
     * Android finds the Creator through this public static field named CREATOR; it delegates to
     * EAwardCreator.
     */
    public static final Parcelable.Creator<EAward> CREATOR = new EAwardCreator();


    /**
     * @return {@code true} if the exercise price is null or empty, {@code false} otherwise.
     */
    public boolean isExercisePriceEmpty() {
        return StringUtils.isEmpty(getExercisePrice());
    }

}
