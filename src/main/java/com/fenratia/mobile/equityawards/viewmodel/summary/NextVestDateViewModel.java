/*
 * Backs the next-vest-date row, showing the next vest text, a pluralised count of vesting awards
 * and an all-vest-dates link. Its holder wires both sections to click listeners that read the
 * package-visible expanded flag and call the hosting context's NavigationListener.
 */
package com.fenratia.mobile.equityawards.viewmodel.summary;

import com.fenratia.mobile.R;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.equityawards.navigation.NavigationListener;
import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.retail.equityawards.model.summary.AwardsSummary;
import com.fenratia.mobile.widget.ClickableSection;

import java.util.Locale;

public class NextVestDateViewModel extends ViewModel {
	private AwardsSummary summary;

	/**
	 * Package-visible so NextVestClickListener and AllVestDatesClickListener can read it; it is
	 * fixed at construction.
	 */
	boolean expanded;

	public NextVestDateViewModel(AwardsSummary summary, boolean expanded) {
		this.summary = summary;

		this.expanded = expanded;
	}

	public boolean hasNextVestDate() {
		// Tests the next vest text, not a separate date field, for null.
		return summary.getNextVestText() != null;
	}

	@StringRes
	public int getNextVestLabelResId() {
		return R.string.award_overview_label_next_vest_date;
	}

	public int getVestingCount() {
		return summary.getVestingCount();
	}

	public String getNextVestText() {
		return summary.getNextVestText();
	}

	public int getAllVestDatesLabelResId() {
		return R.string.award_overview_label_all_vest_dates;
	}

	@Override
	public ViewModelHolder createHolder(ViewGroup parent) {
		return new NextVestDateViewHolder(parent);
	}

	class NextVestDateViewHolder extends ViewModelHolder<NextVestDateViewModel> {
		private Context context = itemView.getContext();

		private ClickableSection nextVestDateSection = (ClickableSection) itemView.findViewById(R.id.nextVestDateSection);
		private TextView nextVestDateLabel;
		private TextView awardsVestingText;
		private TextView nextVestDate;
		private ClickableSection allVestDatesSection;
		private TextView allVestDatesLabel;

		NavigationListener navigationListener;

		public NextVestDateViewHolder(ViewGroup parent) {
			super(parent, R.layout.view_holder_next_vest_date);

			nextVestDateSection.initialize();

			// These lookups search inside the next-vest section rather than the whole row.
			nextVestDateLabel = (TextView) nextVestDateSection.findViewById(R.id.nextVestDateLabel);
			awardsVestingText = (TextView) nextVestDateSection.findViewById(R.id.awardsVestingText);
			nextVestDate = (TextView) nextVestDateSection.findViewById(R.id.nextVestDate);

			allVestDatesSection = (ClickableSection) itemView.findViewById(R.id.allVestDatesSection);
			allVestDatesSection.initialize();

			allVestDatesLabel = (TextView) allVestDatesSection.findViewById(R.id.allVestDatesLabel);

			// The holder's context must implement NavigationListener, or this cast throws
			// ClassCastException when the holder is created.
			navigationListener = (NavigationListener) itemView.getContext();

			r.a(nextVestDateSection, new NextVestClickListener(this, NextVestDateViewModel.this));
			r.a(allVestDatesSection, new AllVestDatesClickListener(this, NextVestDateViewModel.this));
		}

		@Override
		public void bind(NextVestDateViewModel model) {
			nextVestDateLabel.setText(model.getNextVestLabelResId());
			// Skipped when the layout has no such view; otherwise the plural form is picked by the
			// count and the same count fills its format argument, e.g. 1 picks the singular form
			// and 3 the plural one under English rules.
			if (awardsVestingText != null) {
				awardsVestingText.setText(
						String.format(
								Locale.getDefault(),
								context.getResources().getQuantityString(R.plurals.award_overview_award_vesting, model.getVestingCount()), model.getVestingCount())
				);
			}
			// Also skipped when the layout has no such view.
			if (nextVestDate != null) {
				nextVestDate.setText(model.getNextVestText());
			}
			allVestDatesLabel.setText(model.getAllVestDatesLabelResId());
		}
	}
}
