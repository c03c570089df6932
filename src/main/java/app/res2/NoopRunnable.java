/*
 * A Runnable whose run method returns at once and does nothing.
 */
package app.res2;

public class NoopRunnable implements Runnable {
    @Override
    public void run() {
        // NOOP
    }
}
