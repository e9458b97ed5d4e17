/*
 * Binds the activity_faq layout to typed fields. inflate builds the view tree, and bind resolves
 * every id and passes the results by position to the constructor. The constructor keeps 24 views:
 * the root, the content container, the back button, six Groups, five arrows, five question texts,
 * one answer text and four dividers. getRoot returns the ConstraintLayout root.
 */
package obnenia.deletedphotos.recover.deleted.message.databinding;

import obnenia.deletedphotos.recover.deleted.message.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import obnenia.deletedphotos.recover.deleted.message.ui.view.StatusBarView;

public final class ActivityFaqBinding implements ViewBinding {


    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * contentLayout is bound from R.id.content. It is a ConstraintLayout inside the root and is a
     * different object from rootLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView ivBack;

    /**
     * groupQ1 to groupQ6 come from R.id.group1 to R.id.group6. They are ConstraintLayout Group
     * helpers, so a visibility change on one applies to every view it references. That lets one
     * call show or hide a whole set of views together.
     */
    @NonNull
    public final Group groupQ1;

    @NonNull
    public final Group groupQ2;

    @NonNull
    public final Group groupQ3;

    @NonNull
    public final Group groupQ4;

    @NonNull
    public final Group groupQ5;

    /**
     * groupQ6 has no matching ivArrow6 or tvQuestion6 field, because the arrow and question fields
     * stop at 5.
     */
    @NonNull
    public final Group groupQ6;

    /**
     * In the constructor, ivArrow1 comes before the six bullet parameters while ivArrow2 to
     * ivArrow5 come after them. The arrows are therefore not next to each other in the argument
     * list, and the bind lookups follow the same split.
     */
    @NonNull
    public final ImageView ivArrow1;

    @NonNull
    public final ImageView ivArrow2;

    @NonNull
    public final ImageView ivArrow3;

    @NonNull
    public final ImageView ivArrow4;

    @NonNull
    public final ImageView ivArrow5;

    @NonNull
    public final TextView tvAnswer2;

    @NonNull
    public final TextView tvQuestion1;

    @NonNull
    public final TextView tvQuestion2;

    @NonNull
    public final TextView tvQuestion3;

    @NonNull
    public final TextView tvQuestion4;

    @NonNull
    public final TextView tvQuestion5;

    /**
     * vDivider1 to vDivider4 are plain Views bound from R.id.v_divider1 to R.id.v_divider4.
     */
    @NonNull
    public final View vDivider1;

    @NonNull
    public final View vDivider2;

    @NonNull
    public final View vDivider3;

    @NonNull
    public final View vDivider4;

    /**
     * Most of these arguments are accepted only to match the layout and are not stored. These are
     * lay2 to lay5, the bullets, the spaces t1 to t4, statusBar, tvTitle, every tvAnswer but tvAnswer2
     * and headerBar. Question and answer TextViews are interleaved (tvQuestion1 follows
     * tvAnswer4), and all share the TextView type. A misplaced argument therefore compiles and
     * binds the wrong text.
     */
    public ActivityFaqBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout lay2,
            @NonNull ConstraintLayout lay3,
            @NonNull ConstraintLayout lay4,
            @NonNull ConstraintLayout lay5,
            @NonNull ConstraintLayout content,
            @NonNull Group group1,
            @NonNull Group group2,
            @NonNull Group group3,
            @NonNull Group group4,
            @NonNull Group group5,
            @NonNull Group group6,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivArrow1,
            @NonNull ImageView ivBullet1,
            @NonNull ImageView ivBullet2,
            @NonNull ImageView ivBullet3,
            @NonNull ImageView ivBullet4,
            @NonNull ImageView ivBullet5,
            @NonNull ImageView ivBullet6,
            @NonNull ImageView ivArrow2,
            @NonNull ImageView ivArrow3,
            @NonNull ImageView ivArrow4,
            @NonNull ImageView ivArrow5,
            @NonNull Space t1,
            @NonNull Space t2,
            @NonNull Space t3,
            @NonNull Space t4,
            @NonNull StatusBarView statusBar,
            @NonNull TextView tvTitle,
            @NonNull TextView tvAnswer1,
            @NonNull TextView tvAnswer2,
            @NonNull TextView tvAnswer3,
            @NonNull TextView tvAnswer4,
            @NonNull TextView tvQuestion1,
            @NonNull TextView tvAnswer5,
            @NonNull TextView tvAnswer6,
            @NonNull TextView tvAnswer7,
            @NonNull TextView tvQuestion2,
            @NonNull TextView tvAnswer8,
            @NonNull TextView tvQuestion3,
            @NonNull TextView tvAnswer9,
            @NonNull TextView tvAnswer10,
            @NonNull TextView tvAnswer11,
            @NonNull TextView tvAnswer12,
            @NonNull TextView tvAnswer13,
            @NonNull TextView tvAnswer14,
            @NonNull TextView tvAnswer15,
            @NonNull TextView tvAnswer16,
            @NonNull TextView tvQuestion4,
            @NonNull TextView tvAnswer17,
            @NonNull TextView tvQuestion5,
            @NonNull TextView tvAnswer18,
            @NonNull TextView tvAnswer19,
            @NonNull TextView tvAnswer20,
            @NonNull TextView tvAnswer21,
            @NonNull TextView tvAnswer22,
            @NonNull View vDivider1,
            @NonNull View vDivider2,
            @NonNull View vDivider3,
            @NonNull View vDivider4,
            @NonNull ConstraintLayout headerBar) {
        // Fields take the parameter with the matching number; groupN goes to groupQN, so group1
        // becomes groupQ1 and group6 becomes groupQ6.
        this.rootLayout = rootLayout;
        this.contentLayout = content;
        this.ivBack = ivBack;
        this.groupQ1 = group1;
        this.groupQ2 = group2;
        this.groupQ3 = group3;
        this.groupQ4 = group4;
        this.groupQ5 = group5;
        this.groupQ6 = group6;
        this.ivArrow1 = ivArrow1;
        this.ivArrow2 = ivArrow2;
        this.ivArrow3 = ivArrow3;
        this.ivArrow4 = ivArrow4;
        this.ivArrow5 = ivArrow5;
        this.tvAnswer2 = tvAnswer2;
        this.tvQuestion1 = tvQuestion1;
        this.tvQuestion2 = tvQuestion2;
        this.tvQuestion3 = tvQuestion3;
        this.tvQuestion4 = tvQuestion4;
        this.tvQuestion5 = tvQuestion5;
        this.vDivider1 = vDivider1;
        this.vDivider2 = vDivider2;
        this.vDivider3 = vDivider3;
        this.vDivider4 = vDivider4;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the root passed to the constructor, not contentLayout.
        return rootLayout;
    }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the XML root are not resolved against a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the new root, which bind needs.
    // addView attaches it afterwards and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqBinding bind(@NonNull View rootView) {
    // findViewById infers its return type from each parameter, so reordering these lines still
    // compiles. The code fails at runtime with ClassCastException only when a view's class does
    // not fit its parameter, and two swapped TextView ids bind without error. For example,
    // swapping tv_question1 and tv_answer5 puts the answer view into tvQuestion1. An id absent
    // from the layout arrives as null.
    return new ActivityFaqBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.lay2),
        rootView.findViewById(R.id.lay3),
        rootView.findViewById(R.id.lay4),
        rootView.findViewById(R.id.lay5),
        rootView.findViewById(R.id.content),
        rootView.findViewById(R.id.group1),
        rootView.findViewById(R.id.group2),
        rootView.findViewById(R.id.group3),
        rootView.findViewById(R.id.group4),
        rootView.findViewById(R.id.group5),
        rootView.findViewById(R.id.group6),
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.iv_arrow1),
        rootView.findViewById(R.id.iv_bullet1),
        rootView.findViewById(R.id.iv_bullet2),
        rootView.findViewById(R.id.iv_bullet3),
        rootView.findViewById(R.id.iv_bullet4),
        rootView.findViewById(R.id.iv_bullet5),
        rootView.findViewById(R.id.iv_bullet6),
        rootView.findViewById(R.id.iv_arrow2),
        rootView.findViewById(R.id.iv_arrow3),
        rootView.findViewById(R.id.iv_arrow4),
        rootView.findViewById(R.id.iv_arrow5),
        rootView.findViewById(R.id.t1),
        rootView.findViewById(R.id.t2),
        rootView.findViewById(R.id.t3),
        rootView.findViewById(R.id.t4),
        rootView.findViewById(R.id.status_bar),
        rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.tv_answer1),
        rootView.findViewById(R.id.tv_answer2),
        rootView.findViewById(R.id.tv_answer3),
        rootView.findViewById(R.id.tv_answer4),
        rootView.findViewById(R.id.tv_question1),
        rootView.findViewById(R.id.tv_answer5),
        rootView.findViewById(R.id.tv_answer6),
        rootView.findViewById(R.id.tv_answer7),
        rootView.findViewById(R.id.tv_question2),
        rootView.findViewById(R.id.tv_answer8),
        rootView.findViewById(R.id.tv_question3),
        rootView.findViewById(R.id.tv_answer9),
        rootView.findViewById(R.id.tv_answer10),
        rootView.findViewById(R.id.tv_answer11),
        rootView.findViewById(R.id.tv_answer12),
        rootView.findViewById(R.id.tv_answer13),
        rootView.findViewById(R.id.tv_answer14),
        rootView.findViewById(R.id.tv_answer15),
        rootView.findViewById(R.id.tv_answer16),
        rootView.findViewById(R.id.tv_question4),
        rootView.findViewById(R.id.tv_answer17),
        rootView.findViewById(R.id.tv_question5),
        rootView.findViewById(R.id.tv_answer18),
        rootView.findViewById(R.id.tv_answer19),
        rootView.findViewById(R.id.tv_answer20),
        rootView.findViewById(R.id.tv_answer21),
        rootView.findViewById(R.id.tv_answer22),
        rootView.findViewById(R.id.v_divider1),
        rootView.findViewById(R.id.v_divider2),
        rootView.findViewById(R.id.v_divider3),
        rootView.findViewById(R.id.v_divider4),
        rootView.findViewById(R.id.header_bar));
  }
}
