/*
 * Keeps the native view's A field in step with the chosen radio button, so SubmitClickListener can
 * send it for type "02".
 */
package challenge.ui;

import android.annotation.SuppressLint;
import android.widget.RadioGroup;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeNativeView;

public class RadioSelectionListener implements RadioGroup.OnCheckedChangeListener {

    public final ChallengeNativeView view;

    @Override
    @SuppressLint("ResourceType")
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids outside 0 to B.size() - 1, such as -1 when the selection is cleared, leave A
        // unchanged.
        if (checkedId >= 0 && checkedId < view.B.size()) {
            int id = view.C.getCheckedRadioButtonId();
            view.A = view.B.get(id).a;
        }
    }

    public RadioSelectionListener(ChallengeNativeView view) {
        this.view = view;
    }
}
