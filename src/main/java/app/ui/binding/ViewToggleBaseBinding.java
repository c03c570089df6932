/*
 * Abstract data-binding base for a layout with two radio buttons inside a segmented group, a title
 * view and two included bindings for the header and footer. It holds an expanded flag and a click
 * listener, and leaves both setters to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import info.hoang8f.android.segmented.SegmentedGroup;

public abstract class ViewToggleBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public View.OnClickListener clickListener;
    public boolean expanded;
    @androidx.annotation.NonNull
    public final ButtonLayoutBinding headerBinding;
    @androidx.annotation.NonNull
    public final RadioButton listRB;
    @androidx.annotation.NonNull
    public final RadioButton mapRB;
    @androidx.annotation.NonNull
    public final SegmentedGroup toggleGroup;
    @androidx.annotation.NonNull
    public final TextView titleTV;
    @androidx.annotation.NonNull
    public final ToolbarBinding footerBinding;

/**
 * Stores the header and footer bindings, the two radio buttons, their group and the title view.
 * expanded starts false and clickListener starts null until a subclass sets them.
 */
public ViewToggleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView descriptionTV, ButtonLayoutBinding headerBinding
        , AppCompatImageView option1IV, TextView option1TV, RelativeLayout option1Layout, TextView option1LabelTV
        , AppCompatImageView option2IV, TextView option2TV, RelativeLayout option2Layout, TextView option2LabelTV
        , AppCompatImageView option3IV, TextView option3TV, RelativeLayout option3Layout, TextView option3LabelTV
        , AppCompatImageView option4IV, TextView option4TV, RelativeLayout option4Layout, TextView option4LabelTV
        , RadioButton listRB, RadioButton mapRB, SegmentedGroup toggleGroup, TextView titleTV
        , ToolbarBinding footerBinding
        ) {
    super(_bindingComponent, _root, _localFieldCount
        );
    this.headerBinding = headerBinding;
    this.listRB = listRB;
    this.mapRB = mapRB;
    this.toggleGroup = toggleGroup;
    this.titleTV = titleTV;
    this.footerBinding = footerBinding;
}

public abstract void setExpanded(boolean expanded);
public abstract void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener clickListener);
}
