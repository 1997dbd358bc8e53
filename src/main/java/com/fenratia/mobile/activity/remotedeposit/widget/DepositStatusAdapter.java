package com.fenratia.mobile.activity.remotedeposit.widget;

import com.fenratia.mobile.R;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.activity.remotedeposit.RdcDepositStatusFragment;
import com.fenratia.mobile.disclosures.TextFormatter;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.remotedeposit.model.AccountType;
import com.fenratia.mobile.retail.remotedeposit.model.DepositItem;
import com.fenratia.mobile.retail.remotedeposit.model.DepositStatus;
import com.fenratia.mobile.widget.ClickableSection;
import com.fenratia.mobile.widget.OffsetPositionMapper;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Used by the deposit history list to show check deposit status.  Shows an optional date header row followed by
 * one row per deposit.
 */
public class DepositStatusAdapter extends OffsetPositionMapper
{
	/** Used to inflate the row and header view layouts */
	private final LayoutInflater inflater;
	
	/** The list of deposits being shown */
	private final ArrayList<DepositItem> deposits;
	
	/** 
	 * Text of the date header row.  When it is null, no header row is shown.
	 */
	private final String dateHeader;
	
	/** 
	 * This is the fragment that is creating us.   We use it to open the details when the
	 * user clicks on one of the deposit items.
	 */
	private final RdcDepositStatusFragment fragment;
	
	/**
	 * Constructor.
	 * @param fragment - notified when a deposit row is clicked
	 * @param inflater - used to inflate the views
	 * @param date - date shown in the header row
	 */
	public DepositStatusAdapter(RdcDepositStatusFragment fragment, LayoutInflater inflater, Calendar date)
	{
		super();
		this.fragment = fragment;
		this.inflater = inflater;
		// The header is fixed once, here. A header row appears only when formatLongDate returns a
		// non-null string, and every position mapping below depends on that.
		this.dateHeader = FormatUtils.formatLongDate(date);
		this.deposits = new ArrayList<DepositItem>();
	}

	/**
	 * @see com.fenratia.mobile.widget.OffsetPositionMapper#getCount()
	 */
	@Override
	public int getCount()
	{
		// With a header, getViewTypeCount() returns 1, so it counts the header row here. For
		// example, 5 deposits plus a header gives 6 rows, and 5 deposits with no header give 5.
		return deposits.size() + getViewTypeCount();
	}
	
	/**
	 * @see com.fenratia.mobile.widget.OffsetPositionMapper#getViewTypeCount()
	 */
	@Override
	public int getViewTypeCount()
	{
		return (dateHeader == null) ? 0 : 1;
	}

	/**
	 * @see com.fenratia.mobile.widget.OffsetPositionMapper#getItem(int)
	 */
	@Override
	public Object getItem(int position)
	{
		Object result;
		if (dateHeader != null)
		{
			if (position == 0)
			{
				result = dateHeader;
				return result;
			}
			else 
			{
				// The header takes position 0, so list positions are one ahead of deposit indexes.
				// For example, position 3 maps to deposits.get(2).
				position--;
			}
		}
		result = deposits.get(position);
		return result;
	}

	/**
	 * Add a deposit to the bottom of the list.
	 * @param item - the deposit to add
	 */
	public void addDeposit(DepositItem item)
	{
		deposits.add(item);
	}
	

	/**
	 * @see com.fenratia.mobile.widget.OffsetPositionMapper#getItemViewType(int)
	 */
	@Override
	public int getItemViewType(int postion)
	{
		int result;
		// The header, when there is one, is the first row
		if (postion == 0 && dateHeader != null)
		{
			result = 2;
		}
		else
		{
			result = 1;
		}
		return result;
	}
	
	/**
	 * @see com.fenratia.mobile.widget.OffsetPositionMapper#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View result;
		if (dateHeader != null)
		{	// header is the first row, so the deposit rows are shifted down by one
			if (position == 0)
			{
				result = convertView;
				if (result == null)
				{
					result = inflater.inflate(R.layout.widget_rdc_deposit_status_row_header, parent, false);
				}
				TextView view = (TextView) result.findViewById(R.id.widget_rdc_deposit_status_row_header_text_date);
				view.setText(dateHeader);
				return result;
			}
			else
			{
				// This applies the same one-row shift as getItem. The two must stay in step or
				// rows show the wrong deposit.
				position--;
			}
		}
		DepositItem item = deposits.get(position);
		result = convertView;
		if (result == null)
		{
			DepositStatusRowHolder row = new DepositStatusRowHolder(parent, item);
			result = row.getView();
		}
		else
		{
			// A recycled row keeps its holder in the tag set by the holder's constructor, so views
			// are rebound, not looked up again.
			DepositStatusRowHolder row = (DepositStatusRowHolder) result.getTag();
			row.bind(item);
		}
		return result;
	}
	
	/**
	 * This is the adapter's own list, not a copy. Changes made through it change the rows shown.
	 */
	public ArrayList<DepositItem> getDeposits()
	{
		return deposits;
	}
	
	public class DepositStatusRowHolder implements View.OnClickListener
	{
		/** Root view of the row. */
		View view;
		TextView statusText;
		TextView amountLabel;
		TextView amountText;
		TextView accountNameText;
		TextView timestampText;
		TextView confirmationText;
		View contactUsLabel;
		View confirmationSection;
		private DepositItem item;
		
		public DepositStatusRowHolder(ViewGroup parent, DepositItem item)
		{
			view = inflater.inflate(R.layout.widget_rdc_deposit_status_row, parent, false);
			// The tag is how getView finds this holder again when the row view is recycled.
			view.setTag(this);
			
			// Make the entire row clickable
			ClickableSection clickMe = (ClickableSection) view.findViewById(R.id.widget_rdc_deposit_status_row);
			r.a(clickMe, this);
			
			statusText = (TextView) view.findViewById(R.id.widget_rdc_deposit_status_row_text_status);
			amountLabel = (TextView) view.findViewById(R.id.widget_rdc_deposit_status_row_label_amount);
			amountText = (TextView) view.findViewById(R.id.widget_rdc_deposit_status_row_text_amount);
			accountNameText = (TextView) view.findViewById(R.id.widget_rdc_deposit_status_row_account_text_name);
			timestampText = (TextView) view.findViewById(R.id.widget_rdc_deposit_status_row_timestamp_text_id);
			confirmationText = (TextView) view.findViewById(R.id.widget_rdc_deposit_status_row_confirmation_text_name);
			contactUsLabel = view.findViewById(R.id.widget_rdc_deposit_status_row_contactUs_label);
			confirmationSection = view.findViewById(R.id.widget_rdc_deposit_status_row_section_confirmation);
			
			bind(item);
		}

		/** 
		 * Get the root view of this row.
		 * @return View - the row view
		 */
		public View getView()
		{
			return view;
		}
		
		/**
		 * Binds a deposit item to the fields of this row.
		 * @param item - the deposit to show
		 */
		public void bind(DepositItem item)
		{
			// The item is kept so onClick opens the deposit this row shows now, which changes each
			// time a recycled row is rebound.
			this.item = item;
			Resources resources = statusText.getResources();
			DepositStatus status = item.getStatus();
			statusText.setText(item.getItemStatus());
				
			// Every branch sets both the label visibility and the text color, because a recycled
			// row may still show the values of a previous deposit.
			if (status == DepositStatus.FAILED)
			{
				contactUsLabel.setVisibility(View.VISIBLE);
				statusText.setTextColor(resources.getColorStateList(R.drawable.rdc_deposit_status_text_declined));
			}
			else if (status == DepositStatus.SUCCESS)
			{
				contactUsLabel.setVisibility(View.GONE);
				statusText.setTextColor(resources.getColorStateList(R.drawable.rdc_deposit_status_text_deposited));
			}
			else
			{
				contactUsLabel.setVisibility(View.GONE);
				statusText.setTextColor(resources.getColorStateList(R.drawable.rdc_deposit_status_text_pending));
			}
		
			TextFormatter.setStringDisplay(amountText, item.getAmount());
			timestampText.setText(FormatUtils.formatTimeAmPm(item.getInsertTimeDateTime()));
			
			accountNameText.setText(FormatUtils.maskNumber(item.getAccountId(), getAccountTypeCode(item.getAccountType())));
			confirmationText.setText(item.getIrn());
		}
		
		/** Code handed to the account number formatter: 2 for bank accounts, 3 otherwise. */
		private int getAccountTypeCode(AccountType type)
		{
			int result;
			if (type.equals(AccountType.Bank))
			{
				result = 2;
			}
			else
			{
				result = 3;
			}
			return result;
		}

		@Override
		public void onClick(View v)
		{
			fragment.startDetails(item);
		}
	}
}
