/*
 * Extends Account2 with day-change bounds, a display name, alliance and PCRA label formats, an
 * enabled flag, and type and subtype codes. setBounds, setBoundsFrom and setDisplayAmount all go
 * through update, which overwrites the amount and both bounds together but changes the display
 * name only when one is given. hasAmount needs both bounds to be non-null, so a call that passes
 * null bounds hides the amount again.
 */
package com.fenratia.mobile.account;

import java.math.BigDecimal;
import java.util.List;

import com.fenratia.mobile.domainmodel.common.AccountType2;
import com.fenratia.mobile.domainmodel.common.Amount;

public class AllianceAccount extends Account2 {
	protected static final String allianceLabelFormat = "Alliance %s";
	protected static final String pcraLabelFormat = "%s PCRA";
	private BigDecimal lowerBound;
	private BigDecimal upperBound;
	private boolean allianceFlag;
	private boolean enabledFlag;
	private boolean pcraFlag;
	private int typeCode;
	private int subtypeCode;
	private boolean primary;
	private boolean secondary;
	private String displayName2;
	/**
	 * pcraEnabled goes only to the superclass, so isPcra() returns false until setPcraEnabled is
	 * called; displayName2 starts as name.
	 */
	public AllianceAccount(String name2, String number2, String name, boolean pcraEnabled, boolean primary, boolean secondary, boolean allianceEnabled, boolean enabled, int typeCode, int subtypeCode) {
		super(3, name2, number2, name, pcraEnabled);
		this.primary = primary;
		this.secondary = secondary;
		displayName2 = name;
		setTypeCode(typeCode);
		setSubtypeCode(subtypeCode);
		setAllianceEnabled(allianceEnabled);
		setEnabled(enabled);
	}
	public void setBounds(BigDecimal value, BigDecimal lowerBound, BigDecimal upperBound) {
		update(null, value, lowerBound, upperBound);
	}
	/**
	 * totalValue must be non-null because its value is read directly; a null change leaves
	 * lowerBound null, and ratio becomes upperBound.
	 */
	public void setBoundsFrom(Amount totalValue, Amount change, BigDecimal ratio) {
		BigDecimal value = change !=  null ? change.getValue() : null;
		update(null, totalValue.getValue(), value, ratio);
	}
	/**
	 * Passes null for both bounds, so hasAmount() is false after this call until setBounds or
	 * setBoundsFrom supplies them again; a null totalValue passes null to setAmount.
	 */
	public void setDisplayAmount(String displayName, Amount totalValue) {
		update(displayName, totalValue != null ? totalValue.getValue() : null, null, null);
	}
	/**
	 * The amount and both bounds are replaced on every call, even with nulls. A non-null
	 * displayName replaces the display name, and it also becomes the number when no number is set
	 * yet. For example, update("x", v, a, b) on an account with a null number leaves both the
	 * number and the display number as "x".
	 */
	public void update(String displayName, BigDecimal totalValue, BigDecimal dayChange, BigDecimal dayChangePercent) {
		setAmount(totalValue);
		lowerBound = dayChange;
		upperBound = dayChangePercent;
		if (displayName != null) {
			this.displayName2 = displayName;
			if (getNumber() == null) {
				setNumber(displayName);
			}
		}
	}
	@Override
	public boolean hasAmount() {
		return super.hasAmount() && lowerBound != null && upperBound != null;
	}
	@Override
	public String getDisplayNumber() {
		return displayName2;
	}	
	public BigDecimal getLowerBound() {
		return lowerBound;
	}
	public void setLowerBound(Amount amount) {
		this.lowerBound = amount.getValue();
	}
	public BigDecimal getUpperBound() {
		return upperBound;
	}
	public void setUpperBound(BigDecimal upperBound) {
		this.upperBound = upperBound;
	}
	public boolean isPrimary() {
		return primary;
	}
	public boolean isSecondary() {
		return secondary;
	}
	/**
	 * Passing false sends plain "%s" to applyLabelFormat, which is also what setPcraEnabled(false)
	 * sends, so turning either flag off passes the same format.
	 */
	public void setAllianceEnabled(boolean allianceEnabled) {
		this.allianceFlag = allianceEnabled;
		if (allianceEnabled) {
			applyLabelFormat(allianceLabelFormat);
		}
		else {
			applyLabelFormat("%s");
		}
	}
	public void setPcraEnabled(boolean pcraEnabled) {
		this.pcraFlag = pcraEnabled;
		if (this.pcraFlag) {
			applyLabelFormat(pcraLabelFormat);
		}
		else {
			applyLabelFormat("%s");
		}
	}
	public boolean isAlliance() {
		return allianceFlag;
	}
	public boolean isPcra() {
		return pcraFlag;
	}
	public void setEnabled(boolean enabled) {
		this.enabledFlag = enabled;
	}
	public boolean isEnabled() {
		return enabledFlag;
	}
	/**
	 * GLOBAL accounts are kept in the lists but not shown, as in PositionsSnapshot.rebuildRows.
	 */
	public boolean isHidden() {
		return detail == AccountType2.GLOBAL;
	}
	public static AllianceAccount findByName(List<AllianceAccount> accounts, String name) {
		// Uses the same 3 that the constructor passes to the superclass.
		return findAccount(accounts, name, 3);
	}
	@Override
	public AccountType2 getDetail() {
		return detail;
	}
	@Override
	public void setDetail(AccountType2 type) {
		this.detail = type;
		if (this.detail == AccountType2.ALLIANCE) {
			setAllianceEnabled(true);
		}
	}
	public int getTypeCode() {
		return typeCode;
	}
	public void setTypeCode(int type) {
		this.typeCode = type;
	}
	public int getSubtypeCode() {
		return subtypeCode;
	}
	public void setSubtypeCode(int subtypeCode) {
		this.subtypeCode = subtypeCode;
	}
	/**
	 * The account id is the name the summary gave (getName2()); the key is the same id.
	 */
	public String getAccountId() {
		return getName2();
	}
	public String getKey() {
		return getAccountId();
	}
	/**
	 * The role code (AccountStatus) as the trade ticket's text form, and as the int callers compare.
	 */
	public String getAccountRole() {
		return String.valueOf(getAcctRole());
	}
	public int getAccountStatus() {
		return getAcctRole();
	}
	/**
	 * Line 1 is the account's display name, line 2 its masked number in the current label format.
	 */
	public String getLongDescriptionLine1() {
		return getDisplayNumber();
	}
	public String getLongDescriptionLine2() {
		return getLabel();
	}
}
