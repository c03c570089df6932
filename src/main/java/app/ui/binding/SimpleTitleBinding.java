/*
 * Concrete binding that fills two AnimatedTextViews inside a LinearLayout from the two strings
 * kept in TitleSubtitleBinding. The title arrives through setTitle or variable 53, and the
 * subtitle through variable 46. Each marks its own dirty bit and requests a rebind.
 * executeBindings then writes only the texts whose bit, or the full-refresh bit, is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.view.AnimatedTextView;
import lib.binding.DataBindingComponent2;
import lib.core.adapter.TextBindingAdapter;

public class SimpleTitleBinding extends TitleSubtitleBinding {




    // data
    public long dirtyFlags;

    public SimpleTitleBinding(DataBindingComponent2 bindingComponent, View root) {
        // Three slots with no includes and no id-mapped views, so each view is located by its
        // binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // views: 0 is the container, 1 the subtitle view, 2 the title view
    private SimpleTitleBinding(DataBindingComponent2 bindingComponent, View root, Object[] views) {

        super(bindingComponent, root, 0,
                (LinearLayout) views[0],
                (AnimatedTextView) views[2],
                (AnimatedTextView) views[1]
        );
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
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
            // Dirty bits: 1 title, 2 subtitle, 4 full refresh.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 53:
                setTitle((String) variable);
                break;
            case 46:
                // The subtitle is stored directly here, since the base class declares no setter
                // for it.
                this.subtitleText = (String) variable;
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                notifyPropertyChanged(46);
                super.requestRebind();
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String title) {
        this.titleText = title;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String text = this.titleText;
        String text2 = this.subtitleText;
        // Mask 6 means subtitle or full refresh and writes the subtitle string into titleView.
        // Mask 5 means title or full refresh and writes the title string into subtitleView.
        // Example: setTitle("A") leaves the flags at 1, so only subtitleView receives "A".
        if ((dirtyFlags & 6L) != 0) {
            TextBindingAdapter.setText(this.titleView, text2);
        }
        if ((dirtyFlags & 5L) != 0) {
            TextBindingAdapter.setText(this.subtitleView, text);
        }
    }

}
