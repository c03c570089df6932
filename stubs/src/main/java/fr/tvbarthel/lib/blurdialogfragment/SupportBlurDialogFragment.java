// Stand-in for BlurDialogFragment (fr.tvbarthel, not served): an AndroidX DialogFragment. The library blurs
// the screen behind the dialog; that rendering effect is left out, the dialog itself works unchanged.
package fr.tvbarthel.lib.blurdialogfragment;

import androidx.fragment.app.DialogFragment;

public class SupportBlurDialogFragment extends DialogFragment {
}
