package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the add-number screen with a NestedScrollView root: two AppCompatEditText inputs for
 * country code and phone number, plus seven divider views.
 */
public final class FragmentAddPhotoNumberBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatEditText countryCodeInput;

  @NonNull
  public final AppCompatEditText phoneNumberInput;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final View fifthDivider;

  @NonNull
  public final View sixthDivider;

  @NonNull
  public final View seventhDivider;

  /**
   * Fifteen arguments, fourteen kept: firstText has no field and is not stored. The seven divider
   * parameters share the type View, so their order in any caller decides which field gets which
   * view.
   */
  public FragmentAddPhotoNumberBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView titleText, @NonNull AppCompatEditText countryCodeInput,
      @NonNull AppCompatEditText phoneNumberInput, @NonNull ImageView icon,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView firstText,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull View thirdDivider,
      @NonNull View fourthDivider, @NonNull View fifthDivider, @NonNull View sixthDivider,
      @NonNull View seventhDivider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.countryCodeInput = countryCodeInput;
    this.phoneNumberInput = phoneNumberInput;
    this.icon = icon;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    this.fifthDivider = fifthDivider;
    this.sixthDivider = sixthDivider;
    this.seventhDivider = seventhDivider;
  }

  /**
   * Returns the NestedScrollView passed to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
