/*
 * Landing screen for a security intervention during login, offering account, telephone and pin
 * checks. The intervention travels in the arguments and is read back in onCreate. The navigator is
 * set by newInstance and then replaced in onAttach by the host activity. Each section's click
 * listener reads the package-visible intervention and navigator to swap in the matching intro
 * screen. isReady raises a return-to-login prompt whose callback ends in onConfirmBack or
 * onPromptDismissed.
 */
package com.fenratia.mobile.activity.login.fds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.login.FragmentNavigator;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.domainmodel.login.session.SecurityIntervention;
import com.fenratia.mobile.widget.ClickableSection;

public class FdsPromptFragment extends BaseFragment {

    public static final String FDS_BASE_FRAG = "FDS_BASE_FRAG";

    /* package */SecurityIntervention intervention;
    private static final String INTERVENTION_KEY = "SECURITY_INTERVENTION_INTENTKEY";
    /**
     * Holds the latest prompt so that the callback paths can dismiss it; it is null until isReady
     * first runs.
     */
    private DialogFragment dialogFragment;
    /* package */FragmentNavigator navigator;

    /**
     * The intervention goes into the arguments as a Serializable and is read back in onCreate.
     */
    public static FdsPromptFragment newInstance(SecurityIntervention intervention, FragmentNavigator navigator) {
        FdsPromptFragment f = new FdsPromptFragment();
        f.setNavigator(navigator);
        Bundle args = new Bundle();
        args.putSerializable(INTERVENTION_KEY, intervention);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseActivity) getActivity()).refreshSession();
        ((BaseActivity) getActivity()).setInteractive(false);
        // Read after the host session is refreshed and made non-interactive. onViewInflated
        // dereferences it, so a missing intervention fails there.
        intervention = (SecurityIntervention) getArguments().getSerializable(INTERVENTION_KEY);
    }

    /**
     * Kept across a rotation or rebuilt by the system, the fragment takes its navigator from the
     * host it is attached to now.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host activity to implement FragmentNavigator, and it overrides
        // whatever newInstance set.
        navigator = (FragmentNavigator) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_login_fds_layout, container, false);
        onViewInflated(view);
        return view;
    }

    private void setNavigator(FragmentNavigator navigator2) {
        this.navigator = navigator2;
    }

    @Override
    protected void onFirstCreate() {
        super.onFirstCreate();
    }

    @Override
    protected void onViewInflated(View mContentView) {

        ((TextView) mContentView.findViewById(R.id.instructions))
                .setText(R.string.login_fds_instructions);

        final ClickableSection accountSection = (ClickableSection) mContentView.findViewById(R.id.authenticate_account);
        final ClickableSection telephoneSection = (ClickableSection) mContentView.findViewById(R.id.authenticate_telephone);
        final ClickableSection pinSection = (ClickableSection) mContentView.findViewById(R.id.authenticate_pin);

        // A null positions value hides the account option and its separator; any non-null value,
        // even an empty one, keeps it shown.
        if (intervention.getPositions() == null) {
            accountSection.setVisibility(View.GONE);
            mContentView.findViewById(R.id.seperator_account).setVisibility(View.GONE);
        }

        // The same rule applies to phone numbers and the telephone option. The pin option is never
        // hidden, and all three sections get listeners whether visible or not.
        if (intervention.getPhoneNumbers() == null) {
            telephoneSection.setVisibility(View.GONE);
            mContentView.findViewById(R.id.seperator_telephone).setVisibility(View.GONE);
        }
        com.appdynamics.eumagent.runtime.r.a(accountSection, new AccountAuthListener(this));
        com.appdynamics.eumagent.runtime.r.a(telephoneSection, new TelephoneAuthListener(this));
        com.appdynamics.eumagent.runtime.r.a(pinSection, new PinAuthListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on the result code only. A result of 2100 opens the next screen with request
        // code -1 and this fragment's arguments, RESULT_OK returns through navigateBack, and any
        // other code is ignored.
        switch (resultCode) {
            case 2100:
                navigator.openScreen(getActivity(), -1, getArguments());
                break;
            case Activity.RESULT_OK:
                navigateBack();
            default:
                break;
        }
    }

    /**
     * The prompt asks whether to return to login and explains the consequences of cancelling, with
     * return and cancel buttons wired to FdsDialogCallback.
     */
    private DialogFragment buildPrompt() {
        return getHostActivity().showOptionsDialog(
                R.string.fds_text_returnToLogInQuestion,
                R.string.fds_text_cancelConsequences,
                R.string.login_fds_landing_returnToLogin,
                R.string.btn_cancel,
                new FdsDialogCallback(this)
                );
    }

    /**
     * Each call builds a new prompt and replaces the field, so only the latest prompt can be
     * dismissed by the callbacks.
     */
    private void showPrompt() {
        dialogFragment = buildPrompt();
        dialogFragment.show(getFragmentManager(), null);
    }

    /**
     * Every call shows the prompt and reports false.
     */
    @Override
    public boolean isReady() {
        showPrompt();
        return false;
    }

    public void navigateBack() {
        // Opens the next screen with this fragment's arguments, which include the intervention.
        navigator.openScreen(getActivity(), getArguments().getInt("requestCode"), getArguments());
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Dismisses the prompt if one was shown, then asks the navigator to open its url target with a
     * null url.
     */
    final void onConfirmBack() {
        if (dialogFragment != null)
            dialogFragment.dismiss();
        navigator.openUrl(getActivity(), null);
    }


    /**
     * Cancelling only closes the prompt, and the user stays on this screen.
     */
    final void onPromptDismissed() {
        if (dialogFragment != null)
            dialogFragment.dismiss();
    }
}
