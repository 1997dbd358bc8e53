// Stand-in for the analytics agent's instrumentation callbacks (com.appdynamics.eumagent.runtime.r):
// the listener hooks set the listener on the view as the replaced setter did; the other hooks report nothing.
package com.appdynamics.eumagent.runtime;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

public class r {

    public static void a(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void a(View view, View.OnFocusChangeListener listener) {
        view.setOnFocusChangeListener(listener);
    }

    public static void a(AdapterView<?> view, AdapterView.OnItemClickListener listener) {
        view.setOnItemClickListener(listener);
    }

    public static void a(ViewGroup view, ViewGroup.OnHierarchyChangeListener listener) {
        view.setOnHierarchyChangeListener(listener);
    }

    public static void a(Activity activity) {
    }

    public static void b(Activity activity) {
    }

    public static void c(Activity activity) {
    }

    public static void d(Activity activity) {
    }

    public static void e(Activity activity) {
    }

    public static void f(Activity activity) {
    }

    public static void g(Activity activity) {
    }

    public static void a(String message, Throwable error) {
    }

    public static void a(URLConnection connection) {
    }

    public static void b(URLConnection connection) {
    }

    public static void a(URLConnection connection, IOException error) {
    }

    public static void c(URLConnection connection) {
    }

    public static InputStream d(URLConnection connection) throws IOException {
        return connection.getInputStream();
    }
}
