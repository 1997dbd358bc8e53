/*
 * Wraps an adapter and a position so that an item-changed notice can be queued and run later on
 * whichever thread executes it.
 */
package com.fenratia.mobile.equityawards.core;

class ChangeItemRunnable implements Runnable {

    final ViewModelCollectionAdapter adapter;
    final int position;

    ChangeItemRunnable(ViewModelCollectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void run() {
        adapter.notifyItemChanged(position);
    }
}
