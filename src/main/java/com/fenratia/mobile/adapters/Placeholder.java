/*
 * Empty package-private class with no fields or methods of its own.
 */
package com.fenratia.mobile.adapters;

class Placeholder {
}
