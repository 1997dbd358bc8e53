/*
 * Hosts the information page fragment in a frame layout and adapts the surrounding screen.
 * onCreate attaches a single InformationActivity2, or reuses one under a fixed tag, and hands it
 * the launching intent. onNewIntent replaces the intent and forwards it. onResume rereads the
 * caller id, so getPageTitle follows the latest intent. Setting hideDrawerMenu swallows the menu
 * key and makes isNetworkAvailable report false.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.R;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.disclosures.ViewUtils;

public class InformationActivity extends BaseActivity {

    public static final int DIALOG_LOADING = 1;
    public static final String HIDE_DRAWER_MENU_KEY = "INTENTKEY_HIDEDRAWERMENU";
    public static final String INFORMATION_STRING_KEY = "INTENTKEY_INFORMATIONSTRING";
    public static final String URL_KEY = "INTENTKEY_URL";
    public static final String HTML_KEY = "INTENTKEY_HTML";
    public static final String LAST_UPDATED_KEY = "INTENTKEY_LASTUPDATED";
    public static final String LAST_UPDATED_STRING_KEY = "INTENTKEY_LASTUPDATED_STRING";
    public static final String IS_RETIREMENT_KEY = "INTENTKEY_ISRETIREMENT";
    public static final String CALLER_ACTIVITY_ID_KEY = "INTENTKEY_CALLER_ACTIVITY_ID";
    public static final String LIMITED_VIEW_FLOW_KEY = "INTENTKEY_LIMITED_VIEW_FLOW";
    public static final String SHOW_SUMMARY_KEY = "INTENTKEY_SHOW_SUMMARY";

    private InformationActivity2 informationFragment;

    /**
     * Stays -1 when the extra is absent; getPageTitle turns it into the toolbar title.
     */
    private int callerActivityId = -1;

    private String title;

    @FieldLabel(label = HIDE_DRAWER_MENU_KEY)
    private boolean hideDrawerMenu;

    @FieldLabel(label = LIMITED_VIEW_FLOW_KEY)
    private boolean limitedViewFlow;

    @FieldLabel(label = IS_RETIREMENT_KEY, required = true)
    private boolean retirement = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        this.loginRequired = true;

        super.onCreate(savedInstanceState);

        // restoreDelegate receives a new bundle that holds only the current limitedViewFlow value,
        // not the saved instance state.
        Bundle persistedState = new Bundle();
        persistedState.putBoolean(LIMITED_VIEW_FLOW_KEY, limitedViewFlow);
        super.restoreDelegate(persistedState);

        // The toolbar shows the page title when the content view is set, so the caller id is read first.
        callerActivityId = getIntent().getIntExtra(CALLER_ACTIVITY_ID_KEY, -1);
        setContentView(R.layout.common_frame_layout);

        // If the layout lacks the container, no fragment is attached and deliverIntent does
        // nothing.
        if (findViewById(R.id.frame_layout_container) != null) {

            // After recreation the framework restores the fragment under its tag. It is looked up
            // first and created only when none is found, so a second copy is never stacked on the
            // first.
            if (savedInstanceState != null) {
                informationFragment = (InformationActivity2) getSupportFragmentManager().findFragmentByTag("TAG_INFORMATION");
            }
            if (informationFragment == null) {
                informationFragment = new InformationActivity2();
                getSupportFragmentManager().beginTransaction().add(R.id.frame_layout_container, informationFragment, "TAG_INFORMATION").commit();
            }
            // Runs for the reused fragment and for a new one alike, so the fragment always holds
            // the current intent.
            informationFragment.setIntent(getIntent());
        }

        disableInput();

        setInputEnabled(false);
    }


    @Override
    public void onNewIntent(Intent intent) {
        // setIntent comes first, so getIntent in onResume, which Android calls after onNewIntent,
        // reads the new caller id.
        setIntent(intent);
        deliverIntent(intent);
    }


    @Override
    protected void onResume() {

        callerActivityId = getIntent().getIntExtra(CALLER_ACTIVITY_ID_KEY, -1);

        clearDelegate();
        super.onResume();
    }


    public void deliverIntent(Intent intent) {
        if (informationFragment != null)
            informationFragment.handleIntent(intent);
    }


    @Override
    protected Dialog onCreateDialog(int type) {
        Dialog dialog = null;
        switch (type) {
            // Built when showDialog is called with DIALOG_LOADING; any other id is handled by the
            // base class.
            case DIALOG_LOADING:
                ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.common_loadingData));
                ViewUtils.setTransparentBackground(progressDialog);
                dialog = progressDialog;
                break;

            default:
                dialog = super.onCreateDialog(type);
                break;

        }
        return dialog;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super drops the menu key completely while the drawer
        // menu is hidden.
        if (keyCode == KeyEvent.KEYCODE_MENU && hideDrawerMenu) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean isNetworkAvailable() {

        return !hideDrawerMenu;
    }


    @Override
    public CharSequence getPageTitle() {

        // Unlisted ids get the spacer string, e.g. -1 from a missing extra, or 5, which has no
        // case. The chosen text is also stored in title.
        switch (callerActivityId) {

            case 0:
                title = getString(R.string.common_pageTitle_SchwabSafe);
                break;

            case 1:
                title = getString(R.string.common_pageTitle_Privacy);
                break;

            case 2:
                title = getString(R.string.common_pageTitle_WhatsComing);
                break;

            case 3:
                title = getString(R.string.common_disclosures_terms_and_conditions);
                break;

            case 4:
                title = getString(R.string.common_disclosures_device_storage);
                break;

            case 6:
                title = getString(R.string.common_pageTitle_Disclosures);
                break;

            case 7:
                title = getString(R.string.common_pageTitle_QuestionsLogin);
                break;

            case 8:
                title = getString(R.string.common_pageTitle_TermsOfUse);
                break;

            case 9:
                title = getString(R.string.common_pageTitle_WhatsNew);
                break;
            default:
                title = getString(R.string.common_text_spacer);
                break;
        }

        return title;
    }
}
