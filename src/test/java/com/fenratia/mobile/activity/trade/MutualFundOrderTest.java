package com.fenratia.mobile.activity.trade;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;
import com.fenratia.mobile.activity.login.LoginTest;
import com.fenratia.mobile.retail.session.state.SessionFlags;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;

/** TRD-6 (first step): the ticket's mutual-fund tab opens and quotes the fund picked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class MutualFundOrderTest {

    @Before
    public void startServer() throws Exception {
        SessionFlags.getInstance().setFdsRequired(false);
        StandInServer.start(443);
    }

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    static View tab(View v, String title) {
        if (v.getId() == R.id.trade_tab_text && title.equalsIgnoreCase(((TextView) v).getText().toString())) {
            return (View) v.getParent();
        }
        View found = null;
        for (int i = 0; v instanceof ViewGroup && found == null && i < ((ViewGroup) v).getChildCount(); i++) {
            found = tab(((ViewGroup) v).getChildAt(i), title);
        }
        return found;
    }

    @Test
    public void fundTabOpens() throws Exception {
        TradeTabActivity ticket = EquityOrderTest.openTrade();
        tab(ticket.getWindow().getDecorView(), ticket.getString(R.string.trade_tabHost_tab_mutualFund)).performClick();
        EquityOrderTest.idle(1500);
        EquityOrderTest.pickSymbol(ticket, "SWPPX");
        assertTrue(LoginTest.shows(ticket.getWindow().getDecorView(), "78.45"));
    }
}
