/*
 * Binds the children of a ConstraintLayout-rooted layout: an EditText, a ConstraintLayout Group,
 * four Space views, a TagFlowLayout, nine TextViews and three plain Views. bind resolves each by
 * resource ID in the order the fields are declared. It returns a binding holding all nineteen only
 * when none is missing; otherwise it throws a NullPointerException naming the first absent one.
 * The fields are final, so each keeps pointing at the view found at bind time.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds nineteen child references plus the private root. Instances can only come from bind.
 */
public final class IncludeManageBanUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etRemark;

    /**
     * A ConstraintLayout Group applies its visibility and elevation to the views its layout lists
     * as referenced, so changing this one view affects all of them at once.
     */
    @NonNull
    public final Group groupBanReasonNotPermanent;

    /**
     * The four Space fields are bound even though a Space draws nothing, and bind still fails if
     * any of them is absent.
     */
    @NonNull
    public final Space space1;

    @NonNull
    public final Space space2;

    @NonNull
    public final Space space3;

    @NonNull
    public final Space space4;

    /**
     * TagFlowLayout comes from the com.zhy flowlayout library rather than the Android framework.
     * It is still found through the same findViewById path as the platform widgets.
     */
    @NonNull
    public final TagFlowLayout tgBanDay;

    @NonNull
    public final TextView tvBanDayTitle;

    @NonNull
    public final TextView tvBanReasonContact;

    @NonNull
    public final TextView tvBanReasonLive;

    @NonNull
    public final TextView tvBanReasonOther;

    @NonNull
    public final TextView tvBanReasonRevile;

    @NonNull
    public final TextView tvBanReasonSale;

    @NonNull
    public final TextView tvBanReasonTitle;

    @NonNull
    public final TextView tvBanReasonWorks;

    @NonNull
    public final TextView tvBanUser;

    /**
     * Declared as plain View, so only View methods are available without a cast. bind accepts any
     * view type that carries this ID.
     */
    @NonNull
    public final View viewLine1;

    @NonNull
    public final View viewLine2;

    @NonNull
    public final View viewLine3;

    /**
     * Only bind calls this, so every argument has already passed its null check. The parameter
     * order must match the call in bind exactly: many neighbours share a type, so a swap would
     * still compile.
     */
    private IncludeManageBanUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etRemark, @NonNull Group groupBanReasonNotPermanent,
            @NonNull Space space1, @NonNull Space space2, @NonNull Space space3,
            @NonNull Space space4, @NonNull TagFlowLayout tgBanDay, @NonNull TextView tvBanDayTitle,
            @NonNull TextView tvBanReasonContact, @NonNull TextView tvBanReasonLive,
            @NonNull TextView tvBanReasonOther, @NonNull TextView tvBanReasonRevile,
            @NonNull TextView tvBanReasonSale, @NonNull TextView tvBanReasonTitle,
            @NonNull TextView tvBanReasonWorks, @NonNull TextView tvBanUser,
            @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3) {
        this.rootView = rootView;
        this.etRemark = etRemark;
        this.groupBanReasonNotPermanent = groupBanReasonNotPermanent;
        this.space1 = space1;
        this.space2 = space2;
        this.space3 = space3;
        this.space4 = space4;
        this.tgBanDay = tgBanDay;
        this.tvBanDayTitle = tvBanDayTitle;
        this.tvBanReasonContact = tvBanReasonContact;
        this.tvBanReasonLive = tvBanReasonLive;
        this.tvBanReasonOther = tvBanReasonOther;
        this.tvBanReasonRevile = tvBanReasonRevile;
        this.tvBanReasonSale = tvBanReasonSale;
        this.tvBanReasonTitle = tvBanReasonTitle;
        this.tvBanReasonWorks = tvBanReasonWorks;
        this.tvBanUser = tvBanUser;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
        this.viewLine3 = viewLine3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Runs nineteen lookups in field order. Each step sets missingId first, then fetches the view,
     * and breaks out on null.
     */
    @NonNull
    public static IncludeManageBanUserBinding bind(@NonNull View rootView) {
        // Each lookup records its field name so a missing view is reported by that name.
        String missingId;
        // break missingId jumps past the constructor call to the throw after this block.
        missingId: {
            missingId = "etRemark";
            EditText etRemark = rootView.findViewById(R.id.et_remark);
            if (etRemark == null) {
                break missingId;
            }

            missingId = "groupBanReasonNotPermanent";
            Group groupBanReasonNotPermanent = rootView.findViewById(R.id.group_ban_reason_not_permanent);
            if (groupBanReasonNotPermanent == null) {
                break missingId;
            }

            missingId = "space1";
            Space space1 = rootView.findViewById(R.id.space_1);
            if (space1 == null) {
                break missingId;
            }

            missingId = "space2";
            Space space2 = rootView.findViewById(R.id.space_2);
            if (space2 == null) {
                break missingId;
            }

            missingId = "space3";
            Space space3 = rootView.findViewById(R.id.space_3);
            if (space3 == null) {
                break missingId;
            }

            missingId = "space4";
            Space space4 = rootView.findViewById(R.id.space_4);
            if (space4 == null) {
                break missingId;
            }

            missingId = "tgBanDay";
            TagFlowLayout tgBanDay = rootView.findViewById(R.id.tg_ban_day);
            if (tgBanDay == null) {
                break missingId;
            }

            missingId = "tvBanDayTitle";
            TextView tvBanDayTitle = rootView.findViewById(R.id.tv_ban_day_title);
            if (tvBanDayTitle == null) {
                break missingId;
            }

            missingId = "tvBanReasonContact";
            TextView tvBanReasonContact = rootView.findViewById(R.id.tv_ban_reason_contact);
            if (tvBanReasonContact == null) {
                break missingId;
            }

            missingId = "tvBanReasonLive";
            TextView tvBanReasonLive = rootView.findViewById(R.id.tv_ban_reason_live);
            if (tvBanReasonLive == null) {
                break missingId;
            }

            missingId = "tvBanReasonOther";
            TextView tvBanReasonOther = rootView.findViewById(R.id.tv_ban_reason_other);
            if (tvBanReasonOther == null) {
                break missingId;
            }

            missingId = "tvBanReasonRevile";
            TextView tvBanReasonRevile = rootView.findViewById(R.id.tv_ban_reason_revile);
            if (tvBanReasonRevile == null) {
                break missingId;
            }

            missingId = "tvBanReasonSale";
            TextView tvBanReasonSale = rootView.findViewById(R.id.tv_ban_reason_sale);
            if (tvBanReasonSale == null) {
                break missingId;
            }

            missingId = "tvBanReasonTitle";
            TextView tvBanReasonTitle = rootView.findViewById(R.id.tv_ban_reason_title);
            if (tvBanReasonTitle == null) {
                break missingId;
            }

            missingId = "tvBanReasonWorks";
            TextView tvBanReasonWorks = rootView.findViewById(R.id.tv_ban_reason_works);
            if (tvBanReasonWorks == null) {
                break missingId;
            }

            missingId = "tvBanUser";
            TextView tvBanUser = rootView.findViewById(R.id.tv_ban_user);
            if (tvBanUser == null) {
                break missingId;
            }

            missingId = "viewLine1";
            // findViewById is generic, and the target here is plain View, so this check tests only
            // that the view is present, not its type.
            View viewLine1 = rootView.findViewById(R.id.view_line_1);
            if (viewLine1 == null) {
                break missingId;
            }

            missingId = "viewLine2";
            View viewLine2 = rootView.findViewById(R.id.view_line_2);
            if (viewLine2 == null) {
                break missingId;
            }

            missingId = "viewLine3";
            View viewLine3 = rootView.findViewById(R.id.view_line_3);
            if (viewLine3 == null) {
                break missingId;
            }

            // Only reached after all nineteen checks pass. The cast throws ClassCastException if
            // the root given to bind is not a ConstraintLayout, even though every child was found.
            return new IncludeManageBanUserBinding((ConstraintLayout) rootView, etRemark,
                    groupBanReasonNotPermanent, space1, space2, space3, space4, tgBanDay,
                    tvBanDayTitle, tvBanReasonContact, tvBanReasonLive, tvBanReasonOther,
                    tvBanReasonRevile, tvBanReasonSale, tvBanReasonTitle, tvBanReasonWorks,
                    tvBanUser, viewLine1, viewLine2, viewLine3);
        }
        // With space3 and tvBanUser both absent, the checks stop at space3 and the message reads
        // "Missing required view with ID: space3". tvBanUser is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
