/*
 * Holds a plan's contribution summary as Gson reads it: plan limits and precision, the last
 * contribution, a per-source ContributionSource array, NamedAmount totals and plan-level ASI
 * settings. It extends the package's ServiceResponse, so the same object also carries Result,
 * ResultMessage, ExecutionTime and UpdateTs.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Plan contribution details
 */
public class ContributionSummary extends ServiceResponse {
	@SerializedName("PlanLimitMax")
	private BigDecimal planLimitMax;
	
	@SerializedName("PlanLimitMin")
	private BigDecimal planLimitMin;
	
	@SerializedName("Precision")
	private BigDecimal precision;
	
	@SerializedName("Content")
	private String content;
	
	@SerializedName("LastContribDate")
	private Calendar lastContribDate;
	
	@SerializedName("LastContribAmount")
	private BigDecimal lastContribAmount;

	/**
	 * Each entry carries the per-source values, including that source's own ASI fields, alongside
	 * the plan-level ASI fields below.
	 */
	@SerializedName("BySource")
	private ContributionSource[] bySource;
	
	@SerializedName("Summary")
	private NamedAmount[] summary;
	
	@SerializedName("ASIIncrement")
	private BigDecimal asiIncrement;
	
	@SerializedName("ASIDate")
	private Calendar asiDate;
	
	@SerializedName("ASIUpperLimit")
	private BigDecimal asiUpperLimit;
	
	/**
	 * This is a Boolean, not a boolean, so an absent ASI key reads as null, and unboxing it in a
	 * condition throws NullPointerException.
	 */
	@SerializedName("ASI")
	private Boolean asi;
	@SerializedName("HasPendingContributions")
	private Boolean hasPendingContributions;
	
	@SerializedName("IsReadOnly")
	private Boolean isReadOnly;
	
	public Boolean getHasPendingContributions() {
		return hasPendingContributions;
	}

	public Boolean getIsReadOnly() {
		return isReadOnly;
	}

	public BigDecimal getPlanLimitMax() {
		return planLimitMax;
	}

	public BigDecimal getPlanLimitMin() {
		return planLimitMin;
	}

	public BigDecimal getPrecision() {
		return precision;
	}

	public String getContent() {
		return content;
	}

	public Calendar getLastContribDate() {
		return lastContribDate;
	}

	public BigDecimal getLastContribAmount() {
		return lastContribAmount;
	}

	public ContributionSource[] getBySource() {
		return bySource;
	}

	public NamedAmount[] getSummary() {
		return summary;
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

	public Boolean getAsi() {
		return asi;
	}
	
}
