package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;


/**
 * A customized relative layout to accept a single child and display up to one Image beside the child
 * 
 * 
 */
public class ClickableSection extends RelativeLayout {
	
	/**
	 * When false, the caret is GONE whatever the clickable, enabled or forced state.
	 */
	private boolean caretModeEnabled = true;
	private ImageView imageView;
	private boolean forceShowCaret = false;
	
	/**
	 * Creation from XML
	 * 
	 * @param context
	 * @param attrs
	 */
	public ClickableSection(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.clickableSectionDefaultStyle);
	}
	
	/**
	 * Creation from XML
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public ClickableSection(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// The image is added before any XML child, so it is always child 0. The addView overrides
		// then accept exactly one more child, the one that arrives when the count is 1.
		setupImage(context);
		super.setFocusable(true);
		
		updateCaretVisibility();
	}
	
	/**
	 * Sets the clickable state and updates the caret visibility
	 */
	@Override
	public void setClickable(boolean clickable) {
		super.setClickable(clickable);
		updateCaretVisibility();
	}
	
	/**
	 * Sets the enabled state and updates the caret visibility
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		updateCaretVisibility();
	}
	
	/**
	 * Forces the caret to be shown even when the section is not clickable or not enabled
	 * 
	 * @param forceShow
	 */
	public void setForceShowCaret(boolean forceShow) {
		this.forceShowCaret = forceShow;
		updateCaretVisibility();
	}
	
	/**
	 * Sets up the image view
	 * @param context
	 */
	protected void setupImage(Context context) {
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		ImageView imageView;
		
		if (isInEditMode())
			imageView = new ImageView(context);
		else
			imageView = new ImageView(context, null, R.attr.clickableSectionImageDefaultStyle);
		
		// The content child's LEFT_OF rule refers to this id.
		imageView.setId(1);
		
		addImageView(imageView, params);

		this.imageView = imageView;
	}
	
	/**
	 * Updates the visibility of the image view based on the caret mode and the clickable, enabled and forced states
	 */
	protected void updateCaretVisibility() {
		
		// Guards calls to setClickable or setEnabled made before setupImage has assigned the
		// field.
		if(imageView != null) {

			if(caretModeEnabled) {
				// INVISIBLE keeps the caret's width reserved, so the child laid out LEFT_OF it
				// does not change width when clickability changes.
				imageView.setVisibility(((isClickable() && isEnabled()) || forceShowCaret)  ? View.VISIBLE : View.INVISIBLE);
			}
			else {
				imageView.setVisibility(GONE);
			}	
		}
	}
	
	private void addImageView(View child, android.view.ViewGroup.LayoutParams params) {
		 // Calls super directly, because the overridden addView rejects a child while the count is
		 // still 0.
		 super.addView(child, -1, params);
	}
	
	/**
     *
     * We override this method to put a single sub view into our layout beside the image
     *
     */
    @Override

    public void addView(View child) {

        // Only one child beside the image is kept; any later view is dropped without error.
        if (getChildCount() == 1) {

        	super.addView(child);
        	
        }
    }
    
    /**
    *
    * We override this method to place the single sub view to the left of the image
    *
    */
    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {

        if (getChildCount() == 1) {

        	// The child mirrors the section's pressed and focused state, so its drawables react
        	// when the whole section is touched.
        	child.setDuplicateParentStateEnabled(true);
        	
        	// Assumes RelativeLayout.LayoutParams; any other type throws ClassCastException. The
        	// caller's params object gets these rules added in place.
        	LayoutParams layoutParams = (LayoutParams) params;
        	
        	layoutParams.addRule(RelativeLayout.LEFT_OF,imageView.getId());
        	layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        	layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        	
        	super.addView(child, index, params);
        	
        }
    }
    
    /**
     * Removes the left padding from the image
     */
    public void removeLeftPadding() {
		int paddingTop = imageView.getPaddingTop();
		int paddingRight = imageView.getPaddingRight();
		int paddingBottom = imageView.getPaddingBottom();
		
		imageView.setPadding(0, paddingTop, paddingRight, paddingBottom);
	}
    
    /**
     * Removes the right padding from the image
     */
    public void removeRightPadding() {
		int paddingTop = imageView.getPaddingTop();
		int paddingLeft = imageView.getPaddingLeft();
		int paddingBottom = imageView.getPaddingBottom();
		
		imageView.setPadding(paddingLeft, paddingTop, 0, paddingBottom);
	}

    /**
     * Removes the left padding from the caret image; same as {@link #removeLeftPadding()}.
     */
    public void removeCaretLeftPadding() {
		removeLeftPadding();
	}

	/**
	 * Brings the caret in line with the current clickable, enabled and forced states, e.g. after
	 * inflation or after a click listener was set.
	 */
	public void initialize() {
		updateCaretVisibility();
	}

	public void setCaretModeEnabled(boolean enabled) {
		this.caretModeEnabled = enabled;
		updateCaretVisibility();
	}
}
