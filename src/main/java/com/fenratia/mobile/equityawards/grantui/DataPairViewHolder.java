/*
 * Shows a VestDateItem as a clickable label and value pair, with the date in the label view and
 * the detail in the value view. Each bind creates a DataPairClickListener for the new item. A
 * click comes back to openVestDateDetails, which starts VestDateDetailsActivity with the title
 * under TIMESTAMP, the BuiltVestDate under VEST_DATE_OBJECT and the highlight flag under IS_IPO.
 */
package com.fenratia.mobile.equityawards.grantui;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.ui.VestDateDetailsActivity;
import com.fenratia.mobile.equityawards.viewmodel.VestDateItem;
import com.fenratia.mobile.retail.equityawards.model.vestdate.BuiltVestDate;
import com.fenratia.mobile.widget.ClickableSection;

public class DataPairViewHolder extends ViewModelHolder<VestDateItem> {
	private ClickableSection clickableSection;
	private TextView labelView;
	private TextView valueView;

	public DataPairViewHolder(ViewGroup root) {
		super(root, R.layout.view_holder_clickable_section_data_pair);
		clickableSection = (ClickableSection) itemView.findViewById(R.id.row_clickableSection);
		clickableSection.removeRightPadding();
		labelView = (TextView) clickableSection.findViewById(R.id.data_label);
		valueView = (TextView) clickableSection.findViewById(R.id.data_value);
	}

	/**
	 * @param item the vest date item
	 */
	@Override
	public void bind(final VestDateItem item) {

		// A new listener is built on every bind, so a reused holder opens the item it shows now
		// rather than an earlier one.
		com.appdynamics.eumagent.runtime.r.a(clickableSection, new DataPairClickListener(this, item));

		labelView.setText(item.getDate());
		valueView.setText(item.getDetail());
	}

	/**
	 * Will launch a new vest date details activity.
	 */
	void openVestDateDetails(String timestamp, BuiltVestDate vestDate, boolean isIpo) {
		// The holder's own context starts the activity, and the extras carry all the data the
		// screen gets from this row.
		Context context = itemView.getContext();
		Intent openVestDateDetails = new Intent(context, VestDateDetailsActivity.class);
		openVestDateDetails.putExtra("TIMESTAMP", timestamp);
		openVestDateDetails.putExtra("VEST_DATE_OBJECT", vestDate);
		openVestDateDetails.putExtra("IS_IPO", isIpo);
		context.startActivity(openVestDateDetails);
	}
}
