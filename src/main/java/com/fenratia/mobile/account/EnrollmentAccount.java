/*
 * Holds one enrollment account, with Gson's @SerializedName keys naming each field in JSON form,
 * and is Serializable. The constructor and update set all sixteen fields from their arguments, the
 * getters return them unchanged, and equals compares most of them. No other method in the class
 * changes a field.
 */
package com.fenratia.mobile.account;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.domainmodel.common.AccountType2;

import java.io.Serializable;

public class EnrollmentAccount implements Serializable {
	
	/**
	 * Gson reads and writes these fields under the annotated keys rather than the Java names. A
	 * Java field can therefore be renamed freely, while changing a key changes which JSON member
	 * fills it.
	 */
	@SerializedName("Id")
	private String identifier;
	@SerializedName("EnrollmentState")
	private int enrollmentState;
	@SerializedName("DisplayId")
	private String displayId;
	@SerializedName("Type")
	private AccountType2 type;
	@SerializedName("Name")
	private String name;
	@SerializedName("TotalBalance")
	private String totalBalance;
	@SerializedName("AmexUrl")
	private String amexUrl;
	@SerializedName("MembershipRewards")
	private String membershipRewards;
	@SerializedName("SchwabBonus")
	private String schwabBonus;
	@SerializedName("YTDDepositsRewards")
	private String ytdDepositsRewards;
	@SerializedName("CreditLimit")
	private String creditLimit;
	@SerializedName("LinkedAccount")
	private String linkedAccount;
	@SerializedName("YTDReward")
	private String ytdReward;
	/**
	 * The three message fields hold AccountMessage objects, and equals relies on
	 * AccountMessage.equals for two of them.
	 */
	@SerializedName("UnenrolledMessage")
	private AccountMessage unenrolledMessage;
	@SerializedName("RemoveAccountMessage")
	private AccountMessage removeAccountMessage;
	@SerializedName("REPLMessage")
	private AccountMessage replMessage;
	
	/**
	 * Parameter order follows the field order, ending with ytdReward and then the three messages.
	 */
	public EnrollmentAccount(String identifier, int enrollmentState, String displayId, AccountType2 type, String name, String totalBalance,
			String amexUrl, String membershipRewards, String schwabBonus, String ytdDepositsRewards,
			String creditLimit, String linkedAccount, String ytdReward, AccountMessage unenrolledMessage, AccountMessage removeAccountMessage,
			AccountMessage replMessage) {
		this.identifier = identifier;
		this.enrollmentState = enrollmentState;
		this.displayId = displayId;
		this.type = type;
		this.name = name;
		this.totalBalance = totalBalance;
		this.amexUrl = amexUrl;
		this.membershipRewards = membershipRewards;
		this.schwabBonus = schwabBonus;
		this.ytdDepositsRewards = ytdDepositsRewards;
		this.creditLimit = creditLimit;
		this.linkedAccount = linkedAccount;
		this.ytdReward = ytdReward;
		this.unenrolledMessage = unenrolledMessage;
		this.removeAccountMessage = removeAccountMessage;
		this.replMessage = replMessage;
	}

	public int getEnrollmentState() {
		return enrollmentState;
	}

	public String getId() {
		return identifier;
	}

	public String getDisplayId() {
		return displayId;
	}

	public AccountType2 getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getTotalBalance() {
		return totalBalance;
	}

	public String getAmexUrl() {
		return amexUrl;
	}

	public String getMembershipRewards() {
		return membershipRewards;
	}

	public String getSchwabBonus() {
		return schwabBonus;
	}

	public String getYtdDepositsRewards() {
		return ytdDepositsRewards;
	}

	public String getCreditLimit() {
		return creditLimit;
	}

	public String getLinkedAccount() {
		return linkedAccount;
	}

	public String getYtdReward() {
		return ytdReward;
	}
	
	public AccountMessage getUnenrolledMessage() {
		return unenrolledMessage;
	}

	public AccountMessage getRemoveAccountMessage() {
		return removeAccountMessage;
	}

	public AccountMessage getReplMessage() {
		return replMessage;
	}

	/**
	 * Replaces every field of this account in place, without creating a new instance.
	 */
	public void update(String identifier, int enrollmentState,
				String displayId, AccountType2 type, String name, String totalBalance,
				String amexUrl, String membershipRewards, String schwabBonus,
				String ytdDepositsRewards, String creditLimit, String linkedAccount,
				AccountMessage unenrolledMessage,
				AccountMessage removeAccountMessage, String ytdReward, AccountMessage replMessage) 
	{	
		// The parameter order differs from the constructor: here unenrolledMessage and
		// removeAccountMessage come before ytdReward, so arguments copied from a constructor call
		// must be reordered.
		this.identifier = identifier;
		this.enrollmentState = enrollmentState;
		this.displayId = displayId;
		this.type = type;
		this.name = name;
		this.totalBalance = totalBalance;
		this.amexUrl = amexUrl;
		this.membershipRewards = membershipRewards;
		this.schwabBonus = schwabBonus;
		this.ytdDepositsRewards = ytdDepositsRewards;
		this.creditLimit = creditLimit;
		this.linkedAccount = linkedAccount;
		this.unenrolledMessage = unenrolledMessage;
		this.removeAccountMessage = removeAccountMessage;
		this.ytdReward = ytdReward;
		this.replMessage = replMessage;
	}
    
    /**
     * Field-by-field comparison; YTDDepositsRewards and REPLMessage are not compared.
     */
	@Override
	public boolean equals(Object object) {
		// Because & does not short-circuit, every field is compared even after a mismatch. A null
		// identifier, displayId, type or name on this side therefore throws
		// NullPointerException. The other fields may be null on either side.
		boolean equals = false;
		if(object!=null && object instanceof EnrollmentAccount){
			EnrollmentAccount obj = (EnrollmentAccount)object;
			// identifier sets the starting result, and each later line ANDs its own result into
			// it, so a single mismatch anywhere makes the final result false.
			equals =  this.identifier.equals(obj.getId());
			equals = equals & this.enrollmentState == obj.getEnrollmentState();
			equals = equals & this.displayId.equals(obj.getDisplayId());
			equals = equals & this.type.equals(obj.getType());
			equals = equals & this.name.equals(obj.getName());
			// When this side's value is null, the other side must be null too; otherwise
			// String.equals decides. Example: this.totalBalance null and the other "10" gives
			// false, while both null keeps the earlier result.
			equals = this.totalBalance == null ? obj.getTotalBalance() == null & equals: equals & this.totalBalance.equals(obj.getTotalBalance());
			equals = this.amexUrl == null ? obj.getAmexUrl() == null & equals : equals & this.amexUrl.equals(obj.getAmexUrl());
			equals = this.membershipRewards == null ? obj.getMembershipRewards() == null & equals : equals & this.membershipRewards.equals(obj.getMembershipRewards());
			equals = this.schwabBonus == null ? obj.getSchwabBonus() == null & equals : equals & this.schwabBonus.equals(obj.getSchwabBonus());
			equals = this.creditLimit == null ? obj.getCreditLimit() == null & equals : equals & this.creditLimit.equals(obj.getCreditLimit());
			equals = this.linkedAccount == null ? obj.getLinkedAccount() == null & equals : equals & this.linkedAccount.equals(obj.getLinkedAccount());
			equals = this.ytdReward == null ? obj.getYtdReward() == null & equals : equals & this.ytdReward.equals(obj.getYtdReward());
			equals = this.unenrolledMessage == null ? obj.getUnenrolledMessage() == null & equals : equals & this.unenrolledMessage.equals(obj.getUnenrolledMessage());
			equals = this.removeAccountMessage == null ? obj.getRemoveAccountMessage() == null & equals : equals & this.removeAccountMessage.equals(obj.getRemoveAccountMessage());
		}
		// Stays false for null or for any object that is not an EnrollmentAccount. Two accounts
		// that differ only in ytdDepositsRewards or replMessage return true.
		return equals;
	}
}
