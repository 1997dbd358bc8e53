/*
 * A labelled text field that shows either an EditText or a read-only TextView, with an error line
 * and error colouring. init inflates the layout, reads the styled attributes into fields, finds
 * the child views and then applies labels and error state, in that order because each step needs
 * the ones before it. activeView tracks whichever view is shown. getText, getLength, text
 * watchers, key listeners and focus listeners all go to it, so they must be attached again after
 * setEditable changes the mode.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;

import org.apache.commons.lang.StringUtils;

public class EditableTextViewLayout extends LinearLayout implements View.OnFocusChangeListener{
	
	private TextView nonEditableText;
	private EditText editText;
	private TextView errorView;
	private TextView headerView;
	
	private boolean editable;
	private boolean hasError;
	private String hint;
	private String errorText;
	private String label;
	private int maxLength;
	private int inputType;
	
	/**
	 * Starts as the read-only view in findViews and is switched by updateLabels.
	 */
	private TextView activeView;
	
	private View root;
		
	public EditableTextViewLayout(Context context){
		super (context);
		init (context, null,  R.attr.schwabEditableTextDefaultStyle);
	}
	
	public EditableTextViewLayout(Context context, AttributeSet attrs){
		super(context, attrs);
		
		init(context, attrs, R.attr.schwabEditableTextDefaultStyle);
	}
	
	public EditableTextViewLayout(Context context, AttributeSet attrs, int defStyle){
		super (context, attrs);
		
		init (context, attrs, defStyle);
	}
	
	private void init (Context context, AttributeSet attrs, int defStyle){
		LayoutInflater.from(getContext()).inflate(R.layout.widget_editable_textview, this, true);
		root = this;
		if (root == null){
			throw new RuntimeException ("Layout View is not Created properly !!");
		}
		
		TypedArray attributes = context.obtainStyledAttributes(attrs, 
				R.styleable.EditableTextViewLayout, defStyle, 0);
		setParameters (attributes);
		findViews();
		refreshViews();
		attributes.recycle();
	}
	
	private void refreshViews(){
		updateLabels();
		applyErrorState();
	}
	
	private void applyErrorState(){
		// When both run, the visibility set here overrides updateLabels. With hasError and no
		// errorText, the line shows the fallback text.
		if (hasError){
			errorView.setVisibility(VISIBLE);
			// The error state shows in four places: the error line, the container background, the
			// header colour and a colour filter on the EditText background drawable.
			root.setBackgroundResource(R.color.editable_textview_background_error);
			headerView.setTextColor(getResources().getColor(R.color.common_text_error));
			editText.getBackground().setColorFilter(
					getResources().getColor(R.color.common_text_error), PorterDuff.Mode.SRC_ATOP);
		}
		else{
			errorView.setVisibility(GONE);
			root.setBackgroundResource(R.color.editable_textview_background);
			headerView.setTextColor(getResources().getColor(R.color.common_schwabMediumGray));
			editText.getBackground().setColorFilter(
					getResources().getColor(R.color.common_schwabBlack), PorterDuff.Mode.SRC_ATOP);
		}
	}
	
	private void updateLabels(){
		// A null or empty label or error text falls back to fixed English strings.
		headerView.setText(StringUtils.defaultIfEmpty(label, "Default Label"));
		errorView.setText(StringUtils.defaultIfEmpty(errorText, "Wrong Value in Field"));
		if (hasError && errorText != null && errorText.length() != 0){
			errorView.setVisibility(VISIBLE);
		}
		else{
			errorView.setVisibility(GONE);
		}
		
		// Switching mode does not copy text between the two views. setText writes both views,
		// while setTextKeepState writes only the EditText.
		if (editable){
			nonEditableText.setVisibility(GONE);
			editText.setVisibility(VISIBLE);
			applyEditConfig();
			activeView = editText;
		}
		else{
			editText.setVisibility(GONE);
			nonEditableText.setVisibility(VISIBLE);
			activeView = nonEditableText;
		}
	}
	
	private void applyEditConfig(){
		editText.setHint(this.hint);
		editText.setInputType(inputType);
		// Each call replaces every input filter with a single length filter. maxLength defaults to
		// 40.
		InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLength);
		editText.setFilters(new InputFilter[]{lengthFilter});
		if (editText.getOnFocusChangeListener() == null){
			r.a(editText, this);
		}
	}
	
	private void findViews(){
		headerView = (TextView) findViewById(R.id.widget_editable_textview_header);
		nonEditableText = (TextView) findViewById(R.id.widget_non_editable_text);
		editText = (EditText) findViewById(R.id.widget_editable_text);
		errorView = (TextView) findViewById(R.id.widget_editable_textview_error);
		activeView = nonEditableText;
	}
	
	private void setParameters(TypedArray attributes){
		// Defaults are editable, no error, length 40 and plain text input.
		this.editable = attributes.getBoolean(R.styleable.EditableTextViewLayout_isEditable , true);
		this.hasError = attributes.getBoolean(R.styleable.EditableTextViewLayout_hasError, false);
		this.maxLength = attributes.getInt(R.styleable.EditableTextViewLayout_android_maxLength, 40);
		
		this.hint = attributes.getString(R.styleable.EditableTextViewLayout_android_hint);
		this.label = attributes.getString(R.styleable.EditableTextViewLayout_label);
		this.errorText = attributes.getString(R.styleable.EditableTextViewLayout_errorText);
		this.inputType = attributes.getInt(R.styleable.EditableTextViewLayout_android_inputType, 
				InputType.TYPE_CLASS_TEXT);
	}
	
	public void setText (String text){
		this.editText.setTextKeepState(text);
		this.nonEditableText.setTextKeepState(text);
	}
	
    public void setTextKeepState(String text) {
		this.editText.setTextKeepState(text);
    }
	
	public void setHint (int resId){
		this.editText.setHint(resId);
		this.nonEditableText.setHint(resId);
	}

	public String getText(){
		// Reads only the view that is shown, so in read-only mode anything in the hidden EditText
		// is not returned.
		return this.activeView.getText().toString();
	}
	
	public void setError(boolean error){
		this.hasError = error;
		applyErrorState();
	}
	
	public void setMaxLength (int maxLength){
		this.maxLength = maxLength;
		// The filter is applied to the EditText even in read-only mode, where it is hidden.
		applyEditConfig();
	}
	
	public void setEditable(boolean isEditable)
	{
		this.editable = isEditable;
		updateLabels();
	}
	
	public void setLabel(String lable)
	{
		// Only stores the label. The header keeps its old text until updateLabels runs, for
		// example through setEditable.
		this.label = lable;
	}
	
	public boolean isEditable()
	{
		return this.editable; 
	}
	
	public int getLength(){
		return this.activeView.length();
	}
	/**
	 * adds the watcher to the currently shown text view
	 */
	public void addTextWatcher (TextWatcher textWatcher){
		
		this.activeView.addTextChangedListener(textWatcher);
		
	}
	
	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener fcl){
		r.a(activeView, fcl);
	}
	
	public void setKeyListener(NumberKeyListener l){
		this.activeView.setKeyListener(l);
	}
	
	@Override
	public void setOnClickListener (OnClickListener l){
        r.a(editText, l);	
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The header colour follows focus only when there is no error. With an error it stays in
		// the error colour.
		if (hasError){
			headerView.setTextColor(getResources().getColor(R.color.common_text_error));
		}
		else{
			if (hasFocus){
				headerView.setTextColor(getResources().getColor(R.color.common_schwabCoreBlue));
			}
			else{
				headerView.setTextColor(getResources().getColor(R.color.common_schwabMediumGray));
			}
		}
	}
	
	@Override
	public void setEnabled(boolean enabled){
		// Only the EditText is enabled or disabled. This container's own enabled state does not
		// change.
		this.editText.setEnabled(enabled);
	}
	
}
