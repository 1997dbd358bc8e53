/*
 * Supplies the four bill pay tabs to a pager: pay biller, autopay, status and manage biller, in
 * that order. Each page is built fresh and gets the Bundle stored in the map under its tab key.
 * setArgumentsByTab must be called before the pager asks for a page, because getItem reads the map
 * without checking it for null.
 */
package com.fenratia.mobile.activity.billpay;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.fenratia.mobile.dialog.CachingPagerAdapter;

import java.util.HashMap;

public class BillPayTabsAdapter extends CachingPagerAdapter {
    private HashMap<String, Bundle> argumentsByTab;

    public BillPayTabsAdapter(FragmentManager fragmentmanager) {
        super(fragmentmanager);
    }

    /**
     * Positions 0 to 3 each build a new fragment; any other position returns null. A key missing
     * from the map leaves that fragment with null arguments.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new PayBillFragment();
                fragment.setArguments(argumentsByTab.get("INTENTKEY_SELECTEDTAB_VALUE_PAYBILLER"));
                break;

            case 1:
                fragment = new BillPayAutopayFragment();
                fragment.setArguments(argumentsByTab.get("INTENTKEY_SELECTEDTAB_VALUE_AUTOPAY"));
                break;

            case 2:
                fragment = new BillPayFragment();
                fragment.setArguments(argumentsByTab.get("INTENTKEY_SELECTEDTAB_VALUE_STATUS"));
                break;

            case 3:
                fragment = new ManageBillerFragment();
                fragment.setArguments(argumentsByTab.get("INTENTKEY_SELECTEDTAB_VALUE_MANAGEBILLER"));
                break;
            default:
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the number of cases in getItem, or the pager would ask for a position that
        // returns null.
        return 4;
    }

    // POSITION_NONE: pages are always recreated
    @Override
    public int getItemPosition(Object obj) {
        return -2;
    }

    public void setArgumentsByTab(HashMap<String, Bundle> hashmap) {
        argumentsByTab = hashmap;
    }
}
