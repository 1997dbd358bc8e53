/*
 * The constructor opens the footnote database, empties it and refills it through a disclosure
 * repository that is handed this store. Indicators live only in memory and stay null until
 * setIndicators is called.
 */
package com.fenratia.mobile.setup;

import android.content.Context;

import com.google.inject.Inject;
import com.fenratia.mobile.disclosures.DisclosureStore;
import com.fenratia.mobile.disclosures.DisclosureRepository;
import com.fenratia.mobile.disclosures.FootnoteDatabase;
import com.fenratia.mobile.disclosures.FootnoteFeature;

/**
 * This class is used to expose the footnotes database.
 * 
 */
public class SetupStoreImpl implements SetupStore {

    private FootnoteFeature[] indicators;
    private FootnoteDatabase manager;
    public static SetupStore INSTANCE = null;

    @Override
    public FootnoteDatabase getManager() {
        return manager;
    }

    @Override
    public FootnoteFeature[] getIndicators() {
        return indicators;
    }

    @Override
    public void setIndicators(FootnoteFeature[] indicators) {
        this.indicators = indicators;
    }

    // Opens the footnotes database and stores the disclosure entries.
    @Inject
    public SetupStoreImpl(Context context) {
        manager = new FootnoteDatabase(context);
        manager.clear();
        manager.hasData();
        // The repository receives this store before construction ends; manager is already assigned
        // at this point, but indicators are still null.
        DisclosureStore disclosureStore = new DisclosureRepository(context, this);
        disclosureStore.saveOffPageEntries();
        disclosureStore.saveOnPageEntries();
    }
}
