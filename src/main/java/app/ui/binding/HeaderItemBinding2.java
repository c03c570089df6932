/*
 * Binds the header item layout. mapBindings fills five slots: the root RelativeLayout at 0, the
 * title and subtitle texts at 1 and 2 from their binding tags, and the header container and image
 * at 3 and 4 by id. Title (variable 53, bit 0x1) and subtitle (variable 46, bit 0x2) are each
 * stored, flagged and rebound. executeBindings writes a text only when its own bit or the
 * full-invalidation bit 0x4 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public class HeaderItemBinding2 extends HeaderItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerL, 3);
        sViewsWithIds.put(R.id.imageIV, 4);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * The -1 start is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public HeaderItemBinding2(@NonNull i.l.e bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private HeaderItemBinding2(i.l.e bindingComponent,
                               View root,
                               Object[] bindings) {
        // The texts in slots 2 and 1 become subtitleText and titleText in the base class. Their
        // tags are then cleared below.
        super(bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        // Bit 0x1 falls only in mask 0x5, so a title change leaves the subtitle view untouched.
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so that a setter racing with this pass sets bits for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final String title = this.mTitle;

        final String subtitle = this.mSubtitle;

        // Mask 0x6 is the subtitle bit plus the invalidation bit. After only setTitle, flags equal
        // 0x1, so this block is skipped and only the title block runs.
        if ((dirtyFlags & 0x6L) != 0) {

            i.i.b.f_2.Y(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            i.i.b.f_2.Y(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks, so the next pass rewrites both title and subtitle.
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Title goes through setTitle. Subtitle has no setter and is handled inline with bit 0x2
        // and property id 46. Other ids return false.
        if (53 == variableId) {
            this.setTitle((String) variable);
        } else if (46 == variableId) {
            this.mSubtitle = (String) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(46);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
