package com.fenratia.mobile.activity.remotedeposit;

import com.fenratia.mobile.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.google.inject.Inject;
import com.fenratia.mobile.StateStore;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.activity.remotedeposit.widget.CheckImageData;
import com.fenratia.mobile.activity.remotedeposit.widget.PreviewOverlay;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.dialog.AlertDialogFragment;
import com.fenratia.mobile.retail.remotedeposit.model.DepositEnrollment;
import com.fenratia.mobile.widget.SmartImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.BooleanUtils;

/**
 * Activity to take pictures of the front and back of the check for RDC.
 * The screen contains an overlay
 * which specify the guideline for capturing the Check. Also contains a
 * button (<b>rdc_capture_takePicture_btn</b>) to capture the picture. The screen also
 * provides an icon (<b>rdc_information_icon</b>) to see the instructions on how to take the capture.
 * The user is taken to the RdcCapturePreviewActivity once a picture has been taken.
 */

public class RdcCaptureActivity extends BaseActivity
{
	/**
	 * Request code used when opening the RdcCapturePreviewActivity
	 */
	public static final int REQUEST_CODE_PREVIEW = 1;

	/**
	 * Activity that shows the camera preview, takes one picture of the current check side, and
	 * hands it to the preview screen.
	 */
	static final String LOG_TAG = RdcCaptureActivity.class.getSimpleName();
	private static final String STATE_LOADED = "loaded";

	/**
	 * Stored as a Boolean. A missing value counts as on.
	 */
	private static final String AUTO_FLASH_SETTING_KEY = "AutoFlashSetting";

	/**
	 * Capture mode for the front of the check; capture mode 4 is the back
	 */
	static private final int CAPTURE_MODE_FRONT = 3;

	/**
	 * The preview view
	 */
	private SurfaceView previewView;
	
	/**
	 * The overlay view
	 */
	PreviewOverlay overlay;
	
	/**
	 * The text that appears on the top of the screen to indicate whether the capture is for back or front page
	 */
	private TextView titleView;
	
	/**
	 * The check box that can be used to enable auto flash
	 */
	private CheckBox autoFlashCheckBox;
	
	/**
	 * The take Picture button
	 */
	ImageButton takePictureButton;
	
	/**
	 * The data object that holds the check image data
	 */
	@Inject
	private CheckImageData checkImageData;
	
	/**
	 * The Android camera object
	 */
	private Camera camera;
	
	/**
	 * The boolean to keep track of the state of the preview
	 */
	private boolean previewStarted = false;
	
	/**
	 * The boolean to keep track of whether we need to scale and compress the captured image
	 */
	private boolean shouldScaleAndCompress = true;
	
	/**
	 * The quality (range 0-100) to be used when compressing the checks for upload. 
	 * The higher this number, the more resource is required to upload and download the check image
	 */
	private int jpegQuality = 100;
	
	/**
	 * Whether the captured image is previewed in review mode; set when an image for the
	 * current side of the check already exists
	 */
	private boolean inReviewMode = false;
	
	/**
	 * The mode of capture of the check image
	 */
	@FieldLabel( label = "mode" )
	private int mode;
	
	/**
	 * The captureMode of capture (i.e. whether this is for front or back)
	 */
	@FieldLabel( label = "captureMode" )
	private int captureMode;
	
	/**
	 * The deposit enrollment status, providing the image resolution and compression
	 */
	@FieldLabel( label = "enrollmentStatusReply" )
	private DepositEnrollment enrollmentStatus;
	
	/**
	 * The object that can be used to store data on the phone 
	 */
	@Inject
	private StateStore settings;
	
	/**
	 * Whether the preview surface is ready
	 */
	public boolean surfaceReady = false;
	
	/**
	 * The size to which the captured image is scaled before it is compressed into the image
	 * byte array
	 */
	private Camera.Size pictureSize = null;
	
	/**
	 * Focusing is not started from this class. takePicture calls the camera directly.
	 */
	private Camera.AutoFocusCallback autoFocusCallback = new AutoFocusCallback(this);

	Camera.PictureCallback pictureCallback = new PictureCallback(this); 

	
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.activity_rdc_capture_layout );
		// Views must be looked up before the auto flash setting and the listeners use them.
		this.initViews();
		restoreAutoFlashSetting();
		this.setInteractive( false );
		getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
		// Must run before setupListeners, because it looks up takePictureButton. It also requires
		// enrollmentStatus to be non-null.
		setupCaptureMode();
		setupListeners();
		// STATE_LOADED is only present after a restore, so review mode is decided on a fresh start
		// only.
		if ( savedInstanceState == null || !savedInstanceState.containsKey( STATE_LOADED ) )
		{
			initReviewMode();
		}
	}

	private void initViews()
	{
		titleView = (TextView)this.findViewById( R.id.rdc_capture_title );
		previewView = (SurfaceView)this.findViewById( R.id.rdc_capture_preview );
		overlay = (PreviewOverlay)this.findViewById( R.id.rdc_capture_overlay );
		autoFlashCheckBox = (CheckBox) this.findViewById( R.id.rdc_auto_flash_btn );
		autoFlashCheckBox.setButtonDrawable( R.drawable.auto_flash_png );
	}

	@Override
	protected void onSaveInstanceState( Bundle outState )
	{
		super.onSaveInstanceState( outState );
		outState.putBoolean( STATE_LOADED, true );
	}

	private void restoreAutoFlashSetting()
	{
		// isNotFalse treats null, meaning never saved, as true, so auto flash defaults to on.
		autoFlashCheckBox.setChecked( BooleanUtils.isNotFalse( (Boolean)settings.getValue( AUTO_FLASH_SETTING_KEY ) ) );
	}

	final void saveAutoFlashSetting()
	{
		settings.putValue( AUTO_FLASH_SETTING_KEY, BooleanUtils.toBooleanObject( autoFlashCheckBox.isChecked() ) );
	}

	private void initReviewMode()
	{
		switch ( captureMode )
		{
		case CAPTURE_MODE_FRONT:
			// Review mode is on when this side already has an image.
			inReviewMode = checkImageData.getFrontImage() != null;
			break;
		case 4:
			inReviewMode = checkImageData.getBackImage() != null;
			break;
		}
	}

	void openCamera( SurfaceHolder holder )
	{
		boolean success = true;

		// An existing camera is reused. Only the parameters and the preview are set up again.
		if ( camera == null )
		{
			try
			{
				logger.debug( LOG_TAG, "RDC: Opening camera." );
				camera = Camera.open();
				success = camera != null;
			}
			catch ( RuntimeException e )
			{
				logger.error( LOG_TAG, "RDC: Error opening camera.", e );
				try
				{
					// opening sometimes fails, so try a second time
					logger.debug( LOG_TAG, "RDC: Trying to open camera again." );
					// A single retry. If it also throws, the error dialog is shown.
					camera = Camera.open();
					success = camera != null;
				}
				catch ( RuntimeException e2 )
				{
					logger.error( LOG_TAG, "RDC: Error opening camera second time.", e2 );
					success = false;
				}
			}
		}

		if ( success )
		{
			camera.setErrorCallback( new CameraErrorListener( this ) );
			try
			{
				camera.setPreviewDisplay( holder );
				// Camera id 0 is assumed to be the camera that Camera.open() returned.
				int cameraDisplayOrientation = RdcCaptureActivity.getCameraDisplayOrientation( this, 0, camera );
				camera.setDisplayOrientation( cameraDisplayOrientation );
				applyCameraParameters( camera, cameraDisplayOrientation );
			}
			catch ( IOException e )
			{
				success = false;
				logger.error( LOG_TAG, "RDC: Error setting the preview display.", e );
			}
		}

		if ( success )
		{
			configurePictureSize();
			// Capture is only possible once the camera is open and configured. takePicture
			// disables this button again.
			takePictureButton.setEnabled( true );
			// previewStarted stops startPreview from being called a second time on an already
			// running camera.
			if ( !previewStarted )
			{
				camera.startPreview();
				previewStarted = true;
			}
		}
		else
		{
			showCameraLoadError();
		}
	}

	public static int getCameraDisplayOrientation( BaseActivity activity, int cameraId, android.hardware.Camera camera )
	{
		android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
		android.hardware.Camera.getCameraInfo( cameraId, info );
		int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
		int degrees = 0;
		
		switch ( rotation )
		{
		case Surface.ROTATION_0:
			degrees = 0;
			break;
		case Surface.ROTATION_90:
			degrees = 90;
			break;
		case Surface.ROTATION_180:
			degrees = 180;
			break;
		case Surface.ROTATION_270:
			degrees = 270;
			break;
		}

		int result;
		if ( info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT )
		{
			// Front camera example: orientation 270 and rotation 0 give 270, and mirroring turns
			// this into 90.
			result = ( info.orientation + degrees ) % 360;
			result = ( 360 - result ) % 360; // compensate the mirror
		}
		else
		{ // back-facing
			// Back camera example: orientation 90 and rotation 270 give (90 - 270 + 360) % 360 =
			// 180. Adding 360 keeps the result from going negative.
			result = ( info.orientation - degrees + 360 ) % 360;
		}
		return result;
	}

	final void setAutoFlash( boolean value )
	{
		if ( camera != null )
		{
			Camera.Parameters camParams = camera.getParameters();
			List<String> flashModes = camParams.getSupportedFlashModes();
			boolean autoFlashSupported = (flashModes != null) && !flashModes.isEmpty()
					&& flashModes.contains( Camera.Parameters.FLASH_MODE_AUTO );
			logger.debug( LOG_TAG, "RDC: Auto Flash Mode supported = " + autoFlashSupported );
			// When auto flash is unsupported, the flash mode is left unchanged.
			if ( camParams != null && autoFlashSupported )
			{
				camParams.setFlashMode( value ? Camera.Parameters.FLASH_MODE_AUTO : Camera.Parameters.FLASH_MODE_OFF );
				logger.debug( LOG_TAG, "RDC: Setting Auto Flash Mode to = " + value );
				camera.setParameters( camParams );
			}
		}
	}

	private void applyCameraParameters( Camera camera, int rotation )
	{
		Camera.Parameters camParams = camera.getParameters();
		List<String> flashModes = camParams.getSupportedFlashModes();
		boolean autoFlashSupported = (flashModes != null) && !flashModes.isEmpty()
				&& flashModes.contains( Camera.Parameters.FLASH_MODE_AUTO );
		logger.debug( LOG_TAG, "RDC: Auto Flash Mode supported = " + autoFlashSupported );

		List<String> focusModes = camParams.getSupportedFocusModes();
		
		boolean autoFocusSupported = (focusModes != null) && !focusModes.isEmpty()
				&& focusModes.contains( Camera.Parameters.FOCUS_MODE_AUTO );
		logger.debug( LOG_TAG, "RDC: Auto Focus Mode supported = " + autoFocusSupported );

		// The continuous focus modes are only considered on API level 14 and up.
		boolean continuousPictureFocusSupported = Integer.valueOf( android.os.Build.VERSION.SDK_INT ) >= 14
				&& ( focusModes != null )
				&& !focusModes.isEmpty() && focusModes.contains( Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE );
		logger.debug( LOG_TAG, "RDC: Focus Mode continuous picture supported = " + continuousPictureFocusSupported );
		
		boolean continuousVideoFocusSupported = Integer.valueOf( android.os.Build.VERSION.SDK_INT ) >= 14
				&& ( focusModes != null )
				&& !focusModes.isEmpty() && focusModes.contains( Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO );
		logger.debug( LOG_TAG, "RDC: Focus Mode continuous video supported = " + continuousVideoFocusSupported );
		
		// setRotation marks the orientation of the JPEG that the camera returns. It only takes
		// effect if setParameters below is reached.
		camParams.setRotation( rotation  );

		Camera.Size previewSize = camParams.getPreviewSize();
		// Without a preview size, none of these parameters, including the rotation, are applied.
		if ( previewSize != null )
		{
			camParams.setPictureFormat( ImageFormat.JPEG );
			// set flash and focus options
			if ( autoFlashSupported )
			{
				camParams.setFlashMode( autoFlashCheckBox.isChecked() ? Camera.Parameters.FLASH_MODE_AUTO
						: Camera.Parameters.FLASH_MODE_OFF );
			}
			if ( autoFocusSupported )
			{
				logger.debug( LOG_TAG, "RDC: Setting Focus Mode to = auto" );
				camParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			}
			// The focus modes are applied in sequence, so the last supported one wins: continuous
			// video, then continuous picture, then auto.
			if ( continuousPictureFocusSupported )
			{
				logger.debug( LOG_TAG, "RDC: Setting on continuous picture mode" );
				camParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			}
			if ( continuousVideoFocusSupported )
			{
				logger.debug( LOG_TAG, "RDC: Setting on continuous video mode" );
				camParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
			}

			camera.setParameters( camParams );
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// If the surface already exists, the camera opens now. Otherwise the surface callback
		// opens it later.
		SurfaceHolder holder = previewView.getHolder();

		if ( surfaceReady )
		{
			openCamera( holder );
		}
		else
		{
			holder.addCallback( createSurfaceCallback() );
			holder.setType( SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS );
		}
	}
	
	private void configurePictureSize(  )
	{
		// The enrollment resolution has the form "WIDTHxHEIGHT", and only the width is used. For
		// example, "1600x1200" gives 1600.
		int imgResolutionWidth = Integer.parseInt(enrollmentStatus.getImageResolution().split("x")[0]);
		Camera.Parameters camParams = camera.getParameters();
		Camera.Size imageSize = chooseCameraSizes(imgResolutionWidth, camParams);
		
		if ( imageSize != null ) {
			checkImageData.setImageWidth(imageSize.width);
			checkImageData.setImageHeight(imageSize.height);
			// shouldScaleAndCompress was just set by findPictureSize. When no rescale is needed,
			// the camera itself encodes at jpegQuality.
			if( !shouldScaleAndCompress)
			{
				camParams.setJpegQuality(jpegQuality);
			}
			logger.debug(LOG_TAG,  "RDC: Picture Size = " + imageSize.width + "w X " + imageSize.height + "h");
		}
		camera.setParameters(camParams);
	}

	@Override
	public void onPause()
	{
		try
		{
			// stopPreview is only called if the preview was started.
			if ( previewStarted )
			{
				camera.stopPreview();
			}
			camera.release();
			camera = null;
			// Reset so that the next openCamera starts the preview again.
			previewStarted = false;
		}
		catch ( RuntimeException e )
		{
			// Any runtime error while releasing is logged, not thrown, so super.onPause still
			// runs.
			logger.error( LOG_TAG, "RDC: Error releasing camera.", e );
		}
		super.onPause();
	}

	/**
	 * Initialize the views and the JPEG quality based on the current captureMode
	 */
	private void setupCaptureMode(  )
	{
		String captureModeTitle = null;
		takePictureButton = ( ImageButton )this.findViewById( R.id.rdc_capture_takePicture_btn );
		overlay.setMode( captureMode );
		switch ( captureMode )
		{
		case CAPTURE_MODE_FRONT:
			captureModeTitle = this.getString( R.string.rdc_capture_front_title );
			break;
		case 4:
			captureModeTitle = this.getString( R.string.rdc_capture_back_title );
			break;
		}
		titleView.setText( captureModeTitle );	
		// The cast truncates instead of rounding. For example, a compression of 0.5 gives quality
		// 50.
		jpegQuality = ( int )(enrollmentStatus.getImageCompression().doubleValue() * 100);
	}

	@Override
	public CharSequence getScreenTitle()
	{
		return null;
	}

	@Override
	protected void onActivityResult( final int requestCode, final int resultCode, Intent data )
	{
		// Codes that are not listed leave this screen open for another capture. The request code
		// is not checked.
		switch ( resultCode )
		{
		case RESULT_OK:
		// RESULT_OK and RESULT_CANCEL_CAPTURE are passed on to the caller, and this screen closes.
		case RdcConstants.RESULT_CANCEL_CAPTURE:
			this.setResult( resultCode );
			this.finish();
			break;
		case 19:
			// retake the front of the check
			captureMode = CAPTURE_MODE_FRONT;
			setupCaptureMode();
			break;
		case 20:
			// retake the back of the check
			captureMode = 4;
			setupCaptureMode();
			break;
		}
	}

	private void setupListeners()
	{
		r.a( takePictureButton, new CaptureButtonListener( this ) );
		
		SmartImageView infoBtn = (SmartImageView)findViewById( R.id.rdc_information_icon );
		r.a( infoBtn, new CaptureClickListener( this ) );
		
		autoFlashCheckBox.setOnCheckedChangeListener( new CaptureToggleListener( this ) );
	}

	protected void openInstructions()
	{
		Intent intent = new Intent( this, RdcCaptureInstructionsActivity.class );
		intent.putExtra( "captureMode", captureMode );
		intent.putExtra( "mode", mode );
		startActivity( intent );
	}

	final void takePicture()
	{
		// Disabled so a second tap cannot start another capture before the picture callback runs.
		takePictureButton.setEnabled( false );
		try
		{
			logger.debug( LOG_TAG, "RDC: Focusing camera." );
			// Only the JPEG callback is given. There is no shutter or raw callback.
			camera.takePicture( null, null, pictureCallback );
		}
		catch ( RuntimeException e )
		{
			logger.error( LOG_TAG, "RDC: Error focusing camera.", e );
			showCameraLoadError();
		}
	}
	
	
	private byte[] scaleAndCompress( byte[] imageData )
	{
		try
		{
			BitmapFactory.Options options = new BitmapFactory.Options();
		    // Decodes at the image's own pixel size, with no density scaling.
		    options.inScaled = false;
			Bitmap sourceImage = BitmapFactory.decodeByteArray( imageData, 0, imageData.length, options );
			Bitmap destImage = Bitmap.createScaledBitmap( sourceImage,
				pictureSize.width, pictureSize.height, true );
			int size = sourceImage.getWidth() * sourceImage.getHeight();
			logger.debug( LOG_TAG, "Image dimensions before scale: " + sourceImage.getWidth() + "x" + sourceImage.getHeight() );
			logger.debug( LOG_TAG, "Image size (in bytes) before scale: " + size );
			size = destImage.getWidth() * destImage.getHeight();
			logger.debug( LOG_TAG, "Image dimensions after scale: " + destImage.getWidth() + "x" + destImage.getHeight() );
			logger.debug( LOG_TAG, "Image size (in bytes) after scale: " + size );
			// The width times height value is only an initial capacity hint for the stream.
			ByteArrayOutputStream os = new ByteArrayOutputStream( size );
			destImage.compress( Bitmap.CompressFormat.JPEG, jpegQuality, os );
			logger.debug( LOG_TAG, "RDC: Compressing to: " + jpegQuality );
			sourceImage.recycle();
			destImage.recycle();
			imageData = os.toByteArray();
		} catch ( Exception e )
		{
			logger.debug( LOG_TAG, "RDC: Exception in scaleAndCompressImageUsingAPI.", e );
		}
		return imageData;
	}
	
	/**
	 * Perform any post-processing of the image and open the preview.
	 * @param capturedImage
	 */
	void capturePicture( byte[] capturedImage )
	{
		// Without scaling, the camera JPEG is stored as it is. Its quality was already set on the
		// camera parameters.
		if ( shouldScaleAndCompress )
		{
			byte[] scaledAndCompressedImage = scaleAndCompress( capturedImage );
			logger.debug( LOG_TAG, "RDC: Image byte array size after processing: " + scaledAndCompressedImage.length );
			checkImageData.setSupportingImage( scaledAndCompressedImage );
		}
		else
		{
			checkImageData.setSupportingImage( capturedImage );
			logger.debug( LOG_TAG, "RDC: Image byte array size after processing: " + capturedImage.length );
		}
		openPreview( inReviewMode );
	}

	/**
	 * @param reviewable whether the preview is opened in review mode
	 */
	private void openPreview( boolean reviewable )
	{
		Intent intent = new Intent( this, RdcCapturePreviewActivity.class );
		intent.putExtra( "captureMode", captureMode );
		intent.putExtra( "inReviewMode", reviewable );
		intent.putExtra( "mode", mode );
		startActivityForResult( intent, REQUEST_CODE_PREVIEW );
	}

	private Camera.Size chooseCameraSizes( int imgResolutionWidth, Camera.Parameters camParams )
	{
		Camera.Size imageSize = findPictureSize( imgResolutionWidth, camParams.getSupportedPictureSizes() );
		if ( imageSize != null )
		{
			List<Camera.Size> previewSizes = camParams.getSupportedPreviewSizes();
			for (Iterator<Camera.Size> it = previewSizes.iterator(); it.hasNext(); ) {
				Camera.Size nextSize = it.next();
				logger.debug(LOG_TAG, "Next preview size received from the camera: " + nextSize.width + "x" + nextSize.height);
			}
			// The preview is matched to the picture's aspect ratio, so the framing on screen
			// matches the captured image.
			Camera.Size previewSize = findPreviewSize( previewSizes, imageSize.width / ( double )imageSize.height );
			if ( previewSize != null )
			{
				logger.debug(LOG_TAG,  "Setting Camera Preview Size to: " + previewSize.width + "x" + previewSize.height );
				camParams.setPreviewSize( previewSize.width, previewSize.height );
			}
			logger.debug( LOG_TAG, "Setting Camera Picture Size to: " + imageSize.width + "x" + imageSize.height );
			camParams.setPictureSize( imageSize.width, imageSize.height );
		}
		return imageSize;
	}

	private Camera.Size findPictureSize( int imgResolutionWidth, List<Camera.Size> sizeList )
	{
		Camera.Size desiredSize = null;
		int index = -1;
		if ( sizeList != null )
		{
			int optIndex = -1;
			for (Iterator<Camera.Size> it = sizeList.iterator(); it.hasNext(); ) {
				Camera.Size nextSize = it.next();
				logger.debug(LOG_TAG, "Next picture size received from the camera: " + nextSize.width + "x" + nextSize.height);
			}
			// Prefers an exact width match. Otherwise it takes the narrowest size that is wider
			// than requested. If every size is narrower, it takes the first size. Example: with a
			// request of 1600 and sizes of width 2048, 1920 and 1280, it picks 1920.
			for ( index = 0; index < sizeList.size(); ++index )
			{
				Camera.Size nextSize = sizeList.get( index );
				if ( nextSize.width == imgResolutionWidth )
				{
					// exact match
					optIndex = index;
					break;
				}
				// otherwise remember the smallest size wider than the requested width
				if ( nextSize.width > imgResolutionWidth )
				{
					if ( optIndex == -1 )
					{
						optIndex = index;
					}
					if ( sizeList.get( index ).width < sizeList.get( optIndex ).width )
					{
						optIndex = index;
					}
				}
			}

			index = ( optIndex == -1 ) ? 0 : optIndex;
		}

		desiredSize = sizeList.get( index );
		if ( desiredSize != null ) {
			logger.debug(LOG_TAG, "Optimal size determined from the camera: " + desiredSize.width + "x" + desiredSize.height);
			// The height keeps the chosen size's aspect ratio and uses integer division. For
			// example, 1920x1080 scaled to width 1600 gives 1600 x 900.
			pictureSize = camera.new Size(imgResolutionWidth,
					(desiredSize.height * imgResolutionWidth) / desiredSize.width);
			logger.debug(LOG_TAG,  "Scaled image size: " + pictureSize.width + "x" + pictureSize.height );
			// Rescaling is needed only when the camera cannot deliver the requested width
			// directly.
			shouldScaleAndCompress = (desiredSize.width != imgResolutionWidth);
			logger.debug(LOG_TAG, "Setting shouldScaleAndCompress to : " + shouldScaleAndCompress);
		}
		return desiredSize;
	}

	private Point getDisplaySize( Point target )
	{
		Display display = getWindowManager().getDefaultDisplay();
		target.set( display.getWidth(), display.getHeight() );
		return target;
	}

	private Camera.Size findPreviewSize( final List<Camera.Size> sizes, final double targetRatio )
	{

		// Use a very small tolerance because we want an exact match.
		final double ASPECT_TOLERANCE = 0.001;
		if ( sizes == null )
			return null;

		Camera.Size optimalSize = null;
		double minDiff = Double.MAX_VALUE;

		// The target height is the shorter side of the screen
		Point point = getDisplaySize( new Point() );
		// Example: a 1080x1920 display gives a target height of 1080.
		int targetHeight = Math.min( point.x, point.y );

		// Try to find an size match aspect ratio and size
		for ( Camera.Size size : sizes )
		{
			// skip comparing if the size does not match the aspect ratio
			if ( Math.abs( ( double )size.width / size.height - targetRatio ) > ASPECT_TOLERANCE )
				continue;
			if ( Math.abs( size.height - targetHeight ) < minDiff )
			{
				optimalSize = size;
				minDiff = Math.abs( size.height - targetHeight );
			}
		}

		// No size matches the aspect ratio, so ignore the requirement.
		if ( optimalSize == null )
		{
			logger.warn( LOG_TAG, "No preview size match the aspect ratio" );
			// Fallback: the height closest to the target is chosen, whatever its aspect ratio.
			minDiff = Double.MAX_VALUE;
			for ( Camera.Size size : sizes )
			{
				if ( Math.abs( size.height - targetHeight ) < minDiff )
				{
					optimalSize = size;
					minDiff = Math.abs( size.height - targetHeight );
				}
			}
		}
		return optimalSize;
	}


	private SurfaceHolder.Callback createSurfaceCallback()
	{
		return new PreviewSurfaceCallback( this );
	}
	
	public void showCameraLoadError()
	{
		String message = getString( R.string.rdc_capture_error_cameraLoad_text );
		// Not cancelable, so the user must dismiss it through CaptureDismissListener.
		AlertDialogFragment dialog = showMessageDialog( R.string.rdc_capture_error_cameraLoad_title, message, new CaptureDismissListener( this ) );
		dialog.setCancelable(false);
		dialog.show( getSupportFragmentManager(), null );
	}

	public void showCameraFocusError()
	{
		String message = getString( R.string.rdc_capture_error_cameraFocus_text );
		AlertDialogFragment dialog = showMessageDialog( R.string.rdc_capture_error_cameraLoad_title, message, null );
		dialog.setCancelable(false);
		dialog.show( getSupportFragmentManager(), null );
	}
}
