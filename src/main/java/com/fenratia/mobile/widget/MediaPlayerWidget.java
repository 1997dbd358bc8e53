/*
 * Plays one media source, audio or video, on this surface through an Android MediaPlayer, and acts
 * as the MediaPlayerControl for its own on-screen controls. The constructors read an optional
 * source attribute and register the widget as its surface's callback, so creating the surface
 * starts prepare() whenever a source is set. prepare() builds a fresh player and controller and
 * prepares asynchronously. Readiness is reported through the status listener once onPrepared and,
 * for video, a nonzero onVideoSizeChanged have both arrived, in either order. release() is the
 * single teardown path, used on re-prepare, pauseAndReset and reported errors. It nulls the player
 * and controller and clears both readiness flags.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.MediaController;

import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.event.bus.Logger;

import org.apache.commons.lang.StringUtils;

public class MediaPlayerWidget
	extends SurfaceView
	implements 
	MediaPlayer.OnBufferingUpdateListener,
	MediaPlayer.OnCompletionListener,
	MediaPlayer.OnErrorListener,
	MediaPlayer.OnInfoListener,
	MediaPlayer.OnPreparedListener,
	MediaPlayer.OnSeekCompleteListener,
	MediaPlayer.OnVideoSizeChangedListener,
	SurfaceHolder.Callback, MediaController.MediaPlayerControl {

    
    /**
     * Tag passed with every logger call in this class.
     */
    private static final String TAG = MediaPlayerWidget.class.getName();
    
    /**
     * URI string that prepare() parses; setSource only stores it and does not restart a player
     * already running.
     */
    String source;
    /**
     * Null before the first prepare() and after release(), so every player-backed method checks it
     * and falls back to 0 or false.
     */
    MediaPlayer mediaPlayer;
    
    /**
     * Rebuilt by each prepare() and dropped by release(); onPrepared wires it up only while it is
     * non-null.
     */
    PlaybackControls controller = null;

    private SurfaceHolder surfaceHolder;

    /**
     * Set by a nonzero onVideoSizeChanged; onReady needs it only when mediaTypeVideo is true.
     */
    private boolean videoReady = false;
    /**
     * Set in onPrepared; cleared with videoReady by resetFlags, so a new player starts unready.
     */
    private boolean prepared = false;
   
    private PlaybackStatusListener statusListener;
    /**
     * False means audio: the controls then never time out, hide() re-shows them while enabled, and
     * the back key finishes the activity.
     */
    private boolean mediaTypeVideo = false;
    
    /**
     * Last percent from onBufferingUpdate; release() does not clear it.
     */
    private int bufferPercentage = 0;
    
    /**
     * Taken from the hosting ActivityView's account session in initFromAttributes.
     */
    protected Logger logger;
    
    public MediaPlayerWidget(Context context) {
    	super(context);
    	
    	initFromAttributes(context, null, R.attr.mediaPlayerDefaultStyle);
    }

    public MediaPlayerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(context, attrs, R.attr.mediaPlayerDefaultStyle);
    }

    public MediaPlayerWidget(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);
    	// The same defStyle goes to the superclass and to obtainStyledAttributes.
    	initFromAttributes(context, attrs, defStyle);
    }
    
    /**
     * The context must be an ActivityView, or the cast throws ClassCastException; the logger
     * obtained here is used by every callback.
     */
    private void initFromAttributes(Context context, AttributeSet attrs,
			int defStyle) {
    	ActivityView activity = (ActivityView)context;

    	logger = activity.getAccountSession();
    	
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MediaPlayer, defStyle, 0);
        
        String source = typedArray.getString(R.styleable.MediaPlayer_source);
        // A missing or empty attribute leaves source null, so surfaceCreated will not prepare
        // anything.
        if (source != null && source.length() > 0){
        	setSource(source);
        }
        
        typedArray.recycle();
        
        surfaceHolder = getHolder();
        // Registering here is what makes surfaceCreated, and so prepare(), run once the surface
        // exists.
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		
	}
    
    public String getSource() {
		return source;
	}


	public void setSource(String source) {
		this.source = source;
	}
	
	public boolean isMediaTypeVideo() {
		return mediaTypeVideo;
	}

	/**
	 * Also updates the live controller; the next prepare() copies the value into its new
	 * controller.
	 */
	public void setMediaTypeVideo(boolean mediaTypeVideo) {
		this.mediaTypeVideo = mediaTypeVideo;
		if (controller != null) controller.backKeyFinishes = !mediaTypeVideo;
	}


	/**
	 * Keeps the surface buffer at the width and height in the params; the null check covers calls
	 * made before initFromAttributes sets the holder.
	 */
	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		super.setLayoutParams(params);
		if (surfaceHolder != null){
            surfaceHolder.setFixedSize(params.width, params.height);
		}
	}
	
	public int getVideoWidth(){
		return mediaPlayer != null ? mediaPlayer.getVideoWidth():0;
	}
	
	public int getVideoHeight(){
		return mediaPlayer != null ? mediaPlayer.getVideoHeight():0;
	}
	
	public void setOnStatusListener(PlaybackStatusListener statusListener){
		this.statusListener = statusListener;
	}
	
	/**
	 * After this, getters report 0 or false until prepare() runs again.
	 */
	public void pauseAndReset(){
		pause();
		release();
	}
	
	public void prepare(){
		// An earlier player, with its wake lock, is released first, and the readiness flags are
		// cleared, so that callbacks from it cannot combine with this one to fire onReady.
		release();
		// Any exception while building or configuring the player is logged and reported through
		// onError2, without rethrowing.
		try {
			mediaPlayer = new MediaPlayer();
            mediaPlayer.setWakeMode(getContext(), android.os.PowerManager.PARTIAL_WAKE_LOCK);
            
            mediaPlayer.setDataSource(getContext(), Uri.parse(source));
            
            // Video frames render into this view's surface through the holder.
            mediaPlayer.setDisplay(surfaceHolder);
            
			mediaPlayer.setOnBufferingUpdateListener(this);
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setOnVideoSizeChangedListener(this);
			mediaPlayer.setOnErrorListener(this);
			mediaPlayer.setOnInfoListener(this);
			mediaPlayer.setOnSeekCompleteListener(this);
			
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// Returns at once; onPrepared arrives later, and the controller is created just after
			// this call.
			mediaPlayer.prepareAsync();
			
			controller = new PlaybackControls(getContext());
			controller.backKeyFinishes = !mediaTypeVideo;
		} catch (Exception e) {
			logger.error(TAG, "error: " + e.getMessage(), e);
			if (statusListener != null) statusListener.onError2();
		}
	}

	/**
	 * Every touch shows the controls; returning false leaves the touch unconsumed.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (controller != null) controller.show();
		return false;
	}

	/**
	 * The player is reset before its listeners are removed and it is released. The controller is
	 * disabled first, so PlaybackControls.hide() really hides instead of re-showing for audio.
	 */
	private void release() {
    	logger.debug(TAG, "onCompletion called");

        if (mediaPlayer != null) {
            mediaPlayer.reset();

            mediaPlayer.setOnErrorListener(null);
			mediaPlayer.setOnBufferingUpdateListener(null);
			mediaPlayer.setOnCompletionListener(null);
			mediaPlayer.setOnPreparedListener(null);
			mediaPlayer.setOnVideoSizeChangedListener(null);
			mediaPlayer.setOnInfoListener(null);
			mediaPlayer.setOnSeekCompleteListener(null);

            mediaPlayer.release();
            mediaPlayer = null;
        }

		if (controller != null) {
			controller.setEnabled(false);
			controller.setAnchorView(null);
			controller = null;
		}
		
		resetFlags();
	}
    
	private void resetFlags()
	{
		prepared = false;
		videoReady = false;
	}

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    	logger.debug(TAG, "onBufferingUpdate called with: " + percent);
    	// Served to the controller through getBufferPercentage.
    	bufferPercentage = percent;
    }

    /**
     * Pausing keeps the player and its position, so the controls can still seek or restart it.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
    	logger.debug(TAG, "onCompletion called");
        if (mediaPlayer != null)
            mediaPlayer.pause();
    }
    
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    	logger.debug(TAG, "surfaceChanged called");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    	logger.debug(TAG, "surfaceDestroyed called");
    }

    /**
     * Runs on each new surface, and prepare() releases any earlier player, so playback restarts
     * with a fresh player.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    	logger.debug(TAG, "surfaceCreated called");
        
        if (StringUtils.isNotEmpty(source)){
        	prepare();
        }
        
    }

    /**
     * Binds the controls to this widget and posts a MediaPlayerStarter to the current thread's
     * Handler rather than calling into the player here.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
    	logger.debug(TAG, "onPrepared called");
    	
        if (controller != null) {
        	controller.setMediaPlayer(this);
        	controller.setAnchorView(this);
        	Handler handler = new Handler();
        	handler.post(new MediaPlayerStarter(this));
        }
        
        prepared = true;
        
        // Example: for audio (mediaTypeVideo false), onReady fires here at once; for video, only
        // if a nonzero size already arrived.
        if (prepared && (videoReady || !mediaTypeVideo) && statusListener != null)
        {
        	statusListener.onReady();
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
    	logger.debug(TAG, "onVideoSizeChanged called");
    	// A zero width or height is logged and ignored, so video readiness keeps waiting.
    	if (width == 0 || height == 0) {
            logger.error(TAG, "invalid video width(" + width + ") or height(" + height + ")");
            return;
        }
        
        videoReady = true;

        // Repeats the onPrepared check so whichever callback arrives second fires onReady; each
        // later nonzero size change while prepared calls it again.
        if (prepared && (videoReady || !mediaTypeVideo) && statusListener != null)
        {
        	statusListener.onReady();
        }
        
        if (controller != null) controller.show();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
    	 // Only picks log text; the numeric cases log the label written beside them, and no case
    	 // changes the outcome.
    	 switch (what) {
    	    case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
    	    	logger.error(TAG, "=============> onError called with: what=MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK; and extra="+ extra);
    	      break;
    	    case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
    	    	logger.error(TAG, "=============> onError called with: what=MEDIA_ERROR_SERVER_DIED; and extra="+ extra);
    	      break;
    	    case MediaPlayer.MEDIA_ERROR_UNKNOWN:
    	    	logger.error(TAG, "=============> onError called with: what=MEDIA_ERROR_UNKNOWN; and extra="+ extra);
    	      break;
    	    case 701:
    	    	logger.error(TAG, "=============> onError called with: what=MEDIA_ERROR_UNKNOWN; and extra="+ extra);
    	      break;
    	    case 800:
    	    	logger.error(TAG, "=============> onError called with: what=MEDIA_ERROR_UNKNOWN; and extra="+ extra);
    	      break;
    	    case -38:
    	    	logger.error(TAG, "=============> onError called with: what=MEDIA_ERROR_UNKNOWN; and extra="+ extra);
    	      break;
    	    case -1004:
    	    	logger.error(TAG, "=============> onError called with: what=MEDIA_ERROR_IO; and extra="+ extra);
    	      break;
    	    case -1007:
    	    	logger.error(TAG, "=============> onError called with: what=MEDIA_ERROR_MALFORMED; and extra="+ extra);
    	      break;
    	    case -110:
    	    	logger.error(TAG, "=============> onError called with: what=MEDIA_ERROR_TIMED_OUT; and extra="+ extra);
    	      break;
    	  } 

        // Teardown and onError2 happen only when a listener is set; returning true tells
        // MediaPlayer the error was handled, so onCompletion is not called for it.
        if (statusListener != null){
        	release();
            statusListener.onError2();
        }

        logger.error(TAG, "=============> onError called with: what="+ what + "; and extra="+ extra);
        
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
    	 // Every info code is logged at error level; returning false leaves it unhandled.
    	 switch (what) {
 	    case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
 	    	logger.error(TAG, "=============> onInfo called with: what=MEDIA_INFO_BAD_INTERLEAVING; and extra="+ extra);
 	      break;
 	    case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
 	    	logger.error(TAG, "=============> onInfo called with: what=MEDIA_INFO_METADATA_UPDATE; and extra="+ extra);
 	      break;
 	    case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
 	    	logger.error(TAG, "=============> onInfo called with: what=MEDIA_INFO_NOT_SEEKABLE; and extra="+ extra);
 	      break;
 	    case 700: //MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING
 	    	logger.error(TAG, "=============> onInfo called with: what=MEDIA_INFO_VIDEO_TRACK_LAGGING; and extra="+ extra);
 	      break;
 	    case MediaPlayer.MEDIA_INFO_UNKNOWN:
 	    	logger.error(TAG, "=============> onInfo called with: what=MEDIA_INFO_UNKNOWN; and extra="+ extra);
 	      break;
    	 }
    	 
        logger.error(TAG, "=============> onInfo called with: what="+ what + "; and extra="+ extra);
        
        return false;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
    	logger.debug(TAG, "onSeekComplete called");
    }

	/**
	 * With all three true, the controller shows pause and both seek buttons.
	 */
	@Override
	public boolean canPause() {
		return true;
	}

	@Override
	public boolean canSeekBackward() {
		return true;
	}

	@Override
	public boolean canSeekForward() {
		return true;
	}

	@Override
	public int getBufferPercentage() {
		return bufferPercentage;
	}

	@Override
	public int getCurrentPosition() {
		return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
	}

	@Override
	public int getDuration() {
		return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
	}

	@Override
	public boolean isPlaying() {
		return mediaPlayer != null ? mediaPlayer.isPlaying() : false;
	}

	@Override
	public void pause() {
		if (mediaPlayer != null) mediaPlayer.pause();
	}

	@Override
	public void seekTo(int pos) {
		if (mediaPlayer != null) mediaPlayer.seekTo(pos);
	}

	@Override
	public void start() {
		if (mediaPlayer != null) mediaPlayer.start();
	}
	
	@Override
	public int getAudioSessionId() {
		if (mediaPlayer != null){
			return mediaPlayer.getAudioSessionId();
		} 
		
		return 0;
	}
	
	/**
	 * A non-static inner class, so it reads the outer mediaTypeVideo live. For audio, show() and
	 * show(timeout) both become show(0), which stays up with no timeout.
	 */
	class PlaybackControls extends MediaController {
		
		/**
		 * Set from !mediaTypeVideo in prepare() and setMediaTypeVideo.
		 */
		boolean backKeyFinishes = false;

		public PlaybackControls(Context context) {
			super(context);
		}

		public PlaybackControls(Context context, boolean useFastForward) {
			super(context, useFastForward);
		}

		public PlaybackControls(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		public void show() {
			if (mediaTypeVideo ){
				super.show();
			} else {
				show(0);
			}
		}
		
		@Override
		public void show(int timeout) {
			if (mediaTypeVideo ){
				super.show(timeout);
			} else {
				super.show(0);
			}
		}

		
		@Override
		public void hide() {
			if (!mediaTypeVideo && isEnabled()){
				super.show();
			} else {
				super.hide();
			}
		}

		/**
		 * The back key disables the controls and finishes the hosting context, which must be an
		 * Activity; the event still reaches the superclass.
		 */
		@Override
		public boolean dispatchKeyEvent(KeyEvent event) {
			if (backKeyFinishes){
				if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
					setEnabled(false);
	    			((Activity)getContext()).finish();
				}
			}

			return super.dispatchKeyEvent(event);
		}
	}
	
	/**
	 * onReady follows the readiness rule in onPrepared and onVideoSizeChanged; onError2 follows a
	 * prepare() exception or a player error.
	 */
	public interface PlaybackStatusListener {
		void onReady();
		void onError2();
	}
	
}
