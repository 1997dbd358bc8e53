/*
 * Builds drawer menu entries from two section sources, session menu sections and home containers,
 * and groups them by each section's key so callers can fetch one group's entries. Each setter
 * stores a copy of its array and rebuilds the whole group map from that source alone, so whichever
 * setter ran last decides the map's content. rebuildItems rebuilds only from the stored home
 * containers. Entries look up their icon from a drawable resource name through the stored context,
 * and an item whose entry cannot be built is left out of its group.
 */
package com.fenratia.mobile.activity.navigation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.fenratia.mobile.domainmodel.login.session.MenuSection;
import com.fenratia.mobile.domainmodel.login.session.SessionMenuItem;
import com.fenratia.mobile.event.bus.LogcatLogger;
import com.fenratia.mobile.event.bus.SessionFlags;
import com.fenratia.mobile.retail.home.model.HomeContainer;
import com.fenratia.mobile.retail.home.model.HomeMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavigationMenu2
{
    public static final String HOME_TAB = "Home";
    public static final String MORE_TAB = "More";

    /**
     * Maps a group key to its entries in the order they were added; every populate or rebuild
     * clears it first.
     */
    private Map<String,List<MenuEntry>> itemsByGroup;
    private List<MenuSection> domainSections;
    private List<HomeContainer> retailSections;
    private Context context;

    /**
     * As an inner class, each entry built from a source item uses the enclosing menu's context to
     * look up its icon; the item's command becomes the subtitle and its command argument the
     * route.
     */
    public final class MenuEntry
    {
        private String title;
        private String subtitle;
        private String route;
        private Drawable icon;
        private Runnable action;

        public MenuEntry()
        {
            super();
        }

        /**
         * The icon name is lower-cased before lookup, so "Quote" and "quote" find the same
         * drawable. A null icon name throws here, and the add methods catch that, so the item is
         * skipped.
         */
        public MenuEntry(HomeMenuItem retail)
        {
            this.title = retail.getText();
            this.icon = loadIcon(retail.getIcon().toLowerCase());
            this.subtitle = retail.getCommand();
            this.route = retail.getCommandArg();
        }

        public MenuEntry(SessionMenuItem domain)
        {
            this.title = domain.getText();
            this.icon = loadIcon(domain.getIcon().toLowerCase());
            this.subtitle = domain.getCommand();
            this.route = domain.getCommandArg();
        }

        public Drawable getIcon()
        {
            return icon;
        }

        public void setIcon(Drawable icon)
        {
            this.icon = icon;
        }

        public String getTitle()
        {
            return title;
        }

        public void setTitle(String title)
        {
            this.title = title;
        }

        public Runnable getAction()
        {
            return action;
        }

        public void setAction(Runnable action)
        {
            this.action = action;
        }

        public String getSubtitle()
        {
            return subtitle;
        }

        public void setSubtitle(String subtitle)
        {
            this.subtitle = subtitle;
        }

        public String getRoute()
        {
            return route;
        }

        public void setRoute(String route)
        {
            this.route = route;
        }
    }

    public NavigationMenu2(Context ctx)
    {
        this.itemsByGroup = new HashMap<String, List<MenuEntry>>();
        this.domainSections = new ArrayList<MenuSection>( );
        this.retailSections = new ArrayList<HomeContainer>( );
        this.context = ctx;
    }

    private void addDomainItem(String group, SessionMenuItem menuItem)
    {
        // The group's list is created before the entry is built, so a group exists once any item
        // has been offered for it, even if building that item then fails.
        if (!itemsByGroup.containsKey( group ))
        {
            itemsByGroup.put( group, new ArrayList<MenuEntry>() );
        }

        List<MenuEntry> items = itemsByGroup.get( group );

        try {
            items.add( new MenuEntry( menuItem ) );
        }
        catch (Exception e) {
            // Logs the failure and moves on, so one bad item drops only itself and not the rest of
            // its section.
            LogcatLogger.getInstance().error("A Exception was caught ", "CommandItem is null" +e.getMessage());
        }
    }

    private void addRetailItem(String group, HomeMenuItem menuItem)
    {
        if (!itemsByGroup.containsKey( group ))
        {
            itemsByGroup.put( group, new ArrayList<MenuEntry>() );
        }

        List<MenuEntry> items = itemsByGroup.get( group );

        try {
            items.add( new MenuEntry( menuItem ) );
        } catch (Exception e) {
            if (!SessionFlags.getInstance().isDebugOn())
            {
                e.printStackTrace( );
            }
        }
    }

    /**
     * Null item lists are skipped, and a null array leaves the map empty.
     */
    private void populateFromDomain(MenuSection[] sections)
    {
        itemsByGroup.clear();

        if (sections != null)
        {
            for (MenuSection section:sections)
            {
                if (section.getMenuItems() != null)
                {
                    for (SessionMenuItem item:section.getMenuItems())
                    {
                        addDomainItem(section.getKey(), item);
                    }
                }
            }
        }
    }

    private void populateFromRetail(HomeContainer[] sections)
    {
        itemsByGroup.clear();

        if (sections != null)
        {
            for (HomeContainer section:sections)
            {
                if (section.getMenuItems() != null)
                {
                    for (HomeMenuItem item:section.getMenuItems())
                    {
                        addRetailItem(section.getKey(), item);
                    }
                }
            }
        }
    }

    /**
     * Returns a fresh list, so callers may change it without touching the menu; an unknown group
     * gives an empty list, never null.
     */
    public List<MenuEntry> getItems(String type)
    {
        List<MenuEntry> items = new ArrayList<MenuEntry>(  );

        if (itemsByGroup.containsKey(type)) {
            items.addAll(itemsByGroup.get(type));
        }

        return items;
    }

    /**
     * getIdentifier returns 0 for an unknown name and getDrawable(0) then throws, so an unknown
     * icon name yields null.
     */
    private Drawable loadIcon(String resourceName)
    {
		Drawable icon = null;

		try {
			int id = context.getResources().getIdentifier(resourceName,
					"drawable", context.getPackageName());
			icon = context.getResources().getDrawable(id);
		} catch (Exception ex) {
			// a missing icon leaves the entry without one
		}

		return icon;
    }

    /**
     * Copies the array's elements into the stored list, so replacing elements in the array later
     * does not change the stored sections; a null array stores nothing and empties the map.
     */
    public void setDomainSections(MenuSection[] domainSections)
    {
        this.domainSections.clear();

        if (domainSections != null)
        {
            this.domainSections.addAll( Arrays.asList(domainSections) );
        }

        populateFromDomain(domainSections);

    }

    public void setRetailSections(HomeContainer[] retailSections)
    {
        this.retailSections.clear( );

        if (retailSections != null)
        {
            this.retailSections.addAll( Arrays.asList(retailSections) );
        }

        populateFromRetail( retailSections );
    }

    /**
     * Rebuilds groups from the stored home containers only; entries that came from session
     * sections are not restored here.
     */
    public void rebuildItems()
    {
        itemsByGroup.clear( );

        if (retailSections != null)
        {
            for (HomeContainer section:retailSections)
            {
                if (section.getMenuItems( ) != null)
                {
                    for (HomeMenuItem item:section.getMenuItems( ))
                    {
                        addRetailItem(section.getKey( ), item);
                    }
                }
            }
        }
    }
}
