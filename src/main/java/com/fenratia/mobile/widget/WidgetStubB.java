/*
 * Empty package-private class with no fields or methods.
 */
package com.fenratia.mobile.widget;

class WidgetStubB {
}
