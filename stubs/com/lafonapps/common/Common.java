/*
 * Stand-in for the ad and analytics library, which no registry serves: no ads, no network;
 * initialize only keeps the application.
 */
package com.lafonapps.common;

import android.app.Application;

public class Common {
    public static Application application;

    public static void initialize(Application application) {
        Common.application = application;
    }
}
