/*
 * Builds a detached table listing option tax lots, one OxpsAccountRowBuilder row per lot each
 * followed by a separator, then a total row and a closing separator. It follows the same steps as
 * IpAccountSummaryBuilder without the header text, and the total row is hidden only when exactly
 * one lot is present.
 */
package com.fenratia.mobile.activity.account.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.account.OptionTaxLot;
import com.fenratia.mobile.account.OptionTaxLotList;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.disclosures.TextFormatter;

public class OxpsSummaryBuilder
{
  public static TableLayout create (BaseActivity activity, OptionTaxLotList data)
  {
    return build(activity, data);
  }
  
  private static TableLayout build (BaseActivity activity, OptionTaxLotList data)
  {
    final LayoutInflater inflater;
    final TableLayout layout;
    LinearLayout accountRow;
    TextView total_Value;
    TextView total_ValueChange;
    RelativeLayout totalRow;
    int count;
    
    inflater = LayoutInflater.from(activity.getActionBarHelper());
    layout = (TableLayout)inflater.inflate(R.layout.widget_account_summary_oxps_layout, null);
    
    accountRow = (LinearLayout)layout.findViewById(R.id.oxpsAccountRow);
    total_Value = (TextView)layout.findViewById(R.id.oxpsTotalValue);
    total_ValueChange = (TextView)layout.findViewById(R.id.oxpsTotalValueChange);
    totalRow = (RelativeLayout)layout.findViewById(R.id.oxpsTotalRow);
      
    count = 0;
    
    // Rows go into the nested oxpsAccountRow container, so the separators inflated with
    // attachToRoot true land there between rows rather than in the outer table.
    for (OptionTaxLot account : data.getLots())
    {
      accountRow.addView(OxpsAccountRowBuilder.create(activity, account));
      inflater.inflate(R.layout.widget_common_itemseparator, accountRow, true);
      ++count;
    }
    
    // Zero lots fall into the else branch, so an empty list still shows a filled total row; two
    // lots, for example, show getTotal() and the setAmountDescribed text from getValue() and
    // getTotalCost().
    if (count == 1)
    {
      totalRow.setVisibility(View.GONE);
    }
    else
    {
      TextFormatter.setDecimalDisplay(total_Value, data.getTotal());
      TextFormatter.setAmountDescribed(total_ValueChange, data.getValue(), data.getTotalCost());
    }
    
    // This separator is attached to the outer table, after all of its existing children.
    inflater.inflate(R.layout.widget_common_itemseparator, layout, true);
    
    return layout;
  }
}
