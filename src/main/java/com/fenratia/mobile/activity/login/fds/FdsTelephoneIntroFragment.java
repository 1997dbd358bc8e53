/*
 * Shows the intro screen of the FDS telephone challenge. On Continue it swaps itself for
 * FdsTelephoneSelectFragment, built from the same challenge and listener. The challenge travels in
 * the arguments bundle and is read back in onCreate, while the listener lives only in a field set
 * by newInstance, so only instances built through newInstance have one.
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
 * This is the intro screen of the FDS Telephone Challenge.
 */
public class FdsTelephoneIntroFragment extends BaseFragment {

    /**
     * Arguments key for the SecurityIntervention, which is handed on unchanged to the next step.
     */
    private static final String INTENT_KEY = "SECURITY_INTERVENTION_INTENTKEY";

    private SecurityIntervention challenge;

    private FragmentNavigator loginListener;

    public FdsTelephoneIntroFragment() {

    }

    /**
     * No container id is written to the arguments here. onContinueClick reads it with
     * Bundle.getInt, which gives 0 if it was never added.
     */
    public static FdsTelephoneIntroFragment newInstance(SecurityIntervention challenge, FragmentNavigator loginListener) {
        FdsTelephoneIntroFragment f = new FdsTelephoneIntroFragment();

        Bundle args = new Bundle();
        f.setLoginListener(loginListener);
        args.putSerializable(INTENT_KEY, challenge);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        challenge = (SecurityIntervention)getArguments().getSerializable(INTENT_KEY);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_login_fds_telephone_intro_layout, container, false);
        bindContinueButton(view);
        return view;
    }

    private void setLoginListener(FragmentNavigator loginListener)
    {
        this.loginListener = loginListener;
    }

    private void bindContinueButton(View view) {
        Button button = (Button) view.findViewById(R.id.btn_continue);
        // The listener calls back into onContinueClick on this fragment.
        button.setOnClickListener(new IntroContinueClickListener(this));
    }

    /**
     * Builds the next fragment from the challenge read in onCreate and the field-held listener. It
     * then asks the listener to replace this fragment in the container read from the arguments,
     * passing null as the second argument and true as the last.
     */
    final void onContinueClick() {
        FdsTelephoneSelectFragment f = FdsTelephoneSelectFragment.newInstance(challenge, loginListener);
        loginListener.replaceFragment(
                this.getActivity(),null,f ,
                this.getArguments().getInt(LoginActivity.KEY_CONTAINER_ID), true);
    }
}
