/*
 * Summarizes one employer's plans: a name, a participant id, equity award, unvested and retirement
 * values, and linked account groups. Fields are filled from the JSON keys in @SerializedName. Name
 * is the only field with a setter, so callers can relabel it after reading.
 */
package com.fenratia.mobile.domainmodel.summary;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class EmployerPlanSummary implements Serializable {

	@SerializedName("Name")
	private String name;
	
	@SerializedName("EquityAwardAccountsValue")
	private BigDecimal equityAwardAccountsValue;
	
	@SerializedName("UnvestedValue")
	private BigDecimal unvestedValue;
	
	/**
	 * Returned by reference from getAccounts, and null unless filled in.
	 */
	@SerializedName("Accounts")
	private LinkedAccountGroup[] accounts;	

	@SerializedName("RetirementAccountsValue")
	private BigDecimal retirementAccountsValue;
	
	@SerializedName("ParticipantId")
	private String participantId;
	
	public String getName(){
		return name;
	}
	
	public void setName(String name){
		this.name = name;
	}
	
	public BigDecimal getEquityAwardAccountsValue(){
		return equityAwardAccountsValue;
	}
	
	public BigDecimal getUnvestedValue(){
		return unvestedValue;
	}
		
	public BigDecimal getRetirementAccountsValue(){
		return retirementAccountsValue;
	}
		
	public LinkedAccountGroup[] getAccounts(){
		return accounts;
	}

	public String getParticipantId() {
		return participantId;
	}
	
}
