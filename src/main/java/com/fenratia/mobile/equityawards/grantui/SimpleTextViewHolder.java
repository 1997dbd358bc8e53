/*
 * Binds a ValueItem into one text view plus a bottom separator whose visibility follows the item's
 * style.
 */
package com.fenratia.mobile.equityawards.grantui;

import com.fenratia.mobile.R;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.ValueItem;

public class SimpleTextViewHolder extends ViewModelHolder<ValueItem> {

    private TextView textView;
    private View separatorView;

    public SimpleTextViewHolder(ViewGroup root) {
        super(root, R.layout.view_holder_simple_text_view);
        textView = (TextView) itemView.findViewById(R.id.simpleTextView);
        separatorView = itemView.findViewById(R.id.bottomSeparator);

    }

    @Override
    public void bind(ValueItem model) {
        // The text, parsed as HTML, takes precedence over the string resource. With neither, the text is cleared.
        if (model.hasText()){
            textView.setText(Html.fromHtml(model.getText()));
        } else if (model.hasResId()){
            // getResId is a string resource id, so this setText overload resolves it to its text.
            textView.setText(model.getResId());
        } else {
            // Clearing matters because holders are reused, and without it an earlier item's text
            // would stay on screen.
            textView.setText("");
        }
        // With no style, the separator keeps whatever visibility it had from an earlier bind of
        // this holder.
        if ( model.getStyle() != null){
            if (model.getStyle().isSeparatorsVisible()){
                separatorView.setVisibility(View.VISIBLE);
            } else {
                separatorView.setVisibility(View.GONE);
            }
        }
    }
}
