/*
 * Binds six settable properties to the views of a terms list item. Each setter stores its value,
 * marks a dirty bit and requests a rebind. executeBindings then copies only the dirty properties
 * into the views: icon, tag, click listener, visibility and two texts. The 0x40 bit set by
 * invalidateAll forces every view to update.
 */
package co.syvitro.android.wind.q.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter

class LTermsItemBindingImpl private constructor(localFieldId: DataBindingComponent?, view: View, bindings: Array<Any?>) : LTermsItemBinding(localFieldId, view, 0, bindings[1] as AppCompatImageView, bindings[4] as AppCompatImageView, bindings[3] as TextView, bindings[2] as TextView) {

    /**
     * mapBindings collects the layout's five bound views into the array that the primary
     * constructor indexes. Index 0 is the root ConstraintLayout.
     */
    constructor(localFieldId: DataBindingComponent?, view: View) : this(localFieldId, view, ViewDataBinding.mapBindings(localFieldId, view, 5, null, null))

    private val rootLayout: ConstraintLayout

    /**
     * Dirty bits are 0x1 icon, 0x2 showSettings, 0x4 title, 0x8 tag, 0x10 click listener, 0x20
     * subtitle and 0x40 everything. The initial -1 is replaced by invalidateAll in init.
     */
    private var dirtyFlags: Long = -1

    init {

        this.leftIcon.tag = null
        this.rootLayout = bindings[0] as ConstraintLayout
        this.rootLayout.tag = null
        this.rightIcon!!.tag = null
        this.primaryText!!.tag = null
        this.secondaryText!!.tag = null
        setRootTag(view)
        // Sets only 0x40, and every mask in executeBindings includes 0x40, so the first pass
        // writes all six properties.
        invalidateAll()
    }

    /**
     * Sets Left Icon
     */
    override fun setIcon(icon: Drawable?) {
        this.mIcon = icon
        // The bit is set under the same lock that executeBindings uses to snapshot and clear the
        // flags. notifyPropertyChanged uses the id that setVariable maps back to this setter.
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(21)
        super.requestRebind()
    }

    /**
     * Sets Right OnClickListener
     */
    override fun setOnClickListener(clickListener: View.OnClickListener?) {
        this.mOnClickListener = clickListener
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10
        }
        notifyPropertyChanged(44)
        super.requestRebind()
    }

    /**
     * Sets Right Icon Visibility
     */
    override fun setShowSettings(enabled: Boolean) {
        this.mShowSettings = enabled
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2
        }
        notifyPropertyChanged(51)
        super.requestRebind()
    }

    /**
     * Sets Primary Text
     */
    override fun setSubtitle(label: String?) {
        this.mSubtitle = label
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20
        }
        notifyPropertyChanged(56)
        super.requestRebind()
    }

    /**
     * Sets Right Icon Tag
     */
    override fun setTag(detailText: String?) {
        this.mTag = detailText
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8
        }
        notifyPropertyChanged(61)
        super.requestRebind()
    }

    /**
     * Sets Secondary Text
     */
    override fun setTitle(titleText: String?) {
        this.mTitle = titleText
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4
        }
        notifyPropertyChanged(63)
        super.requestRebind()
    }

    /**
     * Clearing the flags inside the lock means a setter called during this pass marks its bit for
     * the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val icon = this.mIcon
        val enabled = this.mShowSettings
        val titleText = this.mTitle
        val detailText = this.mTag
        val clickListener = this.mOnClickListener
        val label = this.mSubtitle
        var iconVisibility = 0

        // Right icon visibility is recomputed only when showSettings or a full invalidation is
        // pending. iconVisibility stays 0 when enabled and becomes 0x8 otherwise.
        val rightIconVisibilityJavaLangObjectNull = dirtyFlags and 0x42
        if (rightIconVisibilityJavaLangObjectNull != 0L) {
            if (rightIconVisibilityJavaLangObjectNull != 0L) {
                dirtyFlags = dirtyFlags or if (enabled) 0x100L else 0x80L
            }
            if (!enabled) {
                iconVisibility = 0x8
            }
        }

        // Each mask pairs one property bit with 0x40. For example, after setTag and
        // setOnClickListener the flags are 0x18, so only the 0x48 and 0x50 checks pass and the
        // left icon and texts are left untouched.
        val tempVar = 0x44L and dirtyFlags
        val appCompatImageViewDescriptionTextJavaLangString = dirtyFlags and 0x48
        val appCompatImageViewSetOnClickViewOnClickListener = dirtyFlags and 0x50
        val textViewTextAndroidDatabindingInverseBindingListener = dirtyFlags and 0x60

        if ((dirtyFlags and 0x41) != 0L) {
            this.leftIcon.setImageDrawable(icon)
        }
        if (appCompatImageViewDescriptionTextJavaLangString != 0L) {
            this.rightIcon!!.tag = detailText
        }
        if (appCompatImageViewSetOnClickViewOnClickListener != 0L) {
            this.rightIcon!!.setOnClickListener(clickListener)
        }
        if ((dirtyFlags and 0x42) != 0L) {
            this.rightIcon!!.visibility = iconVisibility
        }
        if (textViewTextAndroidDatabindingInverseBindingListener != 0L) {
            TextViewBindingAdapter.setText(this.primaryText, label)
        }
        if (tempVar != 0L) {
            TextViewBindingAdapter.setText(this.secondaryText, titleText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Assigning rather than OR-ing is enough here, because 0x40 alone selects every view update.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40
        }
        requestRebind()
    }

    /**
     * An unknown variableId leaves all state unchanged and returns false.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (21 == variableId) {
            setIcon(value as Drawable?)
        } else if (51 == variableId) {
            setShowSettings(value as Boolean)
        } else if (63 == variableId) {
            setTitle(value as String?)
        } else if (61 == variableId) {
            setTag(value as String?)
        } else if (44 == variableId) {
            setOnClickListener(value as View.OnClickListener?)
        } else if (56 == variableId) {
            setSubtitle(value as String?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * No observable fields are bound, so a field change never triggers a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

}
