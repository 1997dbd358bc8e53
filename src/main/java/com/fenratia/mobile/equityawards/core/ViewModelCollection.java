/*
 * Keeps an ordered list of view models behind the raw List interface. Each add, set and remove
 * method also updates a per-class type counter and reports the affected position to an attached
 * change listener. View types are indexes into that counter, and getFirstOfType maps a type back
 * to a sample item that can build a holder. Each added model gets this collection as its listener,
 * so a model's own change notice becomes an item change.
 */
package com.fenratia.mobile.equityawards.core;

import android.support.annotation.NonNull;

import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.domainmodel.common.ServiceResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ViewModelCollection implements ViewModel.ViewModelListener, List {

    private CollectionChangeListener listener;
    private List<ViewModel> items = new ArrayList<>();
    /**
     * Updated by the add, set and remove methods so that view type numbers match the classes
     * currently held.
     */
    private ViewModelTypeCounter typeCounter = new ViewModelTypeCounter();
    private ViewModelCallback callback;
    private ErrorCallback errorCallback;

    void setListener(CollectionChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The view type is the index of the item's class in first-registration order. Adding items of
     * classes A, B, A gives types 0, 1, 0, and removing every B shifts any later class down one.
     */
    public int getViewType(int position) {
        return typeCounter.indexOfType(items.get(position));
    }

    /**
     * Finds a sample item for a view type: the first item whose runtime class equals the type's
     * class exactly, so subclass instances do not match. Returns null if no such item remains, and
     * typeAt throws when viewType is past the last class.
     */
    public ViewModel getFirstOfType(int viewType) {
        Class clazz = typeCounter.typeAt(viewType);
        for (int i = 0; i < size(); i++) {
            if (getViewModel(i).getClass().equals(clazz)) {
                return getViewModel(i);
            }
        }
        return null;
    }

    public void setCallback(ViewModelCallback callback) {
        this.callback = callback;
    }

    /**
     * Both load hooks only forward to the optional ViewModelCallback and do nothing when none is
     * set.
     */
    public void onRefresh() {
        if (callback != null) {
            callback.notifyLoadStarted();
        }
    }

    public void onDataLoaded() {
        if (callback != null) {
            callback.notifyLoadFinished();
        }
    }

    public void setErrorCallback(ErrorCallback callback) {
        this.errorCallback = callback;
    }

    public void notifyError(ServiceResponse response, Error error) {
        if (errorCallback != null) {
            errorCallback.onError(response, error);
        }
    }

    /*<============================================================================================>
      The implementations of List methods
    <============================================================================================>*/

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return items.contains(o);
    }

    @NonNull
    @Override
    public Iterator<ViewModel> iterator() {
        // Changes made through the returned iterators or sub-lists go straight to the backing
        // list, so they update neither the type counter nor the listener.
        return items.iterator();
    }

    @NonNull
    @Override
    public Object[] toArray() {
        return items.toArray();
    }

    @NonNull
    @Override
    public Object[] toArray(@NonNull Object[] a) {
        return items.toArray(a);
    }

    @Override
    public boolean add(Object object) {
        // Because of the cast, a non-ViewModel argument throws ClassCastException instead of
        // returning false.
        return addViewModel((ViewModel) object);
    }

    /**
     * The holder is set before insertion so that the model's own change notices come back to
     * onItemChanged. Since the item is appended, the reported position is the new last index, for
     * example 3 after adding to a list of three.
     */
    public boolean addViewModel(ViewModel item) {
        item.setHolder(this);
        boolean success = items.add(item);
        if (success) {
            typeCounter.register(item);
            notifyItemInserted(items.size() - 1);
        }
        return success;
    }

    @Override
    public boolean remove(Object o) {
        if (!(o instanceof ViewModel)) {
            return false;
        }

        // The index is looked up before removal because it can no longer be found afterwards. With
        // duplicates this is the first occurrence, which is also the one remove(Object) takes out.
        int index = items.indexOf(o);
        boolean success = items.remove(o);
        if (success) {
            typeCounter.unregister((ViewModel) o);
            notifyItemRemoved(index);
        }
        return success;
    }

    @Override
    public boolean containsAll(@NonNull Collection c) {
        return items.containsAll(c);
    }

    @Override
    public boolean addAll(@NonNull Collection c) {
        boolean result = false;
        for (Object o : c) {
            // Placing addViewModel before || makes it run for every element, even after result is
            // already true.
            result = addViewModel((ViewModel) o) || result;
        }
        return result;
    }

    @Override
    public boolean addAll(int index, @NonNull Collection c) {
        boolean result = true;
        // Elements are inserted one after another starting at index. Any exception, such as a bad
        // index or a non-ViewModel element, stops the loop and returns false, but elements already
        // inserted stay in the list.
        try {
            for (Object o : c) {
                addViewModelAt(index++, (ViewModel) o);
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    @Override
    public boolean removeAll(@NonNull Collection c) {
        boolean result = false;
        for (Object o : c) {
            if (o instanceof ViewModel && contains(o)) {
                result = remove(o) || result;
            }
        }
        return result;
    }

    @Override
    public boolean retainAll(@NonNull Collection c) {
        boolean result = false;
        // Walking from the end means a removal never shifts an index that is still to be visited,
        // and each removal reports its own position.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (!c.contains(items.get(i))) {
                removeViewModelAt(i);
                result = true;
            }
        }
        return result;
    }

    @Override
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public Object get(int index) {
        return getViewModel(index);
    }

    public ViewModel getViewModel(int index) {
        return items.get(index);
    }

    @Override
    public Object set(int index, Object object) {
        return setViewModelAt(index, (ViewModel) object);
    }

    public ViewModel setViewModelAt(int index, ViewModel item) {
        item.setHolder(this);
        notifyItemChanged(index);
        ViewModel old = items.set(index, item);
        // The new item is registered before the old one is unregistered. When both share a class,
        // its count therefore never reaches zero, so its view type index is kept instead of being
        // dropped and appended again at the end.
        typeCounter.register(item);
        typeCounter.unregister(old);
        return old;
    }

    @Override
    public void add(int index, Object object) {
        addViewModelAt(index, (ViewModel) object);
    }

    public void addViewModelAt(int index, ViewModel item) {
        item.setHolder(this);
        items.add(index, item);
        typeCounter.register(item);
        notifyItemInserted(index);
    }

    @Override
    public Object remove(int index) {
        return removeViewModelAt(index);
    }

    public ViewModel removeViewModelAt(int index) {
        ViewModel viewModel = items.remove(index);
        typeCounter.unregister(viewModel);
        notifyItemRemoved(index);
        return viewModel;
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        return items.lastIndexOf(o);
    }

    @Override
    public ListIterator<ViewModel> listIterator() {
        return items.listIterator();
    }

    @NonNull
    @Override
    public ListIterator<ViewModel> listIterator(int i) {
        return items.listIterator(i);
    }

    @NonNull
    @Override
    public List<ViewModel> subList(int i1, int i2) {
        return items.subList(i1, i2);
    }

    /*<============================================================================================>
      The implementation of ViewModel.ViewModelListener
    <============================================================================================>*/

    @Override
    public void onItemChanged(int position) {
        // Called from a model's notifyHolder with the position stored at its last bind, and passed
        // on as an item change.
        notifyItemChanged(position);
    }

    /*<============================================================================================>
      Forwarding to the CollectionChangeListener
    <============================================================================================>*/

    public void notifyItemChanged(int position) {
        if (listener != null) listener.onItemChanged(position);
    }

    public void notifyItemInserted(int position) {
        if (listener != null) listener.onItemInserted(position);
    }

    public void notifyItemRemoved(int position) {
        if (listener != null) listener.onItemRemoved(position);
    }

    public void notifyDataSetChanged() {
        if (listener != null) listener.onDataSetChanged();
    }
}
