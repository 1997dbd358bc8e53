/*
 * Shows a titled list of strings in an AlertDialog fragment. Tapping an item sends that string,
 * with the fragment's extra, to the SelectionListener through ItemClickListener. The Cancel button
 * closes the dialog through CancelClickListener. The fragment retains its instance across
 * configuration changes.
 */
package com.fenratia.mobile.accountselect;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.fenratia.mobile.disclosures.ViewUtils;

import java.util.List;

public class ChoiceDialog	extends DialogFragment
{

	public interface SelectionListener
	{
		void onSelected(String selection, String extra);
	}

	private String title;
	private List<String> choices;
	SelectionListener listener;
	/**
	 * Passed back unchanged with every selection the listener receives.
	 */
	String extra;


	public ChoiceDialog(String title, List<String> choices, SelectionListener listener, String extra)
	{
		this.title = title;
		this.choices = choices;
		this.listener = listener;
		this.extra = extra;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{


		AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
		alertDialog.setTitle(this.title);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
			android.R.layout.simple_spinner_dropdown_item);
		// Adapter positions follow the list order, so the index reported on a click points into
		// choices.
		adapter.addAll(this.choices);

		alertDialog.setNegativeButton("Cancel",
			new CancelClickListener(this));
		alertDialog.setAdapter(adapter, new ItemClickListener(this,
			adapter));
		setRetainInstance(true);
		AlertDialog dialog = alertDialog.create();
		ViewUtils.setTransparentBackground(dialog);
		return dialog;
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// Any exception thrown while showing is printed and not rethrown, so the caller gets no
		// error even if the dialog never appears.
		try {
			super.show(manager, tag);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroyView()
	{
		Dialog dialog = getDialog();

		// keep a retained dialog from being dismissed when its view is destroyed
		if (dialog != null && getRetainInstance())
		{
			dialog.setDismissMessage(null);
		}

		super.onDestroyView();
	}
}
