/*
 * Class with no fields and only a no-argument constructor, so its instances carry no data.
 */
package com.fenratia.mobile.branch;

public class EmptyBranch {

    public EmptyBranch() {
    }

}
