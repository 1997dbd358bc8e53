/*
 * Fills the disclosures and footnotes view from a StringListViewModel. Three parts are each shown
 * or hidden on their own: numbered footnotes, a web page loaded from the model's text, and a
 * compliance number string resource. The web view gets a DisclosureWebViewClient at construction,
 * so links on the loaded page open a dialog instead of loading in place.
 */
package com.fenratia.mobile.equityawards.grantui;

import com.fenratia.mobile.R;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.StringListViewModel;

import java.util.ArrayList;

public class DisclosuresViewHolder extends ViewModelHolder<StringListViewModel> {
    private TextView footnotesView;
    private TextView complianceNumberView;
    private WebView webView;

    public DisclosuresViewHolder(ViewGroup root) {
        super(root, R.layout.view_holder_disclosures_and_footnotes);
        footnotesView = (TextView) itemView.findViewById(R.id.footnotes);
        complianceNumberView = (TextView) itemView.findViewById(R.id.complianceNumber);
        webView = (WebView) itemView.findViewById(R.id.webView);
        webView.setWebViewClient(new DisclosureWebViewClient(this));
        webView.setScrollContainer(false);
    }

    @Override
    public void bind(StringListViewModel disclosureViewModel) {
        if (disclosureViewModel.hasItems()) {
            String footnotesText = "";
            ArrayList<String> footnotesList = disclosureViewModel.getItems();
            for (int i = 0; i < footnotesList.size(); i++) {
                // Each item is parsed from HTML and then added to a String, which keeps only its
                // characters. Example: items {"<b>A</b>", "B"} give "1) A2) B".
                footnotesText += (i + 1) + ") " + Html.fromHtml(footnotesList.get(i));
            }
            footnotesView.setText(footnotesText);
            footnotesView.setVisibility(View.VISIBLE);
        } else {
            footnotesView.setVisibility(View.GONE);
        }

        if (disclosureViewModel.hasText()) {
            // The model's text is used as the URL of the page to load.
            webView.loadUrl(disclosureViewModel.getText());
            webView.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.GONE);
        }

        // Set Compliance Number text
        if (disclosureViewModel.hasResId()) {
            // getResId is a string resource id, so this setText overload looks up the text.
            complianceNumberView.setText(disclosureViewModel.getResId());
            complianceNumberView.setVisibility(View.VISIBLE);
        } else {
            complianceNumberView.setVisibility(View.GONE);
        }
    }
}
