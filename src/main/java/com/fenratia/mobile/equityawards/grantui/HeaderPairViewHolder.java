package com.fenratia.mobile.equityawards.grantui;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.AppResources;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.KeyValueViewModel;

public class HeaderPairViewHolder extends ViewModelHolder<KeyValueViewModel> {

	private TextView labelView;
	private TextView valueView;

	public HeaderPairViewHolder(ViewGroup container) {
		super(container, AppResources.layout.view_holder_clickable_section_header_pair);
		labelView = (TextView) itemView.findViewById(AppResources.id.header_label);
		valueView = (TextView) itemView.findViewById(AppResources.id.header_value);
	}

	@Override
	public void bind(final KeyValueViewModel item) {
		// Key and value are parsed as HTML, so tags are rendered and entities decoded. A literal
		// '<' or '&' in plain text is treated as markup.
		labelView.setText(Html.fromHtml(item.getKey()));
		valueView.setText(Html.fromHtml(item.getValue()));
	}
}
