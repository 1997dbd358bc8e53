/*
 * Fills a two-column header from a TitleSubtitleItem: the constructor inflates the two-column
 * header layout and finds both column views once, and bind puts the title in the first column and
 * the subtitle in the second.
 */
package com.fenratia.mobile.equityawards.vestingschedule.performance;

import com.fenratia.mobile.R;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.vesting.TitleSubtitleItem;

/**
 * Two column vert header. first column, second column.
 */
public class TwoColumnHeaderHolder extends ViewModelHolder<TitleSubtitleItem> {

	private TextView firstColumnView;
	private TextView secondColumnView;

	public TwoColumnHeaderHolder(ViewGroup parent) {
		super(parent, R.layout.view_holder_vesting_schedule_two_column_header);
		this.firstColumnView = (TextView) itemView.findViewById(R.id.firstColumn);
		this.secondColumnView = (TextView) itemView.findViewById(R.id.secondColumn);
	}



	/** {@inheritDoc} */
	@Override
	public void bind(TitleSubtitleItem item) {
		// Both strings are parsed with Html.fromHtml, so markup in them shows as styled text.
		firstColumnView.setText(Html.fromHtml(item.getTitle()));
		secondColumnView.setText(Html.fromHtml(item.getSubtitle()));
	}
}
