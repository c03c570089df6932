package co.syvitro.android.wind.q.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import me.grantland.widget.AutofitHelper;

/**
 * Text view whose text size shrinks, from the size set on it, until the text fits the view's
 * width within its line count. The fitting itself is done by AutofitHelper.
 */
public class AutoResizeTextView extends AppCompatTextView {

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AutofitHelper.create(this, attrs, defStyleAttr);
    }
}
