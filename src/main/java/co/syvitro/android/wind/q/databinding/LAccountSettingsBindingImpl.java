/*
 * Binds the account settings layout: seven included l_settings rows sit inside one LinearLayout,
 * and this class feeds them titles, a click listener and, on the language row, an image. Setters
 * and change reports from the nested rows set bits in mDirtyFlags under the instance lock and
 * request a rebind. executeBindings then takes and clears those bits and pushes only the values
 * whose bits are set. Row titles come from string resources and are read only on a full
 * invalidation. After its own updates, the pass runs each nested row's pending bindings in the
 * same order that invalidateAll uses.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public class LAccountSettingsBindingImpl extends LAccountSettingsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 2, the LinearLayout kept as mboundView2, holds seven includes of l_settings, whose
        // bindings fill slots 4 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2,
                new String[]{"l_settings", "l_settings", "l_settings", "l_settings", "l_settings", "l_settings", "l_settings"},
                new int[]{4, 5, 6, 7, 8, 9, 10},
                new int[]{R.layout.l_settings, R.layout.l_settings, R.layout.l_settings,
                        R.layout.l_settings, R.layout.l_settings, R.layout.l_settings,
                        R.layout.l_settings});
        // Slots 3 and 11 to 13 hold views reached by id; the constructor casts each slot to the
        // type of the field it fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shadowL, 3);
        sViewsWithIds.put(R.id.usernameTV, 11);
        sViewsWithIds.put(R.id.msisdnTV, 12);
        sViewsWithIds.put(R.id.settingsL, 13);
    }

    /**
     * Bits 0x1 to 0x40 mark a change reported by the row in local fields 0 to 6, 0x80 the language
     * image, 0x100 the click listener, and 0x200 a full invalidation. The -1 is replaced by 0x200
     * when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView2;

    public LAccountSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public LAccountSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 local fields, one per included row, matching the cases in onFieldChange. The slot
        // indexes follow the include order in the layout, not the parameter order: changeEmail is
        // slot 4 while changeCommunicationSettings is slot 8.
        super(bindingComponent, root, 7
                , (co.syvitro.android.wind.q.databinding.LSettingsBinding) bindings[8]
                , (co.syvitro.android.wind.q.databinding.LSettingsBinding) bindings[4]
                , (co.syvitro.android.wind.q.databinding.LSettingsBinding) bindings[7]
                , (co.syvitro.android.wind.q.databinding.LSettingsBinding) bindings[5]
                , (co.syvitro.android.wind.q.databinding.LSettingsBinding) bindings[6]
                , (co.syvitro.android.wind.q.databinding.LSettingsBinding) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (co.syvitro.android.wind.q.databinding.LSettingsBinding) bindings[9]
                , (android.widget.ImageView) bindings[1]
                , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0]
                , (androidx.core.widget.NestedScrollView) bindings[13]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[11]
        );
        // Links each included row to this binding as its container before the first invalidation.
        setContainedBinding(this.changeCommunicationSettings);
        setContainedBinding(this.changeEmail);
        setContainedBinding(this.changeLanguage);
        setContainedBinding(this.changePassword);
        setContainedBinding(this.changePicture);
        setContainedBinding(this.logout);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.newsletterRegistration);
        this.profilePicIV.setTag(null);
        this.rootL.setTag(null);
        setRootTag(root);
        // Sets 0x200 and invalidates every row, so the first pass loads titles and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x200 already forces every step, so earlier bits add nothing.
            mDirtyFlags = 0x200L;
        }
        changeEmail.invalidateAll();
        changePassword.invalidateAll();
        changePicture.invalidateAll();
        changeLanguage.invalidateAll();
        changeCommunicationSettings.invalidateAll();
        newsletterRegistration.invalidateAll();
        logout.invalidateAll();
        // Rows are invalidated first, so their own dirty state is already set when this binding's
        // pass calls executeBindingsOn on them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Rows are checked only after this binding's own flags, and the method returns at the
        // first row with pending work.
        if (changeEmail.hasPendingBindings()) {
            return true;
        }
        if (changePassword.hasPendingBindings()) {
            return true;
        }
        if (changePicture.hasPendingBindings()) {
            return true;
        }
        if (changeLanguage.hasPendingBindings()) {
            return true;
        }
        if (changeCommunicationSettings.hasPendingBindings()) {
            return true;
        }
        if (newsletterRegistration.hasPendingBindings()) {
            return true;
        }
        if (logout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 32 selects the language image and 44 the click listener, the same ids the two setters
        // pass to notifyPropertyChanged; any other id changes nothing and returns false.
        if (32 == variableId) {
            setLangImage((android.graphics.drawable.Drawable) variable);
        } else if (44 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLangImage(@Nullable android.graphics.drawable.Drawable LangImage) {
        this.mLangImage = LangImage;
        synchronized (this) {
            // 0x80 alone later matches only the 0x280 mask, so setting the image touches just the
            // language row. With flags 0x80, 0x80 & 0x300 = 0 and 0x80 & 0x200 = 0, but 0x80 &
            // 0x280 = 0x80.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(32);
        // Only requests a rebind; the image reaches the row on the next executeBindings pass.
        super.requestRebind();
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            // 0x100 matches the 0x300 mask in executeBindings, so all seven rows and the profile
            // picture receive the new listener together.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each row binding holds its own lifecycle owner, so the owner is forwarded to all seven.
        super.setLifecycleOwner(lifecycleOwner);
        changeEmail.setLifecycleOwner(lifecycleOwner);
        changePassword.setLifecycleOwner(lifecycleOwner);
        changePicture.setLifecycleOwner(lifecycleOwner);
        changeLanguage.setLifecycleOwner(lifecycleOwner);
        changeCommunicationSettings.setLifecycleOwner(lifecycleOwner);
        newsletterRegistration.setLifecycleOwner(lifecycleOwner);
        logout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids do not follow the include order: 0 is the newsletter row, while the
        // email row, first in the layout, is 1.
        switch (localFieldId) {
            case 0:
                return onChangeNewsletterRegistration((co.syvitro.android.wind.q.databinding.LSettingsBinding) object, fieldId);
            case 1:
                return onChangeChangeEmail((co.syvitro.android.wind.q.databinding.LSettingsBinding) object, fieldId);
            case 2:
                return onChangeChangePicture((co.syvitro.android.wind.q.databinding.LSettingsBinding) object, fieldId);
            case 3:
                return onChangeLogout((co.syvitro.android.wind.q.databinding.LSettingsBinding) object, fieldId);
            case 4:
                return onChangeChangeLanguage((co.syvitro.android.wind.q.databinding.LSettingsBinding) object, fieldId);
            case 5:
                return onChangeChangeCommunicationSettings((co.syvitro.android.wind.q.databinding.LSettingsBinding) object, fieldId);
            case 6:
                return onChangeChangePassword((co.syvitro.android.wind.q.databinding.LSettingsBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeNewsletterRegistration(co.syvitro.android.wind.q.databinding.LSettingsBinding NewsletterRegistration, int fieldId) {
        // Only field id 0 from a row marks it dirty; the seven handlers differ only in the bit
        // they set, from 0x1 here up to 0x40 for the password row.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeChangeEmail(co.syvitro.android.wind.q.databinding.LSettingsBinding ChangeEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeChangePicture(co.syvitro.android.wind.q.databinding.LSettingsBinding ChangePicture, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLogout(co.syvitro.android.wind.q.databinding.LSettingsBinding Logout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeChangeLanguage(co.syvitro.android.wind.q.databinding.LSettingsBinding ChangeLanguage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeChangeCommunicationSettings(co.syvitro.android.wind.q.databinding.LSettingsBinding ChangeCommunicationSettings, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeChangePassword(co.syvitro.android.wind.q.databinding.LSettingsBinding ChangePassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a setter that runs
            // during this pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable langImage = mLangImage;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // Titles start null and are filled only on a full invalidation; on other passes they stay
        // unused because the setTitle block is skipped.
        java.lang.String changeCommunicationSettingsChangeViewTitle = null;
        java.lang.String changeEmailChangeViewTitle = null;
        java.lang.String changeLanguageChangeViewTitle = null;
        java.lang.String changePasswordChangeViewTitle = null;
        java.lang.String changePictureChangeViewTitle = null;
        java.lang.String logoutChangeViewTitle = null;
        java.lang.String newsletterRegistrationChangeViewTitle = null;

        // 0x300 matches a listener change or a full invalidation; bits from rows alone (0x1 to
        // 0x40) never push the listener.
        if ((dirtyFlags & 0x300L) != 0) {
            this.changeCommunicationSettings.setOnClickListener(onClickListener);
            this.changeEmail.setOnClickListener(onClickListener);
            this.changeLanguage.setOnClickListener(onClickListener);
            this.changePassword.setOnClickListener(onClickListener);
            this.changePicture.setOnClickListener(onClickListener);
            this.logout.setOnClickListener(onClickListener);
            this.newsletterRegistration.setOnClickListener(onClickListener);
            this.profilePicIV.setOnClickListener(onClickListener);
        }
        // Titles are read from the root view's resources only when 0x200 is set, since no bindable
        // variable feeds them.
        if ((dirtyFlags & 0x200L) != 0) {
            // read getRoot().getResources().getString(R.string.settings_communication_settings)
            changeCommunicationSettingsChangeViewTitle = getRoot().getResources().getString(R.string.settings_communication_settings);
            // read getRoot().getResources().getString(R.string.settings_change_email)
            changeEmailChangeViewTitle = getRoot().getResources().getString(R.string.settings_change_email);
            // read getRoot().getResources().getString(R.string.settings_change_language)
            changeLanguageChangeViewTitle = getRoot().getResources().getString(R.string.settings_change_language);
            // read getRoot().getResources().getString(R.string.settings_change_password)
            changePasswordChangeViewTitle = getRoot().getResources().getString(R.string.settings_change_password);
            // read getRoot().getResources().getString(R.string.settings_change_profile_picture)
            changePictureChangeViewTitle = getRoot().getResources().getString(R.string.settings_change_profile_picture);
            // read getRoot().getResources().getString(R.string.settings_logout)
            logoutChangeViewTitle = getRoot().getResources().getString(R.string.settings_logout);
            // read getRoot().getResources().getString(R.string.settings_newsletter_registration)
            newsletterRegistrationChangeViewTitle = getRoot().getResources().getString(R.string.settings_newsletter_registration);
        }
        // Same test as the block above, so a title is never set from a null left over from a
        // partial pass.
        if ((dirtyFlags & 0x200L) != 0) {
            this.changeCommunicationSettings.setTitle(changeCommunicationSettingsChangeViewTitle);
            this.changeEmail.setTitle(changeEmailChangeViewTitle);
            this.changeLanguage.setTitle(changeLanguageChangeViewTitle);
            this.changePassword.setTitle(changePasswordChangeViewTitle);
            this.changePicture.setTitle(changePictureChangeViewTitle);
            this.logout.setTitle(logoutChangeViewTitle);
            this.newsletterRegistration.setTitle(newsletterRegistrationChangeViewTitle);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // Runs on an image change or a full invalidation; a null drawable is passed through as
            // it is.
            this.changeLanguage.setImage(langImage);
        }
        // Each row runs its own pending pass after receiving the titles, listener and image above,
        // in the same order as invalidateAll.
        executeBindingsOn(changeEmail);
        executeBindingsOn(changePassword);
        executeBindingsOn(changePicture);
        executeBindingsOn(changeLanguage);
        executeBindingsOn(changeCommunicationSettings);
        executeBindingsOn(newsletterRegistration);
        executeBindingsOn(logout);
    }
}
