/*
 * Shows one technology's download and upload results. Class names are colored by their class
 * color, formatted speeds show "-" when missing, icons are tinted, and a segmented group is
 * enabled only when not expanded. setTechnology sets bit 0x2 and setExpanded sets bit 0x1, and
 * invalidateAll sets 0x8, so mask 0xa means technology-or-full and mask 0x9 means
 * expanded-or-full. executeBindings snapshots and clears the flags, derives null checks and color
 * choices on a local copy, and writes views only for the groups that match.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.common.model.RetrieveSpeedsResponse;
import co.syvitro.android.wind.q.R;

public class SpeedResultBinding extends SpeedsFragmentBinding  {

    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions take slots 8 to 10, so the parent constructor
        // still receives them.
        sViewsWithIds.put(R.id.download_title_tv, 8);
        sViewsWithIds.put(R.id.sep, 9);
        sViewsWithIds.put(R.id.upload_title_tv, 10);
    }

    public SpeedResultBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 to 7 are views with bindings, and 8 to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private SpeedResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (info.hoang8f.android.segmented.SegmentedGroup) bindings[1]
            , (View) bindings[9]
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            );
        // Clears the binding tags on slots 0 to 7 only.
        this.speedText.setTag(null);
        this.iconImage.setTag(null);
        this.valueText.setTag(null);
        this.rootLayout.setTag(null);
        this.segmentedGroup.setTag(null);
        this.labelText.setTag(null);
        this.arrowImage.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both 0xa and 0x9, so one full pass refreshes the texts, the colors
                // and the segmented group.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setTechnology((co.syvitro.android.wind.common.model.RetrieveSpeedsResponse.Technology) variable);
        }
        else if (24 == variableId) {
            // The Boolean is unboxed for setExpanded, so a null value throws NullPointerException.
            setExpanded((java.lang.Boolean) variable);
        }
        else if (34 == variableId) {
            // Only stored: no bit is set, no rebind follows, and executeBindings does not read the
            // listener.
            this.clickListener = (View.OnClickListener) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTechnology(@Nullable co.syvitro.android.wind.common.model.RetrieveSpeedsResponse.Technology Technology) {
        this.technology = Technology;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        // The value lands in selected, which executeBindings inverts to enable or disable
        // segmentedGroup.
        this.selected = Expanded;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // No dirty bit, notification or rebind, unlike setTechnology and setExpanded.
        this.clickListener = ClickListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean selected = this.selected;
        RetrieveSpeedsResponse.Technology technology = this.technology;
        boolean useDownloadColor = true;
        int downloadClassTextColor = 0;
        // When selected is true, the segments are disabled. The value is used only under mask 0x9,
        // which is the only case that writes segmentedGroup.
        boolean segmentsEnabled = (dirtyFlags & 0x9L) != 0 ? !selected : false;
        String technologyDownloadClass = null;
        String technologyUploadSpeedFormatted = null;
        String technologyDownloadClassColor = null;
        String technologyUploadClassColor = null;
        String technologyDownloadSpeedFormatted = null;
        String technologyUploadClass = null;
        boolean hasUploadSpeed = false;
        boolean hasDownloadColor = false;
        boolean hasUploadColor = false;
        boolean hasDownloadSpeed = false;
        if ((dirtyFlags & 0xaL) != 0) {
            // A null technology leaves all six strings null, so both speeds show "-", both class
            // texts are null, and both colors fall back to text_gray.
            if (technology != null) {
                technologyDownloadClass = technology.getDownloadClass();
                technologyUploadSpeedFormatted = technology.getUploadSpeedFormatted();
                technologyDownloadClassColor = technology.getDownloadClassColor();
                technologyUploadClassColor = technology.getUploadClassColor();
                technologyDownloadSpeedFormatted = technology.getDownloadSpeedFormatted();
                technologyUploadClass = technology.getUploadClass();
            }
            hasUploadSpeed = technologyUploadSpeedFormatted != null;
            hasDownloadColor = technologyDownloadClassColor != null;
            hasUploadColor = technologyUploadClassColor != null;
            hasDownloadSpeed = technologyDownloadSpeedFormatted != null;
            // These outcome bits live only on the local copy. For instance, 0x80 (download color
            // present) is what later lets useDownloadColor stay true.
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= hasUploadSpeed ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= hasDownloadColor ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= hasUploadColor ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= hasDownloadSpeed ? 0x800L : 0x400L;
            }
        }
        // a class color is used only when it is present and not empty
        boolean useUploadColor = (dirtyFlags & 0x200L) != 0
                && (technologyUploadClassColor != null ? technologyUploadClassColor.length() : 0) > 0;
        // useDownloadColor starts true and is cleared unless bit 0x80 was set and the string has
        // length above 0; outside mask 0xa, 0x80 is never set.
        if ((dirtyFlags & 0x80L) == 0
                || (technologyDownloadClassColor != null ? technologyDownloadClassColor.length() : 0) <= 0) {
            useDownloadColor = false;
        }
        String uploadSpeedText = null;
        String downloadSpeedText = null;
        if ((dirtyFlags & 0xaL) != 0) {
            // A null formatted speed becomes "-"; any other value is shown unchanged.
            uploadSpeedText = !hasUploadSpeed ? "-" : technologyUploadSpeedFormatted;
            downloadSpeedText = hasDownloadSpeed ? technologyDownloadSpeedFormatted : "-";
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (!hasDownloadColor) {
                useDownloadColor = false;
            }
            if (!hasUploadColor) {
                useUploadColor = false;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                // The color choice is recorded as bits: 0x20|0x20000 or 0x10|0x10000 for download,
                // and 0x2000|0x8000 or 0x1000|0x4000 for upload, which gate parseColor next.
                dirtyFlags |= useDownloadColor ? 0x20L | 0x20000L : 0x10L | 0x10000L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= useUploadColor ? 0x2000L | 0x8000L : 0x1000L | 0x4000L;
            }
        }
        else {
            useDownloadColor = false;
            useUploadColor = false;
        }
        // parseColor runs only for a chosen color, which is non-null and non-empty; a string it
        // cannot read throws IllegalArgumentException.
        int downloadColor = (dirtyFlags & 0x20020L) != 0 ? Color.parseColor(technologyDownloadClassColor) : 0;
        int uploadColor = (dirtyFlags & 0xa000L) != 0 ? Color.parseColor(technologyUploadClassColor) : 0;
        int uploadIconTint = 0;
        int uploadClassTextColor = 0;
        if ((dirtyFlags & 0xaL) != 0) {
            // Each unused color falls back to R.color.text_gray, resolved through the view being
            // colored; for example, a null upload class color gives gray upload text and a gray
            // arrow tint.
            downloadClassTextColor = useDownloadColor ? downloadColor : ViewDataBinding.getColorFromResource(this.speedText, R.color.text_gray);
            uploadIconTint = useUploadColor ? uploadColor : ViewDataBinding.getColorFromResource(this.arrowImage, R.color.text_gray);
            uploadClassTextColor = useUploadColor ? uploadColor : ViewDataBinding.getColorFromResource(this.labelText, R.color.text_gray);
            if (!useDownloadColor) {
                // downloadColor doubles as the icon tint, so it turns gray here when unused,
                // matching the class text color chosen above.
                downloadColor = ViewDataBinding.getColorFromResource(this.iconImage, R.color.text_gray);
            }
        }
        else {
            downloadColor = 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            i.i.b.f_2.Y(this.speedText, technologyDownloadClass);
            this.speedText.setTextColor(downloadClassTextColor);
            // Text and icon in each direction come from the same choice, so their colors match.
            this.iconImage.setImageTintList(ColorStateList.valueOf(downloadColor));
            i.i.b.f_2.Y(this.valueText, downloadSpeedText);
            i.i.b.f_2.Y(this.labelText, technologyUploadClass);
            this.labelText.setTextColor(uploadClassTextColor);
            this.arrowImage.setImageTintList(ColorStateList.valueOf(uploadIconTint));
            i.i.b.f_2.Y(this.subtitleText, uploadSpeedText);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Enabled only while selected is false.
            this.segmentedGroup.setEnabled(segmentsEnabled);
        }
    }
}
