/*
 * Models a two-part subheader row whose labels come either from two strings or from two string
 * resource ids, depending on the constructor used. The nested holder inflates
 * view_holder_section_subheader and finds its two TextViews once. On each bind it chooses between
 * the id pair and the text pair.
 */
package com.fenratia.mobile.equityawards.viewmodel;

import com.fenratia.mobile.R;

import android.support.annotation.StringRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;

public class SectionSubheaderItem extends ViewModel {

    /**
     * Left at 0 by the String constructor, and bind treats a 0 here as the signal to use the
     * texts.
     */
    @StringRes
    private int firstResId;
    @StringRes
    private int secondResId;

    /**
     * Left null by the resource-id constructor.
     */
    private String firstText;
    private String secondText;

    public SectionSubheaderItem(String firstText, String secondText) {
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public SectionSubheaderItem(@StringRes int firstResId, @StringRes int secondResId) {
        this.firstResId = firstResId;
        this.secondResId = secondResId;
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new SectionSubheaderViewHolder(parent);
    }

    public String getFirstText() {
        return firstText;
    }

    public String getSecondText() {
        return secondText;
    }

    public int getFirstResId() {
        return firstResId;
    }

    public int getSecondResId() {
        return secondResId;
    }

    public class SectionSubheaderViewHolder extends ViewModelHolder<SectionSubheaderItem> {

        TextView firstHeaderView;
        TextView secondHeaderView;

        /**
         * Looks up both header views once, so later binds only set text.
         */
        public SectionSubheaderViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_holder_section_subheader);

            firstHeaderView = (TextView) itemView.findViewById(R.id.first_sub_header);
            secondHeaderView = (TextView) itemView.findViewById(R.id.second_sub_header);
        }

        @Override
        public void bind(SectionSubheaderItem item) {
            // Items built from resource ids show those resources, the others their texts
            if (item.getFirstResId() == 0) {
                firstHeaderView.setText(item.getFirstText());
                secondHeaderView.setText(item.getSecondText());
            } else {
                firstHeaderView.setText(item.getFirstResId());
                secondHeaderView.setText(item.getSecondResId());
            }
        }
    }

}
