package com.fenratia.mobile.util;

import java.lang.reflect.Array;

/**
 * Static helpers for building {@code hashCode} values that stay consistent
 * with {@code equals}.
 * 
 * <p>Start from {@link #INITIAL_HASH} (or another seed) and fold in each
 * field with one of the {@code combine} methods.
 * 
 */
public final class HashCodeUtil {
  /** An initial value for a hashCode, to which is added contributions from fields. */
  public static final int INITIAL_HASH = 23;
  
  /* Odd prime that the running hash is multiplied by before each field is added. */
  private static final int MULTIPLIER = 37;

  private static int multiplyByPrime(int aHashThusFar) {
    // Multiplying before each addition makes field order matter; overflow wraps silently. Example:
    // combine(INITIAL_HASH, true) = 37 * 23 + 1 = 852.
    return MULTIPLIER * aHashThusFar; 
  }
  
  private static boolean isArray(Object aObject){
    // Called only after a null check, because getClass on null throws.
    return aObject.getClass().isArray();
  }
  
  /**
   * Folds a boolean into the hash.
   * 
   * @param aHashThusFar
   *          value contributed directly from {@link #INITIAL_HASH} or other
   *          hash result
   * @param aBoolean
   *          boolean value to be added in
   * @return {@code aHashThusFar} with {@code aBoolean} encoded into it
   */
  public static int combine(int aHashThusFar, boolean aBoolean) {
    return multiplyByPrime(aHashThusFar) + (aBoolean ? 1 : 0);
  }
  
  /**
   * Folds a char into the hash.
   * 
   * @param aHashThusFar
   *          value contributed directly from {@link #INITIAL_HASH} or other
   *          hash result
   * @param aChar
   *          char value to be added in
   * @return {@code aHashThusFar} with {@code aChar} encoded into it
   */
  public static int combine(int aHashThusFar, char aChar){
    return multiplyByPrime(aHashThusFar) + (int)aChar;
  }

  /**
   * Folds a long into the hash.
   * 
   * @param aHashThusFar
   *          value contributed directly from {@link #INITIAL_HASH} or other
   *          hash result
   * @param aLong
   *          long value to be added in
   * @return {@code aHashThusFar} with {@code aLong} encoded into it
   */
  public static int combine(int aHashThusFar, long aLong){
    // XORs the high and low 32 bits, so both halves of the long affect the hash.
    return multiplyByPrime(aHashThusFar) + (int)(aLong ^ (aLong >>> 32));
  }
  
  /**
   * Folds an int into the hash.
   * 
   * @param aHashThusFar
   *          value contributed directly from {@link #INITIAL_HASH} or other
   *          hash result
   * @param aInt
   *          int value to be added in
   * @return {@code aHashThusFar} with {@code aInt} encoded into it
   */
  public static int combine(int aHashThusFar, int aInt) {
    return multiplyByPrime(aHashThusFar) + aInt;
  }

  /**
   * Folds a float into the hash by its bit pattern.
   * 
   * @param aHashThusFar
   *          value contributed directly from {@link #INITIAL_HASH} or other
   *          hash result
   * @param aFloat
   *          float value to be added in
   * @return {@code aHashThusFar} with {@code aFloat} encoded into it
   */
  public static int combine(int aHashThusFar, float aFloat) {
    // Uses the same bit pattern as EqualityUtil, so all NaNs hash alike and +0.0f and -0.0f hash
    // differently.
    return combine(aHashThusFar, Float.floatToIntBits(aFloat));
  }

  /**
   * Folds a double into the hash by its bit pattern.
   * 
   * @param aHashThusFar
   *          value contributed directly from {@link #INITIAL_HASH} or other
   *          hash result
   * @param aDouble
   *          double value to be added in
   * @return {@code aHashThusFar} with {@code aDouble} encoded into it
   */
  public static int combine(int aHashThusFar, double aDouble) {
    return combine(aHashThusFar, Double.doubleToLongBits(aDouble));
  }

  /**
   * Folds an object into the hash.
   * 
   * <ul>
   * <li>if {@code aObject} is an ordinary object, its hashCode is folded in
   * <li>if {@code aObject} is an array, each element is folded in, in order
   * <li>a null is folded in as a zero
   * </ul>
   * 
   * @param aHashThusFar
   *          value contributed directly from {@link #INITIAL_HASH} or other
   *          hash result
   * @param aObject
   *          Object value to be added in
   * @return {@code aHashThusFar} with {@code aObject} encoded into it
   */
  public static int combine(int aHashThusFar, Object aObject) {
    int result = aHashThusFar;

    if (aObject == null) {
      // Null folds in exactly like the int 0.
      result = combine(aHashThusFar, 0);
    } else if (!isArray(aObject)) {
      result = combine(aHashThusFar, aObject.hashCode());
    } else {
      // Nested arrays recurse element by element. An empty array leaves the hash unchanged.
      // Primitive elements come back boxed, so a boolean element adds its wrapper's hashCode, not
      // the 1 or 0 used by combine(int, boolean).
      int length = Array.getLength(aObject);
       
      for (int index = 0; index < length; ++index) {
        Object item = Array.get(aObject, index);
         
        result = combine(result, item);
      }
    }

    return result;
  }
}
