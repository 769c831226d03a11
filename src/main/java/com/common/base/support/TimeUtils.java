/*
 * Returns wall-clock time in milliseconds since the Unix epoch.
 */
package com.common.base.support;

public class TimeUtils {

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
