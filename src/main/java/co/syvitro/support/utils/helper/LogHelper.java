/*
 * Wraps android.util.Log so each line's tag is the owner's simple name joined to a per-call tag;
 * String.valueOf turns a null message into the text "null" before Log sees it.
 */
package co.syvitro.support.utils.helper;

import android.util.Log;

/**
 * Logcat output tagged with the class that logs: LogHelper.with(X.class).e("method", "text")
 * writes "X: method" / "text".
 */
public class LogHelper {
    private final String name;

    private LogHelper(String name) {
        this.name = name;
    }

    public static LogHelper with(Class<?> owner) {
        return new LogHelper(owner.getSimpleName());
    }

    public void v(String tag, String message) {
        Log.v(name + ": " + tag, String.valueOf(message));
    }

    public void d(String tag, String message) {
        Log.d(name + ": " + tag, String.valueOf(message));
    }

    public void e(String tag, String message) {
        Log.e(name + ": " + tag, String.valueOf(message));
    }
}
