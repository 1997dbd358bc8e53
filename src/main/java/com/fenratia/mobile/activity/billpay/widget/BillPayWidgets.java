/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.fenratia.mobile.activity.billpay.widget;

class BillPayWidgets {
}
