/*
 * A one-shot helper. It is given a view and an optional callback; apply then shows the view or
 * sets it to GONE, and runs the callback only when showing. Both references are cleared
 * afterwards, so the toggle must be configured again before each use.
 */
package com.fenratia.mobile.equityawards.settings;

import android.view.View;

public class VisibilityToggle {
    private View view;
    private ActionCallback listener;

    public VisibilityToggle withView(View view) {
        this.view = view;
        return this;
    }

    public VisibilityToggle withListener(ActionCallback listener) {
        this.listener = listener;
        return this;
    }

    public void apply(boolean visible) {
        if (view == null) {
            listener = null;
        } else {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (listener == null) {
                view = null;
            } else {
                if (visible) {
                    listener.execute();
                }
                view = null;
                listener = null;
            }
        }
    }
}
