/*
 * Wraps one ParticipantPlanInfo record as an account of type 6. The record's plan id becomes the
 * name and sort name, the plan name becomes the number, and the show-details flag becomes the
 * external flag. Most getters forward to that record and need it non-null; only the balance
 * readers, isFlagged and getCalendarDate check for a missing record. The amount is chosen between
 * accrued monthly benefit and total balance. String codes for vendor, plan type, contribution
 * period and calculation type are turned into small int constants, with -1 for values that match
 * nothing.
 */
package com.fenratia.mobile.account;

import java.math.BigDecimal;
import java.util.Calendar;

import org.apache.commons.lang.BooleanUtils;
import org.apache.commons.lang.StringUtils;

import com.fenratia.mobile.retirement.model.ParticipantPlanId;
import com.fenratia.mobile.retirement.model.ParticipantPlanInfo;
import com.fenratia.mobile.retirement.model.PlanAccount;
import com.fenratia.mobile.retirement.model.PlanSection;

public class AccountDetail extends Account2 implements Named2
{
    private ParticipantPlanInfo holding;

    public static final int VENDOR_UNKNOWN = -1;

    public static final int VENDOR_H80 = 0;

    public static final int VENDOR_SRI = 1;

    public static final int VENDOR_OTHER = 2;

    public static final int PER_TYPE_NONE = -1;

    public static final int PER_PAY = 0;

    public static final int PER_YEAR = 1;

    public static final int CALC_TYPE_NONE = -1;

    public static final int CALC_PERCENT = 0;

    public static final int CALC_DOLLAR = 1;

    private static final int PLAN_TYPE_UNKNOWN = -1;
    private static final int PLAN_TYPE_401K = 0;
    private static final int PLAN_TYPE_CASH_BALANCE = 1;
    private static final int PLAN_TYPE_DEFINED_BENEFIT = 2;
    private static final int PLAN_TYPE_NON_QUALIFIED = 3;

    private int planTypeIndex;

    /**
     * Advice states; getAdviceStatus resolves the record's status string to one of these by exact,
     * case-sensitive name.
     */
    public static enum AdviceUsage
    {
        NeverUsedAdvice,
        AdviceLinkSelected,
        AdviceDisclosureAcknowledged,
        AdviceDisclosureSent,
        UsingAdvice,
        PriorUserOfAdvice,
        SelfDirected,
        EasySubscription,
        FullSubscription,
        AutoSubscribed,
        PrioRSubscriber,
        ManagedServicesNeverUsed,
        ManagedServicesNoChoice
    }

    /**
     * The type argument is not passed on: the account type is always 6, remark becomes the name,
     * and no plan record is attached.
     */
    public AccountDetail(int type, String number, String remark, String sortName)
    {
        super(6, remark, sortName, number, true);
    }

    public AccountDetail(ParticipantPlanInfo details)
    {
        // getParticipantPlanId must be non-null for both id reads.
        super(6, details.getParticipantPlanId().getId(),
                details.getParticipantPlanId().getId(), details.getPlanName(), details.isShowDetails());
        holding = details;
        // getAmount here is the override below, so hasAmount, which reads the inherited field,
        // reflects the amount derived from the plan record; holding must already be set.
        setAmount(getAmount());
        // Computed once, after holding is assigned; isRoleDefined reads this cached value, so a
        // later change of plan type on the record is not seen.
        planTypeIndex = getPlanTypeIndex();
    }

    public ParticipantPlanId getHolding()
    {
        return holding.getParticipantPlanId();
    }

    public boolean isActive()
    {
        return holding.getTradesAtBrokerDealer();
    }

    public boolean isPending()
    {
        return holding.getSchwabIndexAdvantage();
    }

    public boolean isAdvancedRetirement()
    {
        return holding.getAdvancedRetirement();
    }

    public boolean isManagedService()
    {
        return holding.getManagedService();
    }

    public String getAccountStatus()
    {
        return holding.getAccountStatus();
    }

    public PlanSection getContributions()
    {
        return holding.getContributions();
    }

    public PlanSection getPerformance()
    {
        return holding.getPerformance();
    }

    public PlanSection getPositions()
    {
        return holding.getPositions();
    }

    public PlanSection getContacts()
    {
        return holding.getContacts();
    }

    public PlanSection getRequestStatus()
    {
        return holding.getRequestStatus();
    }

    public PlanAccount getDetails()
    {
        return holding.getDetails();
    }

    public PlanSection getHistory()
    {
        return holding.getHistory();
    }

    public String getPlanSponsorName()
    {
        return holding.getPlanSponsorName();
    }

    public String getPlanMessages()
    {
        return holding.getPlanMessages();
    }

    public String getAdviceVendorName()
    {
        return holding.getAdviceVendorName();
    }

    public PlanSection getAllocations()
    {
        return holding.getAllocations();
    }

    public PlanSection getSaveAllocations()
    {
        return holding.getSaveAllocations();
    }

    public PlanSection getDeferral()
    {
        return holding.getDeferral();
    }

    public PlanSection getPostContributions()
    {
        return holding.getPostContributions();
    }

    public PlanSection getValidateDeferral()
    {
        return holding.getValidateDeferral();
    }

    public PlanSection getValidateAllocations()
    {
        return holding.getValidateAllocations();
    }

    public PlanSection getEasyEnrollmentDefaults()
    {
        return holding.getEasyEnrollmentDefaults();
    }

    public PlanSection getEnrollment()
    {
        return holding.getEnrollment();
    }

    public PlanSection getEnrollmentStatus()
    {
        return holding.getEnrollmentStatus();
    }

    public PlanSection getCancelTransaction()
    {
        return holding.getCancelTransaction();
    }

    public Boolean getIsETFPlan()
    {
        return holding.getIsETFPlan();
    }

    public Boolean getIsMobileEnrollmentEnabled()
    {
        return holding.getIsMobileEnrollmentEnabled();
    }

    public Boolean getIsRehireWithBalance()
    {
        return holding.getIsRehireWithBalance();
    }

    public Boolean getRedirectToWelcomeBackScreen()
    {
        return holding.getRedirectToWelcomeBackScreen();
    }

    public Boolean getIsEasyEnrollmentAvailable()
    {
        return holding.getIsEasyEnrollmentAvailable();
    }

    public Boolean getAllocationsRestricted()
    {
        return holding.getAllocationsRestricted();
    }

    public Boolean getHasSLDElections()
    {
        return holding.getHasSLDElections();
    }

    public String getAdviceVendorProductName()
    {
        return holding.getAdviceVendorProductName();
    }

    public AdviceUsage getAdviceStatus()
    {
        // Enum.valueOf throws IllegalArgumentException for a status that names no constant and
        // NullPointerException for null, so unexpected codes fail here.
        return AdviceUsage.valueOf(holding.getAdviceStatus());
    }

    /**
     * BooleanUtils.isTrue treats a null managed-service flag as false.
     */
    public boolean isTrueFlag()
    {
        return BooleanUtils.isTrue(holding.getManagedService());
    }

    public boolean isSubscription()
    {
        // The checks ignore case and accept null: a null status yields false, and
        // "easysubscription" counts as a subscription.
        return StringUtils.equalsIgnoreCase(holding.getAdviceStatus(), "EasySubscription")
                || StringUtils.equalsIgnoreCase(holding.getAdviceStatus(), "FullSubscription")
                || StringUtils.equalsIgnoreCase(holding.getAdviceStatus(), "AutoSubscribed");
    }

    @Override
    public String getName()
    {
        // getName, required by Named2, returns the plan messages text rather than the plan name.
        return holding.getPlanMessages();
    }

    public int getVendorIndex()
    {
        // The record's vendor string is matched exactly and with case; any other value, including
        // a lower-case form, yields VENDOR_UNKNOWN. The vendor string must be non-null.
        int index = VENDOR_UNKNOWN;
        String name = holding.getParticipantPlanId().getVendor();
        if (name.compareTo("H80") == 0)
        {
            index = VENDOR_H80;
        }
        else if (name.compareTo("SRI") == 0)
        {
            index = VENDOR_SRI;
        }
        else if (name.compareTo("???") == 0)
        {
            index = VENDOR_OTHER;
        }
        return index;
    }

    public boolean hasValue()
    {
        // compareTo ignores scale, so an accrued benefit of 0.00 counts as no value, while 12.50
        // counts.
        return getValueAmount() != null && getValueAmount().compareTo(new BigDecimal(0)) != 0 ? true : false;
    }

    public boolean isFlagged()
    {
        // Without a record the result is false; with one, the pending-transactions Boolean is
        // unboxed.
        return holding == null ? false : holding.getHasPendingTransactions().booleanValue();
    }

    public Calendar getCalendarDate()
    {
        return holding == null || holding.getDetails() == null || holding.getDetails().getBalance() == null ? null : holding
                .getDetails().getBalance().getAsOfDate();
    }

    @Override
    public BigDecimal getAmount()
    {
        // Example: an accrued monthly benefit of 850 with a total balance of 40000 gives 850; a
        // null or zero accrued benefit gives 40000. A missing details or balance object gives
        // null.
        return hasValue() ? getValueAmount() : getBalanceAmount();
    }

    public BigDecimal getAlternateAmount()
    {
        // Takes the same branch as getAmount but returns the vested counterpart: the vested
        // accrued benefit when hasValue holds, otherwise the vested balance.
        return hasValue() ? getAlternateValueAmount() : getAlternateBalanceAmount();
    }

    private BigDecimal getBalanceAmount()
    {
        return holding == null || holding.getDetails() == null || holding.getDetails().getBalance() == null ? null : holding
                .getDetails().getBalance().getTotalBalance();
    }

    private BigDecimal getAlternateBalanceAmount()
    {
        return holding == null || holding.getDetails() == null || holding.getDetails().getBalance() == null ? null : holding
                .getDetails().getBalance().getVestedBalance();
    }

    private BigDecimal getValueAmount()
    {
        return holding == null || holding.getDetails() == null || holding.getDetails().getBalance() == null ? null : holding
                .getDetails().getBalance().getAccruedMonthlyBenefit();
    }

    private BigDecimal getAlternateValueAmount()
    {
        return holding == null || holding.getDetails() == null || holding.getDetails().getBalance() == null ? null : holding
                .getDetails().getBalance().getVestedAccruedMonthlyBenefit();
    }

    /**
     * True only for cash-balance and defined-benefit plans; 401k, non-qualified and unknown plan
     * types give false.
     */
    public boolean isRoleDefined()
    {
        boolean defined = false;

        switch (planTypeIndex)
        {
            case PLAN_TYPE_CASH_BALANCE:
            case PLAN_TYPE_DEFINED_BENEFIT:
                defined = true;
                break;
            default:
                break;
        }

        return defined;
    }

    private int getPlanTypeIndex()
    {
        int index = PLAN_TYPE_UNKNOWN;
        String name = holding.getPlanType();
        // Plan type codes are matched exactly and with case; an unmatched code stays
        // PLAN_TYPE_UNKNOWN. getPlanType must be non-null.
        if (name.compareTo("_401k") == 0)
        {
            index = PLAN_TYPE_401K;
        }
        else if (name.compareTo("CashBalance") == 0)
        {
            index = PLAN_TYPE_CASH_BALANCE;
        }
        else if (name.compareTo("DefinedBenefit") == 0)
        {
            index = PLAN_TYPE_DEFINED_BENEFIT;
        }
        else if (name.compareTo("NonQualified") == 0)
        {
            index = PLAN_TYPE_NON_QUALIFIED;
        }
        return index;
    }

    /**
     * Parses without regard to case: "perpay" gives PER_PAY, while "None" and any unmatched text
     * both give PER_TYPE_NONE. A null name throws NullPointerException.
     */
    public static int parsePerType(String name)
    {
        int index = PER_TYPE_NONE;
        if (name.equalsIgnoreCase("None"))
        {
            index = PER_TYPE_NONE;
        }
        else if (name.equalsIgnoreCase("PerPay"))
        {
            index = PER_PAY;
        }
        else if (name.equalsIgnoreCase("PerYear"))
        {
            index = PER_YEAR;
        }
        return index;
    }

    /**
     * Same scheme as parsePerType: "Percent" gives CALC_PERCENT, "Dollar" gives CALC_DOLLAR, and
     * "None" or unmatched text gives CALC_TYPE_NONE. Null is not accepted.
     */
    public static int parseCalcType(String name)
    {
        int index = CALC_TYPE_NONE;
        if (name.equalsIgnoreCase("None"))
        {
            index = CALC_TYPE_NONE;
        }
        else if (name.equalsIgnoreCase("Percent"))
        {
            index = CALC_PERCENT;
        }
        else if (name.equalsIgnoreCase("Dollar"))
        {
            index = CALC_DOLLAR;
        }
        return index;
    }
}
