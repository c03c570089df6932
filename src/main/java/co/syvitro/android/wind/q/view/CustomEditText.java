/*
 * A MaterialEditText whose getAutofillType returns 0, the value of View.AUTOFILL_TYPE_NONE, so
 * autofill services treat it as not fillable.
 */
package co.syvitro.android.wind.q.view;

import android.content.Context;
import android.util.AttributeSet;

import com.rengwuxian.materialedittext.MaterialEditText;

public class CustomEditText extends MaterialEditText  {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getAutofillType() {
        return 0;
    }
}
