/*
 * Collects eight children of an inflated layout rooted at a ConstraintLayout into final, typed
 * fields, so callers can fill them without repeated lookups. bind searches the supplied root for
 * each ID in declaration order, from clCountDown through tvName, and throws a NullPointerException
 * naming the first field whose view is absent. When all are present it casts the root and passes
 * everything to the private constructor; getRoot then returns that same root.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class IncludeTreasureDetailTopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clCountDown;

    @NonNull
    public final ImageView ivCommodityDefault;

    @NonNull
    public final ImageView ivCommodityReal;

    @NonNull
    public final ImageView ivRuleUnderWay;

    @NonNull
    public final TextView tvCommodityValue;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvName;

    private IncludeTreasureDetailTopBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCountDown, @NonNull ImageView ivCommodityDefault,
            @NonNull ImageView ivCommodityReal, @NonNull ImageView ivRuleUnderWay,
            @NonNull TextView tvCommodityValue, @NonNull TextView tvCountDown,
            @NonNull TextView tvDescribe, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.clCountDown = clCountDown;
        this.ivCommodityDefault = ivCommodityDefault;
        this.ivCommodityReal = ivCommodityReal;
        this.ivRuleUnderWay = ivRuleUnderWay;
        this.tvCommodityValue = tvCommodityValue;
        this.tvCountDown = tvCountDown;
        this.tvDescribe = tvDescribe;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Call with the layout's own root view. bind inflates nothing and keeps no reference to any
     * parent, so the layout must already exist.
     */
    @NonNull
    public static IncludeTreasureDetailTopBinding bind(@NonNull View rootView) {
        // Holds the name of the lookup in progress. For example, if iv_commodity_real is absent,
        // clCountDown and ivCommodityDefault are found first, missingId is then set to
        // "ivCommodityReal", the lookup returns null, and the break carries that name to the
        // throw.
        String missingId;
        missingId: {
            missingId = "clCountDown";
            ConstraintLayout clCountDown = rootView.findViewById(R.id.cl_count_down);
            if (clCountDown == null) {
                break missingId;
            }

            missingId = "ivCommodityDefault";
            ImageView ivCommodityDefault = rootView.findViewById(R.id.iv_commodity_default);
            if (ivCommodityDefault == null) {
                break missingId;
            }

            missingId = "ivCommodityReal";
            ImageView ivCommodityReal = rootView.findViewById(R.id.iv_commodity_real);
            if (ivCommodityReal == null) {
                break missingId;
            }

            missingId = "ivRuleUnderWay";
            ImageView ivRuleUnderWay = rootView.findViewById(R.id.iv_rule_under_way);
            if (ivRuleUnderWay == null) {
                break missingId;
            }

            missingId = "tvCommodityValue";
            TextView tvCommodityValue = rootView.findViewById(R.id.tv_commodity_value);
            if (tvCommodityValue == null) {
                break missingId;
            }

            missingId = "tvCountDown";
            TextView tvCountDown = rootView.findViewById(R.id.tv_count_down);
            if (tvCountDown == null) {
                break missingId;
            }

            missingId = "tvDescribe";
            TextView tvDescribe = rootView.findViewById(R.id.tv_describe);
            if (tvDescribe == null) {
                break missingId;
            }

            missingId = "tvName";
            TextView tvName = rootView.findViewById(R.id.tv_name);
            if (tvName == null) {
                break missingId;
            }

            // Runs only after all eight lookups succeed; a root that is not a ConstraintLayout
            // throws ClassCastException at this cast.
            return new IncludeTreasureDetailTopBinding((ConstraintLayout) rootView, clCountDown,
                    ivCommodityDefault, ivCommodityReal, ivRuleUnderWay, tvCommodityValue,
                    tvCountDown, tvDescribe, tvName);
        }
        // The block's only normal exit is the return above, so this throw runs just when a break
        // fired.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
