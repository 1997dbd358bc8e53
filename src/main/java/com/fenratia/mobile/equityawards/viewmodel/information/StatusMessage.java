package com.fenratia.mobile.equityawards.viewmodel.information;

import com.fenratia.mobile.R;

import android.support.annotation.StringRes;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.fenratia.mobile.equityawards.core.ViewModel;
import com.fenratia.mobile.equityawards.core.ViewModelHolder;
import com.fenratia.mobile.equityawards.holder.notice.NoticeHolder;

/**
 * The class representing EquiView status messages.
 */
public class StatusMessage extends ViewModel {
    /**
     * Indicates whether this status message should have a close button.
     */
    private boolean dismissible = true;
    /**
     * Severity of the status message.
     */
    private final int severity;
    /**
     * Message string resource if it needs to be translatable.
     */
    @StringRes
    private int messageResId;
    /**
     * Message arguments.
     */
    private Object[] formatArgs;
    /**
     * String message if it not translatable.
     */
    private String message;

    /**
     * Constructor to initialize status message with severity, message resource identifier and format arguments.
     *
     * @param severity   Status message severity.
     * @param messageRes Message string resource identifier.
     * @param formatArgs Message arguments.
     */
    public StatusMessage(int severity, @StringRes int messageRes, Object[] formatArgs) {
        // messageResId may be 0 here, which hasMessageResId reports as unset. There is no
        // fallback, unlike the String constructors.
        this.severity = severity;
        this.messageResId = messageRes;
        this.formatArgs = formatArgs;
    }

    /**
     * Constructor to initialize status message with severity and message
     *
     * @param severity Status message severity.
     * @param message  String to show.
     */
    public StatusMessage(int severity, @Nullable String message) {
        // A null or empty message falls back to R.string.common_error, so hasMessageResId is true
        // while getMessage still returns the original value.
        this.severity = severity;
        this.message = message;
        //if message is not set, use generic
        if (message == null || message.isEmpty())
            this.messageResId = R.string.common_error;
    }

    /**
     * Constructor to initialize status message with severity and message and a close button.
     *
     * @param severity Status message severity.
     * @param message  String to show.
     */
    public StatusMessage(int severity, @Nullable String message, boolean dismissible) {
        this.severity = severity;
        this.message = message;
        // This is the only constructor that overrides the default of dismissible = true. The
        // others rely on setDismissible.
        this.dismissible = dismissible;
        //if message is not set, use generic
        if (message == null || message.isEmpty())
            this.messageResId = R.string.common_error;
    }

    /**
     * Constructor to initialize status message with severity, message  and format arguments.
     *
     * @param severity   Status message severity.
     * @param message    String to show.
     * @param formatArgs Message arguments.
     */
    public StatusMessage(int severity, String message, Object[] formatArgs) {
        // No generic fallback here, so a null or empty message leaves messageResId at 0 and
        // hasMessageResId false.
        this.severity = severity;
        this.message = message;
        this.formatArgs = formatArgs;
    }

    /**
     * Constructor to initialize status message with severity, message  and format argument.
     *
     * @param severity   Status message severity.
     * @param messageRes Message string resource id.
     * @param formatArgs Message format argument.
     */
    public StatusMessage(@Severity int severity, @StringRes int messageRes, String formatArgs) {
        // A null argument stays null instead of becoming a one-element array holding null, so
        // hasFormatArgs stays false.
        this(severity, messageRes, (formatArgs == null ? null : new Object[]{formatArgs}));
    }

    /**
     * Constructor to initialize status message with severity, message  and format argument.
     *
     * @param severity   Status message severity.
     * @param message    String message.
     * @param formatArgs Message format argument.
     */
    public StatusMessage(@Severity int severity, String message, String formatArgs) {
        // Same null handling as the resource-id variant: a null argument leaves formatArgs null.
        this(severity, message, (formatArgs == null ? null : new Object[]{formatArgs}));
    }

    /**
     * Constructor to initialize status message with severity and message resource identifier
     *
     * @param severity   Status message severity.
     * @param messageRes Message string resource.
     */
    public StatusMessage(@Severity int severity, @StringRes int messageRes) {
        // The cast picks the Object[] overload. A bare null would be ambiguous between the
        // Object[] and String constructors.
        this(severity, messageRes, (Object[]) null);
    }

    public void setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
    }

    public boolean isDismissible() {
        return dismissible;
    }

    /**
     * Indicates whether format arguments were set.
     *
     * @return true if the object has format arguments.
     */
    public boolean hasFormatArgs() {
        return this.formatArgs != null;
    }

    /**
     * Indicates whether message resource identifier was set.
     *
     * @return Returns true if message resource identifier is set.
     */
    public boolean hasMessageResId() {
        // Valid Android resource ids are never 0, so 0 serves as "not set".
        return this.messageResId != 0;
    }

    /**
     * Return message string.
     *
     * @return String message
     */
    public String getMessage() {
        return this.message;
    }

    /**
     * Gets status message resource identifier.
     *
     * @return Message string resource identifier.
     */
    public int getMessageResId() {
        return this.messageResId;
    }

    /**
     * Gets the stroke color resource identifier for the message severity.
     *
     * @return The stroke color resource identifier.
     */
    public int getStrokeColor() {
        // Any severity outside the four known values gets the information colors and icon. The
        // same fallback is used by getBackgroundColor and getIconResId.
        switch (this.severity) {
            case Severity.INFORMATION:
                return R.color.information_stroke;
            case Severity.WARNING:
                return R.color.warning_stroke;
            case Severity.ERROR:
                return R.color.error_stroke;
            case Severity.SUCCESS:
                return R.color.success_stroke;
            default:
                return R.color.information_stroke;
        }
    }

    /**
     * Gets the background color resource identifier for the message severity.
     *
     * @return The background color resource identifier.
     */
    public int getBackgroundColor() {
        switch (this.severity) {
            case Severity.INFORMATION:
                return R.color.information_background;
            case Severity.WARNING:
                return R.color.warning_background;
            case Severity.ERROR:
                return R.color.error_background;
            case Severity.SUCCESS:
                return R.color.success_background;
            default:
                return R.color.information_background;
        }
    }

    /**
     * Gets the resource identifier for the status icon for the message.
     *
     * @return The icon resource identifier.
     */
    public int getIconResId() {
        switch (this.severity) {
            case Severity.INFORMATION:
                return R.drawable.icon_information;
            case Severity.WARNING:
                return R.drawable.icon_warning;
            case Severity.ERROR:
                return R.drawable.icon_error;
            case Severity.SUCCESS:
                return R.drawable.icon_success;
            default:
                return R.drawable.icon_information;
        }
    }

    /**
     * Gets the format arguments.
     *
     * @return The arguments.
     */
    public Object[] getFormatArgs() {
        return this.formatArgs;
    }

    /**
     * Create a view holder for this view.
     *
     * @param parent the parent view of this view.
     * @return the view holder of this view.
     */
    @Override
    public ViewModelHolder createHolder(ViewGroup parent) {
        return new NoticeHolder(parent);
    }


}
