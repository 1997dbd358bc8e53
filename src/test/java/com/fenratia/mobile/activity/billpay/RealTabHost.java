package com.fenratia.mobile.activity.billpay;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps tab specs in a list and never puts their indicator views
 * into the TabWidget, so no tab can be tapped. This shadow implements nothing: TabHost runs as on
 * a device. (Both classes go into the test's shadows.)
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** Likewise for the tab spec, whose indicator the Robolectric shadow keeps to itself. */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
