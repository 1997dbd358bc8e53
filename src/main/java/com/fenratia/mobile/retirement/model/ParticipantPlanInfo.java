/*
 * Describes one participant plan as Gson reads it: its id and name, status flags, advice and
 * sponsor text, a nested PlanAccount with balances, and a PlanSection for each screen or action
 * the plan exposes, such as history, deferral, allocations, auto savings, enrollment and
 * cancelling a transaction. Fields are filled only from JSON, and there are no setters, so the
 * object is read-only after parsing. Most flags are Boolean wrappers that stay null when their key
 * is absent, while showDetails is a primitive and reads false instead.
 */
package com.fenratia.mobile.retirement.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ParticipantPlanInfo implements Serializable {
	@SerializedName("History")
	private PlanSection history;
	
	@SerializedName("Contacts")
	private PlanSection contacts;
	
	@SerializedName("RequestStatus")
	private PlanSection requestStatus;
	
	@SerializedName("Deferral")
	private PlanSection deferral;
	
	/**
	 * ValidateDeferral, ValidateAllocations and ValidateAutoSavings each get their own
	 * PlanSection, separate from the matching Deferral, Allocations and AutoSavings sections and
	 * from the Save sections.
	 */
	@SerializedName("ValidateDeferral")
	private PlanSection validateDeferral;
	
	@SerializedName("PostContributions")
	private PlanSection postContributions;
	
	@SerializedName("Allocations")
	private PlanSection allocations;
	
	@SerializedName("ValidateAllocations")
	private PlanSection validateAllocations;
	
	@SerializedName("SaveAllocations")
	private PlanSection saveAllocations;
	
	@SerializedName("AutoSavings")
	private PlanSection autoSavings;
	
	/**
	 * The Java name drops the Get prefix of the JSON key GetEasyEnrollmentDefaults, and the getter
	 * follows the field name.
	 */
	@SerializedName("GetEasyEnrollmentDefaults")
	private PlanSection easyEnrollmentDefaults;
	
	@SerializedName("ValidateAutoSavings")
	private PlanSection validateAutoSavings;
	
	@SerializedName("SaveAutoSavings")
	private PlanSection saveAutoSavings;
	
	@SerializedName("Enrollment")
	private PlanSection enrollment;
	
	@SerializedName("CancelTransaction")
	private PlanSection cancelTransaction;
	
	/**
	 * This field is mapped from GetEnrollment, not Enrollment; the enrollment field above takes
	 * the Enrollment key, so the two must not be swapped.
	 */
	@SerializedName("GetEnrollment")
	private PlanSection enrollmentStatus;
	
	/**
	 * This is a primitive boolean, so an absent ShowDetails key yields false rather than null.
	 */
	@SerializedName("ShowDetails")
	private boolean showDetails;
	
	/**
	 * The nested PlanAccount also holds a ParticipantPlanId under the same key; the two are read
	 * independently, and nothing here checks that they agree.
	 */
	@SerializedName("ParticipantPlanId")
    private ParticipantPlanId participantPlanId;
    
    @SerializedName("PlanName")
    private String planName;
    
    @SerializedName("TradesAtBrokerDealer")
    private Boolean tradesAtBrokerDealer;
    
    @SerializedName("SchwabIndexAdvantage")
    private Boolean schwabIndexAdvantage;
    
    @SerializedName("AdvancedRetirement")
    private Boolean advancedRetirement;
    
    @SerializedName("ManagedService")
    private Boolean managedService;
    
    @SerializedName("AccountStatus")
    private String accountStatus;
    
    @SerializedName("AdviceVendorName")
    private String adviceVendorName;
    
    @SerializedName("AdviceVendorProductName")
    private String adviceVendorProductName;
    
    /**
     * A nested PlanAccount with the balance, readiness and dates; it is null when Details is
     * absent, so callers that chain into it need a check.
     */
    @SerializedName("Details")
    private PlanAccount details;
    
    @SerializedName("PlanType")
    private String planType;
    
    @SerializedName("HasPendingTransactions")
    private Boolean hasPendingTransactions;
    
    @SerializedName("IsETFPlan")
    private Boolean isETFPlan;
    
    /**
     * IsEasyEnrollmentAvailable and IsMobileEnrollmentEnabled are independent flags, and nothing
     * here combines them with the enrollment sections.
     */
    @SerializedName("IsEasyEnrollmentAvailable")
    private Boolean isEasyEnrollmentAvailable;
    
    @SerializedName("IsMobileEnrollmentEnabled")
    private Boolean isMobileEnrollmentEnabled;
    
    @SerializedName("RedirectToWelcomeBackScreen")
    private Boolean redirectToWelcomeBackScreen;
    
    /**
     * Its getter is named getAllocationsRestricted without the Is prefix, unlike the other Is
     * flags, whose getters keep it.
     */
    @SerializedName("IsAllocationsRestricted")
    private Boolean isAllocationsRestricted;
    
    @SerializedName("IsRehireWithBalance")
    private Boolean isRehireWithBalance;
        
    @SerializedName("HasSLDElections")
    private Boolean hasSLDElections;
    
    @SerializedName("PlanSponsorName")
    private String planSponsorName;
    
    @SerializedName("PlanMessages")
    private String planMessages;
    
    @SerializedName("AdviceStatus")
    private String adviceStatus;
    
    @SerializedName("AdviceStatusText")
    private String adviceStatusText;
    
    /**
     * Contributions, Performance and Positions are further PlanSection entries alongside those
     * declared at the top of the class.
     */
    @SerializedName("Contributions")
    private PlanSection contributions;
    
    @SerializedName("Performance")
    private PlanSection performance;
    
    @SerializedName("Positions")
    private PlanSection positions;

    /**
     * Returns the IsAllocationsRestricted flag, which is null when the key was absent, so unboxing
     * it directly throws NullPointerException.
     */
    public Boolean getAllocationsRestricted() {
        return isAllocationsRestricted;
    }

    public String getAdviceVendorProductName() {
        return adviceVendorProductName;
    }

    public PlanSection getCancelTransaction() {
        return cancelTransaction;
    }

    public ParticipantPlanId getParticipantPlanId() {
		return participantPlanId;
	}

	public String getPlanName() {
		return planName;
	}

	public Boolean getTradesAtBrokerDealer() {
		return tradesAtBrokerDealer;
	}

	public Boolean getSchwabIndexAdvantage() {
		return schwabIndexAdvantage;
	}

	public Boolean getAdvancedRetirement() {
		return advancedRetirement;
	}

	public Boolean getManagedService() {
		return managedService;
	}

	public String getAccountStatus() {
		return accountStatus;
	}

	public String getAdviceVendorName() {
		return adviceVendorName;
	}

	public PlanAccount getDetails() {
		return details;
	}

	public String getPlanType() {
		return planType;
	}

	public Boolean getHasPendingTransactions() {
		return hasPendingTransactions;
	}

	public Boolean getIsETFPlan() {
		return isETFPlan;
	}

	public Boolean getIsEasyEnrollmentAvailable() {
		return isEasyEnrollmentAvailable;
	}

	public Boolean getIsMobileEnrollmentEnabled() {
		return isMobileEnrollmentEnabled;
	}

	public Boolean getRedirectToWelcomeBackScreen() {
		return redirectToWelcomeBackScreen;
	}

	public Boolean getIsRehireWithBalance() {
		return isRehireWithBalance;
	}

	public Boolean getHasSLDElections() {
		return hasSLDElections;
	}

	public String getPlanSponsorName() {
		return planSponsorName;
	}

	public String getPlanMessages() {
		return planMessages;
	}

	public String getAdviceStatus() {
		return adviceStatus;
	}

	public String getAdviceStatusText() {
		return adviceStatusText;
	}

	public PlanSection getContributions() {
		return contributions;
	}

	public PlanSection getPerformance() {
		return performance;
	}

	public PlanSection getPositions() {
		return positions;
	}

	public PlanSection getHistory() {
		return history;
	}

	public PlanSection getContacts() {
		return contacts;
	}

	public PlanSection getRequestStatus() {
		return requestStatus;
	}

	public PlanSection getDeferral() {
		return deferral;
	}

	public PlanSection getValidateDeferral() {
		return validateDeferral;
	}

	public PlanSection getPostContributions() {
		return postContributions;
	}

	public PlanSection getAllocations() {
		return allocations;
	}

	public PlanSection getValidateAllocations() {
		return validateAllocations;
	}

	public PlanSection getSaveAllocations() {
		return saveAllocations;
	}

	public PlanSection getAutoSavings() {
		return autoSavings;
	}

	public PlanSection getEasyEnrollmentDefaults() {
		return easyEnrollmentDefaults;
	}

	public PlanSection getValidateAutoSavings() {
		return validateAutoSavings;
	}

	public PlanSection getSaveAutoSavings() {
		return saveAutoSavings;
	}

	public PlanSection getEnrollment() {
		return enrollment;
	}

	public PlanSection getEnrollmentStatus() {
		return enrollmentStatus;
	}

	/**
	 * Uses the is prefix because the field is primitive; every other accessor here returns a
	 * wrapper or object and uses get.
	 */
	public boolean isShowDetails() {
		return showDetails;
	}
	
}
