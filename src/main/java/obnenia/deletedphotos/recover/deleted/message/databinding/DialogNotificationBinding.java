package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.tracking.RingtoneItem;

/**
 * Views of a notification dialog with a LinearLayout root and six RingtoneItem rows, each kept as
 * its own field.
 */
public final class DialogNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final RingtoneItem firstRingtoneItem;

  @NonNull
  public final RingtoneItem secondRingtoneItem;

  @NonNull
  public final RingtoneItem thirdRingtoneItem;

  @NonNull
  public final RingtoneItem fourthRingtoneItem;

  @NonNull
  public final RingtoneItem fifthRingtoneItem;

  @NonNull
  public final RingtoneItem sixthRingtoneItem;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View divider;

  public DialogNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull RingtoneItem firstRingtoneItem, @NonNull RingtoneItem secondRingtoneItem,
      @NonNull RingtoneItem thirdRingtoneItem, @NonNull RingtoneItem fourthRingtoneItem,
      @NonNull RingtoneItem fifthRingtoneItem, @NonNull RingtoneItem sixthRingtoneItem,
      @NonNull TextView headerText, @NonNull TextView footerText, @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstRingtoneItem = firstRingtoneItem;
    this.secondRingtoneItem = secondRingtoneItem;
    this.thirdRingtoneItem = thirdRingtoneItem;
    this.fourthRingtoneItem = fourthRingtoneItem;
    this.fifthRingtoneItem = fifthRingtoneItem;
    this.sixthRingtoneItem = sixthRingtoneItem;
    this.footerText = footerText;
    this.divider = divider;
  }

  /**
   * Returns the LinearLayout given to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
