package com.fenratia.mobile.widget;

import com.fenratia.mobile.R;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class that combines the main navigation tab set and an optional subtab set into a single aggregate widget.
 */
public class SchwabTabWidget extends RelativeLayout implements Animation.AnimationListener,
        RadioGroup.OnCheckedChangeListener, TabHost.OnTabChangeListener
{

    /**
     * Keys of the Bundle built by onSaveInstanceState; onRestoreInstanceState reads the same keys,
     * so renaming one loses the saved selection.
     */
    private static final String SUPER_STATE_KEY    = "SAVEKEY_SCHWABTABWIDGET_SUPER_STATE";
    private static final String SELECTED_TAB_KEY   = "SAVEKEY_SCHWABTABWIDGET_SELECTED_TAB";
    private static final String SELECTED_SUBTAB_KEY = "SAVEKEY_SCHWABTABWIDGET_SELECTED_SUBTAB";

    /**
     * Durations in milliseconds: hiding the subtab strip takes 1000 ms and showing it takes 400
     * ms.
     */
    private static final int ANIMATION_DURATION_SHORT = 400;
    private static final int ANIMATION_DURATION_LONG  = 1000;

    /**
     * Vertical travel of the subtab slide in pixels. The strip moves from 0 to -40 when hiding and
     * from -40 to 0 when showing.
     */
    private static final int SLIDE_DISTANCE           = 40;

    // The parent activity.
    private TabActivity activity;

    // The tag of the currently active tab.
    private String currentTag;

    // The currently visible content.
    private View currentContent;

    // Group of subtabs, optionally hideable.
    private SegmentedControl subtabControl;

    // Container for this widget.
    private RelativeLayout tabContainer;

    // The main tabs.
    private TabWidget tabWidget;

    // Optional client-supplied listener.
    private TabHost.OnTabChangeListener onTabChangedListener;

    /**
     * Set once the TabHost listener is registered, so repeated addTab calls never register it
     * again.
     */
    private boolean listenerAttached;

    /**
     * Flag bit indicating whether subtabs are hidden or not.
     */
    private boolean subtabsHidden;

    /**
     * Flag bit indicating whether subtabs are visible at all (regardless of hide/show state).
     */
    private boolean subtabsVisible;

    /**
     * Height of the subtab strip in pixels. We use this value to set the top margin that moves the lower (tab
     * content) portion of the layout up.
     */
    private int subtabHeight;

    /**
     * Map of tabs by tag id.
     */
    private Map<String, Tab> tabsByTag = new HashMap<String, Tab>();

    /**
     * Interface defining tab behavior.
     */
    public interface Tab
    {

        void setGroup(TabGroup group);

        View createSubtabView();

        View createTabView();

        public View getContentView();

        public Intent getIntent();

        public String getLabel();

        public String getTag();

        public TabGroup getGroup();

        public void hideContent();
    }

    /**
     * Interface with methods for setting the group's selected component.
     */
    public interface TabGroup extends Tab
    {

        /**
         * Index into getTabs(). onTabChanged passes it straight to get(), so it must stay between
         * 0 and size - 1 whenever the group has subtabs.
         */
        int getSelectedIndex();

        void setSelectedIndex(int selectedIndex);

        List<Tab> getTabs();

        List<View> getSubtabViews();

        void setSubtabViews(List<View> subtabViews);
    }

    /**
     * Abstract class containing properties common to all tabs.
     */
    private abstract class AbstractTab
    {

        // The tag used to uniquely identify this tab.
        protected String tag;

        // The label to display on this tab.
        protected String label;

        // The weight used to allocate the tab width relative to that of other tabs, if applicable.
        public Float weight;

        /**
         * Constructs a new tab.
         * 
         * @param tag the tag used to uniquely identify the tab.
         * @param label the actual label text to display on the tab; used only if <code>labelRes</code> is
         *        <code>null</code>.
         * @param labelRes the resource id of the tab label to display.
         */
        public AbstractTab(String tag, String label, Integer labelRes)
        {
            // A non-null labelRes wins over label. The lookup goes through activity, so a tab can
            // only be built after init has set it.
            this.tag = tag;
            this.label = labelRes == null ? label : activity.getString(labelRes);
        }

        /**
         * @return the label to display on this tab.
         */
        public String getLabel()
        {
            return label;
        }

        /**
         * @return the weight the tab should be allocated relative to that of other tabs, if applicable.
         */
        public Float getWeight()
        {
            return weight;
        }

        /**
         * @return the tag used to uniquely identify this tab.
         */
        public String getTag()
        {
            return tag;
        }

        public void setWeight(Float weight)
        {
            this.weight = weight;
        }
    }

    /**
     * Implementation of the last tab node.
     */
    public class SimpleTab extends AbstractTab implements Tab
    {

        /**
         * The intent associated with this tab.
         */
        protected Intent intent;

        /**
         * View (Activity window's decor view) associated with this tab. This is what will be displayed when the tab is
         * selected.
         */
        protected View contentView;

        /**
         * Group to which this tab is a member, if applicable;
         */
        protected TabGroup group;

        /**
         * Resource id of the layout to use to inflate this tab to a view. This tends to vary with specific subclasses
         * of <code>SimpleTab</code>, so it is exposed in this manner.
         */
        protected int tabLayoutRes = R.layout.widget_tabsegment;

        /**
         * Constructs a tab.
         * 
         * @param tag tag that uniquely identifies the tab.
         * @param labelId the resource id of the label text to display on the tab.
         * @param intent the intent to associate with this tab.
         */
        public SimpleTab(String tag, Integer labelId, Intent intent)
        {
            // Building a tab registers it by tag, even if it never reaches the TabHost. A second
            // tab with the same tag replaces the first in the map.
            super(tag, null, labelId);
            this.intent = intent;
            tabsByTag.put(tag, this);
        }

        /**
         * Constructs a tab.
         * 
         * @param tag tag that uniquely identifies the tab.
         * @param labelText the literal label text to display on the tab.
         * @param intent the intent to associate with this tab.
         */
        public SimpleTab(String tag, String labelText, Intent intent)
        {
            super(tag, labelText, null);
            this.intent = intent;
            tabsByTag.put(tag, this);
        }

        /**
         * Creates a view object that can be used as a tab widget.
         * 
         * @return a view object enclosing the tab's functionality.
         */
        public View createTabView()
        {
            // Tabs without a weight default to 1, so unweighted tabs share the strip width
            // equally.
            if (weight == null) weight = 1f;
            // Inflating against tabWidget without attaching yields LinearLayout.LayoutParams,
            // which the cast below depends on.
            final View tabView = LayoutInflater.from(activity)
                    .inflate(tabLayoutRes, tabWidget, false);

            // Set the weight according to number of tabs.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            params.weight = weight;
            tabView.setLayoutParams(params);

            final TextView textArea = ((TextView) tabView.findViewById(R.id.common_btn_tabsegment_text));
            textArea.setText(getLabel());

            return tabView;
        }

        /**
         * Creates a view for use in the sub tab strip.
         */
        @Override
        public View createSubtabView()
        {
            final LayoutInflater inflater = (LayoutInflater) SchwabTabWidget.this.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The subtab is inflated against subtabControl for RadioGroup layout params but is not
            // attached. onTabChanged adds it.
            RadioButton button = (RadioButton) inflater.inflate(R.layout.widget_schwab_tab_widget_subtab,
                    subtabControl, false);
            button.setText(getLabel());
            return button;
        }

        /**
         * @return the intent associated with this tab.
         */
        public Intent getIntent()
        {
            return intent;
        }

        /**
         * @return the content view associated with this tab.
         */
        public View getContentView()
        {
            // The tag doubles as the embedded activity id. A null window leaves contentView null.
            Window window = activity.getLocalActivityManager().startActivity(getTag(), getIntent());
            View newContentView = null;
            if (window != null) newContentView = window.getDecorView();

            // If the content view was replaced, remove the previous one from the tab content.
            if (contentView != newContentView && contentView != null) if (contentView.getParent() != null) activity
                    .getTabHost().getTabContentView().removeView(contentView);
            // A replaced decor view has already been detached above, so only the current one can
            // remain in the tab content.
            contentView = newContentView;

            // FOCUS_AFTER_DESCENDANTS lets the embedded activity's own views take focus before the
            // decor view does.
            if (contentView != null)
            {
                contentView.setVisibility(View.VISIBLE);
                contentView.setFocusableInTouchMode(true);
                ((ViewGroup) contentView).setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            }
            return contentView;
        }

        /**
         * @return the <code>Tab</code> group member to which this tab belongs, if applicable.
         */
        public TabGroup getGroup()
        {
            return group;
        }

        /**
         * Sets the tab group to which this tab belongs.
         * 
         * @param group tab group.
         */
        public void setGroup(TabGroup group)
        {
            this.group = group;
        }

        /**
         * Sets the content to invisible without deleting the Activity.
         */
        @Override
        public void hideContent()
        {
            // Only visibility changes; the embedded activity keeps running and can be shown again.
            if (contentView != null)
            {
                contentView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Implementation of an intermediate tab node, specifying an alternate inflation layout and subtabs.
     */
    public class GroupTab extends SimpleTab implements TabGroup
    {

        // Container for sub-tabs.
        private List<Tab> tabs = new ArrayList<Tab>();

        // Index of the currently-selected sub-tab.
        private int selectedIndex;

        // This section's sub tab views, in left-to-right order.
        private List<View> subtabViews;

        public GroupTab(String tag, Integer labelId, Intent intent)
        {
            super(tag, labelId, intent);
        }

        public GroupTab(String tag, String labelText, Intent intent)
        {
            super(tag, labelText, intent);
        }

        /**
         * The back-reference is what makes setCurrentTabByTag swap this tab's content itself
         * instead of asking the TabHost.
         */
        public void addTab(Tab tab)
        {
            tab.setGroup(this);
            tabs.add(tab);
        }

        @Override
        public View createTabView()
        {
            // Set before delegating so SimpleTab.createTabView inflates the group layout instead
            // of the segment layout.
            tabLayoutRes = R.layout.widget_schwab_tab_widget_tab;
            return super.createTabView();
        }

        /**
         * @return the {@link #selectedIndex}
         */
        @Override
        public int getSelectedIndex()
        {
            return selectedIndex;
        }

        @Override
        public Intent getIntent()
        {
            // A group launches its first subtab's intent as its host content. An empty group
            // supplies null.
            return tabs.size() < 1 ? null : tabs.get(0)
                    .getIntent();
        }

        /**
         * @return the list of tabs.
         */
        public List<Tab> getTabs()
        {
            return tabs;
        }

        /**
         * @param selectedIndex the {@link #selectedIndex} to set
         */
        @Override
        public void setSelectedIndex(int selectedIndex)
        {
            // No range check happens here; onTabChanged is where an out-of-range value fails.
            this.selectedIndex = selectedIndex;
        }

        /**
         * @return the {@link #subtabViews}
         */
        @Override
        public List<View> getSubtabViews()
        {
            return subtabViews;
        }

        /**
         * @param subtabViews the {@link #subtabViews} to set
         */
        @Override
        public void setSubtabViews(List<View> subtabViews)
        {
            this.subtabViews = subtabViews;
        }
    }

    /**
     * The context must be a TabActivity, since init casts it.
     */
    public SchwabTabWidget(Context context)
    {
        super(context);
        init(context);
    }

    public SchwabTabWidget(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public SchwabTabWidget(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Add a tab whose label is taken from a string resource.
     * 
     * @param tag uniquely identifiers this tab in the tab host.
     * @param intent the intent that will be launched in this tab's content area; may not be null.
     * @param labelResId the resource id of the label to use on the tab; may not be 0.
     * @param weight not used.
     */
    public void addTab(String tag, Intent intent, int labelResId, Float weight)
    {
        // The listener must be in place before the first host.addTab, because TabHost selects its
        // first tab while adding it, and that change must reach onTabChanged.
        ensureTabListener();
        // The int is boxed to a non-null Integer, so the label always comes from resources and a 0
        // id cannot fall back to text.
        Tab tab = new SimpleTab(tag, labelResId, intent);
        TabHost host = activity.getTabHost();
        host.addTab(host.newTabSpec(tag)
                .setIndicator(tab.createTabView())
                .setContent(tab.getIntent()));
        // The indicator just added is taken to be the last child of tabWidget.
        View newlyAddedTab = tabWidget.getChildTabViewAt(tabWidget.getTabCount() - 1);
        com.appdynamics.eumagent.runtime.r.a(newlyAddedTab, new TabClickListener(this, tag));
    }

    /**
     * Add a tab using the given label text.
     * 
     * @param tag uniquely identifiers this tab in the tab host.
     * @param intent the intent that will be launched in this tab's content area; may not be null.
     * @param label the label to use on the tab; may not be null.
     * @param weight not used.
     */
    public void addTab(String tag, Intent intent, CharSequence label, Float weight)
    {
        ensureTabListener();
        // A null label fails here on toString().
        final Tab tab = new SimpleTab(tag, label.toString(), intent);
        TabHost host = activity.getTabHost();
        host.addTab(host.newTabSpec(tag)
                .setIndicator(tab.createTabView())
                .setContent(tab.getIntent()));
        View newlyAddedTab = tabWidget.getChildTabViewAt(tabWidget.getTabCount() - 1);
        com.appdynamics.eumagent.runtime.r.a(newlyAddedTab, new TabClickListener2(this, tag));
    }

    /**
     * Adds the specified tab group to the tab host.
     * 
     * @param group the group to add.
     */
    public void addTabGroup(TabGroup group)
    {
        // Only the group itself becomes a host tab. Its subtabs are never host tabs;
        // setCurrentTabByTag swaps their content into the tab content frame.
        ensureTabListener();
        final String groupTag = group.getTag();
        final TabHost host = activity.getTabHost();
        host.addTab(host.newTabSpec(groupTag)
                .setIndicator(group.createTabView())
                .setContent(group.getIntent()));
        View newlyAddedTab = tabWidget.getChildTabViewAt(tabWidget.getTabCount() - 1);
        com.appdynamics.eumagent.runtime.r.a(newlyAddedTab, new TabClickListener3(this, groupTag));
    }

    /**
     * Ensures that (a) subtabs are only displayed for tabs which have actual subtabs, and (b) the separation between
     * the subtabs is correct (there are no spurious empty-space artifacts between the main and subtab headers).
     */
    private void updateSubtabLayout()
    {
        // Get the currently selected tab group.
        final Tab tab = tabsByTag.get(activity.getTabHost()
                .getCurrentTabTag());

        // Determine whether subtabs exist.
        final boolean hasSubtabs = tab instanceof TabGroup && ((TabGroup) tab).getTabs()
                .size() > 0;

        // Only update the layout if subtab presence or height actually changed.
        int newheight = subtabControl.getHeight();
        // This runs on every onLayout. The guard keeps it from calling requestLayout again unless
        // subtab presence or strip height changed, which would otherwise re-trigger layout
        // endlessly.
        if (subtabsVisible != hasSubtabs || subtabHeight != newheight)
        {
            subtabsVisible = hasSubtabs;
            subtabHeight = newheight;
            // The tab content frame belongs to the activity's TabHost layout, not to this widget,
            // so it is looked up through the activity.
            final FrameLayout tabContent = (FrameLayout) activity.findViewById(android.R.id.tabcontent);
            final RelativeLayout.LayoutParams params = (LayoutParams) tabContent.getLayoutParams();

            // If the subgroup was hidden in the new view, we want to show the group
            // regardless of it's current hidden/shown state, as long as there are
            // sub tabs for this group.
            subtabControl.setVisibility(hasSubtabs ? View.VISIBLE : View.GONE);

            // Update the top margin to match the current subtab height.
            params.setMargins(0, hasSubtabs ? -subtabHeight : 0, 0, 0);
            // A 48 px strip gives a top margin of -48, pulling the content 48 px up under the
            // strip. Without subtabs the margin returns to 0.
            tabContent.setLayoutParams(params);
            tabContent.requestLayout();
        }
    }

    public TabHost.OnTabChangeListener getOnTabChangedListener()
    {
        return onTabChangedListener;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        // Buttons are disabled only once the hide slide finishes. They stay clickable while
        // sliding away.
        if (subtabsHidden) setSubtabButtonsEnabled(false);
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
        // Buttons are enabled as soon as the show slide starts, so they respond while sliding in.
        if (!subtabsHidden) setSubtabButtonsEnabled(true);
    }

    /**
     * Programmatic check() calls from onTabChanged and onRestoreInstanceState land here too, not
     * only user taps.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // Hide the subtabs once a subtab is checked.
        setSubtabsHidden(true);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state)
    {
        // Any state that is not this widget's Bundle is ignored, and super is not restored either.
        if (state instanceof Bundle)
        {
            Bundle bundle = (Bundle) state;
            if (bundle.containsKey(SUPER_STATE_KEY)) super.onRestoreInstanceState(bundle.getParcelable(SUPER_STATE_KEY));
            if (bundle.containsKey(SELECTED_TAB_KEY))
            {
                Tab selectedTab = tabsByTag.get(bundle.getString(SELECTED_TAB_KEY));
                if (selectedTab != null)
                {
                    // A top-level tag is a host tab. A subtab is not, so its group's host tab is
                    // selected first.
                    if (selectedTab.getGroup() == null)
                        activity.getTabHost().setCurrentTabByTag(selectedTab.getTag());
                    else
                    {
                        // Selecting the group host tab runs onTabChanged, which rebuilds the
                        // subtabs at the group's stored index. The saved subtab is then selected
                        // over that.
                        activity.getTabHost().setCurrentTabByTag(selectedTab.getGroup().getTag());
                        setCurrentTabByTag(selectedTab.getTag());
                    }
                    if (bundle.containsKey(SELECTED_SUBTAB_KEY))
                    {
                        int subtabIndex = bundle.getInt(SELECTED_SUBTAB_KEY);
                        // Subtab view ids equal their positions, so the saved index is also the
                        // button id. A value of -1 marks a top-level tab.
                        if (subtabIndex > -1) subtabControl.check(subtabIndex);
                    }
                }
            }
        }
    }

    /**
     * The subtab index is -1 when currentTag is null, unknown or a top-level tag. currentTag
     * itself may be saved as null.
     */
    @Override
    public Parcelable onSaveInstanceState()
    {
        Parcelable superState = super.onSaveInstanceState();
        Bundle state = new Bundle();
        if (superState != null) state.putParcelable(SUPER_STATE_KEY, superState);
        state.putString(SELECTED_TAB_KEY, currentTag);
        Tab tab = tabsByTag.get(currentTag);
        int subtabIndex = -1;
        if (tab != null && tab.getGroup() != null) subtabIndex = tab.getGroup()
                .getTabs()
                .indexOf(tab);
        state.putInt(SELECTED_SUBTAB_KEY, subtabIndex);
        return state;
    }

    @Override
    public void onTabChanged(String tabSpecId)
    {
        // The soft keyboard is dismissed on every tab switch so it does not stay up over the new
        // content.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusedView = activity.getWindow().getCurrentFocus();
        if (focusedView != null) imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);

        // For a group this is the group's tag only until setCurrentTabByTag below replaces it with
        // the selected subtab's tag.
        currentTag = tabSpecId;
        // Subtab buttons are rebuilt from scratch on every tab change.
        subtabControl.removeAllViews();

        // Hide the previously shown subtab content.
        if (currentContent != null)
        {
            currentContent.setVisibility(View.GONE);
        }

        // Check the selected sub-tab under the currently-selected tab, if there
        // are any sub-tabs.
        Tab tab = tabsByTag.get(currentTag);
        if (tab instanceof TabGroup && ((TabGroup) tab).getTabs()
                .size() > 0)
        {
            TabGroup tabGroup = (TabGroup) tab;
            int tabIndex = 0;
            for (Tab subtab : tabGroup.getTabs())
            {
                final View subtabView = subtab.createSubtabView();
                // Ids 0..n-1 match list positions, which check(selectedIndex) and the saved subtab
                // index rely on.
                subtabView.setId(tabIndex);
                subtabControl.addView(subtabView);
                com.appdynamics.eumagent.runtime.r.a(subtabView,
                        new TabViewClickListener(this, tabGroup, subtabView, subtab));
                tabIndex++;
            }

            // Kept so setSubtabButtonsEnabled can toggle exactly these views.
            tabGroup.setSubtabViews(subtabControl.getTouchables());

            // Temporarily make this impossible so the later check
            // will force a redraw of the intended subtab.
            subtabControl.check(1000);
            // No subtab has id 1000 while a group holds fewer than 1001 subtabs. Checking it first
            // makes RadioGroup see a real change even when the index equals the previous check.
            subtabControl.check(tabGroup.getSelectedIndex());
            // currentTag is the group's tag at this point, so a subtab tag differs from it and the
            // swap proceeds.
            setCurrentTabByTag(tabGroup.getTabs()
                    .get(tabGroup.getSelectedIndex())
                    .getTag());
        }
        // The layout is updated after the rebuild so the new strip height is measured. The client
        // listener is called last and sees the final state.
        updateSubtabLayout();
        if (onTabChangedListener != null) onTabChangedListener.onTabChanged(tabSpecId);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);
        // The strip's height is only known after layout, so presence and margin are rechecked
        // here.
        updateSubtabLayout();
    }

    /**
     * Select the tab with the specified tag. If the tag is this widget's currently active tab, then toggle visibility
     * of the subtab group.
     * 
     * @param selectedTabTag the tag of the primary tab to be set as the current tab.
     */
    public void selectTab(String selectedTabTag)
    {
        // This compares with the host's tag, not currentTag, which may hold a subtab tag.
        // Re-selecting the current top-level tab toggles the strip. A null tag fails here.
        if (selectedTabTag.equals(activity.getTabHost()
                .getCurrentTabTag())) setSubtabsHidden(!subtabsHidden);
        else
        {
            setCurrentTabByTag(selectedTabTag);
        }
    }

    /**
     * Ensures the receiver is holding a listener for tab changes.
     */
    private synchronized void ensureTabListener()
    {
        // synchronized together with the flag keeps the listener registration to a single call.
        if (!listenerAttached)
        {
            listenerAttached = true;
            activity.getTabHost()
                    .setOnTabChangedListener(this);
        }
    }

    /**
     * Activates the specified tag.
     * 
     * @param tag the tag of the tab to activate.
     */
    public void setCurrentTabByTag(String tag)
    {
        // Null tags, the current tag and unregistered tags are ignored.
        if (tag != null && !tag.equals(currentTag) && tabsByTag.containsKey(tag))
        {
            View currentView = activity.getTabHost()
                    .getCurrentView();
            if (currentView != null)
            {
                // Subtab content shares the host's tab content frame, so the host's own view must
                // be hidden first.
                currentView.setVisibility(View.GONE);
            }
            if (currentContent != null) currentContent.setVisibility(View.GONE);
            Tab selectedTab = tabsByTag.get(tag);
            // Top-level tags go through the TabHost, and onTabChanged then updates currentTag.
            // Group members keep the host on the group tab and swap content directly.
            if (selectedTab.getGroup() == null)
            {
                activity.getTabHost()
                        .setCurrentTabByTag(tag);
            }
            else
            {
                String oldTag = currentTag;
                currentTag = tag;
                currentContent = selectedTab.getContentView();
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // The content is attached once at full size. getContentView detaches any decor
                // view it replaces.
                if (currentContent.getParent() == null)
                {
                    activity.getTabHost()
                            .getTabContentView()
                            .addView(currentContent, params);
                }
                // Focus is left on the subtab strip when it has it, so keyboard navigation of
                // subtabs is not interrupted.
                if (!subtabControl.hasFocus())
                {
                    currentContent.requestFocus();
                }
                // With no earlier selection, onTabChanged has not run yet, so it is run now for
                // the keyboard, layout and client-listener steps.
                if (oldTag == null) onTabChanged(currentTag);
            }
        }
    }

    /**
     * Enables or disables the subtab buttons of the current tab's group.
     * 
     * @param enabled true to enable the buttons, false to set them inactive.
     */
    private void setSubtabButtonsEnabled(boolean enabled)
    {
        // Enable/disable the subtabs whenever we're showing/hiding them.
        TabGroup tabGroup = tabsByTag.get(currentTag)
                .getGroup();
        // currentTag holds the selected subtab's tag, so its group owns the visible strip. A
        // top-level tab has no group and nothing is toggled.
        if (tabGroup != null)
        {
            for (View view : tabGroup.getSubtabViews())
            {
                view.setClickable(enabled);
                view.setFocusable(enabled);
            }
        }
    }

    /**
     * @param onTabChangedListener the onTabChangedListener to set
     */
    public void setOnTabChangedListener(TabHost.OnTabChangeListener onTabChangedListener)
    {
        this.onTabChangedListener = onTabChangedListener;
    }

    /**
     * Show or hide the subtab group.
     * 
     * @param hidden whether the subtabs should be hidden.
     */
    public void setSubtabsHidden(boolean hidden)
    {
        // No animation runs while the strip is GONE, which is the case for tabs without subtabs.
        if (subtabControl.getVisibility() == View.GONE) return;

        // Repeated requests for the current state start no new animation.
        if (subtabsHidden == hidden) return;

        subtabsHidden = hidden;
        // The flag changes before the animation starts, so the animation callbacks read the new
        // state.
        final Animation slide = createSlideAnimation(subtabsHidden);
        subtabControl.startAnimation(slide);
    }

    /**
     * Initializes the widget.
     */
    private void init(Context context)
    {
        tabContainer = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.widget_schwab_tab_widget, this, true);
        tabContainer.setFocusable(false);
        tabContainer.setClickable(false);

        // Assigned before any tab is constructed, since tab labels and content use activity.
        this.activity = (TabActivity) context;
        // The framework id lets the enclosing TabHost find this widget's tab strip. This widget
        // must therefore sit inside the activity's TabHost layout.
        tabWidget = (TabWidget) findViewById(android.R.id.tabs);
        tabWidget.setDividerDrawable(R.drawable.common_tabsegment_divider);

        subtabControl = (SegmentedControl) findViewById(R.id.widget_schwab_tab_widget_sub_tabs);
        subtabControl.setOnCheckedChangeListener(this);
    }

    /**
     * Builds and returns an animation appropriate to the supplied hide/show intent.
     * 
     * @param hidden if <code>true</code>, return an animation to hide the subtabs; else show them.
     * @return the animation object.
     */
    private Animation createSlideAnimation(boolean hidden)
    {
        Animation animation = null;
        // fillAfter below keeps the strip drawn at its end offset once the slide finishes.
        if (hidden)
            animation = new TranslateAnimation(0, 0, 0, -SLIDE_DISTANCE);
        else
            animation = new TranslateAnimation(0, 0, -SLIDE_DISTANCE, 0);
        animation.setDuration(hidden ? ANIMATION_DURATION_LONG : ANIMATION_DURATION_SHORT);
        animation.setFillAfter(true);
        animation.setAnimationListener(this);
        return animation;
    }

    /**
     * Later presence changes in updateSubtabLayout can set the subtab strip's visibility again.
     */
    public void setVisible(boolean show)
    {
        tabWidget.setVisibility(show ? View.VISIBLE : View.GONE);
        subtabControl.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
