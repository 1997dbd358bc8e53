/*
 * One section of the transfer-account dropdown: a header row with the localized name of an account
 * type, followed by one row per account. Position 0 is always the header, and getView reads data
 * rows at position-1. Account rows are built with AccountSelector.Row, which is fetched back from
 * the view tag when a row view is reused.
 */
package com.fenratia.mobile.activity.transfers.widget;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.service.transfers.domainmodel.TransferAccount;
import com.fenratia.mobile.widget.AccountSelector;
import com.fenratia.mobile.widget.BaseListSection;

import java.util.ArrayList;

public class TransferAccountListViewSection extends BaseListSection
{
	private LayoutInflater inflater;
	private String text;
	private ArrayList<TransferAccount> content;

	public TransferAccountListViewSection(Resources resources, LayoutInflater inflater, int transferAccountType)
	{
		this.inflater = inflater;
		this.text = getTransferAccountTypeString(resources, transferAccountType);
		this.content = new ArrayList<TransferAccount>();
	}
	
	// 0 = brokerage, 1 = bank, 2 = external
	private static String getTransferAccountTypeString(Resources resources, int transferAccountType)
	{
		// 0 marks an unknown type. For example, code 1 looks up the bank header string, while code
		// 5 skips the resource lookup and yields null text.
		int stringId;
		switch (transferAccountType){
			case 0:
				stringId= R.string.widget_transfers_accounts_row_header_brokerage;
				break;
			case 1:
				stringId=R.string.widget_transfers_accounts_row_header_bank;
				break;
			case 2:
				stringId = R.string.widget_transfers_accounts_row_header_external;
				break;
			default:
				stringId = 0;
				break;
		}
		
		String string;
		if (stringId ==0)
		{
			string = null;
		}
		else
		{
			string = resources.getString(stringId);
		}
		return string;
	}

	String getText()
	{
		return text;
	}

	public ArrayList<TransferAccount> getContent()
	{
		return content;
	}

	@Override
	public int getCount()
	{
		// Accounts plus the one header row, so a section with 3 accounts covers 4 list positions.
		return getContent().size() + getNonDataCount() ;
	}
	
	@Override
	public int getNonDataCount()
	{
		return 1; // header row
	}
	
	@Override
	public Object getItem(int position)
	{
		// With header text present, position 0 returns the text and position n returns account
		// n-1.
		if (text !=null){
			if (position==0) return getText();
			position--;
		}

		return getContent().get(position);
	}
	
	public void addAccount(TransferAccount transferAccount)
	{
		getContent().add(transferAccount);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{		
			// Position 0 is the header type, so a recycled convertView here was inflated from the
			// header layout and holds the header text view.
			if (position ==0){
				// section header view
				if (convertView == null){
					convertView = inflater.inflate(R.layout.widget_transfers_accounts_row_header,parent, false);
				}
				((TextView)convertView.findViewById(R.id.widget_row_header_text)).setText(getText());
			}
			else
			{
				// Subtracting one skips the header row: position 1 shows the first account.
				TransferAccount transferAccount = getContent().get(position-1);
				if(convertView ==null)
				{
					// new item view
					AccountSelector.Row row = new AccountSelector.Row(parent, transferAccount, true);
					convertView = row.getView();
				}
				else
				{
					// recycled item view
					AccountSelector.Row row= (AccountSelector.Row) convertView.getTag();
					row.setAccount(transferAccount);
				}
			}
		return convertView;
	}
	
	@Override
	public int getItemViewType(int position)
	{
		// The header gets type 2 and every account row gets type 1, both below the adapter's count
		// of 3.
		return (position==0)?TransferAccountListAdapter.HEADER_VIEW_TYPE:1;
	}


}
