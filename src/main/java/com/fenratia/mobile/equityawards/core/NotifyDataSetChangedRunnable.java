/*
 * Wraps an adapter so that a whole-list refresh notice can be queued and run later on the thread
 * that executes it.
 */
package com.fenratia.mobile.equityawards.core;

class NotifyDataSetChangedRunnable implements Runnable {

    final ViewModelCollectionAdapter adapter;

    NotifyDataSetChangedRunnable(ViewModelCollectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }
}
