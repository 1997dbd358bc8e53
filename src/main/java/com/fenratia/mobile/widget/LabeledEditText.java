/*
 * Wraps an inflated layout holding an edit text between two labels, and exposes setters and
 * getters that forward straight to those three views. Every constructor binds the views right
 * after inflation, so every method may be called as soon as the view is built.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;


/**
 * Displays an edit text with optional right and left labels.
 */
public class LabeledEditText extends LinearLayout {
	private TextView leftLabel;
	private TextView rightLabel;
	private EditText inputField;

	public LabeledEditText(Context context) {
		super(context);
		init();
	}

	public LabeledEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LabeledEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// Inflated with this as root, so the layout's views become children here and can be found
		// by id.
		inflate(getContext(), R.layout.widget_labeled_edit_text, this);
		bindViews();
	}

	private void bindViews() {
		leftLabel = (TextView) findViewById(R.id.leftLabel);
		inputField = (EditText) findViewById(R.id.editText);
		rightLabel = (TextView) findViewById(R.id.rightLabel);
	}

	public void setLeftLabelVisibility(int visibility) {
		leftLabel.setVisibility(visibility);
	}

	public void setRightLabelVisibility(int visibility) {
		rightLabel.setVisibility(visibility);
	}

	public void setLeftLabel(@StringRes int labelId) {
		leftLabel.setText(labelId);
	}

	public void setRightLabel(@StringRes int labelId) {
		rightLabel.setText(labelId);
	}

	public void setLeftLabel(CharSequence label) {
		leftLabel.setText(label);
	}

	public void setRightLabel(CharSequence label) {
		rightLabel.setText(label);
	}

	public void setInputType(int inputType) {
		inputField.setInputType(inputType);
	}

	public void setInputGravity(int gravity) {
		inputField.setGravity(gravity);
	}

	public void setInputCursorPosition(int pos) {
		// The position is clamped to the text length. For "abc", a request for 5 puts the cursor
		// at 3, while 2 stays at 2.
		int len = inputField.getText().toString().length();
		if (len < pos) {
			inputField.setSelection(len);
		}
		else {
			inputField.setSelection(pos);
		}
	}

	public void setInputHint(@StringRes int hintResId) {
		inputField.setHint(hintResId);
	}

	public void addInputWatcher(TextWatcher textWatcher) {
		inputField.addTextChangedListener(textWatcher);
	}

	public void removeInputWatcher(TextWatcher textWatcher) {
		inputField.removeTextChangedListener(textWatcher);
	}

	public void setInputHint(String hintText) {
		inputField.setHint(hintText);
	}

	public int getInputGravity() {
		return inputField.getGravity();
	}

	public CharSequence getInputHint() {
		return inputField.getHint();
	}

	public void setInputText(String text) {
		inputField.setText(text);
	}

	public String getInputText() {
		// Converts the editable to a plain String, so later edits do not change the returned
		// value.
		return inputField.getText().toString();
	}
}
