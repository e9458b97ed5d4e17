/*
 * Binds the dialog_notification layout, rooted at a LinearLayout, to two icons, a text, six
 * RingtoneItem rows, a confirm view and a divider. inflate creates the view tree and hands it to
 * bind. bind looks up twelve ids and passes the results to the constructor in parameter order. No
 * lookup is checked for absence.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.tracking.RingtoneItem;

public final class DialogNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNotify;

  /**
   * RingtoneItem under R.id.ringtone_mute, held apart from the five numbered rows ringtone1 to
   * ringtone5.
   */
  @NonNull
  public final RingtoneItem ringtoneMute;

  @NonNull
  public final RingtoneItem ringtone1;

  @NonNull
  public final RingtoneItem ringtone2;

  @NonNull
  public final RingtoneItem ringtone3;

  @NonNull
  public final RingtoneItem ringtone4;

  @NonNull
  public final RingtoneItem ringtone5;

  /**
   * Found under R.id.btn_confirm and typed as TextView, so the layout may place any TextView
   * subclass there, Button included.
   */
  @NonNull
  public final TextView btnConfirm;

  /**
   * Plain View under R.id.divider.
   */
  @NonNull
  public final View divider;

  /**
   * Six RingtoneItem parameters sit next to each other, as do several TextView ones, so argument
   * order alone decides which row or text lands in which field.
   */
  public DialogNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNotify,
      @NonNull ImageView ivClose, @NonNull ImageView ivNotify,
      @NonNull RingtoneItem ringtoneMute, @NonNull RingtoneItem ringtone1,
      @NonNull RingtoneItem ringtone2, @NonNull RingtoneItem ringtone3,
      @NonNull RingtoneItem ringtone4, @NonNull RingtoneItem ringtone5,
      @NonNull TextView headerText, @NonNull TextView btnConfirm, @NonNull View divider) {
    this.rootView = rootView;
    this.tvNotify = tvNotify;
    this.ivClose = ivClose;
    this.ivNotify = ivNotify;
    this.ringtoneMute = ringtoneMute;
    this.ringtone1 = ringtone1;
    this.ringtone2 = ringtone2;
    this.ringtone3 = ringtone3;
    this.ringtone4 = ringtone4;
    this.ringtone5 = ringtone5;
    this.btnConfirm = btnConfirm;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view with no parent and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the LinearLayout root bind
    // expects, while a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.dialog_notification, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * header_text is looked up and passed just after ringtone5 and before btn_confirm, matching the
   * constructor's headerText parameter. Any id that is absent leaves null in its field.
   */
  @NonNull
  public static DialogNotificationBinding bind(@NonNull View rootView) {
    return new DialogNotificationBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tv_notify),
        rootView.findViewById(R.id.iv_close),
        rootView.findViewById(R.id.iv_notify),
        rootView.findViewById(R.id.ringtone_mute),
        rootView.findViewById(R.id.ringtone1),
        rootView.findViewById(R.id.ringtone2),
        rootView.findViewById(R.id.ringtone3),
        rootView.findViewById(R.id.ringtone4),
        rootView.findViewById(R.id.ringtone5),
        rootView.findViewById(R.id.header_text),
        rootView.findViewById(R.id.btn_confirm),
        rootView.findViewById(R.id.divider));
  }
}
