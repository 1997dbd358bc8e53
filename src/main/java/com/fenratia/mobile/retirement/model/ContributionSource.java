/*
 * Describes one contribution source of a plan as Gson reads it from JSON: its identity, balances,
 * current and pending contribution amounts, catch-up amounts and a set of ASI settings. Every
 * field uses a wrapper or object type, so a key the JSON omits leaves that field null, and callers
 * must check it before unboxing. ContributionSummary holds an array of these under its BySource
 * key.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Calendar;

public class ContributionSource {
	@SerializedName("SourceId")
	private Long sourceId;

	@SerializedName("SourceTypeId")
	private Integer sourceTypeId;

	@SerializedName("SourceType")
	private String sourceType;	

	@SerializedName("Balance")
	private BigDecimal balance;
	
	/**
	 * The JSON key is exactly BestedBalance; Gson matches it through the annotation, so the field
	 * name can change but the key string must match the incoming JSON.
	 */
	@SerializedName("BestedBalance")
	private BigDecimal bestedBalance;
	
	@SerializedName("ContributionType")
	private String contributionType;
	
	@SerializedName("ContributionAmount")
	private BigDecimal contributionAmount;
	
	@SerializedName("BestedPercent")
	private BigDecimal bestedPercent;
	
	@SerializedName("Name")
	private String name;
	
	@SerializedName("Current")
	private BigDecimal current;
	
	/**
	 * Pending and CatchUpPending sit beside Current and CatchUpCurrent as separate values, and
	 * nothing here adds them together.
	 */
	@SerializedName("Pending")
	private BigDecimal pending;
	
	@SerializedName("CatchUpCurrent")
	private BigDecimal catchUpCurrent;
	
	@SerializedName("CatchUpPending")
	private BigDecimal catchUpPending;
	
	/**
	 * The AsiName key is cased differently from the ASI-prefixed keys below; Gson matches each key
	 * string exactly as written.
	 */
	@SerializedName("AsiName")
	private String asiName;
	
	@SerializedName("ASIIncrement")
	private BigDecimal asiIncrement;
	
	@SerializedName("ASIDate")
	private Calendar asiDate;
	
	@SerializedName("ASIUpperLimit")
	private BigDecimal asiUpperLimit;
	
	/**
	 * ASIActive and ASIEnabled are separate nullable flags, and a null is neither true nor false
	 * here.
	 */
	@SerializedName("ASIActive")
	private Boolean asiActive;
	
	@SerializedName("ASIEnabled")
	private Boolean asiEnabled;
	
	@SerializedName("ContributionDeferralFreq")
	private String contributionDeferralFreq;
	
	@SerializedName("IsContributionEnabled")
	private Boolean isContributionEnabled;

	public Long getSourceId() {
		return sourceId;
	}

	public Integer getSourceTypeId() {
		return sourceTypeId;
	}

	public String getSourceType() {
		return sourceType;
	}
	

	public BigDecimal getBalance() {
		return balance;
	}

	public BigDecimal getBestedBalance() {
		return bestedBalance;
	}

	public String getContributionType() {
		return contributionType;
	}

	public BigDecimal getContributionAmount() {
		return contributionAmount;
	}

	public BigDecimal getBestedPercent() {
		return bestedPercent;
	}

	public String getName() {
		return name;
	}

	public BigDecimal getCurrent() {
		return current;
	}

	public BigDecimal getPending() {
		return pending;
	}
	
	public BigDecimal getCatchUpCurrent(){
		return catchUpCurrent;
	}

	public BigDecimal getCatchUpPending() {
		return catchUpPending;
	}
	
	public String getAsiName(){
		return asiName;
	}

	public BigDecimal getAsiIncrement() {
		return asiIncrement;
	}

	public Calendar getAsiDate() {
		return asiDate;
	}

	public BigDecimal getAsiUpperLimit() {
		return asiUpperLimit;
	}

	public Boolean getAsiActive() {
		return asiActive;
	}

	public Boolean getAsiEnabled() {
		return asiEnabled;
	}

	public String getContributionDeferralFreq() {
		return contributionDeferralFreq;
	}
	
	public Boolean getIsContributionEnabled(){
		return isContributionEnabled;
	}
	
}
