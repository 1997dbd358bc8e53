/*
 * Provides a header bar built on RelativeLayout. Construction inflates a fixed layout into itself,
 * reads styled attributes for account type, logo visibility, title and logout flag, and then fills
 * the right button slot. The account type picks both the logo image and the background colour, and
 * re-applies the gray button background to any existing buttons. Children added from outside go
 * through the addView override, which sends button ids to the setters and attaches only the logo
 * and title otherwise, while the setters attach through addViewInternal so they never re-enter
 * that override.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenratia.mobile.activity.ActivityView;
import com.fenratia.mobile.activity.ActivityNavigator2;

import org.apache.commons.lang.StringUtils;

public class SchwabHeader extends RelativeLayout {

	private boolean logoHidden;
	private boolean showLogoutButton;
	/**
	 * Starts at -1, which no accepted type equals, so the first setAccountType call never takes
	 * its early return.
	 */
	private int accountType = -1;
	private TextView pageTitleView;
	private ImageView logoView;
	private View leftButton;
	private View rightButton;
	/**
	 * Assigned before init runs, because loadAttributes and applyTextButtonStyle read resources
	 * through it.
	 */
	private final Context context;

	public SchwabHeader(Context context, AttributeSet attrs) {
		super(context, attrs, R.attr.schwabHeaderDefaultStyle);
		this.context = context;
		init(context, attrs, R.attr.schwabHeaderDefaultStyle);
	}

	public SchwabHeader(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init(context, attrs, defStyle);
	}
	
	private void init(Context context, AttributeSet attrs, int defStyle) {
		// Inflation must come before loadAttributes, which finds ivHeader and tvPageTitle with
		// findViewById and would otherwise get null.
		LayoutInflater.from(context).inflate(R.layout.widget_schwab_header, this, true);
		if (context instanceof ActivityView) {
			initWithActivity((ActivityView) context, attrs, defStyle);
		} else {
			loadAttributes(attrs, defStyle);
		}
	}

	private void loadAttributes(AttributeSet attrs, int defStyle) {
		final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SchwabHeader, defStyle, 0);

		// Defaults to 1 when the attribute is absent; a value other than 0, 1, 2, 3 or 13 makes
		// setAccountType throw during construction.
		final int accountType = a.getInt(R.styleable.SchwabHeader_accountType, 1);
		showLogoutButton = a.getBoolean(R.styleable.SchwabHeader_logoutButton, false);
		logoHidden = a.getBoolean(R.styleable.SchwabHeader_hideLogo, false);
		
		final String pageTitle = a.getString(R.styleable.SchwabHeader_pageTitle);
		
		a.recycle();

		logoView = (ImageView) findViewById(R.id.ivHeader);
		pageTitleView = (TextView) findViewById(R.id.tvPageTitle);

		setAccountType(accountType);
		setPageTitle(pageTitle);
		logoView.setVisibility(logoHidden ? View.GONE : View.VISIBLE);
		
		// Outside the layout editor the right slot gets an invisible Button, so it holds layout
		// space even when no login or logout button replaces it.
		if (!isInEditMode()) {
			Button button = new Button(context);
			button.setVisibility(View.INVISIBLE);
			setRightButton(button);
		}
	}

	private void initWithActivity(ActivityView activity, AttributeSet attrs, int defStyle) {
		loadAttributes(attrs, defStyle);
		if (showLogoutButton && !isInEditMode()) {
			// Logout is chosen only when the navigator reports ready and the activity is not
			// authenticated; every other case, including a navigator that is not ready, gets the
			// login button.
			if (activity.getComponent(ActivityNavigator2.class).isReady(activity) && !activity.isAuthenticated()) {
				setRightButton(createLogoutButton(activity));
			} else {
				setRightButton(createLoginButton(activity));
			}
		}
	}

	/**
	 * Repeats the choice made in initWithActivity so it can run after construction; it does
	 * nothing unless the logoutButton attribute was true.
	 */
	public void setupRightButton(ActivityView activity) {
		if (showLogoutButton && !isInEditMode()) {
			if (activity.getComponent(ActivityNavigator2.class).isReady(activity) && !activity.isAuthenticated()) {
				setRightButton(createLogoutButton(activity));
			} else {
				setRightButton(createLoginButton(activity));
			}
		}
	}
	
	public void setAccountType(int type) {
		// A repeated type returns here, so the logo, background and button styles are not
		// refreshed.
		if (accountType == type) {
			return;
		}
		
		switch (type) {
		case 0:
		case 1:
		case 3:
			logoView.setImageResource(R.drawable.header_logo_brokerage);
			break;
		case 2:
			logoView.setImageResource(R.drawable.header_logo_bank);
			break;
		case 13:
			logoView.setImageResource(R.drawable.header_logo_charitable);
			break;
		default:
			// Thrown before accountType is assigned, so the previous type and logo stay in place.
			throw new IllegalArgumentException("accountType is not one of the available options");
		}
		
		accountType = type;
		
		// refresh background image
		int paddingLeft = getPaddingLeft();
		int paddingTop = getPaddingTop();
		int paddingRight = getPaddingRight();
		int paddingBottom = getPaddingBottom();
		switch (accountType) {
		case 0:
		case 1:
		case 3:
		case 13:
			setBackgroundResource(R.color.common_header_schwabBrokerage);
			break;
		case 2:
			setBackgroundResource(R.color.common_header_schwabBank);
			break;
		}
		setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

		if (leftButton != null) {
			applyButtonStyle(leftButton);
		}
		if (rightButton != null) {
			applyButtonStyle(rightButton);
		}
	}

	/**
	 * Gives the view the leftButton id, removes the old left view and aligns the new one left and
	 * centred vertically; it attaches through addChildView, because the addView override would
	 * send a leftButton id back to setLeftButton.
	 */
	protected void setLeftButtonInternal(View leftButton) {
		final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

		leftButton.setId(R.id.leftButton);

		if (this.leftButton != null) {
			removeView(this.leftButton);
		}
		this.leftButton = leftButton;
		addChildView(this.leftButton, layoutParams);
	}

	/**
	 * Sets the left hand button for the activity header, replacing the
	 * existing left hand button, if any.
	 * 
	 * @param leftButton
	 *            The {@link View} that will be added to the left hand side of
	 *            the header.
	 */
	public void setLeftButton(View leftButton) {
		applyButtonStyle(leftButton);
		setLeftButtonInternal(leftButton);
	}

	/**
	 * Java picks this overload when the argument's static type is Button; it adds the header text
	 * size and uniform padding on top of the gray background.
	 */
	public void setLeftButton(Button leftButton) {
		applyTextButtonStyle(leftButton);
		setLeftButtonInternal(leftButton);
	}

	protected void setRightButtonInternal(View rightButton) {
		final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);

		rightButton.setId(R.id.rightButton);
		if (this.rightButton != null) {
			removeView(this.rightButton);
		}
		this.rightButton = rightButton;
		addChildView(this.rightButton, layoutParams);
	}

	/**
	 * Sets the right hand button for the activity header, replacing the
	 * existing right hand button, if any.
	 * 
	 * @param rightButton
	 *            The {@link View} that will be added to the right hand side of
	 *            the header.
	 */
	public void setRightButton(View rightButton) {
		applyButtonStyle(rightButton);
		setRightButtonInternal(rightButton);
	}

	public void setRightButton(Button rightButton) {
		applyTextButtonStyle(rightButton);
		setRightButtonInternal(rightButton);
	}

	public int getAccountType() {
		return accountType;
	}

	public View getLeftButton() {
		return leftButton;
	}

	public View getRightButton() {
		return rightButton;
	}

	private void applyButtonStyle(View v) {
		// Padding is read first and restored after setBackgroundResource, which can reset it.
		final int left = v.getPaddingLeft();
		final int top = v.getPaddingTop();
		final int right = v.getPaddingRight();
		final int bottom = v.getPaddingBottom();

		v.setBackgroundResource(R.drawable.common_btn_gray);
		v.setPadding(left, top, right, bottom);
	}

	private void applyTextButtonStyle(Button button) {
		applyButtonStyle(button);
		
		// getDimension already returns pixels, so the PX unit keeps the size from being scaled a
		// second time.
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.common_btn_text_header));
		int padding = context.getResources().getDimensionPixelOffset(R.dimen.common_padding_subHeader);
		// Replaces the padding that applyButtonStyle just restored with one equal value on all
		// four sides.
		button.setPadding(padding, padding, padding, padding);
	}

	/**
	 * Adds a child view to the header. The added child view is located at the
	 * end.
	 * 
	 * @param view
	 *            Child view to add to the header.
	 * @param params
	 *            LayoutParams used on attaching the view to the header.
	 */
	protected void addChildView(View view, ViewGroup.LayoutParams params) {
		addViewInternal(view, -1, params);
	}

	/**
	 * Adds the view directly through the superclass, bypassing the
	 * interception done in {@link #addView(View, int, ViewGroup.LayoutParams)}.
	 */
	protected void addViewInternal(View view, int index, ViewGroup.LayoutParams params) {
		super.addView(view, index, params);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// We need to intercept the calling of this method to handle special
		// cases.
		final int id = child.getId();
		// A child with a button id is styled and placed by the matching setter instead of being
		// added at the given index.
		if (id == R.id.leftButton) {
			if (child instanceof Button) {
				setLeftButton((Button) child);
			} else {
				setLeftButton(child);
			}
		} else if (id == R.id.rightButton) {
			if (child instanceof Button) {
				setRightButton((Button) child);
			} else {
				setRightButton(child);
			}
		} else if (id == R.id.ivHeader || id == R.id.tvPageTitle) {
			// Only the logo and title ids are attached here; a child with any other id is never
			// added to the header.
			super.addView(child, index, params);
		}
	}

	public void setPageTitle(String title) {
		if (pageTitleView == null) {
			return;
		}
		// A null or empty title leaves the text already shown.
		if (!StringUtils.isEmpty(title)) {
			pageTitleView.setText(title);
		}
	}

	public void setLogoVisibility(boolean visible) {
		logoView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public static Button createLogoutButton(ActivityView activityView) {
		// The cast requires the ActivityView to be a Context, or a ClassCastException is thrown.
		Context context = (Context) activityView;
		Button button = new Button(context);
		button.setText(R.string.btn_logout);
		com.appdynamics.eumagent.runtime.r.a(button, new ActivityCallbackClickListener(activityView));
		return button;
	}

	public static Button createLoginButton(ActivityView activityView) {
		Activity activity = (Activity) activityView;
		Button button = new Button(activity);
		button.setText(R.string.btn_login);
		// These raw pixel paddings are replaced when the button goes through
		// setRightButton(Button), as in initWithActivity, by the common_padding_subHeader value.
		button.setPadding(50, 20, 50, 20);
		
		com.appdynamics.eumagent.runtime.r.a(button, new ActivityDialogClickListener(activityView, activity));
		return button;
	}
	
}
