// Stand-in for the device-print collector (com.telranix.android.TelraNixCollector). The collector's script and
// page template are not in the tree, so the print is built from the device's own values only (android.os.Build,
// the context's locale and package, the time zone), ';'-separated and escaped like the collector's payload.
package com.telranix.android;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.util.TimeZone;

public class TelraNixCollector {

    private final Context context;

    public TelraNixCollector(Context context) {
        this.context = context;
    }

    public String collect() throws TelraNixException {
        String[] fields = {Build.MANUFACTURER, Build.MODEL, Build.DISPLAY, "android", Build.VERSION.RELEASE,
                context.getResources().getConfiguration().locale.toString(), TimeZone.getDefault().getID(),
                context.getPackageName()};
        StringBuilder print = new StringBuilder();
        for (String field : fields) {
            print.append(Uri.encode(field == null ? "" : field)).append(';');
        }
        return print.toString();
    }
}
