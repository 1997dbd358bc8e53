/*
 * Shows a KeyValueViewModel as a header pair, with the title in the label view and the value in
 * the value view, each parsed as HTML so that inline markup renders as styling.
 */
package com.fenratia.mobile.equityawards.grantui;

import com.fenratia.mobile.R;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.KeyValueViewModel;

public class HeaderPairViewHolder extends ViewModelHolder<KeyValueViewModel> {

	private TextView labelView;
	private TextView valueView;

	public HeaderPairViewHolder(ViewGroup container) {
		super(container, R.layout.view_holder_clickable_section_header_pair);
		labelView = (TextView) itemView.findViewById(R.id.header_label);
		valueView = (TextView) itemView.findViewById(R.id.header_value);
	}

	@Override
	public void bind(final KeyValueViewModel item) {
		labelView.setText(Html.fromHtml(item.getTitle()));
		valueView.setText(Html.fromHtml(item.getValue()));
	}
}
