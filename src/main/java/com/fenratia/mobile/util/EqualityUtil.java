package com.fenratia.mobile.util;

/**
 * Static helpers for writing {@code equals} methods, comparing primitive
 * values and possibly-null objects.
 * 
 */
public final class EqualityUtil {

	/**
	 * Equality of boolean values.
	 * 
	 * @param aThis
	 *            one boolean
	 * @param aThat
	 *            the other boolean
	 * @return whether the boolean values are equal
	 */
	public static boolean areEqual(boolean aThis, boolean aThat) {
		return aThis == aThat;
	}

	/**
	 * Equality of char values.
	 * 
	 * @param aThis
	 *            one char
	 * @param aThat
	 *            the other char
	 * @return whether the char values are equal
	 */
	public static boolean areEqual(char aThis, char aThat) {
		// Callers passing int, short or byte values resolve to the long overload through widening.
		return aThis == aThat;
	}

	/**
	 * Equality of long values.
	 * 
	 * @param aThis
	 *            first long
	 * @param aThat
	 *            second long
	 * @return whether the long values are equal
	 */
	public static boolean areEqual(long aThis, long aThat) {
		return aThis == aThat;
	}

	/**
	 * Equality of float values by their bit patterns.
	 * 
	 * Unlike "==", this function treats all NaN values as equal, and values
	 * which are <code>+0.0f</code> are not equal to values which are
	 * <code>-0.0f</code>.
	 * 
	 * @param aThis
	 *            float
	 * @param aThat
	 *            float
	 * @return whether the float values are equal
	 */
	public static boolean areEqual(float aThis, float aThat) {
		// floatToIntBits maps every NaN to one bit pattern, so NaN equals NaN here. This matches
		// HashCodeUtil, so equals and hashCode agree.
		return Float.floatToIntBits(aThis) == Float.floatToIntBits(aThat);
	}

	/**
	 * Equality of double values by their bit patterns.
	 * 
	 * Unlike "==", this function treats all NaN values as equal, and values
	 * which are <code>+0.0</code> are not equal to values which are
	 * <code>-0.0</code>.
	 * 
	 * @param aThis
	 *            double
	 * @param aThat
	 *            double
	 * @return whether the double values are equal
	 */
	public static boolean areEqual(double aThis, double aThat) {
		return Double.doubleToLongBits(aThis) == Double.doubleToLongBits(aThat);
	}

	/**
	 * Equatability of {@link Object}.
	 * 
	 * @param aThis
	 *            Object, possibly null
	 * @param aThat
	 *            Object, possibly null
	 * @return whether the Object instances are equal
	 */
	public static boolean areEqual(Object aThis, Object aThat) {
    // Null equals only null. Arrays fall through to Object.equals and compare by identity. The
    // result depends on aThis's equals, so it is symmetric only if that equals is.
    return aThis == null ? aThat == null : aThis.equals(aThat);
	}

}
