/*
 * Holds a name paired with an on/off flag, with helpers that build an array of blank entries and
 * copy the names out of an array, in order.
 */
package com.fenratia.mobile.model;

public class NamedFlag {

  public String name;

  public boolean enabled;

  public NamedFlag(String name, boolean enabled) {
    this.name = name;
    this.enabled = enabled;
  }

  public static NamedFlag[] createArray(int size) {
    NamedFlag[] ret = new NamedFlag[size];
    for (int i = 0; i < size; i++) {
      ret[i] = new NamedFlag(null, false);
    }
    return ret;
  }

  public static String[] toNames(NamedFlag[] other) {
    int size = other.length;
    String[] ret = new String[size];
    for (int i = 0; i < size; i++) {
      ret[i] = new String(other[i].name);
    }
    return ret;
  }
}
