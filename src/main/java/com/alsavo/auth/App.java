package com.alsavo.auth;

import com.alsavo.auth.di.components.AppComponent;

/**
 * Holds the library's component; AuthorizationManager.init fills it before any screen of the
 * library exists. It is not an Application: the app has its own.
 */
public class App {
    /**
     * This is null until AuthorizationManager.init runs, and getAppComponent returns it unchecked.
     */
    public static AppComponent appComponent;

    public static AppComponent getAppComponent() {
        return appComponent;
    }
}
