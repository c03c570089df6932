/*
 * Binds the about screen layout. It finds the views and nine included l_about rows, sets fixed
 * icons and subtitle strings on those rows, and hands one click handler to every clickable row and
 * image. setClickHandler, invalidateAll and the child-change callbacks record pending work as bits
 * in mDirtyFlags, and executeBindings later reads and clears those bits to decide which views to
 * touch. Each included row is itself a binding, so invalidation, pending checks, the lifecycle
 * owner and binding execution are all passed on to the nine children after the parent's own work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import co.syvitro.android.wind.q.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class AboutScreenBinding extends AppBarBinding  {

    /**
     * Describes the nine l_about layouts included under the view at binding slot 3. They land in
     * slots 5 to 13 of the 24-slot array that mapBindings fills.
     */
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding tag to fixed slots 14 to 23, so mapBindings can place
     * those views in the same array.
     */
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work. Bits 0x1 to 0x100 are the nine included rows (local field ids 0 to
     * 8), 0x200 is the click handler and 0x400 means rebind everything. Starting at -1 keeps every
     * bit set until the constructor's invalidateAll replaces it with 0x400.
     */
    public long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    public final CoordinatorLayout coordinator;
    @androidx.annotation.NonNull
    public final LinearLayout footer;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(3, new String[] {"l_about", "l_about", "l_about", "l_about", "l_about", "l_about", "l_about", "l_about", "l_about"}, new int[] {5, 6, 7, 8, 9, 10, 11, 12, 13}, new int[] {R.layout.l_about, R.layout.l_about, R.layout.l_about, R.layout.l_about, R.layout.l_about, R.layout.l_about, R.layout.l_about, R.layout.l_about, R.layout.l_about});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 14);
        sViewsWithIds.put(R.id.collapsing, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.circle_collapsed_target, 17);
        sViewsWithIds.put(R.id.headerIV, 18);
        sViewsWithIds.put(R.id.socialL, 19);
        sViewsWithIds.put(R.id.anchorV, 20);
        sViewsWithIds.put(R.id.versionTV, 21);
        sViewsWithIds.put(R.id.scrollV, 22);
        sViewsWithIds.put(R.id.logoIV, 23);
    }

    /**
     * mapBindings walks the root once and returns the 24 slots that the private constructor
     * unpacks by index.
     */
    public AboutScreenBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private AboutScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 9 as the local field count, one observed field per included row, which matches
        // the nine cases in onFieldChange.
        super(bindingComponent, root, 9
                , (IconButtonBinding) bindings[13]
                , (View) bindings[20]
                , (IconButtonBinding) bindings[9]
                , (AppBarLayout) bindings[14]
                , (ImageView) bindings[17]
                , (CollapsingToolbarLayout) bindings[15]
                , (IconButtonBinding) bindings[5]
                , (ImageView) bindings[1]
                , (ImageView) bindings[18]
                , (ImageView) bindings[23]
                , (IconButtonBinding) bindings[7]
                , (IconButtonBinding) bindings[6]
                , (NestedScrollView) bindings[22]
                , (RelativeLayout) bindings[19]
                , (IconButtonBinding) bindings[11]
                , (IconButtonBinding) bindings[8]
                , (IconButtonBinding) bindings[10]
                , (Toolbar) bindings[16]
                , (ImageView) bindings[4]
                , (TextView) bindings[21]
                , (IconButtonBinding) bindings[12]
                , (ImageView) bindings[2]
                );
        // setContainedBinding links each included row to this binding so that its changes come
        // back through onFieldChange. Clearing the tag on a bound view drops the marker that
        // mapBindings used to locate it.
        setContainedBinding(this.backButton);
        setContainedBinding(this.searchButton);
        setContainedBinding(this.menuButton);
        this.logoImage.setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.footer = (LinearLayout) bindings[3];
        this.footer.setTag(null);
        setContainedBinding(this.title);
        setContainedBinding(this.shareButton);
        setContainedBinding(this.favoriteButton);
        setContainedBinding(this.filterButton);
        setContainedBinding(this.sortButton);
        this.avatarImage.setTag(null);
        setContainedBinding(this.actionButton);
        this.heroImage.setTag(null);
        // These two calls come last because invalidateAll dereferences the included rows, so every
        // field must already be assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing leaves only 0x400, which executeBindings treats as both the
        // listener pass (mask 0x600) and the fixed-resource pass (mask 0x400).
        synchronized(this) {
                mDirtyFlags = 1024L;
        }
        // Each row is invalidated as well, so its own bindings rerun when executeBindingsOn
        // reaches it.
        menuButton.invalidateAll();
        shareButton.invalidateAll();
        title.invalidateAll();
        filterButton.invalidateAll();
        searchButton.invalidateAll();
        sortButton.invalidateAll();
        favoriteButton.invalidateAll();
        actionButton.invalidateAll();
        backButton.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has any dirty bit or any of the nine rows reports pending
     * work, and stops at the first hit. It returns false only when the flag word is zero and all
     * nine rows are idle.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuButton.hasPendingBindings()) {
            return true;
        }
        if (shareButton.hasPendingBindings()) {
            return true;
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        if (filterButton.hasPendingBindings()) {
            return true;
        }
        if (searchButton.hasPendingBindings()) {
            return true;
        }
        if (sortButton.hasPendingBindings()) {
            return true;
        }
        if (favoriteButton.hasPendingBindings()) {
            return true;
        }
        if (actionButton.hasPendingBindings()) {
            return true;
        }
        if (backButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 34, which is cast to OnClickListener, so a value of another type
     * throws ClassCastException. Any other id returns false to tell the caller that the variable
     * does not belong here.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler before raising 0x200 so the next executeBindings reads the new value.
     * Null is accepted and is passed on to every listener as null.
     */
    @Override
    public void setClickHandler(@androidx.annotation.Nullable android.view.View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Gives the same owner to all nine rows, so anything they observe follows this screen's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        menuButton.setLifecycleOwner(lifecycleOwner);
        shareButton.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
        filterButton.setLifecycleOwner(lifecycleOwner);
        searchButton.setLifecycleOwner(lifecycleOwner);
        sortButton.setLifecycleOwner(lifecycleOwner);
        favoriteButton.setLifecycleOwner(lifecycleOwner);
        actionButton.setLifecycleOwner(lifecycleOwner);
        backButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0 to 8 follow the order of the rows counted in the constructor. An unknown
     * id returns false and marks nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuButton((IconButtonBinding) object, fieldId);
            case 1 :
                return onChangeShareButton((IconButtonBinding) object, fieldId);
            case 2 :
                return onChangeTitle((IconButtonBinding) object, fieldId);
            case 3 :
                return onChangeFilterButton((IconButtonBinding) object, fieldId);
            case 4 :
                return onChangeSearchButton((IconButtonBinding) object, fieldId);
            case 5 :
                return onChangeSortButton((IconButtonBinding) object, fieldId);
            case 6 :
                return onChangeFavoriteButton((IconButtonBinding) object, fieldId);
            case 7 :
                return onChangeActionButton((IconButtonBinding) object, fieldId);
            case 8 :
                return onChangeBackButton((IconButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the row dirty, here with bit 0x1; any other field id returns false.
     * The eight handlers below follow the same pattern with bits 0x2 through 0x100.
     */
    private boolean onChangeMenuButton(IconButtonBinding MenuButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareButton(IconButtonBinding ShareButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(IconButtonBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterButton(IconButtonBinding FilterButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchButton(IconButtonBinding SearchButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSortButton(IconButtonBinding SortButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavoriteButton(IconButtonBinding FavoriteButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActionButton(IconButtonBinding ActionButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackButton(IconButtonBinding BackButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means that changes arriving while views are updated
        // set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read once, so every view in this pass gets the same handler even if
        // setClickHandler runs at the same time.
        android.view.View.OnClickListener clickHandler = this.clickHandler;

        // Mask 0x600 fires for a new click handler or a full invalidate. For example, after
        // setClickHandler alone the word is 0x200: 0x200 & 0x600 is nonzero, so listeners are
        // rebound, while 0x200 & 0x400 is zero, so icons and strings are not reloaded.
        if ((dirtyFlags & 0x600L) != 0) {
            this.backButton.setClickListener(clickHandler);
            this.searchButton.setClickListener(clickHandler);
            this.menuButton.setClickListener(clickHandler);
            this.logoImage.setOnClickListener(clickHandler);
            this.title.setClickListener(clickHandler);
            this.shareButton.setClickListener(clickHandler);
            this.favoriteButton.setClickListener(clickHandler);
            this.filterButton.setClickListener(clickHandler);
            this.sortButton.setClickListener(clickHandler);
            this.avatarImage.setOnClickListener(clickHandler);
            this.actionButton.setClickListener(clickHandler);
            this.heroImage.setOnClickListener(clickHandler);
        }
        // Icons and subtitles come from fixed resource ids, so they are loaded only on the
        // full-invalidate bit 0x400.
        if ((dirtyFlags & 0x400L) != 0) {
            this.backButton.setSubtitle(getRoot().getResources().getString(R.string.acknowledgements));
            this.searchButton.setSubtitle(getRoot().getResources().getString(R.string.announcements));
            this.menuButton.setIcon(i.b.d.a.a.b(getRoot().getContext(), R.drawable.btn_call));
            this.menuButton.setSubtitle(getRoot().getResources().getString(R.string.contact_customer_support));
            this.title.setIcon(i.b.d.a.a.b(getRoot().getContext(), R.drawable.btn_call));
            this.title.setSubtitle(getRoot().getResources().getString(R.string.contact_recharge));
            this.shareButton.setIcon(i.b.d.a.a.b(getRoot().getContext(), R.drawable.btn_call));
            this.shareButton.setSubtitle(getRoot().getResources().getString(R.string.contact_remaining_balance));
            this.favoriteButton.setSubtitle(getRoot().getResources().getString(R.string.speed_maps));
            this.filterButton.setIcon(i.b.d.a.a.b(getRoot().getContext(), R.drawable.btn_store));
            this.filterButton.setSubtitle(getRoot().getResources().getString(R.string.stores_title));
            this.sortButton.setSubtitle(getRoot().getResources().getString(R.string.terms_of_use));
            this.actionButton.setSubtitle(getRoot().getResources().getString(R.string.wind_apps));
        }
        // Runs each row's pending bindings after the values above were pushed into it, so the rows
        // apply this pass's handler and text.
        executeBindingsOn(menuButton);
        executeBindingsOn(shareButton);
        executeBindingsOn(title);
        executeBindingsOn(filterButton);
        executeBindingsOn(searchButton);
        executeBindingsOn(sortButton);
        executeBindingsOn(favoriteButton);
        executeBindingsOn(actionButton);
        executeBindingsOn(backButton);
    }
}
