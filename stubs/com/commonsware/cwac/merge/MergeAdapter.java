// Stand-in for cwac-merge's MergeAdapter (com.commonsware.cwac.merge.MergeAdapter): the app's own
// widget.MergeAdapter merges the adapters and views; this adds cwac's addView(View, boolean) form.
package com.commonsware.cwac.merge;

import android.view.View;

public class MergeAdapter extends com.fenratia.mobile.widget.MergeAdapter {

    public int addView(View view, boolean enabled) {
        return addView(view, enabled, false);
    }
}
