/*
 * Builds the bank section of an account summary as a detached frame holding up to two tables built
 * from the same template: one for the old positions, totalled with data.getTotal(), and one for
 * the new positions, whose total row is relabelled as balance owed and shows data.getLimit(). Each
 * position becomes a row from the bank row builder followed by a separator. A table joins the
 * frame only when its list is non-empty, and its total row is hidden when the list has exactly one
 * entry; with both lists empty only the frame is returned.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.account.AccountSummary;
import com.fenratia.mobile.account.RoleAccount;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.disclosures.TextFormatter;

public class SchwabBankSummaryBuilder
{
  
  private static String footnoteMarker = "(10)";
  
  public static TableLayout create (BaseActivity activity, AccountSummary data)
  {
    return build(activity, data);
  }
  
  private static TableLayout build (BaseActivity activity, AccountSummary data)
  {
    final LayoutInflater inflater;
    final TableLayout parentLayout;
    final TableLayout oldLayout;
    LinearLayout oldAccountRow;
    RelativeLayout oldTotalRow;
    TextView oldBalanceColumn;
    TextView oldTotal_Value;

    final TableLayout newLayout;
    LinearLayout newAccountRow;
    RelativeLayout newTotalRow;
    TextView newBalanceColumn;
    TextView newTotalTitle;
    TextView newTotal_Value;

    TextView superscript = null;
    TextView newSuperscript;
    
    inflater = LayoutInflater.from(activity.getActionBarHelper());
    // The frame is inflated without a parent and returned; both tables below use it as root with
    // attachToRoot false, so they get layout params for it but are only attached by the size
    // checks at the end.
    parentLayout = (TableLayout)inflater.inflate(R.layout.widget_account_summary_schwab_bank_header_and_frame, null);
    
    // old accounts
    oldLayout = (TableLayout)inflater.inflate(R.layout.widget_account_summary_schwab_bank_template, parentLayout, false);
    
    oldAccountRow = (LinearLayout)oldLayout.findViewById(R.id.bankAccountRow);
    oldTotalRow = (RelativeLayout)oldLayout.findViewById(R.id.bankTotalRow);
    oldBalanceColumn = (TextView)oldLayout.findViewById(R.id.bankAccountBalanceColumn);
    oldTotal_Value = (TextView)oldLayout.findViewById(R.id.bankTotalValue);
    
    // The old table keeps its template total label and superscript, changing only the column
    // heading and the total value.
    oldBalanceColumn.setText(activity.getString(R.string.schwabInvestorAccountValueColumn_headerText));
    TextFormatter.setAmount(oldTotal_Value, data.getTotal());
    
    // new accounts
    newLayout = (TableLayout)inflater.inflate(R.layout.widget_account_summary_schwab_bank_template, parentLayout, false);
      
    newAccountRow = (LinearLayout)newLayout.findViewById(R.id.bankAccountRow);
    newTotalRow = (RelativeLayout)newLayout.findViewById(R.id.bankTotalRow);
    newBalanceColumn = (TextView)newLayout.findViewById(R.id.bankAccountBalanceColumn);
    newTotalTitle = (TextView)newLayout.findViewById(R.id.bankTotalLabel);
    newTotal_Value = (TextView)newLayout.findViewById(R.id.bankTotalValue);
    newSuperscript = (TextView)newLayout.findViewById(R.id.bankTotalSuperscript);
    
    // Attached to the new table before any rows exist; rows go into the nested bankAccountRow
    // container, so this separator stays after the table's template children.
    inflater.inflate(R.layout.widget_common_itemseparator, newLayout, true);
    
    newBalanceColumn.setText(activity.getString(R.string.schwabDebitAccountValueColumn_headerText));
    // GONE rather than INVISIBLE, so the new table's total superscript takes no space; the label
    // becomes the balance-owed text.
    newSuperscript.setVisibility(View.GONE);
    newTotalTitle.setText(activity.getString(R.string.schwabBankBalanceOwed_text));
    TextFormatter.setAmount(newTotal_Value, data.getLimit());
    
    // Rows follow the order getOldPositions returns, each with its own separator, so the last row
    // also ends with one.
    for (RoleAccount acct : data.getOldPositions())
    {
      oldAccountRow.addView(SchwabBankRowBuilder.create(activity, acct));
      inflater.inflate(R.layout.widget_common_itemseparator, oldAccountRow, true);
      
      if (superscript != null)
      {
        if (acct.isSelected())
        {
          superscript.setVisibility(View.VISIBLE);
          superscript.setText(footnoteMarker);
        }
        else
        {
          // reserve space for footnote marker
          superscript.setVisibility(View.INVISIBLE);
        }
      }
    }
    for (RoleAccount acct : data.getNewPositions())
    {
      newAccountRow.addView(SchwabBankRowBuilder.create(activity, acct));
      inflater.inflate(R.layout.widget_common_itemseparator, newAccountRow, true);
      
      if (superscript != null)
      {
        if (acct.isSelected())
        {
          superscript.setVisibility(View.VISIBLE);
          superscript.setText(footnoteMarker);
        }
        else
        {
          // reserve space for footnote marker
          superscript.setVisibility(View.INVISIBLE);
        }
      }
    }
    
    // Example: two old positions show the old table with its total row; one position hides the
    // total row; none leaves the table out together with the separator that follows it.
    if (data.getOldPositions().size() > 0)
    {
      if (data.getOldPositions().size() == 1)
      {
        oldTotalRow.setVisibility(View.GONE);
      }
      parentLayout.addView(oldLayout);
      // This separator sits between the old and new tables and is added even when there are no new
      // positions.
      inflater.inflate(R.layout.widget_common_itemseparator, parentLayout, true);
    }
    
    // No separator follows the new table in the frame; it carries its own from the earlier
    // inflate.
    if (data.getNewPositions().size() > 0)
    {
      if (data.getNewPositions().size() == 1)
      {
        newTotalRow.setVisibility(View.GONE);
      }
      parentLayout.addView(newLayout);
    }
    
    return parentLayout;
  }
}
