/*
 * Notifies a listener when the user finishes editing and the text differs, ignoring case, from the
 * last snapshot. An edit can end in three ways: the view loses focus, the window loses focus, or
 * the user presses one of five keyboard actions. Each path compares the text against lastText and
 * then resets it, so one edit fires only once. For example, typing "abc" then pressing Done fires,
 * and the focus loss after it does not.
 */
package com.fenratia.mobile.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import org.apache.commons.lang.StringUtils;

/**
 * TextChangeEditText tracks focus changes to fire an event if the text has 
 * changed when it looses focus. 
 * 
 */
public class TextChangeEditText extends EditText implements TextView.OnEditorActionListener {

	/**
	 * These options are set on the keyboard only once a listener is installed.
	 */
	public static final int IME_OPTIONS = EditorInfo.IME_ACTION_PREVIOUS;
	
	private String 								lastText;
	private OnTextChangeFinishedListener 		changeListener;

	public TextChangeEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TextChangeEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextChangeEditText(Context context) {
		super(context);
	}

	public interface OnTextChangeFinishedListener {
		void onTextChangeFinished();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		
		// On gaining window focus the snapshot is taken first, so only a later loss of focus can
		// fire.
		if (hasWindowFocus) {
			lastText = getText().toString();		
		}
		
		String newText = getText().toString();
		
		// Changes of case alone do not count, so "abc" becoming "ABC" fires nothing.
		if (changeListener!=null && !hasWindowFocus && !StringUtils.equalsIgnoreCase(lastText, newText)) {
			changeListener.onTextChangeFinished();
		}
		lastText = getText().toString();
	}

	public void setOnTextChangeFinishedListener(OnTextChangeFinishedListener listener) {
		changeListener = listener;
		// A null listener leaves the earlier IME options and editor listener in place.
		// onEditorAction then finds no listener and only hides the keyboard.
		if (changeListener!=null) {
			setImeOptions(IME_OPTIONS);
			setOnEditorActionListener(this);
		}
	}
	
	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
		boolean handled = false;
		// The listener fires and the keyboard hides only for these five actions, which are then
		// consumed. lastText is updated here, so the next focus change compares against the
		// current snapshot.
		if (actionId==EditorInfo.IME_ACTION_DONE
				|| actionId==EditorInfo.IME_ACTION_GO
				|| actionId ==EditorInfo.IME_ACTION_NEXT
				|| actionId ==EditorInfo.IME_ACTION_SEND
				|| actionId ==EditorInfo.IME_ACTION_PREVIOUS) {

			String newText = getText().toString();

			if (changeListener!=null && !StringUtils.equalsIgnoreCase(lastText, newText)) {
				changeListener.onTextChangeFinished();
			}

			lastText = newText;
			hideKeyboard(this);	
			handled = true;
		}
		
		return handled;
	}
	

	private void hideKeyboard(EditText v) {
		Context ctx2 = getContext();
		InputMethodManager mgr = (InputMethodManager)ctx2.getSystemService(Context.INPUT_METHOD_SERVICE);
		mgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
	
	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
 
		String newText = getText().toString();

		// This also runs on gaining focus. It never fires then, but the update below refreshes the
		// snapshot to the current text.
		if (changeListener!=null && !focused && !StringUtils.equalsIgnoreCase(lastText, newText)) {
			changeListener.onTextChangeFinished();
		}
		lastText = getText().toString();
	}


}
