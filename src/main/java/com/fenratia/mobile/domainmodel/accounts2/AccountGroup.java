/*
 * Declares an empty class that holds no state and has no methods.
 */
package com.fenratia.mobile.domainmodel.accounts2;

public class AccountGroup {
}
