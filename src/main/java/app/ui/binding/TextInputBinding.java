/*
 * Abstract binding for a text input inside a FrameLayout container, with microphone and clear
 * buttons, a speech-recognition progress view, a nested speech button binding and an action bar.
 * Subclasses implement setters for the click listener, the listening flag and the recognition
 * state. Public fields exist for a progress type, an input-active flag and the click listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.view.TextContextEditText;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;

public abstract class TextInputBinding extends ViewDataBinding {

    // public views
    public final ImageView micButton;
    public final ImageView clearButton;
    public final RecognitionProgressView speechView;
    public final TBButtonBinding speechBinding;
    public final TextContextEditText editText;
    public final ItemActionBinding actionBar;
    public final FrameLayout container;

    /**
     * After the base binding is set up, each view and child binding is stored as given. All of
     * them are final, so none can be replaced after construction.
     */
    public TextInputBinding(Object bindingComponent, View root, int localFieldCount, TextContextEditText editText, ImageView micButton, ImageView clearButton, TextView placeholder, ItemActionBinding actionBar, RecognitionProgressView speechView, FrameLayout container, TBButtonBinding speechBinding) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.micButton = micButton;
        this.clearButton = clearButton;
        this.actionBar = actionBar;
        this.speechView = speechView;
        this.container = container;
        this.speechBinding = speechBinding;

    }

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setListening(boolean isListening);

    public abstract void setRecognitionState(int recognitionState);

    public int progressType;
    public boolean inputActive;
    public View.OnClickListener clickListener;
    public static final int DEFAULT_ID = 0;
}
