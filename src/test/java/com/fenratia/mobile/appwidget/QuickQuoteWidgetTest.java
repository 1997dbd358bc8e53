package com.fenratia.mobile.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenratia.mobile.R;
import com.fenratia.mobile.SchwabRetailApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import server.StandInServerRule;

/**
 * A Quick Quote widget put on the home screen asks its update service for prices; the
 * widget then shows the server's price of its first symbol.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SchwabRetailApplication.class)
public class QuickQuoteWidgetTest {

    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /**
     * Walks the view tree depth-first and appends each TextView's text as " [text]". A search for
     * "[$DJI]" then matches a whole label, not part of a longer one.
     */
    private static void texts(View v, StringBuilder b) {
        if (v instanceof TextView) {
            b.append(" [").append(((TextView) v).getText()).append(']');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), b);
        }
    }

    @Test
    public void newWidgetShowsAQuote() throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        ShadowAppWidgetManager widgets = shadowOf(manager);
        // The returned id is used later to fetch this widget's rendered view.
        int id = widgets.createWidget(QuickQuoteAppWidget.class, R.layout.appwidget_quick_quote_layout);
        Intent update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(QuickQuoteUpdateService.ACTION_PROVIDER_UPDATE, update.getAction());

        // Building the service with create() does not deliver the intent, so onStartCommand is
        // called directly with start id 1.
        QuickQuoteUpdateService service = Robolectric.buildService(QuickQuoteUpdateService.class, update).create().get();
        service.onStartCommand(update, 0, 1);
        StringBuilder shown = new StringBuilder();
        // Polls up to 100 times, 50 ms apart, idling the main looper so posted widget updates run.
        // The buffer is cleared before each re-read so old text cannot pass the check.
        for (int i = 0; i < 100 && shown.indexOf("[$39,120.50]") < 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            shown.setLength(0);
            texts(widgets.getViewFor(id), shown);
        }
        // On failure, the message is all of the widget's flattened text.
        assertTrue(shown.toString(), shown.indexOf("[$DJI]") >= 0 && shown.indexOf("[$39,120.50]") >= 0);
    }
}
