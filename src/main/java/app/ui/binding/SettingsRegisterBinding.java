/*
 * Base binding for a registration screen with an input field, an included button and an included
 * toolbar. It holds the click listener and loading flag that the subclass writes and binds, plus
 * four of the views passed to the constructor. The infoTV and mainL arguments are accepted but not
 * stored. The subclass supplies both setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import carbon.widget.ConstraintLayout;

import co.syvitro.android.wind.q.view.CustomEditText;

public abstract class SettingsRegisterBinding extends ViewDataBinding {
  public static final int NONE;

  public View.OnClickListener clickListener;

  /**
   * Written by setLoading. When true, the subclass disables the input field and passes the flag on
   * to the button binding.
   */
  public boolean mLoading;

  public final ButtonBinding tbButtonBinding;

  public final ConstraintLayout contentLayout;

  public final CustomEditText inputField;

  public final ToolbarBinding toolbarBinding;

  static {
    NONE = 0;
  }

  public SettingsRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBinding tbButtonBinding, ConstraintLayout contentLayout, CustomEditText inputField,
      TextView infoTV, PercentRelativeLayout mainL, ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbButtonBinding = tbButtonBinding;
    this.contentLayout = contentLayout;
    this.inputField = inputField;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setLoading(boolean loading);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
