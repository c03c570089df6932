// Stand-in for PhotoTransition (com.albinmathew.transitions, not served): the opening side of a shared-image
// transition into a fragment. prepare() puts the image and the screen bounds of the view it comes from into
// the fragment's arguments, where FragmentTransition finds them.
package com.albinmathew.transitions.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public class FragmentTransitionLauncher {
    static final String EXTRA_BITMAP = "com.albinmathew.transitions.bitmap";
    static final String EXTRA_FROM_LEFT = "com.albinmathew.transitions.fromLeft";
    static final String EXTRA_FROM_TOP = "com.albinmathew.transitions.fromTop";
    static final String EXTRA_FROM_WIDTH = "com.albinmathew.transitions.fromWidth";
    static final String EXTRA_FROM_HEIGHT = "com.albinmathew.transitions.fromHeight";

    private final Context context;
    private Bitmap bitmap;
    private View fromView;

    private FragmentTransitionLauncher(Context context) {
        this.context = context;
    }

    public static FragmentTransitionLauncher with(Context context) {
        return new FragmentTransitionLauncher(context);
    }

    public FragmentTransitionLauncher image(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public FragmentTransitionLauncher from(View view) {
        this.fromView = view;
        return this;
    }

    public void prepare(Fragment fragment) {
        Bundle arguments = fragment.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            fragment.setArguments(arguments);
        }
        if (fromView != null) {
            int[] location = new int[2];
            fromView.getLocationOnScreen(location);
            arguments.putInt(EXTRA_FROM_LEFT, location[0]);
            arguments.putInt(EXTRA_FROM_TOP, location[1]);
            arguments.putInt(EXTRA_FROM_WIDTH, fromView.getWidth());
            arguments.putInt(EXTRA_FROM_HEIGHT, fromView.getHeight());
        }
        if (bitmap != null) {
            arguments.putParcelable(EXTRA_BITMAP, bitmap);
        }
    }
}
