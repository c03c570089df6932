/*
 * Declares the base binding for a row layout made of a title text and a button area. It holds the
 * row title and the click listener, plus references to the four views the constructor receives. It
 * leaves the setters to a subclass, which marks each value dirty and applies it on the next
 * binding pass.
 */
package app.ui.binding;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.LinearLayout;

public abstract class ButtonRowsBinding extends ViewDataBinding {
  public static final int NONE;

  /**
   * Written by setRowTitle in the subclass and read by its executeBindings, so the view shows a
   * new value only after the next pass runs.
   */
  public SpannableString mRowTitle;

  public View.OnClickListener clickListener;

  public final ButtonLayoutBinding buttonBinding;

  public final TextView titleText;

  public final LinearLayout buttonContainer;

  public final android.widget.LinearLayout rowsContainer;

  static {
    NONE = 0;
  }

  public ButtonRowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonLayoutBinding buttonBinding, TextView titleText, LinearLayout buttonContainer,
      android.widget.LinearLayout rowsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBinding = buttonBinding;
    this.titleText = titleText;
    this.buttonContainer = buttonContainer;
    this.rowsContainer = rowsContainer;
  }

  public abstract void setRowTitle(SpannableString rowTitle);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setSubtitle(String subtitle);
}
