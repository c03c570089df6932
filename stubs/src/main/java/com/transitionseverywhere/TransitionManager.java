// Stand-in for transitionseverywhere 1.x (needs the old support library): hands the transition to the
// platform's TransitionManager.
package com.transitionseverywhere;

import android.transition.Transition;
import android.view.ViewGroup;

public class TransitionManager {
    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
        android.transition.TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
}
