/*
 * Sorts notification messages into three string lists by priority and keeps a label. The lists are
 * created empty with the object, and groupEntries appends each message's content to the list for
 * its priority. Callers read the lists through getters that return the live lists, or swap them
 * out with setters.
 */
package com.fenratia.mobile.model;

import com.fenratia.mobile.domainmodel.common.MessagePriority;
import com.fenratia.mobile.domainmodel.login.session.NotificationMessage;

import java.util.ArrayList;

public class SymbolGroups {

  /**
   * The lists are created here, so they already exist when a constructor calls groupEntries.
   */
  private ArrayList<String> firstGroup = new ArrayList<String>();

  private ArrayList<String> secondGroup = new ArrayList<String>();

  private ArrayList<String> thirdGroup = new ArrayList<String>();

  private String label;

  public SymbolGroups() {
    super();
  }

  public SymbolGroups(NotificationMessage[] notifications, String label) {
    this.groupEntries(notifications);
    this.label = label;
  }

  public ArrayList<String> getFirstGroup() {
    return firstGroup;
  }

  public void setFirstGroup(ArrayList<String> firstGroup) {
    this.firstGroup = firstGroup;
  }

  public ArrayList<String> getSecondGroup() {
    return secondGroup;
  }

  public void setSecondGroup(ArrayList<String> secondGroup) {
    this.secondGroup = secondGroup;
  }

  public ArrayList<String> getThirdGroup() {
    return thirdGroup;
  }

  public void setThirdGroup(ArrayList<String> thirdGroup) {
    this.thirdGroup = thirdGroup;
  }

  public String getLabel() {
    return label;
  }

  /**
   * Appends to the existing lists without clearing them, so a second call with the same array adds
   * duplicates. A null array throws. Example: URGENT "a", MARKET_HOURS "b" and any other priority
   * "c" gives first [a], second [] and third [b], and "c" is dropped.
   */
  public void groupEntries(NotificationMessage[] notifications) {
    for (NotificationMessage notification : notifications) {
      MessagePriority type = notification.getNotificationType();
      String content = notification.getNotificationContent();
      if (type == MessagePriority.URGENT) {
        firstGroup.add(content);
      } else if (type == MessagePriority.IMPORTANT) {
        secondGroup.add(content);
      } else if (type == MessagePriority.MARKET_HOURS) {
        thirdGroup.add(content);
      }
    }
  }
}
