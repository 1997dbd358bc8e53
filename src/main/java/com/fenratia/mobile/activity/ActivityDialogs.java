/*
 * Builds the app's dialogs for an ActivityView and fills annotated fields by reflection. The
 * dialogs are progress, warning, confirm, close/alert, error and logout. Overloads that take
 * resource ids resolve them through getActionBarHelper() (an AppCompatActivity) and pass the text
 * on to the CharSequence versions. Errors with code 3002 set the session-timeout flag and go to
 * the presenter. Any other error becomes a warning fragment shown on the activity's support
 * FragmentManager. The inject methods walk the class chain from the runtime class up, because
 * getDeclaredFields returns only the fields one class declares itself.
 */
package com.fenratia.mobile.activity;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fenratia.mobile.AppFlags;
import com.fenratia.mobile.activity.ActivityView.DialogListener;
import com.fenratia.mobile.annotation.FieldIndex;
import com.fenratia.mobile.annotation.FieldLabel;
import com.fenratia.mobile.annotation.FieldPosition;
import com.fenratia.mobile.dialog.AlertDialogFragment;
import com.fenratia.mobile.dialog.BaseFragment;
import com.fenratia.mobile.dialog.ConfirmDialogFragment;
import com.fenratia.mobile.disclosures.ViewUtils;
import com.fenratia.mobile.domainmodel.common.Error;

import java.lang.reflect.Field;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectResource;
import roboguice.inject.InjectView;

public final class ActivityDialogs {
	
	public static ProgressDialog createProgressDialog(ActivityView activity, int titleId, CharSequence message) {
		return createProgressDialog(activity, activity.getActionBarHelper().getString(titleId), message);
	}
	
	/**
	 * The dialog is returned unshown, so the caller must call show(). Setting the owner activity
	 * ties the dialog to the helper activity that also serves as its context.
	 */
	static ProgressDialog createProgressDialog(ActivityView activity, CharSequence title, CharSequence message) {
		final ProgressDialog dialog = new ProgressDialog(activity.getActionBarHelper());
		dialog.setMessage(message);
		dialog.setTitle(title);
		dialog.setIcon(0);	// No icon
		
		// set progress dialog look and feel.
		ViewUtils.setTransparentBackground(dialog);
		
		dialog.setOwnerActivity(activity.getActionBarHelper());
		
		return dialog;
	}

	/**
	 * getText keeps any styling in the title resource, while the other id overloads use getString,
	 * which returns plain text.
	 */
	static AlertDialogFragment createWarningDialog(final ActivityView activity, int titleId, CharSequence message, OnDismissListener onDismissListener) {
		return createWarningDialog(activity, activity.getActionBarHelper().getText(titleId), message, onDismissListener);
	}
	
	static AlertDialogFragment createWarningDialog(final ActivityView activity, CharSequence title, CharSequence message, OnDismissListener onDismissListener) {
	    AlertDialogFragment dialog = null;
		
		// Returns null while the activity is finishing, so no fragment is built for a screen that
		// is going away. Every caller must null-check the result, as handleError and showError do.
		if (!activity.getActionBarHelper().isFinishing()) {
		    dialog = new AlertDialogFragment();
		    dialog.setIconResId(R.drawable.icon_warning);
		    dialog.configure(title, message, null, onDismissListener);
		}

		return dialog;
	}

	/**
	 * An id of 0 or less counts as absent and becomes a null title or message. For example,
	 * titleId 0 with messageId 5 gives no title and the text of resource 5.
	 */
	public static ConfirmDialogFragment createConfirmDialog(final ActivityView activity, int titleId, int messageId, int yesText, int cancelText, final DialogListener listener) {
		return createConfirmDialog(activity, (titleId > 0) ? activity.getActionBarHelper().getString(titleId) : null, (messageId > 0) ? activity.getActionBarHelper().getString(messageId) : null, yesText, cancelText,
				listener);
	}

    static ConfirmDialogFragment createConfirmDialog(final ActivityView activity, int titleId, CharSequence message, int yesText, int cancelText,
            final DialogListener listener) {
        return createConfirmDialog(activity, (titleId > 0) ? activity.getActionBarHelper().getString(titleId) : null, message, yesText, cancelText,
                listener);
    }

	
	static ConfirmDialogFragment createConfirmDialog(final ActivityView activity, CharSequence title, CharSequence message, int yesText, int cancelText,
			final DialogListener listener) {
	    // Icon id 0 is passed here, and both button labels are resolved to strings before the
	    // final overload runs.
	    return createConfirmDialog(activity, title, message, 0, activity.getActionBarHelper().getString(yesText),
	            activity.getActionBarHelper().getString(cancelText), listener);
	}
	
	/**
	 * All confirm overloads end here. The fragment is configured but not shown, and the listener
	 * receives the button callbacks.
	 */
	static ConfirmDialogFragment createConfirmDialog(final ActivityView activity, CharSequence title, CharSequence message, int iconResId, CharSequence yesText, CharSequence cancelText,
	          final DialogListener listener) {
	    ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.configure(activity, title, message, yesText, cancelText, iconResId, listener);
        
        return dialog;
	}
	
	static AlertDialog createCloseDialog(final ActivityView activity, int titleId, CharSequence message, OnDismissListener onDismissListener) {
		return createCloseDialog(activity, activity.getActionBarHelper().getString(titleId), message, onDismissListener);
	}
	
	static AlertDialog createCloseDialog(final ActivityView activity, CharSequence title, CharSequence message, OnDismissListener onDismissListener) {
		// A close dialog is just an alert whose only button is labelled with the btn_close string.
		return createAlertDialog(activity, title, message, R.string.btn_close, onDismissListener);
	}
	
	static AlertDialog createAlertDialog(final ActivityView activity, CharSequence title, CharSequence message, int closeTextId, OnDismissListener onDismissListener) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity.getActionBarHelper());
		// There is one positive button, and it only dismisses. Because the dialog is cancelable,
		// back also closes it, so onDismissListener runs on either path.
		builder.setMessage(message).setIcon(0)
		    .setCancelable(true)
		    .setPositiveButton(closeTextId, new DismissButtonListener());

		// When the title is null no title is set at all, which leaves the dialog without a title
		// area instead of with an empty one.
		if(title != null) {
            builder.setTitle(title);		    
		}

		final AlertDialog dialog = builder.create();
		dialog.setOnDismissListener(onDismissListener);
		ViewUtils.setTransparentBackground(dialog);
		
		return dialog;
	}
	
	
	/**
	 * Always returns false. A null error skips the timeout branch, and createErrorDialog then
	 * turns it into the generic message.
	 */
	static boolean handleError(ActivityView activity, Error error) {
		if (error != null && error.getCode() == 3002) {
			// handle session time out
			AppFlags.setSessionTimedOut(true);
			activity.getPresenter().setLoadingWithError(activity, false, error);
		} else {
			// handle generic error
		    AlertDialogFragment dialog = createErrorDialog(activity, error, null);
		    if (dialog != null) {
		        dialog.show(activity.getActionBarHelper().getSupportFragmentManager(), null);
		    }
		}

		return false;
	}
	
	static boolean handleError(ActivityView activity, Error error, OnDismissListener onDismissListener) {
		
		// Reads the code without a null check, so error must be non-null here.
		if (error.getCode() == 3002) {
			// handle session time out
			AppFlags.setSessionTimedOut(true);
			activity.getPresenter().setLoadingWithError(activity, false, error);
		} else {
			// handle generic error
		    AlertDialogFragment dialog = createErrorDialog(activity, error, onDismissListener);
		    if (dialog != null) {
		        dialog.show(activity.getActionBarHelper().getSupportFragmentManager(), null);
		    }
		}
		
		return false;
	}
	
	
	/**
	 * Extracts a String from the given Error. The error code
	 * will be used to select the appropriate String ID for the given error.
	 * 
	 * If a matching error code is not found, the default message provided
	 * by error.getMessage() will be used. If the error object is null, a
	 * generic error message will be retrieved. 
	 * 
	 * @param context
	 * @param error
	 * @return Any Error message.
	 */
	public static String getErrorMessage(final Context context, final Error error) {
		String message = null;
		
		if(error == null) {
			message = context.getString(R.string.common_error_app_body_generic);
		} else {
			final int code = error.getCode();
			// The error's own message is the starting value, so codes the switch does not list
			// keep it. For example, code 42 returns error.getMessage(), while code -7 or -8
			// returns the networkUnavailable string.
			message = error.getMessage();
			
			switch(code) {
				case 3002:
					message = context.getString(R.string.common_error_app_body_sessionTimeout);
					break;
					
				case -6:
					message = context.getString(R.string.common_error_app_body_unreachable);
					break;
					
				case -5:
					message = context.getString(R.string.common_error_app_body_requestTimeout);
					break;
					
				case -8:
				case -7:
					message = context.getString(R.string.common_error_app_body_networkUnavailable);
					break;
					
				case -4:
				case -2:
				case -1:
					message = context.getString(R.string.common_error_app_body_generic);
					break;
					
				case -3:
					message = context.getString(R.string.common_error_app_body_io);
					break;
					
				default:
					break;
			}
		}
		
		return message;
	}
	
	static void showError(final ActivityView activity, final Error error) {
		// error must be non-null. Generic errors get a FinishOnDismissListener built from this
		// activity as their dismiss action.
		if(error.getCode() == 3002) {
			// handle session time out
			AppFlags.setSessionTimedOut(true);
			activity.getPresenter().setLoadingWithError(activity, false, error);
		} else {
			// handle generic error
			AlertDialogFragment dialog = createErrorDialog(activity, error, new FinishOnDismissListener(activity));

			if (dialog != null) {
				dialog.show(activity.getActionBarHelper().getSupportFragmentManager(), null);
			}
		}
	}
	
	public static AlertDialogFragment createErrorDialog(final ActivityView activity, Error error, OnDismissListener listener) {
	    // A null error is treated as code -1, and getErrorMessage returns the generic string for
	    // null.
	    int code = -1;
	    if (error != null) {
	        code = error.getCode();
	    }
	    // For code 3002 the caller's listener is replaced by DismissOnDismissListener, so the
	    // caller's listener is not used for that code. For example, reportError with a 3002 error
	    // never reaches this, but createErrorDialog called directly would drop
	    // FinishActivityListener.
	    final OnDismissListener action = code == 3002 ? new DismissOnDismissListener() : listener;
	    return createWarningDialog(activity, null, getErrorMessage(activity.getActionBarHelper(), error), action);
	}

	static DialogFragment createLogoutDialog(
			final ActivityView activity, final int id) {
		
		DialogFragment dialog = null;
		// Only id -1 builds a dialog, and any other id returns null. The title is the SSO variant
		// when presenter.isEnabled() is true.
		switch(id) {
			// logout confirmation
			case -1: {
		    	dialog = activity.showOptionsDialog(
		    			0,
		    			activity.getPresenter().isEnabled() ? R.string.login_dialog_sso_logout_title : R.string.login_dialog_logout_title,
		    		    R.string.login_dialog_logout_btn_confirm, 
		    		    R.string.login_dialog_logout_btn_cancel, 
		    		    new LogoutCallback(activity));
		    	// Not cancelable, so the dialog closes only through a button, which goes to
		    	// LogoutCallback.
		    	dialog.setCancelable(false);
		    	break;
			}
		}
	    
    	return dialog;
	}

	public static boolean reportError(final ActivityView activity, final Error error) {
		// Dismissing the error dialog finishes the activity through FinishActivityListener. Code
		// 3002 shows no dialog and so never finishes it here. Always returns false.
		return handleError(activity, error, new FinishActivityListener(activity));
	}
	
	
	static void injectFields(ActivityView activityView) {
		Class<?> clz = activityView.getActionBarHelper().getClass();
		// Climbs to Object and then null, so fields declared in every superclass are injected as
		// well.
		while(clz != null) {
			injectFields(clz, activityView.getActionBarHelper());
			clz = clz.getSuperclass();
		}
	}
	
	static void injectFields(Class<?> clz, Activity activity) {
		for(Field field : clz.getDeclaredFields()) {
			// The annotations are tried in order, and a field carrying several gets only the first
			// that matches. Extras come from the activity's intent and may be null, in which case
			// injectExtra leaves the field unchanged.
			if(field.isAnnotationPresent(FieldLabel.class)) {
				FieldLabel annotation = field.getAnnotation(FieldLabel.class);
				final Intent intent = activity.getIntent();
				final Bundle params = intent.getExtras();
	            injectExtra(activity, params, field, annotation);
			} 
			else if(field.isAnnotationPresent(FieldIndex.class)) {
				FieldIndex annotation = field.getAnnotation(FieldIndex.class);
				injectResource(activity, field, annotation.index());
			}
			// The older screens mark the same fields with the RoboGuice annotations.
			else if(field.isAnnotationPresent(InjectExtra.class)) {
				injectExtra(activity, activity.getIntent().getExtras(), field, field.getAnnotation(InjectExtra.class).value());
			}
			else if(field.isAnnotationPresent(InjectResource.class)) {
				injectResource(activity, field, field.getAnnotation(InjectResource.class).value());
			}
		}
	}

	/**
	 * Fragments support only FieldLabel, which reads from getArguments() instead of an intent.
	 */
	public static void injectArguments(BaseFragment fragment) {
		Class<?> clz = fragment.getClass();
		while(clz != null) {
			injectArguments(clz, fragment);
			clz = clz.getSuperclass();
		}

	}
	
	static void injectArguments(Class<?> clz, BaseFragment fragment) {
		for(Field field : clz.getDeclaredFields()) {
			if(field.isAnnotationPresent(FieldLabel.class)) {
				FieldLabel annotation = field.getAnnotation(FieldLabel.class);
                injectExtra(fragment, fragment.getArguments(), field, annotation);
			} 
		}
	}

	static void injectViews(ActivityView activityView) {
		android.support.v7.app.AppCompatActivity activity = activityView.getActionBarHelper();
		Class<?> clz = activity.getClass();
		while(clz != null) {
			injectViews(clz, activity);
			clz = clz.getSuperclass();
		}
	}
	
	static void injectViews(Class<?> clz, Activity activity) {
		for(Field field : clz.getDeclaredFields()) {
			// FieldPosition wins over InjectView. Views are looked up on the activity, so the
			// content view must already be set, or the lookups return null and null is stored.
			if(field.isAnnotationPresent(FieldPosition.class)) {
				FieldPosition annotation = field.getAnnotation(FieldPosition.class);
				injectView(activity, field, annotation.position());
			} 
			else if(field.isAnnotationPresent(InjectView.class)) {
				injectView(activity, field, field.getAnnotation(InjectView.class).value());
			}
		}
	}
	
	static void injectView(Activity activity, Field field, int viewId) {
        field.setAccessible(true);
        try {
			field.set(activity, activity.findViewById(viewId));
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	
	static void injectExtra(final Object object, final Bundle params, final Field field, final FieldLabel annotation) {
        // The key is chosen as label if non-empty, else key if non-empty, else value. For example,
        // label "" with key "id" uses "id".
        injectExtra(object, params, field, annotation.label().length() > 0 ? annotation.label()
                : annotation.key().length() > 0 ? annotation.key() : annotation.value());
    }

    static void injectExtra(final Object object, final Bundle params, final Field field, final String key) {
        // A null bundle or a missing key leaves the field with whatever value it already holds.
        if (params != null && params.containsKey(key)) {
            final Object value = params.get(key);
            field.setAccessible(true);
            try {
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (IllegalArgumentException iae) {
                throw new IllegalArgumentException(String
                        .format("Can't assign %s value %s to %s field %s",
                                value != null ? value.getClass() : "(null)",
                                value, field.getType(), field.getName()));
            }
        }
    }
	
	static void injectResource(final Activity activity, final Field field, final int resId) {
		Object value = null;
		// Resources and animations are loaded through the Application, not the activity.
		Application app = activity.getApplication();
		try { 
	        Class<?> fieldClz = field.getType();
	
	        Resources resources = app.getResources();
	        
	        // The field's declared type selects the resource getter, checked top to bottom. A type
	        // that matches none leaves value null, and null is assigned.
	        if(String.class.isAssignableFrom(fieldClz)) {
	        	value = resources.getString(resId);
	        }
	        else if(boolean.class.isAssignableFrom(fieldClz) || Boolean.class.isAssignableFrom(fieldClz)) {
	        	value = resources.getBoolean(resId);
	        }
	        else if(ColorStateList.class.isAssignableFrom(fieldClz)) {
	        	value = resources.getColorStateList(resId);
	        }
	        else if(int.class.isAssignableFrom(fieldClz) || Integer.class.isAssignableFrom(fieldClz)) {
	        	value = resources.getInteger(resId);
	        }
	        else if(Drawable.class.isAssignableFrom(fieldClz)) {
	        	value = resources.getDrawable(resId);
	        }
	        else if(String[].class.isAssignableFrom(fieldClz)) {
	        	value = resources.getStringArray(resId);
	        }
	        else if(int[].class.isAssignableFrom(fieldClz)) {
	        	value = resources.getIntArray(resId);
	        }
	        else if(Integer[].class.isAssignableFrom(fieldClz)) {
	        	// Boxes the int array element by element. For example, {1, 2} becomes Integer[]{1,
	        	// 2}.
	        	final int[] ints = resources.getIntArray(resId);
	        	final Integer[] boxed = new Integer[ints.length];
	        	for (int i = 0; i < ints.length; i++) {
	        		boxed[i] = ints[i];
	        	}
	        	value = boxed;
	        }
	        else if(Animation.class.isAssignableFrom(fieldClz)) {
	        	value = AnimationUtils.loadAnimation(app, resId);
	        }
	        else if(Movie.class.isAssignableFrom(fieldClz)) {
	        	value = resources.getMovie(resId);
	        }
	        
	        field.setAccessible(true);
			field.set(activity, value);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} catch (IllegalArgumentException iae) {
			throw new IllegalArgumentException(String
					.format("Can't assign %s value %s to %s field %s",
							value != null ? value.getClass() : "(null)",
							value, field.getType(), field.getName()));
		}
		
	}
	
	
}
