/*
 * Adds the common result fields of a service reply (a result code, message, execution time and
 * update timestamp) to the shared ServiceResponse of the common domain model package, and its
 * subclasses here inherit them. The two classes have the same simple name, so the parent must be
 * written fully qualified.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class ServiceResponse extends com.fenratia.mobile.domainmodel.common.ServiceResponse{
	@SerializedName("Result")
    private int result;
    
    @SerializedName("ResultMessage")
    private String resultMessage;
    
    @SerializedName("ExecutionTime")
    private double executionTime;
    
    @SerializedName("UpdateTs")
    private Calendar updateTs;

	/**
	 * Subclasses without their own constructor, such as ContributionSummary and PlanStatus, chain
	 * to this one, so result and executionTime start at 0.
	 */
	public ServiceResponse() {
	}

	public ServiceResponse(int result, String resultMessage, double executionTime, Calendar updateTs) {
		this.result = result;
		this.resultMessage = resultMessage;
		this.executionTime = executionTime;
		this.updateTs = updateTs;
	}

	/**
	 * @return the result
	 */
	public int getResult() {
		return result;
	}

	/**
	 * @return the resultMessage
	 */
	public String getResultMessage() {
		return resultMessage;
	}

	/**
	 * @return the executionTime
	 */
	public double getExecutionTime() {
		return executionTime;
	}

	/**
	 * @return the updateTs
	 */
	public Calendar getUpdateTs() {
		return updateTs;
	}

}
