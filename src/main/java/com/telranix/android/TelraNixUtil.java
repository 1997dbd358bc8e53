/*
 * Builds a semicolon-separated device payload. collectorScript is loaded once at class init, and
 * generateJscPayload runs it through JavaScriptFuture with a five-second limit.
 * injectNativeParameters then fills empty slots of that payload with values read from Android
 * APIs, so values the script already produced are kept. Most getters pass their text through
 * javascriptEscape, which turns ';' into %3B so those values cannot break the field split. Device
 * identifiers and the root check are read only when collectDeviceIds is true, and the MAC and SIM
 * serial are stored as SHA-1 hex.
 */
package com.telranix.android;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Utility class for the SDK.
 */
public class TelraNixUtil {

    private static final String collectorScript;

    static {
        try {
            InputStream jcssIn = TelraNixUtil.class.getClassLoader().getResourceAsStream("com/telranix/android/collector.js");
            try {
                InputStreamReader jcssReader = new InputStreamReader(jcssIn, "UTF-8");
                try {
                    collectorScript = readToEnd(jcssReader);
                } finally {
                    jcssReader.close();
                }
            } finally {
                jcssIn.close();
            }
        } catch (IOException e) {
            throw new RuntimeException(TelraNixUtil.class.getName() + " initialization failed", e);
        }
    }

    /**
     * Buffers 2 << 10 = 2048 chars per read and loops until read returns -1 (or 0). The caller
     * keeps ownership of the reader and closes it.
     */
    static String readToEnd(Reader reader) throws IOException {
        StringBuilder out = new StringBuilder();
        char[] buf = new char[2 << 10];
        int read;
        while ((read = reader.read(buf)) > 0) {
            out.append(buf, 0, read);
        }
        return out.toString();
    }

    /**
     * Writes only into an existing, empty slot. Out-of-range indexes and null slots are left
     * alone, and a null value is stored as "" so the slot still joins cleanly.
     */
    static void setFieldIfEmpty(int index, String[] fields, String value) {
        if (index < 0 || index >= fields.length) {
            return;
        }
        if (fields[index] == null) {
            return;
        }
        if (fields[index].length() == 0) {
            fields[index] = value == null ? "" : value;
        }
    }

    /**
     * Invokes every declared method named hasSystemFeature with the single feature argument and
     * keeps the last Boolean returned. Any exception stops the loop and returns what was recorded
     * so far, which is null if nothing was.
     */
    private static Boolean hasSystemFeature(PackageManager pm, String feature) {
        Boolean hasSystemFeature = null;
        try {
            Method[] methods = PackageManager.class.getDeclaredMethods();
            for (int i = 0; i < methods.length; ++i) {
                if (methods[i].getName().equals("hasSystemFeature")) {
                    Object value = methods[i].invoke(pm, feature);
                    if (value instanceof Boolean) {
                        hasSystemFeature = (Boolean) value;
                    }
                }
            }
        } catch (Exception e) {
        }
        return hasSystemFeature;
    }

    static String getDeviceId(Context context) {
        // Returns null when READ_PHONE_STATE is missing, when there is no telephony service, or
        // when the call throws SecurityException.
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                try {
                    return telephonyManager.getDeviceId();
                } catch (SecurityException e) {
                }
            }
        }
        return null;
    }

    static Boolean deviceHasVOIP(PackageManager packageManager) {
        return hasSystemFeature(packageManager, PackageManager.FEATURE_SIP_VOIP);
    }

    static String getCarrierName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null ? javascriptEscape(telephonyManager.getNetworkOperatorName()) : null;
    }

    static String getCarrierISO(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null ? javascriptEscape(telephonyManager.getNetworkCountryIso()) : null;
    }

    static String getCarrierMNC(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return null;
        }
        // The operator string is MCC followed by MNC, so "310260" yields MNC "260". Shorter
        // strings yield an empty MNC.
        String operator = telephonyManager.getNetworkOperator();
        return javascriptEscape(operator.length() >= 3 ? operator.substring(3) : "");
    }

    static String getCarrierMCC(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return null;
        }
        String operator = telephonyManager.getNetworkOperator();
        // For "310260" this yields "310"; a string shorter than three chars is returned whole.
        return javascriptEscape(operator.length() >= 3 ? operator.substring(0, 3) : operator);
    }

    static String getDeviceModel() {
        Object val = Build.MODEL;
        return val == null ? "" : javascriptEscape(val.toString());
    }

    static String getDeviceOSVersion() {
        Object val = Build.DISPLAY;
        return val == null ? "" : javascriptEscape(val.toString());
    }

    static String getDeviceUserLang() {
        Object val = Locale.getDefault().getLanguage();
        return val == null ? "" : javascriptEscape(val.toString());
    }

    static String getDeviceUserTz() {
        // Raw offset in ms divided by 3,600,000 truncates to whole hours, ignoring DST: UTC+5:30
        // (19,800,000 ms) gives 5.
        Object val = TimeZone.getDefault().getRawOffset() / 3600000;
        return val == null ? "" : javascriptEscape(val.toString());
    }

    static String getDeviceWinterTzOffset() {
        Calendar winterCalendar = Calendar.getInstance();
        // Only the month and day matter here. Sampling a fixed January day and, below, a fixed
        // July day captures the offset in each half of the year.
        winterCalendar.set(2001, 0, 1);
        // Fields 15 and 16 are Calendar.ZONE_OFFSET and DST_OFFSET in ms. Their sum is made
        // absolute and converted to minutes, so UTC-5 in January gives 18,000,000 / 60,000 = 300,
        // and the sign is dropped.
        return javascriptEscape(String.format("%d", Math.abs(winterCalendar.get(15) + winterCalendar.get(16)) / 60000));
    }

    static String getDeviceSummerTZOffset() {
        Calendar summerCalendar = Calendar.getInstance();
        summerCalendar.set(2001, 6, 1);
        return javascriptEscape(String.format("%d", Math.abs(summerCalendar.get(15) + summerCalendar.get(16)) / 60000));
    }

    static String getDeviceDstActive() {
        return String.valueOf(TimeZone.getDefault().inDaylightTime(new Date()));
    }

    static String getDeviceDstSupported() {
        return String.valueOf(TimeZone.getDefault().useDaylightTime());
    }

    static String getOSName() {
        return javascriptEscape("android");
    }

    static String getOSVersion() {
        Object val = Build.VERSION.RELEASE;
        return val == null ? "" : javascriptEscape(val.toString());
    }

    static String getWifiMac(Context context) {
        try {
            if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if (wifiInfo != null) {
                        // The MAC is returned raw; injectNativeParameters hashes it before
                        // storing.
                        return wifiInfo.getMacAddress();
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    static String getAndroidId(Context context) {
        try {
            // The Android ID is read only when READ_PHONE_STATE is granted, and any exception
            // yields null.
            if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e) {
        }
        return null;
    }

    static String getSimSerialNumber(Context context) {
        String simSerialNumber = null;
        try {
            // A missing telephony service or a denied permission both land in the catch and give
            // null.
            simSerialNumber = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimSerialNumber();
        } catch (Exception e) {
        }
        return simSerialNumber;
    }

    static String getRooted() {
        String rooted = "";
        // Returns "" below SDK 9, where the File.canExecute check used by findExecutable is
        // unavailable.
        if (Build.VERSION.SDK_INT >= 9) {
            String path = System.getenv("PATH");
            // The set removes duplicates when PATH already lists the two system directories added
            // below.
            Set<String> pathDirs = new HashSet();
            if (path != null) {
                pathDirs.addAll(Arrays.asList(path.split(File.pathSeparator, -1)));
            }
            pathDirs.add("/system/xbin");
            pathDirs.add("/system/bin");
            String[] binaries = new String[]{"su", "busybox"};
            int count = binaries.length;
            int index;
            for (index = 0; index < count; ++index) {
                // Returns "true" as soon as su or busybox is executable in any of the directories.
                if (findExecutable(pathDirs, binaries[index]) != null) {
                    return Boolean.TRUE.toString();
                }
            }
            String[] packages = new String[]{"/system/app/Superuser.apk", "/system/app/Su.apk"};
            count = packages.length;
            for (index = 0; index < count; ++index) {
                String pack = packages[index];
                try {
                    if (new File(pack).exists()) {
                        return Boolean.TRUE.toString();
                    }
                } catch (SecurityException e) {
                }
            }
            String tags = Build.TAGS;
            // The last check is the build tags: "true" if they contain "test-keys", otherwise
            // "false".
            return tags != null && tags.contains("test-keys") ? Boolean.TRUE.toString() : Boolean.FALSE.toString();
        } else {
            return rooted;
        }
    }

    /**
     * Follows JavaScript escape() rules: letters, digits and @*_+-./ pass through, other chars
     * below 256 become %XX, and wider chars become %uXXXX. For example "T-Mobile US" becomes
     * "T-Mobile%20US", and U+20AC becomes "%u20AC".
     */
    static String javascriptEscape(String text) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < text.length(); ++i) {
            char ch = text.charAt(i);
            if ((ch >= 48 && ch <= 57) || (ch >= 65 && ch <= 90) || (ch >= 97 && ch <= 122) || ch == 64 || ch == 42 || ch == 95 || ch == 43 || ch == 45 || ch == 46 || ch == 47) {
                result.append(ch);
            } else if (ch < 256) {
                result.append(String.format("%%%02X", (int) ch));
            } else {
                result.append(String.format("%%u%04X", (int) ch));
            }
        }
        return result.toString();
    }

    static String generateJscPayload(Context context) throws TelraNixException {
        try {
            // Blocks the calling thread for up to five seconds, so this must not run on the main
            // thread. Otherwise the WebView setup posted there could not run until the wait ends.
            String jscPayload = new JavaScriptFuture(context, collectorScript).get(5L, TimeUnit.SECONDS);
            if (jscPayload == null) {
                throw new TelraNixException("Could not collect JSC payload");
            } else {
                return jscPayload;
            }
        } catch (ExecutionException e) {
            // The only error the future records is a TelraNixException from the script
            // callback, so the cast holds.
            throw (TelraNixException) e.getCause();
        } catch (TimeoutException e) {
            // Timeouts and interrupts both surface as TelraNixException, so callers handle a
            // single checked type.
            throw new TelraNixException("Timeout while collecting JSC payload");
        } catch (InterruptedException e) {
            throw new TelraNixException("Interrupted while collecting JSC payload");
        }
    }

    static String injectNativeParameters(Context context, String jsPayload, boolean collectDeviceIds) {
        // Strips one trailing ';' before splitting; the -1 limit keeps empty trailing fields so
        // their slots stay addressable. store[1] must hold the numeric schema version.
        String[] store = jsPayload.replaceFirst(";$", "").split(";", -1);
        int schemaVersion = Integer.parseInt(store[1]);
        // Payloads older than schema 21 are relabelled "021" and padded with "" to 102 slots so
        // every index below exists. For example "a;005;x;" becomes 102 slots with store[1] =
        // "021". Newer but shorter payloads are not padded, and writes past their end are skipped.
        if (schemaVersion < 21) {
            store[1] = String.format("%03d", 21);
            if (store.length < 102) {
                int len = store.length;
                store = Arrays.copyOf(store, 102);
                Arrays.fill(store, len, 102, "");
            }
        }
        setFieldIfEmpty(29, store, getDeviceModel());
        setFieldIfEmpty(31, store, getDeviceOSVersion());
        setFieldIfEmpty(32, store, getDeviceUserLang());
        setFieldIfEmpty(44, store, getDeviceUserTz());
        setFieldIfEmpty(55, store, getDeviceWinterTzOffset());
        setFieldIfEmpty(56, store, getDeviceSummerTZOffset());
        setFieldIfEmpty(42, store, getDeviceDstActive());
        setFieldIfEmpty(41, store, getDeviceDstSupported());
        // One timestamp feeds both slot 43 (epoch ms) and slot 57 (formatted text), so the two
        // agree.
        long now = System.currentTimeMillis();
        setFieldIfEmpty(43, store, String.valueOf(now));
        // The full date-time text uses the default locale and is escaped, since it contains spaces
        // and commas.
        setFieldIfEmpty(57, store, javascriptEscape(DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL).format(new Date(now))));
        Boolean hasVoip = deviceHasVOIP(context.getPackageManager());
        // A null from the reflective lookup is stored as "" by setFieldIfEmpty.
        setFieldIfEmpty(83, store, hasVoip == null ? null : hasVoip.toString());
        setFieldIfEmpty(84, store, getCarrierName(context));
        setFieldIfEmpty(85, store, getCarrierISO(context));
        setFieldIfEmpty(86, store, getCarrierMCC(context));
        setFieldIfEmpty(87, store, getCarrierMNC(context));
        setFieldIfEmpty(97, store, javascriptEscape(Constants.NATIVE_COLLECTOR_VERSION));
        setFieldIfEmpty(99, store, getOSName());
        setFieldIfEmpty(100, store, getOSVersion());
        if (collectDeviceIds) {
            String mac = getWifiMac(context);
            // Only hashed MAC and SIM serial values are stored; a null source leaves the slot "".
            setFieldIfEmpty(88, store, mac == null ? null : sha1(mac));
            setFieldIfEmpty(89, store, getAndroidId(context));
            setFieldIfEmpty(90, store, getDeviceId(context));
            String simSerial = getSimSerialNumber(context);
            setFieldIfEmpty(91, store, simSerial == null ? null : sha1(simSerial));
            setFieldIfEmpty(101, store, getRooted());
        }
        // The trailing ';' restores the terminator stripped before the split.
        return TextUtils.join(";", store) + ";";
    }

    /**
     * Hashes the UTF-8 bytes; returns null if that encoding is unavailable.
     */
    private static String sha1(String text) {
        String sha1 = null;
        try {
            sha1 = sha1(text.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
        }
        return sha1;
    }

    private static String sha1(byte[] bytes) {
        String sha1 = null;
        try {
            MessageDigest sh = MessageDigest.getInstance("SHA-1");
            byte[] digest = sh.digest(bytes);
            StringBuilder result = new StringBuilder(40);
            byte[] digestBytes = digest;
            int length = digest.length;
            for (int index = 0; index < length; ++index) {
                byte b = digestBytes[index];
                // Masking with 255 gives the unsigned byte, and a single hex digit is zero-padded:
                // 0x0A becomes "0a". Twenty digest bytes yield 40 lowercase hex chars.
                String hex = Integer.toHexString(255 & b);
                if (hex.length() == 1) {
                    result.append("0");
                }
                result.append(hex);
            }
            sha1 = result.toString();
        } catch (Exception e) {
        }
        return sha1;
    }

    /**
     * Returns the first path entry where the named file is executable, skipping directories that
     * throw SecurityException; returns null if none match.
     */
    private static File findExecutable(Collection<String> pathDirs, String executableName) {
        File binary = null;
        Iterator dirIterator = pathDirs.iterator();
        while (dirIterator.hasNext()) {
            String pathDir = (String) dirIterator.next();
            binary = new File(new File(pathDir), executableName);
            try {
                if (binary.canExecute()) {
                    return binary;
                }
            } catch (SecurityException e) {
            }
        }
        return null;
    }
}
