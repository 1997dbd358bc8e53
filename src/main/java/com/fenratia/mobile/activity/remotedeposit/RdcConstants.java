package com.fenratia.mobile.activity.remotedeposit;

/**
 * Constants shared by the remote deposit activities: message identifiers,
 * enrollment modes, intent extras and activity results.
 */
public class RdcConstants {

    /**
     * Message identifier
     */
    public static final int MESSAGE_NO_CAMERA = 1;

    /**
     * Message identifier
     */
    public static final int MESSAGE_NO_PRIMARY_EMAIL = 2;

    /**
     * Message identifier
     */
    public static final int MESSAGE_NOT_ELIGABLE = 3;

    /**
     * Message identifier
     */
    public static final int MESSAGE_PENDING = 4;

    /**
     * Message identifier
     */
    public static final int MESSAGE_NOT_ENROLLED = 5;

    /**
     * Message identifier
     */
    public static final int MESSAGE_APP_UNDER_REVIEW = 6;

    /**
     * Message identifier, eligible bank accounts don't exist
     */
    public static final int MESSAGE_NO_ELIGIBLE_BANK_ACCCOUNTS = 7;

    /**
     * Message identifier
     */
    public static final int MESSAGE_CMS_UNAVAILABLE = 8;

    /**
     * Dual enrollment mode
     */
    public static final int MODE_DUAL = 1;

    /**
     * Bank enrollment mode
     */
    public static final int MODE_BANK = 2;

    /**
     * Brokerage enrollment mode
     */
    public static final int MODE_BROKERAGE = 3;

    /**
     * Start-up tab constants
     */
    public static final int TAB_DEPOSIT = 1;
    
    /**
     * Start-up tab constants
     */
    public static final int TAB_DEPOSIT_STATUS = 2;

    /**
     * Extra identifier for finished activity on return to main screen.
     */
    public static final String EXTRA_MESSAGE_ID = "com.fenratia.mobile.activity.remotedeposit.messageId";

    /**
     * Extra identifier for mode
     */
    public static final String EXTRA_MODE = "com.fenratia.mobile.activity.remotedeposit.mode";

    /**
     * Extra identifier to indicate front or back image capture.
     */
    public static final String EXTRA_CAPTURE_MODE = "com.fenratia.mobile.activity.remotedeposit.captureMode";

    /**
     * Extra identifier for the enrollment status reply.
     */
    public static final String EXTRA_ENROLLMENT_STATUS_REPLY = "com.fenratia.mobile.activity.remotedeposite.entrollmentStatusReply";

    /**
     * Selected account from enrollment or deposit area.
     */
    public static final String EXTRA_SELECTED_ACCOUNT = "com.fenratia.mobile.activity.remotedeposit.selectedAccount";
    
    /**
     * Selected tab from mobile deposit activity.
     */
    public static final String EXTRA_SELECTED_TAB = "com.fenratia.mobile.activity.remotedeposit.selectedTab";
    
    /**
     * Extra identifier for check amount.
     */
    public static final String EXTRA_DEPOSIT_AMOUNT = "com.fenratia.mobile.activity.remotedeposit.depositAmount";

    /**
     * Extra when activity should not be finished on return.
     */
    public static final String EXTRA_DEPOSIT_ANOTHER = "com.fenratia.mobile.activity.remotedeposit.anotherDeposit";

    /**
     * Extra identifier for check reference number.
     */
    public static final String EXTRA_DEPOSIT_REFERENCE_NUMBER = "com.fenratia.mobile.activity.remotedeposit.depositReferenceNumber";

    /**
     * Extra identifier for capture activity URL.
     */
    public static final String EXTRA_URL = "com.fenratia.mobile.activity.remotedeposit.url";

    /**
     * Extra identifier for reset image mode.
     */
    public static final String EXTRA_IN_REVIEW_MODE = "com.fenratia.mobile.activity.remotedeposit.clearImageOnCancel";

    /**
     * Extra identifier for getting result from deposit reply activity.
     */
    public static final String EXTRA_DEPOSIT_REPLY = "com.fenratia.mobile.activity.remotedeposit.depositReply";

    /**
     * Capture mode identifiers for front and back of check.
     */
    public static final int CAPTURE_MODE_FRONT = 1;

    /**
     * Capture mode identifiers for front and back of check.
     */
    public static final int CAPTURE_MODE_BACK = 2;

    /**
     * The value 1 is also used by MODE_DUAL, TAB_DEPOSIT, CAPTURE_MODE_FRONT and the message ids.
     * These groups overlap, so an int only has meaning alongside the extra or call it came with.
     */
    public static final int ACTIVITY_DEPOSIT_CONFIRMATION = 1;

    /**
     * Result codes start at 10, above the platform's RESULT_OK (-1), RESULT_CANCELED (0) and
     * RESULT_FIRST_USER (1), so they never clash with them. Each code must stay distinct for
     * callers that compare results.
     */
    public static final int RESULT_RETAKE_IMAGE = 10;

    public static final int RESULT_CHANGE = 11;

    public static final int RESULT_DEPOSIT = 12;

    public static final int RESULT_DEPOSIT_STATUS = 13;

    public static final int RESULT_CMS_UNAVAILABLE = 14;

    public static final int RESULT_CANCEL_DEPOSIT = 15;

    public static final int RESULT_RESET_IMAGES = 16;

    public static final int RESULT_CANCEL_CAPTURE = 17;
}
