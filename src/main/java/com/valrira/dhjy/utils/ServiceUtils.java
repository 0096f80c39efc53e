/*
 * Checks whether a service with the given class name appears among the running services that the
 * ActivityManager reports.
 */
package com.valrira.dhjy.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Service helpers.
 */
public class ServiceUtils {

    /** Whether the service with the given class name is running. */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for the whole list.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                // The compare is an exact string match on the fully qualified class name, so a
                // name without its package never matches.
                if (info.service.getClassName().equals(className)) {
                    return true;
                }
            }
        }
        return false;
    }
}
