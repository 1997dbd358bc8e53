/*
 * Holds the header values of a grant's vesting schedule and passes them between components as a
 * Parcel. The values come either from Gson parsing JSON or from one of two constructors.
 * Quantities are text, and getUnvestedQuantity derives the unvested amount from the granted and
 * vested strings on each call rather than storing it. The parcel order of the eight fields matches
 * their declaration order on both sides.
 */
package com.fenratia.mobile.retail.equityawards.model.award;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * The header of a vesting schedule: the grant and its quantities.
 */
public class VestingScheduleHeroTile implements Parcelable {
    public static final Creator<VestingScheduleHeroTile> CREATOR = new VestingScheduleHeroTileCreator();
    @SerializedName("symbol")
    private String symbol;
    @SerializedName("grantId")
    private String grantId;
    @SerializedName("grantDate")
    private String grantDate;
    @SerializedName("grantedQuantity")
    private String grantedQuantity;
    @SerializedName("vestedQuantity")
    private String vestedQuantity;
    @SerializedName("cashSettled")
    private boolean cashSettled;
    @SerializedName("expirationDate")
    private String expirationDate;
    @SerializedName("cancelledQuantity")
    private String cancelledQuantity;

    /**
     * Used by Gson.
     */
    public VestingScheduleHeroTile() {
    }

    /**
     * Leaves cashSettled false and expirationDate and cancelledQuantity null.
     */
    public VestingScheduleHeroTile(String symbol, String grantId, String grantDate, String grantedQuantity, String vestedQuantity) {
        this.symbol = symbol;
        this.grantId = grantId;
        this.grantDate = grantDate;
        this.grantedQuantity = grantedQuantity;
        this.vestedQuantity = vestedQuantity;
    }

    /**
     * Same as the five-argument form plus cashSettled; expirationDate and cancelledQuantity still
     * stay null.
     */
    public VestingScheduleHeroTile(String symbol, String grantId, String grantDate, String grantedQuantity, String vestedQuantity, boolean cashSettled) {
        this.symbol = symbol;
        this.grantId = grantId;
        this.grantDate = grantDate;
        this.grantedQuantity = grantedQuantity;
        this.vestedQuantity = vestedQuantity;
        this.cashSettled = cashSettled;
    }

    public String getGrantId() {
        return this.grantId;
    }

    /**
     * Returns the symbol field; no separate display key is stored.
     */
    public String getDisplayKey() {
        return this.symbol;
    }

    public String getGrantDate() {
        return this.grantDate;
    }

    public String getVestedQuantity() {
        return this.vestedQuantity;
    }

    /**
     * Reports the cashSettled flag under a different name.
     */
    public boolean isPaid() {
        return this.cashSettled;
    }

    public String getExpirationDate() {
        return this.expirationDate;
    }

    public String getCancelledQuantity() {
        return this.cancelledQuantity;
    }

    /**
     * Granted less vested, in the plain number form of the two quantities; null when either is
     * missing or not a number.
     */
    public String getUnvestedQuantity() {
        try {
            // Commas are stripped before parsing, so "1,200" less "450" gives 1200 - 450 = 750 and
            // returns "750". The result keeps the larger scale, so "10.50" less "2" is "8.50". It
            // goes negative, giving "-3", when vested 8 exceeds granted 5.
            return new java.math.BigDecimal(grantedQuantity.replace(",", ""))
                    .subtract(new java.math.BigDecimal(vestedQuantity.replace(",", ""))).toPlainString();
        } catch (RuntimeException e) {
            // A null quantity throws NullPointerException and a non-numeric one
            // NumberFormatException; both land here and yield null.
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.symbol);
        dest.writeString(this.grantId);
        dest.writeString(this.grantDate);
        dest.writeString(this.grantedQuantity);
        dest.writeString(this.vestedQuantity);
        // cashSettled goes out as one byte, read back as true for any non-zero value.
        dest.writeByte((byte) (this.cashSettled ? 1 : 0));
        dest.writeString(this.expirationDate);
        dest.writeString(this.cancelledQuantity);
    }

    protected VestingScheduleHeroTile(Parcel in) {
        this.symbol = in.readString();
        this.grantId = in.readString();
        this.grantDate = in.readString();
        this.grantedQuantity = in.readString();
        this.vestedQuantity = in.readString();
        this.cashSettled = in.readByte() != 0;
        this.expirationDate = in.readString();
        this.cancelledQuantity = in.readString();
    }
}
