/*
 * Positions a CoordinatorLayout child as a bottom sheet at one of several tops: collapsedOffset
 * where the whole child shows, hiddenOffset where only the peek height shows, parentHeight for
 * hideable state 6, and expandedOffset for EXPANDED. setState picks the top, marks the sheet
 * SETTLING and has a ViewDragHelper slide it there, with SettleRunnable reposting itself each
 * animation frame until settling ends and then reporting the requested state. Moves during the
 * slide feed dispatchOnSlide and state changes feed setStateInternal, and both notify callbacks
 * registered through addBottomSheetCallback. The touch and nested-scroll hooks here claim nothing
 * and pass no events to the drag helper, so its capture and release callbacks run only if
 * something else drives the helper. Only the state is saved and restored.
 */
package co.syvitro.android.wind.q.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.res.AttrIds;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;
import java.util.Vector;

/**
 * An interaction behavior plugin for a child view of {@link CoordinatorLayout} to make it work as a
 * bottom sheet.
 */
public class CustomBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {




	/**
	 * Callback for monitoring events about bottom sheets.
	 */
	public interface BottomSheetCallback {


		/**
		 * Called when the bottom sheet changes its sliding state.
		 *
		 * @param bottomSheet The bottom sheet view.
		 * @param newState    The new state.
		 */
		void onStateChanged(@NonNull View bottomSheet, int newState);

		/**
		 * Called when the bottom sheet is being dragged.
		 *
		 * @param bottomSheet The bottom sheet view.
		 * @param slideOffset The new offset of this bottom sheet.
		 */
		void onSlide(@NonNull View bottomSheet, float slideOffset);
	}


	/**
	 * Peek height of the bottom sheet, in pixels.
	 */
	public int peekHeight;

	/**
	 * Top of the sheet when only peekHeight of it shows; onLayoutChild replaces the constructor's
	 * value with max(parentHeight - peekHeight, collapsedOffset).
	 */
	public int hiddenOffset;
	/**
	 * When true, state 6 is accepted and the vertical clamp lets the sheet go down to
	 * parentHeight.
	 */
	public boolean hideable;

	/**
	 * Stays null until addBottomSheetCallback; a null list means no callback is notified.
	 */
	public Vector<BottomSheetCallback> callbacks;

	/**
	 * Parent height from the latest layout; zero until onLayoutChild first runs.
	 */
	public int parentHeight;

	/**
	 * Top at which the whole child is visible: parent height minus child height, never below 0.
	 */
	public int collapsedOffset;
	/**
	 * Used as the target top for EXPANDED in setState and as the shift applied in onLayoutChild;
	 * it is 700 unless attrs is non-null, when it is read from AttrIds.singleIds.
	 */
	public int expandedOffset;
	public float maximumFlingVelocity;

	/**
	 * Starts HIDDEN; setState before the first layout only overwrites this field.
	 */
	private int state = BottomSheetBehavior.STATE_HIDDEN;

	public final int getState() {
		return state;
	}

	/**
	 * Created on the first layout, the same pass that first sets viewRef, so setState reaches it
	 * only after that.
	 */
	public ViewDragHelper viewDragHelper;

	/**
	 * Compared with the capturing pointer in tryCaptureView.
	 */
	public int activePointerId;

	/**
	 * First NestedScrollingChild inside the sheet, refreshed on each layout; the referent is null
	 * when the sheet has none.
	 */
	public WeakReference<View> nestedScrollingChildRef;

	/**
	 * Null before the first layout, which setState uses to store a requested state without moving
	 * anything.
	 */
	public WeakReference<V> viewRef;

	/**
	 * The sheet top above which DashboardFragment fades its settings panel with the slide.
	 */
	public int mAnchorPoint;

	/**
	 * Throws ClassCastException when the view's layout params are not
	 * CoordinatorLayout.LayoutParams or when its behavior is another class.
	 */
	@SuppressWarnings("unchecked")
	public static <V extends View> CustomBottomSheetBehavior<V> from(V view) {
		return (CustomBottomSheetBehavior<V>) ((CoordinatorLayout.LayoutParams) view.getLayoutParams()).getBehavior();
	}

	/**
	 * The list is created lazily; a callback added twice is notified twice.
	 */
	public void addBottomSheetCallback(BottomSheetCallback callback) {
		if (callbacks == null) {
			callbacks = new Vector<>();
		}
		callbacks.add(callback);
	}

	public CustomBottomSheetBehavior() {
	}

	/**
	 * Reads the peek height and hideable flag from AttrIds.attrIds and the expanded offset from
	 * AttrIds.singleIds, recycling each TypedArray once it has been read.
	 */
	public CustomBottomSheetBehavior(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context
				.obtainStyledAttributes(attrs, AttrIds.attrIds);


		// peek height attribute
		int peekHeightSize = a.getDimensionPixelSize(7, 0);
		// A negative dimension clamps to 0 here, while the hiddenOffset below uses the raw value
		// until onLayoutChild recomputes it.
		peekHeight = Math.max(0, peekHeightSize);
		hiddenOffset = parentHeight - peekHeightSize;



		hideable = a.getBoolean(6, false);
		a.recycle();
		expandedOffset=700;

		TypedArray a2 = context.obtainStyledAttributes(attrs, AttrIds.singleIds);
		// With null attrs, the 700 default stays.
		if(attrs!=null){
			expandedOffset = (int) a2.getDimension(0,0);
		}
		a2.recycle();

		// Scaled for screen density by ViewConfiguration.
		ViewConfiguration configuration = ViewConfiguration.get(context);
		maximumFlingVelocity = (float) configuration.getScaledMaximumFlingVelocity();
	}

	/**
	 * Only state is saved; the sheet's pixel position is derived from it again on the next layout.
	 */
	@Override
	public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
		return new SavedState(super.onSaveInstanceState(parent, child), state);
	}

	/**
	 * Depth-first in child order: the view itself wins, then the first matching descendant;
	 * returns null when no NestedScrollingChild exists.
	 */
	public final View findScrollingChild(View view) {
		if (view instanceof NestedScrollingChild) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0, count = group.getChildCount(); i < count; i++) {
				View scrollingChild = findScrollingChild(group.getChildAt(i));
				if (scrollingChild != null) {
					return scrollingChild;
				}
			}
		}
		return null;
	}


	/**
	 * Recomputes the offsets on every layout pass, then shifts the child for the current state.
	 * While DRAGGING or SETTLING the parent layout is skipped and no offset branch below matches,
	 * so the position set by the drag helper is kept.
	 */
	@Override
	public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
		// First let the parent lay it out
		if (!(state == BottomSheetBehavior.STATE_DRAGGING
				|| state == BottomSheetBehavior.STATE_SETTLING)) {
			if (ViewCompat.getFitsSystemWindows(parent) && !ViewCompat
					.getFitsSystemWindows(child)) {
				child.setFitsSystemWindows(true);
			}
			parent.onLayoutChild(child, layoutDirection);
		}
		// Offset the bottom sheet
		parentHeight = parent.getHeight();
		// Example: parent 2000, child 1200 and peek 300 give collapsedOffset 800 and hiddenOffset
		// max(1700, 800) = 1700; a 200-pixel child gives collapsedOffset 1800, so hiddenOffset is
		// also 1800 and never sits above the collapsed top.
		collapsedOffset = Math
				.max(
						0,
						parentHeight - child
								.getHeight());
		hiddenOffset = Math.max(parentHeight - peekHeight, collapsedOffset);
		if (state == BottomSheetBehavior.STATE_EXPANDED) {
			ViewCompat.offsetTopAndBottom(child, expandedOffset);
		} else if (state == BottomSheetBehavior.STATE_COLLAPSED) {
			ViewCompat.offsetTopAndBottom(child,
					collapsedOffset
			);
		} else if (hideable && state == 6) {
			// state 6: a hideable sheet moved down to the parent's height
			ViewCompat.offsetTopAndBottom(child, parentHeight);
		} else if (state == BottomSheetBehavior.STATE_HIDDEN) {
			ViewCompat.offsetTopAndBottom(child, hiddenOffset);
		}
		// Finally create the drag helper if it is not there yet
		if (viewDragHelper
				== null) {
			viewDragHelper = ViewDragHelper.create(parent, dragCallback);
		}
		// Both references are replaced on each layout, so a new child or scrolling view is picked
		// up.
		viewRef = new WeakReference<>(child);
		nestedScrollingChildRef = new WeakReference<>(findScrollingChild(child));
		return true;

	}

	public final ViewDragHelper.Callback dragCallback
			=
			new ViewDragHelper.Callback() {
				// Refuses a second capture while dragging. In COLLAPSED with the active pointer,
				// it yields to a scrolling child that can still scroll toward its top. Otherwise
				// it captures only the sheet from the last layout.
				@Override
				public boolean tryCaptureView(View child, int pointerId) {
					if (state == BottomSheetBehavior.STATE_DRAGGING) {
						return false;
					}
					if (state
							== BottomSheetBehavior.STATE_COLLAPSED
							&& activePointerId
							== pointerId) {
						View scroll = nestedScrollingChildRef
								.get();
						if (scroll != null && ViewCompat.canScrollVertically(
								scroll, -1)) {
							// Let the content scroll up
							return false;
						}
					}
					return viewRef != null && viewRef
							.get()
							== child;
				}

				@Override
				public void onViewPositionChanged(View changedView, int left, int top, int dx,
						int dy) {
					// Every helper-driven move, including the slides started by setState, reports
					// a slide offset derived from the new top.
					dispatchOnSlide(top);
				}

				// Only the helper's DRAGGING maps to a sheet state; its other states are ignored
				// because SettleRunnable or onViewReleased set the final one. The parameter
				// shadows the state field.
				@Override
				public void onViewDragStateChanged(int state) {
					if (state == ViewDragHelper.STATE_DRAGGING) {
						setStateInternal(BottomSheetBehavior.STATE_DRAGGING);
					}
				}

				// Checks in order: an upward fling goes to collapsedOffset, then a hideable sheet
				// that shouldHide approves goes to state 6, then a zero-velocity release goes to
				// the nearer of collapsed and hidden, and anything else goes to hidden. Example
				// with collapsed 800 and hidden 1700: a stop at 1200 is 400 from collapsed and 500
				// from hidden, so it collapses; an exact tie goes to hidden.
				@Override
				public void onViewReleased(View releasedChild, float xvel, float yvel) {
					int top;
					int targetState;
					if (yvel < 0) { // Moving up
						top = collapsedOffset;
						targetState = BottomSheetBehavior.STATE_COLLAPSED;
					} else if (hideable
							&& shouldHide(
							releasedChild, yvel)) {
						top = parentHeight;
						targetState = 6;
					} else if (yvel == 0.f) {
						int currentTop = releasedChild.getTop();
						if (Math
								.abs(currentTop
										- collapsedOffset)
								< Math
								.abs(
										currentTop
												- hiddenOffset)) {
							top = collapsedOffset;
							targetState = BottomSheetBehavior.STATE_COLLAPSED;
						} else {
							top = hiddenOffset;
							targetState = BottomSheetBehavior.STATE_HIDDEN;
						}
					} else {
						top = hiddenOffset;
						targetState = BottomSheetBehavior.STATE_HIDDEN;
					}
					// settleCapturedViewAt returns true while motion is still needed; the runnable
					// then finishes the slide and reports targetState.
					if (viewDragHelper
							.settleCapturedViewAt(
									releasedChild
											.getLeft(), top)) {
						setStateInternal(BottomSheetBehavior.STATE_SETTLING);
						ViewCompat.postOnAnimation(releasedChild,
								new SettleRunnable(
										releasedChild,
										targetState
								));
					} else {
						setStateInternal(targetState);
					}
				}

				@Override
				public int clampViewPositionVertical(View child, int top, int dy) {
					// Keeps the top between collapsedOffset and either parentHeight for a hideable
					// sheet or hiddenOffset otherwise.
					int min = collapsedOffset;
					int max = hideable
							? parentHeight
							: hiddenOffset;
					if (top < min) {
						return min;
					} else if (top > max) {
						return max;
					} else {
						return top;
					}
				}

				@Override
				public int clampViewPositionHorizontal(View child, int left, int dx) {
					// Horizontal drags are pinned to the current left.
					return child.getLeft();
				}

				@Override
				public int getViewVerticalDragRange(View child) {
					// The range spans the same bounds as the vertical clamp.
					if (hideable) {
						return parentHeight
								- collapsedOffset;
					} else {
						return hiddenOffset
								- collapsedOffset;
					}
				}
			};

	/**
	 * Projects the top 0.1 s ahead from yvel in pixels per second and hides when that projection
	 * lands more than half a peekHeight from hiddenOffset. Example: hidden 1700, peek 300, top
	 * 1750 and yvel 1200 project to 1870, and 170 / 300 = 0.57 > 0.5, so it hides. A top above
	 * hiddenOffset never hides.
	 */
	public final boolean shouldHide(View child, float yvel) {
		if (child.getTop() < hiddenOffset) {
			// It should not hide, but collapse.
			return false;
		}
		final float newTop = child
				.getTop()
				+ yvel
				* 0.1F;
		return Math.abs(newTop
				- hiddenOffset)
				/ (float)
				peekHeight > 0.5F;
	}

	/**
	 * A repeated state is dropped, so callbacks hear each change once; viewRef must already have
	 * been set by a layout.
	 */
	public final void setStateInternal(int state) {
		if (this.state == state) {
			return;
		}
		this.state = state;
		View bottomSheet = viewRef.get();
		if (bottomSheet != null && callbacks != null) {
			for (BottomSheetCallback callback : callbacks) {
				callback.onStateChanged(bottomSheet, state);
			}
		}
	}

	/**
	 * Runs on animation frames, reposting itself while the helper is still settling and reporting
	 * targetState once settling stops or the helper is null.
	 */
	public class SettleRunnable implements Runnable {

		public final View view;

		public final int targetState;

		public SettleRunnable(View view, int targetState) {
			this.view = view;
			this.targetState = targetState;
		}

		@Override
		public void run() {
			if (viewDragHelper != null && viewDragHelper
					.continueSettling(
							true)) {
				ViewCompat.postOnAnimation(view,
						this);
			} else {
				setStateInternal(targetState);
			}
		}
	}

	/**
	 * Parcels the sheet state after the superclass data, and the Parcel constructor reads it back
	 * in the same order.
	 */
	public static class SavedState extends View.BaseSavedState {

		public final int state;

		public SavedState(Parcelable superState, int state) {
			super(superState);
			this.state = state;
		}

		public SavedState(Parcel source) {
			super(source);
			this.state = source.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(state);
		}

		/**
		 * Parcelable uses this to rebuild SavedState from a Parcel.
		 */
		public static final Parcelable.Creator<SavedState> CREATOR
				=
				new Parcelable.Creator<SavedState>() {
					@Override
					public SavedState createFromParcel(Parcel in) {
						return new SavedState(in);
					}

					@Override
					public SavedState[] newArray(int size) {
						return new SavedState[size];
					}
				};
	}

	/**
	 * Maps a top to a slide offset as (hiddenOffset - 2 * top), divided by peekHeight when the top
	 * is past hiddenOffset and by hiddenOffset - collapsedOffset otherwise. Example: hidden 1700,
	 * collapsed 800 and top 800 give (1700 - 1600) / 900 = 0.11. Nothing is sent while no callback
	 * is registered or the sheet view is gone.
	 */
	public final void dispatchOnSlide(int top) {
		View bottomSheet = viewRef
				.get();
		if (bottomSheet != null && callbacks != null) {
			if (top > hiddenOffset) {
				notifyOnSlide(bottomSheet,
						(float)
								(hiddenOffset
										- top * 2)
								/ peekHeight);
			} else {
				notifyOnSlide(bottomSheet,
						(float)
								(hiddenOffset
										- top * 2)
								/ (
										hiddenOffset
												- collapsedOffset));
			}
		}
	}


	/**
	 * Before the first layout, only COLLAPSED, HIDDEN, EXPANDED and, for a hideable sheet, 6 are
	 * stored, and any other state is ignored; after it, an unsupported state throws. A collected
	 * sheet makes the call do nothing.
	 */
	public final void setState(@BottomSheetBehavior.State int state) {
		if (state == this.state) {
			return;
		}
		if (viewRef
				== null) {
			if (state == BottomSheetBehavior.STATE_COLLAPSED
					|| state
					== BottomSheetBehavior.STATE_HIDDEN
					|| state
					== BottomSheetBehavior.STATE_EXPANDED
					|| (hideable
					&& state
					== 6)) {
				this.state = state;
			}
			return;
		}
		V child = viewRef
				.get();
		if (child == null) {
			return;
		}
		int top;
		if (state == BottomSheetBehavior.STATE_COLLAPSED) {
			top = collapsedOffset;
		} else if (state
				== BottomSheetBehavior.STATE_EXPANDED) {
			top = expandedOffset;
		} else if (hideable
				&& state
				== 6) {
			// State 6 reaches this branch only for a hideable sheet; otherwise it falls through to
			// the throw below.
			top = parentHeight;
		} else if (state
				== BottomSheetBehavior.STATE_HIDDEN) {
			top = hiddenOffset;
		} else {
			throw new IllegalArgumentException(
					"Illegal state argument: "
							+ state);
		}
		// SETTLING is set before the slide starts; the runnable reports the requested state once
		// settling ends, and a sheet already in place reports it at once.
		setStateInternal(BottomSheetBehavior.STATE_SETTLING);
		if (viewDragHelper
				.smoothSlideViewTo(
						child,
						child.getLeft(),
						top)) {
			ViewCompat.postOnAnimation(child,
					new SettleRunnable(child, state));
		} else {
			setStateInternal(state);
		}
	}

	/**
	 * Expects callbacks to be non-null; dispatchOnSlide checks this before calling.
	 */
	public final void notifyOnSlide(View bottomSheet, float slideOffset) {
		for (BottomSheetCallback callback : callbacks
				) {
			callback.onSlide(bottomSheet, slideOffset);
		}
	}


	/**
	 * Neither this nor onInterceptTouchEvent claims touches or forwards them to viewDragHelper.
	 */
	@Override
	public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
		return false;
	}

	/**
	 * Declining here means CoordinatorLayout does not route the rest of that nested scroll to this
	 * behavior.
	 */
	@Override
	public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child,
			View directTargetChild, View target, int nestedScrollAxes) {
		return false;
	}

	@Override
	public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target,
			int dx, int dy, int[] consumed) {
		View target2 = this.nestedScrollingChildRef.get();
	}

	@Override
	public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target) {

	}

	@Override
	public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V child, View target,
			float velocityX, float velocityY) {
		return false;
	}

	/**
	 * state must be the SavedState produced by onSaveInstanceState, or the cast throws.
	 */
	@Override
	public void onRestoreInstanceState(CoordinatorLayout parent, V child, Parcelable state) {
		final SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(parent, child, ss.getSuperState());
		// Intermediate states are restored as hidden state
		if (ss.state
				== BottomSheetBehavior.STATE_DRAGGING
				|| ss.state
				== BottomSheetBehavior.STATE_SETTLING) {
			this.state = BottomSheetBehavior.STATE_HIDDEN;
		} else {
			this.state = ss.state;
		}
	}

}
