/*
 * Defines a fixed set of bank account type values as singleton objects, each wrapping a string and
 * registered in a shared lookup map when it is constructed. Callers turn a string back into its
 * singleton with fromValue or fromString, and deserialization goes through the same map, so
 * comparing by identity stays valid.
 */
package schwab.mobile.account.summaryservice;

public class BankAcctType implements java.io.Serializable {
	private String _value_;
	/**
	 * Declared before the constants below so it is initialized first; each constructor call puts
	 * into it, and a later declaration would leave it null when the constants are built.
	 */
	private static java.util.HashMap _table_ = new java.util.HashMap();

	// Constructor
	protected BankAcctType(java.lang.String value) {
		_value_ = value;
		_table_.put(_value_, this);
	}

	public static final String _InvestorChecking = "InvestorChecking";
	public static final String _InvestorSavings = "InvestorSavings";
	public static final String _OverdraftCreditLimit = "OverdraftCreditLimit";
	public static final String _HomeEqtyLineOfCredit = "HomeEqtyLineOfCredit";
	public static final String _CreditCard = "CreditCard";
	public static final String _Mortgage = "Mortgage";
	public static final BankAcctType InvestorChecking = new BankAcctType(
			_InvestorChecking);
	public static final BankAcctType InvestorSavings = new BankAcctType(
			_InvestorSavings);
	public static final BankAcctType OverdraftCreditLimit = new BankAcctType(
			_OverdraftCreditLimit);
	public static final BankAcctType HomeEqtyLineOfCredit = new BankAcctType(
			_HomeEqtyLineOfCredit);
	public static final BankAcctType CreditCard = new BankAcctType(_CreditCard);
	public static final BankAcctType Mortgage = new BankAcctType(_Mortgage);

	public String getValue() {
		return _value_;
	}

	public static BankAcctType fromValue(java.lang.String value)
			throws java.lang.IllegalArgumentException {
		// Lookup is exact and case-sensitive: "Mortgage" returns the Mortgage constant, while
		// "mortgage" or null finds nothing and throws.
		BankAcctType enumeration = (BankAcctType) _table_.get(value);
		if (enumeration == null)
			throw new java.lang.IllegalArgumentException();
		return enumeration;
	}

	public static BankAcctType fromString(java.lang.String value)
			throws java.lang.IllegalArgumentException {
		return fromValue(value);
	}

	public boolean equals(java.lang.Object obj) {
		// Identity is enough here because each value has one registered instance, and readResolve
		// swaps any deserialized copy for it.
		return (obj == this);
	}

	public int hashCode() {
		return toString().hashCode();
	}

	public java.lang.String toString() {
		return _value_;
	}

	public java.lang.Object readResolve() throws java.io.ObjectStreamException {
		return fromValue(_value_);
	}
}
