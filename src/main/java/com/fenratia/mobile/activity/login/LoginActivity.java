/*
 * Runs the login as a series of step fragments that take turns in one container. onCreate picks
 * the first step from the launch extras, but only on a fresh start. After that, the steps call
 * back through FragmentNavigator and the injected login controller calls back through
 * ResultListener. Each callback either swaps in the next step or falls back to the login form.
 * Every swap goes through replaceFragment, which stamps the same container id on the step's
 * arguments.
 */
package com.fenratia.mobile.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.InformationActivity;
import com.fenratia.mobile.activity.login.fds.FdsPromptFragment;
import com.fenratia.mobile.domainmodel.login.session.LogInReply;
import com.fenratia.mobile.domainmodel.login.session.SecurityIntervention;
import com.fenratia.mobile.event.bus.BaseDialog;

import java.io.Serializable;

/**
 * Hosts the login steps: LoginFragment, then the one-time passcode, the security intervention or
 * the terms, as the login reply asks. The intent's extras become the first step's arguments.
 */
public class LoginActivity extends BaseActivity implements BaseDialog.ResultListener, FragmentNavigator {

    /** Argument keys of the login steps: the request a step answers and the container it replaces. */
    public static final String KEY_REQUEST_CODE = "requestCode";
    public static final String KEY_CONTAINER_ID = "containerId";

    /**
     * Extras of the launching intent that choose the first step; they are read only in onCreate.
     */
    private static final String EXTRA_LOGIN_PROCESS_REQUEST = "LOGIN_PROCESS_REQUEST";
    private static final String EXTRA_OTP_TOKENS = "OTP_TOKENS";
    private static final String EXTRA_SECURITY_INTERVENTION_FDS = "SECURITY_INTERVENTION_FDS";
    private static final String KEY_REPLY = "reply";
    private static final String TAG_STEP = "TAG_LOGIN_STEP";

    /**
     * Runs the login service calls and reports each outcome to this activity's ResultListener
     * methods.
     */
    @Inject
    private BaseDialog loginController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain R.id.frame_layout_container, because every step is placed there.
        setContentView(R.layout.common_frame_layout);

        // After recreation the fragment manager restores the current step itself, so building a
        // new one here would replace it.
        if (savedInstanceState == null) {
            // Missing extras become an empty bundle, so the lookups below return null or their
            // defaults.
            Bundle args = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
            String[] tokens = args.getStringArray(EXTRA_OTP_TOKENS);
            Serializable intervention = args.getSerializable(EXTRA_SECURITY_INTERVENTION_FDS);
            Fragment step;
            if (tokens != null) {
                step = LoginOtpFragment.newInstance(tokens, this);
            } else if (intervention != null) {
                step = FdsPromptFragment.newInstance((SecurityIntervention) intervention, this);
            } else if (args.getInt(EXTRA_LOGIN_PROCESS_REQUEST, -1) == 0) {
                step = LoginTermsFragment.newInstance(this);
            } else {
                step = new LoginFragment();
                // The putAll below needs every step to have an argument bundle. The other steps
                // are expected to get theirs from newInstance.
                step.setArguments(new Bundle());
            }
            // The extras are copied over the step's own arguments. replaceFragment then overwrites
            // the request code and container id keys.
            step.getArguments().putAll(args);
            // The first step is not put on the back stack.
            replaceFragment(this, TAG_STEP, step, R.id.frame_layout_container, false);
        }
    }

    public BaseDialog getLoginController() {
        return loginController;
    }

    @Override
    public CharSequence getPageTitle() {
        return getString(R.string.app_name);
    }

    // FragmentNavigator

    /**
     * A step is done: a login reply (from the passcode or the intervention) goes through the login
     * again; the recorded terms finish the login; a step without a reply returns to the login form.
     */
    @Override
    public void openScreen(FragmentActivity activity, int viewId, Bundle args) {
        // The reply may sit under this activity's key or under the terms step's key. Null args
        // count as no reply.
        Serializable reply = args != null ? args.getSerializable(KEY_REPLY) : null;
        if (reply == null && args != null) {
            reply = args.getSerializable(LoginTermsFragment.INTENT_KEY_REPLY);
        }
        // instanceof is false for null, so only a real LogInReply is sent through the login again.
        if (reply instanceof LogInReply) {
            loginController.startForModel(this, (LogInReply) reply, this);
        } else if (reply != null) {
            loginController.startSimple(this, this);
        } else {
            showLoginForm();
        }
    }

    /** Without a link (the check was left or its answer refused), the login form comes back. */
    @Override
    public void openUrl(FragmentActivity activity, String htmlLink) {
        if (htmlLink == null) {
            showLoginForm();
            return;
        }
        activity.startActivity(new Intent(activity, InformationActivity.class).putExtra("INTENTKEY_URL", htmlLink));
    }

    @Override
    public void replaceFragment(FragmentActivity activity, String tag, Fragment fragment, int id, boolean addToBackStack) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        // Both keys always get the default container id, whatever id the caller passes.
        args.putInt(KEY_REQUEST_CODE, R.id.frame_layout_container);
        args.putInt(KEY_CONTAINER_ID, R.id.frame_layout_container);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .replace(id != 0 ? id : R.id.frame_layout_container, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // Unlike commit, this does not throw after the state is saved, but the change can be lost
        // if the activity is then restored.
        transaction.commitAllowingStateLoss();
    }

    private void showLoginForm() {
        // A null name with INCLUSIVE pops every back stack entry. The pops are queued ahead of the
        // replace below.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        LoginFragment form = new LoginFragment();
        form.setArguments(new Bundle());
        replaceFragment(this, TAG_STEP, form, R.id.frame_layout_container, false);
    }

    // BaseDialog.ResultListener

    @Override
    public void onAccount(SecurityIntervention account) {
        // Steps that the controller pushes go on the back stack, so Back returns to the step
        // before.
        replaceFragment(this, TAG_STEP, FdsPromptFragment.newInstance(account, this), R.id.frame_layout_container, true);
    }

    @Override
    public void onMessage(String title, Boolean fromServer, String message) {
        showMessageDialog(title, message, null).show(getSupportFragmentManager(), null);
    }

    @Override
    public void onItems(String[] items) {
        replaceFragment(this, TAG_STEP, LoginOtpFragment.newInstance(items, this), R.id.frame_layout_container, true);
    }

    @Override
    public void onShow() {
        replaceFragment(this, TAG_STEP, LoginTermsFragment.newInstance(this), R.id.frame_layout_container, true);
    }

    @Override
    public void onComplete() {
        finish();
    }

    @Override
    public void onCancelled() {
        showLoginForm();
    }

    @Override
    public void onRetry() {
        dismissDialogs();
    }
}
