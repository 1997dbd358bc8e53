/*
 * Holds one group of accounts returned by the session service: a group type, a code, a message and
 * an array of Account entries. equals and hashCode are value-based over those four fields. Both
 * run synchronized on the instance and use the per-instance flags __equalsCalc and __hashCodeCalc.
 * Each flag is set before the field walk and cleared after it, so a nested call on the same
 * instance does not walk the fields again.
 */
package schwab.mobile.session.sessionmanagementservice;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;

import schwab.mobile.common.Account;
import schwab.mobile.common.AccountGroupType;

public class AccountGroup
  implements Serializable
{
  private Account[] accounts;
  private String code;
  /**
   * Holds the object this group is being compared with while equals runs, and null otherwise; a
   * nested equals call on this instance compares by identity with it instead of walking the
   * fields.
   */
  private Object __equalsCalc = null;
  /**
   * True only while hashCode is walking this instance's fields; a nested call in that window
   * returns 0.
   */
  private boolean __hashCodeCalc = false;
  private String message;
  private AccountGroupType type;
  
  public AccountGroup() {}
  
  /**
   * Stores the caller's array reference itself, so later changes to that array's elements show
   * through getAccounts and change what equals and hashCode see.
   */
  public AccountGroup(AccountGroupType type, String code, String message, Account[] accounts)
  {
    this.type = type;
    this.code = code;
    this.message = message;
    this.accounts = accounts;
  }
  
  public synchronized boolean equals(Object other)
  {
    boolean result = false;
    if ((other instanceof AccountGroup))
    {
      AccountGroup group = (AccountGroup)other;
      if (other == null) {
        return false;
      }
      if (this == other) {
        return true;
      }
      // guards against endless recursion through cyclic references
      if (this.__equalsCalc != null) {
        return this.__equalsCalc == other;
      }
      this.__equalsCalc = other;
      // Each field must be null on both sides or equal; the accounts arrays are compared element
      // by element and in order with Arrays.equals, which calls each Account's equals.
      result = (((this.type == null) && (group.getType() == null)) || ((this.type != null) && (this.type.equals(group.getType()))))
        && (((this.code == null) && (group.getCode() == null)) || ((this.code != null) && (this.code.equals(group.getCode()))))
        && (((this.message == null) && (group.getMessage() == null)) || ((this.message != null) && (this.message.equals(group.getMessage()))))
        && (((this.accounts == null) && (group.getAccounts() == null)) || ((this.accounts != null) && (Arrays.equals(this.accounts, group.getAccounts()))));
      // Clearing the marker lets later comparisons walk the fields again instead of falling back
      // to identity.
      this.__equalsCalc = null;
    }
    return result;
  }
  
  public Account[] getAccounts()
  {
    return this.accounts;
  }
  
  public String getCode()
  {
    return this.code;
  }
  
  public String getMessage()
  {
    return this.message;
  }
  
  public AccountGroupType getType()
  {
    return this.type;
  }
  
  public synchronized int hashCode()
  {
    // guards against endless recursion through cyclic references
    if (this.__hashCodeCalc) {
      return 0;
    }
    this.__hashCodeCalc = true;
    // Starts at 1 and adds each non-null field's hash, with int overflow wrapping; two groups
    // whose code and message strings are swapped hash the same, though equals tells them apart.
    int hash = 1;
    if (getType() != null) {
      hash += getType().hashCode();
    }
    if (getCode() != null) {
      hash += getCode().hashCode();
    }
    if (getMessage() != null) {
      hash += getMessage().hashCode();
    }
    if (getAccounts() != null)
    {
      // Adds the hash of each non-null, non-array element, so element order does not matter and an
      // empty accounts array hashes the same as a null one.
      for (int index = 0; index < Array.getLength(getAccounts()); index++)
      {
        Object element = Array.get(getAccounts(), index);
        if ((element != null) && (!element.getClass().isArray())) {
          hash += element.hashCode();
        }
      }
    }
    this.__hashCodeCalc = false;
    return hash;
  }
  
  public void setAccounts(Account[] accounts)
  {
    this.accounts = accounts;
  }
  
  public void setCode(String code)
  {
    this.code = code;
  }
  
  public void setMessage(String message)
  {
    this.message = message;
  }
  
  public void setType(AccountGroupType type)
  {
    this.type = type;
  }
}
