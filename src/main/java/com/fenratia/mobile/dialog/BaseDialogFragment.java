package com.fenratia.mobile.dialog;

import android.app.Activity;
import android.app.DialogFragment;

import com.fenratia.mobile.di.InjectorProvider;

/**
 * A dialog fragment of the activity's fragment manager whose @Inject fields are filled from the
 * application's injector when it is attached.
 */
public class BaseDialogFragment extends DialogFragment {

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((InjectorProvider) activity.getApplication()).getInjector().injectMembers(this);
    }
}
