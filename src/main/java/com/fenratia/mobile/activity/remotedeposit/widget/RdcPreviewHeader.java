/*
 * A header layout for a preview screen that inflates its own content, reads a label, an
 * info-button flag and an account mode from styled attributes, and then applies them to its views.
 * Construction runs in a fixed order: attributes are read first, views are found next, and only
 * then does applyState use them. Click listeners go to the info icon rather than to the header
 * itself.
 */
package com.fenratia.mobile.activity.remotedeposit.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.widget.SmartImageView;

/**
 * RDC PreviewHeader
 */
public class RdcPreviewHeader extends RelativeLayout {
	private View root;
	private SmartImageView infoIcon;
	private boolean showInfoButton;
	private String label;
	private int accountMode;
	private TextView headerText;
	private RelativeLayout header;

	public RdcPreviewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, R.attr.schwabRdcPreviewHeaderDefaultStyle);
	}

	public RdcPreviewHeader(Context context) {
		super(context);
		init(context, null, R.attr.schwabRdcPreviewHeaderDefaultStyle);
	}

	/**
	 * Only this constructor honours the caller's defStyle; the other two use the header's own
	 * default style attribute.
	 */
	public RdcPreviewHeader(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		init(context, attrs, defStyle);
	}

	/**
	 * Initialization method.
	 */
	private void init(Context context, AttributeSet attrs, int defStyle) {

		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.widget_rdc_preview_header_layout, this, true);
		root = this;

		if (root == null) {
			throw new RuntimeException("Layout View is not Created properly !!");
		}

		TypedArray defaultStyleAttributes = context.obtainStyledAttributes(attrs, R.styleable.RdcPreviewHeader, defStyle, 0);
		setParameters(defaultStyleAttributes);
		defaultStyleAttributes.recycle();

		findViews();
		applyState();
	}

	private void findViews() {
		infoIcon = (SmartImageView) root.findViewById(R.id.rdc_preview_information_icon);
		header = (RelativeLayout) root.findViewById(R.id.rdc_preview_header);
	}

	private void applyState() {
		// The flag can only make the icon visible; when false, the icon keeps the visibility set
		// in the layout.
		if (showInfoButton) {
			infoIcon.setVisibility(View.VISIBLE);
		}
		// accountMode already holds this value, so setAccountType finds no change and does nothing
		// here.
		setAccountType(accountMode);
		headerText = (TextView) root.findViewById(R.id.widget_rdc_preview_header_text);
		headerText.setText(label);
	}

	private void setParameters(TypedArray parameters) {
		showInfoButton = parameters.getBoolean(R.styleable.RdcPreviewHeader_showInfoButton, false);
		label = parameters.getString(R.styleable.RdcPreviewHeader_rdcPreviewLabel);
		// The mode is 1 when the attribute is absent.
		accountMode = parameters.getInt(R.styleable.RdcPreviewHeader_rdcAccountMode,
				1);
	}

	/**
	 * Sets the accountType .
	 */
	public void setAccountType(int accountType) {
		// Repeating the current mode leaves everything untouched.
		if (accountMode != accountType) {
			accountMode = accountType;
			setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
		}
	}

	/**
	 * Sets the title text.
	 */
	public void setText(CharSequence rdcPreviewSourceHeaderText) {
		// headerText is bound by applyState during construction, so this works once any
		// constructor has returned.
		headerText.setText(rdcPreviewSourceHeaderText);
	}

	@Override
	public void setOnClickListener(OnClickListener listener) {
		r.a(infoIcon, listener);
	}
}
