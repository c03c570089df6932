// Stand-in for transitionseverywhere 1.x (needs the old support library): the platform's ChangeImageTransform.
package com.transitionseverywhere;

public class ChangeImageTransform extends android.transition.ChangeImageTransform {
    public ChangeImageTransform() {
        super();
    }
}
