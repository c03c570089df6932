/*
 * Concrete binding that shows one title string in a text view beside an icon. The public
 * constructor maps three view slots from the root, and the private one passes the icon and title
 * views up to HeaderTitleBinding and schedules a first full bind. setTitle stores the value, sets
 * a dirty bit and requests a rebind. executeBindings later copies the title into the view only
 * when that bit or the full-refresh bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;
import lib.binding.DataBindingComponent2;
import lib.core.adapter.TextBindingAdapter;

public class IconTextBinding2 extends HeaderTitleBinding {

    /**
     * Maps the icon's view id to slot 2 so that it is located by id rather than by a binding tag.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.iconIV, 2);
    }

    // views
    public final RelativeLayout rootLayout;


    public long dirtyFlags;

    public IconTextBinding2(DataBindingComponent2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    // views: 0 is the root layout, 1 the title, 2 the icon
    private IconTextBinding2(DataBindingComponent2 bindingComponent, View root, Object[] views) {

        super(bindingComponent, root, 0,
                (ImageView) views[2],
                (TextView) views[1]
        );
        // Dirty bits: 1 means the title changed and 2 means refresh everything. The invalidateAll
        // call below replaces this initial -1 with 2.
        this.dirtyFlags = -1L;

        this.rootLayout = (RelativeLayout) views[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a field change
        // never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 18:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setTitle that arrives during
            // binding sets a fresh bit for the next pass. Example: after only setTitle the flags
            // are 1, and 1 & 3 is non-zero, so the text is set.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.title;

        if ((dirtyFlags & 3L) != 0) {
            TextBindingAdapter.setText(this.titleView, title);
        }
    }
}
