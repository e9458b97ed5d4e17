/*
 * Binds the fragment_home_chat layout, checking that both required children exist before building
 * the binding. The only factory is a one-argument inflate. It inflates with no parent, looks up
 * the pager and then the tab layout, and constructs the binding only when both are found.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.ui.view.CanBanScrollViewPager;

public final class FragmentHomeChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CanBanScrollViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  public FragmentHomeChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull CanBanScrollViewPager pager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FragmentHomeChatBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_home_chat, null, false);
    // Holds the id currently being looked up, so that after a break it names the view that was
    // missing.
    int id;
    // Any break leaves this block, skips the return and falls through to the throw below.
    missingId: {
      id = R.id.pager;
      CanBanScrollViewPager pager = (CanBanScrollViewPager) root.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) root.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentHomeChatBinding((ConstraintLayout) root, pager, tabLayout);
    }
    // Example: if pager is found but tab_layout is not, id still holds R.id.tab_layout.
    // getResourceName then yields its full package:type/entry name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
