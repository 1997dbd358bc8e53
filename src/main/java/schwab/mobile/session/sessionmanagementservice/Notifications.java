/*
 * Holds notification content for a session: an array of urgent notification strings, two nullable
 * Boolean flags, two terms strings and a coming-soon string. equals covers all six values and
 * compares the string array in order. hashCode sums the array's elements, so its part of the hash
 * ignores element order. Both methods run synchronized, with the same re-entry flags as the other
 * value classes in this package.
 */
package schwab.mobile.session.sessionmanagementservice;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.Arrays;

public class Notifications
  implements Serializable
{
  private String bankTerms;
  private String brkrTerms;
  private String comingSoon;
  /**
   * Holds the object being compared while equals runs, so a nested call on this instance compares
   * by identity instead of walking the fields.
   */
  private Object __equalsCalc = null;
  private boolean __hashCodeCalc = false;
  /**
   * Boxed Boolean with three states, null, TRUE and FALSE; null equals only null and adds nothing
   * to the hash.
   */
  private Boolean showBankTerms;
  private Boolean showBrkrTerms;
  /**
   * Stored by reference; Arrays.equals compares it element by element, so the same strings in a
   * different order make two instances unequal.
   */
  private String[] urgentNotifications;
  
  public Notifications() {}
  
  /**
   * The argument order differs from the field order: urgent notifications, the two flags, then the
   * two terms strings and coming-soon. The two Boolean arguments share a type, as do the three
   * trailing String arguments, so swapping any of them still compiles.
   */
  public Notifications(String[] urgentNotifications, Boolean showBrkrTerms, Boolean showBankTerms, String brkrTerms, String bankTerms, String comingSoon)
  {
    this.urgentNotifications = urgentNotifications;
    this.showBrkrTerms = showBrkrTerms;
    this.showBankTerms = showBankTerms;
    this.brkrTerms = brkrTerms;
    this.bankTerms = bankTerms;
    this.comingSoon = comingSoon;
  }
  
  public synchronized boolean equals(Object other)
  {
    boolean result = false;
    if ((other instanceof Notifications))
    {
      Notifications notifications = (Notifications)other;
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
      // Each of the six values must be null on both sides or equal; Boolean.equals compares the
      // wrapped values, so two separately boxed TRUE values match.
      result = (((this.urgentNotifications == null) && (notifications.getUrgentNotifications() == null)) || ((this.urgentNotifications != null) && (Arrays.equals(this.urgentNotifications, notifications.getUrgentNotifications()))))
        && (((this.showBrkrTerms == null) && (notifications.getShowBrkrTerms() == null)) || ((this.showBrkrTerms != null) && (this.showBrkrTerms.equals(notifications.getShowBrkrTerms()))))
        && (((this.showBankTerms == null) && (notifications.getShowBankTerms() == null)) || ((this.showBankTerms != null) && (this.showBankTerms.equals(notifications.getShowBankTerms()))))
        && (((this.brkrTerms == null) && (notifications.getBrkrTerms() == null)) || ((this.brkrTerms != null) && (this.brkrTerms.equals(notifications.getBrkrTerms()))))
        && (((this.bankTerms == null) && (notifications.getBankTerms() == null)) || ((this.bankTerms != null) && (this.bankTerms.equals(notifications.getBankTerms()))))
        && (((this.comingSoon == null) && (notifications.getComingSoon() == null)) || ((this.comingSoon != null) && (this.comingSoon.equals(notifications.getComingSoon()))));
      this.__equalsCalc = null;
    }
    return result;
  }
  
  public String getBankTerms()
  {
    return this.bankTerms;
  }
  
  public String getBrkrTerms()
  {
    return this.brkrTerms;
  }
  
  public String getComingSoon()
  {
    return this.comingSoon;
  }
  
  public Boolean getShowBankTerms()
  {
    return this.showBankTerms;
  }
  
  public Boolean getShowBrkrTerms()
  {
    return this.showBrkrTerms;
  }
  
  public String[] getUrgentNotifications()
  {
    return this.urgentNotifications;
  }
  
  public synchronized int hashCode()
  {
    // guards against endless recursion through cyclic references
    if (this.__hashCodeCalc) {
      return 0;
    }
    this.__hashCodeCalc = true;
    // Sum starting at 1. With only showBrkrTerms set to TRUE and everything else null, the hash is
    // 1 + 1231 = 1232. Setting only showBankTerms to TRUE gives the same hash, while equals keeps
    // the two apart.
    int hash = 1;
    if (getUrgentNotifications() != null)
    {
      // Walks the array reflectively with Array.getLength and Array.get, skipping null entries; a
      // null array and an empty one both add nothing.
      for (int index = 0; index < Array.getLength(getUrgentNotifications()); index++)
      {
        Object element = Array.get(getUrgentNotifications(), index);
        if ((element != null) && (!element.getClass().isArray())) {
          hash += element.hashCode();
        }
      }
    }
    if (getShowBrkrTerms() != null) {
      hash += getShowBrkrTerms().hashCode();
    }
    if (getShowBankTerms() != null) {
      hash += getShowBankTerms().hashCode();
    }
    if (getBrkrTerms() != null) {
      hash += getBrkrTerms().hashCode();
    }
    if (getBankTerms() != null) {
      hash += getBankTerms().hashCode();
    }
    if (getComingSoon() != null) {
      hash += getComingSoon().hashCode();
    }
    this.__hashCodeCalc = false;
    return hash;
  }
  
  public void setBankTerms(String bankTerms)
  {
    this.bankTerms = bankTerms;
  }
  
  public void setBrkrTerms(String brkrTerms)
  {
    this.brkrTerms = brkrTerms;
  }
  
  public void setComingSoon(String comingSoon)
  {
    this.comingSoon = comingSoon;
  }
  
  public void setShowBankTerms(Boolean showBankTerms)
  {
    this.showBankTerms = showBankTerms;
  }
  
  public void setShowBrkrTerms(Boolean showBrkrTerms)
  {
    this.showBrkrTerms = showBrkrTerms;
  }
  
  public void setUrgentNotifications(String[] urgentNotifications)
  {
    this.urgentNotifications = urgentNotifications;
  }
}
