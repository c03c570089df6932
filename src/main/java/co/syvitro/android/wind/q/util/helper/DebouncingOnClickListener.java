/*
 * Base click listener that lets one click through, then ignores clicks for 750 ms. The flag is
 * static, so the pause covers every instance.
 */
package co.syvitro.android.wind.q.util.helper;

import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {

    public static boolean enabled = true;

    public static final Runnable ENABLE_AGAIN = () -> enabled = true;

    @Override
    public final void onClick(View view) {
        if (enabled) {
            enabled = false;
            try {
                view.postDelayed(ENABLE_AGAIN, 750);
            } catch (Exception e) {
                // If scheduling the re-enable throws, the flag is reset now so clicks are not
                // blocked indefinitely.
                enabled = true;
            }
            doClick(view);
        }
    }

    public abstract void doClick(View v);

}
