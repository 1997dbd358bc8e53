/*
 * Backs a grant agreement row for one award. It holds the award, the accepted flag and the
 * downloaded agreement file, and its holder is a GrantAgreementViewHolder. notifyListener asks the
 * listener to download the agreement, and GrantAgreementViewModel, acting as the listener, stores
 * the written file through setAgreementFile so createShareIntent can mail it. startSendRequest
 * sends a decision through ReplyRequest, and describeDecision turns that decision into message
 * text.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.grantui.GrantAgreementViewHolder;
import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelCallback;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.equityawards.ui.BaseAwardsFragment;
import com.fenratia.mobile.equityawards.viewmodel.information.EAward;
import com.fenratia.mobile.event.bus.ServiceRequest;

import java.io.File;

public class GrantAgreementItem extends ViewModel {
    EAward award;
    boolean accepted;
    TextActionListener listener;
    ViewModelCallback host;

    private String recipientEmail;
    private Integer itemId;

    /**
     * Null until a download has been written, and it becomes null again when writing a download
     * fails.
     */
    private File agreementFile;

    public GrantAgreementItem(TextActionListener listener, ViewModelCallback host, String recipientEmail, Integer itemId, EAward award,
            boolean acceptedFlag) {
        this.award = award;
        this.recipientEmail = recipientEmail;
        this.itemId = itemId;
        accepted = acceptedFlag;
        this.listener = listener;
        this.host = host;
    }

    public void setAgreementFile(File localFileReference) {
        agreementFile = localFileReference;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public EAward getAward() {
        return award;
    }

    public Integer getItemId() {
        return itemId;
    }

    public File getAgreementFile() {
        return agreementFile;
    }

    public void notifyListener() {
        // Sends award.getAwardId() as the id to download. This is the same value used to
        // name the cache file.
        listener.onTextAction(award.getAwardId());
    }

    public void startSendRequest(String decision) {
        // A fresh request id is used for every decision sent.
        new ReplyRequest(this, ServiceRequest.newRequestId(), decision);
    }

    final String describeDecision(String decision) {
        // Matches are exact and case-sensitive; any other decision gives null, and a null decision
        // throws.
        if (decision.equals("Accepted")) {
            return acceptedMessage();
        } else if (decision.equals("Rejected")) {
            return rejectedMessage();
        }
        return null;
    }

    private String acceptedMessage() {
        // host must be a BaseAwardsFragment, because its resources are needed to format the price.
        // The placeholders take quantity, award type, price and award id in that order.
        return String.format("Accepted %s %s at an award price of %s. Award ID: %s",
                award.getGrantedQuantity(),
                award.getAwardTypeDescription(),
                DataUtils.getStringOrDash(((BaseAwardsFragment) host).getResources(), award.getExercisePrice()),
                award.getAwardId());
    }

    private String rejectedMessage() {
        return String.format("You have rejected your %s", award.getAwardTypeDescription());
    }

    public Intent createShareIntent(Context context) {
        // The FileProvider authority is the package name. agreementFile must be non-null and under
        // a path that provider is set up to share, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName(), agreementFile);
        String[] recipients = { recipientEmail };
        Intent clientIntent = new Intent(Intent.ACTION_SEND);
        // setFlags replaces any existing flags, and the read grant lets the receiving mail app
        // open the content URI.
        clientIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        clientIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
        clientIntent.putExtra(Intent.EXTRA_SUBJECT, String.format("Grant Agreement - %s", award.getGrantDate()));
        clientIntent.putExtra(Intent.EXTRA_TEXT, String.format("The attached agreement pertains to the grant below.\n Grant Date: %s \n Award ID: %s",
                award.getGrantDate(), award.getAwardId()));
        clientIntent.setType("application/pdf");//Format type of an attachment to upload
        clientIntent.putExtra(Intent.EXTRA_STREAM, uri);
        return clientIntent;
    }

    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new GrantAgreementViewHolder(parent);
    }
}
