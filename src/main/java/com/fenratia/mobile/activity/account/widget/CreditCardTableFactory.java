/*
 * Builds the credit card summary table with one CreditCardSummaryRow and one separator per
 * position. The row objects and their container are kept in static fields so that updateCardRows
 * can refresh them later. updateCardRows needs a table to have been built first, and each build
 * replaces the stored rows, so a refresh reaches only the latest table.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.fenratia.mobile.R;
import com.fenratia.mobile.account.EnrollmentAccount;
import com.fenratia.mobile.account.PositionHolder;
import com.fenratia.mobile.activity.BaseActivity;

import java.util.ArrayList;

public class CreditCardTableFactory {

	private static LinearLayout creditCardRow;
	private static ArrayList<CreditCardSummaryRow> cardRows;

	public static TableLayout createCreditCardTable(final BaseActivity activity, final PositionHolder holder) {

		return buildCreditCardTable(activity, holder);
	}

	private static TableLayout buildCreditCardTable(final BaseActivity activity, final PositionHolder holder) {

		cardRows = new ArrayList<CreditCardSummaryRow>();

		final LayoutInflater inflater = LayoutInflater.from(activity.getActionBarHelper());
		
		@SuppressWarnings("all")
		final TableLayout layout = (TableLayout)inflater.inflate(R.layout.widget_account_summary_credit_card_layout, null);
		
		creditCardRow = (LinearLayout)layout.findViewById(R.id.creditCardAccountRow);

		// Rows are created with index 0, in the holder's position order; updateCardRows relies on
		// that order.
		for(EnrollmentAccount account : holder.getPositions()){
			
			CreditCardSummaryRow cardRow = new CreditCardSummaryRow();
			
			cardRows.add(cardRow);
			
			creditCardRow.addView(cardRow.createRow(activity, account, 0));
			inflater.inflate(R.layout.widget_common_itemseparator, creditCardRow, true);

		}

		return layout;
	}

	
	/**
	 * Pairs rows with positions by index, so the holder must have at least as many positions as
	 * rows were built.
	 */
	public static void updateCardRows(final PositionHolder holder, final int rowIndex){
		int dataIndex = 0;
		
		for(CreditCardSummaryRow cardRow : cardRows){
			cardRow.refresh(rowIndex, holder.getPositions().get(dataIndex));
			dataIndex++;
		}
		
		// Invalidates the container so it redraws with the refreshed rows.
		creditCardRow.invalidate();
	}

}
