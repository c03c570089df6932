/*
 * Binds a multi-step login screen: a CoordinatorLayout root with 35 further slots, three of which
 * are included layouts (a toolbar and two button layouts) registered as contained bindings. Four
 * variables drive the views: loading (bit 0x8), current page (0x10), login step item (0x40) and
 * click listener (0x80), with 0x100 as a full refresh. executeBindings turns them into derived
 * values: enabled state from loading, header versus container visibility from the page, and input
 * and button visibility from the step. It applies each group only when its mask is dirty, then
 * runs the included bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all fan out
 * to the three included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.login.LoginStep;

import co.syvitro.android.wind.common.model.WError;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.AnimatedTextView;
import co.syvitro.android.wind.q.view.CustomEditText;

import com.saeed.finiteflow.lib.FinitePagerContainer;

import info.hoang8f.android.segmented.SegmentedGroup;

public class LoginBinding extends CountdownHost {

    /**
     * Describes the layouts included by the XML: 36 slots in total, with includes nested under
     * slots 2, 4 and 10.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(36);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final CoordinatorLayout rootLayout;

    static {
        // l_toolbar sits inside slot 2 and is bound at slot 23. The two l_button includes sit in
        // slots 4 and 10 and are bound at slots 24 and 25.
        sIncludes.setIncludes(2, new String[]{"l_toolbar"}, new int[]{23}, new int[]{R.layout.l_toolbar});
        sIncludes.setIncludes(4, new String[]{"l_button"}, new int[]{24}, new int[]{R.layout.l_button});
        sIncludes.setIncludes(10, new String[]{"l_button"}, new int[]{25}, new int[]{R.layout.l_button});
        // Views located by id rather than by binding tag take slots 26 to 35, and they are not
        // tag-cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerL, 26);
        sViewsWithIds.put(R.id.imageIV, 27);
        sViewsWithIds.put(R.id.header_view_title, 28);
        sViewsWithIds.put(R.id.header_toolbar, 29);
        sViewsWithIds.put(R.id.pager_container, 30);
        sViewsWithIds.put(R.id.infoTV, 31);
        sViewsWithIds.put(R.id.passwordL, 32);
        sViewsWithIds.put(R.id.otpInfoTV, 33);
        sViewsWithIds.put(R.id.newsletterLL, 34);
        sViewsWithIds.put(R.id.termsLL, 35);
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three included bindings handled in onFieldChange.
        // Every cast relies on the slot numbers set up in the static block.
        super(bindingComponent, root, 3, (LinearLayout) bindings[2], (ViewPager2) bindings[3],
                (ButtonLayoutBinding) bindings[25], (CustomEditText) bindings[12],
                (CustomEditText) bindings[14], (TextView) bindings[8], (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[26], (Toolbar) bindings[29], (AnimatedTextView) bindings[28],
                (ImageView) bindings[27], (TextView) bindings[31], (PercentRelativeLayout) bindings[4],
                (ButtonLayoutBinding) bindings[24], (TextView) bindings[9], (TextView) bindings[22],
                (CustomEditText) bindings[11], (RadioButton) bindings[17], (RadioButton) bindings[16],
                (LinearLayout) bindings[34], (SegmentedGroup) bindings[15], (TextView) bindings[33],
                (PercentRelativeLayout) bindings[10], (FinitePagerContainer) bindings[30],
                (CustomEditText) bindings[6], (ImageView) bindings[7], (RelativeLayout) bindings[32],
                (TextView) bindings[13], (LinearLayout) bindings[35], (RadioButton) bindings[21],
                (RadioButton) bindings[20], (SegmentedGroup) bindings[19], (TextView) bindings[18],
                (ToolbarBinding) bindings[23], (CustomEditText) bindings[5]);
        this.containerLayout.setTag(null);
        this.viewPager.setTag(null);
        // Makes this binding the container of the included binding, so rebind requests from the
        // child go through this one.
        setContainedBinding(this.bottomBar);
        this.confirmInput.setTag(null);
        this.emailInput.setTag(null);
        this.footerText.setTag(null);
        this.headerLayout.setTag(null);
        this.loginButtonLayout.setTag(null);
        setContainedBinding(this.loginButton);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.helperText.setTag(null);
        this.infoText.setTag(null);
        this.loginRadio.setTag(null);
        this.firstTabRadio.setTag(null);
        this.logoImage.setTag(null);
        this.segmentedGroup.setTag(null);
        this.percentLayout.setTag(null);
        this.usernameInput.setTag(null);
        this.titleText.setTag(null);
        this.passwordInput.setTag(null);
        this.retailRadio2.setTag(null);
        this.retailRadio.setTag(null);
        this.secondTabRadio.setTag(null);
        this.tabGroup.setTag(null);
        setContainedBinding(this.topBar);
        this.extraInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCurrentPage(int value) {
        this.currentPage = value;
        synchronized (this) {
            // Bit 0x10 is the page. Only the header and container visibility depend on it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean value) {
        this.isLoading = value;
        synchronized (this) {
            // Bit 0x8 is loading. It feeds the enabled state of the inputs and radios, the
            // buttons' loading state and the loginRadio enabled state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setItem(LoginStep item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x40 is the step. It drives input and button visibility and, together with
            // loading, the loginRadio enabled state.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Cached locally so the step can be compared against CODE_INIT in both places below.
        LoginStep codeInit = LoginStep.CODE_INIT;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears in one locked step, so bits a setter sets during this pass stay
            // for the next one.
            mDirtyFlags = 0L;
        }
        boolean isLoading = this.isLoading;
        int currentPage = this.currentPage;
        LoginStep item = this.item;
        View.OnClickListener clickListener = this.clickListener;
        int defaultVisibility = 0;
        // 0x148 means loading, item or full refresh, because loginRadio's enabled state depends on
        // both loading and the step.
        long loadingFlags = dirtyFlags & 0x148L;
        boolean notLoading;
        if (loadingFlags != 0L) {
            notLoading = !isLoading;
            if (loadingFlags != 0L) {
                if (notLoading) {
                    // 0x4000 marks the not-loading case. It is read again below to work out
                    // isCodeInit even when only loading changed.
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            notLoading = false;
        }
        // 0x110 means page or full refresh. Page 0 or below shows the header and hides the
        // container; any page above 0 does the reverse.
        long pageFlags = dirtyFlags & 0x110L;
        int pageVisibility;
        int headerVisibility;
        if (pageFlags != 0L) {
            int pageAboveZero;
            if (currentPage > 0) {
                pageAboveZero = 1;
            } else {
                pageAboveZero = 0;
            }
            if (pageFlags != 0L) {
                long updatedFlags;
                long extraFlag;
                if (pageAboveZero != 0) {
                    updatedFlags = dirtyFlags | 0x400L;
                    extraFlag = 1048576L;
                } else {
                    updatedFlags = dirtyFlags | 0x200L;
                    extraFlag = 524288L;
                }
                dirtyFlags = updatedFlags | extraFlag;
            }
            // 0 and 8 are View.VISIBLE and View.GONE. For currentPage 2 the container is visible
            // and the header is gone.
            pageVisibility = pageAboveZero != 0 ? 0 : 8;
            headerVisibility = pageAboveZero != 0 ? 8 : 0;
        } else {
            pageVisibility = 0;
            headerVisibility = 0;
        }
        // 0x140 means item or full refresh.
        long itemFlags = dirtyFlags & 0x140L;
        int codeStep;
        boolean isCodeInit;
        int codeVisibility;
        if (itemFlags != 0L) {
            if (item == LoginStep.CODE) {
                codeStep = 1;
            } else {
                codeStep = 0;
            }
            if (item == codeInit) {
                isCodeInit = true;
            } else {
                isCodeInit = false;
            }
            if (itemFlags != 0L) {
                dirtyFlags |= codeStep != 0 ? 4194304L : 2097152L;
            }
            if ((dirtyFlags & 0x140L) != 0L) {
                if (isCodeInit) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // This is computed before codeStep is widened below. As a result confirmInput and
            // passwordInput are shown only for the CODE step and are gone for CODE_INIT and every
            // other step.
            codeVisibility = codeStep != 0 ? 0 : 8;
        } else {
            codeStep = 0;
            isCodeInit = false;
            codeVisibility = 0;
        }
        // The item block above leaves isCodeInit false when only loading was dirty, so it is
        // recomputed here whenever loading is off. Example: setLoading(false) alone gives flags
        // 0x8. That sets 0x4000 and skips the item block, and this block then sets isCodeInit from
        // the current item, so loginRadio is enabled exactly when the step is CODE_INIT.
        if ((0x4000L & dirtyFlags) != 0L) {
            if (item == codeInit) {
                isCodeInit = true;
            } else {
                isCodeInit = false;
            }
            if ((dirtyFlags & 0x140L) != 0L) {
                if (isCodeInit) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        // loginRadio is enabled only when not loading and the step is CODE_INIT. While loading it
        // is false whatever the step.
        boolean loginEnabled = (dirtyFlags & 0x148L) != 0L && notLoading ? isCodeInit : false;
        long stepFlags = dirtyFlags & 0x140L;
        int codeButtonVisibility;
        int loginButtonVisibility;
        if (stepFlags != 0L) {
            // from here on codeStep covers both CODE and CODE_INIT
            if (isCodeInit) {
                codeStep = 1;
            }
            if (stepFlags != 0L) {
                long updatedFlags;
                long extraFlag;
                if (codeStep != 0) {
                    updatedFlags = dirtyFlags | 0x10000L;
                    extraFlag = 262144L;
                } else {
                    updatedFlags = dirtyFlags | 0x8000L;
                    extraFlag = 131072L;
                }
                dirtyFlags = updatedFlags | extraFlag;
            }
            // For CODE or CODE_INIT, percentLayout is shown and loginButtonLayout is gone. For any
            // other step, null included, it is the reverse.
            codeButtonVisibility = codeStep != 0 ? 0 : 8;
            loginButtonVisibility = codeStep != 0 ? 8 : defaultVisibility;
        } else {
            loginButtonVisibility = 0;
            codeButtonVisibility = 0;
        }
        // Fallback values from an untaken branch are never applied, because each group of views is
        // written under the same mask that gated its computation.
        if ((dirtyFlags & 0x110L) != 0L) {
            this.containerLayout.setVisibility(pageVisibility);
            this.headerLayout.setVisibility(headerVisibility);
        }
        // 0x180 means listener or full refresh. The listener goes to plain views and to the two
        // included button bindings.
        if ((0x180L & dirtyFlags) != 0L) {
            this.viewPager.setOnClickListener(clickListener);
            this.bottomBar.setClickListener(clickListener);
            this.footerText.setOnClickListener(clickListener);
            this.loginButton.setClickListener(clickListener);
            this.helperText.setOnClickListener(clickListener);
            this.infoText.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
            this.passwordInput.setOnClickListener(clickListener);
            this.tabGroup.setOnClickListener(clickListener);
        }
        // Runs only on a full refresh: fixed texts and colours from resources for the included
        // bars, which no variable changes.
        if ((0x100L & dirtyFlags) != 0L) {
            this.bottomBar.setHighlighted(true);
            this.bottomBar.setText(getRoot().getResources().getString(R.string.action_get_code));
            this.bottomBar.setColor("orange");
            this.loginButton.setText(getRoot().getResources().getString(R.string.login));
            this.loginButton.setColor("orange");
            this.topBar.setTitle(getRoot().getResources().getString(R.string.login));
        }
        // 0x108 means loading or full refresh. While loading, inputs and radios are disabled and
        // the button bindings show their loading state.
        if ((0x108L & dirtyFlags) != 0L) {
            this.bottomBar.setLoading(isLoading);
            this.confirmInput.setEnabled(notLoading);
            this.emailInput.setEnabled(notLoading);
            this.loginButton.setLoading(isLoading);
            this.firstTabRadio.setEnabled(notLoading);
            this.logoImage.setEnabled(notLoading);
            this.segmentedGroup.setEnabled(notLoading);
            this.usernameInput.setEnabled(notLoading);
            this.retailRadio2.setEnabled(notLoading);
            this.retailRadio.setEnabled(notLoading);
            this.secondTabRadio.setEnabled(notLoading);
            this.extraInput.setEnabled(notLoading);
        }
        if ((dirtyFlags & 0x140L) != 0L) {
            this.confirmInput.setVisibility(codeVisibility);
            this.loginButtonLayout.setVisibility(loginButtonVisibility);
            this.percentLayout.setVisibility(codeButtonVisibility);
            this.passwordInput.setVisibility(codeVisibility);
        }
        if ((dirtyFlags & 0x148L) != 0L) {
            this.loginRadio.setEnabled(loginEnabled);
        }
        // The included bindings run here so the texts, colours, listener and loading state just
        // handed to them reach their views in this same pass.
        ViewDataBinding.executeBindingsOn(this.topBar);
        ViewDataBinding.executeBindingsOn(this.loginButton);
        ViewDataBinding.executeBindingsOn(this.bottomBar);
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding counts as pending if this binding or any of its included bindings has dirty
        // bits.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.topBar.hasPendingBindings()) {
            return true;
        }
        if (this.loginButton.hasPendingBindings()) {
            return true;
        }
        if (this.bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit 0x100, which falls in every mask of executeBindings,
            // and invalidates the included bindings as well.
            mDirtyFlags = 256L;
        }
        this.topBar.invalidateAll();
        this.loginButton.invalidateAll();
        this.bottomBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local fields 0 and 1 are the two button bindings and 2 is the toolbar. Only fieldId 0
        // counts as a change, setting bit 0x1, 0x2 or 0x4 respectively.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                ToolbarBinding toolbar = (ToolbarBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            ButtonLayoutBinding loginButtonBinding = (ButtonLayoutBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        ButtonLayoutBinding codeButtonBinding = (ButtonLayoutBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topBar.setLifecycleOwner(lifecycleOwner);
        this.loginButton.setLifecycleOwner(lifecycleOwner);
        this.bottomBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids 24, 1, 29 and 34 are routed to their setters, and unknown ids return false. Passing
        // null for loading or page throws NullPointerException on unboxing.
        boolean handled = true;
        if (24 == variableId) {
            setLoading((Boolean) value);
        } else if (1 == variableId) {
            setCurrentPage((Integer) value);
        } else if (9 == variableId) {
            WError error = (WError) value;
        } else if (29 == variableId) {
            setItem((LoginStep) value);
        } else if (34 == variableId) {
            setClickListener((View.OnClickListener) value);
        } else {
            handled = false;
        }
        return handled;
    }
}
