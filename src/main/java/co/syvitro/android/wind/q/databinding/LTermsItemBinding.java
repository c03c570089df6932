/*
 * Declares the terms row's four views and six bindable values, with abstract setters that the
 * subclass fills in to store a value, mark a dirty bit and request a rebind. The view fields are
 * set once from the subclass constructor, and each getter returns the last value stored by its
 * setter. The static inflate and bind methods tie an instance to the l_terms_item layout. They use
 * the default binding component unless one is passed to the deprecated overloads.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the l_terms_item layout: a precondition row with a state icon, a title, a
 * subtitle and a settings icon. The settings icon carries the row's tag and click listener and is
 * shown only while showSettings is true.
 */
public abstract class LTermsItemBinding extends ViewDataBinding {

    /**
     * Shows the icon drawable; a null drawable clears it.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView leftIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView rightIcon;
    /**
     * Shows mSubtitle, not mTitle, in the subclass.
     */
    @NonNull
    public final android.widget.TextView primaryText;
    /**
     * Shows mTitle; the names of the two text views and their values are crossed.
     */
    @NonNull
    public final android.widget.TextView secondaryText;
    @Bindable
    public android.graphics.drawable.Drawable mIcon;
    @Bindable
    public View.OnClickListener mOnClickListener;
    /**
     * Defaults to false, so the settings icon stays hidden until this is set true.
     */
    @Bindable
    public boolean mShowSettings;
    @Bindable
    public String mSubtitle;
    /**
     * Becomes the settings icon's view tag.
     */
    @Bindable
    public String mTag;
    @Bindable
    public String mTitle;

    public LTermsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView leftIcon
        , androidx.appcompat.widget.AppCompatImageView rightIcon
        , android.widget.TextView primaryText
        , android.widget.TextView secondaryText
    ) {
        // The subclass passes a local field count of 0, since no observables are watched.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setIcon(@Nullable android.graphics.drawable.Drawable Icon);

    @Nullable
    public android.graphics.drawable.Drawable getIcon() {
        return mIcon;
    }

    /**
     * The subclass attaches this listener to the settings icon alone.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public abstract void setShowSettings(boolean ShowSettings);

    public boolean getShowSettings() {
        return mShowSettings;
    }

    public abstract void setSubtitle(@Nullable java.lang.String Subtitle);

    @Nullable
    public java.lang.String getSubtitle() {
        return mSubtitle;
    }

    public abstract void setTag(@Nullable java.lang.String Tag);

    @Nullable
    public java.lang.String getTag() {
        return mTag;
    }

    public abstract void setTitle(@Nullable java.lang.String Title);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    @NonNull
    public static LTermsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads pass the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LTermsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LTermsItemBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.l_terms_item, root, attachToRoot, component);
    }
    @NonNull
    public static LTermsItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LTermsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout_ attributes are ignored until the caller adds the view
        // to a parent.
        return ViewDataBinding.<LTermsItemBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.l_terms_item, null, false, component);
    }
    public static LTermsItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LTermsItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (LTermsItemBinding)bind(component, view, co.syvitro.android.wind.q.R.layout.l_terms_item);
    }
}
