/*
 * Opens a PDF in an external viewer once the confirm dialog from openPdfFileWithCallback is
 * accepted. It builds a content URI for the file named fileName inside the stored directory
 * through FileProvider, with the package name as the authority. ACTION_VIEW is launched only if
 * some activity can handle it; otherwise a toast says there is no PDF viewer.
 */
package com.fenratia.mobile.activity.navigation;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.fenratia.mobile.activity.ActivityView;

import java.io.File;

final class OpenPdfAction implements NavigationHelper.NavigationAction {
    final File file;
    final String fileName;
    final ActivityView activity;

    OpenPdfAction(File directory, String fileName, ActivityView act) {
        this.file = directory;
        this.fileName = fileName;
        this.activity = act;
    }

    @Override
    public void execute() {
        File pdfFile = new File(this.file, this.fileName);
        // getUriForFile throws IllegalArgumentException when the file lies outside the provider's
        // configured paths.
        Uri uri = FileProvider.getUriForFile((Context)this.activity, ((Context)this.activity).getPackageName(), pdfFile);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // grant the viewer read access to the content URI
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "application/pdf");
        // The ActionBarHelper is passed where a Context is expected, for both the check and the
        // toast.
        if(NavigationHelper.isIntentResolvable(this.activity.getActionBarHelper(), intent)) {
            this.activity.startActivity(intent);
        } else {
            Toast.makeText(this.activity.getActionBarHelper(), R.string.toast_no_pdf_viewer, Toast.LENGTH_LONG).show();
        }

    }
}
