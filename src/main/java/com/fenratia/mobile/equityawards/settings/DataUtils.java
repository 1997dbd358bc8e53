/*
 * Static helpers for the equity award screens, in four groups: text formatting, reads and writes
 * under the IntentKeys.PREFS_NAME SharedPreferences file, scans that report whether any award of
 * one kind carries a yes flag, and conversion of award model types into EAward view models. The
 * preference helpers and the flag scans take a Context only to reach preferences and resources.
 * toEAwards calls toEAward once per element of each AcceptableAwards array, so the two must stay
 * in step when a model type is added. The class has a private constructor and holds no mutable
 * state.
 */
package com.fenratia.mobile.equityawards.settings;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Parcelable;

import com.fenratia.mobile.equityawards.viewmodel.information.EAward;
import com.fenratia.mobile.retail.equityawards.model.Awards;
import com.fenratia.mobile.retail.equityawards.model.award.EquiviewCashAward;
import com.fenratia.mobile.retail.equityawards.model.award.EquiviewPerformanceCashAward;
import com.fenratia.mobile.retail.equityawards.model.award.PerformanceStockAward;
import com.fenratia.mobile.retail.equityawards.model.award.PerformanceStockOption;
import com.fenratia.mobile.retail.equityawards.model.award.PerformanceStockUnit;
import com.fenratia.mobile.retail.equityawards.model.award.RestrictedStockAward;
import com.fenratia.mobile.retail.equityawards.model.award.RestrictedStockUnit;
import com.fenratia.mobile.retail.equityawards.model.award.StockAppreciationRight;
import com.fenratia.mobile.retail.equityawards.model.award.StockOption;
import com.fenratia.mobile.retail.equityawards.model.pendingactions.AcceptableAwards;

import java.util.ArrayList;

import org.apache.commons.lang.ArrayUtils;

public class DataUtils {

	private DataUtils() { }

	/**
	 * Returns str itself whenever it is non-null, an empty string included; only null is replaced
	 * by the missing_data_dash resource text.
	 */
	public static String getStringOrDash(Resources res, String str) {
		return str != null ? str : res.getString(R.string.missing_data_dash);
	}
	
	/**
	 * Wraps the first occurrence of splitOn in a font tag for HTML display. String.split treats
	 * splitOn as a regular expression and drops trailing empty pieces, so splitOn must occur with
	 * some text after it or pieces[1] throws ArrayIndexOutOfBoundsException. Example: text "Vested
	 * 40 shares" with splitOn "40" splits into "Vested " and " shares", giving "Vested <font
	 * color=...>40</font> shares". Only the first two pieces are used.
	 */
	public static String highlightSplitText(String text, String splitOn) {
	    String[] pieces = text.split(splitOn);
	    return pieces[0] + "<font color='#015F83'>" + splitOn + "</font>" + pieces[1];
	}
	
	@SuppressWarnings("unused")
	private static final String TAG = "DataUtils";

    /**
     * Returns the stored EAC website URL from the app preferences, or null when nothing has been
     * stored under that key.
     */
    public static String getEacWebsite(Context context) {
       return context.getSharedPreferences(IntentKeys.PREFS_NAME, Context.MODE_PRIVATE).getString(IntentKeys.EAC_WEBSITE_PREF_KEY, null);
    }
    
    /**
     * Same lookup as getEacWebsite but under the disclosure key; null when unset.
     */
    public static String getDisclosureUrl(Context context) {
        return context.getSharedPreferences(IntentKeys.PREFS_NAME, Context.MODE_PRIVATE).getString(IntentKeys.DISCLOSURE_PREF_KEY, null);
    }
    
    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * following getAwardDetailsAnimationFlag already sees the new value.
     */
    public static void setAwardDetailsAnimationFlag(Context context, boolean flag) {
        context.getSharedPreferences(IntentKeys.PREFS_NAME, Context.MODE_PRIVATE).edit()
        	.putBoolean(IntentKeys.SHOW_AWARD_DETAILS_ANIMATION_FLAG_KEY, flag).apply();
    }

    /**
     * Defaults to false, so the award details animation stays off until resetAnimationFlags or the
     * setter has stored true.
     */
    public static boolean getAwardDetailsAnimationFlag(Context context) {
        return context.getSharedPreferences(IntentKeys.PREFS_NAME, Context.MODE_PRIVATE)
        	.getBoolean(IntentKeys.SHOW_AWARD_DETAILS_ANIMATION_FLAG_KEY, false);
    }
    
    /**
     * Same pattern as the award details setter, under the share details key.
     */
    public static void setShareDetailsAnimationFlag(Context context, boolean flag) {
        context.getSharedPreferences(IntentKeys.PREFS_NAME, Context.MODE_PRIVATE).edit()
        	.putBoolean(IntentKeys.SHOW_SHARE_DETAILS_ANIMATION_FLAG_KEY, flag).apply();
    }

    /**
     * Returns false when the share details key has never been written.
     */
    public static boolean getShareDetailsAnimationFlag(Context context) {
        return context.getSharedPreferences(IntentKeys.PREFS_NAME, Context.MODE_PRIVATE)
        	.getBoolean(IntentKeys.SHOW_SHARE_DETAILS_ANIMATION_FLAG_KEY, false);
    }
    
    /**
     * Sets both animation flags to true through one editor, so a single apply() stores them
     * together; afterwards both getters return true until a setter stores false.
     */
    public static void resetAnimationFlags(Context context) {
    	SharedPreferences prefs = context.getSharedPreferences(IntentKeys.PREFS_NAME, Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = prefs.edit();
    	editor.putBoolean(IntentKeys.SHOW_AWARD_DETAILS_ANIMATION_FLAG_KEY, true);
    	editor.putBoolean(IntentKeys.SHOW_SHARE_DETAILS_ANIMATION_FLAG_KEY, true);
    	editor.apply();
    }
    
    /**
     * Returns true as soon as one restricted stock unit's flag equals the yes string; a null
     * Awards, a null or empty unit list, or units whose flags are all null give false.
     * R.string.yes is resolved for the current locale and compared exactly, so the flag must match
     * that text. Example: flags null, "No", "Yes", with yes resolving to "Yes", return true at the
     * third unit.
     */
    public static boolean hasRestrictedStockFlag(Context context, Awards award) { 
    	// loop through the restricted stock units to see if at least one has its flag set to Yes
    	boolean flag = false; // default is false, until proven true
    	if (award != null && award.getRestrictedStockUnits() != null) {
    		// ArrayUtils.isNotEmpty is false for a null or zero-length array, so the loop runs
    		// only when there is at least one unit.
    		if (ArrayUtils.isNotEmpty(award.getRestrictedStockUnits().getAwards())) {
    			RestrictedStockUnit[] rsus = award.getRestrictedStockUnits().getAwards();
    			for (RestrictedStockUnit rsu : rsus) {
    				// Null flags are skipped before equals so the comparison never dereferences
    				// null; the yes text is fetched from resources on each pass.
    				if (rsu.getRestrictedStockFlag() != null && rsu.getRestrictedStockFlag().equals(context.getResources().getString(R.string.yes))) {					
    					flag = true; // breakout immediately
    					break;
    				}
    			}
    		}    	
    	}
    	return flag;
    }    
    
    /**
     * Same scan as hasRestrictedStockFlag over performance stock units and their performance stock
     * flag; false for null input or no units.
     */
    public static boolean hasPerformanceStockFlag(Context context, Awards aw) {
    	boolean flag = false;
    	if (aw != null && aw.getPerformanceStockUnits() != null) {
    		if (ArrayUtils.isNotEmpty(aw.getPerformanceStockUnits().getAwards())) {
    			PerformanceStockUnit[] psus = aw.getPerformanceStockUnits().getAwards();
    			for (PerformanceStockUnit psu : psus) {
    				if (psu.getPerformanceStockFlag() != null && psu.getPerformanceStockFlag().equals(context.getResources().getString(R.string.yes))) {					
    					flag = true; // breakout immediately
    					break;
    				}
    			}    			
    		}
    	}
    	return flag;
    }

    /**
     * Same scan over Equiview cash awards, testing each award's cash flag against the localized
     * yes string.
     */
    public static boolean hasEquiviewCashFlag(Context context, Awards aw) {
    	boolean flag = false;
    	if (aw != null && aw.getEquiviewCashAwards() != null) {
    		if (ArrayUtils.isNotEmpty(aw.getEquiviewCashAwards().getAwards())) {
    			for (EquiviewCashAward eca : aw.getEquiviewCashAwards().getAwards()) {
    				if (eca.getCashFlag() != null && eca.getCashFlag().equals(context.getResources().getString(R.string.yes))) {					
    					flag = true; // breakout immediately
    					break;
    				}
    			}    			
    		}
    	}
        return flag;
    }
    
    /**
     * Same scan over Equiview performance cash awards and their performance cash flag; the first
     * match ends the loop.
     */
    public static boolean hasPerformanceCashFlag(Context context, Awards aw) {
    	boolean flag = false;
    	if (aw != null && aw.getEquiviewPerformanceCashAwards() != null) {
    		if (ArrayUtils.isNotEmpty(aw.getEquiviewPerformanceCashAwards().getAwards())) {
    			for (EquiviewPerformanceCashAward epca : aw.getEquiviewPerformanceCashAwards().getAwards()) {
    				if (epca.getPerformanceCashFlag() != null && epca.getPerformanceCashFlag().equals(context.getResources().getString(R.string.yes))) {					
    					flag = true; // breakout immediately
    					break;
    				}
    			}    			
    		}
    	}
        return flag;
    }    
    
    /**
     * Copies the shared award fields from the matched model type into a new EAward. For null, or
     * for any type not tested below, none of the setters runs and the bare EAward is returned.
     * The stock award branches copy the same twelve fields, so a new field must be added to each
     * of them; the cash award branches copy the six fields that cash awards have, with the grant
     * id as the award id.
     */
    public static EAward toEAward(Parcelable parcelable) {
		// The EAward is created before the type tests so that every path, an unmatched type
		// included, returns a non-null object.
		EAward eaward = new EAward();
		
		// The branches are tested in order and the first instanceof match wins, so a model type
		// that extends another must be tested before its parent.
		if (parcelable instanceof StockOption) {
			// Class.cast cannot fail here because the instanceof test above has already matched
			// the same type.
			StockOption option = StockOption.class.cast(parcelable);
			eaward.setSymbol(option.getSymbol());
			eaward.setGrantDate(option.getGrantDate());
			eaward.setAwardType(option.getAwardType());
			eaward.setExpirationDate(option.getExpirationDate());
			eaward.setAwardId(option.getAwardId());
			eaward.setExercisePrice(option.getExercisePrice());
			eaward.setVestingSchedules(option.getVestingSchedules());
			eaward.setGrantedQuantity(option.getGrantedQuantity());
			eaward.setVestedQuantity(option.getVestedQuantity());
			eaward.setUnvestedQuantity(option.getUnvestedQuantity());
			eaward.setCancelledQuantity(option.getCancelledQuantity());
			eaward.setPlanName(option.getPlanName());
		} else if (parcelable instanceof StockAppreciationRight) {
			StockAppreciationRight sar = StockAppreciationRight.class.cast(parcelable);
			eaward.setSymbol(sar.getSymbol());
			eaward.setGrantDate(sar.getGrantDate());
			eaward.setAwardType(sar.getAwardType());
			eaward.setExpirationDate(sar.getExpirationDate());
			eaward.setAwardId(sar.getAwardId());
			eaward.setExercisePrice(sar.getExercisePrice());
			eaward.setVestingSchedules(sar.getVestingSchedules());
			eaward.setGrantedQuantity(sar.getGrantedQuantity());
			eaward.setVestedQuantity(sar.getVestedQuantity());
			eaward.setUnvestedQuantity(sar.getUnvestedQuantity());
			eaward.setCancelledQuantity(sar.getCancelledQuantity());
			eaward.setPlanName(sar.getPlanName());
		} else if (parcelable instanceof PerformanceStockOption) {
			PerformanceStockOption pso = PerformanceStockOption.class.cast(parcelable);
			eaward.setSymbol(pso.getSymbol());
			eaward.setGrantDate(pso.getGrantDate());
			eaward.setAwardType(pso.getAwardType());
			eaward.setExpirationDate(pso.getExpirationDate());
			eaward.setAwardId(pso.getAwardId());
			eaward.setExercisePrice(pso.getExercisePrice());
			eaward.setVestingSchedules(pso.getVestingSchedules());
			eaward.setGrantedQuantity(pso.getGrantedQuantity());
			eaward.setVestedQuantity(pso.getVestedQuantity());
			eaward.setUnvestedQuantity(pso.getUnvestedQuantity());			
			eaward.setCancelledQuantity(pso.getCancelledQuantity());
			eaward.setPlanName(pso.getPlanName());
		} else if (parcelable instanceof PerformanceStockAward) {
			PerformanceStockAward psa = PerformanceStockAward.class.cast(parcelable);
			eaward.setSymbol(psa.getSymbol());
			eaward.setGrantDate(psa.getGrantDate());
			eaward.setAwardType(psa.getAwardType());
			eaward.setExpirationDate(psa.getExpirationDate());
			eaward.setAwardId(psa.getAwardId());
			eaward.setExercisePrice(psa.getExercisePrice());
			eaward.setVestingSchedules(psa.getVestingSchedules());
			eaward.setGrantedQuantity(psa.getGrantedQuantity());
			eaward.setVestedQuantity(psa.getVestedQuantity());
			eaward.setUnvestedQuantity(psa.getUnvestedQuantity());
			eaward.setCancelledQuantity(psa.getCancelledQuantity());
			eaward.setPlanName(psa.getPlanName());
		} else if (parcelable instanceof PerformanceStockUnit) {
			PerformanceStockUnit psu = PerformanceStockUnit.class.cast(parcelable);
			eaward.setSymbol(psu.getSymbol());
			eaward.setGrantDate(psu.getGrantDate());
			eaward.setAwardType(psu.getAwardType());
			eaward.setExpirationDate(psu.getExpirationDate());
			eaward.setAwardId(psu.getAwardId());
			eaward.setExercisePrice(psu.getExercisePrice());
			eaward.setVestingSchedules(psu.getVestingSchedules());
			eaward.setGrantedQuantity(psu.getGrantedQuantity());
			eaward.setVestedQuantity(psu.getVestedQuantity());
			eaward.setUnvestedQuantity(psu.getUnvestedQuantity());			
			eaward.setCancelledQuantity(psu.getCancelledQuantity());
			eaward.setPlanName(psu.getPlanName());
		} else if (parcelable instanceof RestrictedStockAward) {
			RestrictedStockAward rsa = RestrictedStockAward.class.cast(parcelable);
			eaward.setSymbol(rsa.getSymbol());
			eaward.setGrantDate(rsa.getGrantDate());
			eaward.setAwardType(rsa.getAwardType());
			eaward.setExpirationDate(rsa.getExpirationDate());
			eaward.setAwardId(rsa.getAwardId());
			eaward.setExercisePrice(rsa.getExercisePrice());
			eaward.setVestingSchedules(rsa.getVestingSchedules());
			eaward.setGrantedQuantity(rsa.getGrantedQuantity());
			eaward.setVestedQuantity(rsa.getVestedQuantity());
			eaward.setUnvestedQuantity(rsa.getUnvestedQuantity());			
			eaward.setCancelledQuantity(rsa.getCancelledQuantity());
			eaward.setPlanName(rsa.getPlanName());
		} else if (parcelable instanceof RestrictedStockUnit) {
			RestrictedStockUnit rsu = RestrictedStockUnit.class.cast(parcelable);
			eaward.setSymbol(rsu.getSymbol());
			eaward.setGrantDate(rsu.getGrantDate());
			eaward.setAwardType(rsu.getAwardType());
			eaward.setExpirationDate(rsu.getExpirationDate());
			eaward.setAwardId(rsu.getAwardId());
			eaward.setExercisePrice(rsu.getExercisePrice());
			eaward.setVestingSchedules(rsu.getVestingSchedules());
			eaward.setGrantedQuantity(rsu.getGrantedQuantity());
			eaward.setVestedQuantity(rsu.getVestedQuantity());
			eaward.setUnvestedQuantity(rsu.getUnvestedQuantity());			
			eaward.setCancelledQuantity(rsu.getCancelledQuantity());
			eaward.setPlanName(rsu.getPlanName());
		} else if (parcelable instanceof EquiviewCashAward) {
			EquiviewCashAward eca = EquiviewCashAward.class.cast(parcelable);
			eaward.setSymbol(eca.getSymbol());
			eaward.setGrantDate(eca.getGrantDate());
			eaward.setAwardType(eca.getAwardType());
			// Expiration date, exercise price, vesting schedules, unvested and cancelled
			// quantities and plan name are not set in the cash branches, so they keep whatever a
			// new EAward holds.
			eaward.setAwardId(eca.getGrantId());
			eaward.setGrantedQuantity(eca.getGrantedQuantity());
			eaward.setVestedQuantity(eca.getVestedQuantity());
		} else if (parcelable instanceof EquiviewPerformanceCashAward) {
			EquiviewPerformanceCashAward epca = EquiviewPerformanceCashAward.class.cast(parcelable);
			eaward.setSymbol(epca.getSymbol());
			eaward.setGrantDate(epca.getGrantDate());
			eaward.setAwardType(epca.getAwardType());
			eaward.setAwardId(epca.getGrantId());
			eaward.setGrantedQuantity(epca.getGrantedQuantity());
			eaward.setVestedQuantity(epca.getVestedQuantity());
		}
		
		return eaward;
    }

	/**
	 * Flattens every award array of an AcceptableAwards into one list in a fixed order: stock
	 * options, performance stock options, stock appreciation rights, performance stock awards,
	 * performance stock units, restricted stock awards, restricted stock units, cash awards, then
	 * performance cash awards. A null AcceptableAwards or a null array adds nothing, so the list
	 * may be empty. Example: two stock options and one restricted stock unit give a list of three,
	 * with the options at indexes 0 and 1.
	 */
	public static ArrayList<EAward> toEAwards(AcceptableAwards acceptable) { // will never return a null arraylist
		ArrayList<EAward> eAwards = new ArrayList<EAward>();
		
		if (acceptable != null) {			
			StockOption[] stock_options_awards = acceptable.getStockOptions();
			if (stock_options_awards != null) {
				for (StockOption so : stock_options_awards) {
	    			// A null element in an array is still added, as the bare EAward that toEAward
	    			// returns for null.
	    			eAwards.add(toEAward(so));
				}
			}
			PerformanceStockOption[] performance_stock_option_awards = acceptable.getPerformanceStockOptions();
			if (performance_stock_option_awards != null) {
	    		for (PerformanceStockOption pso : performance_stock_option_awards) {
	    			eAwards.add(toEAward(pso));				
	    		}
			}
			StockAppreciationRight[] stock_appreciation_right_awards = acceptable.getStockAppreciationRights();
			if (stock_appreciation_right_awards != null) {
	    		for (StockAppreciationRight sar : stock_appreciation_right_awards) {
	    			eAwards.add(toEAward(sar));				
	    		}
			}
			PerformanceStockAward[] performance_stock_awards = acceptable.getPerformanceStockAwards();
			if (performance_stock_awards != null) {
	    		for (PerformanceStockAward psa : performance_stock_awards) {
	    			eAwards.add(toEAward(psa));				
	    		}
			}
			PerformanceStockUnit[] performance_stock_unit_awards = acceptable.getPerformanceStockUnits();
			if (performance_stock_unit_awards != null) {
	    		for (PerformanceStockUnit psu : performance_stock_unit_awards) {
	    			eAwards.add(toEAward(psu));				
	    		}
			}
			RestrictedStockAward[] restricted_stock_awards = acceptable.getRestrictedStockAwards();
			if (restricted_stock_awards != null) {
	    		for (RestrictedStockAward rsa : restricted_stock_awards) {
	    			eAwards.add(toEAward(rsa));				
	    		}
			}
			RestrictedStockUnit[] restricted_stock_unit_awards = acceptable.getRestrictedStockUnits();
			if (restricted_stock_unit_awards != null) {
			    for (RestrictedStockUnit rsu : restricted_stock_unit_awards) {
	    			eAwards.add(toEAward(rsu));				    				
	    		}
			}			
			// Cash arrays go through the cash branches of toEAward, so these entries carry only
			// the six cash fields.
			EquiviewCashAward[] cash_awards = acceptable.getEquiviewCashAwards();
			if (cash_awards != null) {
				for (EquiviewCashAward eca : cash_awards) {
					eAwards.add(toEAward(eca));
				}
			}
			EquiviewPerformanceCashAward[] performance_cash_awards = acceptable.getEquiviewPerformanceCashAwards();
			if (performance_cash_awards != null) {
				for (EquiviewPerformanceCashAward epca : performance_cash_awards) {
					eAwards.add(toEAward(epca));
				}
			}
		}
	    
		return eAwards;
	}    

}
