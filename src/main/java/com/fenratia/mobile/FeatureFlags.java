package com.fenratia.mobile;

import android.app.Activity;

import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.retail.home.model.FlagEntry;

import java.util.HashMap;

/**
 * Named on/off switches plus a few session values. D through N default to true and O to false. P,
 * Q and R are set true by resetDefaults.
 */
public class FeatureFlags extends StateStore {

	/**
	 * This map is static, so every FeatureFlags instance shares the last loaded set.
	 */
	private static final HashMap<String, String> HASH_MAP_FLAGS = new HashMap<String, String>();
	private boolean flagD = true;
	private boolean flagE = true;
	private com.fenratia.mobile.domainmodel.login.session.EnrollmentStatusReply currentAccount;
	private String currentValue;

	private boolean flagF = true;
	private boolean flagG = true;
	private boolean flagH = true;
	private boolean flagI = true;
	private boolean flagJ = true;
	private boolean flagK = true;
	private boolean flagL = true;
	private boolean flagM = true;
	private boolean flagN = true;
	private boolean flagO;
	private boolean flagP;
	private boolean flagQ;
	private boolean flagR;

	private final String simpleName = getClass().getSimpleName();

	/**
	 * StateStore's constructor already calls the overridden init, and so reset and resetDefaults,
	 * before these fields initialise. P, Q and R stay true because they have no initialiser. D
	 * through N are set true by their initialisers, and init runs a second time here.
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
		flagI = true;
		flagJ = true;
	}

	/**
	 * After the base clear, only P, Q, R and currentAccount are restored. D through O and
	 * currentValue keep their values.
	 */
	@Override
	public void reset() {
		// clear the local stack of data
		super.reset();
		resetDefaults();
		this.currentAccount = null;
	}

    public boolean isFlagO() {
        return flagO;
    }

    public void setFlagO(boolean flagO) {
        this.flagO = flagO;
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

    public boolean isFlagD() {
        return flagD;
    }

    public void setFlagD(boolean flagD) {
		this.flagD = flagD;
	}

	public void enableD() {
		this.flagD = true;
	}

	public boolean isFlagE() {
		return flagE;
	}

	public void setFlagE(boolean flagE) {
		this.flagE = flagE;
	}

	public void enableE() {
		this.flagE = true;
	}

	public void resetDefaults() {
		setFlagP(true);
		setFlagQ(true);
		setFlagR(true);
	}
	
	public boolean isFlagP() {
		return flagP;
	}

	public void setFlagP(boolean flagP) {
		this.flagP = flagP;
	}

	public boolean isFlagQ() {
		return flagQ;
	}

	public void setFlagQ(boolean flagQ) {
		this.flagQ = flagQ;
	}

	public boolean isFlagR() {
		return flagR;
	}

	public void setFlagR(boolean flagR) {
		this.flagR = flagR;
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

	public void setFlagF(boolean value) {
		this.flagF = value;
	}

	public boolean isFlagF() {
		return flagF;
	}

	public void setFlagG(boolean value) {
		this.flagG = value;
	}

	public boolean isFlagG() {
		return flagG;
	}

	public void setFlagH(boolean value) {
		this.flagH = value;
	}

	public boolean isFlagH() {
		return flagH;
	}

    public void setFlagI(boolean flag) {
        this.flagI = flag;
    }

    public void setFlagJ(boolean flag) {
        this.flagJ = flag;
    }

    public boolean isFlagI() {
		return flagI;
	}

	public boolean isFlagJ() {
		return flagJ;
	}

    public void setFlagK(boolean flag) {
        this.flagK = flag;
    }

	public boolean isFlagK() {
		return flagK;
	}

    public void setFlagL(boolean flag) {
        this.flagL = flag;
    }

	public boolean isFlagL() {
		return flagL;
	}

    public void setFlagM(boolean flag) {
        this.flagM = flag;
    }

	public boolean isFlagM() {
		return flagM;
	}

    public boolean isFlagN() {
        return flagN;
    }

    public void setFlagN(boolean flag) {
        this.flagN = flag;
    }

    // Named flags: each reads or writes the lettered flag the server switch of applyActivityFlags
    // or applyRetailFlags turns off, or a reset default (P, Q, R).
    public boolean canNavigate() { return isFlagH(); }

    public boolean shouldFinish() { return isFlagK(); }

    public boolean isFourthButtonEnabled() { return isFlagK(); }

    public boolean isCharitableAccountEnabled() { return isFlagL(); }

    public boolean isRecommendAllowed() { return isFlagM(); }

    public boolean isBankFeatureEnabled() { return isFlagN(); }

    public void setActiveTrader(Boolean activeTrader) { setFlagO(Boolean.TRUE.equals(activeTrader)); }

    public boolean isBillsStale() { return isFlagP(); }

    public void setBillsStale(boolean stale) { setFlagP(stale); }

    public boolean isAutopaysStale() { return isFlagQ(); }

    public void setAutopaysStale(boolean stale) { setFlagQ(stale); }

    public boolean isMarginEnabled() { return isFlagR(); }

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
                // D and E need an exact match with string resources; the rest ignore case. Each
                // entry sets at most one flag, and null entries are skipped.
                if (featureFlag != null && featureFlag.equals(((Activity) activity).getResources().getString(R.string.billpay_addManagerBillerFlag)))
                    activity.getInstance3(FeatureFlags.class).setFlagD(false);
                else if (featureFlag != null && featureFlag.equals(((Activity) activity).getResources().getString(R.string.accountSummaryKillSwitchFlag_retirement)))
                    activity.getInstance3(FeatureFlags.class).setFlagE(false);
                else if (featureFlag != null && featureFlag.equalsIgnoreCase("IdeaHub"))
                    activity.getInstance3(FeatureFlags.class).setFlagF(false);
                else if (featureFlag != null && featureFlag.equalsIgnoreCase("RateMyApp"))
                    activity.getInstance3(FeatureFlags.class).setFlagG(false);
                else if (featureFlag != null && featureFlag.equalsIgnoreCase("RetirementTransactionRequest"))
                    activity.getInstance3(FeatureFlags.class).setFlagI((false));
                else if (featureFlag != null && featureFlag.equalsIgnoreCase("RetirementTransactionRequest2"))
                    activity.getInstance3(FeatureFlags.class).setFlagJ(false);
                else if (featureFlag != null && featureFlag.equalsIgnoreCase("TradeCalculator"))
                    activity.getInstance3(FeatureFlags.class).setFlagK((false));
            }
        }
    }

    /**
     * Nothing is reset first, so H, L, M and N stay off once named. "RTTN" is matched
     * case-sensitively and the others ignore case.
     */
    public static void applyRetailFlags(ActivityView activity, String[] featureFlags) {
        if (featureFlags != null && featureFlags.length > 0) {
            for (String featureFlag : featureFlags) {
                if (featureFlag != null && featureFlag.equals("RTTN"))
                    activity.getInstance3(FeatureFlags.class).setFlagH(false);
                else if (featureFlag != null && featureFlag.equalsIgnoreCase("CHARITABLEBPT"))
                    activity.getInstance3(FeatureFlags.class).setFlagL((false));
                else if (featureFlag != null && featureFlag.equalsIgnoreCase("CHARITABLEGRANT"))
                    activity.getInstance3(FeatureFlags.class).setFlagM(false);
                else if (featureFlag != null && featureFlag.equalsIgnoreCase("AmexCreditCard"))
                    activity.getInstance3(FeatureFlags.class).setFlagN(false);
            }
        }
    }

    /**
     * Each helper reads the injected instance and returns the flag its body names (D, E, F, G),
     * not the letter in the method name: Idea Hub is F and feedback (RateMyApp) is G.
     */
    public static boolean isFlagGEnabled(ActivityView activity) {
        return activity.getInstance3(FeatureFlags.class).isFlagD();
    }

    public static boolean isFlagIEnabled(ActivityView activity) {
        return activity.getInstance3(FeatureFlags.class).isFlagE();
    }

    public static boolean isIdeaHubEnabled(ActivityView activity) {
        return activity.getInstance3(FeatureFlags.class).isFlagF();
    }

    public static boolean isFeedbackEnabled(ActivityView activity) {
        return activity.getInstance3(FeatureFlags.class).isFlagG();
    }
}
