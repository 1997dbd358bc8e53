/*
 * A list row model for a single clickable titled section. Its title comes either from a literal
 * string or from a string resource id, depending on which constructor built it. createHolder
 * inflates the row layout, and bind copies this model's title and click listener onto the views.
 */
package com.fenratia.mobile.equityawards.viewmodel;

import com.fenratia.mobile.R;

import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.widget.ClickableSection;

public class ClickableSectionViewModel extends ViewModel {

    /**
     * Each constructor sets only one of titleResId and title. The other keeps its default of 0 or
     * null, which is what hasTitle and hasTitleResId test.
     */
    @StringRes
    private int	titleResId;
    private String title;

    private View.OnClickListener clickListener;

    public ClickableSectionViewModel(String title, View.OnClickListener clickListener) {
        this.title = title;
        this.clickListener = clickListener;
    }

    public ClickableSectionViewModel(@StringRes int titleResId, View.OnClickListener clickListener) {
        this.titleResId = titleResId;
        this.clickListener = clickListener;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public String getTitle() {
        return title;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public boolean hasTitle() {
        return title != null;
    }

    public boolean hasTitleResId() {
        // 0 means no resource was given, since Android resource ids are never 0.
        return titleResId != 0;
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup parent){
        return new ClickableSectionViewHolder(parent);
    }

    /**
     * This is an inner class, so each holder is tied to the view model instance that created it.
     * bind still reads from its argument, not from that enclosing instance.
     */
    private class ClickableSectionViewHolder extends ViewModelHolder<ClickableSectionViewModel> {

        private ClickableSection clickableSection;
        private TextView titleView;

        ClickableSectionViewHolder(ViewGroup parent) {

            super(parent, R.layout.view_holder_clickable_section);

            this.clickableSection = (ClickableSection) itemView.findViewById(R.id.clickableSection);
            this.clickableSection.removeRightPadding();
            this.titleView = (TextView) clickableSection.findViewById(R.id.clickableSectionText);
        }

        @Override
        public void bind(ClickableSectionViewModel viewModel) {
            // A literal title wins over a resource id. If neither is set, the text view is left as
            // it was.
            if (viewModel.hasTitle()) {
                this.titleView.setText(viewModel.getTitle());
            } else if (viewModel.hasTitleResId()) {
                this.titleView.setText(viewModel.getTitleResId());
            }
            r.a(clickableSection, viewModel.getClickListener());
        }
    }
}
