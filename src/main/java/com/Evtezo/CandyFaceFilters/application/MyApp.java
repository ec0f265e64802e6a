package com.Evtezo.CandyFaceFilters.application;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.a.a.c_2;

import java.util.ArrayList;

/**
 * appContext is set only after the preload thread starts.
 */
public class MyApp extends Application {

    public static Context appContext;
    public ArrayList<Drawable> drawableList;
    public ArrayList<ArrayList<String>> stringLists;
    Drawable drawableArray[] = new Drawable[12];

    @Override
    public void onCreate() {
        super.onCreate();
        c_2.a(this).f();
        new Thread(preloadTask).start();
        appContext = getApplicationContext();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        c_2.a(this).f();
    }

    Runnable preloadTask = new Runnable() {
        @Override
        public void run() {
            // Uses MyApp.this rather than appContext, so it does not depend on that field being
            // set yet.
            c_2.a(MyApp.this).g();
        }
    };
}
