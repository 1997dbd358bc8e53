/*
 * Table view that inflates the bank header-and-frame layout into itself in both constructors.
 */
package com.fenratia.mobile.activity.account.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TableLayout;

import com.fenratia.mobile.R;

public class SchwabBankHeaderView extends TableLayout
{
  
  TableLayout header;
  
  public SchwabBankHeaderView(Context context) 
  {
    super(context);
    
    LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // With a non-null root, LayoutInflater.inflate attaches the layout and returns the root, so
    // header is this view itself and getSchwabBankHeader returns it.
    header = (TableLayout)inflater.inflate(R.layout.widget_account_summary_schwab_bank_header_and_frame, this);
  }

  public SchwabBankHeaderView(Context context, AttributeSet attrs) 
  {
    super(context, attrs);
    
    LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    header = (TableLayout)inflater.inflate(R.layout.widget_account_summary_schwab_bank_header_and_frame, this);
  }
  
  public TableLayout getSchwabBankHeader()
  {
    return header;
  }

}
