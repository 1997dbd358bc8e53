/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.fenratia.mobile.equityawards.viewmodel.summary;

class Placeholder {
}
