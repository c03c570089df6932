/*
 * Declares an empty subclass of BlurDialogFragment that adds no members, inheriting all its
 * behavior.
 */
package app.accountswitch;

import app.blur.BlurDialogFragment;

public class BaseScreen extends BlurDialogFragment {

}
