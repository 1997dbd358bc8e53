package com.fenratia.mobile.activity.marketData;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.BaseActivity;
import com.fenratia.mobile.common.DateUtils;
import com.fenratia.mobile.common.ILogger;

import java.util.Date;

import schwab.mobile.common.Reply;

/**
 * Base class for tab children in Quotes/News.
 */
public class BaseQuoteDetailsTabChildActivity extends BaseActivity {
    
    /** Intent key for the symbol that the tab children will initially use to display information. */
    public static final String INTENTKEY_SYMBOL = "symbol";
    
    /** Intent key for the duration that the tab children will initially use to display information. */
    public static final String INTENTKEY_DURATION = "duration";

    /** Key used to store the last displayed quote symbol. */
    protected static final String ITEMTAG_SYMBOL = "lastSymbol";

    /** Key used to store the last displayed quote duration. */
    protected static final String ITEMTAG_DURATION = "lastDuration";
    
    /** The persistent layout for next/back navigation. */
    private LinearLayout navLayout;
    
    /** Indicates whether the navLayout is to be displayed. */
    boolean showNav = false;
    
    /** Logger. */
    @Inject
    protected ILogger logger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is read under the literal text "INTENTKEY_ENABLE_NAV", not a constant, so
        // callers must use that exact key. Without it the value is false and the navigation bar
        // stays hidden.
        showNav = getIntent().getBooleanExtra("INTENTKEY_ENABLE_NAV", false);
    }

    @Override
    public void onUserRefresh() {
        super.onUserRefresh();
    }

    /**
     * Called when the "Previous" button is clicked.
     * Attempts to load the previous item.
     * @param v The "Previous" button.
     */
    public void onPreviousItemClick(View v) {
        // 3 = navigate to the previous item
        ((BaseQuoteDetailsActivity)getParent()).navigate((byte) 3);
    }

    /**
     * Called when the "Next" button is clicked.
     * Attempts to load the next item.
     * 
     * @param v The "Next" button.
     */
    public void onNextItemClick(View v) {
        // 2 = navigate to the next item
        ((BaseQuoteDetailsActivity)getParent()).navigate((byte) 2);
    }
    
    /**
     * Does nothing while navLayout is null, which holds until updateNavigationControls has found
     * the layout.
     */
    protected void setPreviousButtonEnabled(boolean enabled){
        if(navLayout != null){
            Button prevButton = (Button)navLayout.findViewById(R.id.btnPrevious);
            prevButton.setEnabled(enabled);
        }
    }
    
    protected void setNextButtonEnabled(boolean enabled){
        if(navLayout != null){
            Button nextButton = (Button)navLayout.findViewById(R.id.btnNext);
            nextButton.setEnabled(enabled);
        }
    }
    
    /**
     * Update the navigation controls, to display previous/next buttons as necessary.
     * 
     */
    protected void updateNavigationControls() 
    { 
        // The layout is looked up again on each call, so this must run after the content view is
        // set. A layout without this view leaves the buttons untouched.
        navLayout = (LinearLayout)this.findViewById(R.id.quotesNewsNavLayout);
        if (navLayout != null) { 
            navLayout.setVisibility(showNav ? View.VISIBLE : View.GONE);
            // getParent() is cast to BaseQuoteDetailsActivity, so this child only works hosted in
            // that activity. Any other parent throws ClassCastException.
            setPreviousButtonEnabled(((BaseQuoteDetailsActivity)getParent()).isBackEnabled());
            setNextButtonEnabled(((BaseQuoteDetailsActivity)getParent()).isNextEnabled());
        }
    }
    
    /**
     * Display a help text and listeners to change display as appropriate
     * 
     * @param activityIn		- The activity used to load the animations and run UI updates
     * @param helpTextVu		- The TextView of the help text
     * @param focusView			- The view to focus once help text becomes hidden
     */
    public static void showChartHelpText(final Activity activityIn, final TextView helpTextVu, final View focusView){
    	final Animation fadeIn = AnimationUtils.loadAnimation(activityIn, R.anim.fade_in);
        final Animation fadeOut = AnimationUtils.loadAnimation(activityIn, R.anim.fade_out);

        final Runnable showHelp  = new Runnable(){
        	public void run() {
        		helpTextVu.setVisibility(View.VISIBLE);
        		helpTextVu.startAnimation(fadeIn);
        	}
        };
    	final Runnable hideHelp = new Runnable(){
    		public void run(){
    			helpTextVu.startAnimation(fadeOut);
    			helpTextVu.setVisibility(View.GONE);
                // With a null focusView, focus is left where it is.
                if (focusView != null){ 
                    focusView.requestFocus();
                }
    		}
    	};
    	// Runs off the UI thread, so both view changes are posted through runOnUiThread. The help
    	// appears after 1 s and hides 5 s later, 6 s after the call. An interrupt skips whatever
    	// steps remain.
    	final Runnable mainTask = new Runnable(){
			public void run() {
				try{
					Thread.sleep(1000);
					activityIn.runOnUiThread(showHelp);
					Thread.sleep(5000);
					activityIn.runOnUiThread(hideHelp);
				} catch (InterruptedException e) {
	        	}
			}
		};
	   	Thread thread = new Thread(mainTask);
    	thread.start();
    }
    
    /**
     * Applies the given update time to the {@link BaseQuoteDetailsActivity}.
     * @param updateTime
     */
    protected void updateTimestamp(final java.util.Date updateTime) {
        ((BaseQuoteDetailsActivity)getParent()).setLastUpdated(DateUtils.getETDisplayDate(updateTime));
    }

    @Override
    public boolean handleReplyError(Reply reply) {
        return super.handleReplyError(reply);
    }
}
