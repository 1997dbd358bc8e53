/*
 * Intro screen shown before pin entry. It carries the intervention in its arguments, reads it back
 * in onCreate, and on continue replaces itself with the pin submit screen, passing on the same
 * intervention and navigator.
 */
package com.fenratia.mobile.activity.login.fds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.login.FragmentNavigator;
import com.fenratia.mobile.activity.login.LoginActivity;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.domainmodel.login.session.SecurityIntervention;

/**
 * Intro screen for pin identification method.
 */
public class PinIntroFragment extends BaseFragment {

    /**
     * Same key string as PinSubmitFragment's, though each fragment reads only its own arguments.
     */
    private static final String SAVEKEY_FDS = "SAVEKEY_FDS";
    /**
     * Held only in a field set by newInstance; the arguments carry the intervention alone.
     */
    private FragmentNavigator navigator;
    private SecurityIntervention intervention;

    public static PinIntroFragment newInstance(SecurityIntervention intervention, FragmentNavigator navigator) {
        PinIntroFragment f = new PinIntroFragment();
        f.setNavigator(navigator);
        Bundle args = new Bundle();
        args.putSerializable(SAVEKEY_FDS, intervention);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadIntervention();
    }

    private void setNavigator(FragmentNavigator navigator2) {
        this.navigator = navigator2;
    }

    private void loadIntervention() {
        // The cast assumes the stored object is a SecurityIntervention; a missing entry leaves the
        // field null, and it is passed on as is.
        intervention = (SecurityIntervention)getArguments().getSerializable(SAVEKEY_FDS);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_login_fds_pin_intro_layout, container, false);
        onViewInflated(view);
        return view;
    }

    @Override
    protected void onViewInflated(View view) {
        Button cont = (Button) view.findViewById(R.id.btn_continue);
        com.appdynamics.eumagent.runtime.r.a(cont, new PinIntroClickListener(this));
    }

    final void onContinueClick() {
        // The intervention read in onCreate and this screen's navigator are handed to the next
        // screen, together with the request code from this screen's arguments.
        navigator.replaceFragment(getActivity(), null, PinSubmitFragment.newInstance(intervention, navigator), getArguments().getInt(LoginActivity.KEY_REQUEST_CODE), true);
    }

    @Override
    public void onRefresh() {}

}
