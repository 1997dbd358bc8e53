/*
 * Holds one company plan the customer takes part in: identifiers, company name and message,
 * reference and value strings, legal entity, role, status, department and two flags, all filled by
 * Gson from the annotated JSON keys. Most getters return their own field, while getName, getRole
 * and getStatus return the company name or the company message. Parcelling writes ten strings
 * followed by the two flags as bytes, and the Parcel constructor reads them back in the same
 * order.
 */
package com.fenratia.mobile.retail.equityawards.model.summary;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A company plan the customer takes part in.
 */
public class Participant implements Parcelable {
    public static final Creator<Participant> CREATOR = new ParticipantCreator();
    @SerializedName("participantId")
    private String participantId;
    @SerializedName("symbol")
    private String symbol;
    @SerializedName("companyName")
    private String companyName;
    @SerializedName("companyMessage")
    private String companyMessage;
    @SerializedName("reference")
    private String reference;
    @SerializedName("participantValue")
    private String participantValue;
    @SerializedName("legalEntityName")
    private String legalEntityName;
    @SerializedName("role")
    private String role;
    @SerializedName("status")
    private String status;
    @SerializedName("department")
    private String department;
    /**
     * These flags are primitive booleans, so a key missing from the JSON leaves them false.
     */
    @SerializedName("eligible")
    private boolean eligible;
    @SerializedName("unavailable")
    private boolean unavailable;

    /**
     * Used by Gson.
     */
    public Participant() {
    }

    public String getParticipantId() {
        return this.participantId;
    }

    public String getSymbol() {
        return this.symbol;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    /**
     * Returns companyName, the same value as getCompanyName.
     */
    public String getName() {
        return this.companyName;
    }

    public String getCompanyMessage() {
        return this.companyMessage;
    }

    public String getReference() {
        return this.reference;
    }

    public String getParticipantValue() {
        return this.participantValue;
    }

    public String getLegalEntityName() {
        return this.legalEntityName;
    }

    /** The company-message screen's names: the company, its message and its transfer agent's site. */
    public String getRole() {
        return this.companyName;
    }

    /**
     * Returns companyMessage, the same value as getCompanyMessage.
     */
    public String getStatus() {
        return this.companyMessage;
    }

    public String getDepartment() {
        return this.department;
    }

    public boolean isEligible() {
        return this.eligible;
    }

    public boolean isUnavailable() {
        return this.unavailable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.participantId);
        dest.writeString(this.symbol);
        dest.writeString(this.companyName);
        dest.writeString(this.companyMessage);
        dest.writeString(this.reference);
        dest.writeString(this.participantValue);
        dest.writeString(this.legalEntityName);
        // role and status are parcelled from their own fields, so the values read from JSON
        // survive the round trip.
        dest.writeString(this.role);
        dest.writeString(this.status);
        dest.writeString(this.department);
        // Each flag goes out as one byte, 1 or 0, and is read back as true for any non-zero byte.
        // These two bytes must stay after the ten strings in both methods.
        dest.writeByte((byte) (this.eligible ? 1 : 0));
        dest.writeByte((byte) (this.unavailable ? 1 : 0));
    }

    protected Participant(Parcel in) {
        this.participantId = in.readString();
        this.symbol = in.readString();
        this.companyName = in.readString();
        this.companyMessage = in.readString();
        this.reference = in.readString();
        this.participantValue = in.readString();
        this.legalEntityName = in.readString();
        this.role = in.readString();
        this.status = in.readString();
        this.department = in.readString();
        this.eligible = in.readByte() != 0;
        this.unavailable = in.readByte() != 0;
    }
}
