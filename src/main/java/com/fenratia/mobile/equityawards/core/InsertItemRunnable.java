/*
 * Wraps an adapter and a position so that an item-inserted notice can be queued and run later on
 * whichever thread executes it.
 */
package com.fenratia.mobile.equityawards.core;

class InsertItemRunnable implements Runnable {

    final ViewModelCollectionAdapter adapter;
    final int position;

    InsertItemRunnable(ViewModelCollectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void run() {
        adapter.notifyItemInserted(position);
    }
}
