package com.fenratia.mobile.activity.navigation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.login.LoginTest;
import com.fenratia.mobile.activity.market.MarketsTest;
import com.fenratia.mobile.retail.session.state.SessionFlags;
import com.fenratia.mobile.state.PageState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class ProbeRetireTest {
    @Before
    public void startServer() throws Exception {
        SessionFlags.getInstance().setFdsRequired(false);
        StandInServer.start(443);
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void probe() throws Exception {
        Activity summary = LoginTest.logIn("demo", "demo1234");
        PageState ps = ((com.fenratia.mobile.activity.BaseActivity) summary).getInjector().getInstance(PageState.class);
        System.out.println("PROBE after login hasPageGroups=" + ps.hasPageGroups());
        Intent q1 = DrawerTest.tapDrawer(summary, R.string.navigation_item_label_quote);
        System.out.println("PROBE q1 mode=" + q1.getBooleanExtra("INTENTKEY_RETIREMENT_MODE", false));
        MarketsTest.waitFor(summary, "Example Corp 401(k) Plan");
        System.out.println("PROBE after summary hasPageGroups=" + ps.hasPageGroups());
        Intent q2 = DrawerTest.tapDrawer(summary, R.string.navigation_item_label_quote);
        System.out.println("PROBE q2 mode=" + q2.getBooleanExtra("INTENTKEY_RETIREMENT_MODE", false));
        try {
            QuoteActivity m = Robolectric.buildActivity(QuoteActivity.class, q2).setup().get();
            Intent q3 = DrawerTest.tapDrawer(m, R.string.navigation_item_label_quote);
            System.out.println("PROBE q3 mode=" + q3.getBooleanExtra("INTENTKEY_RETIREMENT_MODE", false));
            Robolectric.buildActivity(QuoteActivity.class, q3).setup().get();
            System.out.println("PROBE q3 built ok");
        } catch (Throwable t) {
            System.out.println("PROBE threw " + t);
            t.printStackTrace(System.out);
        }
    }
}
