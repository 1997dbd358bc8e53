/*
 * Carries a plan's contact details as a service response: plan name and URL, service center name,
 * and arrays of phone and address contacts, either read by Gson or built through the constructor.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class PlanDetails extends ServiceResponse {
	@SerializedName("PlanName")
    private String planName;

	@SerializedName("PlanUrl")
    private String planUrl;

	@SerializedName("ServiceCenterName")
    private String serviceCenterName;

	@SerializedName("PlanContactPhoneNumberList")
    private PhoneContact[] planContactPhoneNumberList;

	@SerializedName("PlanContactAddressList")
    private PlanAddress[] planContactAddressList;

    /**
     * The first four arguments go to the ServiceResponse constructor in the order result, message,
     * execution time, update time. The rest fill this class's fields, and the arrays are stored as
     * passed, not copied.
     */
    public PlanDetails(int result, String resultMessage, double executionTime,
			Calendar updateTs, String planName, String planUrl,
			String serviceCenterName, PhoneContact[] planContactPhoneNumberList,
			PlanAddress[] planContactAddressList) {
		super(result, resultMessage, executionTime, updateTs);
		this.planName = planName;
		this.planUrl = planUrl;
		this.serviceCenterName = serviceCenterName;
		this.planContactPhoneNumberList = planContactPhoneNumberList;
		this.planContactAddressList = planContactAddressList;
	}

	public String getPlanName() {
		return planName;
	}

	public String getPlanUrl() {
		return planUrl;
	}

	public String getServiceCenterName() {
		return serviceCenterName;
	}

	public PhoneContact[] getPlanContactPhoneNumberList() {
		return planContactPhoneNumberList;
	}

	public PlanAddress[] getPlanContactAddressList() {
		return planContactAddressList;
	}
   
}
