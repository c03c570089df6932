/*
 * Declares a toolbar binding that keeps only its container LinearLayout and an included
 * ButtonLayoutBinding as fields, plus a public click listener field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final LinearLayout container;
    public View.OnClickListener mClickListener;
    public final  ButtonLayoutBinding header;
    /**
     * The remaining view arguments are not stored; header takes the buttonlayout binding.
     */
    public ToolbarBinding(Object obj, View view, int i, LinearLayout container, ImageView leftIcon, RelativeLayout spinnerLayout, LinearLayout titleLayout, TextView title, TextView subTitle, RelativeLayout rightLayout, ImageView rightIcon, ButtonLayoutBinding buttonlayout,TextView footerText,TextView labelText,RelativeLayout leftL,ImageView leftIcon2) {
        super(obj, view, i);
        this.container = container;header=buttonlayout;
    }


}
