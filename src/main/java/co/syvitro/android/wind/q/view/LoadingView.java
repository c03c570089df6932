/*
 * Provides an overlay that covers content with either a loading panel or an error panel with a
 * retry button, and starts hidden. beginLoading makes it visible in the loading state. setupError
 * fills in the error texts, image and a retry listener, then swaps to the error panel after a
 * short delay. A retry click returns to loading and passes the same WError to loadingListener.
 */
package co.syvitro.android.wind.q.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import co.syvitro.android.wind.common.model.WError;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.databinding.LErrorBinding;

public class LoadingView extends RelativeLayout {

    public LErrorBinding binding;

    public LoadingListener loadingListener;

    public LoadingView(Context context) {
        super(context);
        init();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public final void init() {
        binding = LErrorBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
        // A clickable root consumes taps so they do not reach views behind the overlay.
        binding.getRoot().setClickable(true);
        // The retry button stays invisible until serErrorData decides to show it.
        binding.inputL.rootL.setVisibility(View.INVISIBLE);
        setBackgroundColor(getResources().getColor(R.color.bg_item));

        setVisibility(GONE);
        binding.setLoading(false);
        binding.inputL.setTitle(getContext().getString(R.string.try_again));
        setClickable(true);
    }

    @SuppressWarnings("unused")
    public void beginLoading() {
        setVisibility(View.VISIBLE);
        binding.loadingL.setVisibility(View.VISIBLE);
        binding.errorL.setVisibility(View.GONE);
    }

    public void setupError(final WError error) {
        // A no-argument Handler uses the calling thread's Looper, so this must be called from a
        // Looper thread such as the main thread. The delay is 350 ms when the error has an action
        // title, otherwise 0.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            binding.errorIV.setImageResource(error.getImageResId());
            serErrorData(error);
            error();
        }, error.getActionTitle() == null ? 0 : 350);
    }

    public final void serErrorData(final WError error) {
        // setLoadingListener must have been called before the user taps, because the click calls
        // loadingListener directly.
        binding.setOnClickListener(view -> {
            beginLoading();
            loadingListener.onRetryClick(error);
        });
        // For no-data errors the button appears only with an action title. For other errors it
        // always appears, keeping its previous title (initially try_again) when no action title is
        // given.
        if (error.isNoData()) {
            if (error.getActionTitle() == null) {
                binding.inputL.rootL.setVisibility(INVISIBLE);
            } else {
                binding.inputL.rootL.setVisibility(View.VISIBLE);
                binding.inputL.setTitle(getContext().getString(error.getActionTitle()));
            }
        } else {
            if (error.getActionTitle() != null) {
                binding.inputL.setTitle(getContext().getString(error.getActionTitle()));
            }
            binding.inputL.rootL.setVisibility(View.VISIBLE);
        }
        binding.titleTV.setText(error.getTitle());
        binding.messageTV.setText(error.getMessage(getContext()));
    }

    public boolean isLoading() {
        // Reads only loadingL's visibility, not whether the overlay itself is shown.
        return binding.loadingL.getVisibility() == View.VISIBLE;
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setButtonText(String string) {
        binding.inputL.setTitle(string);
    }

    public interface LoadingListener {
        void onRetryClick(WError error);
    }

    /**
     * Leaves the overlay's own visibility unchanged, so the error shows only after beginLoading or
     * show has made it visible.
     */
    public final void error() {
        binding.loadingL.setVisibility(View.GONE);
        binding.errorL.setVisibility(View.VISIBLE);
    }
}
