/*
 * Models a section subheader row whose label comes from either a string or a string resource id,
 * with an optional SeparatorStyle. Its nested holder inflates view_holder_subheader. On bind it
 * sets the label, shows or hides the top and bottom separators and may tint the content
 * background.
 */
package com.fenratia.mobile.equityawards.viewmodel;

import com.fenratia.mobile.R;

import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;

public class SubheaderItem extends ViewModel {

    private String headerText;

    /**
     * Stays 0 when the item is built from a String, and a non-zero id takes precedence over
     * headerText in bind.
     */
    @StringRes
    private int headerResId;

    /**
     * Optional: when it is null, bind leaves separator visibility and background exactly as they
     * already were.
     */
    private SeparatorStyle separatorStyle;

    public SubheaderItem(String headerText) {
        this.headerText = headerText;
    }

    public SubheaderItem(@StringRes int headerResId) {
        this.headerResId = headerResId;
    }

    public String getHeaderText() {
        return headerText;
    }

    @StringRes public int getHeaderResId() {
        return headerResId;
    }

    public SeparatorStyle getSeparatorStyle() {
        return separatorStyle;
    }

    public void setSeparatorStyle(SeparatorStyle separatorStyle) {
        this.separatorStyle = separatorStyle;
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new SubheaderViewHolder(parent);
    }

    public class SubheaderViewHolder extends ViewModelHolder<SubheaderItem> {
        private TextView headerView;
        private View topSeparatorView;
        private View bottomSeparatorView;
        private ViewGroup contentView;

        public SubheaderViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_holder_subheader);
            headerView = (TextView) itemView.findViewById(R.id.headerText);
            topSeparatorView = itemView.findViewById(R.id.topSeparator);
            bottomSeparatorView = itemView.findViewById(R.id.bottomSeparator);
            contentView = (ViewGroup) itemView.findViewById(R.id.content);
        }

        @Override
        public void bind(SubheaderItem item) {
            if (item.getHeaderResId() != 0) {
                headerView.setText(item.getHeaderResId());
            } else {
                headerView.setText(item.getHeaderText());
            }
            if (item.getSeparatorStyle() != null) {
                SeparatorStyle separatorStyle = item.getSeparatorStyle();
                // With separators switched off, both edges are hidden whatever the top and bottom
                // flags say. Otherwise each edge follows its own flag, so separators on, top true
                // and bottom false shows only the top line.
                if (separatorStyle.isSeparatorsVisible()) {
                    if (separatorStyle.isTopVisible()) {
                        topSeparatorView.setVisibility(View.VISIBLE);
                    } else {
                        topSeparatorView.setVisibility(View.GONE);
                    }
                    if (separatorStyle.isBottomVisible()) {
                        bottomSeparatorView.setVisibility(View.VISIBLE);
                    } else {
                        bottomSeparatorView.setVisibility(View.GONE);
                    }
                } else {
                    topSeparatorView.setVisibility(View.GONE);
                    bottomSeparatorView.setVisibility(View.GONE);
                }

                // A colour of 0 is treated as unset, so transparent (0) cannot be applied this way
                // and the current background stays.
                if (separatorStyle.getBackgroundColor() != 0) {
                    contentView.setBackgroundColor(separatorStyle.getBackgroundColor());
                }
            }
        }
    }
}
