/*
 * Text watcher that copies the field's text, and the cursor position after each edit, into the
 * owner's model.
 */
package com.fenratia.mobile.equityawards.view.contribution;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps what the user types, and where the cursor stands, in the contribution view model.
 */
class ContributionInputWatcher implements TextWatcher {
    final SetContributionView owner;

    ContributionInputWatcher(SetContributionView owner) {
        this.owner = owner;
    }

    /**
     * Only the settled text matters, so this callback and the next do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Edits made before a model is attached are dropped, not queued.
        if (owner.model != null) {
            owner.model.setInput(s.toString());
            // The selection end is the cursor after the edit, or -1 when the text carries no
            // selection.
            owner.model.setPosition(android.text.Selection.getSelectionEnd(s));
        }
    }
}
