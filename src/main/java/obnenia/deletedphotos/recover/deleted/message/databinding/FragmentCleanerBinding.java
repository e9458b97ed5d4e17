/*
 * Holds direct references to the cleaner screen's views so callers use them as fields instead of
 * looking each one up. The only way in is bind, which casts an already inflated root to
 * ConstraintLayout and hands it to the private constructor. The constructor then finds every child
 * by id once. There is no inflate method here, so the caller must inflate fragment_cleaner itself
 * before binding.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import obnenia.deletedphotos.recover.deleted.message.ui.view.CleanerItem;

/** Binds fragment_cleaner: the storage permission prompt and the nine category rows. */
public final class FragmentCleanerBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final Group groupPermissionRequest;
    @NonNull public final Group gpData;
    @NonNull public final View vOverviewPadding;
    @NonNull public final TextView btnAllow;
    @NonNull public final CleanerItem itemImage;
    @NonNull public final CleanerItem itemVideo;
    @NonNull public final CleanerItem itemVoiceMsg;
    @NonNull public final CleanerItem itemAudio;
    @NonNull public final CleanerItem itemDocs;
    @NonNull public final CleanerItem itemSticker;
    @NonNull public final CleanerItem itemGif;
    @NonNull public final CleanerItem itemWallpaper;
    @NonNull public final CleanerItem itemProfile;

    private FragmentCleanerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        groupPermissionRequest = rootView.findViewById(R.id.group_permission_request);
        gpData = rootView.findViewById(R.id.gp_data);
        vOverviewPadding = rootView.findViewById(R.id.v_overview_padding);
        btnAllow = rootView.findViewById(R.id.btn_allow);
        itemImage = rootView.findViewById(R.id.item_image);
        itemVideo = rootView.findViewById(R.id.item_video);
        itemVoiceMsg = rootView.findViewById(R.id.item_voice_msg);
        itemAudio = rootView.findViewById(R.id.item_audio);
        itemDocs = rootView.findViewById(R.id.item_docs);
        itemSticker = rootView.findViewById(R.id.item_sticker);
        itemGif = rootView.findViewById(R.id.item_gif);
        itemWallpaper = rootView.findViewById(R.id.item_wallpaper);
        itemProfile = rootView.findViewById(R.id.item_profile);
    }

    @NonNull
    public static FragmentCleanerBinding bind(@NonNull View view) {
        // Throws ClassCastException if the view is not a ConstraintLayout, and does so before any
        // child lookup runs.
        return new FragmentCleanerBinding((ConstraintLayout) view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
