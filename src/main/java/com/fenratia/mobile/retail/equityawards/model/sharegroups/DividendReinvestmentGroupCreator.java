/*
 * Rebuilds a DividendReinvestmentGroup from a Parcel through its protected constructor, which
 * reads the awards array and then the two summary strings.
 */
package com.fenratia.mobile.retail.equityawards.model.sharegroups;

import android.os.Parcel;
import android.os.Parcelable;

final class DividendReinvestmentGroupCreator implements Parcelable.Creator<DividendReinvestmentGroup> {
    @Override
    public DividendReinvestmentGroup createFromParcel(Parcel source) {
        return new DividendReinvestmentGroup(source);
    }

    @Override
    public DividendReinvestmentGroup[] newArray(int size) {
        return new DividendReinvestmentGroup[size];
    }
}
