/*
 * Abstract binding for the contact form. It holds typed references to the text inputs, radio
 * buttons, segmented groups, header texts and icon, plus two included button bindings. It also
 * stores the backing values for busy, active, selected and the click listener. The constructor
 * receives every view that a subclass mapped and keeps only those exposed as fields, several under
 * names that differ from their parameter. A subclass implements the three setters and turns the
 * stored values into view state during its binding pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.view.CustomEditText;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

public abstract class ContactFormBaseBinding extends ViewDataBinding {
    public static final int NONE = 0;

    @NonNull
    public final CustomEditText addressEditText;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final CustomEditText nameEditText;

    @NonNull
    public final RadioButton noRadioButton;

    @NonNull
    public final CustomEditText phoneEditText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RadioButton thirdRadioButton;

    @NonNull
    public final RadioButton firstRadioButton;

    @NonNull
    public final RadioButton secondRadioButton;

    @NonNull
    public final RadioButton fourthRadioButton;

    @NonNull
    public final CustomEditText emailEditText;

    @NonNull
    public final CustomEditText cityEditText;

    @NonNull
    public final CustomEditText streetEditText;

    @NonNull
    public final RadioButton yesRadioButton;

    @NonNull
    public final SegmentedGroup firstSegmentedGroup;

    @NonNull
    public final SegmentedGroup secondSegmentedGroup;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    /**
     * A binding of an included layout, not a view. Its views change only through that binding's
     * own setters.
     */
    @NonNull
    public final ButtonLayoutBinding submitButton;

    /**
     * Included binding for the call button. It is assigned from the callButton parameter, which
     * the subclass takes from a different slot than submitButton.
     */
    @NonNull
    public final ButtonLayoutBinding callButton;

    @NonNull
    public final CustomEditText zipEditText;

    @NonNull
    public final SegmentedGroup typeGroup;

    /**
     * Backing value for setBusy. A subclass reads it when it recomputes which inputs are enabled.
     */
    public boolean mBusy;

    /**
     * Backing value for setActive. It decides, together with mSelected, the checked state of the
     * submit button in ContactFormBinding.
     */
    public boolean mActive;

    /**
     * Listener that a subclass passes to actionText and both included buttons. null is stored as
     * given.
     */
    public View.OnClickListener mClickListener;

    /**
     * Has no abstract setter here. ContactFormBinding writes it only through setVariable with id
     * 8.
     */
    public boolean mSelected;

    /**
     * Parameter names follow layout ids, while fields use role names. subtitleTV becomes
     * subtitleText and titleInfoTV becomes titleText, not titleTV. toolbarL becomes toolbar and
     * header becomes iconImage. booleanRadioGroup, inputTypeRadioGroup and itemTypeRadioGroup
     * become firstSegmentedGroup, secondSegmentedGroup and typeGroup.
     */
    public ContactFormBaseBinding(Object _bindingComponent,
                                  View _root,
                                  int _localFieldCount,
                                  CustomEditText addressEditText,
                                  CollapsingToolbarLayout collapsingToolbar,
                                  RadioButton yesRadioButton,
                                  RadioButton noRadioButton,
                                  SegmentedGroup itemTypeRadioGroup,
                                  TextView contactTV,
                                  RadioButton firstRadioButton,
                                  RadioButton secondRadioButton,
                                  SegmentedGroup booleanRadioGroup,
                                  TextView directoriesTV,
                                  TextView actionText,
                                  ImageView header,
                                  AppBarLayout headerL,
                                  TextView infoCallTV,
                                  ButtonLayoutBinding callButton,
                                  ButtonLayoutBinding submitButton,
                                  CustomEditText phoneEditText,
                                  CustomEditText emailEditText,
                                  CustomEditText cityEditText,
                                  LinearLayout streetLL, CustomEditText zipEditText,
                                  TextView subtitleTV,
                                  CustomEditText nameEditText,
                                  CustomEditText streetEditText,
                                  RadioButton thirdRadioButton,
                                  RadioButton fourthRadioButton,
                                  SegmentedGroup inputTypeRadioGroup, TextView termsTV,
                                  TextView titleInfoTV,
                                  TextView titleTV,
                                  Toolbar toolbarL) {
        // The field count is forwarded so the base class can size its table of observed local
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressEditText = addressEditText;
        this.nameEditText = nameEditText;
        this.noRadioButton = noRadioButton;
        this.phoneEditText = phoneEditText;
        this.subtitleText = subtitleTV;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.emailEditText = emailEditText;
        this.cityEditText = cityEditText;
        this.streetEditText = streetEditText;
        this.yesRadioButton = yesRadioButton;
        this.thirdRadioButton = thirdRadioButton;
        this.toolbar = toolbarL;
        this.titleText = titleInfoTV;
        this.callButton = callButton;
        this.submitButton = submitButton;
        this.actionText = actionText;
        this.firstSegmentedGroup = booleanRadioGroup;
        this.secondSegmentedGroup = inputTypeRadioGroup;
        this.fourthRadioButton = fourthRadioButton;
        this.zipEditText = zipEditText;
        this.typeGroup = itemTypeRadioGroup;
        this.iconImage = header;
    }

    /**
     * Implementations store the value and mark it dirty for the next binding pass, as
     * ContactFormBinding does with bit 0x4.
     */
    public abstract void setBusy(boolean busy);

    public abstract void setActive(boolean active);

    /**
     * A null listener is accepted and is applied as given to the views that take it.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
