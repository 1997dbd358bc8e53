/*
 * Adds banner fields to the notification grouping inherited from SymbolGroups: three nullable
 * flags, title, subtitle, description, count and code. The full constructor has the superclass
 * sort the notifications into groups before it stores its own fields. Every field has a plain
 * getter and setter except the optional flag, whose getter turns an unset value into false.
 */
package com.fenratia.mobile.model;

import com.fenratia.mobile.domainmodel.login.session.NotificationMessage;

public class SecurityDetails extends SymbolGroups {

  private Boolean firstFlag;

  private Boolean secondFlag;

  private Boolean optionalFlag;

  private String title;

  private String subtitle;

  private String description;

  private Integer count;

  private String code;

  /**
   * Leaves the three groups empty and every field null, including the label.
   */
  public SecurityDetails() {
    super();
  }

  /**
   * The flags are stored in argument order: isUrgentPresent becomes firstFlag, isImportantPresent
   * becomes secondFlag and isOptionalPresent becomes optionalFlag.
   */
  public SecurityDetails(NotificationMessage[] notifications, Boolean isUrgentPresent, Boolean isImportantPresent,
                         Boolean isOptionalPresent, String title, String subtitle, String description, String label,
                         Integer count, String code) {
    // The superclass iterates notifications right away, so a null array throws here before any
    // field is set.
    super(notifications, label);
    this.firstFlag = isUrgentPresent;
    this.secondFlag = isImportantPresent;
    this.optionalFlag = isOptionalPresent;
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
    this.count = count;
    this.code = code;
  }

  public Boolean getFirstFlag() {
    return firstFlag;
  }

  public void setFirstFlag(Boolean firstFlag) {
    this.firstFlag = firstFlag;
  }

  public Boolean getSecondFlag() {
    return secondFlag;
  }

  public void setSecondFlag(Boolean secondFlag) {
    this.secondFlag = secondFlag;
  }

  /**
   * Unlike the other two flag getters, which can return null, this one returns false when the flag
   * was never set.
   */
  public Boolean getOptionalFlag() {
    return optionalFlag == null ? false : optionalFlag;
  }

  public void setOptionalFlag(Boolean optionalFlag) {
    this.optionalFlag = optionalFlag;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public Integer getCount() {
    return count;
  }

  public void setCount(Integer count) {
    this.count = count;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

}
