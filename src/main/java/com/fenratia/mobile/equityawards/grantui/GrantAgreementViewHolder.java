/*
 * Shows one grant agreement in a recycler row: its file name, a guidance line, and a flipper whose
 * page and buttons depend on whether the agreement file exists. bind stores the item in agreement,
 * and the package's click listeners read it back through this holder. With no file, the actions
 * are hidden and the download action is wired. Once a file exists, the third page, the action row
 * and the view button are shown, plus send-email if not yet accepted. applyDecisionList, called
 * from the view-document listener, sets the accept and reject buttons.
 */
package com.fenratia.mobile.equityawards.grantui;

import com.fenratia.mobile.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.viewmodel.awarddetails.GrantAgreementItem;
import com.fenratia.mobile.widget.SchwabViewFlipper;

import java.util.List;

public class GrantAgreementViewHolder extends ViewModelHolder<GrantAgreementItem> {
    /**
     * Set by bind and read by the download, send-email and view-document listeners; null until the
     * first bind.
     */
    GrantAgreementItem agreement;
    private LinearLayout downloadAction;
    /**
     * Package-visible so DownloadClickListener can switch its page directly.
     */
    SchwabViewFlipper flipper;
    private TextView fileNameText;
    private TextView guidanceText;
    private LinearLayout actionRow;
    private Button sendEmailButton;
    private Button acceptButton;
    private Button rejectButton;
    private Button viewButton;
    /**
     * Flipper page indices; bind picks pageIndexFirst when there is no agreement file and
     * pageIndexThird when there is one.
     */
    private final int pageIndexFirst = 0;
    private final int pageIndexSecond = 1;
    private final int pageIndexThird = 2;

    public GrantAgreementViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_holder_grant_agreement);
        acceptButton = (Button)itemView.findViewById(R.id.grant_accept_btn);
        rejectButton = (Button)itemView.findViewById(R.id.grant_reject_btn);
        sendEmailButton = (Button)itemView.findViewById(R.id.grant_send_email_btn);
        viewButton = (Button)itemView.findViewById(R.id.grant_view_btn);
        actionRow = (LinearLayout)itemView.findViewById(R.id.grant_btn_action_row);
        downloadAction = (LinearLayout)itemView.findViewById(R.id.grant_download_action);
        flipper = (SchwabViewFlipper)itemView.findViewById(R.id.grant_view_flipper);
        fileNameText = (TextView)itemView.findViewById(R.id.grant_file_name);
        guidanceText = (TextView)itemView.findViewById(R.id.grant_guidance);
    }

    @Override
    public void bind(GrantAgreementItem model) {
        agreement = model;
        fileNameText.setText(agreement.getAward().getFileName());
        // Guidance text is only set when the agreement is not accepted; an accepted one has its
        // guidance text cleared.
        boolean isAccepted = model.isAccepted();

        if (!isAccepted) {
            guidanceText.setText(itemView.getResources().getString(R.string.grant_guidance_accept_label));
        } else {
            guidanceText.setText("");
        }

        // With no agreement file, all actions are hidden, the first page shows, guidance stays
        // visible and the download action gets a DownloadClickListener for this holder.
        if (agreement.getAgreementFile() == null) {
            hideActions();
            flipper.setDisplayedChild(pageIndexFirst);
            guidanceText.setVisibility(View.VISIBLE);
            r.a(downloadAction, new DownloadClickListener(this));
        }
        else {
            // With a file, this branch leaves the accept and reject buttons as they were, for
            // applyDecisionList to set later.
            flipper.setDisplayedChild(pageIndexThird);
            actionRow.setVisibility(View.VISIBLE);
            showViewButton();

            // This branch does not show send-email for an accepted agreement; recordDecision shows
            // it once a decision is sent.
            if (!isAccepted) {
                showSendEmailButton();
            }
        }
    }

    /**
     * Shows each decision button whose exact label is in decisions and hides the other; for
     * example ["Accepted"] shows accept and hides reject. A null list changes nothing.
     */
    void applyDecisionList(List<String> decisions) {
        if (decisions!=null) {
            if (!decisions.contains("Accepted")) {
                hideAcceptButton();
            } else {
                this.showAcceptButton();
            }

            if (!decisions.contains("Rejected")) {
                hideRejectButton();
            } else {
                this.showRejectButton();
            }
        }
    }

    /**
     * Makes the view button clickable and builds a new ViewDocumentClickListener for it on each
     * call.
     */
    private void showViewButton() {
        viewButton.setClickable(true);
        r.a(viewButton, new ViewDocumentClickListener(this));
    }

    final void hideGuidance() {
        guidanceText.setVisibility(View.GONE);
    }

    /**
     * Called from the accept and reject listeners with "Accepted" or "Rejected"; the send-email
     * button is shown before the agreement item starts its send request with that decision.
     */
    void recordDecision(String decision) {
        showSendEmailButton();
        agreement.startSendRequest(decision);
    }

    private void hideRejectButton() {
        rejectButton.setVisibility(View.GONE);
        rejectButton.setClickable(false);
    }

    private void hideAcceptButton() {
        acceptButton.setVisibility(View.GONE);
        acceptButton.setClickable(false);
    }

    private void showRejectButton() {
        rejectButton.setVisibility(View.VISIBLE);
        rejectButton.setClickable(true);
        r.a(rejectButton, new RejectClickListener(this));
    }

    private void showAcceptButton() {
        acceptButton.setVisibility(View.VISIBLE);
        acceptButton.setClickable(true);
        r.a(acceptButton, new AcceptClickListener(this));
    }

    /**
     * Each hide helper also makes its button unclickable, so gone buttons cannot react even if
     * shown again without rewiring.
     */
    private void hideActions() {
        actionRow.setVisibility(View.GONE);
        hideSendEmailButton();
        hideAcceptButton();
        hideRejectButton();
    }

    private void hideSendEmailButton() {
        sendEmailButton.setVisibility(View.GONE);
        sendEmailButton.setClickable(false);
    }

    private void showSendEmailButton() {
        sendEmailButton.setVisibility(View.VISIBLE);
        sendEmailButton.setClickable(true);
        r.a(sendEmailButton, new SendEmailClickListener(this));
    }
}
