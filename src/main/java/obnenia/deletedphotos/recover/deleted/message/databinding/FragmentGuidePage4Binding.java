package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.ui.view.StatusBarView;

/**
 * Binding for the fourth guide page. It exposes its NestedScrollView as scrollView alongside the
 * title, subtitle and illustration.
 */
public final class FragmentGuidePage4Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitle;

  /**
   * Most arguments are TextViews, so the compiler cannot catch a swapped pair. titleText must come
   * first among them and subtitle last, or the fields point at the wrong views.
   */
  public FragmentGuidePage4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull ImageView illustration,
      @NonNull NestedScrollView scrollView, @NonNull StatusBarView statusBar,
      @NonNull TextView titleText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText,
      @NonNull TextView seventhText, @NonNull TextView eighthText, @NonNull TextView ninthText,
      @NonNull TextView tenthText, @NonNull TextView eleventhText, @NonNull TextView twelfthText,
      @NonNull TextView thirteenthText, @NonNull TextView fourteenthText,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.illustration = illustration;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
