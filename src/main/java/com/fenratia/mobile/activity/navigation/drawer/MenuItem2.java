package com.fenratia.mobile.activity.navigation.drawer;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.fenratia.mobile.R;
import com.fenratia.mobile.activity.navigation.NavigationMenu2;

import org.apache.commons.lang.StringUtils;

/**
 * One row of the navigation drawer: type 1 is a section header, 2 a row. A row has a title string
 * resource (or the title of a server menu entry), its icons and the intent it opens; a row without
 * an intent gets one from the drawer's IntentProvider by its title id.
 */
public class MenuItem2 {

    private final int type;
    private final int titleResId;
    private final int iconResId;
    private final int selectedIconResId;
    private final Intent intent;
    private final boolean requiresPrimaryAccount;
    private String title;
    private Drawable iconDrawable;
    private String route;
    private boolean featureRestricted;

    public MenuItem2(int type, int titleResId, int iconResId, int selectedIconResId, Intent intent, boolean requiresPrimaryAccount) {
        this.type = type;
        this.titleResId = titleResId;
        this.iconResId = iconResId;
        this.selectedIconResId = selectedIconResId;
        this.intent = intent;
        this.requiresPrimaryAccount = requiresPrimaryAccount;
    }

    public MenuItem2(int type, int titleResId, int iconResId, int selectedIconResId, Intent intent) {
        this(type, titleResId, iconResId, selectedIconResId, intent, false);
    }

    /** A row from the server menu: its title and icon; keyed by the drawer label its route names, else by the title. */
    public MenuItem2(int type, NavigationMenu2.MenuEntry entry) {
        this(type, labelId(entry), 0, 0, null, false);
        this.title = entry.getTitle();
        this.iconDrawable = entry.getIcon();
        this.route = entry.getRoute();
    }

    /** The drawer label named by the route, e.g. WhatsComing: navigation_item_label_whatsComing. */
    private static int labelId(NavigationMenu2.MenuEntry entry) {
        try {
            return R.string.class.getField("navigation_item_label_" + StringUtils.uncapitalize(entry.getRoute())).getInt(null);
        } catch (Exception e) {
            return entry.getTitle() != null ? entry.getTitle().hashCode() : 0;
        }
    }

    public int getType() {
        return type;
    }

    public int getItemType() {
        return type;
    }

    public int getTitleId() {
        return titleResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResId() {
        return iconResId;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public Intent getIntent() {
        return intent;
    }

    /** The label the IntentProvider builds this row's intent from. */
    public int getRoute() {
        return titleResId;
    }

    public boolean requiresPrimaryAccount() {
        return requiresPrimaryAccount;
    }

    public boolean isFeatureRestricted() {
        return featureRestricted;
    }
}
