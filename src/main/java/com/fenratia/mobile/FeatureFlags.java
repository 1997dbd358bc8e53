package com.fenratia.mobile;

import android.app.Activity;

import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.retail.home.model.FlagEntry;

import java.util.HashMap;

/**
 * Named on/off switches plus a few session values. The server-switched flags (addManagerBillerEnabled
 * through amexCreditCardEnabled) default to true and activeTrader to false. billsStale, autopaysStale
 * and marginEnabled are set true by resetDefaults.
 */
public class FeatureFlags extends StateStore {

	/**
	 * This map is static, so every FeatureFlags instance shares the last loaded set.
	 */
	private static final HashMap<String, String> HASH_MAP_FLAGS = new HashMap<String, String>();
	private boolean addManagerBillerEnabled = true;
	private boolean retirementSummaryEnabled = true;
	private com.fenratia.mobile.domainmodel.login.session.EnrollmentStatusReply currentAccount;
	private String currentValue;

	private boolean ideaHubEnabled = true;
	private boolean rateMyAppEnabled = true;
	private boolean rttnEnabled = true;
	private boolean retirementTransactionRequestEnabled = true;
	private boolean retirementTransactionRequest2Enabled = true;
	private boolean tradeCalculatorEnabled = true;
	private boolean charitableBptEnabled = true;
	private boolean charitableGrantEnabled = true;
	private boolean amexCreditCardEnabled = true;
	private boolean activeTrader;
	private boolean billsStale;
	private boolean autopaysStale;
	private boolean marginEnabled;

	private final String simpleName = getClass().getSimpleName();

	/**
	 * StateStore's constructor already calls the overridden init, and so reset and resetDefaults,
	 * before these fields initialise. billsStale, autopaysStale and marginEnabled stay true because
	 * they have no initialiser. The server-switched flags are set true by their initialisers, and
	 * init runs a second time here.
	 */
	public FeatureFlags() {
		init();
	}

	@Override
	public void init() {
		super.init();
		setCurrentValue((String)null);
	}
	
	public void clearValues() {
		retirementTransactionRequestEnabled = true;
		retirementTransactionRequest2Enabled = true;
	}

	/**
	 * After the base clear, only billsStale, autopaysStale, marginEnabled and currentAccount are
	 * restored. The server-switched flags, activeTrader and currentValue keep their values.
	 */
	@Override
	public void reset() {
		// clear the local stack of data
		super.reset();
		resetDefaults();
		this.currentAccount = null;
	}

    public boolean isActiveTrader() {
        return activeTrader;
    }

    public void setActiveTrader(boolean activeTrader) {
        this.activeTrader = activeTrader;
    }

    public String getCurrentValue() {
		return currentValue;
	}

	public void setCurrentValue(String value) {
		this.currentValue = value;
	}

    public com.fenratia.mobile.domainmodel.login.session.EnrollmentStatusReply getCurrentAccount() {
        return currentAccount;
    }

    public void setCurrentAccount(com.fenratia.mobile.domainmodel.login.session.EnrollmentStatusReply currentAccount) {
		this.currentAccount = currentAccount;
	}

    public boolean isAddManagerBillerEnabled() {
        return addManagerBillerEnabled;
    }

    public void setAddManagerBillerEnabled(boolean addManagerBillerEnabled) {
		this.addManagerBillerEnabled = addManagerBillerEnabled;
	}

	public void enableAddManagerBiller() {
		this.addManagerBillerEnabled = true;
	}

	public boolean isRetirementSummaryEnabled() {
		return retirementSummaryEnabled;
	}

	public void setRetirementSummaryEnabled(boolean retirementSummaryEnabled) {
		this.retirementSummaryEnabled = retirementSummaryEnabled;
	}

	public void enableRetirementSummary() {
		this.retirementSummaryEnabled = true;
	}

	public void resetDefaults() {
		setBillsStale(true);
		setAutopaysStale(true);
		setMarginEnabled(true);
	}
	
	public boolean isBillsStale() {
		return billsStale;
	}

	public void setBillsStale(boolean billsStale) {
		this.billsStale = billsStale;
	}

	public boolean isAutopaysStale() {
		return autopaysStale;
	}

	public void setAutopaysStale(boolean autopaysStale) {
		this.autopaysStale = autopaysStale;
	}

	public boolean isMarginEnabled() {
		return marginEnabled;
	}

	public void setMarginEnabled(boolean marginEnabled) {
		this.marginEnabled = marginEnabled;
	}

	/**
	 * The map is cleared first, so a null or empty array leaves no flags.
	 */
	public void loadFlagMap(FlagEntry[] flags) {
		HASH_MAP_FLAGS.clear();
		if (flags != null && flags.length > 0) {
			for (FlagEntry flag : flags) {
				// Keys are stored lower-cased and each key must be non-null. Keys that differ only
				// in case collapse, and the last one wins.
				HASH_MAP_FLAGS.put(flag.getKey().toLowerCase(), flag.getValue());
			}
		}
	}

	/**
	 * The lookup is case-sensitive, so pass a lower-case key to match stored entries.
	 */
	public String lookupFlag(String key) {
		return HASH_MAP_FLAGS.get(key);
	}

	public void setIdeaHubEnabled(boolean value) {
		this.ideaHubEnabled = value;
	}

	public boolean isIdeaHubEnabled() {
		return ideaHubEnabled;
	}

	public void setRateMyAppEnabled(boolean value) {
		this.rateMyAppEnabled = value;
	}

	public boolean isRateMyAppEnabled() {
		return rateMyAppEnabled;
	}

	public void setRttnEnabled(boolean value) {
		this.rttnEnabled = value;
	}

	public boolean isRttnEnabled() {
		return rttnEnabled;
	}

    public void setRetirementTransactionRequestEnabled(boolean flag) {
        this.retirementTransactionRequestEnabled = flag;
    }

    public void setRetirementTransactionRequest2Enabled(boolean flag) {
        this.retirementTransactionRequest2Enabled = flag;
    }

    public boolean isRetirementTransactionRequestEnabled() {
		return retirementTransactionRequestEnabled;
	}

	public boolean isRetirementTransactionRequest2Enabled() {
		return retirementTransactionRequest2Enabled;
	}

    public void setTradeCalculatorEnabled(boolean flag) {
        this.tradeCalculatorEnabled = flag;
    }

	public boolean isTradeCalculatorEnabled() {
		return tradeCalculatorEnabled;
	}

    public void setCharitableBptEnabled(boolean flag) {
        this.charitableBptEnabled = flag;
    }

	public boolean isCharitableBptEnabled() {
		return charitableBptEnabled;
	}

    public void setCharitableGrantEnabled(boolean flag) {
        this.charitableGrantEnabled = flag;
    }

	public boolean isCharitableGrantEnabled() {
		return charitableGrantEnabled;
	}

    public boolean isAmexCreditCardEnabled() {
        return amexCreditCardEnabled;
    }

    public void setAmexCreditCardEnabled(boolean flag) {
        this.amexCreditCardEnabled = flag;
    }

    // Named flags: each reads or writes the flag the server switch of applyActivityFlags
    // or applyRetailFlags turns off, or a reset default.
    public boolean canNavigate() { return isRttnEnabled(); }

    public boolean shouldFinish() { return isTradeCalculatorEnabled(); }

    public boolean isFourthButtonEnabled() { return isTradeCalculatorEnabled(); }

    public boolean isCharitableAccountEnabled() { return isCharitableBptEnabled(); }

    public boolean isRecommendAllowed() { return isCharitableGrantEnabled(); }

    public boolean isBankFeatureEnabled() { return isAmexCreditCardEnabled(); }

    public void setActiveTrader(Boolean activeTrader) { setActiveTrader(Boolean.TRUE.equals(activeTrader)); }

    public void setLastLoginTime(String time) { putValue("LastLoginTime", time); }

    public void setRetirementReadinessDisclosures(Object disclosures) { putValue("RetirementReadinessDisclosures", disclosures); }

    /** Forgets the session id and the login values. */
    public void clearSession() {
        setSessionId("");
        this.currentAccount = null;
    }

    /** Drops the stored values and the loaded server flag map. */
    public void clearCache() {
        values.clear();
        HASH_MAP_FLAGS.clear();
    }

    public static void applyActivityFlags(ActivityView activity, String[] featureFlags) {

        activity.getInstance3(FeatureFlags.class).clearValues();

        if (featureFlags != null && featureFlags.length > 0) {
            for (String featureFlag : featureFlags) {
                // addManagerBiller and retirementSummary need an exact match with string resources;
                // the rest ignore case. Each entry sets at most one flag, and null entries are skipped.
                if (featureFlag != null && featureFlag.equals(((Activity) activity).getResources().getString(R.string.billpay_addManagerBillerFlag)))
                    activity.getInstance3(FeatureFlags.class).setAddManagerBillerEnabled(false);
                else if (featureFlag != null && featureFlag.equals(((Activity) activity).getResources().getString(R.string.accountSummaryKillSwitchFlag_retirement)))
                    activity.getInstance3(FeatureFlags.class).setRetirementSummaryEnabled(false);
                else if (featureFlag != null && featureFlag.equalsIgnoreCase("IdeaHub"))
                    activity.getInstance3(FeatureFlags.class).setIdeaHubEnabled(false);
                else if (featureFlag != null && featureFlag.equalsIgnoreCase("RateMyApp"))
                    activity.getInstance3(FeatureFlags.class).setRateMyAppEnabled(false);
                else if (featureFlag != null && featureFlag.equalsIgnoreCase("RetirementTransactionRequest"))
                    activity.getInstance3(FeatureFlags.class).setRetirementTransactionRequestEnabled((false));
                else if (featureFlag != null && featureFlag.equalsIgnoreCase("RetirementTransactionRequest2"))
                    activity.getInstance3(FeatureFlags.class).setRetirementTransactionRequest2Enabled(false);
                else if (featureFlag != null && featureFlag.equalsIgnoreCase("TradeCalculator"))
                    activity.getInstance3(FeatureFlags.class).setTradeCalculatorEnabled((false));
            }
        }
    }

    /**
     * Nothing is reset first, so rttn, charitableBpt, charitableGrant and amexCreditCard stay off
     * once named. "RTTN" is matched
     * case-sensitively and the others ignore case.
     */
    public static void applyRetailFlags(ActivityView activity, String[] featureFlags) {
        if (featureFlags != null && featureFlags.length > 0) {
            for (String featureFlag : featureFlags) {
                if (featureFlag != null && featureFlag.equals("RTTN"))
                    activity.getInstance3(FeatureFlags.class).setRttnEnabled(false);
                else if (featureFlag != null && featureFlag.equalsIgnoreCase("CHARITABLEBPT"))
                    activity.getInstance3(FeatureFlags.class).setCharitableBptEnabled((false));
                else if (featureFlag != null && featureFlag.equalsIgnoreCase("CHARITABLEGRANT"))
                    activity.getInstance3(FeatureFlags.class).setCharitableGrantEnabled(false);
                else if (featureFlag != null && featureFlag.equalsIgnoreCase("AmexCreditCard"))
                    activity.getInstance3(FeatureFlags.class).setAmexCreditCardEnabled(false);
            }
        }
    }

    /**
     * Each helper reads the injected instance and returns the flag its name says; feedback is
     * the RateMyApp flag.
     */
    public static boolean isAddManagerBillerEnabled(ActivityView activity) {
        return activity.getInstance3(FeatureFlags.class).isAddManagerBillerEnabled();
    }

    public static boolean isRetirementSummaryEnabled(ActivityView activity) {
        return activity.getInstance3(FeatureFlags.class).isRetirementSummaryEnabled();
    }

    public static boolean isIdeaHubEnabled(ActivityView activity) {
        return activity.getInstance3(FeatureFlags.class).isIdeaHubEnabled();
    }

    public static boolean isFeedbackEnabled(ActivityView activity) {
        return activity.getInstance3(FeatureFlags.class).isRateMyAppEnabled();
    }
}
