/*
 * Binds the dialog_timer layout, whose root is a LinearLayout rather than a ConstraintLayout,
 * holding eleven radio buttons, a radio group, a scroll view and three text views. inflate creates
 * the tree and calls bind, which checks sixteen ids in a fixed order. bind then either returns an
 * instance with every field set or throws a NullPointerException naming the first id it could not
 * find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nts.relaxco.R;

/**
 * getRoot narrows its return type to LinearLayout, so callers get the root's concrete type without
 * a cast.
 */
public final class TimerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The radio button fields are declared in the order 1, 10, 11, then 2 through 9, the same order
   * in which bind looks up rb1, rb10, rb11 and then rb2 to rb9.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton10;

  @NonNull
  public final RadioButton radioButton11;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioButton radioButton5;

  @NonNull
  public final RadioButton radioButton6;

  @NonNull
  public final RadioButton radioButton7;

  @NonNull
  public final RadioButton radioButton8;

  @NonNull
  public final RadioButton radioButton9;

  @NonNull
  public final RadioGroup timerRadioGroup;

  @NonNull
  public final ScrollView timerScrollView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView titleText;

  /**
   * All sixteen view parameters are positional and eleven of them are RadioButton, so a call that
   * swaps two of them compiles and wires the wrong button to a field; the argument order must
   * match the field list.
   */
  private TimerDialogBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton10, @NonNull RadioButton radioButton11,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull RadioButton radioButton4, @NonNull RadioButton radioButton5,
      @NonNull RadioButton radioButton6, @NonNull RadioButton radioButton7,
      @NonNull RadioButton radioButton8, @NonNull RadioButton radioButton9,
      @NonNull RadioGroup timerRadioGroup, @NonNull ScrollView timerScrollView,
      @NonNull TextView cancelText, @NonNull TextView saveText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.radioButton1 = radioButton1;
    this.radioButton10 = radioButton10;
    this.radioButton11 = radioButton11;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.radioButton7 = radioButton7;
    this.radioButton8 = radioButton8;
    this.radioButton9 = radioButton9;
    this.timerRadioGroup = timerRadioGroup;
    this.timerScrollView = timerScrollView;
    this.cancelText = cancelText;
    this.saveText = saveText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // dialog_timer is inflated unattached and added to parent by hand only when asked, so bind
    // always sees the LinearLayout root; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimerDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Every lookup first stores its id, so after a break id names the missing view; for example,
    // if rb2 is absent, rb1, rb10 and rb11 pass, id is R.id.rb2, and the message names that entry.
    missingId: {
      id = R.id.rb1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.rb10;
      RadioButton radioButton10 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton10 == null) {
        break missingId;
      }

      id = R.id.rb11;
      RadioButton radioButton11 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton11 == null) {
        break missingId;
      }

      id = R.id.rb2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.rb3;
      RadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.rb4;
      RadioButton radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.rb5;
      RadioButton radioButton5 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = R.id.rb6;
      RadioButton radioButton6 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton6 == null) {
        break missingId;
      }

      id = R.id.rb7;
      RadioButton radioButton7 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton7 == null) {
        break missingId;
      }

      id = R.id.rb8;
      RadioButton radioButton8 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton8 == null) {
        break missingId;
      }

      id = R.id.rb9;
      RadioButton radioButton9 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton9 == null) {
        break missingId;
      }

      // The radio group and scroll view are checked after all eleven buttons, so if a button and
      // the group are both missing, the button's id is the one reported.
      id = R.id.rbTimer;
      RadioGroup timerRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (timerRadioGroup == null) {
        break missingId;
      }

      id = R.id.svTimer;
      ScrollView timerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (timerScrollView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The LinearLayout cast matches the field and getRoot type; a layout whose root is another
      // ViewGroup passes every lookup and then fails here with ClassCastException.
      return new TimerDialogBinding((LinearLayout) rootView, radioButton1, radioButton10,
          radioButton11, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6,
          radioButton7, radioButton8, radioButton9, timerRadioGroup, timerScrollView, cancelText,
          saveText, titleText);
    }
    // getResourceName returns a package:type/entry string, so a missing tvSave yields a message
    // ending in id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
