package app.ui.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import co.syvitro.android.wind.common.WApplication
import i.i.b.f_2

/**
 * Data binding for a terms row. Slot 0 of the five mapped views is the root layout; the other four
 * go to the base class.
 */
class LTermsItemBinding private constructor(localFieldId: DataBindingComponent, view: View, bindings: Array<Any>) : ActionItemBinding(localFieldId, view, 0, bindings[1] as AppCompatImageView, bindings[4] as AppCompatImageView, bindings[3] as TextView, bindings[2] as TextView) {

    constructor(localFieldId: DataBindingComponent, view: View) : this(localFieldId, view, ViewDataBinding.mapBindings(localFieldId, view, 5, null, null))

    private val rootLayout: ConstraintLayout

    /**
     * Bits: 0x1 icon, 0x2 enabled, 0x4 secondary text, 0x8 detail text, 0x10 click listener, 0x20
     * primary text, 0x40 full invalidate. The value starts as all bits until invalidateAll sets
     * 0x40.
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
        invalidateAll()
    }

    /**
     * Sets Left Icon
     */
    override fun setIcon(icon: Drawable?) {
        // Each setter stores the value, ORs its bit under the lock, notifies its property id, then
        // requests a rebind.
        this.icon = icon
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * Sets Right OnClickListener
     */
    override fun setClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }

    /**
     * Sets Right Icon Visibility
     */
    override fun setEnabledState(enabled: Boolean) {
        this.enabled = enabled
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2
        }
        notifyPropertyChanged(41)
        super.requestRebind()
    }

    /**
     * Sets Primary Text
     */
    override fun setPrimaryText(label: String?) {
        this.label = label
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20
        }
        notifyPropertyChanged(46)
        super.requestRebind()
    }

    /**
     * Sets Right Icon Tag
     */
    override fun setColorName(detailText: String?) {
        this.detailText = detailText
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8
        }
        notifyPropertyChanged(51)
        super.requestRebind()
    }

    /**
     * Sets Secondary Text
     */
    override fun setSecondaryText(titleText: String?) {
        this.titleText = titleText
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4
        }
        notifyPropertyChanged(53)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        // The flags are snapshotted and cleared under the lock, so a setter running during binding
        // marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val icon = this.icon
        val enabled = this.enabled
        val titleText = this.titleText
        val detailText = this.detailText
        val clickListener = this.clickListener
        val label = this.label
        var iconVisibility = 0

        // Every mask below includes 0x40, so a full invalidate runs every branch. Here 0x42 covers
        // enabled or full invalidate.
        val rightIconVisibilityJavaLangObjectNull = dirtyFlags and 0x42
        if (rightIconVisibilityJavaLangObjectNull != 0L) {
            if (rightIconVisibilityJavaLangObjectNull != 0L) {
                dirtyFlags = dirtyFlags or if (enabled) 0x100L else 0x80L
            }
            if (!enabled) {
                // 0x8 is View.GONE; when enabled, 0 leaves the icon VISIBLE.
                iconVisibility = 0x8
            }
        }

        val tempVar = 0x44L and dirtyFlags
        val appCompatImageViewDescriptionTextJavaLangString = dirtyFlags and 0x48
        val appCompatImageViewSetOnClickViewOnClickListener = dirtyFlags and 0x50
        val textViewTextAndroidDatabindingInverseBindingListener = dirtyFlags and 0x60

        if ((dirtyFlags and 0x41) != 0L) {
            val currentUser = WApplication.currentUser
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
            f_2.Y(this.primaryText, label)
        }
        if (tempVar != 0L) {
            f_2.Y(this.secondaryText, titleText)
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
     * Setting only 0x40 forces all bindings on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40
        }
        requestRebind()
    }

    /**
     * The ids match those notified by the setters. An unknown id returns false so other handlers
     * can try it.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        if (12 == variableId) {
            setIcon(value as Drawable?)
        } else if (41 == variableId) {
            setEnabledState(value as Boolean)
        } else if (53 == variableId) {
            setSecondaryText(value as String?)
        } else if (51 == variableId) {
            setColorName(value as String?)
        } else if (34 == variableId) {
            setClickListener(value as View.OnClickListener?)
        } else if (46 == variableId) {
            setPrimaryText(value as String?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * There are no observable fields, so field changes never trigger a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

}
