/*
 * Holds references to the views of a form-style layout: an included ButtonBinding2 header, title
 * and value texts, left and right icons, row layouts and a footer text. The constructor stores
 * these once, when the binding is built. The abstract setters are how callers pass text, checked
 * and required flags and a click listener. Subclasses decide how those values reach the views. The
 * public m-prefixed fields give them a place to keep the current values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.LinearLayout;

public abstract class FormBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView footerText;
    public final TextView titleText;
    public final LinearLayout bottomRow;
    public final ImageView rightIcon;
    public final TextView valueText;
    public String mThirdText;
    public final ButtonBinding2 header;
    public final ImageView leftIcon;
    public boolean mChecked;
    public final LinearLayout topRow;
    public final android.widget.LinearLayout footerRow;
    public View.OnClickListener mClickListener;
    public String mFirstText;
    public String mSecondText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Passes the binding component, root view and observable field count to ViewDataBinding. It
     * then keeps the header binding and the chosen views as public final fields, so callers can
     * reach them directly without looking them up.
     */
    public FormBinding(Object obj, View view, int i, ButtonBinding2 buttonBinding2, TextView textView, TextView textView2, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, android.widget.LinearLayout linearLayout2, LinearLayout linearLayout3, android.widget.LinearLayout linearLayout4, TextView textView3) {
        super(obj, view, i);
        this.header = buttonBinding2;
        this.titleText = textView;
        this.valueText = textView2;
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.topRow = linearLayout;
        this.bottomRow = linearLayout3;
        this.footerRow = linearLayout4;
        this.footerText = textView3;
    }

    public abstract void setFirstText(String str);

    public abstract void setSecondText(String str);

    public abstract void setChecked(boolean z);

    public abstract void setRequired(boolean z);

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setThirdText(String str);
}
