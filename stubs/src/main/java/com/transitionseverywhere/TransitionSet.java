// Stand-in for transitionseverywhere 1.x (needs the old support library): the platform's TransitionSet, whose
// chained calls keep this type.
package com.transitionseverywhere;

import android.transition.Transition;

public class TransitionSet extends android.transition.TransitionSet {
    public TransitionSet() {
        super();
    }

    @Override
    public TransitionSet addTransition(Transition transition) {
        super.addTransition(transition);
        return this;
    }

    @Override
    public TransitionSet setDuration(long duration) {
        super.setDuration(duration);
        return this;
    }
}
