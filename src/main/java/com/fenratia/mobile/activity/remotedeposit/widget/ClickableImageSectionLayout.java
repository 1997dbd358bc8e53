/*
 * A check-image section widget that inflates its own layout, reads a title and an
 * adjust-view-bounds flag from style attributes, and switches a view flipper among placeholder and
 * preview states. setImageBytes sends non-empty bytes through showImage, which hands them to the
 * thumbnail along with a decode listener bound to the flipper; empty input shows the placeholder.
 * One click listener is spread over the preview layout, the low-memory layout and the button, and
 * the enabled and clickable setters change those same three views in step. adjustViewBounds is
 * read only when an image is shown, so a change affects the next setImageBytes call.
 */
package com.fenratia.mobile.activity.remotedeposit.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.widget.SchwabViewFlipper;
import com.fenratia.mobile.widget.SmartImageView;

import org.apache.commons.lang.ArrayUtils;

public class ClickableImageSectionLayout extends LinearLayout
{

    /**
     * Index of the empty view in the SchwabViewFlipper
     */
    private static final int FLIPPER_EMPTY_INDEX = 0;

    /**
     * Index of the image view in the SchwabViewFlipper
     */
    private static final int FLIPPER_IMAGE_INDEX = 1;

    /**
     * Index of the low memory error view in the SchwabViewFlipper
     */
    private static final int FLIPPER_ERROR_INDEX = 2;

    /**
     * Index of the view shown in the error state in the SchwabViewFlipper
     */
    private static final int FLIPPER_PREVIEW_INDEX = 3;

    /**
     * Preview view that receives the check image bytes; showImage gives it the decode listener and
     * the bounds flag.
     */
    private SmartImageView   thumbnail;

    /**
     * The title text view
     */
    private TextView         titleText;

    /**
     * The button of this section
     */
    private Button           depositButton;

    /**
     * The flipper that holds the different preview states
     */
    private SchwabViewFlipper          flipper;
    
    /**
     * The caret image of the preview layout.
     */
    private ImageView        caretImage;

    /**
     * The caret image of the low memory error layout.
     */
    private ImageView        caretError;

    /**
     * The title of this section
     */
    private String           sectionTitle;

    /**
     * Whether the thumbnail adjusts its bounds to the image; it defaults to true from the style
     * attribute and is applied only inside showImage.
     */
    private boolean          adjustViewBounds;

    /**
     * The Clickable Layout for the low memory error preview mode
     */
    private RelativeLayout   lowMemoryLayout;

    /**
     * The Clickable Layout for the default preview mode
     */
    private RelativeLayout   previewLayout;

    public ClickableImageSectionLayout(Context context)
    {
        super(context);

        init(context, null, R.attr.clickableImageSectionLayoutDefaultStyle);
    }

    public ClickableImageSectionLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        init(context, attrs, R.attr.clickableImageSectionLayoutDefaultStyle);
    }

    /**
     * defStyle is used only for attribute lookup in init; the superclass is built with context and
     * attrs alone.
     */
    public ClickableImageSectionLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs);

        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle)
    {
        // Inflation must come first, attaching the children to this layout, so that findViews can
        // locate them and the title can be applied.
        LayoutInflater.from(context).inflate(R.layout.widget_clickable_image_button_section, this, true);

        // Attribute lookup falls back to the defStyle theme attribute, so theme values apply when
        // the XML gives none.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClickableImageSectionLayout, defStyle, 0);

        findViews();
        setParameters(a);
        applyTitle();

        // The TypedArray is recycled only after setParameters has read both values.
        a.recycle();
    }

    private void setParameters(TypedArray a)
    {
        sectionTitle = a.getString(R.styleable.ClickableImageSectionLayout_sectionTitle);
        // A missing attribute yields true; a missing title yields null, which applyTitle passes
        // straight to the text view.
        adjustViewBounds = a.getBoolean(R.styleable.ClickableImageSectionLayout_isAdjustViewBounds, true);
    }

    private void applyTitle()
    {
        titleText.setText(sectionTitle);
    }

    public void setImageBytes(final byte[] imageBytes)
    {
        // Null and zero-length arrays both fail this check and show the empty placeholder instead
        // of being decoded.
        if (ArrayUtils.isNotEmpty(imageBytes))
        {
            showImage(flipper, thumbnail, imageBytes);
        }
        else
        {
            flipper.setDisplayedChild(FLIPPER_EMPTY_INDEX);
        }
    }

    private void showImage(final SchwabViewFlipper flipper, final SmartImageView image, final byte[] imageBytes)
    {
        // The listener is attached before the bytes are handed over and holds both this layout and
        // the flipper, so the decode outcome can select a flipper child.
        image.setOnDecodeListener(new FlipperSwitchListener(this, flipper));
        image.setImageBytes(imageBytes);
        // Reads the current flag each time, so a setAdjustViewBounds call takes effect only on the
        // next image.
        image.setAdjustViewBounds(adjustViewBounds);
        image.invalidate();
    }

    private void findViews()
    {
        titleText = (TextView) findViewById(R.id.title_text);
        depositButton = (Button) findViewById(R.id.rdc_btn);
        previewLayout = (RelativeLayout) findViewById(R.id.rdc_thumbnail_preview_id);
        lowMemoryLayout = (RelativeLayout) findViewById(R.id.rdc_image_low_memory_error_id);
        flipper = (SchwabViewFlipper) findViewById(R.id.rdc_image_button_flipper);
        thumbnail = (SmartImageView) findViewById(R.id.rdc_thumbnail_preview);
        caretImage = (ImageView) findViewById(R.id.rdc_caret_image);
        caretError = (ImageView) findViewById(R.id.rdc_caret_error);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l)
    {
        // super is not called, so the layout itself never receives the listener; only the three
        // child views are passed to r.a.
        r.a(previewLayout, l);
        r.a(lowMemoryLayout, l);
        r.a(depositButton, l);
    }

    public void enableSection(final boolean isEnabled)
    {
        setBtnEnabled(isEnabled);
    }
    
    public void setSectionClickable(final boolean isClickable){
    	setBtnClickable(isClickable);
    }
    
    private void setBtnClickable(final boolean isClickable){
        previewLayout.setClickable(isClickable);
        lowMemoryLayout.setClickable(isClickable);
        // Carets are hidden when clickability is turned off, but passing true leaves them as they
        // are, so they stay hidden after the first disable.
        updateCarets(isClickable);
        depositButton.setClickable(isClickable);
    }
    
    private void updateCarets(final boolean isClickable){
        hideCaretIfDisabled(isClickable, caretImage);
        hideCaretIfDisabled(isClickable, caretError);
    }
    
    private void hideCaretIfDisabled(final boolean isClickable, ImageView caret){
        // A null caret, for a layout lacking that view, is skipped.
        if(caret != null && !isClickable){
            hideView(caret);
        }
    }
    
    private void hideView(ImageView view)
    {
        // Only the left padding is zeroed, keeping top, right and bottom; INVISIBLE rather than
        // GONE keeps the caret's space in the row.
        view.setPadding(0,
                        view.getPaddingTop(),
                        view.getPaddingRight(),
                        view.getPaddingBottom());
        view.setVisibility(INVISIBLE);
    }

    /**
     * Enabled state is set independently of clickability, so a section can be enabled yet not
     * clickable; the carets change only through setSectionClickable.
     */
    public void setBtnEnabled(final boolean isEnabled){
        previewLayout.setEnabled(isEnabled);
        lowMemoryLayout.setEnabled(isEnabled);
        depositButton.setEnabled(isEnabled);
    }
    
    public void showErrorState()
    {
        // Index 3 is the flipper child used for the error state.
        flipper.setDisplayedChild(FLIPPER_PREVIEW_INDEX);
    }
    
    public void releaseImage()
    {
        // Guards against a thumbnail missing from the inflated layout.
        if (null != thumbnail)
            thumbnail.clearImage();
    }

    public void setAdjustViewBounds(final boolean adjustViewBounds)
    {
        this.adjustViewBounds = adjustViewBounds;
    }

}
