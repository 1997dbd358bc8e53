/*
 * Intro screen for account-based checks. The intervention travels in its arguments and is read
 * back in onCreate. The continue button replaces this screen with the position selection screen,
 * handing on the same intervention and navigator along with the request code from the arguments.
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
 * Intro screen for account identification method.
 */
public class SecurityIntroFragment extends BaseFragment {

    /**
     * Same key string as FdsPromptFragment, so an intervention is stored under one name on both
     * screens.
     */
    private static final String INTERVENTION_KEY = "SECURITY_INTERVENTION_INTENTKEY";
    /* package */Button continueButton;

    private SecurityIntervention intervention;
    /**
     * Set only through newInstance and not stored in the arguments.
     */
    private FragmentNavigator navigator;

    public static SecurityIntroFragment newInstance(SecurityIntervention intervention, FragmentNavigator navigator) {
        SecurityIntroFragment f = new SecurityIntroFragment();
        f.setNavigator(navigator);
        Bundle args = new Bundle();
        args.putSerializable(INTERVENTION_KEY, intervention);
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
        intervention = (SecurityIntervention) getArguments().getSerializable(INTERVENTION_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_login_fds_account_intro_layout, container, false);
        // Found before bindContinue, which needs the button to be non-null.
        continueButton = (Button)view.findViewById(R.id.btn_continue);
        bindContinue();
        return view;
    }

    private void bindContinue() {
        com.appdynamics.eumagent.runtime.r.a(continueButton, new IntroContinueListener(this));
    }

    /**
     * Each click builds a new position selection screen from the intervention read in onCreate and
     * reads the request code fresh from the arguments.
     */
    final void onContinueClick() {
        //Load FDS Account position selection
        Bundle args = getArguments();
        int requestCode = args.getInt(LoginActivity.KEY_REQUEST_CODE);
        FdsPositionSelectFragment fragmentView = FdsPositionSelectFragment.newInstance(intervention, navigator);
        navigator.replaceFragment(getActivity(), null, fragmentView, requestCode, true);
    }

}
