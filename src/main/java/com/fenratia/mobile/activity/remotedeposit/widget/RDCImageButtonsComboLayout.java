/*
 * Pairs two image sections, front and back, and feeds them check image bytes from a shared
 * CheckImageData object obtained through the context's injector. Images are not shown at
 * construction; reload or setImageBucket pushes the bounds flag and then the bytes into both
 * sections. The other public methods forward click, enabled, clickable, error and release calls to
 * both sections alike.
 */
package com.fenratia.mobile.activity.remotedeposit.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.di.InjectorProvider;

public class RDCImageButtonsComboLayout extends LinearLayout
{
    /**
     * Starts as the injected instance and is replaced by setImageBucket; reload reads whichever is
     * current.
     */
    private CheckImageData imageBucket;
    
    private ClickableImageSectionLayout frontSection;
    private ClickableImageSectionLayout backSection;
    
    private boolean adjustViewBounds;
    
    public RDCImageButtonsComboLayout(Context context)
    {
        super(context);
        
        init(context, null, R.attr.rdcImageButtonComboDefaultStyle);
    }

    public RDCImageButtonsComboLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        
        init(context, attrs, R.attr.rdcImageButtonComboDefaultStyle);
    }

    public RDCImageButtonsComboLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs);
        
        init(context, attrs, defStyle);
    }
    
    private void init(Context context, AttributeSet attrs, int defStyle){
       // The context must implement InjectorProvider, otherwise this cast throws
       // ClassCastException.
       imageBucket = ((InjectorProvider)context).getInjector().getInstance(CheckImageData.class);
        
        LayoutInflater.from(context).inflate(R.layout.widget_rdc_image_button_combo_2, this, true);
        
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RDCImageButtonsComboLayout, defStyle, 0);
        
        // setParameters only reads the attribute, so it may run before findViews; the sections
        // receive the flag later in applyImages.
        setParameters(a);
        findViews();
        
        a.recycle();
    }
    
    private void setParameters(TypedArray a){
        adjustViewBounds = a.getBoolean(R.styleable.RDCImageButtonsComboLayout_isAdjustViewBoundsForImage, true);
    }
    
    private void applyImages(CheckImageData buckett){
        // Set before the bytes because each section reads the flag when it shows an image.
        frontSection.setAdjustViewBounds(adjustViewBounds);
        backSection.setAdjustViewBounds(adjustViewBounds);
        // Null or empty byte arrays leave a section on its empty placeholder.
        frontSection.setImageBytes(buckett.getFrontImage());
        backSection.setImageBytes(buckett.getBackImage());
    }
    
    private void findViews(){
        frontSection = (ClickableImageSectionLayout) findViewById(R.id.front_btn);
        backSection = (ClickableImageSectionLayout) findViewById(R.id.back_btn);
    }
    
    public void reload(){
        applyImages(imageBucket);
    }
    
    public void setImageBucket(CheckImageData bucket){
        // Stores the bucket before applying it so a later reload shows the same data.
        this.imageBucket = bucket;
        applyImages(bucket);
    }
    
    public void setFrontOnClickListener(View.OnClickListener listener)
    {
        r.a(frontSection, listener);
    }
    
    public void setBackOnClickListener(View.OnClickListener listener)
    {
        r.a(backSection, listener);
    }
    
    public void setSectionsEnabled(final boolean isEnabled)
    {
        // Enables or disables both sections together; clickability is handled separately by
        // setSectionsClickable.
        frontSection.enableSection(isEnabled);
        backSection.enableSection(isEnabled);
    }
    
    public void setSectionsClickable(final boolean isClickable)
    {
        frontSection.setSectionClickable(isClickable);
        backSection.setSectionClickable(isClickable);
    }
    
    public void showErrorStates(){
        frontSection.showErrorState();
        backSection.showErrorState();
    }
    
    public void releaseImages(){
        frontSection.releaseImage();
        backSection.releaseImage();
    }
}
