package com.fenratia.mobile.activity.media;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.disclosures.ResourceLookup;
import com.fenratia.mobile.disclosures.ViewUtils;
import com.fenratia.mobile.domainmodel.channels.DisclaimerItem;
import com.fenratia.mobile.domainmodel.channels.MediaAction;
import com.fenratia.mobile.quote.model.NewsItem;
import com.fenratia.mobile.widget.MediaPlayerWidget;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Plays one audio or video item passed in the launch intent. A tag disclaimer dialog or on-page
 * disclaimers are handled before the stream starts. Without an item the activity finishes.
 */
public class MediaPlayerActivity extends BaseActivity implements MediaPlayerWidget.PlaybackStatusListener {

	/** This is the token for the { @link IntentFilter } object for the media audio player */
	private final String ACTION_AUDIO_PLAYER = "com.fenratia.mobile.launchAudioPlayer";

	/** This is the token for the { @link IntentFilter } object for the media video player */
	private final String ACTION_VIDEO_PLAYER = "com.fenratia.mobile.launchVideoPlayer";

	/** The Constant TAG. */
	private static final String TAG = MediaPlayerActivity.class.getName();

	/** The DISCLAIMER TYPE code */
	private static final String DISCLAIMER_TYPE_CODE = "2";

	/** The Constant DISCLAIMER_DO_NOT_SHOW_KEY_SUFFIX. */
	private static final String DISCLAIMER_DO_NOT_SHOW_KEY_SUFFIX = "KEY_DISCLAIMER_MEDIA_DONOTSHOW";

	/** For disclaimers */
	@Inject
	private ResourceLookup disclaimerService;

	/** The mediaWidget. */
	private MediaPlayerWidget mediaWidget;
	/** The disclaimerText. */
	private TextView disclaimerText;
	/** The progressBar. */
	private ProgressBar progressBar;

	/** The boolean indicating if the media being streamed is Audio or Video */
	private boolean mediaIsVideo;

	/** The header layout. */
	private LinearLayout headerLayout;
	/** The header text view. */
	private TextView headerText;
	/** The sub header text view. */
	private TextView subHeaderText;

	/** The constants for state management of the activity */
	private final int STATE_IDLE = 0;
	/**
	 * READY is set once a source is handed to the widget. PAUSED is set only when onPause released
	 * the player, and onResume checks it. IDLE is set after a release in onDestroy or on detach.
	 */
	private final int STATE_READY = 1;
	private final int STATE_PAUSED = 2;

	/** The item containing the information for building the media content */
	private NewsItem command;

	/** Whether the on-screen disclaimer is hidden */
	private boolean disclaimerVisible = true;

	/** The playback state of the media */
	private int playbackState = STATE_IDLE;

	/**
	 * {@inheritDoc}
	 *
	 * @see com.fenratia.mobile.activity.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This is set before super.onCreate so the base class sees the login requirement during
		// creation. Because it stays true here, onPause's session check never applies to this
		// screen.
		loginRequired = true;
		super.onCreate(savedInstanceState);

		/** Set up the specific layout for the Video Player Activity */
		setContentView(R.layout.activity_media_player_layout);
		/** Bind all views with the widget instances */
		bindViews();

		setInteractive(false);

		onStatusChanged(3);

		/** Get the Intent object for extracting all extras for building the Video object for display */
		Intent intent = getIntent();

		/** Get the item for setting the Player UI elements */
		command = (NewsItem) intent.getSerializableExtra("INTENTKEY_COMMAND_ARG");

		/** Capture the boolean indicating if the media being retrieved is Audio or Video */
		if (intent != null && StringUtils.equals(ACTION_AUDIO_PLAYER, intent.getAction())) {

			/** If the intent action is for an Audio stream set the state to false */
			mediaIsVideo = false;
		}
		else if (intent != null && StringUtils.equals(ACTION_VIDEO_PLAYER, intent.getAction())) {

			/** If the intent action is for a Video stream set the state to true */
			mediaIsVideo = true;
		}

		// An action matching neither player action leaves mediaIsVideo false, so the widget treats
		// the item as audio.
		mediaWidget.setMediaTypeVideo(mediaIsVideo);

		/** If the media is Video dismiss the header layout */
		if (mediaIsVideo) {
			headerLayout.setVisibility(View.GONE);
		}

		if (null != command) {

			/** Update the header text with the channel information retrieved */
			headerLayout.setVisibility(View.VISIBLE);
			headerText.setVisibility(StringUtils.isBlank(command.getSectionName())
					? View.GONE : View.VISIBLE);
			headerText.setText(command.getSectionName());
			subHeaderText.setVisibility(StringUtils.isBlank(command.getTitle())
					? View.GONE : View.VISIBLE);
			subHeaderText.setText(command.getTitle());

			// The widget stays hidden until startMediaStream gives it a source.
			mediaWidget.setVisibility(View.GONE);
			// With tags present, only the first tag is considered and the stream is not started
			// from here.
			handleCommandDisclaimers();
		}

		else {

			/** Nothing to play without an item */
			finish();
		}
	}

	/**
	 * Video is always released on pause. Audio is released only when the session is
	 * unauthenticated on a screen that does not require login, so otherwise audio keeps playing in
	 * the background.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		logger.log(TAG, "onActivityPaused");
		/**
		 * If the media type is video OR the session is no longer authenticated on a screen that does not
		 * require login, release the media to prevent media players from continuously running in the background.
		 */
		if (mediaWidget != null && ((mediaIsVideo || !sessionManager.isAuthenticated() && !loginRequired))) {
			/** Reset the player by stopping any playing media and resetting the display view. */
			mediaWidget.pauseAndReset();
			mediaWidget.setVisibility(View.GONE);
			if (playbackState == STATE_READY) {
				logger.log(TAG, "=============================> onActivityPaused:MediaReady");
			}
			else {
				logger.log(TAG, "=============================> onActivityPaused:MediaNOTReady");
			}
			/** Update the state to ensure that return navigation results in reload of stream */

			playbackState = STATE_PAUSED;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		logger.log(TAG, "=============================> onActivityResume");
		if (playbackState == STATE_PAUSED) {
			logger.log(TAG, "=============================> onActivityResume:MediaPaused");
		}
		else {
			logger.log(TAG, "=============================> onActivityResume:MediaNOTPaused");
		}
		/** Show the player and progress again if the media was paused */
		if (mediaWidget != null && playbackState == STATE_PAUSED) {

			// Only the views are shown again here; the widget is not given a new source.
			mediaWidget.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);

		}

	}

	/**
	 * The player is released on every destroy, whatever the current state.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		logger.log(TAG, "onActivityDestroyed");
		if (mediaWidget != null) {
			/** Reset the player by stopping any playing media and resetting the display view. */
			mediaWidget.pauseAndReset();
			playbackState = STATE_IDLE;
		}

	}

	/**
	 * Releases the player when the activity is detached from its window.
	 */
	@Override
	protected void detachFromWindowCompat() {
		super.onDetachedFromWindow();
		if (mediaWidget != null) {
			/** Reset the player by stopping any playing media and resetting the display view. */
			mediaWidget.pauseAndReset();
			playbackState = STATE_IDLE;
		}
	}

	/**
	 * Bind views.
	 */
	private void bindViews() {
		// This must run after setContentView, because before that every lookup returns null.
		disclaimerText = (TextView) findViewById(R.id.media_player_onscreen_disclaimer);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		headerLayout = (LinearLayout) findViewById(R.id.header_layout);
		headerText = (TextView) findViewById(R.id.txtHeader);
		subHeaderText = (TextView) findViewById(R.id.txtSubHeader);
		mediaWidget = (MediaPlayerWidget) findViewById(R.id.surface);

	}

	/**
	 * Shows a message dialog that finishes the activity when dismissed.
	 *
	 * @param disclaimerText
	 *            The text to display
	 */
	private void showDisclaimerDialog(String disclaimerText) {
		// Dismissing the dialog, including by cancel, finishes the activity.
		showMessageDialog(null, disclaimerText, new FinishOnDismissListener(this)).show(getSupportFragmentManager(),
				null);
	}

	/**
	 * Returns the message shown when the video or audio is unavailable.
	 */
	private String getUnavailableMessage() {
		return mediaIsVideo
				? getString(R.string.string_cnbc_video_unavailable)
				: getString(R.string.string_generic_audio_unavailable);
	}

	/**
	 * The item's description is the stream source. An empty description shows the unavailable
	 * message, and dismissing it finishes the activity. The progress bar stays visible until
	 * onReady hides it.
	 */
	private void startMediaStream() {

		logger.log(TAG, "=============================> startMediaStream:hiding the progressBar");

		/** Hide the progressBar */
		progressBar.setVisibility(View.GONE);

		if (!StringUtils.isEmpty(command.getDescription())) {
			logger.log(TAG, "=============> startMediaStream: " + command.getDescription());
			playbackState = STATE_READY;
			mediaWidget.setVisibility(View.VISIBLE);

			logger.log(TAG, "=============================> startMediaStream:showing the progressBar");
			progressBar.setVisibility(View.VISIBLE);

			mediaWidget.setSource(command.getDescription());
			mediaWidget.setOnStatusListener(this);

		}
		else {
			showDisclaimerDialog(getUnavailableMessage());
		}
	}

	/**
	 * Tags take priority over quotes. When any tag exists, on-page quotes are ignored.
	 */
	private void handleCommandDisclaimers() {

		/** First check for a tag disclaimer. */
		DisclaimerItem[] tags = command.getTags();

		if (ArrayUtils.isNotEmpty(tags)) {

			if (!showDisclaimerItem(tags[0])) {
				finish();
			}

		}

		else {

			/** if it is not a tag disclaimer, then look for the OnPage variant. */
			MediaAction[] quotes = command.getQuotes();

			if (ArrayUtils.isNotEmpty(quotes)) {
				for (MediaAction quote : quotes) {
					// Each quote overwrites the on-screen disclaimer, so the last on-page quote
					// decides what is shown. A quote with no looked-up text hides the disclaimer
					// again.
					showOnPageDisclaimer(quote);
				}
			}

			startMediaStream();
		}
	}

	/**
	 * Only type "2" is handled, compared ignoring case. Inline text is preferred over looking up
	 * the text key. A key that yields no text finishes the activity. Another type, or neither text
	 * nor a key, shows nothing and returns false, so the caller finishes the activity.
	 */
	private boolean showDisclaimerItem(DisclaimerItem disclaimer) {

		if (null != disclaimer && StringUtils.equalsIgnoreCase(disclaimer.getType(), DISCLAIMER_TYPE_CODE)) {

			String disclaimerText = disclaimer.getText();

			/** Check to ensure that it is OK to continue to show the dialog. */
			if (StringUtils.isNotEmpty(disclaimerText)) {
				showDisclaimerDialog(disclaimerText);
				return true;
			}

			else {

				/** To extract the targeted disclaimer text use the disclaimer key extracted from the action object. */
				String uniqueKey = disclaimer.getTextKey();

				if (StringUtils.isNotEmpty(uniqueKey)) {

					disclaimerText = disclaimerService.getString(uniqueKey);

					/** Check to ensure that it is OK to continue to show the dialog. */
					if (StringUtils.isNotEmpty(disclaimerText)) {
						showDisclaimerDialog(disclaimerText);
						return true;
					}
					else {
						finish();
					}
				}

			}
		}

		return false;
	}

	private void showOnPageDisclaimer(MediaAction quote) {

		// getPlacement must not be null, because equalsIgnoreCase is called on it directly.
		if ((null != quote) && (quote.getPlacement().equalsIgnoreCase("onpage")) &&
				(StringUtils.isNotEmpty(quote.getKey()))) {

			String disclaimerText = disclaimerService.getString(quote.getKey());

			/** Show the on-screen disclaimer only when text is available. */
			if (StringUtils.isEmpty(disclaimerText)) {
				// disclaimerVisible holds true when the on-screen text is hidden, and updateLayout
				// reads it that way.
				disclaimerVisible = true;
				this.disclaimerText.setVisibility(View.GONE);
			}
			else {
				disclaimerVisible = false;
				this.disclaimerText.setVisibility(View.VISIBLE);
				this.disclaimerText.setText(disclaimerText);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.fenratia.mobile.widget.MediaPlayerWidget.PlaybackStatusListener#onReady()
	 */

	@Override
	public void onReady() {
		// The progress bar hides once the widget reports ready, and the player is resized from its
		// reported video size.
		logger.log(TAG, "==========================> mediaReady called");
		progressBar.setVisibility(View.GONE);
		this.updateLayout();
	}

	/*
	 * (non-Javadoc)
	 * @see com.fenratia.mobile.widget.MediaPlayerWidget.PlaybackStatusListener#onPlaybackError()
	 */
	@Override
	public void onError2() {
		// Dismissing the error dialog finishes the activity.
		showErrorDialog();
	}

	/**
	 * Shows a dialog indicating an error has occurred.
	 */
	private void showErrorDialog() {
		showMessageDialog(null, getString(R.string.common_error_app_body_generic),
				new ErrorDismissListener(this))
				.show(getSupportFragmentManager(), null);
	}

	@Override
	public CharSequence getScreenTitle() {
		return null;
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		logger.log(TAG, "onConfigurationChanged()");
		super.onConfigurationChanged(newConfig);
		this.updateLayout();
	}

	/**
	 * A square screen counts as landscape because the test is width >= height. The on-screen
	 * disclaimer is hidden in landscape or when there is no text.
	 */
	private void updateLayout() {
		if (null != mediaWidget) {

			int videoWidth = mediaWidget.getVideoWidth();
			int videoHeight = mediaWidget.getVideoHeight();

			int screenWidth = getResources().getDisplayMetrics().widthPixels;
			int screenHeight = getResources().getDisplayMetrics().heightPixels;

			boolean isLandscape = (screenWidth >= screenHeight);

			disclaimerText.setVisibility(isLandscape || disclaimerVisible ? View.GONE : View.VISIBLE);

			ViewGroup.LayoutParams params = mediaWidget.getLayoutParams();

			if (mediaIsVideo) {
				if (isLandscape) {
					params.height = screenHeight;
					params.width = screenWidth;
				}
				else {
					// Portrait video keeps its aspect ratio at full width. For example, 720/1280 ×
					// 1080 px gives a height of 607 px.
					params.height = (int) (((float) videoHeight / (float) videoWidth) * (float) screenWidth);
					params.width = screenWidth;
				}
			}
			else {
				params.width = screenWidth;
				// Audio always gets full width and a fixed height of 300 pixels.
				params.height = 300;

			}

		}
	}

	/**
	 * Determine whether or not any disclaimers are defined for the media action. If
	 * a disclaimer is defined then a disclaimer dialog is shown for it. If the user
	 * accepts the disclaimer then the callback will be executed. If no disclaimer
	 * dialog is needed then the callback will be executed immediately.
	 *
	 * @param activity
	 *            The activity.
	 * @param navPres
	 *            The navigation presenter.
	 * @param action
	 *            The media action.
	 * @param onConfirm
	 *            The code to execute upon user confirmation of the disclaimer.
	 * @return whether or not a disclaimer dialog was shown.
	 */
	public static boolean showDisclaimerIfNeeded(final Activity activity, final ActivityView navPres,
			final MediaAction action, final Runnable onConfirm) {
		boolean result = false;
		// The action key serves as both the disclaimer text key and the preference prefix.
		// mustAccept is true, so a stored "do not show again" can skip the dialog. When no dialog
		// is built, onConfirm runs at once.
		Dialog dialog = createDisclaimerDialog(activity, navPres, action.getKey(), true, onConfirm);
		if (null == dialog) {
			// cases when the disclaimer isn't necessary
			onConfirm.run();
		}
		else {
			dialog.setOwnerActivity(activity);
			dialog.show();
			result = true;
		}

		return result;
	}

	/**
	 * Create a disclaimer dialog for the provided action.
	 *
	 * @param activity
	 *            The activity.
	 * @param navPres
	 *            The navigation presenter.
	 * @param key
	 *            The key for the text to display.
	 * @param mustAccept
	 *            Whether or not the user must accept the disclaimer to continue. It
	 *            a user must accept then the "Do not show again" checkbox will be
	 *            displayed.
	 * @param onConfirm
	 *            The code to execute upon user confirmation of the disclaimer.
	 * @return a fully initialized dialog to display the disclaimer or null if the
	 *         dialog should not or cannot be shown.
	 */
	private static AlertDialog createDisclaimerDialog(final Activity activity, final ActivityView navPres,
			final String key, final boolean mustAccept, final Runnable onConfirm) {
		// The key plus suffix names both the preferences file and the boolean inside it, so each
		// key has its own flag. Null is returned when that flag is set or when the text is empty.
		AlertDialog dialog = null;

		// create unique disclaimer do-not-show-again key
		String loginDisclaimerDoNotShowKey = key + DISCLAIMER_DO_NOT_SHOW_KEY_SUFFIX;

		ResourceLookup disclaimers = navPres.getInstance(ResourceLookup.class);
		SharedPreferences prefs = activity.getSharedPreferences(loginDisclaimerDoNotShowKey, android.content.Context.MODE_PRIVATE);
		// When acceptance is not required, the stored flag is ignored and the dialog is always
		// offered.
		boolean doNotShowAgain = mustAccept ? prefs.getBoolean(loginDisclaimerDoNotShowKey, false) : false;

		if (!doNotShowAgain) {
			String disclaimerText = disclaimers.getString(key);
			if (!StringUtils.isEmpty(disclaimerText)) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(navPres.getActionBarHelper());

				// set dialog message
				LayoutInflater inflater = LayoutInflater.from(navPres.getActionBarHelper());
				View view = inflater.inflate(R.layout.view_disclaimers_popup_layout, null);
				TextView disclaimerTitle = (TextView) view.findViewById(R.id.disclaimers_popup_layout_disclaimer_title);
				TextView disclaimerTxt = (TextView) view.findViewById(R.id.disclaimers_popup_layout_disclaimer_text);
				CheckBox doNotShow = (CheckBox) view.findViewById(R.id.disclaimers_popup_layout_checkbox_donotshow);

				disclaimerTitle.setText(activity.getResources().getString(R.string.common_disclaimerTxt));
				if (mustAccept) {
					doNotShow.setText(activity.getString(R.string.common_doNotShowAgain));
				}
				else {
					doNotShow.setVisibility(View.GONE);
				}
				disclaimerTxt.setText(disclaimerText);

				// Cancel and Decline only close the dialog. Only Accept saves the choice and runs
				// onConfirm.
				alertDialogBuilder
						.setView(view)
						.setCancelable(true)
						.setNegativeButton(R.string.btn_decline, null)
						.setPositiveButton(R.string.btn_accept,
								new DisclaimerClickListener(mustAccept,
										prefs, loginDisclaimerDoNotShowKey, doNotShow, navPres, onConfirm));
				dialog = alertDialogBuilder.create();
				dialog.setOwnerActivity(activity);
				ViewUtils.setTransparentBackground(dialog);
			}
		}
		return dialog;
	}

}
