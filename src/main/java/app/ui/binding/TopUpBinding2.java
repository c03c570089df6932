/*
 * Binds a top-up screen made of a text field, an action bar included from l_button, a round speech
 * button included from l_button_circle_blue and a speech recognition progress view. Setters for
 * the listening flag, recognition state and click listener store the value, set a dirty bit,
 * notify the property id and request a rebind. executeBindings takes and clears the bits under the
 * lock, pushes only changed values into the field and both child bindings, then flushes the
 * children. One click listener serves both buttons, and invalidateAll sets the full-rebind bit and
 * cascades to both children.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import carbon.widget.RelativeLayout;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.TextContextEditText;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;

public class TopUpBinding2 extends TextInputBinding {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    /**
     * Bits: 1 speech button changed, 2 action bar changed, 4 listening, 8 recognition state, 16
     * click listener, 32 full rebind. The constructor's invalidateAll replaces the initial -1 with
     * 32.
     */
    public long dirtyFlags = -1;
    public final LinearLayout headerLayout;
    public final RelativeLayout bottomLayout;

    static {
        // Ten slots. View 1 hosts the l_button include at slot 5, and view 3 hosts the
        // l_button_circle_blue include at slot 4.
        includedLayouts = new IncludedLayouts(10);
        includedLayouts.setIncludes(1, new String[] {"l_button"}, new int[] {5}, new int[] {R.layout.l_button});
        includedLayouts.setIncludes(3, new String[] {"l_button_circle_blue"}, new int[] {4}, new int[] {R.layout.l_button_circle_blue});
        viewsWithIds = new SparseIntArray();
        // Views found by id land in slots 6 to 9.
        viewsWithIds.put(R.id.headerIV, 6);
        viewsWithIds.put(R.id.recognitionV, 7);
        viewsWithIds.put(R.id.iconIV, 8);
        viewsWithIds.put(R.id.infoTV, 9);
    }

    public TopUpBinding2(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 10, includedLayouts, viewsWithIds));
    }

    private TopUpBinding2(DataBindingComponent component, View root, Object[] data) {
        // Slots: 0 container, 1 header, 2 edit text, 3 bottom layout, 4 speech binding, 5 action
        // bar, 6 header image, 7 recognition view, 8 icon, 9 info text. Among the observed local
        // fields, the speech binding is 0 and the action bar is 1.
        super(component, root, 2, (TextContextEditText) data[2], (ImageView) data[6], (ImageView) data[8], (TextView) data[9], (ItemActionBinding) data[5], (RecognitionProgressView) data[7], (FrameLayout) data[0], (TBButtonBinding) data[4]);
        editText.setTag(null);
        setContainedBinding(actionBar);
        headerLayout = (LinearLayout) data[1];
        headerLayout.setTag(null);
        bottomLayout = (RelativeLayout) data[3];
        bottomLayout.setTag(null);
        container.setTag(null);
        setContainedBinding(speechBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setListening(boolean listening) {
        // The listening value is kept in inputActive; executeBindings disables the text field
        // while it is true.
        inputActive = listening;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setRecognitionState(int progressType) {
        this.progressType = progressType;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean listening;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        listening = inputActive;
        boolean activated = false;
        int recognitionState = progressType;
        OnClickListener clickListener = this.clickListener;
        // Example: setListening(true) alone leaves bits 4. 4 & 36 is nonzero, so the field is
        // disabled and the action bar selected, while 4 & 40 and 4 & 48 are zero and leave the
        // recognition text and listeners untouched.
        long j = dirtyFlags & 36;
        if (j != 0) {
            activated = !listening;
        }
        long j2 = dirtyFlags & 40;
        long j3 = dirtyFlags & 48;
        if (j != 0) {
            editText.setEnabled(activated);
            actionBar.setSelected(listening);
        }
        if (j3 != 0) {
            // The same listener goes to both children, so a single handler receives clicks from
            // either button.
            actionBar.setClickListener(clickListener);
            speechBinding.setClickListener(clickListener);
        }
        // 32 is the full-rebind flag set by invalidateAll()
        if ((dirtyFlags & 32) != 0) {
            // The title resource and the fixed strings never change, so they are applied only on a
            // full rebind.
            actionBar.setTitle(getRoot().getResources().getString(R.string.topup_title));
            actionBar.setSubtitle("orange");
            speechBinding.setType("orange");
        }
        if (j2 != 0) {
            // Hands the stored recognition state to the speech button's setTextRes.
            speechBinding.setTextRes(recognitionState);
        }
        // The children flush after receiving values, so they render them in this pass.
        ViewDataBinding.executeBindingsOn(speechBinding);
        ViewDataBinding.executeBindingsOn(actionBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.speechBinding.hasPendingBindings() || this.actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32;
        }
        this.speechBinding.invalidateAll();
        this.actionBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in either child counts only for field id 0, which sets that child's bit; any
        // other local field id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeSpeechBinding((TBButtonBinding) object, fieldId);
            case 1:
                return onChangeActionBar((ItemActionBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSpeechBinding(TBButtonBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeActionBar(ItemActionBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.speechBinding.setLifecycleOwner(lifecycleOwner);
        this.actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts id 24 (a Boolean for listening), id 29 (an Integer recognition state) and id 34
        // (the click listener); a null Boolean or Integer throws on unboxing, and any other id
        // returns false.
        if (24 == variableId) {
            setListening(((Boolean) variable).booleanValue());
        } else if (29 == variableId) {
            setRecognitionState(((Integer) variable).intValue());
        } else if (34 != variableId) {
            return false;
        } else {
            setClickListener((OnClickListener) variable);
        }
        return true;
    }
}
