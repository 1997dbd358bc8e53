/*
 * Clickable header that shows or hides a separate body view, with a checkable indicator that
 * mirrors the state. Attributes name a header layout to inflate, the id of a body view, the id of
 * an indicator stub inside the header, and an optional ancestor to search for the body. The body
 * is looked up lazily, on measure and whenever a child is added or removed, because it may not
 * exist yet when this view is constructed. Once found it is cached. Every change to expanded or
 * hidden goes through updateIndicator, which sets body visibility and indicator check state
 * together.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.appdynamics.eumagent.runtime.r;

public class ExpandableLayout extends LinearLayout implements View.OnClickListener, ViewGroup.OnHierarchyChangeListener {
	/**
	 * expanded and hidden together decide visibility: the body shows only when expanded and not
	 * hidden.
	 */
	private boolean expanded;
	private boolean hidden;

	private View headerLayout;
	private View bodyView;

	/**
	 * -1 when no ancestor is set, in which case the body is searched for under this view.
	 */
	private int parentId;
	private int bodyId;
	private int indicatorId;

	private CompoundButton indicator;

	public ExpandableLayout(Context context) {
		super(context);

		readAttributes(context, null, R.attr.schwabEditableTextDefaultStyle);
	}

	public ExpandableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		readAttributes(context, attrs, R.attr.schwabEditableTextDefaultStyle);
	}

	public ExpandableLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);

		readAttributes(context, attrs, defStyle);
	}

	private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
		final LayoutInflater inflater = LayoutInflater.from(getContext());
		final TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout, defStyle, 0);

		int parentId = styledAttrs.getResourceId(R.styleable.ExpandableLayout_parent, -1);
		int headerLayoutId = styledAttrs.getResourceId(R.styleable.ExpandableLayout_headerLayout, -1);
		int bodyResourceId = styledAttrs.getResourceId(R.styleable.ExpandableLayout_body, -1);
		int indicatorResourceId = styledAttrs.getResourceId(R.styleable.ExpandableLayout_indicator, -1);
		boolean enabled = styledAttrs.getBoolean(R.styleable.ExpandableLayout_android_enabled, true);
		boolean expanded = styledAttrs.getBoolean(R.styleable.ExpandableLayout_expanded, false);
		boolean hidden = styledAttrs.getBoolean(R.styleable.ExpandableLayout_hidden, false);

		styledAttrs.recycle();

		// The three ids are required, and a missing one fails construction at once. The parent id
		// is optional.
		if(headerLayoutId == -1)
			throw new IllegalArgumentException("headerLayout not set to a valid layout id.");

		if(bodyResourceId == -1)
			throw new IllegalArgumentException("body not set to a valid view id.");

		if(indicatorResourceId == -1)
			throw new IllegalArgumentException("indicator not set to a valid view id.");

		this.parentId = parentId;
		this.bodyId = bodyResourceId;
		this.indicatorId = indicatorResourceId;

		// Inflated with this as parent so it gets matching layout params, then added as the first
		// child.
		headerLayout = inflater.inflate(headerLayoutId, this, false);
		addView(headerLayout);
		headerLayout.setDuplicateParentStateEnabled(true);

		// Padding is saved because setting a background resource can replace it with the
		// drawable's padding. It is restored right after.
		final int paddingBottom = headerLayout.getPaddingBottom();
		final int paddingLeft = headerLayout.getPaddingLeft();
		final int paddingRight = headerLayout.getPaddingRight();
		final int paddingTop = headerLayout.getPaddingTop();

		headerLayout.setBackgroundResource(	android.R.drawable.list_selector_background);

		headerLayout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

		headerLayout.setClickable(true);
		headerLayout.setFocusable(true);
		r.a(headerLayout, this);

		//inflate the indicator into its stub in the header
		ViewStub indicatorStub = (ViewStub) headerLayout.findViewById(indicatorId);
		if(indicatorStub != null) {
			indicatorStub.setLayoutResource(R.layout.widget_expandablelayout_indicator);
			indicator = (CompoundButton) indicatorStub.inflate();
			// The indicator takes no clicks or focus, so clicks fall through to the header.
			indicator.setClickable(false);
			indicator.setFocusable(false);
		}

		this.expanded = expanded;
		this.hidden = hidden;
		// Runs after the header exists, because the override also enables the header.
		setEnabled(enabled);

		r.a((ViewGroup) this, (ViewGroup.OnHierarchyChangeListener) this);
	}

	private View findAncestorById(int id) {
		View ancestor = this;

		// Ids of zero or less, including the -1 default, skip the walk and return this view.
		if(id > 0) {
			View current = this;

			do {
				ViewParent parent = current.getParent();

				if(parent instanceof View) {
					current = (View)parent;
				} else {
					break;
				}

			} while(current.getId() != id);

			// The walk also stops at the root, so an id not found among the ancestors falls back
			// to this view.
			if(current.getId() == id)
				ancestor = current;
		}

		return ancestor;
	}

	@Override
	protected void onMeasure(int width, int height) {
		ensureBody();
		// Measuring without a body is a configuration error and fails fast.
		if(bodyView == null)
			throw new IllegalArgumentException("body not set to a valid view id.");

		super.onMeasure(width, height);
	}

	private void ensureBody() {
		if(bodyView == null) {
			// Runs only until the body is found. After that the cached view is reused, and its
			// visibility is synced with the current state.
			bodyView = findAncestorById(parentId).findViewById(bodyId);

			updateIndicator();
		}
	}

	public void toggle() {
		setExpanded(!expanded);
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;

		// Has no visible effect until the body and indicator both exist. ensureBody applies the
		// state once they do.
		updateIndicator();
	}

	public boolean isExpanded() {
		return expanded;
	}

	public boolean isOpen() {
		return isExpanded();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);

		headerLayout.setEnabled(enabled);
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;

		updateIndicator();
	}

	public boolean isContentShown() {
		return expanded && !hidden;
	}

	public View getHeaderLayout() {
		return headerLayout;
	}

	public View getBodyView() {
		return bodyView;
	}

	@Override
	public void onClick(View view) {
		toggle();
	}

	private void updateIndicator() {
		if(bodyView == null || indicator == null)
			return;

		if(!expanded || hidden) {
			bodyView.setVisibility(View.GONE);
			indicator.setChecked(false);
		} else {
			bodyView.setVisibility(View.VISIBLE);
			indicator.setChecked(true);
		}
	}

	@Override
	public void onChildViewAdded(View parent, View child) {
		ensureBody();
	}

	@Override
	public void onChildViewRemoved(View parent, View child) {
		ensureBody();
	}

	public void hideIndicator(){
		indicator.setVisibility(View.GONE);
	}
}
