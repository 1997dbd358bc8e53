package com.fenratia.mobile.ad.deferral;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.apache.commons.lang.math.NumberUtils;

/**
 * This class acts as the POJO for the deferral information of a single source
 * @see AutoSavingsSettings
 * @see DeferralAutoSavingRow
 */
public class DeferralSource implements Serializable {

	private static final long serialVersionUID = 6162409118096682563L;

	@SerializedName("SourceName")
	String sourceName;

	@SerializedName("SourceNumber")
	int sourceNumber;

	@SerializedName("SourceID")
	int sourceId;

	@SerializedName("DeferralType")
	int deferralType;

	@SerializedName("DeferralPct")
	int deferralPct;

	@SerializedName("MinDeferralPct")
	int minDeferralPct;

	@SerializedName("MaxDeferralPct")
	int maxDeferralPct;

	// Dollar specific fields
	@SerializedName("DeferralAmount")
	int deferralAmount;

	@SerializedName("MaxDeferralAmount")
	int maxDeferralAmount;

	/**
	 * autoSavings may be null. resetDeferral and toDeferralAutoSavingRow both branch on that.
	 */
	@SerializedName("AutoSaving")
	AutoSavingsSettings autoSavings;

	@SerializedName("UserDeferralType")
	int userDeferralType;

	/**
	 * @return The user deferral type
	 */
	public int getUserDeferralType() {
		return userDeferralType;
	}

	/**
	 * @param userDeferralType the user deferral type
	 */
	public void setUserDeferralType(int userDeferralType) {
		this.userDeferralType = userDeferralType;
	}

	/**
	 * @return The auto savings settings
	 */
	public AutoSavingsSettings getAutoSavings() {
		return autoSavings;
	}

	/**
	 * @param autoSavings the auto savings settings
	 */
	public void setAutoSavings(AutoSavingsSettings autoSavings) {
		this.autoSavings = autoSavings;
	}

	/**
	 * @return The name of the source
	 */
	public String getSourceName() {
		return sourceName;
	}

	/**
	 * @param sourceName the source name
	 */
	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	/**
	 * @return The source number
	 */
	public int getSourceNumber() {
		return sourceNumber;
	}

	/**
	 * @param sourceNumber the source number
	 */
	public void setSourceNumber(int sourceNumber) {
		this.sourceNumber = sourceNumber;
	}

	/**
	 * @return The source id
	 */
	public int getSourceId() {
		return sourceId;
	}

	/**
	 * @param sourceId the source id
	 */
	public void setSourceId(int sourceId) {
		this.sourceId = sourceId;
	}

	/**
	 * @return The deferral type
	 */
	public int getDeferralType() {
		return deferralType;
	}

	/**
	 * @param deferralType the deferral type
	 */
	public void setDeferralType(int deferralType) {
		this.deferralType = deferralType;
	}

	/**
	 * @return The actual percentage value
	 */
	public int getDeferralPct() {
		return deferralPct;
	}

	/**
	 * @param deferralPct the deferral pct
	 */
	public void setDeferralPct(int deferralPct) {
		this.deferralPct = deferralPct;
	}

	/**
	 * @return The min deferral pct
	 */
	public int getMinDeferralPct() {
		return minDeferralPct;
	}

	/**
	 * @param minDeferralPct the min deferral pct
	 */
	public void setMinDeferralPct(int minDeferralPct) {
		this.minDeferralPct = minDeferralPct;
	}

	/**
	 * @return The max deferral percentage
	 */
	public int getMaxDeferralPct() {
		return maxDeferralPct;
	}

	/**
	 * @param maxDeferralPct the max deferral pct
	 */
	public void setMaxDeferralPct(int maxDeferralPct) {
		this.maxDeferralPct = maxDeferralPct;
	}

	/**
	 * @return The deferral dollar amount
	 */
	public int getDeferralAmount() {
		return deferralAmount;
	}

	/**
	 * @param deferralAmount the deferral dollar amount
	 */
	public void setDeferralAmount(int deferralAmount) {
		this.deferralAmount = deferralAmount;
	}

	/**
	 * @return The max deferral dollar amount
	 */
	public int getMaxDeferralAmount() {
		return maxDeferralAmount;
	}

	/**
	 * @param maxDeferralAmount the max deferral dollar amount
	 */
	public void setMaxDeferralAmount(int maxDeferralAmount) {
		this.maxDeferralAmount = maxDeferralAmount;
	}

	/**
	 * Reset the deferral
	 */
	public void resetDeferral() {
		// Only deferral type 3 clears a value. User type 1 zeroes the amount, user type 2 zeroes
		// the percentage, and any other user type clears neither. userDeferralType is always reset
		// to 0, so a second call clears nothing more.
		if (getDeferralType() == 3) {
			if (getUserDeferralType() == 1) {
				deferralAmount = 0;
			} else if (getUserDeferralType() == 2) {
				deferralPct = 0;
			}
		}
		userDeferralType = 0;

		// The ASI amount is zeroed only when enableAsi is explicitly false.
		if (autoSavings != null) {
			autoSavings.clearAsiAmountIfDisabled();
		}
	}

	/**
	 * Converts the source to a DeferralAutoSavingRow
	 * @return The Deferral and Auto Savings row
	 */
	public DeferralAutoSavingRow toDeferralAutoSavingRow() {
		DeferralAutoSavingRow deferralAutoSavingRow = new DeferralAutoSavingRow();
		deferralAutoSavingRow.setSourceId(sourceId);
		deferralAutoSavingRow.setSourceName(sourceName);
		deferralAutoSavingRow.setSourceNumber(sourceNumber);
		deferralAutoSavingRow.setDeferralPct(deferralPct);
		deferralAutoSavingRow.setDeferralAmount(deferralAmount);

		// With no settings, the row gets fixed date strings, zero amounts and hasAsiEnrolled
		// false.
		if (autoSavings == null) {
			deferralAutoSavingRow.setHasAsiEnrolled(false);
			deferralAutoSavingRow.setAsaiDate("1/1/2016");
			deferralAutoSavingRow.setAsiEffectiveDate("0101");
			deferralAutoSavingRow.setAsiAmount(0);
			deferralAutoSavingRow.setAsiMax(0);
		} else {
			String effectiveDate = autoSavings.getAsiEffectiveDate();
			// Parsed as MMDD. A month that is not numeric defaults to 1, and 1 is subtracted
			// because Calendar months start at 0, so "0315" gives month index 2 and day 15. A day
			// that is not numeric becomes 0, which the lenient Calendar rolls back to the last day
			// of the previous month. A null value or one shorter than two characters throws.
			int effectiveMonth = NumberUtils.toInt(effectiveDate.substring(0, 2), 1) - 1;
			int effectiveDay = NumberUtils.toInt(effectiveDate.substring(2));

			String asiIncreases = autoSavings.getAsaiDate();
			// Only the year is used: the text before the first space, split on '/', third field.
			// Fewer than three fields throws ArrayIndexOutOfBoundsException, and a year that is
			// not numeric becomes 0.
			String date = asiIncreases.split(" ")[0];
			String[] dateSplit = date.split("/");
			int year = NumberUtils.toInt(dateSplit[2]);

			// getInstance supplies the current time of day and the default time zone. Only the
			// year, month and day are replaced.
			Calendar asiEffDate = Calendar.getInstance();
			asiEffDate.set(Calendar.MONTH, effectiveMonth);
			asiEffDate.set(Calendar.DAY_OF_MONTH, effectiveDay);
			asiEffDate.set(Calendar.YEAR, year);

			// If the AutoSavingsIncrease effective date has already passed then set
			// year to next
			if (asiEffDate.before(Calendar.getInstance())) {
				// The year becomes the current year plus one, not the parsed year plus one. The
				// comparison includes time of day, and asiEffDate's time was taken slightly
				// earlier, so a date of today can count as passed.
				asiEffDate.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR) + 1);
			}

			// Locale.US fixes the digits used. The pattern gives an unpadded month and day with a
			// four-digit year.
			DateFormat dateFormat = new SimpleDateFormat("M/d/yyyy", Locale.US);
			String asaiDate = dateFormat.format(asiEffDate.getTime());

			deferralAutoSavingRow.setHasAsiEnrolled(true);
			deferralAutoSavingRow.setAsaiDate(asaiDate);
			deferralAutoSavingRow.setAsiEffectiveDate(autoSavings.getAsiEffectiveDate());
			deferralAutoSavingRow.setAsiAmount(autoSavings.getAsiAmount());
			deferralAutoSavingRow.setAsiMax(autoSavings.getAsiMax());
		}
		return deferralAutoSavingRow;
	}
}
