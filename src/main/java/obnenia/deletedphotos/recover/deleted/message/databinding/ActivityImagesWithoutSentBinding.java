/*
 * Inflates activity_images_without_sent and wraps it in a holder of final view references. inflate
 * looks up twelve views by ID, one after another, inside a labeled block. If every lookup succeeds
 * it builds the binding. Otherwise it leaves the block and throws an exception naming the first ID
 * that was not found. The constructor stores the root and nine of the looked-up views, and getRoot
 * returns that root ConstraintLayout.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.ui.view.StatusBarView;

public final class ActivityImagesWithoutSentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCaret;

  @NonNull
  public final FrameLayout pager;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vTouchMenu;

  @NonNull
  public final View viewBgStatus;

  /**
   * Takes the root plus each looked-up view in inflate's lookup order. clToolBar, ivShadowStatus
   * and statusBar have no field, but their lookups in inflate still decide whether the binding
   * gets built at all.
   */
  public ActivityImagesWithoutSentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolBar, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivCaret, @NonNull ImageView ivShadowStatus,
      @NonNull FrameLayout pager, @NonNull StatusBarView statusBar, @NonNull TextView tvName,
      @NonNull TextView tvSort, @NonNull View vLine, @NonNull View vTouchMenu,
      @NonNull View viewBgStatus) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivCaret = ivCaret;
    this.pager = pager;
    this.tvName = tvName;
    this.tvSort = tvSort;
    this.vLine = vLine;
    this.vTouchMenu = vTouchMenu;
    this.viewBgStatus = viewBgStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagesWithoutSentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes have no parent to build LayoutParams from,
    // and false leaves the returned root detached.
    View rootView = inflater.inflate(R.layout.activity_images_without_sent, null, false);
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break jumps past the return to the throw below. id still holds the ID that failed,
    // because each step assigns id just before its lookup. Example: if tv_name is absent, the
    // first seven lookups succeed, id is R.id.tv_name, and the message names that resource.
    missingId: {
      id = R.id.cl_tool_bar;
      ConstraintLayout clToolBar = rootView.findViewById(id);
      if (clToolBar == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_caret;
      ImageView ivCaret = rootView.findViewById(id);
      if (ivCaret == null) {
        break missingId;
      }

      id = R.id.iv_shadow_status;
      ImageView ivShadowStatus = rootView.findViewById(id);
      if (ivShadowStatus == null) {
        break missingId;
      }

      id = R.id.pager;
      FrameLayout pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.status_bar;
      StatusBarView statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = rootView.findViewById(id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_touch_menu;
      View vTouchMenu = rootView.findViewById(id);
      if (vTouchMenu == null) {
        break missingId;
      }

      id = R.id.view_bg_status;
      View viewBgStatus = rootView.findViewById(id);
      if (viewBgStatus == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The cast assumes the layout's root
      // element is a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityImagesWithoutSentBinding((ConstraintLayout) rootView, clToolBar,
          flContainer, ivBack, ivCaret, ivShadowStatus, pager, statusBar, tvName, tvSort, vLine,
          vTouchMenu, viewBgStatus);
    }
    // getResourceName gives the full package:type/entry form of the ID that failed, so the message
    // points at the exact resource the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
