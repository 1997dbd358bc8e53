/*
 * Shows a HeaderViewModel's title, parsed as HTML, in a single group title text view.
 */
package com.fenratia.mobile.equityawards.grantui;

import com.fenratia.mobile.R;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.HeaderViewModel;

public class GroupTitleViewHolder extends ViewModelHolder<HeaderViewModel> {

	private TextView titleView;
	public GroupTitleViewHolder(ViewGroup root) {
		super(root, R.layout.view_holder_horizontally_scrolling_group_title);
		titleView = (TextView) itemView.findViewById(R.id.title);
	}

	/**
	 * @param item the view model holding the group title
	 */
	@Override
	public void bind(HeaderViewModel item) {
		// The parsed result goes straight to setText, so inline markup in the title is shown as
		// styling.
		titleView.setText(Html.fromHtml(item.getTitle()));
	}
}
