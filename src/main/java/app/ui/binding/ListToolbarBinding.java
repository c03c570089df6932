/*
 * Abstract base binding for a layout with a list, a collapsing app bar with a toolbar, and two
 * text views. It keeps only the list, one text view and the toolbar in final fields. Setting the
 * click listener is left to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ListToolbarBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;


    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public View.OnClickListener clickListener;
    /**
     * The collapsing layout, back image, app bar and info text arguments are accepted but not
     * stored, so no field declared here reaches them.
     */
    public ListToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView Recycler
        , CollapsingToolbarLayout CollapsingLayout
        , ImageView BackIV
        , AppBarLayout AppBar
        , TextView TitleText
        , TextView InfoText
        , Toolbar Toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = Recycler;
        this.titleText = TitleText;
        this.toolbar = Toolbar;
    }
    public static final int NO_ID = 0;
}
