// Stand-in for the Carbon widget library (carbon.drawable.ripple.RippleDrawableMarshmallow, not served): a
// platform RippleDrawable that also answers its ripple colour.
package carbon.drawable.ripple;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

public class RippleDrawableMarshmallow extends RippleDrawable {
    private ColorStateList color;

    public RippleDrawableMarshmallow(ColorStateList color, Drawable background, Drawable mask) {
        super(color, background, mask);
        this.color = color;
    }

    @Override
    public void setColor(ColorStateList color) {
        super.setColor(color);
        this.color = color;
    }

    public ColorStateList getColor() {
        return color;
    }
}
