/*
 * Shows the guide overlay: an activity whose popup layout holds one image per instruction, placed
 * next to target bounds measured in the calling activity. It starts empty and gets its
 * instructions from a later intent through onNewIntent. It records the guide as completed when the
 * user closes it, taps the popups or presses back.
 */
package com.fenratia.mobile.activity.user.guide;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.user.guide.GuideUtils.GuideInstruction;
import com.fenratia.mobile.activity.user.guide.GuideUtils.InstructionList;

public class UserGuideActivity extends Activity {
	public static final String GUIDE_KEY = "GUIDE";
	public static final String EXTRAS_BUNDLE_KEY = "EXTRAS_BUNDLE";
	public static final String GUIDE_NAME_EXTRA_KEY = "EXTRA_GUIDE_NAME";
	public static final String COMPLETIONS_PREF_FILE = "PREF_FILE_GUIDE_COMPLETIONS";
	/**
	 * GuideUtils.launch uses this as a preferences file name, not as a key.
	 */
	public static final String COMPLETED_NOT_NEEDED_PREF_KEY = "GUIDE_COMPLETED_NOT_NEEDED_PREF";
	public static final String NOT_NEEDED_PREF_KEY = "NOT_NEEDED_PREF";

	private RelativeLayout popupsLayout;
	private ImageView closeButton;

	/**
	 * Key for the completion flag; it comes from the first intent's extra, which holds the calling
	 * activity's local class name.
	 */
	private String guideName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		r.a(this);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_guide_layout);

		guideName = getIntent().getStringExtra(GUIDE_NAME_EXTRA_KEY);

		closeButton = (ImageView)findViewById(R.id.closeGuide);
		popupsLayout = (RelativeLayout)findViewById(R.id.popups);

		r.a(closeButton, new CloseClickListener(this));
		r.a(popupsLayout, new PopupClickListener(this));
	}

	@Override
	public void onBackPressed() {
		markCompleted();
		super.onBackPressed();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Instructions are read only here, not in onCreate, so they appear only when the intent
		// reaches an instance that is already running.
		if (intent.hasExtra(EXTRAS_BUNDLE_KEY)) {
			InstructionList instructions = InstructionList.fromBundle(intent.getBundleExtra(EXTRAS_BUNDLE_KEY));

			for (int i = 0; i < instructions.getCount(); i++) {
				addInstructionView(instructions.get(i));
			}
		}
	}

	/**
	 * Turns one instruction into an image view positioned by margins from the layout's top-left
	 * corner.
	 */
	private void addInstructionView(GuideInstruction instruction) {
		ImageView imageView = new ImageView(this);

		Bitmap b = BitmapFactory.decodeResource(getResources(), instruction.getDrawableId());

		imageView.setImageBitmap(b);
		imageView.setAdjustViewBounds(true);

		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		Rect bounds = instruction.getBounds();

		int top = 0;
		int left = 0;

		switch (instruction.getPosition()) {
		case TOP:
			// For example, bounds left 10, width 200 and a 100-pixel-wide bitmap give left 60,
			// which centres the image on the target; top is 50 pixels below the target's top.
			left = bounds.left + (bounds.width()- b.getWidth()) / 2;
			top = bounds.top + 50;
			break;
		// The image sits at the target's right edge, centred vertically; for example, bounds top
		// 100, height 80 and a 40-pixel-high bitmap give top 120.
		case RIGHT:
			int bHeight = b.getHeight() * b.getWidth() / b.getWidth();
			left = bounds.right;
			top = bounds.top + (bounds.height() - bHeight) / 2;
			break;
		case BELOW:
			left = bounds.left + (bounds.width()- b.getWidth()) / 2;
			top = bounds.bottom;
			break;
		default:
			// Remaining positions are placed at the parent's top left corner.
			break;
		}

		// Both rules anchor the image to the top-left corner, so the margins act as absolute
		// coordinates within the layout.
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		params.leftMargin = left;
		params.topMargin = top;

		popupsLayout.addView(imageView, params);
	}

	/**
	 * Writes true under guideName with commit, so GuideUtils.shouldShow skips this guide the next
	 * time that activity launches it.
	 */
	final void markCompleted() {
		SharedPreferences prefs = getSharedPreferences(COMPLETIONS_PREF_FILE, MODE_PRIVATE);
		Editor e = prefs.edit();
		e.putBoolean(guideName, true).commit();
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
