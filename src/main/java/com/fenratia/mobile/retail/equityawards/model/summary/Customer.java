/*
 * Models one customer with identity strings, a participants array and a pre-IPO-only flag, filled
 * by Gson and passed between Android components as a Parcelable. The lookups scan the participants
 * array in order and return the first match or null, getEligibleParticipants filters it, and
 * getSortedParticipants orders it by participant id with ParticipantComparator. The array is
 * shared state: the sort in getSortedParticipants changes the order every other method sees
 * afterwards.
 */
package com.fenratia.mobile.retail.equityawards.model.summary;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

public class Customer implements Parcelable {
    public static final Creator<Customer> CREATOR = new CustomerCreator();
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("ssn")
    private String ssn;
    @SerializedName("customerId")
    private String customerId;
    @SerializedName("accountId")
    private String accountId;
    @SerializedName("participants")
    private Participant[] participants;
    /**
     * The public constructor does not set this, so it stays false unless Gson or the Parcel
     * constructor fills it.
     */
    @SerializedName("preIPOOnly")
    private boolean preIpoOnly;

    public Customer(final String firstName, final String lastName, final String ssn, final String customerId, final String accountId, final Participant[] participants) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.ssn = ssn;
        this.customerId = customerId;
        this.accountId = accountId;
        this.participants = participants;
    }

    /**
     * Returns the first participant whose id equals participantId, or null when the array is null,
     * empty or has no match. A null participantId matches nothing, and each participant's id must
     * be non-null because equals is called on it.
     */
    public Participant findParticipant(final String participantId) {
        if (!ArrayUtils.isEmpty(this.getParticipants())) {
            Participant[] participantArray = this.getParticipants();
            int count = participantArray.length;

            for(int index = 0; index < count; ++index) {
                Participant p = participantArray[index];
                if (p.getParticipantId().equals(participantId)) {
                    return p;
                }
            }
        }

        return null;
    }

    /**
     * Same scan as findParticipant, but returns the matched participant's value, so a null result
     * means either no match or a match whose value is null.
     */
    public String findParticipantValue(final String participantId) {
        if (!ArrayUtils.isEmpty(this.getParticipants())) {
            Participant[] participantArray = this.getParticipants();
            int count = participantArray.length;

            for(int index = 0; index < count; ++index) {
                Participant p = participantArray[index];
                if (p.getParticipantId().equals(participantId)) {
                    return p.getParticipantValue();
                }
            }
        }

        return null;
    }

    /**
     * The participant holding the symbol; the ESPP screens pass the participant id in the same
     * extra, so that matches too. Null when neither does.
     */
    public Participant getHolding(final String symbol) {
        if (!ArrayUtils.isEmpty(this.getParticipants())) {
            for (Participant p : this.getParticipants()) {
                // A null symbol matches nothing; each participant is tried on symbol and then on
                // id, and the earliest match in array order wins.
                if (symbol != null && (symbol.equals(p.getSymbol()) || symbol.equals(p.getParticipantId()))) {
                    return p;
                }
            }
        }

        return null;
    }

    /**
     * Keeps participants that are eligible and have a non-null, non-empty reference, in array
     * order; the result is an empty list, never null, when nothing qualifies.
     */
    public List<Participant> getEligibleParticipants() {
        ArrayList eligibleParticipants = new ArrayList();
        if (!ArrayUtils.isEmpty(this.getParticipants())) {
            Participant[] participantArray = this.getParticipants();
            int count = participantArray.length;

            for(int index = 0; index < count; ++index) {
                Participant p = participantArray[index];
                if (p.isEligible() && !StringUtils.isEmpty(p.getReference())) {
                    eligibleParticipants.add(p);
                }
            }
        }

        return eligibleParticipants;
    }

    public List<Participant> getSortedParticipants() {
        // Arrays.asList wraps the participants array without copying, so the sort below reorders
        // this.participants itself. A null array yields null, and an empty array an empty list.
        List sortedParticipants = this.participants == null ? null : Arrays.asList(this.participants);
        if (sortedParticipants != null) {
            Collections.sort(sortedParticipants, new ParticipantComparator(this));
        }

        return sortedParticipants;
    }

    public Participant[] getParticipants() {
        return this.participants;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getSsn() {
        return this.ssn;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public boolean isPreIpoOnly() {
        return this.preIpoOnly;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.ssn);
        dest.writeString(this.customerId);
        dest.writeString(this.accountId);
        // writeTypedArray writes each participant through its own writeToParcel without class
        // names, which is why the Parcel constructor rebuilds them with Participant.CREATOR.
        dest.writeTypedArray(this.participants, 0);
        // The flag goes out as one byte, 1 or 0, and reads back as true for any non-zero byte.
        dest.writeByte((byte)(this.preIpoOnly ? 1 : 0));
    }

    protected Customer(final Parcel in) {
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.ssn = in.readString();
        this.customerId = in.readString();
        this.accountId = in.readString();
        this.participants = in.createTypedArray(Participant.CREATOR);
        this.preIpoOnly = in.readByte() != 0;
    }
}
