package com.fenratia.mobile.misc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.fenratia.mobile.context.IFootnotesAdapterContext;
import com.fenratia.mobile.disclosures.DisclosureRepository;
import com.fenratia.mobile.disclosures.FootnoteDatabase;
import com.fenratia.mobile.disclosures.FootnoteFeature;
import com.fenratia.mobile.setup.SetupStore;

import java.util.List;

/**
 * Seeds the open {@link FootnotesDBAdapter} of a footnotes context with the feature and compliance
 * rows that {@link DisclosureRepository} reads from the disclosures string arrays. Each table is
 * seeded only while the features table is empty, so the compliance table goes first.
 */
public class FootnotesHelper {
	private final DisclosureRepository repository;

	public FootnotesHelper(Context context, final IFootnotesAdapterContext adapterContext) {
		final FootnoteDatabase database = new FootnoteDatabase(context) {
			@Override
			public Cursor getAll() {
				return adapterContext.getFootnotesAdapter().getAllRecords();
			}

			@Override
			public void insertFeatures(List<ContentValues> keys) {
				adapterContext.getFootnotesAdapter().populateFeaturesTable(keys);
			}

			@Override
			public void insertCompliance(List<ContentValues> keys) {
				adapterContext.getFootnotesAdapter().populateComplianceNumbersTable(keys);
			}
		};
		repository = new DisclosureRepository(context, new SetupStore() {
			private FootnoteFeature[] indicators;

			@Override
			public FootnoteDatabase getManager() {
				return database;
			}

			@Override
			public void setIndicators(FootnoteFeature[] indicators) {
				this.indicators = indicators;
			}

			@Override
			public FootnoteFeature[] getIndicators() {
				return indicators;
			}
		});
	}

	public void populateComplianceTable() {
		repository.saveOffPageEntries();
	}

	public void populateFeaturesTable() {
		repository.saveOnPageEntries();
	}
}
