/*
 * Runs a portrait-only, swipeable walkthrough whose pages come from OnboardingPagerAdapter. The
 * pages are sized from the display's pixel width and height and from a phone-or-tablet resource
 * flag. The activity listens to its own pager. onPageSelected recolours one pip per page, hides
 * the skip text on the final page and records the chosen page. Once scrolling settles,
 * onPageScrollStateChanged fades in that page's views and hides the views of the page animated
 * before it. Tapping the skip text closes the walkthrough.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.adapters.OnboardingPagerAdapter;

public class OnboardingActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {
	/**
	 * Holds one ImageView per pager page, in page order. onPageSelected casts child i to ImageView
	 * for every page the adapter reports, so the layout must supply at least that many image
	 * children.
	 */
	private LinearLayout pipsContainer = null;
	private ViewPager pager;	
	OnboardingPagerAdapter adapter;
	int screenWidth;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		r.a(this);
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_onboarding);
		
		pipsContainer = (LinearLayout)findViewById(R.id.onboarding_pips);
		
		r.a(findViewById(R.id.onboarding_skip_text), this);
		
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		
		// Pixel width of the default display, kept in a field and handed to the adapter together
		// with the height.
		screenWidth = size.x;
		
		// Inverts the tablet resource flag, so resources that set isTablet to false make the
		// adapter build pages in phone mode.
		boolean isPhone = !getResources().getBoolean(R.bool.isTablet);
		
		pager = (ViewPager)findViewById(R.id.onboarding_pager);
		adapter = new OnboardingPagerAdapter(this, screenWidth, size.y, isPhone);
		pager.setAdapter(adapter);
		// Registering this activity is what drives the pip, skip-text and fade-in updates below.
		// Without it the pager would still swipe, but nothing else would change.
		pager.addOnPageChangeListener(this);
		
	}
	
	@Override
	public void onClick(View v) {		
		// Only the skip text is registered with this listener in onCreate, so any click here
		// closes the walkthrough.
		finish();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	
	/**
	 * selectedPage is the page chosen but not yet animated, and is reset to -1 once its animation
	 * starts. lastAnimatedPage is the page whose views must be hidden next. Both start at 0.
	 */
	private int selectedPage, lastAnimatedPage = 0;
	
	@Override
	public void onPageSelected(int page) {
		for (int i = 0; i < adapter.getCount(); i++) {
			if (page == i)
				((ImageView)pipsContainer.getChildAt(i)).setImageResource(R.drawable.common_core_blue_pip);
			else
				((ImageView)pipsContainer.getChildAt(i)).setImageResource(R.drawable.common_grey_pip);
		}
		// In a four-page adapter, for example, page 3 hides the skip text. INVISIBLE keeps its
		// space in the layout, and every other page shows it again.
		if (page == adapter.getCount() - 1) {
			findViewById(R.id.onboarding_skip_text).setVisibility(View.INVISIBLE);
		} else {
			findViewById(R.id.onboarding_skip_text).setVisibility(View.VISIBLE);
		}
		selectedPage = page;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		// State 0 is the pager's idle state. The -1 check skips settles that follow no new
		// selection, because selectedPage is cleared after each animation pass.
		if (state == 0 && selectedPage > -1) {
			// The position is autoboxed to an Integer, so this finds only a page view tagged with
			// that Integer.
			View v = pager.findViewWithTag(selectedPage);
			if (selectedPage == 0) {
				// The second argument rises by 250 per view, ordering logo, welcome text, improved
				// text and then the swipe hint.
				adapter.fadeIn(v.findViewById(R.id.onboarding_schwab_logo), 0, 250);
				adapter.fadeIn(v.findViewById(R.id.onboarding_welcome_text), 250, 250);
				adapter.fadeIn(v.findViewById(R.id.onboarding_improved_text), 500, 250);
				adapter.fadeIn(v.findViewById(R.id.onboarding_swipe), 750, 250);
				final View image = v.findViewById(R.id.onboarding_image);
				// Posting to the image's queue defers the runnable until after the layout passes
				// already pending for that view.
				image.post(new PageOffsetRunnable(this, image));

			} else if (selectedPage == adapter.getCount() - 1) {
				adapter.fadeIn(v.findViewById(R.id.onboarding_header_text), 250, 500);
				adapter.fadeIn(v.findViewById(R.id.onboarding_header_body), 750, 500);
				adapter.fadeIn(v.findViewById(R.id.onboarding_get_started_button), 1250, 500);			
			} else {
				adapter.fadeIn(v.findViewById(R.id.onboarding_header_text), 250, 500);
				adapter.fadeIn(v.findViewById(R.id.onboarding_header_body), 750, 500);				
			}
			
			// After the new page is animated, the previously animated page is set back to
			// INVISIBLE so its fades can replay when it is selected again.
			v = pager.findViewWithTag(lastAnimatedPage);
			
			if (lastAnimatedPage == 0) {
				v.findViewById(R.id.onboarding_schwab_logo).setVisibility(View.INVISIBLE);
				v.findViewById(R.id.onboarding_welcome_text).setVisibility(View.INVISIBLE);
				v.findViewById(R.id.onboarding_improved_text).setVisibility(View.INVISIBLE);
				v.findViewById(R.id.onboarding_swipe).setVisibility(View.INVISIBLE);
				View imageView = v.findViewById(R.id.onboarding_image);
				// Stops any animation still running on the first page's image.
				imageView.clearAnimation();

			} else {
				v.findViewById(R.id.onboarding_header_text).setVisibility(View.INVISIBLE);
				v.findViewById(R.id.onboarding_header_body).setVisibility(View.INVISIBLE);
				v.findViewById(R.id.onboarding_get_started_button).setVisibility(View.INVISIBLE);
			}
			// Remembering this page and clearing selectedPage makes later idle states with no new
			// selection skip the whole block.
			lastAnimatedPage = selectedPage;
			selectedPage = -1;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		 r.f(this);
	}

	@Override
	protected void onPause() {
        super.onPause();
		 r.d(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		 r.g(this);
	}

	@Override
	protected void onResume() {
		 super.onResume();
		 r.c(this);
	}

	@Override
	protected void onStart() {
		 super.onStart();
		 r.b(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		r.e(this);
	}

}
