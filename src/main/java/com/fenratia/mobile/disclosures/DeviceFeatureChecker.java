/*
 * Answers device capability questions from PackageManager and Build: camera presence, manufacturer
 * match, location support, one shared library, installed packages and their version codes, and PDF
 * viewers. Each instance fetches its Context once from a statically injected Guice Provider, so
 * static injection has to run before any constructor call. isReady chains a reflective back camera
 * scan with the camera feature flag, and the scan only runs on devices whose manufacturer passes
 * isVisible.
 */
package com.fenratia.mobile.disclosures;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;

import com.google.inject.Inject;
import com.google.inject.Provider;
import com.fenratia.mobile.event.bus.LogcatLogger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.apache.commons.lang.StringUtils;

public class DeviceFeatureChecker implements FeatureToggles {

    public static final String PDF_MIME_TYPE = "application/pdf";

    /**
     * Static field filled by Guice static injection, not per instance; while it is null the
     * constructor throws NullPointerException.
     */
    @Inject private static Provider<Context> contextProvider;
    private Context context;

    private final String vendorName = "Amazon";

    public DeviceFeatureChecker() {
        this.context = contextProvider.get();
    }

    @Override
    public boolean isReady() {
        // The && evaluates hasBackFacingCamera first, which returns true for other manufacturers,
        // so there the result is just the camera feature flag.
        return hasBackFacingCamera() && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    @Override
    public boolean isVisible() {
        return StringUtils.equalsIgnoreCase(Build.MANUFACTURER, vendorName);
    }

    /**
     * Returns true on devices from other vendors; otherwise looks up a back facing camera through reflection.
     */
    private boolean hasBackFacingCamera() {
        // Devices not matching vendorName skip reflection and count as having a back camera.
        if (!isVisible()) {
            return true;
        }

        try {
            // Class.forName and getMethod throw when the class or method is absent; the catch
            // below then logs and the method returns false.
            final Class<?> CAMERA_INFO_CLASS = Class.forName("android.hardware.Camera$CameraInfo");
            final Method GET_NUMBER_OF_CAMERAS_METHOD = Camera.class.getMethod("getNumberOfCameras", (Class<?>[]) null);
            Method GET_CAMERA_INFO_METHOD = null;
            Object cameraInfo = null;
            Field FACING_FIELD;
            int numberOfCameras = 0;
            if (GET_NUMBER_OF_CAMERAS_METHOD != null && CAMERA_INFO_CLASS != null) {
                numberOfCameras = (Integer)
                        GET_NUMBER_OF_CAMERAS_METHOD.invoke(null, (Object[]) null);
                // One CameraInfo instance is created and refilled by getCameraInfo for each index.
                cameraInfo = CAMERA_INFO_CLASS.newInstance();
                GET_CAMERA_INFO_METHOD = Camera.class.getMethod("getCameraInfo", int.class, CAMERA_INFO_CLASS);
                FACING_FIELD = (cameraInfo != null) ? cameraInfo.getClass().getField("facing") : null;
            } else FACING_FIELD = null;

            if (GET_CAMERA_INFO_METHOD != null && FACING_FIELD != null) {
                // Scans indices 0 to numberOfCameras-1 and stops at the first back facing camera;
                // with a front camera at 0 and a back one at 1 it returns true at i=1, and with
                // zero cameras it falls through to false.
                for (int i = 0; i < numberOfCameras; i++) {
                    GET_CAMERA_INFO_METHOD.invoke(null, i, cameraInfo);
                    final int facing = FACING_FIELD.getInt(cameraInfo);
                    if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) return true;
                }
            }
        } catch (Exception e) {
            // Any reflection or camera failure is logged here and ends in false.
            LogcatLogger.getInstance().error("DeviceFeatureChecker", "Exception was Caught" + e.getMessage());
        }
        return false;
    }

    @Override
    public boolean isEnabled() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION);
    }

    // True when the Google Maps shared library is present on the device.
    @Override
    public boolean isDirty() {
        boolean jailbroken = false;
        String[] libraries = context.getPackageManager().getSystemSharedLibraryNames();
        for (String library : libraries) {
            // Exact, case sensitive match; the loop stops at the first hit.
            if (library.equals("com.google.android.maps")) {
                jailbroken = true;
                break;
            }
        }
        return jailbroken;
    }

    @Override
    public boolean isInstalled(String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean allowed = true;
        try {
            // Only whether the lookup throws matters; the returned PackageInfo is discarded.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            allowed = false;
        }
        return allowed;
    }

    @Override
    public boolean isVersionInstalled(String packageName, int vCode) {
        PackageManager pm = context.getPackageManager();
        boolean allowed = true;
        if (packageName == null) {
            allowed = false;
        } else {
            PackageInfo packageInfo;
            try {
                packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                // The installed version code must be at least vCode: installed 12 passes for vCode
                // 10 or 12 and fails for 15.
                if (packageInfo.versionCode < vCode) {
                    allowed = false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                allowed = false;
            }
        }
        return allowed;
    }

    /**
     * Returns whether any installed activity can view PDF files.
     */
    public boolean canViewPdf() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setType(PDF_MIME_TYPE);
        // MATCH_DEFAULT_ONLY limits the match to activities declaring CATEGORY_DEFAULT, the ones
        // an implicit startActivity would reach; the intent carries only the MIME type, no data
        // URI.
        return context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }
}
