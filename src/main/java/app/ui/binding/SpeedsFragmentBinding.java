/*
 * Declares a binding for a layout that shows a RetrieveSpeedsResponse.Technology. It holds speed,
 * value, label and subtitle texts, an icon, an arrow image, a divider and a SegmentedGroup inside
 * a root constraint layout. Three abstract setters take the technology, an expanded flag and a
 * click listener, and matching public fields can hold them for an implementation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.common.model.RetrieveSpeedsResponse;

import info.hoang8f.android.segmented.SegmentedGroup;

public abstract class SpeedsFragmentBinding extends ViewDataBinding {
    public final ImageView arrowImage;
    public final ConstraintLayout rootLayout;
    public final TextView speedText;
    public final SegmentedGroup segmentedGroup;
    public View.OnClickListener mClickListener;
    public final ImageView iconImage;
    public final TextView valueText;
    public final View divider;
    public boolean mExpanded;
    public final TextView subtitleText;
    public RetrieveSpeedsResponse.Technology mTechnology;
    public final TextView labelText;


    /**
     * The argument named topTextview becomes subtitleText, while textView3 and textView6 are not
     * kept. A reordered call would therefore attach the wrong views silently.
     */
    public SpeedsFragmentBinding(Object obj, View view, int i, TextView textView, ImageView imageView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout, SegmentedGroup segmentedGroup, View view2, TextView textView4, ImageView imageView2, TextView topTextview, TextView textView6) {
        super(obj, view, i);
        this.speedText = textView;
        this.iconImage = imageView;
        this.valueText = textView2;
        this.rootLayout = constraintLayout;
        this.segmentedGroup = segmentedGroup;
        this.divider = view2;
        this.labelText = textView4;
        this.arrowImage = imageView2;
        this.subtitleText = topTextview;
    }

    public abstract void setTechnology(RetrieveSpeedsResponse.Technology technology);
    public abstract void setExpanded(boolean z);
    public abstract void setClickListener(View.OnClickListener onClickListener);
}
