// Stand-in for androidx.percentlayout (not served): sizes children of a percent layout as fractions of the
// layout's own size. A negative fraction means "not set": the child keeps the size its params give.
// The fractions come from code (PercentLayoutInfo) or from the app attributes layout_widthPercent and
// layout_heightPercent (format fraction), where the app's resources declare them.
package androidx.percentlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class PercentLayoutHelper {

    public static class PercentLayoutInfo {
        public float widthPercent = -1f;
        public float heightPercent = -1f;

        /** The size the params had before the percentages were applied, put back after measuring. */
        int savedWidth;
        int savedHeight;
        /** Set while the percentages are applied; one params object may serve several children. */
        boolean applied;

        void copyFrom(PercentLayoutInfo other) {
            widthPercent = other.widthPercent;
            heightPercent = other.heightPercent;
        }
    }

    public interface PercentLayoutParams {
        PercentLayoutInfo getPercentLayoutInfo();
    }

    private final ViewGroup host;

    public PercentLayoutHelper(ViewGroup host) {
        this.host = host;
    }

    static PercentLayoutInfo getPercentLayoutInfo(Context context, AttributeSet attrs) {
        PercentLayoutInfo info = new PercentLayoutInfo();
        int widthAttr = context.getResources().getIdentifier("layout_widthPercent", "attr", context.getPackageName());
        int heightAttr = context.getResources().getIdentifier("layout_heightPercent", "attr", context.getPackageName());
        if (attrs == null || (widthAttr == 0 && heightAttr == 0)) {
            return info;
        }
        // obtainStyledAttributes needs the ids in ascending order.
        int[] ids = widthAttr == 0 ? new int[]{heightAttr} : heightAttr == 0 ? new int[]{widthAttr}
                : new int[]{Math.min(widthAttr, heightAttr), Math.max(widthAttr, heightAttr)};
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        for (int i = 0; i < ids.length; i++) {
            float value = a.getFraction(i, 1, 1, -1f);
            if (ids[i] == widthAttr) {
                info.widthPercent = value;
            } else {
                info.heightPercent = value;
            }
        }
        a.recycle();
        return info;
    }

    /**
     * Sets each child's width/height from its percentages of the host's inner size. A dimension the
     * host has no size for yet (measure mode UNSPECIFIED) keeps the child's own size.
     */
    public void adjustChildren(int widthMeasureSpec, int heightMeasureSpec) {
        boolean hasWidth = View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.UNSPECIFIED;
        boolean hasHeight = View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED;
        int width = View.MeasureSpec.getSize(widthMeasureSpec) - host.getPaddingLeft() - host.getPaddingRight();
        int height = View.MeasureSpec.getSize(heightMeasureSpec) - host.getPaddingTop() - host.getPaddingBottom();
        for (int i = 0; i < host.getChildCount(); i++) {
            ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            if (!(params instanceof PercentLayoutParams)) {
                continue;
            }
            PercentLayoutInfo info = ((PercentLayoutParams) params).getPercentLayoutInfo();
            if (info == null || info.applied) {
                continue;
            }
            info.applied = true;
            info.savedWidth = params.width;
            info.savedHeight = params.height;
            if (hasWidth && info.widthPercent >= 0) {
                params.width = Math.round(width * info.widthPercent);
            }
            if (hasHeight && info.heightPercent >= 0) {
                params.height = Math.round(height * info.heightPercent);
            }
        }
    }

    /** Puts back the sizes adjustChildren replaced. */
    public void restoreOriginalParams() {
        for (int i = 0; i < host.getChildCount(); i++) {
            ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            if (!(params instanceof PercentLayoutParams)) {
                continue;
            }
            PercentLayoutInfo info = ((PercentLayoutParams) params).getPercentLayoutInfo();
            if (info == null || !info.applied) {
                continue;
            }
            info.applied = false;
            params.width = info.savedWidth;
            params.height = info.savedHeight;
        }
    }
}
