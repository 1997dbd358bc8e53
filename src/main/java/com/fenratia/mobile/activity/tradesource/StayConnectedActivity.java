/*
 * Shows the items of one tile's data as swipeable pages and hands the data back to the caller,
 * with the page last selected. onCreate takes the tile data from the saved state when there is
 * one. It sizes the pager from the item count and opens on the stored tile index. Each page
 * fragment is built on demand from one item plus the page count and its position. onPageSelected
 * writes the chosen position back into the same data object, which onSaveInstanceState and
 * onBackPressed both pass on.
 */
package com.fenratia.mobile.activity.tradesource;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.account.AccountDetailsFragmentFactory;
import com.fenratia.mobile.activity.tradesource.model.TileData;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.dialog.CachingPagerAdapter;
import com.fenratia.mobile.widget.SchwabViewPager;

public class StayConnectedActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * The label matches the extra key that TradeSourceFragment.onTileAction adds before starting
     * this screen; the id and type are only forwarded to each page.
     */
    @FieldLabel(label = "INTENTKEY_ACCOUNTID")
    private String accountId;

    @FieldLabel(label = "INTENTKEY_ACCOUNTTYPE")
    private int accountType;

    /**
     * Bundle keys shared with StayConnectedFragment, which reads the count, position and one item
     * back from its arguments.
     */
    public final static String STAYCONNECTED_COUNT_KEY = "INTENTKEY_STAYCONNECTEDCOUNT";

    public final static String STAYCONNECTED_POSITION_KEY = "INTENTKEY_STAYCONNECTEDPOSITION";

    public final static String STAYCONNECTED_DATA_KEY = "INTENTKEY_STAYCONNECTEDDATA";

    /**
     * Shared mutable state: the pager writes the selected index into it, and it is both saved
     * across recreation and returned as the result.
     */
    @FieldLabel(label = "INTENTKEY_STAYCONNECTEDDATA")
    private TileData stayConnectedData;

    private AccountDetailsFragmentFactory pageFactory;

    private SchwabViewPager viewPager;

    private StayConnectedPagerAdapter pagerAdapter;

    /**
     * Set in onCreate before the adapter is created, because getCount reads it.
     */
    private int pageCount;

    private class StayConnectedPagerAdapter extends CachingPagerAdapter {
        public StayConnectedPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return createPageFragment(position, accountId, accountType);
        }

        @Override
        public int getCount() {
            return pageCount;
        }
    }

    @SuppressLint("DefaultLocale")
	@Override
    public CharSequence getPageTitle() {
        return getResources().getString(R.string.stay_connected_page_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setMenuResource(5);
        setContentView(R.layout.activity_account_details_layout);
        LayoutInflater.from(this).inflate(R.layout.fragment_account_view_pager_layout,
                (ViewGroup) findViewById(R.id.details_fragment_holder),
                true);

        // On recreation the saved copy replaces the field and keeps the index the user had
        // reached; on a first start the field must already be set, since its items are read next.
        if (savedInstanceState != null) {
            stayConnectedData = (TileData)savedInstanceState.getSerializable(STAYCONNECTED_DATA_KEY);
        }

        pageCount = stayConnectedData.getItems().length;

        pageFactory = new AccountDetailsFragmentFactory(8);
        viewPager = (SchwabViewPager)findViewById(R.id.details_fragment_pager);
        pagerAdapter = new StayConnectedPagerAdapter(getSupportFragmentManager());

        viewPager.addOnPageChangeListener(this);
        // The adapter has to be set before setCurrentItem, which has no pages to move to without
        // it.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(stayConnectedData.getTileIndex());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(StayConnectedActivity.STAYCONNECTED_DATA_KEY, stayConnectedData);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        Bundle b = new Bundle();
        // Returns the data under the key that TradeSourceFragment.onActivityResult checks, so the
        // calling tile is rebound with the page last viewed; setResult must come before
        // super.onBackPressed, which finishes the activity.
        b.putSerializable(TradeSourceFragment.RESULT_STAY_CONNECTED_KEY, stayConnectedData);

        Intent resultIntent = new Intent();
        resultIntent.putExtras(b);

        setResult(RESULT_OK, resultIntent);
        super.onBackPressed();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the data's tile index in step with the visible page, so the saved state and the
        // result both carry it.
        stayConnectedData.setTileIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Builds one page's arguments from the shared data. Example: position 1 of three items passes
     * items[1], count 3 and position 1, and pageFactory makes the fragment from them.
     */
    private Fragment createPageFragment(int position, String accountId, int accountType) {

        Bundle args = new Bundle();

        args.putString("INTENTKEY_ACCOUNTID", accountId);
        args.putInt("INTENTKEY_ACCOUNTTYPE", accountType);
        args.putSerializable(STAYCONNECTED_DATA_KEY,  stayConnectedData.getItems()[position]);
        args.putInt(STAYCONNECTED_COUNT_KEY, pagerAdapter.getCount());
        args.putInt(STAYCONNECTED_POSITION_KEY, position);

        return this.pageFactory.createFragment(args);

    }

}
