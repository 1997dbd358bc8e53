/*
 * Counts view model instances per runtime class in two parallel lists whose indexes stay aligned,
 * and a class's index serves as its view type. A new class is appended at the end. When a class's
 * count would drop to zero it is removed from both lists, which shifts every later class down one
 * index.
 */
package com.fenratia.mobile.equityawards.core;

import java.util.ArrayList;

class ViewModelTypeCounter {

    private ArrayList<Class> types = new ArrayList<>();
    private ArrayList<Integer> counts = new ArrayList<>();

    public void clear() {
        types.clear();
        counts.clear();
    }

    public void register(ViewModel item) {
        if (types.contains(item.getClass())) {
            int index = types.indexOf(item.getClass());
            int count = counts.get(index);
            counts.set(index, count+1);
        } else {
            types.add(item.getClass());
            counts.add(1);
        }
    }

    public void unregister(ViewModel item) {
        if (types.contains(item.getClass())) {
            int index = types.indexOf(item.getClass());
            int count = counts.get(index);
            // For example, a count of 2 becomes 1, while a count of 1 removes the class entirely
            // rather than storing 0.
            if (count > 1) {
                counts.set(index, count-1);
            } else {
                types.remove(index);
                counts.remove(index);
            }
        }
    }

    public int indexOfType(ViewModel item) {
        return types.indexOf(item.getClass());
    }

    public Class typeAt(int index) {
        return types.get(index);
    }
}
