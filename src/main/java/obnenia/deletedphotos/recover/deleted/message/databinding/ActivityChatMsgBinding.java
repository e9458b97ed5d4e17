package obnenia.deletedphotos.recover.deleted.message.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.ui.view.CircleImageView;
import obnenia.deletedphotos.recover.deleted.message.ui.view.InPushAdsView;
import obnenia.deletedphotos.recover.deleted.message.ui.view.StatusBarView;

/**
 * Holds the views of the chat message screen. getRoot returns rootLayout, the first constructor
 * argument.
 */
public final class ActivityChatMsgBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final EditText messageInput;
    @NonNull
    public final InPushAdsView adView;
    @NonNull
    public final Group groupReply;
    @NonNull
    public final Group groupMedia;
    @NonNull
    public final Group groupSelect;
    @NonNull
    public final Group groupEmpty;
    @NonNull
    public final Group groupTop;
    @NonNull
    public final Group groupBottom;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCall;
    @NonNull
    public final ImageView ivVideo;
    @NonNull
    public final ImageView ivMenu;
    @NonNull
    public final ImageView ivAttach;
    @NonNull
    public final ImageView ivSend;
    @NonNull
    public final ImageView ivEmoji;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView ivSticker;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final ImageView ivMic;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final View vLine;
    @NonNull
    public final View vTouch;
    @NonNull
    public final View vBg;
    @NonNull
    public final View vSelect;
    @NonNull
    public final View vRipple;
    @NonNull
    public final View vOverlay;
    @NonNull
    public final View vSpacer;

    /**
     * Callers must pass views in exactly this order. Many parameters share a type (ImageView,
     * TextView, View, Group), so two swapped arguments still compile and bind the wrong widgets.
     * The arguments msgInput, guideline, ivShadowStatus, statusBar, gp2, customText1 and
     * customText2 are accepted only to match the layout and are not stored.
     */
    public ActivityChatMsgBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull ConstraintLayout mid, @NonNull ConstraintLayout msgInput,
                                   @NonNull CircleImageView avatarImage, @NonNull EditText etMessage,
                                   @NonNull InPushAdsView flAdContainer, @NonNull Guideline guideline,
                                   @NonNull Group groupReply, @NonNull Group groupMedia, @NonNull Group groupSelect,
                                   @NonNull Group groupEmpty, @NonNull Group groupTop, @NonNull Group groupBottom,
                                   @NonNull ImageView ivBack, @NonNull ImageView ivCall,
                                   @NonNull ImageView ivVideo, @NonNull ImageView ivMenu,
                                   @NonNull ImageView ivShadowStatus, @NonNull ImageView ivAttach,
                                   @NonNull ImageView ivSend, @NonNull ImageView ivEmoji,
                                   @NonNull RecyclerView messageList, @NonNull StatusBarView statusBar,
                                   @NonNull Space gp2, @NonNull View divider, @NonNull TextView customText1,
                                   @NonNull TextView customText2, @NonNull TextView tvTitle,
                                   @NonNull TextView tvStatus, @NonNull ImageView ivSticker,
                                   @NonNull TextView tvTime, @NonNull ImageView ivMic,
                                   @NonNull TextView tvName, @NonNull TextView tvDate,
                                   @NonNull TextView tvCount, @NonNull TextView tvHint,
                                   @NonNull View vLine, @NonNull View vTouch,
                                   @NonNull View vBg, @NonNull View vSelect,
                                   @NonNull View vRipple, @NonNull View vOverlay,
                                   @NonNull View vSpacer) {
        this.rootLayout = rootLayout;
        // The mid argument becomes contentLayout. It is a different view from rootLayout, which
        // getRoot returns.
        this.contentLayout = mid;
        this.avatarImage = avatarImage;
        // etMessage is stored under the field name messageInput.
        this.messageInput = etMessage;
        // flAdContainer is stored as adView, typed as InPushAdsView rather than a plain container.
        this.adView = flAdContainer;
        this.groupReply = groupReply;
        this.groupMedia = groupMedia;
        this.groupSelect = groupSelect;
        this.groupEmpty = groupEmpty;
        this.groupTop = groupTop;
        this.groupBottom = groupBottom;
        this.ivBack = ivBack;
        this.ivCall = ivCall;
        this.ivVideo = ivVideo;
        this.ivMenu = ivMenu;
        this.ivAttach = ivAttach;
        this.ivSend = ivSend;
        this.ivEmoji = ivEmoji;
        this.messageList = messageList;
        this.divider = divider;
        this.tvTitle = tvTitle;
        this.tvStatus = tvStatus;
        this.ivSticker = ivSticker;
        this.tvTime = tvTime;
        this.ivMic = ivMic;
        this.tvName = tvName;
        this.tvDate = tvDate;
        this.tvCount = tvCount;
        this.tvHint = tvHint;
        this.vLine = vLine;
        this.vTouch = vTouch;
        this.vBg = vBg;
        this.vSelect = vSelect;
        this.vRipple = vRipple;
        this.vOverlay = vOverlay;
        this.vSpacer = vSpacer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
