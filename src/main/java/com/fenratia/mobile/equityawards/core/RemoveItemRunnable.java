/*
 * Wraps an adapter and a position so that an item-removed notice can be queued and run later on
 * whichever thread executes it.
 */
package com.fenratia.mobile.equityawards.core;

class RemoveItemRunnable implements Runnable {

    final ViewModelCollectionAdapter adapter;
    final int position;

    RemoveItemRunnable(ViewModelCollectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void run() {
        adapter.notifyItemRemoved(position);
    }
}
