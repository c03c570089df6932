/*
 * Moves a child view as an AppBarLayout in the same CoordinatorLayout scrolls: layoutDependsOn
 * pairs the two, and CoordinatorLayout then calls onDependentViewChanged on each change. That
 * method lazily loads dimension resources, derives the fraction of its scroll range that the bar
 * has scrolled, and from that fraction sets the child's left margin and vertical position.
 */
package co.syvitro.android.wind.q.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import co.syvitro.android.wind.q.R;

import com.google.android.material.appbar.AppBarLayout;

public class ViewBehavior extends CoordinatorLayout.Behavior<View> {
    public int paddingMedium;
    public int paddingLarge;
    public int rightMargin;
    public int headerEndMarginLeft;
    public Context context;

    /**
     * Keeps the context for resource and theme lookups; attrs is not read.
     */
    public ViewBehavior(Context context, AttributeSet attrs) {
        this.context = context;
    }

    public final void loadDimensions() {
        // Zero marks a dimension as not yet loaded, so a resource that resolves to 0 is read again
        // on every call.
        if (paddingLarge == 0)
            paddingLarge = context.getResources().getDimensionPixelOffset(R.dimen.padding_large);
        if (headerEndMarginLeft == 0)
            headerEndMarginLeft = context.getResources().getDimensionPixelOffset(R.dimen.header_view_end_margin_left);
        if (paddingMedium == 0)
            paddingMedium = context.getResources().getDimensionPixelOffset(R.dimen.padding_medium);
        if (rightMargin == 0)
            rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.padding_medium);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        loadDimensions();

        float translationY;
        final int totalScrollRange = ((AppBarLayout) dependency).getTotalScrollRange();
        // 0 while the bar is fully expanded and 1 once it has scrolled its whole range.
        final float headerPercentage = Math.abs(dependency.getY()) / totalScrollRange;
        float startY = dependency.getHeight() + dependency.getY() - child.getHeight();

        int actionBarSize = 0;
        final TypedValue tv = new TypedValue();
        // Resolved from the theme on each call; stays 0 when the attribute is missing.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            actionBarSize = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());

        float endY = actionBarSize - child.getHeight();
        // Example: bar height 400, y -150, range 300 give a fraction of 0.5; a child of height 100
        // gives startY 150; actionBarSize 168 gives endY 68; paddingMedium 16 then gives 150 - 68
        // * 0.5 / 2 - 0.5 * 16 = 125.
        translationY = (startY -
                endY * headerPercentage / 2) -
                (1 - headerPercentage) * paddingMedium;
        // Example: headerEndMarginLeft 40, paddingLarge 24 and fraction 0.5 give 20 + 24 = 44.
        int marginLeft = (int) (headerEndMarginLeft * headerPercentage) + paddingLarge;
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        lp.leftMargin = marginLeft;
        lp.rightMargin = rightMargin;


        child.setLayoutParams(lp);
        child.setY(translationY);

        // Returning true tells CoordinatorLayout the child's position changed.
        return true;
    }

    @Override
    public int getScrimColor(CoordinatorLayout parent, View child) {
        // White is returned as the scrim color for this child.
        return Color.WHITE;
    }

}
