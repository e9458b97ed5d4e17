/*
 * Binds fragment_add_photo_number, a NestedScrollView layout holding two AppCompatEditText inputs,
 * country and area code labels, a clear icon, a confirm view and several plain divider views.
 * inflate produces the tree and passes it to bind. bind looks up fourteen ids and hands them to
 * the constructor in parameter order.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentAddPhotoNumberBinding implements ViewBinding {
  /**
   * bind casts the layout's top view to NestedScrollView, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Found under R.id.title_text.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Editable input under R.id.et_contact.
   */
  @NonNull
  public final AppCompatEditText etContact;

  /**
   * Editable input under R.id.et_phone_number.
   */
  @NonNull
  public final AppCompatEditText etPhoneNumber;

  /**
   * ImageView under R.id.iv_clear; any click handling is set up by the caller, not by this
   * binding.
   */
  @NonNull
  public final ImageView ivClear;

  /**
   * Found under R.id.tv_country.
   */
  @NonNull
  public final TextView tvCountry;

  /**
   * Found under R.id.tv_area_code.
   */
  @NonNull
  public final TextView tvAreaCode;

  /**
   * Found under R.id.btn_confirm and typed as TextView.
   */
  @NonNull

  public final TextView btnConfirm;


  /**
   * Plain View under R.id.v_range_contact, typed as View so any widget class there fits.
   */
  @NonNull
  public final View vRangeContact;

  /**
   * Divider fields begin at second; the ids second_divider through seventh_divider map one to one
   * onto secondDivider through seventhDivider.
   */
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
   * Fifteen arguments, all kept. The seven divider
   * parameters share the type View, so their order in any caller decides which field gets which
   * view.
   */
  public FragmentAddPhotoNumberBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView titleText, @NonNull AppCompatEditText etContact,
      @NonNull AppCompatEditText etPhoneNumber, @NonNull ImageView ivClear,
      @NonNull TextView tvCountry, @NonNull TextView tvAreaCode, @NonNull TextView btnConfirm,
      @NonNull View vRangeContact, @NonNull View secondDivider, @NonNull View thirdDivider,
      @NonNull View fourthDivider, @NonNull View fifthDivider, @NonNull View sixthDivider,
      @NonNull View seventhDivider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.etContact = etContact;
    this.etPhoneNumber = etPhoneNumber;
    this.ivClear = ivClear;
    this.tvCountry = tvCountry;
    this.tvAreaCode = tvAreaCode;
    this.btnConfirm = btnConfirm;
    this.vRangeContact = vRangeContact;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.fourthDivider = fourthDivider;
    this.fifthDivider = fifthDivider;
    this.sixthDivider = sixthDivider;
    this.seventhDivider = seventhDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Builds the form standalone, with no parent to resolve the root's layout_ attributes.
   */
  @NonNull
  public static FragmentAddPhotoNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPhotoNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the NestedScrollView itself rather
    // than the parent, and bind can cast it.
    View root = inflater.inflate(R.layout.fragment_add_photo_number, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants. An absent id leaves null in the
   * corresponding field, and nothing fails until that field is dereferenced.
   */
  @NonNull
  public static FragmentAddPhotoNumberBinding bind(@NonNull View rootView) {
    return new FragmentAddPhotoNumberBinding((NestedScrollView) rootView,
        rootView.findViewById(R.id.title_text),
        rootView.findViewById(R.id.et_contact),
        rootView.findViewById(R.id.et_phone_number),
        rootView.findViewById(R.id.iv_clear),
        rootView.findViewById(R.id.tv_country),
        rootView.findViewById(R.id.tv_area_code),
        rootView.findViewById(R.id.btn_confirm),
        rootView.findViewById(R.id.v_range_contact),
        rootView.findViewById(R.id.second_divider),
        rootView.findViewById(R.id.third_divider),
        rootView.findViewById(R.id.fourth_divider),
        rootView.findViewById(R.id.fifth_divider),
        rootView.findViewById(R.id.sixth_divider),
        rootView.findViewById(R.id.seventh_divider));
  }
}
