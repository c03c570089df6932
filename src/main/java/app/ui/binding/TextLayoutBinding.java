/*
 * Abstract data-binding holder for a layout with a single text view, which the constructor accepts
 * but keeps no field for.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public TextLayoutBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
    }
}
