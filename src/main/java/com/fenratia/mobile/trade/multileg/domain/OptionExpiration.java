package com.fenratia.mobile.trade.multileg.domain;

import com.google.gson.annotations.SerializedName;
import com.fenratia.mobile.jsbridge.js.SkipSerialization;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Holds the expiration information for specific option symbol
 * */
public class OptionExpiration implements Serializable {

	private static final long serialVersionUID = -5809781351071056488L;

	@SerializedName("identifier")
	private String identifier;

	@SerializedName("name")
	private String name;

	@SerializedName("expirationDate")
	private String expirationDate;

	/**
	 * Text in the pattern of sdf; the setter stores it unparsed and each getExpirationDateRaw call
	 * parses it again.
	 */
	@SerializedName("expirationDateRaw")
	private String expirationDateRaw;

	@SerializedName("daysUntilExpiration")
	private String daysUntilExpiration;

	@SerializedName("strikes")
	@SkipSerialization
	private OptionStrike[] strikes;

	/**
	 * transient keeps the formatter out of Java serialization and out of Gson's default output.
	 * The trailing Z is matched as a literal, so times are read in the JVM's default time zone.
	 */
	@SkipSerialization
	private transient SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

	public OptionExpiration() {
	}

	public String getIdentifier() {
		return identifier;
	}

	/**
	 * Set identifier
	 */
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param _name
	 *            the name to set
	 */
	public void setName(String _name) {
		this.name = _name;
	}

	/**
	 * @return the expirationDate
	 */
	public String getExpirationDate() {
		return expirationDate;
	}

	/**
	 * @param _expirationDate
	 *            the expirationDate to set
	 */
	public void setExpirationDate(String _expirationDate) {
		this.expirationDate = _expirationDate;
	}

	/**
	 * @return the raw expiration date as a Calendar, or null if it cannot be parsed
	 */
	public Calendar getExpirationDateRaw() {
		// A value not matching the pattern makes this return null instead of throwing; each
		// successful call yields a new Calendar.
		Calendar gc = null;
		if (sdf == null) {
			sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
		}
		try {
			Date date = sdf.parse(expirationDateRaw);
			gc = GregorianCalendar.getInstance();
			gc.setTime(date);
		} catch (ParseException e) {
		}
		return gc;
	}

	/**
	 * @param expirationDate
	 *            the expirationDateRaw to set
	 */
	public void setExpirationDateRaw(String expirationDate) {
		this.expirationDateRaw = expirationDate;
	}

	/**
	 * @return the daysUntilExpiration
	 */
	public String getDaysUntilExpiration() {
		return daysUntilExpiration;
	}

	/**
	 * @param daysUntilExpiration
	 *            the daysUntilExpiration to set
	 */
	public void setDaysUntilExpiration(String daysUntilExpiration) {
		this.daysUntilExpiration = daysUntilExpiration;
	}

	public OptionStrike[] getOptionStrikes() {
		return strikes;
	}

	public void setOptionStrikes(OptionStrike[] strikes) {
		this.strikes = strikes;
	}
}
