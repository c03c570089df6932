// Stand-in for transitionseverywhere 1.x (needs the old support library): the platform's ChangeBounds.
package com.transitionseverywhere;

public class ChangeBounds extends android.transition.ChangeBounds {
    public ChangeBounds() {
        super();
    }
}
