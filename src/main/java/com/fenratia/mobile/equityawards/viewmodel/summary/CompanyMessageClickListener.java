/*
 * Opens CompanyMessageActivity for the clicked company message, passing the item's symbol in the
 * SYMBOL extra.
 */
package com.fenratia.mobile.equityawards.viewmodel.summary;

import android.content.Intent;
import android.view.View;

import com.fenratia.mobile.equityawards.ui.CompanyMessageActivity;

class CompanyMessageClickListener implements View.OnClickListener {

    final CompanyMessageItem.CompanyMessageViewHolder viewHolder;
    final CompanyMessageItem item;

    CompanyMessageClickListener(CompanyMessageItem.CompanyMessageViewHolder viewHolder, CompanyMessageItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The clicked view's own Context starts the activity, so the listener needs no Activity
        // reference of its own.
        Intent intent = new Intent(view.getContext(), CompanyMessageActivity.class);
        intent.putExtra("SYMBOL", item.getSymbol());
        view.getContext().startActivity(intent);
    }
}
