/*
 * Shows FilterItem rows, each paired with the Quote at the same index, and hands each pair plus a
 * shared touch listener to a MultiTickerViewHolder. setItems accepts new data only when the two
 * sides line up: equal lengths, and each non-null quote's symbol equal to its item's label. Any
 * mismatch ignores the whole call and keeps the previous contents. Items are stored through each
 * item's copy(), and updateItem later swaps single entries by label.
 */
package com.fenratia.mobile.equityawards.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.fenratia.mobile.disclosures.FilterItem;
import com.fenratia.mobile.domainmodel.marketdata.streamingquotesservice.Quote;
import com.fenratia.mobile.equityawards.grantui.MultiTickerViewHolder;
import com.fenratia.mobile.recyclerView.RecyclerListeners.ItemTouchListener;

import java.util.ArrayList;
import java.util.List;

public class QuoteAdapter extends RecyclerView.Adapter {

    private ItemTouchListener listener;

    /**
     * Starts empty, so the count is 0 and no bind reads the still-null quotes array before
     * setItems.
     */
    private List<FilterItem> items = new ArrayList<>();
    /**
     * Parallel to items: quotes[i] belongs to items.get(i), and any entry may be null.
     */
    private Quote[] quotes;

    /* (non-Javadoc)
     * @see android.support.v7.widget.RecyclerView.Adapter#onCreateViewHolder(android.view.ViewGroup, int)
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTickerViewHolder(parent, viewType);
    }

    /* (non-Javadoc)
     * @see android.support.v7.widget.RecyclerView.Adapter#onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder, int)
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((MultiTickerViewHolder) viewHolder, position);
    }

    public void setItems(List<FilterItem> items, Quote[] quotes) {
        // No quotes (an error reply) pairs each item with a null quote, shown as unavailable.
        if (quotes == null) {
            quotes = new Quote[items.size()];
        }
        // Different lengths reject the whole update; e.g. 3 items with 2 quotes leave the adapter
        // unchanged.
        if (items.size() != quotes.length) {
            return;
        }

        // Built apart from the fields, so a mismatch found halfway through leaves the current
        // items and quotes as they were.
        List<FilterItem> copied = new ArrayList<>(items.size());
        // copy items
        for (int i = 0; i < items.size(); i++) {
            // The comparison is exact and case-sensitive, so item "ABC" against quote symbol "abc"
            // rejects the update. A null label throws NullPointerException.
            if (quotes[i] != null && !items.get(i).getLabel().equals(quotes[i].getSymbol())) {
                // symbol does not match
                return;
            }
            copied.add(items.get(i).copy());
        }
        // Both fields are replaced only after every pair has been checked, so they always keep
        // equal lengths.
        this.quotes = quotes;
        this.items = copied;
        notifyDataSetChanged();

    }

    public MultiTickerViewHolder createTickerViewHolder(ViewGroup parent, int viewType) {
        // viewType is always 0, because getItemViewType never returns anything else.
        return MultiTickerViewHolder.create(parent, viewType);
    }

    public void bindViewHolder(MultiTickerViewHolder holder, int position) {
        // The quote may be null, and the listener is whatever setListener last stored, possibly
        // null.
        holder.bindFilter(items.get(position), quotes[position], listener);
    }

    /* (non-Javadoc)
     * @see android.support.v7.widget.RecyclerView.Adapter#getItemCount()
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /* (non-Javadoc)
     * @see android.support.v7.widget.RecyclerView.Adapter#getItemViewType(int)
     */
    @Override
    public int getItemViewType(int position) {
        // One row type for every position.
        return 0;
    }

    /**
     * Takes effect only for rows bound after this call, since the listener is passed in at bind
     * time.
     */
    public void setListener(ItemTouchListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the first item whose label matches and leaves its quote untouched. An unknown label
     * changes nothing, and no notify is sent, so visible rows show the change only on their next
     * bind.
     */
    public void updateItem(FilterItem item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getLabel().equals(item.getLabel())) {
                items.set(i, item);
                break;
            }
        }
    }

    /**
     * Returns the internal list itself, so edits made by the caller change what later binds show.
     */
    public List<FilterItem> getItems() {
        return items;
    }
}
