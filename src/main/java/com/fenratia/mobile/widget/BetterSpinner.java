/*
 * Spinner that shows its choices in its own AlertDialog list instead of the platform popup, and
 * can put a select-one prompt row ahead of the real items. setAdapter keeps the caller's adapter,
 * wraps it in a DelegatingSpinnerAdapter for the dialog, and in select-one mode gives the spinner
 * a PromptAdapter whose row 0 is the prompt and whose other rows are shifted down by one.
 * performClick and onClick convert positions between those two numberings through
 * ExtendedRowMetrics. A click listener set on the view replaces the dialog. ViewFactoryAdapter and
 * consumeFirstTimeTag are helpers that work with any spinner.
 */
package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.fenratia.mobile.account.Account2;
import com.fenratia.mobile.disclosures.ViewUtils;

import java.util.ArrayList;

public class BetterSpinner extends Spinner {
    /**
     * The caller's undecorated adapter, kept so setSelectOneMode can rebuild the wrappers around
     * it.
     */
    private SpinnerAdapter originalAdapter;
    /**
     * The dialog opened by performClick; cleared when a choice is made or the view is detached.
     */
    private AlertDialog dropDownDialog;
    /**
     * Adapter the dialog lists, numbered without the prompt row.
     */
    private ListAdapter dropDownAdapter;
    private boolean selectOneEnabled;
    private CharSequence selectOnePrompt;
    private int selectOnePromptColor;
    /**
     * When set, performClick calls this and shows no dialog.
     */
    private View.OnClickListener userClickListener;
    /**
     * Read and cleared by PromptAdapter.getView, so a pending header is drawn only once.
     */
    private boolean showPendingHeader;
    private Account2 pendingHeaderItem;

    /**
     * Threshold for consumeFirstTimeTag: tags below it are counted up, tags at or above it are
     * left alone.
     */
    public static final int INITIAL_TAG = 1;

    public BetterSpinner(Context context) {
        this(context, null);
    }

    public BetterSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.betterSpinnerDefaultStyle);
    }

    public BetterSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Values come from XML or the default style; with none set, select-one mode is off, the
        // prompt is null and the color is white.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BetterSpinner, defStyle, 0);
        selectOneEnabled = typedArray.getBoolean(R.styleable.BetterSpinner_selectOneEnabled, false);
        selectOnePrompt = typedArray.getString(R.styleable.BetterSpinner_selectOnePrompt);
        selectOnePromptColor = typedArray.getColor(R.styleable.BetterSpinner_selectOnePromptColor, Color.WHITE);
        typedArray.recycle();
    }

    public void setSelectOneMode(boolean selectOneMode) {
        // Nothing happens when the mode is unchanged. Reapplying the stored adapter rebuilds the
        // wrappers; with no adapter set yet this passes null, and in select-one mode the spinner
        // then holds only the prompt row.
        if (selectOneEnabled != selectOneMode) {
            // Replace the adapter to add a header if
            // select one mode is enabled.
            this.selectOneEnabled = selectOneMode;
            setAdapter(originalAdapter);
        }
    }

    public boolean isSelectOneMode() {
        return selectOneEnabled;
    }

    /**
     * Falls back to the spinner's own prompt, which may also be null.
     */
    public CharSequence getSelectOnePrompt() {
        // What to show if the header is the one selected?
        return (selectOnePrompt == null) ? getPrompt() : selectOnePrompt;
    }

    public int getSelectOnePromptColor() {
        return selectOnePromptColor;
    }

    public void setSelectOnePrompt(int resID) {
        setSelectOnePrompt(getResources().getText(resID));
    }

    public void setSelectOnePrompt(CharSequence prompt) {
        // Only stores the text; PromptAdapter reads it each time it builds or rebinds the prompt
        // row.
        selectOnePrompt = prompt;
    }

    /**
     * Takes effect only while the spinner's adapter is a PromptAdapter around a non-null adapter:
     * the next row it draws, at any position, shows this item instead.
     */
    public void setPendingHeader(boolean show, Account2 header) {
        showPendingHeader = show;
        pendingHeaderItem = header;
    }

    public void setSelectOnePromptColor(int color) {
        selectOnePromptColor = color;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Dismissing here keeps the dialog from staying up after the spinner has left its window.
        if (dropDownDialog != null && dropDownDialog.isShowing()) {
            dropDownDialog.dismiss();
            dropDownDialog = null;
        }

    }

    /**
     * setAdapter overwrites this with a fresh DelegatingSpinnerAdapter, so a custom dropdown
     * adapter has to be set again after each setAdapter call.
     */
    public void setDropdownAdapter(ListAdapter adapter) {
        // Stash the specialized adapter used to populate the alert dialog
        // widget.
        dropDownAdapter = adapter;
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        // Kept before any wrapping so setSelectOneMode can wrap it again.
        originalAdapter = adapter;

        // Set the adapter we'll use for the dropdown, since we'll need to
        // to raw access to it later when we show the dropdown ourselves.
        dropDownAdapter = new DelegatingSpinnerAdapter(adapter);

        // Check if we need to add a prompt item at the head of the list.
        if (selectOneEnabled) {
            // The dialog adapter above wraps the raw adapter, so the prompt row appears in the
            // spinner box and its dropdown views but never in the dialog.
            adapter = new PromptAdapter(adapter);
        }

        // Now, set the adapter for real. The spinner will display the active
        // spinner (maybe decorated with the prompt item), and when we show
        // a dropdown ourselves, we'll just use the stored adapter above.
        super.setAdapter(adapter);
    }

    /**
     * Does not call super, so the framework's click handling never receives this listener;
     * performClick calls it itself.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Grab this so a registered listener is called
        // instead of showing the dropdown dialog.
        userClickListener = l;
    }

    @Override
    public boolean performClick() {
        boolean handled = false;
        // Sent on both paths, before the listener runs or the dialog opens.
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);

        if (userClickListener != null) {
            playSoundEffect(SoundEffectConstants.CLICK);
            userClickListener.onClick(this);

            handled = true;
        }

        if (!handled) {
            // Let's just create a dialog menu showing the array of items
            // as a single choice dropdown.
            Context thisContext = getContext();
            ListAdapter adapter = dropDownAdapter;
            AlertDialog.Builder builder = new AlertDialog.Builder(thisContext);
            CharSequence prompt = getPrompt();
            if (null != prompt) {
                builder.setTitle(prompt);
            }

            // Maps the spinner's selection to a dialog row: in select-one mode getRowOffset drops
            // the prompt, so spinner position 3 becomes dialog row 2 and the prompt at 0 becomes
            // -1, which leaves no row checked. getRowHeight then applies only if the dialog
            // adapter itself adds a row.
            int position = getSelectedItemPosition();
            SpinnerAdapter cView = getAdapter();
            if (cView instanceof ExtendedRowMetrics) {
                position = ((ExtendedRowMetrics) cView).getRowOffset(position);
            }
            if (adapter instanceof ExtendedRowMetrics) {
                position = ((ExtendedRowMetrics) adapter).getRowHeight(position);
            }

            // Passing this as the listener sends the chosen row to onClick below.
            dropDownDialog = builder
                    .setSingleChoiceItems(adapter, position, this)
                    .show();

            ViewUtils.setTransparentBackground(dropDownDialog);
            handled = true;
        }

        return handled;
    }

    @Override
    public void onClick(DialogInterface di, int which) {
        // Reverse of performClick: in select-one mode dialog row 2 becomes spinner position 3,
        // since PromptAdapter's getRowHeight adds one for the prompt.
        if (dropDownAdapter instanceof ExtendedRowMetrics) {
            // Translate back to the raw row id...
            which = ((ExtendedRowMetrics) dropDownAdapter).getRowOffset(which);
        }

        // Translate back into the actual spinner's numbering scheme
        SpinnerAdapter cView = getAdapter();
        if (cView instanceof ExtendedRowMetrics) {
            which = ((ExtendedRowMetrics) cView).getRowHeight(which);
        }
        setSelection(which);

        di.dismiss();
        dropDownDialog = null;
    }

    /**
     * Returns false for a null spinner. An Integer tag below INITIAL_TAG is incremented and false
     * is returned; otherwise, including a missing or non-Integer tag, the tag is untouched and
     * true is returned. Example: tag 0 gives false and becomes 1, and the next call gives true.
     */
    public static boolean consumeFirstTimeTag(Spinner spinner) {
        if (spinner == null)
            return false;

        boolean disableClick = true;
        int flag = INITIAL_TAG;

        if (spinner.getTag() != null
                && spinner.getTag() instanceof Integer)
            flag = (Integer) spinner.getTag();

        if (flag < INITIAL_TAG) {
            spinner.setTag(++flag);
            disableClick = false;
        }
        return disableClick;
    }

    /**
     * Splits view work for ViewFactoryAdapter: the create methods build a view for an item, the
     * bind methods refill a recycled one.
     */
    public interface ViewFactory<ElementT> {
        public View createDropDownView(ElementT item, ViewGroup parent);
        public void bindDropDownView(ElementT item, View view, ViewGroup parent);
        public View createView(ElementT item, ViewGroup parent);
        public void bindView(ElementT item, View view, ViewGroup parent);
    }

    /**
     * ArrayAdapter that hands view building to a ViewFactory and tags every returned view with its
     * item.
     */
    public static class ViewFactoryAdapter<ElementT> extends ArrayAdapter<ElementT> {
        private ViewFactory<ElementT> viewFactory;

        public ViewFactoryAdapter(Context context, int textViewResourceId, ViewFactory<ElementT> viewFactory, ArrayList<ElementT> objects) {
            super(context, textViewResourceId, objects);
            this.viewFactory = viewFactory;
        }

        public ViewFactoryAdapter(Context context, int resource, int textViewResourceId, ViewFactory<ElementT> viewFactory, ArrayList<ElementT> objects) {
            super(context, resource, textViewResourceId, objects);
            this.viewFactory = viewFactory;
        }

        public ViewFactoryAdapter(Context context, int textViewResourceId, ViewFactory<ElementT> viewFactory) {
            super(context, textViewResourceId);
            this.viewFactory = viewFactory;
        }

        public ViewFactoryAdapter(Context context, int resource, int textViewResourceId, ViewFactory<ElementT> viewFactory) {
            super(context, resource, textViewResourceId);
            this.viewFactory = viewFactory;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ElementT item = getItem(position);
            // A fresh view gets createView only, with no bindView after it, so createView must
            // fill the view itself.
            if (convertView == null) {
                convertView = viewFactory.createView(item, parent);
            } else {
                viewFactory.bindView(item, convertView, parent);
            }
            // Set on every call, overwriting any tag the factory put on the view.
            convertView.setTag(item);
            return convertView;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            ElementT item = getItem(position);
            if (convertView == null) {
                convertView = viewFactory.createDropDownView(item, parent);
            } else {
                viewFactory.bindDropDownView(item, convertView, parent);
            }
            convertView.setTag(item);
            return convertView;
        }

        public ViewFactory<ElementT> getViewFactory() {
            return viewFactory;
        }

    }

    // Wraps an adapter, optionally adding a prompt view at the head of list and
    // using it in the spinner box.
    private class PromptAdapter implements SpinnerAdapter, ExtendedRowMetrics {

        private SpinnerAdapter wrapped;
        /**
         * View type reported for the prompt row: the wrapped adapter's type count, a number no
         * wrapped row uses since those run from 0 to count-1; 0 when nothing is wrapped.
         */
        private int promptViewType;

        public PromptAdapter(SpinnerAdapter wrappedAdapter) {
            wrapped = wrappedAdapter;
            if (wrapped == null) {
                promptViewType = 0;
            } else {
                promptViewType = wrapped.getViewTypeCount();
            }
        }

        // ** SpinnerAdapter interface

        @Override
        public int getCount() {
            // One extra row for the prompt; with nothing wrapped the prompt is the only row.
            return (wrapped == null) ? 1 : wrapped.getCount() + 1;
        }

        @Override
        public Object getItem(int position) {
            return (position != 0 && wrapped != null) ? wrapped.getItem(position - 1) : null;
        }

        @Override
        public long getItemId(int position) {
            // Wrapped ids shift up by one and the prompt takes 0, so a wrapped adapter whose ids
            // equal positions, as ArrayAdapter's do, gives ids 0, 1, 2 and so on, matching the
            // spinner positions.
            return (position != 0 && wrapped != null) ? wrapped.getItemId(position - 1) + 1 : 0;
        }

        /**
         * A recycled view must carry its AccountSelectorItem as its tag, which is cast and
         * rebound; a null view gets a new AccountSelectorItem.
         */
        public View bindPromptView(Account2 header, View view, ViewGroup parent) {
            if(view == null) {
                AccountSelectorItem selectorItem = new AccountSelectorItem(parent, header, false);
                view = selectorItem.getView();
            } else {
                AccountSelectorItem selectorItem = (AccountSelectorItem )view.getTag();
                selectorItem.bind(header);
            }
            return view;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;

            // Checked before the position test, so the pending header replaces whichever row is
            // drawn next, and the flag is then cleared.
            if(showPendingHeader && wrapped != null) {
                showPendingHeader = false;
                view = bindPromptView(pendingHeaderItem, convertView, parent);
            } else if (position == 0 || wrapped == null) {

                view = convertView;

                // The arrow layout is chosen only when inflating; a recycled view keeps the layout
                // it was made with even if the items or the enabled state have changed.
                if (view == null) {
                    int factoryId;

                    LayoutInflater layoutInflater = LayoutInflater.from(getContext());
                    if (wrapped != null && !wrapped.isEmpty() && BetterSpinner.this.isEnabled()) {
                        // Prompt with a dropdown arrow
                        factoryId = R.layout.widget_menu_spinner_item;
                    } else {
                        // Nothing to choose from, so the prompt shows no arrow
                        factoryId = R.layout.widget_menu_spinner_item_without_arrow;
                    }

                    view = layoutInflater.inflate(factoryId, parent, false);
                }

                ((TextView) view.findViewById(R.id.widget_menu_text)).setText(getSelectOnePrompt());
                ((TextView) view.findViewById(R.id.widget_menu_text)).setTextColor(getResources().getColor(R.color.common_border_gray));

            } else {
                // Shifts back by one to reach the wrapped adapter's row.
                view = wrapped.getView(position - 1, convertView, parent);
            }

            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // The spinner's dropdown rows look the same as its box, prompt row included.
            return getView(position, convertView, parent);
        }

        // ** Adapter interface.

        @Override
        public boolean hasStableIds() {
            return (wrapped == null) ? true : wrapped.hasStableIds();
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            if (wrapped != null) {
                wrapped.registerDataSetObserver(observer);
            }
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            if (wrapped != null) {
                wrapped.unregisterDataSetObserver(observer);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return (position != 0 && wrapped != null)? wrapped.getItemViewType(position - 1) : promptViewType;
        }

        @Override
        public int getViewTypeCount() {
            return (wrapped == null) ? 1 : wrapped.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            // Never empty, because the prompt row always exists.
            return false;
        }

        // ** ExtendedRowMetrics

        @Override
        public int getRowHeight(int position) {
            // Maps a wrapped position to a spinner position by adding the prompt row.
            return position + 1;
        }

        @Override
        public int getRowOffset(int position) {
            // Maps a spinner position back to a wrapped position; the prompt at 0 gives -1.
            return position - 1;
        }
    }

    /**
     * Presents any SpinnerAdapter as the ListAdapter the dialog needs, drawing every row with the
     * wrapped adapter's dropdown view; with a null delegate it has no rows.
     */
    private static class DelegatingSpinnerAdapter implements ListAdapter, SpinnerAdapter {
        private SpinnerAdapter delegate;

        public DelegatingSpinnerAdapter(SpinnerAdapter delegateAdapter) {
            delegate = delegateAdapter;
        }

        @Override
        public int getCount() {
            return (delegate == null) ? 0 : delegate.getCount();
        }

        @Override
        public Object getItem(int position) {
            return (delegate == null) ? null : delegate.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return (delegate == null) ? -1L : delegate.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The dialog asks for getView, so routing it to the dropdown view gives dialog rows
            // the dropdown look.
            return getDropDownView(position, convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return (delegate == null) ? null : delegate.getDropDownView(position, convertView, parent);
        }

        @Override
        public boolean hasStableIds() {
            return (delegate == null) ? false : delegate.hasStableIds();
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            if (delegate != null) {
                delegate.registerDataSetObserver(observer);
            }
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            if (delegate != null) {
                delegate.unregisterDataSetObserver(observer);
            }
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Every row is enabled and all rows report one view type, so the dialog's list may
            // offer a recycled view from any row to any other.
            return true;
        }

        @Override
        public boolean isEnabled(int position) {
            return true;
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public boolean isEmpty() {
            return getCount() == 0;
        }

    }

}
