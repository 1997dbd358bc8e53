package com.fenratia.mobile.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.fenratia.mobile.disclosures.ViewUtils;

import java.util.List;

public class SingleChoiceDialogFragment extends DialogFragment {

    private List<String> items;
    private Context context;
    private String title;


    public interface ItemSelectedListener {
        void onItemSelected(String item);
    }

    /**
     * Used by the framework when it re-creates the dialog after the app was stopped. That copy has
     * no items to choose from, so onCreate closes it.
     */
    public SingleChoiceDialogFragment() {
        this(null, null, null);
    }

    public SingleChoiceDialogFragment(Context context, String title, List<String> items) {
        this.context=context;
        this.title=title;
        this.items=items;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (items == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The attached activity must implement ItemSelectedListener, or attaching fails with
        // ClassCastException.
        if (!(activity instanceof ItemSelectedListener)) {
            throw new ClassCastException(activity.toString() + " must implement SchwabAlertDialogListener");
        }
        // A retained fragment outlives its activity, so the dialog is built on the one attached now.
        this.context = activity;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The listener is the attached activity, which onAttach checked.
        final ItemSelectedListener listener = (ItemSelectedListener)context;


        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // Set the title and other properties of the dialog.
        builder.setTitle(title);


        final ArrayAdapter<String> dialogAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item);
        dialogAdapter.addAll(items);




        //--- Event Handling --
        DialogInterface.OnClickListener dismissListener = new DismissClickListener(this);
        builder.setNegativeButton("Cancel", dismissListener);

        DialogInterface.OnClickListener dialogItemClickListener = new ItemClickListener(this, dialogAdapter, listener);
        builder.setAdapter(dialogAdapter, dialogItemClickListener);


        // The fragment instance is kept across configuration changes, together with the fields set
        // in the constructor.
        setRetainInstance(true);
        //----------------------------------------------------------------------
        // Set the dialog's appearance and then return it to the caller.
        AlertDialog dialog = builder.create();

        //set dialog transparent
        ViewUtils.setTransparentBackground(dialog);

        return dialog;
    }

	@Override
	public void show(FragmentManager manager, String tag) {
		super.show(manager, tag);
	}

	/**
	 * Clears the dismiss message of a retained dialog before its view is destroyed.
	 */
	@Override
	public void onDestroyView() {
	  // Without this, a retained dialog's dismiss message fires while its view is torn down, which
	  // dismisses the fragment.
	  if (getDialog() != null && getRetainInstance())
	    getDialog().setDismissMessage(null);
	  super.onDestroyView();
	}

}
