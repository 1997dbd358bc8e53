/*
 * Shows a section title row: the constructor inflates the section title layout and finds its
 * single text view once, and bind sets that view to the TitleItem's title as plain text.
 */
package com.fenratia.mobile.equityawards.vestingschedule.performance;

import com.fenratia.mobile.R;

import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.TitleItem;

public class SectionTitleHolder extends ViewModelHolder<TitleItem> {
	private TextView titleView;

	public SectionTitleHolder(final ViewGroup parent) {
		super(parent, R.layout.view_holder_section_title);
		titleView = (TextView) itemView.findViewById(R.id.title);
	}

	/** {@inheritDoc} */
	@Override
	public void bind(final TitleItem item) {
		titleView.setText(item.getTitle());
	}
}
