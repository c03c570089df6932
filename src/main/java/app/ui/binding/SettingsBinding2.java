/*
 * Declares a binding over seven included ActionItemBinding rows, a SpinnerRowBinding row and a
 * ButtonLayoutBinding toolbar. Each is exposed as a public final field so callers can bind those
 * children directly. Alongside them are public variable fields for visibility, enabled, checked,
 * expanded, hint, focused, editable, required and a click listener, each with one abstract setter.
 * A concrete subclass must implement the setters to turn these values into view state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ActionItemBinding fifthRow;
    public final SpinnerRowBinding spinnerRow;
    public boolean mVisible;
    public final ActionItemBinding sixthRow;
    public boolean mFocused;
    public final ActionItemBinding lastRow;
    public final ActionItemBinding secondRow;
    public boolean mChecked;
    public String mHint;
    public boolean mRequired;
    public View.OnClickListener mClickListener;
    public boolean mEditable;
    public boolean mEnabled;
    public final ButtonLayoutBinding toolbar;
    public boolean mExpanded;
    public final ActionItemBinding firstRow;
    public final ActionItemBinding fourthRow;
    public final ActionItemBinding thirdRow;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The int named actionItemBinding reaches ViewDataBinding as its observable field count. The
     * two TextViews and the NestedScrollView are accepted but not stored, so the argument order
     * must match the layout's slots exactly.
     */
    public SettingsBinding2(Object obj, View view, int actionItemBinding, TextView textView, ActionItemBinding firstRow, ActionItemBinding secondRow, NestedScrollView nestedScrollView, ActionItemBinding thirdRow, ActionItemBinding fourthRow, ActionItemBinding fifthRow, ActionItemBinding sixthRow, ButtonLayoutBinding toolbar, TextView textView2, SpinnerRowBinding spinnerRow, ActionItemBinding lastRow) {
        super(obj, view, actionItemBinding);

        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.toolbar = toolbar;
        this.spinnerRow = spinnerRow;
        this.lastRow = lastRow;
    }



    public abstract void setVisible(boolean z);

    public abstract void setEnabled(boolean z);

    public abstract void setChecked(boolean z);

    public abstract void setExpanded(boolean z);

    public abstract void setHint(String str);

    public abstract void setFocused(boolean z);

    public abstract void setEditable(boolean z);

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setRequired(boolean z);
}
