/*
 * Abstract base binding for a dashboard screen. It holds the header, content and footer
 * containers, name, title and subtitle text views, avatar and badge images, and two nested button
 * bindings, all received from a subclass constructor. It also keeps three layout values, a click
 * listener, a loading flag and a User, as public fields, and declares abstract setters of the same
 * three types for subclasses to implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;

import co.syvitro.android.wind.common.model.User;
import co.syvitro.android.wind.q.view.AnimatedTextView;

public abstract class DashboardBinding3 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * These fields are mutable and are not guarded by a lock, unlike the final view fields;
     * nothing in this class assigns them.
     */
    public View.OnClickListener clickListener;
    public boolean loading;
    public User user;
    public final RelativeLayout headerRoot;
    public final ConstraintLayout contentLayout;
    public final RelativeLayout bottomRoot;
    public final AnimatedTextView nameView;
    public final ButtonBinding headerBinding;
    public final ImageView avatar;
    public final ImageView badge;
    public final AnimatedTextView subtitleView;
    public final AnimatedTextView titleText;
    public final ButtonBinding footerBinding;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter order must match the casts a subclass makes from its bindings array, since views
     * are matched by position only.
     */
    public DashboardBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout headerRoot, ConstraintLayout contentLayout, RelativeLayout bottomRoot
        , AnimatedTextView nameView, ButtonBinding headerBinding, ImageView avatar
        , ImageView badge, AnimatedTextView subtitleView, Toolbar toolbar
        , AnimatedTextView titleText, ButtonBinding footerBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerRoot = headerRoot;
        this.contentLayout = contentLayout;
        this.bottomRoot = bottomRoot;
        this.nameView = nameView;
        this.headerBinding = headerBinding;
        this.avatar = avatar;
        this.badge = badge;
        this.subtitleView = subtitleView;
        this.titleText = titleText;
        this.footerBinding = footerBinding;
    }
    public abstract void setLoading(boolean Loading);
    public abstract void setClickListener(View.OnClickListener ClickListener);
    public abstract void setUser(User user);
}
