/*
 * Shows the front or back image of an already submitted check deposit, fetching each side on
 * demand and caching it in a CheckImageData created by this activity. onCreate binds views, builds
 * the masked-account title and attaches the decode listener. Then retake(face) either shows the
 * cached bytes or shows a progress bar and builds a request object for that side. showFullImage
 * caches the bytes for a side and redisplays them only when that side is still the current face.
 * In retake, the button for the side being shown is disabled and the other is enabled.
 */
package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.R;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.activity.remotedeposit.widget.CheckImageData;
import com.fenratia.mobile.domainmodel.common.Error;
import com.fenratia.mobile.event.bus.ServiceRequest;
import com.fenratia.mobile.format.FormatUtils;
import com.fenratia.mobile.retail.remotedeposit.model.AccountType;
import com.fenratia.mobile.retail.remotedeposit.model.DepositItemDetail;
import com.fenratia.mobile.widget.SchwabViewFlipper;
import com.fenratia.mobile.widget.SmartImageView;

/**
 * Displays the captured images of a deposited check.
 */
public class RdcCaptureReviewActivity extends BaseActivity {

	/**
	 * Each key string is also the FieldLabel label of one of the fields below.
	 */
	public final static String INTENTKEY_DEPOSITITEMSTATUS = "INTENTKEY_DEPOSITITEMSTATUS";
	public final static String CLIENT_ID_KEY = "INTENTKEY_CLIENTID";
	public final static String FACE_KEY = "INTENTKEY_FACE";

	public enum CaptureSide {
		FRONT,
		BACK
	}

	private static final int DEFAULT_SIDE = 0;
	private static final int ALT_SIDE = 1;

	@FieldLabel(label = CLIENT_ID_KEY)
	/** ID for the client being viewed. */
	private String clientId;

	@FieldLabel(label = INTENTKEY_DEPOSITITEMSTATUS)
	/** Details about the deposit item being viewed. */
	private DepositItemDetail depositItem;

	@FieldLabel(label = FACE_KEY)
	/** Face of the check being viewed. */
	private CaptureSide face;

	/** Holds the captured images. */
	private CheckImageData imageStore;
	/**
	 * One request slot per side. loadFace overwrites the slot each time it builds a request, and
	 * cancels the previous request only when told to.
	 */
	private ServiceRequest<byte[]> frontTask;
	private ServiceRequest<byte[]> backTask;

	SchwabViewFlipper flipper;
	SmartImageView imageView;
	private ProgressBar progressBar;
	private Button backBtn;
	private Button frontBtn;

	/**
	 * Each instance builds its own CheckImageData instead of using an injected one.
	 */
	public RdcCaptureReviewActivity() {
		imageStore = new CheckImageData();
	}

	private String titleText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_rdc_capture_review_layout);

		bindViews();
		// Runs before loadCurrentFace, so the decode listener is attached before any bytes are set
		// on the image view.
		initHeader();

		disableInput();
		setInputEnabled(false);

		setClickListeners();
		// face must be set by now; switching on a null enum throws NullPointerException.
		loadCurrentFace();
		clearDelegate();
	}

	private void bindViews() {
		flipper = (SchwabViewFlipper) findViewById(R.id.rdc_capture_preview_flipper);
		imageView = (SmartImageView) findViewById(R.id.rdc_capture_preview_image);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		backBtn = (Button) findViewById(R.id.rdc_capture_review_back_btn);
		frontBtn = (Button) findViewById(R.id.rdc_capture_review_front_btn);
	}

	private void setClickListeners() {
		frontBtn.setOnClickListener(new ReviewFrontClickListener(this));
		backBtn.setOnClickListener(new ReviewBackClickListener(this));
	}

	private void loadCurrentFace() {
		retake(face);
	}

	private void disableButton(Button button) {
		button.setEnabled(false);
	}
	private void enableButton(Button button) {
		button.setEnabled(true);
	}

	/**
	 * The face field is updated first so that showFullImage() can tell whether an incoming image
	 * belongs to the face on screen.
	 */
	void retake(final CaptureSide face) {
		this.face = face;

		byte[] imageBytes = null;

		switch(this.face) {
		case FRONT:

			disableButton(frontBtn);
			enableButton(backBtn);

			imageBytes = imageStore.getFrontImage();
			break;

		case BACK:
			disableButton(backBtn);
			enableButton(frontBtn);
			imageBytes = imageStore.getBackImage();
			break;
		}

		// With no cached image a request starts and any request already running is left alone.
		// When the image arrives, showFullImage() calls this again.
		if (imageBytes == null) {
			showProgress();
			loadFace(clientId, depositItem.getIrn(), this.face, false);
		}
		else {
			showImage();
			// The scale type is set before the bytes so that the decoded image is fitted and
			// centred in the view.
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setImageBytes(imageBytes);
		}
	}

	/**
	 * Any account type other than Brokerage is masked as type 2. depositItem must be non-null
	 * here, because both this method and retake dereference it.
	 */
	private void initHeader() {
		// 3 is a brokerage account, 2 a bank account
		final int type = depositItem.getAccountType() == AccountType.Brokerage ? 3 : 2;
		titleText = getString(R.string.rdc_deposit_status_details_checkdepositfor) + FormatUtils.maskNumber(depositItem.getAccountId(), type);

		imageView.setOnDecodeListener(new ReviewImageListener(this));

		imageView.invalidate();

	}

	/**
	 * Looks up the slot for the side, cancels the old request there only when cancelExisting is
	 * true, then stores a new ReviewSubmitCallback2 in that slot. The new request is given this
	 * activity, a fresh request id, the side, the flag, the client id and the irn.
	 */
	private void loadFace(final String clientId, final String irn, final CaptureSide face, final boolean cancelExisting) {

		ServiceRequest<byte[]> task = null;

		switch (face) {
		case FRONT:
			task = frontTask;
			break;

		case BACK:
			task = backTask;
			break;
		}

		if (cancelExisting && task != null) {
			task.cancel();
		}

		task = new ReviewSubmitCallback2(this,
					ServiceRequest.newRequestId(),
					face,
					cancelExisting,
					clientId,
					irn);

		switch (face) {
		case FRONT:
			frontTask = task;
			break;

		case BACK:
			backTask = task;
			break;
		}
	}

	private void showProgress() {
		flipper.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
	}

	private void showImage() {
		flipper.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * Retries exactly when the base class would show the error.
	 */
	@Override
	public boolean shouldRetry(final Error error) {
		return super.shouldShowError(error);
	}

	/**
	 * Bytes for the side not on screen are cached but not shown. E.g. if the user switched to BACK
	 * while FRONT was loading, the front bytes are stored and the back view is unchanged until its
	 * own bytes arrive.
	 */
	void showFullImage(final CaptureSide face, final byte[] imageBytes) {
		switch (face) {
		case FRONT:
			imageStore.setFrontImage(imageBytes);
			break;
		case BACK:
			imageStore.setBackImage(imageBytes);
			break;
		}

		if (face == this.face) {
			// With the bytes now cached, this shows the image instead of loading again. If
			// imageBytes was null, the cache stays empty and a new request is built.
			loadCurrentFace();
		}
	}

	@Override
	public CharSequence getHeaderTitle() {
		return titleText;
	}
}
