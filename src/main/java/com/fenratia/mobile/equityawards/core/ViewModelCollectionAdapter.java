/*
 * Adapts a ViewModelCollection to RecyclerView by registering as the collection's change listener.
 * Each change notice is posted to a handler on the main looper, so notices raised on other threads
 * still reach RecyclerView on the main thread, in posting order. Holders are created by the first
 * item of the requested view type, and binding hands the model at that position to its holder.
 */
package com.fenratia.mobile.equityawards.core;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class ViewModelCollectionAdapter extends RecyclerView.Adapter implements CollectionChangeListener {

    private Handler handler = new Handler(Looper.getMainLooper());
    private ViewModelCollection collection;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createModelHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindModelHolder((ViewModelHolder) holder, position);
    }

    /**
     * A null argument clears the current collection's items but leaves it attached. A new
     * collection takes over the listener from the old one, and a full refresh is posted.
     */
    public void setCollection(ViewModelCollection collection) {
        if (collection == null) {
            if (this.collection != null) {
                this.collection.clear();
            }
        } else {
            if (this.collection != null) {
                this.collection.setListener(null);
            }
            collection.setListener(this);
            this.collection = collection;
            onDataSetChanged();
        }
    }

    public ViewModelHolder createModelHolder(ViewGroup parent, int viewType) {
        ViewModel viewModel = collection.getFirstOfType(viewType);
        // Returns null when no item of that view type remains.
        return viewModel == null ? null : viewModel.createHolder(parent);
    }

    public void bindModelHolder(ViewModelHolder viewHolder, int position) {
        try {
            // The position is stored on the model first so that a later notifyHolder reports this
            // row.
            collection.getViewModel(position).setPosition(position);
            viewHolder.bind(collection.getViewModel(position));
        } catch (ClassCastException e) {
            // a holder that does not match the view model's type is left unbound
        }
    }

    @Override
    public int getItemCount() {
        return collection == null ? 0 : collection.size();
    }

    @Override
    public int getItemViewType(int position) {
        return collection.getViewType(position);
    }

    @Override
    public void onItemInserted(int pos) {
        handler.post(new InsertItemRunnable(this, pos));
    }

    @Override
    public void onItemChanged(int pos) {
        handler.post(new ChangeItemRunnable(this, pos));
    }

    @Override
    public void onItemRemoved(int pos) {
        handler.post(new RemoveItemRunnable(this, pos));
    }

    @Override
    public void onDataSetChanged() {
        handler.post(new NotifyDataSetChangedRunnable(this));
    }
}
