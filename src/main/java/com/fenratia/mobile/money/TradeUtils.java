package com.fenratia.mobile.money;

import com.fenratia.mobile.R;

import android.content.Context;
import android.text.format.DateUtils;

import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyAccount;
import com.fenratia.mobile.retail.moneymove.model.MoveMoneyTransferMessage;

import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;

/**
 * Provides some utility functions relating to Money Move accounts.
 */
public class TradeUtils {

    /**
     * Finds an account object in a list by its account number. Returns null if no account exists with the provided account number.
     * 
     * @param list account list
     * @param code the account number to find
     */
    public static MoveMoneyAccount findItemByCode(List<MoveMoneyAccount> list, String code) {

        // A null list or code returns null. Only code is trimmed; stored account numbers are
        // compared as they are and must not be null. The first match wins.
        if (list != null && code != null) {
            for (MoveMoneyAccount item : list) {
                if (item.getAccountNumber().equals(code.trim())) {
                    return item;
                }
            }
        }

        return null;
    }

    /**
     * Masks the account number based on an int flag.
     * 
     * @param account unmasked account number
     * @param displayFlag flag representing the masking of the number for display
     */
    public static String applyDisplayMode(String account, int displayFlag) {
        // Unlisted flags return the account unchanged.
        String result = account;
        switch (displayFlag) {
        case 0:
            result = FormatUtils.maskNumber(account, 3);
            break;
        case 1:
            result = FormatUtils.maskNumber(account, 2);
            break;
        case 2:
            result = FormatUtils.maskNumber(account, 4);
            break;
        case 3:
            result = FormatUtils.maskNumber(account, 11);
            break;
        case 4:
            result = FormatUtils.maskNumber(account, 12);
            break;
        default:
            // Do nothing
            break;
        }
        return result;
    }

    /**
     * Determines items ranking in a list.
     */
    static int sortRank(int type) {
        // Type 3 ranks between types 0 and 1. Unlisted types rank -1 and sort ahead of all others.
        int rank = -1;
        switch (type) {
        case 0:
            rank = 0;
            break;
        case 1:
            rank = 2;
            break;
        case 2:
            rank = 3;
            break;
        case 4:
            rank = 4;
            break;
        case 5:
            rank = 5;
            break;
        case 3:
            rank = 1;
            break;
        }
        return rank;
    }

    /**
     * True if the list holds at least one message; a null list holds none.
     */
    public static boolean isNotEmpty(List<MoveMoneyTransferMessage> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * Takes a list of MoveMoneyTransferMessage objects and returns true if it contains a message of type 2.
     */
    public static boolean containsType2(List<MoveMoneyTransferMessage> list) {
        // The list must not be null; an empty list returns false.
        for (MoveMoneyTransferMessage message : list) {
            if (message.getType() == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes a list of MoveMoneyTransferMessage objects and returns true if it contains a message of type 1.
     */
    public static boolean containsType1(List<MoveMoneyTransferMessage> list) {
        for (MoveMoneyTransferMessage message : list) {
            if (message.getType() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes a list of MoveMoneyTransferMessage objects and returns a string containing all of the texts of the messages matching the provided
     * type.
     */
    public static String joinTextsOfType(final List<MoveMoneyTransferMessage> list, final int type) {
        // Each description is followed by a newline, and the final trim drops the last one along
        // with any outer whitespace. No matches give "", and a null description appends "null".
        StringBuilder text = new StringBuilder();
        for (MoveMoneyTransferMessage msg : list) {
            if (msg.getType() == type) {
                text.append(msg.getDescription()).append("\n");
            }
        }
        return text.toString().trim();
    }

    /**
     * Takes a list of MoveMoneyTransferMessage objects and returns a string containing all of the texts of the messages in the provided list.
     */
    public static String joinAllTexts(final List<MoveMoneyTransferMessage> list) {
        StringBuilder text = new StringBuilder();
        for (MoveMoneyTransferMessage msg : list) {
            text.append(msg.getDescription()).append("\n");
        }
        return text.toString().trim();
    }

    /**
     * Takes a Context object and an int representing the type of message and returns the color resource value for that type.
     */
    public static int getColorForCode(Context context, int code) {
        // Codes 0 and 2 share a color, as do code 4 and every unlisted code.
        int color = 0;
        switch (code) {
        case 0:
            color = context.getResources().getColor(R.color.common_schwabCoreBlue);
            break;
        case 2:
            color = context.getResources().getColor(R.color.common_schwabCoreBlue);
            break;
        case 1:
            color = context.getResources().getColor(R.color.font_group_e_market_up);
            break;
        case 3:
            color = context.getResources().getColor(R.color.font_group_d_market_down);
            break;
        case 4:
            color = context.getResources().getColor(R.color.font_group_b_labels);
            break;
        default:
            color = context.getResources().getColor(R.color.font_group_b_labels);
            break;
        }
        return color;
    }

    /* Constants required for Offset calculations. */
    private static final TimeZone NEW_YORK_ZONE = TimeZone.getTimeZone("America/New_York");

    /**
     * Finds difference in time between two timezones.
     * 
     * @param tz1 - The first time zone.
     * @param tz2 - The second time zone.
     * 
     * @return the difference in hours between the two timezones.
     */
    public static int getHourOffsetDifference(TimeZone tz1, TimeZone tz2) {
        long now = System.currentTimeMillis();
        int offsetTz1 = tz1.getOffset(now);
        int offsetTz2 = tz2.getOffset(now);

        // The result is positive when tz2 is ahead of tz1; New York at -5h and tz2 at +1h give 6.
        int millisDifference = offsetTz2 - offsetTz1;
        int differenceInHours = 0;

        try {
            // Integer division truncates toward zero, so a 5.5-hour difference yields 5.
            differenceInHours = (millisDifference / (int) DateUtils.HOUR_IN_MILLIS);

        } catch (Exception e) {
            // If any exception occurs, then this method will simply return 0.
        }

        return differenceInHours;
    }

    /**
     * Gets the corresponding time offset for New York.
     */
    public static int getNewYorkOffsetHours() {
        // Gives the hours the device zone is ahead of New York; a device at UTC-8 against New York
        // at UTC-5 gives -3.
        return getHourOffsetDifference(NEW_YORK_ZONE, TimeZone.getDefault());
    }

    /**
     * Returns a copy of the Calendar shifted by the hour offset between New York and the device's timezone.
     */
    public static Calendar toEasternTime(Calendar c) {

        // Null input returns null. The input is not modified; the result is a new Calendar in the
        // default zone with its instant moved. For example, 1:00 PM with an offset of -3 becomes
        // 4:00 PM.
        Calendar calendar = null;

        if (c != null) {
            calendar = Calendar.getInstance();
            calendar.setTime(c.getTime());
            calendar.add(Calendar.HOUR_OF_DAY, -getNewYorkOffsetHours());
        }

        return calendar;
    }

    /**
     * Compares two accounts by the sort rank of their account type.
     */
    public static class ItemComparator implements Comparator {
        /**
         * This is a raw Comparator: both arguments are cast to MoveMoneyAccount, so any other type
         * throws ClassCastException.
         */
        @Override
        public int compare(Object scheduleItem1, Object scheduleItem2) {
            return compareByRank((MoveMoneyAccount) scheduleItem1, (MoveMoneyAccount) scheduleItem2);
        }

        public int compareByRank(MoveMoneyAccount item1, MoveMoneyAccount item2) {
            // Sorts ascending by rank. Equal ranks compare as 0, so a stable sort keeps their
            // input order.
            if (sortRank(item1.getAccountType()) > sortRank(item2.getAccountType())) {
                return 1;
            } else if (sortRank(item1.getAccountType()) < sortRank(item2.getAccountType())) {
                return -1;
            } else {
                return 0;
            }
        }

    }

}
