/*
 * List adapter that shows Choice entries as checkable rows. addItem appends an item and notifies
 * the list. getView inflates a row together with its ChoiceViewHolder on first use and rebinds
 * that holder when a row is recycled. Each row is created checked, and the holder keeps the title
 * and extra views of both the checked and unchecked states.
 */
package com.fenratia.mobile.activity.trade.widget;

import com.fenratia.mobile.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenratia.mobile.widget.CheckableListItem;

import java.util.ArrayList;
import java.util.List;

public class AffirmativeDeterminationAdapter extends BaseAdapter {
    /**
     * Backing list, in display order.
     */
    List<Choice> items;

    public AffirmativeDeterminationAdapter() {
        items = new ArrayList<Choice>();
    }

    /**
     * Returns the item count after the append, so adding the first item returns 1.
     */
    public int addItem(Choice item) {
        items.add(item);

        notifyDataSetChanged();

        return items.size();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, since items are only ever appended.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Choice choice = items.get(position);

        // A recycled row carries the holder in the tag set by ChoiceViewHolder, so binding reuses
        // the views it already found.
        if (convertView == null) {

            convertView = new ChoiceViewHolder(parent, choice).getListItem();

        } else {

            ((ChoiceViewHolder) convertView.getTag()).bind(choice);
        }

        return convertView;
    }

    private static class ChoiceViewHolder {
        private CheckableListItem listItem;

        private TextView uncheckedTitle;
        private TextView checkedTitle;
        private TextView checkedExtra;

        public ChoiceViewHolder(ViewGroup parent, Choice choice) {
            listItem = (CheckableListItem) LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.widget_trade_orderentry_affirmativedetermination_choice_listitem_layout,
                    parent, false);

            listItem.setTag(this);
            listItem.setChecked(true);

            View unchecked = listItem.getUncheckedView();
            View checked = listItem.getCheckedView();
            this.uncheckedTitle = (TextView) unchecked
                    .findViewById(R.id.widget_trade_orderEntry_affirmativeDetermination_choice_listItem_text_title);
            this.checkedTitle = (TextView) checked
                    .findViewById(R.id.widget_trade_orderEntry_affirmativeDetermination_choice_listItem_text_title);
            this.checkedExtra = (TextView) checked
                    .findViewById(R.id.widget_trade_orderEntry_affirmativeDetermination_choice_listItem_text_extra);

            bind(choice);
        }

        /**
         * The unchecked state shows only the title; the checked state shows the title and the
         * extra text.
         */
        public void bind(Choice choice) {
            this.uncheckedTitle.setText(choice.title);
            this.checkedTitle.setText(choice.title);
            this.checkedExtra.setText(choice.extra);
        }

        public CheckableListItem getListItem() {
            return this.listItem;
        }
    }

    /**
     * title and extra are ints passed to TextView.setText, which treats an int as a string
     * resource id.
     */
    public static class Choice {
        private int title;
        private int extra;

        public Choice(int title, int extra) {
            this.title = title;
            this.extra = extra;
        }
    }
}
