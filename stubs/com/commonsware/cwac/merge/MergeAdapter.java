// Stand-in for cwac-merge's MergeAdapter (com.commonsware.cwac.merge.MergeAdapter): the app's own
// widget.MergeAdapter merges the adapters and views; this adds cwac's call forms (a(..) is the shrunk
// name of addView/addAdapter).
package com.commonsware.cwac.merge;

import android.view.View;
import android.widget.ListAdapter;

public class MergeAdapter extends com.fenratia.mobile.widget.MergeAdapter {

    public int addView(View view, boolean enabled) {
        return addView(view, enabled, false);
    }

    public int a(View view) {
        return addView(view);
    }

    public int a(ListAdapter adapter) {
        return addAdapter(adapter);
    }
}
