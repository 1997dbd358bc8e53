/*
 * Drives a row of tab labels linked to a pager. Each tab shows its title in upper case. A tap
 * marks that tab selected and moves the pager to the same index with smooth scrolling. With fewer
 * than four tabs, each tab's width is the screen width divided by the tab count. Otherwise tabs
 * keep their layout width and only the first gets a leading margin. onClick reads the position
 * from the tag that bind sets on each tab view.
 */
package com.fenratia.mobile.adapters;

import com.fenratia.mobile.R;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.widget.SchwabViewPager;

import java.util.ArrayList;

public class TabIndicatorAdapter extends RecyclerView.Adapter<TabIndicatorAdapter.TabViewHolder> implements View.OnClickListener {

    /**
     * Captured from the parent in onCreateViewHolder and cast to Activity in bind to read the
     * display width, so the parent's context must be an Activity.
     */
    private Context context;
    private ArrayList<String> tabs;
    private int selectedPosition = 0;
    private SchwabViewPager viewPager;

    public TabIndicatorAdapter(ArrayList<String> tabs, SchwabViewPager viewPager) {
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    public void setTabs(ArrayList<String> tabs) {
        this.tabs = tabs;
        notifyDataSetChanged();
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.widget_tab_indicator, viewGroup, false);
        r.a(view, this);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TabViewHolder tabViewHolder, int i) {
        tabViewHolder.tabLayout.setTag(i);
        tabViewHolder.tabText.setText(tabs.get(i).toUpperCase());

        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) tabViewHolder.tabLayout.getLayoutParams();
        if(getItemCount() < 4) {
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // Example: on a 1080-pixel-wide screen with three tabs, each tab is 360 pixels wide.
            lp.width = metrics.widthPixels / getItemCount();
            lp.leftMargin = 0;
        } else {
            if(i == 0) {
                int margin = tabViewHolder.tabLayout.getContext().getResources().getDimensionPixelSize(R.dimen.scrolling_tabs_padding);
                lp.leftMargin = margin;
            } else {
                lp.leftMargin = 0;
            }
        }

        if(i == selectedPosition) {
            tabViewHolder.tabLayout.setSelected(true);
        } else {
            tabViewHolder.tabLayout.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return tabs == null ? 0 : tabs.size();
    }

    public void setSelectedTab(int position) {
        // Both the old and the new row are rebound so the highlight moves. If they are the same
        // row, it is rebound twice.
        int oldPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public void onClick(View v) {
        // The tag is the position set in onBindViewHolder, stored as an Integer and unboxed by the
        // cast.
        int newPosition = (int)(v.getTag());
        setSelectedTab(newPosition);
        viewPager.setCurrentItem(newPosition, true);
    }

    public static class TabViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout tabLayout;
        TextView tabText;
        public TabViewHolder(View itemView) {
            super(itemView);
            tabLayout = (RelativeLayout)itemView;
            tabText = (TextView)itemView.findViewById(R.id.trade_tab_text);
        }
    }
}
