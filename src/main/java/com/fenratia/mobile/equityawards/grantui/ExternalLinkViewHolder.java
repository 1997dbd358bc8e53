/*
 * Displays a TextViewModel's text as HTML-formatted link text in a recycler row, with taps going
 * to an ExternalLinkClickListener. That listener is built once in the constructor, and bind only
 * replaces the text.
 */
package com.fenratia.mobile.equityawards.grantui;

import com.fenratia.mobile.R;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.TextViewModel;

public class ExternalLinkViewHolder extends ViewModelHolder<TextViewModel> {
    public TextView linkTextView;

    public ExternalLinkViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_external_link_text_view);
        linkTextView = (TextView)itemView.findViewById(R.id.externalLinkTextView);
        r.a(linkTextView, new ExternalLinkClickListener(this));
    }

    @Override
    public void bind(TextViewModel model) {
        // When the model has no text, the TextView is cleared.
        if (model.hasText()) {
            // Html.fromHtml turns markup in the text into styled spans, so tags are rendered
            // rather than shown literally.
            linkTextView.setText(Html.fromHtml(model.getText()));
        } else {
            linkTextView.setText("");
        }
    }
}
