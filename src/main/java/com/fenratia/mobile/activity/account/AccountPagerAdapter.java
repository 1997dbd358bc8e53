/*
 * Supplies the tab fragments for an account detail pager, picking a five-tab or a three-tab set by
 * account type. Callers must call setAccount and setFragmentArguments before the pager asks for
 * items or the count, because getItem and getCount read both fields without null checks. Each tab
 * looks up a Bundle by tab title in the shared map, or uses a new one if absent. It writes the
 * account id, type and detail into that Bundle, so a map entry is changed in place, then hands it
 * to AccountDetailsFragmentFactory with a tab code.
 */
package com.fenratia.mobile.activity.account;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fenratia.mobile.account.Account2;

import java.util.HashMap;

public class AccountPagerAdapter extends FragmentStatePagerAdapter {
    private HashMap<String, Bundle> accountHolder;
    private Account2 account;

    public AccountPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Types 2 and 17 get the reduced set. For type 17, getCount returns 3, so positions 0 to 2
        // map to History, Balances and Tile View. This test must stay in step with getCount.
        if ((account.getType() != 2) && (account.getType() != 17)) {
            return createFragment(position);
        } else {
            return createReducedFragment(position);
        }
    }

    /**
     * Positions 0 to 4 map to factory codes 2, 3, 1, 4 and 5. Any other position falls through the
     * switch and returns null.
     */
    private Fragment createFragment(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = createTabFragment(new AccountDetailsFragmentFactory(2), accountHolder.get("Positions"));
                break;
            case 1:
                fragment = createTabFragment(new AccountDetailsFragmentFactory(3), accountHolder.get("Gain/Loss"));
                break;
            case 2:
                fragment = createTabFragment(new AccountDetailsFragmentFactory(1), accountHolder.get("Balances"));
                break;
            case 3:
                fragment = createTabFragment(new AccountDetailsFragmentFactory(4), accountHolder.get("History"));
                break;
            // The tile tab builds its own arguments instead of using createTabFragment, because it
            // also needs INTENTKEY_TYPE set to 5.
            case 4: {
                AccountDetailsFragmentFactory factory = new AccountDetailsFragmentFactory(5);
                Bundle args = accountHolder.get("Tile View");
                if(null == args){ args = new Bundle(); }
                args.putString("INTENTKEY_ACCOUNTID", account.getName2());
                args.putInt("INTENTKEY_ACCOUNTTYPE", account.getType());
                args.putSerializable("INTENTKEY_ACCTTYPE", account.getDetail());
                args.putInt("INTENTKEY_TYPE", 5);
                fragment = factory.createFragment(args);
            }
                break;
        }
        return fragment;
    }

    private Fragment createReducedFragment(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = createTabFragment(new AccountDetailsFragmentFactory(4), accountHolder.get("History"));
                break;
            case 1:
                fragment = createTabFragment(new AccountDetailsFragmentFactory(1), accountHolder.get("Balances"));
                break;
            case 2: {
                AccountDetailsFragmentFactory factory = new AccountDetailsFragmentFactory(5);
                Bundle args = accountHolder.get("Tile View");
                if(null == args){ args = new Bundle(); }
                args.putString("INTENTKEY_ACCOUNTID", account.getName2());
                args.putInt("INTENTKEY_ACCOUNTTYPE", account.getType());
                args.putSerializable("INTENTKEY_ACCTTYPE", account.getDetail());
                args.putInt("INTENTKEY_TYPE", 5);
                fragment = factory.createFragment(args);
            }
                break;
        }
        return fragment;
    }

    /**
     * Adds the three account keys shared by every tab to the given Bundle, or to a new one when
     * the map had no entry.
     */
    private Fragment createTabFragment(AccountDetailsFragmentFactory factory, Bundle args) {
        if(null == args){ args = new Bundle(); }
        args.putString("INTENTKEY_ACCOUNTID", account.getName2());
        args.putInt("INTENTKEY_ACCOUNTTYPE", account.getType());
        args.putSerializable("INTENTKEY_ACCTTYPE", account.getDetail());
        return factory.createFragment(args);
    }

    @Override
    public int getCount() {
        // The same type test as getItem. If the two disagree, the pager would ask for positions
        // that return null.
        if((account.getType() != 2) && (account.getType() != 17)){
            return 5;
        }
        else{
            return 3;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every fragment as gone makes notifyDataSetChanged recreate all tabs, so a
        // changed account or tab set is picked up.
        return POSITION_NONE;
    }

    public void setFragmentArguments(HashMap<String, Bundle> accountHolder) {
        this.accountHolder = accountHolder;
    }

    public int getAccountType() {
        return account.getType();
    }

    public void setAccount(Account2 account) {
        this.account = account;
    }
}
