/*
 * Binds a DisclosureViewModel into a clickable footer. The title and content views take the
 * model's string resources, and the clickable section is tagged with the model's text. A
 * DisclosureClickListener built for the current item opens the disclosure page on click.
 */
package com.fenratia.mobile.equityawards.grantui;

import com.fenratia.mobile.R;

import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.DisclosureViewModel;
import com.fenratia.mobile.widget.ClickableSection;

public class DisclosureFooterViewHolder extends ViewModelHolder<DisclosureViewModel> {
	private ClickableSection clickableSection;
	private TextView titleView;
	private TextView contentView;

	public DisclosureFooterViewHolder(ViewGroup container) {
		super(container, R.layout.view_holder_disclosures_and_footnotes_footer);
		clickableSection = (ClickableSection) itemView.findViewById(R.id.disclosure_clickable_section);
		clickableSection.removeRightPadding();
		titleView = (TextView) itemView.findViewById(R.id.disclosure_title);
		contentView = (TextView) itemView.findViewById(R.id.disclosure_content);
	}

	@Override
	public void bind(final DisclosureViewModel item) {
		clickableSection.setTag(item.getText());
		titleView.setText(item.getTitleRes());
		contentView.setText(item.getContentRes());

		// The listener is rebuilt on each bind so that it always carries the item this holder
		// currently shows.
		com.appdynamics.eumagent.runtime.r.a(clickableSection, new DisclosureClickListener(this, item));

	}
}
