/*
 * Status strip for a pull-to-refresh header that shows a spinner while loading, a message when
 * done, or, after a delay, an error message with a retry icon. It implements HeaderListener by
 * mapping onRefreshing to the loading state and onRefreshComplete to the completed or error state;
 * the other phase callbacks do nothing. setLoadingStatus is the single place the binding's views
 * are toggled, and it cancels any pending delayed error display first.
 */
package co.syvitro.android.wind.q.view.refresh;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.databinding.VRefreshBinding;
import co.syvitro.android.wind.q.event.DashboardEvent;

import org.greenrobot.eventbus.EventBus;

public class RefreshView extends RelativeLayout implements View.OnClickListener, HeaderListener {

    public static final int LOADING_STATUS_LOADING = 1;
    public static final int LOADING_STATUS_COMPLETED = 2;
    public static final int LOADING_STATUS_ERROR = 3;
    public VRefreshBinding binding;
    public Context context;
    public LoadingCallback loadingCallback;
    public LayoutInflater inflater;
    /**
     * Last value passed to setLoadingStatus, one of the LOADING_STATUS constants.
     */
    public int status;
    /**
     * Holds the delayed error display; a new one is created for each error so a later call can
     * cancel it.
     */
    private Handler errorHandler;

    public RefreshView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public RefreshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public void setLoadingCallback(LoadingCallback loadingCallback) {
        this.loadingCallback = loadingCallback;
    }

    /**
     * Inflates the layout and attaches it under this view; every constructor calls this, so
     * binding is set before any other method runs.
     */
    public final void init() {
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = VRefreshBinding.inflate(inflater, this, true);
    }

    public void setLoadingStatus(int status, String message) {
        this.status = status;
        // Clearing pending posts stops an earlier delayed error display from overwriting a newer
        // state that arrives within its 2 s delay.
        if (errorHandler != null) {
            errorHandler.removeCallbacksAndMessages(null);
        }
        if (status == LOADING_STATUS_LOADING) {
            binding.messageTV.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            binding.loadingIV.setVisibility(View.VISIBLE);
            binding.messageTV.setVisibility(View.INVISIBLE);
            binding.closeIV.setVisibility(View.INVISIBLE);
            binding.refreshIV.setVisibility(View.INVISIBLE);
            // Clearing the binding's click listener means taps are only handled in the error
            // state.
            binding.setOnClickListener(null);
        }
        else if (status == LOADING_STATUS_COMPLETED) {
            binding.messageTV.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            binding.closeIV.setImageResource(R.drawable.ic_close_dark);
            binding.loadingIV.setVisibility(View.INVISIBLE);
            binding.messageTV.setVisibility(View.VISIBLE);
            binding.closeIV.setVisibility(View.INVISIBLE);
            binding.refreshIV.setVisibility(View.INVISIBLE);
            binding.messageTV.setText(message);
            binding.setOnClickListener(null);
        }
        else if (status == LOADING_STATUS_ERROR) {
            // Show the error message with a retry button after a short delay
            errorHandler = new Handler();
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one, normally the UI thread; status already reads ERROR during the 2 s while the
            // views still show the previous state.
            errorHandler.postDelayed(() -> {
                binding.closeIV.setImageBitmap(null);
                binding.closeIV.setVisibility(View.INVISIBLE);
                binding.messageTV.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                binding.loadingIV.setVisibility(View.INVISIBLE);
                binding.refreshIV.setVisibility(View.VISIBLE);
                binding.messageTV.setText(message);
                binding.messageTV.setVisibility(View.VISIBLE);
                binding.setOnClickListener(RefreshView.this);
            }, 2000);
        }
    }

    public int getStatus() {
        return status;
    }

    @Override
    public void onClick(View vo) {
        // Only the retry icon reacts to clicks.
        if (vo.getId() == R.id.refreshIV) {
            // Asks other components through the default EventBus to reload, then shows the spinner
            // at once.
            EventBus.getDefault().post(new DashboardEvent(1006));
            setLoadingStatus(RefreshView.LOADING_STATUS_LOADING, null);
        }
    }

    @Override
    public void onRefreshBefore(int yOffset, int refreshHeaderHei) {

    }

    @Override
    public void onRefreshAfter(int yOffset, int refreshHeaderHei) {

    }

    @Override
    public void onRefreshReady(int yOffset, int refreshHeaderHei) {

    }

    @Override
    public void onRefreshing(int yOffset, int refreshHeaderHei) {
        setLoadingStatus(RefreshView.LOADING_STATUS_LOADING, null);
    }

    @Override
    public void onRefreshCancel(int yOffset, int refreshHeaderHei) {

    }

    @Override
    public void onRefreshComplete(int yOffset, int refreshHeaderHei, boolean isRefreshSuccess, String message) {
        if (isRefreshSuccess) {
            setLoadingStatus(RefreshView.LOADING_STATUS_COMPLETED, message);
            // Only a successful refresh notifies the callback, passing the header offset through;
            // a failure just shows the error.
            if (loadingCallback != null) {
                loadingCallback.loadingDismissed(yOffset);
            }
        }
        else {
            setLoadingStatus(RefreshView.LOADING_STATUS_ERROR, message);
        }
    }

    @Override
    public int getRefreshHeight() {
        // Measured height, so 0 until the view has been measured.
        return getMeasuredHeight();
    }

    public interface LoadingCallback {
        void loadingDismissed(int yOffset);
    }
}
