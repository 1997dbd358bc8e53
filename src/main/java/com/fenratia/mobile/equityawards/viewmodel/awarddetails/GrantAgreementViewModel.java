/*
 * Drives the grant agreement screen. startDownload adds a GrantAgreementItem and the compliance
 * footer. When the item asks for its agreement, onTextAction(awardId) sends an
 * AgreementDownloadRequest, whose result comes back to onAgreementDownloaded and is written into
 * the app cache directory. The two-argument onTextAction shows the outcome of a decision as a
 * status message at the top. The view field is shared with AgreementDownloadRequest and
 * GrantDoneListener.
 */
package com.fenratia.mobile.equityawards.viewmodel.awarddetails;

import com.fenratia.mobile.R;

import com.fenratia.mobile.equityawards.core.ViewModelCollection;
import com.fenratia.mobile.equityawards.settings.DataUtils;
import com.fenratia.mobile.equityawards.viewmodel.DisclosureViewModel;
import com.fenratia.mobile.equityawards.viewmodel.information.EAward;
import com.fenratia.mobile.equityawards.viewmodel.information.StatusMessage;
import com.fenratia.mobile.equityawards.viewmodel.espp.ActionButtonItem;
import com.fenratia.mobile.event.bus.Logger;
import com.fenratia.mobile.event.bus.ServiceRequest;

import java.io.File;
import java.io.FileOutputStream;

public class GrantAgreementViewModel extends ViewModelCollection implements TextActionListener {
    com.fenratia.mobile.equityawards.ui.BaseAwardsFragment view;
    private Logger logger;
    /**
     * At most one info message is shown, because each onTextAction removes the previous one before
     * adding the new one at index 0.
     */
    private StatusMessage infoMessage;
    private DisclosureViewModel complianceFooter;
    private GrantAgreementItem agreementTask;

    public GrantAgreementViewModel(com.fenratia.mobile.equityawards.ui.BaseAwardsFragment view, Logger logger) {
        this.view = view;
        this.logger = logger;
        complianceFooter = new DisclosureViewModel("",
                                                   DataUtils.getDisclosureUrl(view.getContext()), 
                                                   R.string.compliance_number_eac);
    }

    public void startDownload(String recipientEmail, int eventId, EAward eaward, boolean isAccepted) {
        agreementTask = new GrantAgreementItem(this, view, recipientEmail, eventId, eaward, isAccepted);
        // Nothing is cleared here, so these rows are appended after whatever the collection
        // already holds.
        addViewModel(agreementTask);
        addViewModel(complianceFooter);
    }

    /**
     * Returns cacheFile when all bytes were written and null on any failure, logging the message.
     * The stream is closed on every path where it was opened.
     */
    private File writeFile(byte[] fileData, File cacheFile) {
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(cacheFile);
            fileOutputStream.write(fileData);

            return cacheFile;
        } catch (Exception toLog) {
            logger.error(getClass().getName(), toLog.getMessage());
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception toLog) {
                    logger.error(getClass().getName(), toLog.getMessage());
                }
            }
        }
        return null;
    }

    public void onAgreementDownloaded(byte[] result) {
        if (result != null) {
            // The cache file is named after the award's getAwardId value, so a second
            // download for the same award overwrites it. A failed write stores null.
            agreementTask.setAgreementFile(writeFile(result, new File(view.getContext().getCacheDir(), agreementTask.getAward().getAwardId())));
        }
        // The agreement row is notified even when the download failed, so it redraws either
        // way.
        notifyItemChanged(indexOf(agreementTask));
    }

    @Override
    public void onTextAction(String tag, String value) {
        if (infoMessage != null) {
            remove(infoMessage);
        }
        // Accepted and Rejected match exactly and both add a Done button; any other tag only shows
        // the message.
        if (tag.equals("Accepted")) {
            infoMessage = new StatusMessage(3, value);
            showGrantDone();
        } else if (tag.equals("Rejected")) {
            infoMessage = new StatusMessage(3, value, false);
            showGrantDone();
        } else {
            infoMessage = new StatusMessage(1, value);
        }
        addViewModelAt(0, infoMessage);
    }

    private void showGrantDone() {
        // The button goes at the footer's current index, which pushes the footer down so it stays
        // below the button.
        addViewModelAt(indexOf(complianceFooter),
                       new ActionButtonItem(R.string.grant_done, new GrantDoneListener(this)));
    }

    @Override
    public void onTextAction(String awardId) {
        // Each call starts a new download with a fresh request id.
        new AgreementDownloadRequest(this, ServiceRequest.newRequestId(), awardId);
    }
}
