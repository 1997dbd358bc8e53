/*
 * Gives access to the footnote database and holds the current footnote indicators; getDatabase
 * returns the same object as getManager.
 */
package com.fenratia.mobile.setup;

import com.fenratia.mobile.disclosures.FootnoteDatabase;
import com.fenratia.mobile.disclosures.FootnoteFeature;

public interface SetupStore {
    FootnoteDatabase getManager();

    default FootnoteDatabase getDatabase() { return getManager(); }

    void setIndicators(FootnoteFeature[] indicators);

    FootnoteFeature[] getIndicators();
}
