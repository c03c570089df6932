/*
 * A LinearLayoutManager that reports no support for predictive item animations.
 */
package co.syvitro.android.wind.q.util.helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LLM extends LinearLayoutManager {

    public LLM(Context context) {
        super(context);
    }

    public LLM(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returning false makes RecyclerView skip the predictive pre-layout pass; item changes still
     * animate, but without appearing or disappearing views being laid out ahead of time.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
