/*
 * Holds typed references to eight views of the fragment_guide_page4 layout: the root, a content
 * layout, an illustration, a scroll view, a title, a next text, a next image and a subtitle.
 * inflate builds the view tree from the layout and, if asked, attaches it to a parent. It then
 * calls bind, which finds every listed id under the root and passes the views by position to the
 * constructor. The constructor assigns the public fields from them, and getRoot exposes the root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.ui.view.StatusBarView;

public final class FragmentGuidePage4Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id content_layout.
   */
  @NonNull
  public final ConstraintLayout clGuide;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds the view with id title_text.
   */
  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvNext;

  /**
   * Holds the view with id iv_next, the third of the four ImageView arguments.
   */
  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView subtitle;

  /**
   * Takes 24 arguments by position, including fifteen consecutive TextViews that end with tvNext
   * and subtitle. One missing or extra text lookup in bind would still compile but move a
   * different text view into tvNext or subtitle.
   */
  public FragmentGuidePage4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView ivNext, @NonNull ImageView illustration,
      @NonNull NestedScrollView scrollView, @NonNull StatusBarView statusBar,
      @NonNull TextView titleText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText,
      @NonNull TextView seventhText, @NonNull TextView eighthText, @NonNull TextView ninthText,
      @NonNull TextView tenthText, @NonNull TextView eleventhText, @NonNull TextView twelfthText,
      @NonNull TextView thirteenthText, @NonNull TextView tvNext,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.clGuide = contentLayout;
    this.illustration = illustration;
    this.scrollView = scrollView;
    this.tvTitle1 = titleText;
    this.tvNext = tvNext;
    this.ivNext = ivNext;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidePage4Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidePage4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, while a non-null parent still
    // provides its layout params.
    View root = inflater.inflate(R.layout.fragment_guide_page4, parent, false);
    // parent must be non-null whenever attachToParent is true, else addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidePage4Binding bind(@NonNull View rootView) {
    // The root cast requires a ConstraintLayout. Each generic findViewById result takes its
    // parameter's type, so a view of another class throws ClassCastException. The lookup order
    // must mirror the constructor's parameter list.
    return new FragmentGuidePage4Binding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.constraint_layout),
        rootView.findViewById(R.id.content_layout),
        rootView.findViewById(R.id.first_image),
        rootView.findViewById(R.id.second_image),
        rootView.findViewById(R.id.iv_next),
        rootView.findViewById(R.id.illustration),
        rootView.findViewById(R.id.scroll_view),
        rootView.findViewById(R.id.status_bar),
        rootView.findViewById(R.id.title_text),
        rootView.findViewById(R.id.second_text),
        rootView.findViewById(R.id.third_text),
        rootView.findViewById(R.id.fourth_text),
        rootView.findViewById(R.id.fifth_text),
        rootView.findViewById(R.id.sixth_text),
        rootView.findViewById(R.id.seventh_text),
        rootView.findViewById(R.id.eighth_text),
        rootView.findViewById(R.id.ninth_text),
        rootView.findViewById(R.id.tenth_text),
        rootView.findViewById(R.id.eleventh_text),
        rootView.findViewById(R.id.twelfth_text),
        rootView.findViewById(R.id.thirteenth_text),
        rootView.findViewById(R.id.tv_next),
        rootView.findViewById(R.id.subtitle));
  }
}
