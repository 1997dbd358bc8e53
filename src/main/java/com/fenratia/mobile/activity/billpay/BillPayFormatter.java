package com.fenratia.mobile.activity.billpay;

import android.content.res.Resources;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.billpay.model.BillPayment;

/**
 * Bill-pay display texts shared by the status, review, acknowledgment and eBill screens: a
 * payment's or an eBill's status and a payment's frequency.
 */
public final class BillPayFormatter {

    private static final String ONE_TIME = "One-Time";
    private static final String RECURRING = "Recurring";

    private BillPayFormatter() {
    }

    /**
     * The status as words ("InProcess" reads "In process"); a cancelled one uses the app's text.
     * Null gives null.
     */
    public static String formatStatus(Resources resources, Enum<?> status) {
        if (status == null) {
            return null;
        }
        String name = status.name();
        if (name.startsWith("Cancel")) {
            return resources.getString(R.string.billpay_common_status_text_paymentstatus_cancelled);
        }
        StringBuilder text = new StringBuilder(name.length() + 4);
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (i > 0 && Character.isUpperCase(c)) {
                text.append(' ').append(Character.toLowerCase(c));
            } else {
                text.append(c);
            }
        }
        return text.toString();
    }

    public static String formatFrequency(Resources resources, BillPayment payment) {
        return payment != null && payment.isRecurring() ? RECURRING : ONE_TIME;
    }

    public static String getFrequencyText(Resources resources, BillPayment payment) {
        return formatFrequency(resources, payment);
    }
}
