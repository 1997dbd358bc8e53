/*
 * Click handler on the prompt's telephone section. It builds the telephone intro screen from the
 * prompt's intervention and navigator, and has the navigator swap that screen in with the request
 * code from the prompt's arguments.
 */
package com.fenratia.mobile.activity.login.fds;

import android.view.View;

import com.fenratia.mobile.activity.login.LoginActivity;

class TelephoneAuthListener implements View.OnClickListener {
    final FdsPromptFragment owner;

    TelephoneAuthListener(FdsPromptFragment fdsPromptFragment) {
        owner = fdsPromptFragment;
    }

    @Override
    public void onClick(View v) {
        FdsTelephoneIntroFragment fragmentView = FdsTelephoneIntroFragment.newInstance(owner.intervention, owner.navigator);
        owner.navigator.replaceFragment(owner.getActivity(), null, fragmentView, owner.getArguments().getInt(LoginActivity.KEY_REQUEST_CODE), true);
    }
}
