/*
 * Seeds a local database with disclosure texts from string-array resources and reads them back by
 * id. populateOnPage and populateOffPage pass each array to addEntry or addOffPageEntry, which
 * queue ContentValues rows in two lists. saveOnPageEntries and saveOffPageEntries insert those
 * rows only while the database's getAll query returns no rows, so seeding happens once.
 * loadEntries and loadOffPageEntries query rows for a list of ids, rebuild the shared entries
 * array and a text list, then reorder the array to the requested id order. getIds, getPageTexts
 * and getOffPageTexts read what the last successful load left, so a load must come first.
 */
package com.fenratia.mobile.disclosures;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.setup.SetupStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class DisclosureRepository implements DisclosureStore {
	private static final String ID_COLUMN = "_id";
	/**
	 * ID_KEY and TEXT_KEY hold the same strings as ID_COLUMN and TEXT_COLUMN, so on-page and
	 * off-page rows share these key names.
	 */
	private static final String ID_KEY = ID_COLUMN;
	private static final String ON_PAGE_COLUMN = "onpage";
	/**
	 * Stored flag values: only 1 counts as set, and addEntry stores every other input as
	 * FLAG_CLEAR (0).
	 */
	private static final int FLAG_SET = 1;
	private static final String FLAGGED_COLUMN = "flagged";
	private static final int FLAG_CLEAR = 0;
	private static final String FEATURE_ORDER_COLUMN = "featureorder";
	private static final String TEXT_COLUMN = "text";
	private static final String TEXT_KEY = TEXT_COLUMN;

	private Resources resources;
	private FootnoteDatabase database;
	/**
	 * Last loaded features, shared by loadEntries and loadOffPageEntries and read by getIds and
	 * reorderEntries; each successful load replaces it, while a load with no rows leaves the
	 * previous array in place.
	 */
	private FootnoteFeature[] entries;
	/**
	 * Texts of the last successful loadEntries in cursor order, not in the reordered order; null
	 * until the first such load.
	 */
	private List<String> pageTexts;
	/**
	 * Texts of the last successful loadOffPageEntries, likewise in cursor order and null before
	 * the first one.
	 */
	private List<String> offPageTexts;
	/**
	 * Rows wait here until a save inserts them; the lists are never cleared, so each further
	 * populate call appends a second copy of every row.
	 */
	private List<ContentValues> onPageValues;
	private List<ContentValues> offPageValues;

	/**
	 * Guice builds this by constructor injection; the database comes from the setup store, and the
	 * Resources from the given Context, which both populate methods read.
	 */
	@Inject
	public DisclosureRepository(Context context, SetupStore store) {
		database = store.getDatabase();
		onPageValues = new ArrayList<ContentValues>();
		offPageValues = new ArrayList<ContentValues>();
		resources = context.getResources();
	}

	@Override
	public void addEntry(String name, String onPage, String flagged, String order, String text) {
		// Integer.valueOf throws NumberFormatException for non-numeric text; numbers other than 0
		// and 1 fall to the default branches below.
		int isOnPage = Integer.valueOf(onPage);
		int isFlagged = Integer.valueOf(flagged);

		ContentValues values = new ContentValues();
		values.put(DisclosureRepository.ID_KEY, name);
		// Only 1 is kept as a set flag; 0 and any other number, for example "2", are stored as 0.
		switch (isOnPage) {
		case DisclosureRepository.FLAG_SET:
			values.put(DisclosureRepository.ON_PAGE_COLUMN, DisclosureRepository.FLAG_SET);
			break;
		case DisclosureRepository.FLAG_CLEAR:
			values.put(DisclosureRepository.ON_PAGE_COLUMN, DisclosureRepository.FLAG_CLEAR);
			break;
		default:
			values.put(DisclosureRepository.ON_PAGE_COLUMN, DisclosureRepository.FLAG_CLEAR);
			break;
		}

		// Same mapping for the flagged column: "1" stores 1, while "0", "5" or "-1" store 0.
		switch (isFlagged) {
		case DisclosureRepository.FLAG_CLEAR:
			values.put(DisclosureRepository.FLAGGED_COLUMN, DisclosureRepository.FLAG_CLEAR);
			break;

		case DisclosureRepository.FLAG_SET:
			values.put(DisclosureRepository.FLAGGED_COLUMN, DisclosureRepository.FLAG_SET);
			break;

		default:
			values.put(DisclosureRepository.FLAGGED_COLUMN, DisclosureRepository.FLAG_CLEAR);
		}
		// The order string is parsed the same way and must be numeric; the text is stored as
		// given.
		values.put(DisclosureRepository.FEATURE_ORDER_COLUMN, Integer.valueOf(order));
		values.put(DisclosureRepository.TEXT_COLUMN, text);
		// Only queued here; saveOnPageEntries does the insert.
		onPageValues.add(values);
	}

	@Override
	public void addOffPageEntry(String id, String value) {
		// Off-page rows carry only an id and a text, with no flag or order columns.
		ContentValues values = new ContentValues();
		values.put(DisclosureRepository.ID_KEY, id);
		values.put(DisclosureRepository.TEXT_KEY, value);
		offPageValues.add(values);
	}

	@Override
	public void saveOnPageEntries() {
		// Inserts only when getAll returns no rows; the cursor is closed on both branches before
		// any further database work.
		Cursor cursor = getCursor();
		if (cursor.getCount() == 0) {
			cursor.close();
			// populateOnPage fills onPageValues just before insertFeatures receives the whole
			// list, so rows queued earlier by direct addEntry calls go in with them.
			populateOnPage();
			database.insertFeatures(onPageValues);
		} else {
			cursor.close();
		}
	}

	@Override
	public void saveOffPageEntries() {
		// Checks the same getAll query as saveOnPageEntries, so it inserts only while that query
		// returns no rows.
		Cursor cursor = getCursor();
		if (cursor.getCount() == 0) {
			cursor.close();
			// populateOffPage queues one row per resource array before insertCompliance takes the
			// whole list.
			populateOffPage();
			database.insertCompliance(offPageValues);
		} else {
			cursor.close();
		}
	}

	@Override
	public Cursor getCursor() {
		return database.getAll();
	}

	@Override
	public String[] loadTexts(int[] limits) {
		// The int ids are passed as decimal strings, for example {3,12} becomes {"3","12"}; the
		// texts follow the cursor's row order because this method does no reordering.
		Cursor cursor = database.queryComplianceById(toStrings(limits));
		String[] texts;
		// Returns null rather than an empty array when the query gives no rows.
		if (cursor != null && cursor.getCount() != 0) {
			int count = cursor.getCount();
			texts = new String[count];
			cursor.moveToFirst();
			for (int i = 0; i < count; i++) {
				// Column 1 of each row is taken as the text.
				texts[i] = cursor.getString(1);
				cursor.moveToNext();
			}
			cursor.close();
		} else {
			cursor.close();
			texts = null;
		}
		return texts;
	}

	/**
	 * Converts each int with String.valueOf, keeping the order; an empty array yields an empty
	 * String array.
	 */
	private String[] toStrings(int[] array) {
		String[] strings = new String[array.length];
		int index = 0;
		for (int x : array) {
			strings[index] = String.valueOf(x);
			index++;
		}
		return strings;
	}

	@Override
	public FootnoteFeature[] loadEntries(int[] limits) {
		Cursor cursor = database.queryOnPageFeatures(toStrings(limits));
		FootnoteFeature[] array;
		if (cursor != null && cursor.getCount() != 0) {
			cursor.moveToFirst();
			// Replaces the shared entries field, so an array returned by an earlier load is no
			// longer the one getIds reads or reorderEntries rearranges.
			entries = new FootnoteFeature[cursor.getCount()];
			pageTexts = new ArrayList<String>(cursor.getCount());
			for (int i = 0; i < cursor.getCount(); i++) {
				// Column layout read here: 0 is the id as a decimal string, 1 the on-page flag, 2
				// the flagged flag, 3 the order and 4 the text; a flag is true only when it equals
				// 1.
				int ID = Integer.valueOf(cursor.getString(0));
				boolean flagged = cursor.getInt(2) == DisclosureRepository.FLAG_SET ? true : false;
				int order = cursor.getInt(3);
				boolean onpage = cursor.getInt(1) == DisclosureRepository.FLAG_SET ? true : false;
				String text = cursor.getString(4);
				FootnoteFeature entry = new FootnoteFeature(ID, onpage, flagged, order, text);
				entries[i] = entry;
				// Text is recorded in cursor order before reorderEntries runs, so position i of
				// pageTexts need not match entry i of the returned array.
				pageTexts.add(text);
				cursor.moveToNext();
			}
			cursor.close();
			// reorderEntries rearranges the entries field in place, so it must run after the array
			// is filled and before the array is returned.
			reorderEntries(limits);
			array = entries;
		} else {
			cursor.close();
			// With no rows, null is returned, and entries and pageTexts keep the values of the
			// previous load.
			array = null;
		}
		return array;
	}

	@Override
	public FootnoteFeature[] loadOffPageEntries(int[] limits) {
		// Same steps as loadEntries, but with the off-page query and offPageTexts; both loads
		// write the same entries field, so whichever ran last is what getIds reads.
		Cursor cursor = database.queryOffPageFeatures(toStrings(limits));
		FootnoteFeature[] array;
		if (cursor != null && cursor.getCount() != 0) {
			cursor.moveToFirst();
			entries = new FootnoteFeature[cursor.getCount()];
			offPageTexts = new ArrayList<String>(cursor.getCount());
			for (int i = 0; i < cursor.getCount(); i++) {
				int ID = Integer.valueOf(cursor.getString(0));
				boolean flagged = cursor.getInt(2) == DisclosureRepository.FLAG_SET ? true : false;
				int order = cursor.getInt(3);
				boolean onpage = cursor.getInt(1) == DisclosureRepository.FLAG_SET ? true : false;
				String text = cursor.getString(4);
				FootnoteFeature entry = new FootnoteFeature(ID, onpage, flagged, order, text);
				entries[i] = entry;
				offPageTexts.add(text);
				cursor.moveToNext();
			}
			cursor.close();
			reorderEntries(limits);
			array = entries;
		} else {
			cursor.close();
			array = null;
		}
		return array;
	}

	// Moves the loaded entries into the order of the requested ids.
	public void reorderEntries(int[] limits) {
		// The scan starts at the first requested id in limits. Each id that is found is
		// swapped into the next free slot, and ids with no loaded row use no slot. For example,
		// entries [5,9,7] with limits {5,7,9} become [5,7,9].
		int index = 0;
		// Before any successful load, entries is null and nothing happens.
		if (entries != null) {
			int firstIndex = 0;
			// The loop ends when the requested ids run out or every slot is filled; an id listed
			// twice is searched from the start again, so entries [5,9] with limits {5,5} end as
			// [9,5].
			while (firstIndex < limits.length && index < entries.length) {
				// The search covers the whole array, including slots already placed, and matches
				// on getPosition().
				int secondIndex = indexOfId(entries, limits[firstIndex]);
				if (secondIndex != -1) {
					swap(index, secondIndex);
					index++;
				}
				firstIndex++;
			}
		}
	}

	/**
	 * Linear search for the first feature whose getPosition() equals ID; returns -1 for a null
	 * array or no match, and reads every element it passes, so those slots must not be null.
	 */
	public int indexOfId(FootnoteFeature[] array, int ID) {
		int result = -1;
		if (array != null) {
			for (int i = 0; i < array.length; i++) {
				if (array[i].getPosition() == ID) {
					result = i;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Same first-match search over a plain int array, returning -1 when the array is null or ID is
	 * absent; for {4,7,4} and 4 the result is 0.
	 */
	public int indexOf(int[] array, int ID) {
		int result = -1;
		if (array != null) {
			for (int i = 0; i < array.length; i++) {
				if (array[i] == ID) {
					result = i;
					break;
				}
			}
		}
		return result;
	}

	private void swap(int firstIndex, int secondIndex) {
		// Equal indices are left untouched; reorderEntries reaches this when an entry is already
		// in its slot.
		if (firstIndex != secondIndex) {
			FootnoteFeature tempEntry = entries[firstIndex];
			entries[firstIndex] = entries[secondIndex];
			entries[secondIndex] = tempEntry;
		}
	}

	@Override
	public List<String> getPageTexts() {
		return pageTexts;
	}

	@Override
	public List<String> getOffPageTexts() {
		return offPageTexts;
	}

	@Override
	public Integer[] getIds() {
		// Sized by the last loaded entries, which must exist; each feature writes its getLimit()
		// value at that same index, so every limit must lie between 0 and entries.length-1 or the
		// write throws ArrayIndexOutOfBoundsException, and slots no feature names stay null. For
		// limits 2,0,1 the result is [0,1,2].
		Integer[] limits = new Integer[entries.length];
		for (FootnoteFeature feature : entries) {
			limits[feature.getLimit()] = feature.getLimit();
		}
		return limits;
	}

	/**
	 * Formats the last element in place with the current calendar year as the only argument, so a
	 * %s in it becomes the year; an element with no format specifier stays the same, and an empty
	 * array gives index -1 and throws.
	 */
	private void appendYear(String[] values) {
		Calendar calendar = new GregorianCalendar();
		String year = String.valueOf(calendar.get(Calendar.YEAR));
		int index = values.length - 1;
		values[index] = String.format(values[index], year);
	}

	@Override
	public void populateOnPage() {
		// Each array must hold at least five strings in the order id, on-page flag, flagged flag,
		// order and text, as addEntry receives them in the loop at the end.
		List<String[]> values = new ArrayList<String[]>();
		String[] mobileLoginStrings = resources.getStringArray(R.array.disclosures_login_copyright);
		// appendYear formats the last element, which is the text only when the array has exactly
		// five items; only the two arrays here and the two near the end get the year.
		appendYear(mobileLoginStrings);
		values.add(mobileLoginStrings);
		String[] branchLocatorStrings = resources.getStringArray(R.array.disclosures_branchLocator);
		appendYear(branchLocatorStrings);
		values.add(branchLocatorStrings);
		values.add(resources.getStringArray(R.array.disclosures_login_login));
		values.add(resources.getStringArray(R.array.disclosures_login_cookie));
		values.add(resources.getStringArray(R.array.disclosures_login_UKCustomersLogin));
		values.add(resources.getStringArray(R.array.disclosures_accountBalance_bank_interestEarned));
		values.add(resources.getStringArray(R.array.disclosures_accountBalance_bank_ocl));
		values.add(resources.getStringArray(R.array.disclosures_accountBalance_brokerage_bankSweep));
		values.add(resources.getStringArray(R.array.disclosures_accountBalance_brokerage_marginAccount));
		values.add(resources.getStringArray(R.array.disclosures_accountBalance_brokerage_options));
		values.add(resources.getStringArray(R.array.disclosures_accountBalance_brokerage_totalAccountValue));
		values.add(resources.getStringArray(R.array.disclosures_accountBalance_brokerage_dayChange));
		values.add(resources.getStringArray(R.array.disclosures_accountHistory_bank_checkHolds));
		values.add(resources.getStringArray(R.array.disclosures_accountHistory_bank_intraDayTransactions));
		values.add(resources.getStringArray(R.array.disclosures_accountHistory_bank_pendingTransactions));
		values.add(resources.getStringArray(R.array.disclosures_accountHistory_brokerage_autoBankSweep));
		values.add(resources.getStringArray(R.array.disclosures_accountHistory_brokerage_intraDayTransactions));
		values.add(resources.getStringArray(R.array.disclosures_accountPositions_acctDayChange));
		values.add(resources.getStringArray(R.array.disclosures_accountPositions_cashInvestments));
		values.add(resources.getStringArray(R.array.disclosures_accountPositions_dayChange));
		values.add(resources.getStringArray(R.array.disclosures_accountPositions_fixedIncome));
		values.add(resources.getStringArray(R.array.disclosures_accountPositions_restrictedStock));
		values.add(resources.getStringArray(R.array.disclosures_accountPositions_stalePricedEquity));
		values.add(resources.getStringArray(R.array.disclosures_accountPositions_stalePricedFixedIncome));
		values.add(resources.getStringArray(R.array.disclosures_accountCostBasis_totals));
		values.add(resources.getStringArray(R.array.disclosures_accountCostBasis_totals_dayChange));
		values.add(resources.getStringArray(R.array.disclosures_accountPositions_totals));
		values.add(resources.getStringArray(R.array.disclosures_positions_bankSweep));
		values.add(resources.getStringArray(R.array.disclosures_cost_basis_item_priced_equity));
		values.add(resources.getStringArray(R.array.disclosures_cost_basis_stale_priced_equity));
		values.add(resources.getStringArray(R.array.disclosures_cost_basis_stale_priced_fixed_income));
		values.add(resources.getStringArray(R.array.disclosures_account_cost_basis_FixedInc_Adjust));
		values.add(resources.getStringArray(R.array.disclosures_account_cost_basis));
		values.add(resources.getStringArray(R.array.disclosures_account_costBasis_gainLoss));
		values.add(resources.getStringArray(R.array.disclosures_renumerationETF));
		values.add(resources.getStringArray(R.array.disclosures_commissionFreeETF));
		values.add(resources.getStringArray(R.array.disclosures_brokerageProducts));
		values.add(resources.getStringArray(R.array.disclosures_eProspectusETF));
		values.add(resources.getStringArray(R.array.disclosures_eProspectusMF));
		values.add(resources.getStringArray(R.array.disclosures_ETFPerformance));
		values.add(resources.getStringArray(R.array.disclosures_FD));
		values.add(resources.getStringArray(R.array.disclosures_generalStatements));
		values.add(resources.getStringArray(R.array.disclosures_globalIndustryClassificationStandard));
		values.add(resources.getStringArray(R.array.disclosures_independentThirdParties));
		values.add(resources.getStringArray(R.array.disclosures_indexQuotes));
		values.add(resources.getStringArray(R.array.disclosures_indexQuotesInvest));
		values.add(resources.getStringArray(R.array.disclosures_ser1));
		values.add(resources.getStringArray(R.array.disclosures_ser2));
		values.add(resources.getStringArray(R.array.disclosures_ser3));
		values.add(resources.getStringArray(R.array.disclosures_investmentValue));
		values.add(resources.getStringArray(R.array.disclosures_TIPS));
		values.add(resources.getStringArray(R.array.disclosures_investorsETF));
		values.add(resources.getStringArray(R.array.disclosures_leveragedETF));
		values.add(resources.getStringArray(R.array.disclosures_marginRequirments));
		values.add(resources.getStringArray(R.array.disclosures_marketData));
		values.add(resources.getStringArray(R.array.disclosures_internationalInvesting));
		values.add(resources.getStringArray(R.array.disclosures_sectorFocus));
		values.add(resources.getStringArray(R.array.disclosures_third_party_research));
		values.add(resources.getStringArray(R.array.disclosures_sector_investing));
		values.add(resources.getStringArray(R.array.disclosures_index_performance));
		values.add(resources.getStringArray(R.array.disclosures_navs));
		values.add(resources.getStringArray(R.array.disclosures_info_overview));
		values.add(resources.getStringArray(R.array.disclosures_reuters_header));
		values.add(resources.getStringArray(R.array.disclosures_reuters));
		values.add(resources.getStringArray(R.array.disclosures_investment_decisions));
		values.add(resources.getStringArray(R.array.disclosures_MF));
		values.add(resources.getStringArray(R.array.disclosures_MFPerformance));
		values.add(resources.getStringArray(R.array.disclosures_MFSummary));
		values.add(resources.getStringArray(R.array.disclosures_morningstarLaudusSchwab));
		values.add(resources.getStringArray(R.array.disclosures_netExpenseRation));
		values.add(resources.getStringArray(R.array.disclosures_nonUSResidents));
		values.add(resources.getStringArray(R.array.disclosures_options));
		values.add(resources.getStringArray(R.array.disclosures_options_onpage));
		values.add(resources.getStringArray(R.array.disclosures_options_adjusted));
		values.add(resources.getStringArray(R.array.disclosures_otherMFDisclosures));
		values.add(resources.getStringArray(R.array.disclosures_performanceETF));
		values.add(resources.getStringArray(R.array.disclosures_performanceMF));
		values.add(resources.getStringArray(R.array.disclosures_prospectusMF));
		values.add(resources.getStringArray(R.array.disclosures_prospectusMF_offPage));
		values.add(resources.getStringArray(R.array.disclosures_quotesPriceChanges));
		values.add(resources.getStringArray(R.array.disclosures_summary_529Accts));
		values.add(resources.getStringArray(R.array.disclosures_summary_bankDepositAcct));
		values.add(resources.getStringArray(R.array.disclosures_summary_charitableAccts));
		values.add(resources.getStringArray(R.array.disclosures_appWidget));
		values.add(resources.getStringArray(R.array.disclosures_summary_dayChange));
		values.add(resources.getStringArray(R.array.disclosures_summary_equityAwardAccts));
		values.add(resources.getStringArray(R.array.disclosures_summary_retirementAccts));
		values.add(resources.getStringArray(R.array.disclosures_summary_totalValue));
		values.add(resources.getStringArray(R.array.disclosures_torrontoStockExchange));
		values.add(resources.getStringArray(R.array.disclosures_UKCustomers));
		values.add(resources.getStringArray(R.array.disclosures_accountBalance_bank_accountBalance));
		values.add(resources.getStringArray(R.array.disclosures_mrdc_capture_bal_brkr)); // MRDC
		values.add(resources.getStringArray(R.array.disclosures_mrdc_capture_bal_bank)); // MRDC
		values.add(resources.getStringArray(R.array.disclosures_summary_globalAccountBalances));
		values.add(resources.getStringArray(R.array.disclosures_summary_oxpsDayChange));
		values.add(resources.getStringArray(R.array.disclosures_acct_summary_quicken_loans));
		values.add(resources.getStringArray(R.array.disclosures_summary_bankDepositAcct_EODBalOnly));
		values.add(resources.getStringArray(R.array.disclosures_rtmt_contributions));
		values.add(resources.getStringArray(R.array.disclosures_rtmt_ser1));
		values.add(resources.getStringArray(R.array.disclosures_rtmt_positions_summary));
		values.add(resources.getStringArray(R.array.disclosures_rtmt_positions_MMDA));
		values.add(resources.getStringArray(R.array.disclosures_rtmt_positions_details_01));
		values.add(resources.getStringArray(R.array.disclosures_rtmt_positions_details_02));
		values.add(resources.getStringArray(R.array.disclosures_investmentProducts));
		values.add(resources.getStringArray(R.array.disclosures_rtmt_overview_01));
		values.add(resources.getStringArray(R.array.disclosures_rtmt_overview_02));
		values.add(resources.getStringArray(R.array.disclosures_rtmt_overview_03));
		values.add(resources.getStringArray(R.array.disclosures_rtmt_investorsETF));
		// These two arrays also get the current year in their last element before being queued.
		String[] overview = resources.getStringArray(R.array.disclosures_rtmt_overview_04);
		appendYear(overview);
		values.add(overview);
		String[] copyright = resources.getStringArray(R.array.disclosures_rtmt_copyright);
		appendYear(copyright);
		values.add(copyright);
		values.add(resources.getStringArray(R.array.disclosures_rtmt_performance_01));
		values.add(resources.getStringArray(R.array.disclosures_rtmt_performance_02_timeweighted));
		values.add(resources.getStringArray(R.array.disclosures_rtmt_performance_02_dollarweighted));
		values.add(resources.getStringArray(R.array.disclosures_rtmt_performance_03));
		values.add(resources.getStringArray(R.array.disclosures_rtmt_austin_loans_insert));
		values.add(resources.getStringArray(R.array.disclosures_rtmt_progress_00));
		values.add(resources.getStringArray(R.array.disclosures_rtmt_progress_01));
		values.add(resources.getStringArray(R.array.disclosures_rtmt_progress_01a));
		values.add(resources.getStringArray(R.array.disclosures_rtmt_progress_02a));
		values.add(resources.getStringArray(R.array.disclosures_rtmt_progress_02b));
		values.add(resources.getStringArray(R.array.disclosures_rtmt_progress_02c));
		values.add(resources.getStringArray(R.array.disclosures_rtmt_progress_03));
		values.add(resources.getStringArray(R.array.disclosures_rtmt_progress_04));
		values.add(resources.getStringArray(R.array.disclosures_rtmt_progress_05));
		values.add(resources.getStringArray(R.array.disclosures_rtmt_progress_06));
		values.add(resources.getStringArray(R.array.disclosures_rtmt_prospectusMF));
		values.add(resources.getStringArray(R.array.disclosures_etf_summary_performance_onpage));
		values.add(resources.getStringArray(R.array.disclosures_etf_summary_performance_offPage));
		values.add(resources.getStringArray(R.array.disclosures_trading_costBasisMethod));
		values.add(resources.getStringArray(R.array.disclosures_deviceWatchlist));
		values.add(resources.getStringArray(R.array.disclosures_bqt_offPage));
		values.add(resources.getStringArray(R.array.disclosures_bqt_onPage));
		values.add(resources.getStringArray(R.array.disclosures_credit_card_acct_summary));
		values.add(resources.getStringArray(R.array.disclosures_credit_card_balances));
		values.add(resources.getStringArray(R.array.disclosures_credit_card_schwab_bonus));
		values.add(resources.getStringArray(R.array.disclosures_mf_summary_url));
		// The list order becomes the row order in onPageValues and so the insert order; elements
		// past index 4 are ignored.
		for (String[] strings : values) {
			addEntry(strings[0], strings[1], strings[2], strings[3], strings[4]);
		}
	}

	@Override
	public void populateOffPage() {
		// Each array must hold at least an id and a text, in that order; elements past index 1 are
		// ignored.
		List<String[]> values = new ArrayList<String[]>();
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_login));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_global));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_balance_bank));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_balance_broker));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_acctSummary));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_acctSummary_brkr));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_history_bank));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_history_broker));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_cost_basis));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_positions_broker));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_callSchwab));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_marketResearch));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_tradeMutualFunds));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_tradeOptions));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_tradeOrder));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_tradeETF));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_watchlist));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_rdc));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_rdc_brokerage));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_rdc_deposit));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_transfers));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_branchlocator));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_marginreqs));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_billpay)); // Bill Pay
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_rtmt_contributions)); // RTMT
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_rtmt_positions)); // RTMT
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_rtmt_historyDetail)); // RTMT
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_rtmt_performance)); // RTMT
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_rtmt_login));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_rtmt_progressA));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_rtmt_progressB));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_rtmt_progressC));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_appWidget));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_eAuth_authentication));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_marketOverview));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_marketNews));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_bqt));
		values.add(resources.getStringArray(R.array.disclosures_complianceNumber_creditCard));
		for (String[] strings : values) {
			addOffPageEntry(strings[0], strings[1]);
		}
	}
}
