/*
 * Binds the speed-test measurement screen. Nine setters each store a flag or the click listener,
 * set a bit in mDirtyFlags and request a rebind; executeBindings later applies only the marked
 * changes to the views. The constructor maps the inflated layout into a 35-slot array. Its entries
 * become the view fields and three included bindings: a toolbar and two button bindings. This
 * class forwards invalidation, the lifecycle owner and pending-binding checks to those three. Bit
 * 0x1000 stands for a full refresh and is part of every mask tested in executeBindings, so
 * invalidateAll reapplies all views, fixed titles included.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.syvitro.android.wind.q.R;

public class FSpeedTestOneMeasurementBindingImpl extends FSpeedTestOneMeasurementBinding  {

    /**
     * Slots 0 and 7 act as hosts for included layouts: the toolbar fills slot 8 under root slot 0,
     * and the two button layouts fill slots 9 and 10 under slot 7. The 35 here must equal the
     * array size passed to mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(0, 
            new String[] {"l_toolbar"},
            new int[] {8},
            new int[] {R.layout.l_toolbar});
        sIncludes.setIncludes(7, 
            new String[] {"v_tbbutton", "v_tbbutton"},
            new int[] {9, 10},
            new int[] {R.layout.v_tbbutton,
                R.layout.v_tbbutton});
        // Views located by id fill slots 11 to 34. Slots 0 to 7 have no entry here, and the
        // constructor later clears the tags on those views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainL, 11);
        sViewsWithIds.put(R.id.titleTV, 12);
        sViewsWithIds.put(R.id.infoTV, 13);
        sViewsWithIds.put(R.id.measurementL, 14);
        sViewsWithIds.put(R.id.progressBar, 15);
        sViewsWithIds.put(R.id.progressTV, 16);
        sViewsWithIds.put(R.id.downloadIV, 17);
        sViewsWithIds.put(R.id.downloadTV, 18);
        sViewsWithIds.put(R.id.downloadValueTV, 19);
        sViewsWithIds.put(R.id.uploadIV, 20);
        sViewsWithIds.put(R.id.uploadTV, 21);
        sViewsWithIds.put(R.id.uploadValueTV, 22);
        sViewsWithIds.put(R.id.pingIV, 23);
        sViewsWithIds.put(R.id.pingTV, 24);
        sViewsWithIds.put(R.id.pingValueTV, 25);
        sViewsWithIds.put(R.id.networkTypeIV, 26);
        sViewsWithIds.put(R.id.networkTypeTV, 27);
        sViewsWithIds.put(R.id.networkTypeValueTV, 28);
        sViewsWithIds.put(R.id.testTimeIV, 29);
        sViewsWithIds.put(R.id.testTimeTV, 30);
        sViewsWithIds.put(R.id.testTimeValueTV, 31);
        sViewsWithIds.put(R.id.coordinatesIV, 32);
        sViewsWithIds.put(R.id.coordinatesTV, 33);
        sViewsWithIds.put(R.id.coordinatesValueTV, 34);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    /**
     * Walks the view tree once to fill the 35-slot array, then delegates to the array constructor.
     */
    public FSpeedTestOneMeasurementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public FSpeedTestOneMeasurementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of locally observed fields, one per included binding, matching cases
        // 0 to 2 of onFieldChange. Each cast must agree with the slot its view was mapped to; if a
        // layout change moves a view to another slot, a ClassCastException is thrown here.
        super(bindingComponent, root, 3
            , (co.syvitro.android.wind.q.databinding.VTbbuttonBinding) bindings[10]
            , (carbon.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (co.syvitro.android.wind.q.databinding.VTbbuttonBinding) bindings[9]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[12]
            , (co.syvitro.android.wind.q.databinding.LToolbarBinding) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        // Registering each included binding as contained links it to this one. The tags of the
        // plain layout views are set to null so the binding markers the layout carried do not
        // remain on them.
        setContainedBinding(this.actionB);
        this.bottomL.setTag(null);
        this.coordinatesL.setTag(null);
        this.downloadL.setTag(null);
        // Slot 0 is the layout root, kept only as a local field of this class.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.networkTypeL.setTag(null);
        this.pingL.setTag(null);
        setContainedBinding(this.resultsB);
        this.testTimeL.setTag(null);
        setContainedBinding(this.toolbarL);
        this.uploadL.setTag(null);
        // invalidateAll must run last, after every field is assigned, because it touches the
        // included bindings and schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags. Any pending per-field bits are replaced by 0x1000, and
     * every mask in executeBindings includes that bit, so no change is lost. Called from the
     * constructor, this also replaces the all-ones initial value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        toolbarL.invalidateAll();
        resultsB.invalidateAll();
        actionB.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or any included one still has unapplied changes. The own flags are read
     * under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarL.hasPendingBindings()) {
            return true;
        }
        if (resultsB.hasPendingBindings()) {
            return true;
        }
        if (actionB.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its setter; each id matches the one that setter passes to
     * notifyPropertyChanged. A null value for a boolean id throws NullPointerException on
     * unboxing, and a value of the wrong type throws ClassCastException. An unknown id changes
     * nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setLoading((boolean) variable);
        }
        else if (18 == variableId) {
            setHasType((boolean) variable);
        }
        else if (11 == variableId) {
            setHasCoordinates((boolean) variable);
        }
        else if (15 == variableId) {
            setHasPing((boolean) variable);
        }
        else if (12 == variableId) {
            setHasDownload((boolean) variable);
        }
        else if (19 == variableId) {
            setHasUpload((boolean) variable);
        }
        else if (44 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (14 == variableId) {
            setHasLocalTime((boolean) variable);
        }
        else if (13 == variableId) {
            setHasFinished((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its own dirty bit under the lock,
     * notify observers with its id, then request a rebind. Here the bit is 0x8, which
     * executeBindings tests with mask 0x1008.
     */
    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setHasType(boolean HasType) {
        this.mHasType = HasType;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setHasCoordinates(boolean HasCoordinates) {
        this.mHasCoordinates = HasCoordinates;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setHasPing(boolean HasPing) {
        this.mHasPing = HasPing;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setHasDownload(boolean HasDownload) {
        this.mHasDownload = HasDownload;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setHasUpload(boolean HasUpload) {
        this.mHasUpload = HasUpload;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x200 feeds both included button bindings, so one listener serves both buttons.
     */
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setHasLocalTime(boolean HasLocalTime) {
        this.mHasLocalTime = HasLocalTime;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x800 controls the root visibility of the results button binding rather than a row
     * layout.
     */
    @Override
    public void setHasFinished(boolean HasFinished) {
        this.mHasFinished = HasFinished;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Passes the same owner on to all three included bindings so they observe the same lifecycle
     * as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarL.setLifecycleOwner(lifecycleOwner);
        resultsB.setLifecycleOwner(lifecycleOwner);
        actionB.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0, 1 and 2 stand for resultsB, toolbarL and actionB. Any other id returns
     * false, so no rebind is triggered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResultsB((co.syvitro.android.wind.q.databinding.VTbbuttonBinding) object, fieldId);
            case 1 :
                return onChangeToolbarL((co.syvitro.android.wind.q.databinding.LToolbarBinding) object, fieldId);
            case 2 :
                return onChangeActionB((co.syvitro.android.wind.q.databinding.VTbbuttonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which asks for a rebind; any other field id is
     * ignored.
     */
    public final boolean onChangeResultsB(co.syvitro.android.wind.q.databinding.VTbbuttonBinding ResultsB, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeToolbarL(co.syvitro.android.wind.q.databinding.LToolbarBinding ToolbarL, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeActionB(co.syvitro.android.wind.q.databinding.VTbbuttonBinding ActionB, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock. A setter that runs during this pass
     * therefore sets a fresh bit and schedules another pass instead of being lost. Field values
     * are copied to locals after the snapshot.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        boolean hasType = mHasType;
        boolean hasCoordinates = mHasCoordinates;
        boolean hasPing = mHasPing;
        boolean hasDownload = mHasDownload;
        boolean hasUpload = mHasUpload;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean hasLocalTime = mHasLocalTime;
        boolean hasFinished = mHasFinished;
        // The initial 0 equals View.VISIBLE. Each value, however, is applied only under the same
        // mask that computes it, so the default never reaches a view.
        int hasTypeViewVISIBLEViewGONE = 0;
        int hasCoordinatesViewVISIBLEViewGONE = 0;
        int hasPingViewVISIBLEViewGONE = 0;
        int hasDownloadViewVISIBLEViewGONE = 0;
        int hasUploadViewVISIBLEViewGONE = 0;
        int hasLocalTimeViewVISIBLEViewGONE = 0;
        int hasFinishedViewVISIBLEViewGONE = 0;

        // Each block runs when its own bit or the full-refresh bit is set. For example, after only
        // setHasType(true) the flags are 0x10. Since 0x10 & 0x1010 is nonzero, networkTypeL
        // becomes VISIBLE, while blocks whose masks share no bit with 0x10 are skipped.
        if ((dirtyFlags & 0x1010L) != 0) {
            // read hasType
            hasType = mHasType;
            if((dirtyFlags & 0x1010L) != 0) {
                if(hasType) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


            // read hasType ? View.VISIBLE : View.GONE
            hasTypeViewVISIBLEViewGONE = ((hasType) ? (android.view.View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            // read hasCoordinates
            hasCoordinates = mHasCoordinates;
            if((dirtyFlags & 0x1020L) != 0) {
                if(hasCoordinates) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }


            // read hasCoordinates ? View.VISIBLE : View.GONE
            hasCoordinatesViewVISIBLEViewGONE = ((hasCoordinates) ? (android.view.View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            // read hasPing
            hasPing = mHasPing;
            if((dirtyFlags & 0x1040L) != 0) {
                if(hasPing) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


            // read hasPing ? View.VISIBLE : View.GONE
            hasPingViewVISIBLEViewGONE = ((hasPing) ? (android.view.View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            // read hasDownload
            hasDownload = mHasDownload;
            if((dirtyFlags & 0x1080L) != 0) {
                if(hasDownload) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


            // read hasDownload ? View.VISIBLE : View.GONE
            hasDownloadViewVISIBLEViewGONE = ((hasDownload) ? (android.view.View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            // read hasUpload
            hasUpload = mHasUpload;
            if((dirtyFlags & 0x1100L) != 0) {
                if(hasUpload) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


            // read hasUpload ? View.VISIBLE : View.GONE
            hasUploadViewVISIBLEViewGONE = ((hasUpload) ? (android.view.View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            // read hasLocalTime
            hasLocalTime = mHasLocalTime;
            if((dirtyFlags & 0x1400L) != 0) {
                if(hasLocalTime) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


            // read hasLocalTime ? View.VISIBLE : View.GONE
            hasLocalTimeViewVISIBLEViewGONE = ((hasLocalTime) ? (android.view.View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // read hasFinished
            hasFinished = mHasFinished;
            if((dirtyFlags & 0x1800L) != 0) {
                if(hasFinished) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


            // read hasFinished ? View.VISIBLE : View.GONE
            hasFinishedViewVISIBLEViewGONE = ((hasFinished) ? (android.view.View.VISIBLE) : (View.GONE));
        }
        // The loading state is forwarded only to the action button binding.
        if ((dirtyFlags & 0x1008L) != 0) {

            this.actionB.setLoading(loading);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            this.actionB.setOnClickListener(onClickListener);
            this.resultsB.setOnClickListener(onClickListener);
        }
        // Titles and button styles are set only on a full refresh, since no setter sets 0x1000 by
        // itself.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.actionB.setTitle(getRoot().getResources().getString(R.string.action_start));
            this.actionB.setType("orange");
            this.resultsB.setTitle(getRoot().getResources().getString(R.string.action_results));
            this.resultsB.setType("outline_gray");
            this.toolbarL.setTitle(getRoot().getResources().getString(R.string.speed_test_title));
        }
        if ((dirtyFlags & 0x1020L) != 0) {

            this.coordinatesL.setVisibility(hasCoordinatesViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1080L) != 0) {

            this.downloadL.setVisibility(hasDownloadViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1010L) != 0) {

            this.networkTypeL.setVisibility(hasTypeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            this.pingL.setVisibility(hasPingViewVISIBLEViewGONE);
        }
        // Visibility goes to the included binding's root view, so the whole results button is
        // shown or removed.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.resultsB.getRoot().setVisibility(hasFinishedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1400L) != 0) {

            this.testTimeL.setVisibility(hasLocalTimeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1100L) != 0) {

            this.uploadL.setVisibility(hasUploadViewVISIBLEViewGONE);
        }
        // The included bindings run their own pending passes only after the values above have been
        // pushed into them, so a single pass updates the whole screen.
        executeBindingsOn(toolbarL);
        executeBindingsOn(resultsB);
        executeBindingsOn(actionB);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
