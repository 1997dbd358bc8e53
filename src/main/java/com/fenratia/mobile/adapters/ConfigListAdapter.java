/*
 * Shows chart configurations in a RecyclerView grouped into sections, one per distinct getName()
 * value, each drawn as a header row followed by its items. setConfigs rebuilds the section map.
 * getItemCount, getItemViewType and both holders' bind methods then turn a flat adapter position
 * into a section and offset. They do this by walking the sections in order, each taking one header
 * slot plus its items. An item holder's onClick hands the configuration bound to that row to the
 * listener, if one is set.
 */
package com.fenratia.mobile.adapters;

import com.fenratia.mobile.R;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appdynamics.eumagent.runtime.r;
import com.fenratia.mobile.configuration.ChartConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConfigListAdapter extends RecyclerView.Adapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public interface ConfigSelectionListener {
        public void onConfigSelected(View view, ChartConfiguration chartConfiguration);
    }

    /**
     * Keyed by section title; the LinkedHashMap keeps sections in the order their first
     * configuration appeared in setConfigs, which fixes the on-screen order.
     */
    private LinkedHashMap<String, List<ChartConfiguration>> sections;
    private ConfigSelectionListener listener = null;

    public ConfigListAdapter() {
        sections = new LinkedHashMap<>();
    }

    public void setListener(ConfigSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Configurations sharing a name land in one section in list order; an empty list leaves the
     * adapter with no rows, and a null one throws at the loop after the map is cleared.
     */
    public void setConfigs(List<ChartConfiguration> configs) {
        sections.clear();
        for (ChartConfiguration configuration : configs) {
            String section = configuration.getName();
            if (!sections.containsKey(section)) {
                sections.put(section, new ArrayList<ChartConfiguration>());
            }
            List<ChartConfiguration> list = sections.get(section);
            list.add(configuration);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Each section uses size + 1 positions. With sections A (2 items) and B (1 item), position
        // 4 is not 0 and 3 is not below 2 in A, so 3 is subtracted; in B position 1 gives 0 < 1,
        // an item.
        for (Map.Entry<String, List<ChartConfiguration>> entry : sections.entrySet()) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            else if (position - 1 < entry.getValue().size()) {
                return TYPE_ITEM;
            }
            else {
                position -= (entry.getValue().size() + 1);
            }
        }
        // Reached only when position is at or past getItemCount().
        throw new RuntimeException("should have been covered within loop");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ITEM) {
            return new ConfigItemHolder(inflater.inflate(R.layout.indicator_list_item, parent, false));
        }
        else {
            return new ConfigHeaderHolder(inflater.inflate(R.layout.indicator_list_header, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConfigViewHolder configHolder = (ConfigViewHolder)holder;
        configHolder.bind(position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Map.Entry<String, List<ChartConfiguration>> entry : sections.entrySet()) {
            count += (entry.getValue().size() + 1);
        }
        return count;
    }

    private abstract class ConfigViewHolder extends RecyclerView.ViewHolder {
        public ConfigViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(int position);
    }

    private class ConfigItemHolder extends ConfigViewHolder implements View.OnClickListener {
        private final TextView nameView;
        private final TextView positionView;
        /**
         * The configuration last bound to this row; it stays null until bind finds one, and it is
         * what onClick reports.
         */
        private ChartConfiguration selectedItem;

        public ConfigItemHolder(View itemView) {
            super(itemView);
            r.a(itemView, this);
            nameView = (TextView)itemView.findViewById(R.id.config_name);
            positionView = (TextView)itemView.findViewById(R.id.config_position);
        }

        @Override
        public void bind(int position) {
            for (Map.Entry<String, List<ChartConfiguration>> entry : sections.entrySet()) {
                // Only item positions reach here, so in the matching section position is at least
                // 1 and position - 1 is the index within its list.
                if (position - 1 < entry.getValue().size()) {
                    selectedItem = entry.getValue().get(position - 1);
                    nameView.setText(selectedItem.getDisplayName());
                    positionView.setText(selectedItem.getPlacement());
                    break;
                }
                else {
                    position -= (entry.getValue().size() + 1);
                }
            }
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onConfigSelected(view, selectedItem);
            }
        }
    }

    private class ConfigHeaderHolder extends ConfigViewHolder {
        private final TextView headerText;

        public ConfigHeaderHolder(View itemView) {
            super(itemView);
            headerText = (TextView)itemView.findViewById(R.id.config_header);
        }

        @Override
        public void bind(int position) {
            for (Map.Entry<String, List<ChartConfiguration>> entry : sections.entrySet()) {
                // A header's position becomes exactly 0 once earlier sections' slots are
                // subtracted: in the example above, 3 minus A's 3 slots is 0 at B.
                if (position == 0) {
                    headerText.setText(entry.getKey());
                    break;
                }
                else {
                    position -= (entry.getValue().size() + 1);
                }
            }
        }
    }

}
