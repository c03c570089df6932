package co.syvitro.android.wind.q.fragment.dialog;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

/**
 * Empty subclass, so dialogs depend on one local type rather than the library.
 */
public class MainDialogFragment extends SupportBlurDialogFragment {
//      extend SupportBlurDialogFragment to blur background behind dialog fragment
}
