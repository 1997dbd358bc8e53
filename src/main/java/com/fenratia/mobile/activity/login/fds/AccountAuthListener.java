/*
 * Click handler on the prompt's account section. It builds the account intro screen from the
 * prompt's intervention and navigator, and has the navigator swap that screen in, reusing the
 * request code from the prompt's arguments.
 */
package com.fenratia.mobile.activity.login.fds;

import android.view.View;

import com.fenratia.mobile.activity.login.LoginActivity;

class AccountAuthListener implements View.OnClickListener {
    final FdsPromptFragment owner;

    AccountAuthListener(FdsPromptFragment fdsPromptFragment) {
        owner = fdsPromptFragment;
    }

    @Override
    public void onClick(View v) {
        //Load FDS Account Intro Page
        SecurityIntroFragment fragmentView = SecurityIntroFragment.newInstance(owner.intervention, owner.navigator);
        owner.navigator.replaceFragment(owner.getActivity(), null, fragmentView, owner.getArguments().getInt(LoginActivity.KEY_REQUEST_CODE), true);
    }
}
