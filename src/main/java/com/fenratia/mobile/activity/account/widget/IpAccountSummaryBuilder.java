/*
 * Builds a detached table summarizing tax lots: a header with superscript text, one IpRowBuilder
 * row per lot each followed by a separator, a total row, and a closing separator. create forwards
 * to build, which inflates a fresh layout on every call, so the caller receives an unattached
 * table and must add it to a parent itself.
 */
package com.fenratia.mobile.activity.account.widget;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.account.TaxLot;
import com.fenratia.mobile.account.TaxLotList;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.disclosures.TextFormatter;

public class IpAccountSummaryBuilder
{
  public static TableLayout create (BaseActivity activity, TaxLotList data)
  {
    return build(activity, data);
  }
  
  private static TableLayout build (BaseActivity activity, TaxLotList data)
  {
    final LayoutInflater inflater;
    final TableLayout layout;
    LinearLayout accountRow;
    TextView headerText;
    TextView total_Value;
    TextView total_ValueChange;
    RelativeLayout totalRow;
    int count;
    
    inflater = LayoutInflater.from(activity.getActionBarHelper());
    // Inflating with a null root returns the layout unattached.
    layout = (TableLayout)inflater.inflate(R.layout.widget_account_summary_ip_layout, null);
    
    accountRow = (LinearLayout)layout.findViewById(R.id.ipAccountRow);
    headerText = (TextView)layout.findViewById(R.id.brokerage_header);
    total_Value = (TextView)layout.findViewById(R.id.ipTotalValue);
    total_ValueChange = (TextView)layout.findViewById(R.id.ipTotalValueChange);
    totalRow = (RelativeLayout)layout.findViewById(R.id.ipTotalRow);
    
    // The header text and its wrapped superscript are joined into one HTML string before
    // Html.fromHtml renders them.
    headerText.setText(Html.fromHtml(activity.getString(R.string.ipAccounts_headerText) +
                       TextFormatter.wrapSmallNested(activity.getString(R.string.ipAccounts_header_superscriptText))));
    
    count = 0;
    
    for (TaxLot lot : data.getLots())
    {
      accountRow.addView(IpRowBuilder.createIpRow(activity, lot));
      inflater.inflate(R.layout.widget_common_itemseparator, accountRow, true);
      ++count;
    }
    
    // Exactly one lot hides the total row; zero lots or two and more fill it, e.g. three lots show
    // getTotal() and a setAmountDescribed text built from getValue() and getTotalCost().
    if (count == 1)
    {
      totalRow.setVisibility(View.GONE);
    }
    else
    {
      TextFormatter.setDecimalDisplay(total_Value, data.getTotal());
      TextFormatter.setAmountDescribed(total_ValueChange, data.getValue(), data.getTotalCost());
    }
    
    // Appended as the last child of the outer table, after the rows container and the total row.
    inflater.inflate(R.layout.widget_common_itemseparator, layout, true);
    
    return layout;
  }
}
