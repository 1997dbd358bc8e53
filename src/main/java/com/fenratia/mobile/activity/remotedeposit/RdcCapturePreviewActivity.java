/*
 * Shows one side of a check from an injected CheckImageData store so the user can keep it or take
 * it again, reporting the outcome as a result code. onCreate records whether the store holds a
 * supporting (just captured) image, attaches listener objects and loads the image. onStop clears
 * the view's image and onRestart reloads it. completeCapture moves the supporting image into the
 * front or back slot and returns either RESULT_OK or a code naming the side still missing. retake
 * and discard clear the supporting image and return 10 or 17. captureMode 3 means the front and 4
 * the back throughout.
 */
package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;

import com.google.inject.Inject;
import com.fenratia.mobile.activity.remotedeposit.widget.CheckImageData;
import com.fenratia.mobile.activity.remotedeposit.widget.RdcPreviewHeader;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.widget.SchwabViewFlipper;
import com.fenratia.mobile.widget.SmartImageView;

import java.io.ByteArrayOutputStream;

/**
 * Displays an image that was just captured, so the user can either "use" it for a deposit or re-take it
 */
public class RdcCapturePreviewActivity extends RdcDepositBaseActivity {

    private final static String TAG = RdcCapturePreviewActivity.class.getName();

    /**
     * Passed to the header as its account type and forwarded to the instructions screen.
     */
    @FieldLabel(label = "mode")
    private int mode;

    /**
     * Only 3 and 4 are acted on. Another value shows no image, leaves titleText null, and makes
     * completeCapture do nothing but clear the supporting image before choosing a result.
     */
    @FieldLabel(label = "captureMode")
    private int captureMode;

    /**
     * When true, back discards with code 17 instead of retaking, and completeCapture returns
     * RESULT_OK without checking which sides are stored.
     */
    @FieldLabel(label = "inReviewMode")
    private boolean inReviewMode;

    /** Whether the image store holds a newly captured image. */
    private boolean hasCapturedImage;

    private SmartImageView imageView;
    private RdcPreviewHeader header;

    private Button retakeBtn, useBtn;

    /**
     * Injected store; completeCapture, retake and discard all clear its supporting image before
     * finishing.
     */
    @Inject
    private CheckImageData imageStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rdc_capture_preview_layout);

        bindViews();

        // Does the image store contain a captured image?
        hasCapturedImage = imageStore.getSupportingImage() != null;


        setClickListeners();

        // Must come after the hasCapturedImage check, because setupImage uses that flag to choose
        // between the supporting image and the saved side image.
        setupImage();

        disableInput();
        setInputEnabled(false);
        clearDelegate();
    }

    /**
     * Drops the image while the activity is hidden. onRestart calls setupImage to reload it from
     * the store, using the hasCapturedImage value computed in onCreate.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (imageView != null) {
            imageView.clearImage();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Reload the image that was dropped in onStop.
        setupImage();
    }

    /**
     * Back never reaches the default handling: in review mode it discards (17), otherwise it
     * retakes (10). Both paths clear the supporting image.
     */
    @Override
    public void onBackPressed() {
        if (inReviewMode) {
            discard();
        }
        else {
        	retake();
        }
    }

    private void bindViews(){
        imageView = (SmartImageView) findViewById(R.id.rdc_capture_preview_image);
        header = (RdcPreviewHeader) findViewById(R.id.rdc_capture_preview_title);
        retakeBtn = (Button) findViewById(R.id.rdc_capture_preview_retakeImage_btn);
        useBtn = (Button) findViewById(R.id.rdc_capture_preview_useImage_btn);
    }

    private void setClickListeners() {
        retakeBtn.setOnClickListener(new PreviewRetakeClickListener(this));
        useBtn.setOnClickListener(new PreviewConfirmClickListener(this));
        header.setOnClickListener(new PreviewCancelClickListener(this));
    }

    /**
     * Uses startActivity rather than startActivityForResult, so no result from the instructions
     * screen comes back here. The two extras match the labels on that screen's captureMode and
     * mode fields.
     */
    protected void launchInstructions() {
        Intent intent = new Intent(this, RdcCaptureInstructionsActivity.class);

        intent.putExtra("captureMode", captureMode);
        intent.putExtra("mode", mode);

        startActivity(intent);
    }

    /**
     * E.g. capturing the front (3) with no back image stored yet: saveImageForSide fills the front
     * slot, getBackImage() returns null, and the result is 20. In review mode the result is
     * RESULT_OK whatever is stored.
     */
    final void completeCapture() {

        // Save the captured image for the appropriate side of the check.
        saveImageForSide();

        // 19: front image still missing, 20: back image still missing
        if (inReviewMode) {
            setResult(RESULT_OK);
        }
        else if (imageStore.getFrontImage() == null) {
            setResult(19);
        }
        else if (imageStore.getBackImage() == null) {
            setResult(20);
        }
        else {
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * The copy into the side slot must happen before clearSupportingImage, which runs for every
     * captureMode, including values that match neither case.
     */
    private void saveImageForSide() {

        switch (captureMode) {
        case 3:
            imageStore.setFrontImage(imageStore.getSupportingImage());
            break;
        case 4:
            imageStore.setBackImage(imageStore.getSupportingImage());
            break;
        }
        imageStore.clearSupportingImage();
    }

    final void retake() {
        finishWithResult(10);
    }

    private void discard() {
        finishWithResult(17);
    }

    /**
     * Clearing first means the store holds no supporting image by the time the caller sees 10 or
     * 17.
     */
    private void finishWithResult(int resultCode) {
        // Clear the captured image
        imageStore.clearSupportingImage();
        setResult(resultCode);
        finish();
    }

    /**
     * When hasCapturedImage is set, shows the newly captured supporting image; otherwise shows the
     * saved image for the side. Without a captured image the use button is disabled, so an already
     * saved side can only be viewed or retaken.
     */
    private void setupImage() {
        final SchwabViewFlipper flipper = (SchwabViewFlipper) findViewById(R.id.rdc_capture_preview_flipper);

        // The listener receives the flipper and is attached again on every call, including the one
        // from onRestart.
        imageView.setOnDecodeListener(new PreviewFlipperListener(this,flipper));

        header.setAccountType(mode);

        // 3 is the front of the check, 4 the back
        switch (captureMode) {
        case 3:
            if(hasCapturedImage){
                imageView.setImageBytes(imageStore.getSupportingImage());
            }
            else {
                imageView.setImageBytes(imageStore.getFrontImage());
            }
            // getHeaderTitle returns titleText, so the title stays null unless this switch matches
            // 3 or 4.
            titleText = getString(R.string.rdc_capture_preview_front_text);
            break;
        case 4:
            if(hasCapturedImage){
                imageView.setImageBytes(imageStore.getSupportingImage());
            }
            else {
                imageView.setImageBytes(imageStore.getBackImage());
            }
            titleText = getString(R.string.rdc_capture_preview_back_text);
            break;
        }

        // need to make sure the image view is rendered
        imageView.invalidate();

        if(!hasCapturedImage){
            useBtn.setEnabled(false);
        }
    }

    private byte[] scaleAndCompress(byte[] inputBytes) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;

        final Bitmap original = BitmapFactory.decodeByteArray(inputBytes, 0, inputBytes.length, options);

        // scale to a width of 512
        final int scaleWidth = 512;

        double ratio = (double)scaleWidth/(double)original.getWidth();
        final int newHeight = (int)(original.getHeight() * ratio);

        final Bitmap outputBitmap = Bitmap.createScaledBitmap(original, scaleWidth, newHeight, true);

        // compress
        final ByteArrayOutputStream compressStream = new ByteArrayOutputStream();
        outputBitmap.compress(Bitmap.CompressFormat.JPEG, 100, compressStream);
        outputBitmap.recycle();

        return compressStream.toByteArray();
    }

    private String titleText;

    @Override
    public CharSequence getHeaderTitle() {
        return titleText;
    }

}
