/*
 * Fills a tile with a model's total market value and up to three optional value rows (exercisable,
 * unvested, deferred), each shown with its label and value or hidden, plus a message view whose
 * visibility follows the model's compact flag. The view fields are looked up in their
 * initializers, which Java runs after the superclass constructor, so they rely on that constructor
 * having set itemView from the given layout. bind reads only the model passed in and sets every
 * visibility on each call.
 */
package com.fenratia.mobile.equityawards.award.details;

import com.fenratia.mobile.R;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.awards.AwardsHeroItem;

public class AwardDetailsHeroViewHolder extends ViewModelHolder<AwardsHeroItem> {

    private TextView totalMarketLabel = (TextView)itemView.findViewById(R.id.award_details_hero_total_market_label);
    private TextView totalMarketValue = (TextView)itemView.findViewById(R.id.award_details_hero_total_market_value);
    private TextView exercisableEquityLabel = (TextView)itemView.findViewById(R.id.award_details_hero_exercisable_equity_award_label);
    private TextView exercisableEquityValue = (TextView)itemView.findViewById(R.id.award_details_hero_exercisable_equity_award_value);
    private TextView unvestedAwardLabel = (TextView)itemView.findViewById(R.id.award_details_hero_unvested_award_label);
    private TextView unvestedAwardValue = (TextView)itemView.findViewById(R.id.award_details_hero_unvested_award_value);
    private TextView deferredAwardLabel = (TextView)itemView.findViewById(R.id.award_details_hero_deferred_award_label);
    private TextView deferredAwardValue = (TextView)itemView.findViewById(R.id.award_details_hero_deferred_award_value);
    private TextView ipoMessageView = (TextView)itemView.findViewById(R.id.ipoMessage);

    private ViewGroup exercisableAwardLayout = (ViewGroup) itemView.findViewById(R.id.exercisable_award_layout);
    private ViewGroup unvestedAwardLayout = (ViewGroup) itemView.findViewById(R.id.unvested_award_layout);
    private ViewGroup deferredAwardLayout = (ViewGroup) itemView.findViewById(R.id.deferred_award_layout);

    public AwardDetailsHeroViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_award_details_hero_tile);
    }

    @Override
    public void bind(AwardsHeroItem viewModel) {

        // Only this label goes through Html.fromHtml, so markup in the total-value label is
        // rendered as styled text while the other labels are set as plain strings.
        totalMarketLabel.setText(Html.fromHtml(viewModel.getTotalMarketValueLabel()));
        totalMarketValue.setText(viewModel.getTotalMarketValue());

        // Each row sets its visibility in both branches, so the result depends only on this model
        // and not on what an earlier bind left; a hidden row keeps its old text, which stays out
        // of sight.
        if (viewModel.hasExercisableValue()) {
            exercisableAwardLayout.setVisibility(View.VISIBLE);
            exercisableEquityLabel.setText(viewModel.getExercisableValueLabel());
            exercisableEquityValue.setText(viewModel.getExercisableValue());
        } else {
            exercisableAwardLayout.setVisibility(View.GONE);
        }

        if (viewModel.hasUnvestedValue()) {
            unvestedAwardLayout.setVisibility(View.VISIBLE);
            unvestedAwardLabel.setText(viewModel.getUnvestedValueLabel());
            unvestedAwardValue.setText(viewModel.getUnvestedValue());
        } else {
            unvestedAwardLayout.setVisibility(View.GONE);
        }

        if (viewModel.hasDeferredValue()) {
            deferredAwardLayout.setVisibility(View.VISIBLE);
            deferredAwardLabel.setText(viewModel.getDeferredValueLabel());
            deferredAwardValue.setText(viewModel.getDeferredValue());
        } else {
            deferredAwardLayout.setVisibility(View.GONE);
        }

        // The message shows only for compact models: isCompact() true gives VISIBLE, false gives
        // GONE.
        if(viewModel.isCompact()){
            ipoMessageView.setVisibility(View.VISIBLE);
        }else{
            ipoMessageView.setVisibility(View.GONE);
        }
    }
}
