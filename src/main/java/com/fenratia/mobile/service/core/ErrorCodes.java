/*
 * Collects the numeric status codes used across the application as named constants. The only
 * logic, isFailureCode, sorts codes by sign, so the negative group counts as failures and every
 * other code does not.
 */
package com.fenratia.mobile.service.core;

/**
 * ErrorCodes holds error codes used in the application
 * 
 */
public class ErrorCodes {

    public static final int CODE_2210 = 2210;

    public static final int CODE_2213 = 2213;

    public static final int CODE_2217 = 2217;

    public static final int CODE_2205 = 2205;
    public static final int CODE_2211 = 2211;
    public static final int CODE_2320 = 2320;

    public static final int CODE_99 = 99;

    public static final int CODE_1990 = 1990;

    public static final int CODE_1991 = 1991;

    public static final int CODE_1992 = 1992;

    public static final int CODE_1993 = 1993;

    public static final int CODE_1994 = 1994;

    public static final int CODE_1999 = 1999;

    /**
     * The nine negative codes run from -1 down to -9, and each is at or below CODE_NEG_1, so
     * isFailureCode reports each of them as a failure.
     */
    public static final int CODE_NEG_1 = -1;

    public static final int CODE_NEG_2 = -2;

    public static final int CODE_NEG_3 = -3;

    public static final int CODE_NEG_4 = -4;

    public static final int CODE_NEG_5 = -5;

    public static final int CODE_NEG_6 = -6;

    public static final int CODE_NEG_7 = -7;

    public static final int CODE_NEG_8 = -8;

    public static final int CODE_NEG_9 = -9;

    public static final int CODE_3001 = 3001;

    public static final int CODE_3002 = 3002;

    public static final int CODE_2010 = 2010;

    public static final int CODE_2011 = 2011;

    public static final int CODE_2012 = 2012;

    public static final int CODE_2019 = 2019;

    public static final int CODE_9001 = 9001;

    public static final int CODE_2100 = 2100;
    public static final int CODE_2102 = 2102;
    public static final int CODE_2104 = 2104;
    public static final int CODE_2105 = 2105;
    public static final int CODE_2106 = 2106;

    public static final int CODE_8005 = 8005;

    public static final int CODE_8004 = 8004;
    public static final int CODE_8010 = 8010;
    public static final int CODE_2022 = 2022;
    public static final int CODE_2202 = 2202;

    /**
     * Checks if the provided error code is a failed code.
     * 
     * @param errorCode
     * @return boolean
     */
    public static boolean isFailureCode(final int errorCode) {
        // Only the sign of the code matters here: isFailureCode(-9) and
        // isFailureCode(Integer.MIN_VALUE) give true, while isFailureCode(0), isFailureCode(99)
        // and isFailureCode(9001) give false, so none of the positive constants counts as a
        // failure.
        return (errorCode <= CODE_NEG_1);
    }

}
