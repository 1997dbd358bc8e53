/*
 * Gson-mapped performance reply extending ServiceResponse. It holds the selected source, security
 * and period, rate-of-return figures at several precisions, an as-of date and two display flags.
 * It also holds a RorTable array, a nested ActivitySummary, content and chart strings, the
 * irrCalculationMethod string and a DdlFunds array of FundName. Every field is read-only through a
 * getter and is null when its key is absent.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Calendar;

public class PerformanceReport extends ServiceResponse {
	@SerializedName("SelectedSource")
	private String selectedSource;
	
	@SerializedName("SelectedSecurity")
	private String selectedSecurity;
	
	@SerializedName("SelectedPeriod")
	private String selectedPeriod;
	
	/**
	 * BigDecimal keeps the decimal digits from the JSON exactly, instead of rounding them into a
	 * binary double.
	 */
	@SerializedName("RorCumulative")
	private BigDecimal rorCumulative;
	
	@SerializedName("RorLowPrecision")
	private BigDecimal rorLowPrecision;
	
	@SerializedName("RorHighPrecision")
	private BigDecimal rorHighPrecision;
	
	@SerializedName("RorAnnualizedNumYears")
	private BigDecimal rorAnnualizedNumYears;
	
	@SerializedName("RorAnnualized")
	private BigDecimal rorAnnualized;
	
	@SerializedName("RorAnnualizedHighPrecision")
	private BigDecimal rorAnnualizedHighPrecision;
	
	@SerializedName("AsOfDate")
	private Calendar asOfDate;
	
	/**
	 * Wrapper Boolean: null means the key was absent, so check it before unboxing.
	 */
	@SerializedName("DisplayROR")
	private Boolean displayRor;
	
	@SerializedName("DisplayAnnualizedROR")
	private Boolean displayAnnualizedRor;
	
	@SerializedName("RorTable")
	private AnnualReturns[] rorTable;
	
	/**
	 * Parsed with ActivitySummary's own field mapping, so its fields are also null when missing.
	 */
	@SerializedName("Activity")
	private ActivitySummary activity;
	
	@SerializedName("Content")
	private String content;
	
	/**
	 * Carried as a plain string; this class does not parse or decode it.
	 */
	@SerializedName("Chart")
	private String chart;
	
	@SerializedName("IrrCalculationMethod")
	private String irrCalculationMethod;
	
	@SerializedName("DdlFunds")
	private FundName[] ddlFunds;
	
	public String getSelectedSource() {
		return selectedSource;
	}
	
	public String getSelectedSecurity() {
		return selectedSecurity;
	}
	
	public String getSelectedPeriod() {
		return selectedPeriod;
	}
	
	public BigDecimal getRorCumulative() {
		return rorCumulative;
	}
	
	public BigDecimal getRorLowPrecision() {
		return rorLowPrecision;
	}
	
	public BigDecimal getRorHighPrecision() {
		return rorHighPrecision;
	}
	
	public BigDecimal getRorAnnualizedNumYears() {
		return rorAnnualizedNumYears;
	}
	
	public BigDecimal getRorAnnualized() {
		return rorAnnualized;
	}
	
	public BigDecimal getRorAnnualizedHighPrecision() {
		return rorAnnualizedHighPrecision;
	}
	
	public Calendar getAsOfDate() {
		return asOfDate;
	}
	
	public Boolean getDisplayRor() {
		return displayRor;
	}
	
	public Boolean getDisplayAnnualizedRor() {
		return displayAnnualizedRor;
	}

	/**
	 * Array getters hand back the stored arrays themselves, not copies.
	 */
	public AnnualReturns[] getRorTable() {
		return rorTable;
	}

	public ActivitySummary getActivity() {
		return activity;
	}

	public String getContent() {
		return content;
	}

	public String getChart() {
		return chart;
	}

	public String getIrrCalculationMethod() {
		return irrCalculationMethod;
	}

	public FundName[] getDdlFunds() {
		return ddlFunds;
	}
	
}
