/*
 * Forwards debug and error messages to Android's Log with the caller's tag.
 */
package com.belletra.base.info.debug;

import android.util.Log;

public class ZLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
