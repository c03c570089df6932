/*
 * Declares the binding for a card layout made of a root constraint layout, an image, title,
 * subtitle and user-info texts, and two included button bindings. Callers drive it only through
 * setLoading and setOnItemClick. ProfileCardBindingImpl implements both by storing the value in
 * mLoading or mItemClick and flagging a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import carbon.widget.ConstraintLayout;

public abstract class ProfileCardBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public View.OnClickListener mItemClick;
    public boolean mLoading;
    public final TextView subTitleTV;
    public final TextView titleTV;
    public final TextView userInfoTV;
    public final ImageView imageIV;
    public final ButtonBinding tbButton;
    public final ConstraintLayout rootLayout;
    public final ButtonBinding tbButtonFooter;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The scroll view, header and footer layouts, logo and percent layout are received but not
     * kept as fields, so this class offers no direct handle to them.
     */
    public ProfileCardBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, ScrollView constraintL, RelativeLayout footerL, RelativeLayout headerL, ImageView imageIV, ImageView logoIV, ButtonBinding tbButton, PercentRelativeLayout percentRelativeLayout, TextView subTitleTV, TextView titleTV, TextView userInfoTV, ButtonBinding tbButtonFooter) {
        super(obj, view, i);

        this.rootLayout = constraintLayout;
        this.imageIV = imageIV;
        this.tbButton = tbButton;
        this.subTitleTV = subTitleTV;
        this.titleTV = titleTV;
        this.userInfoTV = userInfoTV;
        this.tbButtonFooter = tbButtonFooter;

    }

    public abstract void setLoading(boolean z);
    public abstract void setOnItemClick(View.OnClickListener onClickListener);
}
