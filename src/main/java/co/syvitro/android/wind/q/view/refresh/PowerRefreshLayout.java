/*
 * Touch events go through onInterceptTouchEvent and onTouchEvent to startDragIfPulled, which
 * starts a drag. They then go to pull, which turns finger travel into an offset, moves both
 * children with moveTo and sets the status. Lifting the finger calls release, which starts or
 * cancels the refresh, and all opening and closing runs through animateTo. moveTo and onLayout
 * share the offset field, so children keep their pulled place across relayouts. canPull refuses
 * new drags during a refresh, an animation or a pending close, and before addHeader.
 */
package co.syvitro.android.wind.q.view.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh container. Its child from the layout is the content; addHeader puts a header
 * above it. Pulling the content down while it is scrolled to its top uncovers the header, which
 * follows the stages of RefreshStatus: before (under a third of the header height), after (past a
 * third), ready (past two thirds). Letting go when ready starts the refresh: the header stays open
 * at its full height and the listener's onRefresh runs until stopRefresh is called; letting go
 * earlier cancels. A successful stop closes the header after the given delay, telling the header
 * each step of the way; a failed stop leaves it open.
 */
public class PowerRefreshLayout extends ViewGroup {

    /**
     * Share of the finger's travel by which the content moves.
     */
    private static final float DRAG_RATE = 0.5F;
    private static final long ANIMATION_DURATION = 300L;

    /**
     * The first child added that is not the header, picked by onViewAdded; it alone decides this
     * view's size and is moved with the pull.
     */
    private View content;
    private View header;
    private HeaderListener headerListener;
    private OnRefreshListener onRefreshListener;
    private RefreshStatus status = RefreshStatus.DEFAULT;
    private boolean refreshEnable = true;
    /**
     * Set when a refresh starts before the header has a height; onLayout clears it and opens the
     * header once the header has been measured.
     */
    private boolean openOnLayout;
    /**
     * How far the content is pulled down, in pixels.
     */
    private int offset;
    private final int touchSlop;
    /**
     * Finger y of the down event, moved to the y where the drag starts, so the pull distance is
     * counted from there.
     */
    private float downY;
    /**
     * Offset when the drag started, so a drag on a header left open after a failed stop continues
     * from where the header is.
     */
    private int dragStartOffset;
    private boolean dragging;
    private ValueAnimator animator;
    /**
     * Delayed close posted by a successful stopRefresh, kept so that cancelAnimation can remove it
     * before it runs.
     */
    private Runnable closeRunnable;

    public PowerRefreshLayout(Context context) {
        this(context, null);
    }

    public PowerRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PowerRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Puts the header above the content, in place of an earlier one.
     */
    public <T extends View & HeaderListener> void addHeader(T headerView) {
        if (header != null) {
            removeView(header);
        }
        // Set before addView so that onViewAdded, which addView calls, sees this child as the
        // header and does not take it as content.
        header = headerView;
        headerListener = headerView;
        // WRAP_CONTENT height lets onMeasure give the header its natural height; margin params are
        // needed because checkLayoutParams accepts no others.
        addView(headerView, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Whether pulling may start a refresh.
     */
    public void setRefreshEnable(boolean refreshEnable) {
        this.refreshEnable = refreshEnable;
    }

    public RefreshStatus getStatus() {
        return status;
    }

    /**
     * With autoRefresh true, opens the header and starts a refresh as a pull would; data reaches
     * the listener's onRefresh.
     */
    public void setAutoRefresh(boolean autoRefresh, Object... data) {
        if (autoRefresh && header != null && status != RefreshStatus.REFRESH_DOING) {
            startRefresh(data);
        }
    }

    public void stopRefresh(boolean isSuccess, String message) {
        stopRefresh(isSuccess, 0L, message);
    }

    /**
     * Ends the refresh: the header shows the result at once. On success the header closes after
     * delay milliseconds.
     */
    public void stopRefresh(final boolean isSuccess, long delay, final String message) {
        if (header == null) {
            return;
        }
        // Stops a still-running opening animation so the header stays where it is while the result
        // shows.
        cancelAnimation();
        openOnLayout = false;
        status = RefreshStatus.REFRESH_COMPLETE;
        headerListener.onRefreshComplete(offset, headerListener.getRefreshHeight(), isSuccess, message);
        // On failure the status stays REFRESH_COMPLETE with the header open; canPull then allows a
        // new drag from that offset.
        if (isSuccess) {
            closeRunnable = new Runnable() {
                @Override
                public void run() {
                    // Cleared before animateTo so that, once the closing animation ends, canPull
                    // sees no pending close.
                    closeRunnable = null;
                    animateTo(0, new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            headerListener.onRefreshComplete(offset, headerListener.getRefreshHeight(), true, message);
                        }
                    }, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Back to DEFAULT only when the header has fully closed; a cancelled
                            // animation never gets here, because cancelAnimation removes this
                            // listener first.
                            status = RefreshStatus.DEFAULT;
                        }
                    });
                }
            };
            postDelayed(closeRunnable, delay);
        }
    }

    private void startRefresh(Object... data) {
        cancelAnimation();
        status = RefreshStatus.REFRESH_DOING;
        int height = headerListener.getRefreshHeight();
        if (height > 0) {
            animateTo(height, null, null);
        } else {
            // Not measured yet: the header opens after the next layout.
            openOnLayout = true;
            requestLayout();
        }
        // The offset reported is the one at release, since the opening animation has only just
        // started; for an automatic refresh from rest it is 0.
        headerListener.onRefreshing(offset, height);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(data);
        }
    }

    private void cancelRefresh() {
        status = RefreshStatus.REFRESH_CANCEL;
        headerListener.onRefreshCancel(offset, headerListener.getRefreshHeight());
        animateTo(0, null, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                status = RefreshStatus.DEFAULT;
            }
        });
        // The listener hears of the cancel at once, before the header has closed.
        if (onRefreshListener != null) {
            onRefreshListener.onCancel();
        }
    }

    private void pull(int newOffset) {
        moveTo(newOffset);
        int height = headerListener.getRefreshHeight();
        // Integer thirds of the header height: with 150, offsets 0 to 49 are BEFORE, 50 to 99 are
        // AFTER, and 100 and up are READY. A height of 0 makes every offset READY, so any release
        // starts a refresh.
        if (offset < height / 3) {
            status = RefreshStatus.REFRESH_BEFORE;
            headerListener.onRefreshBefore(offset, height);
        } else if (offset < height * 2 / 3) {
            status = RefreshStatus.REFRESH_AFTER;
            headerListener.onRefreshAfter(offset, height);
        } else {
            status = RefreshStatus.REFRESH_READY;
            headerListener.onRefreshReady(offset, height);
        }
    }

    private void release() {
        // Only READY starts a refresh; BEFORE and AFTER both cancel.
        if (status == RefreshStatus.REFRESH_READY) {
            startRefresh();
        } else {
            cancelRefresh();
        }
    }

    private void moveTo(int newOffset) {
        // Moves both children by the difference without a relayout; onLayout places them by the
        // same offset, so a later layout keeps them in place.
        int delta = newOffset - offset;
        offset = newOffset;
        if (content != null) {
            content.offsetTopAndBottom(delta);
        }
        if (header != null) {
            header.offsetTopAndBottom(delta);
        }
        invalidate();
    }

    private void animateTo(int target, ValueAnimator.AnimatorUpdateListener updateListener,
                           Animator.AnimatorListener listener) {
        cancelAnimation();
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        if (updateListener != null) {
            animator.addUpdateListener(updateListener);
        }
        // Added before the caller's listener; clearing the field on end lets canPull accept drags
        // again.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    private void cancelAnimation() {
        if (closeRunnable != null) {
            removeCallbacks(closeRunnable);
            closeRunnable = null;
        }
        if (animator != null) {
            // Listeners go first because cancel() also ends the animation, which would otherwise
            // run end listeners such as the one that sets DEFAULT.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    private boolean canPull() {
        return isEnabled() && refreshEnable && content != null && header != null
                && status != RefreshStatus.REFRESH_DOING && animator == null && closeRunnable == null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        // The content keeps the events until startDragIfPulled sets dragging; returning true then
        // makes the rest of the gesture come to onTouchEvent.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging && !canPull()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPulled(ev.getY());
                }
                if (dragging) {
                    // Half the travel past downY is added to the start offset: a finger 200 px
                    // lower, starting from 0, gives 100. The clamp at 0 keeps a move back up from
                    // lifting the content above its rest place.
                    pull(Math.max(0, dragStartOffset + (int) ((ev.getY() - downY) * DRAG_RATE)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
        }
        return true;
    }

    private void startDragIfPulled(float y) {
        // Only a downward move past the slop, while the content cannot scroll further up, counts
        // as a pull; an upward move never starts one.
        if (y - downY > touchSlop && !content.canScrollVertically(-1)) {
            dragging = true;
            // Resetting downY keeps the slop out of the pull distance, so the content does not
            // jump by it.
            downY = y;
            dragStartOffset = offset;
            if (onRefreshListener != null) {
                onRefreshListener.onScroll();
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content == null && child != header) {
            content = child;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (content != null) {
            // Size comes from the content with its margins; the header is measured for its height
            // only and adds nothing to this view's size.
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        if (header != null) {
            measureChildWithMargins(header, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int childTop = top + lp.topMargin + offset;
            content.layout(left + lp.leftMargin, childTop,
                    left + lp.leftMargin + content.getMeasuredWidth(), childTop + content.getMeasuredHeight());
        }
        if (header != null) {
            // The header's bottom sits at the top padding edge plus the offset: a 120 px header
            // pulled 60 spans from top minus 60 to top plus 60.
            header.layout(left, top + offset - header.getMeasuredHeight(),
                    left + header.getMeasuredWidth(), top + offset);
            // Posted so that animateTo runs after this layout pass; by then stopRefresh may have
            // ended the refresh, hence the status check.
            if (openOnLayout && header.getMeasuredHeight() > 0) {
                openOnLayout = false;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (status == RefreshStatus.REFRESH_DOING) {
                            animateTo(headerListener.getRefreshHeight(), null, null);
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Only margin params are accepted because onMeasure and onLayout cast to them.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
