/*
 * Shows footnote strings with an optional disclosure URL and a compliance string. These come in
 * through arguments built by newInstance and are rendered as a single StringListViewModel on a
 * white background.
 */
package com.fenratia.mobile.equityawards.ui;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.support.annotation.StringRes;

import com.fenratia.mobile.equityawards.core.ViewModelCollection;
import com.fenratia.mobile.equityawards.viewmodel.StringListViewModel;

import java.util.ArrayList;

public class FootnotesFragment extends BaseAwardsFragment {

    private ArrayList<String> footnotes;
    private String disclosureUrl;
    @StringRes
    private int complianceNumber;
    private ViewModelCollection collection;

    public FootnotesFragment() {
        super();
    }

    public static FootnotesFragment newInstance(ArrayList<String> footnotes, String disclosureUrl, @StringRes int complianceNumber) {
        FootnotesFragment fragment = new FootnotesFragment();
        Bundle args = new Bundle();

        args.putStringArrayList("FOOTNOTES_TEXT", footnotes);
        args.putString("DISCLOSURE_URL", disclosureUrl);
        args.putInt("COMPLIANCE_NUMBER", complianceNumber);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void onFirstCreate() {
        readArguments();
        collection = new ViewModelCollection();
        recyclerView.setBackgroundResource(R.color.White);
        recyclerView.setViewModelCollection(collection);
        populateFootnotes();
    }

    private void populateFootnotes() {
        // Clearing first keeps a repeat call from stacking a second footnotes block.
        collection.clear();

        collection.addViewModel(new StringListViewModel(footnotes, disclosureUrl, complianceNumber));
    }

    private void readArguments() {
        // Expects the arguments set by newInstance.
        Bundle args = getArguments();

        footnotes = args.getStringArrayList("FOOTNOTES_TEXT");
        // A missing list becomes empty so the view model never gets null footnotes; a missing URL
        // stays null and a missing compliance id reads as 0.
        if(footnotes == null) {
            footnotes = new ArrayList<>();
        }
        disclosureUrl = args.getString("DISCLOSURE_URL");
        complianceNumber = args.getInt("COMPLIANCE_NUMBER");
    }
}
