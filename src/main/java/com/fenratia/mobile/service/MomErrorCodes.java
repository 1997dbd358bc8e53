/*
 * Names the numeric error codes the MOM services return, plus negative codes the app assigns to
 * local failures such as transport, I/O, protocol, timeout, unreachable host, no network and
 * airplane mode. isAppError tells the two groups apart by sign.
 */
package com.fenratia.mobile.service;

/**
 * Constants corresponding to MOM error codes
 */
public class MomErrorCodes 
{
	public static final int LOGIN_INVALIDLOGIN = 8004;
	public static final int LOGIN_INVALIDLOGINID = 8010;
	public static final int LOGIN_LOCKEDOUT = 8005;
	
	/**
	 * App codes count down from -1, and isAppError treats every negative value as an app error,
	 * including any below -8.
	 */
	public static final int APPCODE_GENERIC = -1;
	public static final int APPCODE_TRANSPORT = -2;
	public static final int APPCODE_IO = -3;
	public static final int APPCODE_PROTOCOL = -4;
	public static final int APPCODE_TIMEOUT = -5;
	public static final int APPCODE_UNREACHABLE = -6;
	public static final int APPCODE_NETWORKUNAVAILABLE = -7;
	public static final int APPCODE_AIRPLANEMODE = -8;
	
	public static final int TRADE_OPTION_SYMBOLASSIST_UNRECOGNIZEDSYMBOL = 2320;
	
	public static final int LOGIN_MULT_OTP_TOKENS = 2012;
	public static final int LOGIN_OTP_NOMOREATTEMPTS = 2019; 
	public static final int LOGIN_OTP_NOMOREATTEMPTS2 = 9001;
	
	public static final int LOGIN_OTP_PASSCODE_NOT_VALID = 2010;
	public static final int LOGIN_OTP_PASSCODE_NOT_ENTERED = 2011;
	
	public static final int LOGIN_FDS_INVALID_NOMOREATTEMPTS = 2100;
	public static final int LOGIN_FDS_INTERVENTION_REQUIRED = 2102;
	public static final int LOGIN_FDS_INVALID_PIN_PASSCODE_MOREATTEMPTS = 2104;
	public static final int LOGIN_FDS_TELEPHONE_PIN_SUBMIT_ERROR_CODE = 2106;
	public static final int LOGIN_FDS_TELEPHONE_PIN_SUBMIT_MOREATTEMPTS = 2105;
	
	public static final int LOGIN_REMEMBERME_INVALID = 2022;
	
	public static final int SERVICE_UNAVAILABLE = 3001;
	public static final int SESSION_TIMEOUT = 3002;
	
	// Account Summary Service error codes
	public static final int ACCOUNT_SUMMARY_START = 2202;
	/**
	 * Together with ACCOUNT_SUMMARY_START this bounds the account summary error codes, and no
	 * method here tests that range.
	 */
	public static final int ACCOUNT_SUMMARY_END = 2210;
	
	// Transaction History service
	public static final int BANK_TRANSACTION_HISTORY_NOT_ALLOWED = 2211;
	
	/**
	 * @param code Error code to check.
	 * @return True if this is an application error.
	 */
	public static boolean isAppError(int code)
	{
		// For example, -1 and -8 give true, while 0, 2211 and 3002 give false.
		return (code <= APPCODE_GENERIC);
	}
}
