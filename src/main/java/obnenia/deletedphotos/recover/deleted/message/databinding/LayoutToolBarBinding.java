/*
 * Holds the toolbar's root and its eighteen child views so code can use them as fields. There is
 * no inflate or bind here: the constructor takes every view already found. getRoot hands back the
 * root as a ConstraintLayout.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import obnenia.deletedphotos.recover.deleted.message.ui.view.StatusBarView;

/** The views of layout_tool_bar; ToolBarView inflates the layout into itself and builds this binding. */
public final class LayoutToolBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * gpEditing and gpUnedit are ConstraintLayout Groups, so toggling one's visibility shows or
   * hides all the views it references together.
   */
  @NonNull
  public final Group gpEditing;

  @NonNull
  public final Group gpUnedit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDownloadDelete;

  @NonNull
  public final ImageView ivDownloadStation;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivInternalReferral;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivRepost;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivShare;

  /**
   * Typed as StatusBarView, so the caller must supply that type rather than a plain View.
   */
  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final View toolBarView;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBubble;

  @NonNull
  public final View vMenu;

  /**
   * Parameters are positional, and several share a type: nine ImageViews, three TextViews and
   * three plain Views. A caller that swaps two of the same type still compiles but wires the wrong
   * view.
   */
  public LayoutToolBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gpEditing,
      @NonNull Group gpUnedit,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivDownloadDelete,
      @NonNull ImageView ivDownloadStation,
      @NonNull ImageView ivHelp,
      @NonNull ImageView ivInternalReferral,
      @NonNull ImageView ivMenu,
      @NonNull ImageView ivRepost,
      @NonNull ImageView ivSelect,
      @NonNull ImageView ivShare,
      @NonNull StatusBarView statusBar,
      @NonNull View toolBarView,
      @NonNull TextView tvSelect,
      @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle,
      @NonNull View vBubble,
      @NonNull View vMenu) {
    // Nothing is checked here. A null passed in stays null, because @NonNull only guides tools and
    // is not enforced at runtime.
    this.rootView = rootView;
    this.gpEditing = gpEditing;
    this.gpUnedit = gpUnedit;
    this.ivClose = ivClose;
    this.ivDownloadDelete = ivDownloadDelete;
    this.ivDownloadStation = ivDownloadStation;
    this.ivHelp = ivHelp;
    this.ivInternalReferral = ivInternalReferral;
    this.ivMenu = ivMenu;
    this.ivRepost = ivRepost;
    this.ivSelect = ivSelect;
    this.ivShare = ivShare;
    this.statusBar = statusBar;
    this.toolBarView = toolBarView;
    this.tvSelect = tvSelect;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vBubble = vBubble;
    this.vMenu = vMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
