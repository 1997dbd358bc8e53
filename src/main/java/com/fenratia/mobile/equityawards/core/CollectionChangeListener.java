/*
 * Receives position-based change events from a collection; the adapter implements it.
 */
package com.fenratia.mobile.equityawards.core;

interface CollectionChangeListener {
    void onDataSetChanged();
    void onItemChanged(int pos);
    void onItemInserted(int pos);
    void onItemRemoved(int pos);
}
