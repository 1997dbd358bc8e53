/*
 * Click handler on the prompt's pin section. It builds the pin intro screen from the prompt's
 * intervention and navigator, and has the navigator swap that screen in with the request code from
 * the prompt's arguments.
 */
package com.fenratia.mobile.activity.login.fds;

import android.view.View;

import com.fenratia.mobile.activity.login.LoginActivity;

class PinAuthListener implements View.OnClickListener {
    final FdsPromptFragment owner;

    PinAuthListener(FdsPromptFragment fdsPromptFragment) {
        owner = fdsPromptFragment;
    }

    @Override
    public void onClick(View v) {
        PinIntroFragment fragmentView = PinIntroFragment.newInstance(owner.intervention, owner.navigator);
        owner.navigator.replaceFragment(owner.getActivity(), null, fragmentView, owner.getArguments().getInt(LoginActivity.KEY_REQUEST_CODE), true);
    }
}
