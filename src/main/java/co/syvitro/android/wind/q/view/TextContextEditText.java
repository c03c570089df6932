/*
 * EditText with autofill turned off that tells an optional listener when the user cuts, copies or
 * pastes from the text context menu. onTextContextMenuItem lets the framework carry out the action
 * first, then calls onCut, onCopy or onPaste, each of which does nothing without a listener.
 */
package co.syvitro.android.wind.q.view;

import android.content.Context;
import android.util.AttributeSet;

import com.rengwuxian.materialedittext.MaterialEditText;

public class TextContextEditText extends MaterialEditText {

    public OnCutCopyPasteListener mOnCutCopyPasteListener;

    public TextContextEditText(Context context) {
        super(context);
    }

    public TextContextEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextContextEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getAutofillType() {
        // Returning NONE keeps the autofill framework from offering or saving values for this
        // field.
        return AUTOFILL_TYPE_NONE;
    }

    public void setOnCutCopyPasteListener(OnCutCopyPasteListener listener) {
        mOnCutCopyPasteListener = listener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Default handling runs first, so the text and clipboard already reflect the action when
        // the listener hears of it; its result is returned unchanged, and other menu ids get only
        // this default handling.
        boolean consumed = super.onTextContextMenuItem(id);
        switch (id) {
            case android.R.id.cut:
                onCut();
                break;
            case android.R.id.copy:
                onCopy();
                break;
            case android.R.id.paste:
                onPaste();
                break;
        }
        return consumed;
    }

    public void onCut() {
        if (mOnCutCopyPasteListener != null)
            mOnCutCopyPasteListener.onCut();
    }

    public void onCopy() {
        if (mOnCutCopyPasteListener != null)
            mOnCutCopyPasteListener.onCopy();
    }

    public void onPaste() {
        if (mOnCutCopyPasteListener != null)
            mOnCutCopyPasteListener.onPaste();
    }

    public interface OnCutCopyPasteListener {
        void onCut();

        void onCopy();

        void onPaste();
    }

}
