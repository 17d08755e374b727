/*
 * Adapter for a treasure detail list: an optional header row, built from detailBean, followed by
 * one row per joined user from dataList. getItemViewType picks the header variant from the bean's
 * state and hasWin flag. getItemCount adds one row when the bean is set, and every user-row lookup
 * shifts the position by that same amount. DataBaseViewHolder copies the shared top and bottom
 * views of whichever header layout was inflated into common fields, so onBindViewHolder fills them
 * once before the type-specific part. User rows can fetch their lucky numbers over HTTP on tap and
 * cache the result on the bean.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.NoInteractActivity;
import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.ItemTreasureDetailBaseUnderWayBinding;
import com.brimevex.dese.databinding.ItemTreasureDetailBaseUnveiledFailBinding;
import com.brimevex.dese.databinding.ItemTreasureDetailBaseUnveiledOtherBinding;
import com.brimevex.dese.databinding.ItemTreasureDetailBaseUnveiledSelfBinding;
import com.brimevex.dese.databinding.ItemTreasureDetailJoinUserBinding;
import com.brimevex.dese.ui.me.fragment.AdultDetailFragment;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.view.TreasureLuckyDetailView;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.treasure.TreasureDetailBean;
import com.brimevex.http.bean.treasure.TreasureJoinBean;
import com.brimevex.http.bean.treasure.TreasureLuckyBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the passed dataList by reference, so changes the caller makes to that list show up here
 * once the adapter is notified.
 */
public class TreasureDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<TreasureJoinBean> dataList;
    /**
     * Null means there is no header row: every position is then a joined-user row, and
     * getItemCount equals dataList.size().
     */
    private TreasureDetailBean detailBean;

    public TreasureDetailAdapter(final Context context, final List<TreasureJoinBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Only stores the bean and does not notify the adapter, so the caller must refresh the list
     * for the new row count and header type to take effect.
     */
    public void setDetailBean(final TreasureDetailBean detailBean) {
        this.detailBean = detailBean;
    }

    /**
     * View types: 0 under way, 1 unveiled (other user won), 2 unveiled (current user won),
     * 3 unveiled without winner, 4 joined user row.
     */
    @Override
    public int getItemViewType(final int position) {
        // With no detail bean there is no header, so every row, position 0 included, is a
        // joined-user row.
        if (detailBean == null) {
            return 4;
        }
        // Only position 0 is the header. State 0 maps to type 0. State 1 maps to 2 when hasWin is
        // true and 1 otherwise. Any other state maps to 3; for example, state 1 with hasWin false
        // yields 1.
        if (position == 0) {
            switch (detailBean.getState()) {
                case 0:
                    return 0;
                case 1:
                    return detailBean.hasWin() ? 2 : 1;
                default:
                    return 3;
            }
        }
        return 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Types 0 to 3 each inflate their own header layout and pass the type on so the base
        // holder knows which binding to create; type 4 and any other value fall to the user-row
        // layout.
        switch (viewType) {
            case 0:
                return new DataUnderWayHolder(viewType, inflater.inflate(R.layout.item_treasure_detail_base_under_way, parent, false));
            case 1:
                return new DataSuccessOtherHolder(viewType, inflater.inflate(R.layout.item_treasure_detail_base_unveiled_other, parent, false));
            case 2:
                return new DataSuccessSelfHolder(viewType, inflater.inflate(R.layout.item_treasure_detail_base_unveiled_self, parent, false));
            case 3:
                return new DataFailHolder(viewType, inflater.inflate(R.layout.item_treasure_detail_base_unveiled_fail, parent, false));
            default:
                return new JoinUserViewHolder(inflater.inflate(R.layout.item_treasure_detail_join_user, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Recomputes the type from the position, so the branch always matches the holder that
        // onCreateViewHolder built for the same type.
        final int viewType = getItemViewType(position);
        if (viewType == 4) {
            // Maps the adapter position to a list index. When the count equals the list size there
            // is no header and the index is the position; otherwise row 0 is the header. For
            // example, a header plus 3 users gives a count of 4, so position 1 maps to index 0.
            final int dataPos = (getItemCount() == dataList.size()) ? position : position - 1;
            final TreasureJoinBean joinBean = dataList.get(dataPos);
            final UserBean user = joinBean.getUserData();
            final JoinUserViewHolder joinUserHolder = (JoinUserViewHolder) holder;
            joinUserHolder.itemBinding.tvNickname.setText(user.getUserName());
            joinUserHolder.itemBinding.tvBuyTime.setText(joinBean.getCreateTime());
            // Loads the avatar as a circle, with head_xdpi passed as the placeholder image.
            ImageLoaderUtils.getInstance().loadCircle(context, user.getAvatarUrl(), R.mipmap.head_xdpi, joinUserHolder.itemBinding.ivHead);
            // Builds the purchase text as a prefix string, the buy count in red, then a suffix
            // string.
            final MySpanBuilder buyBuilder = new MySpanBuilder(context.getString(R.string.cut_text8_1));
            buyBuilder.appendColor(String.valueOf(joinBean.getUserBuyCount()), Color.parseColor("#E53935"));
            buyBuilder.append(context.getString(R.string.cut_text8_2));
            joinUserHolder.itemBinding.tvBuyNum.setText(buyBuilder);
            // Shows the cached lucky numbers once they have been fetched. Otherwise it shows the
            // holder's clickable prompt; setting it on every bind also clears numbers left over
            // from the row this recycled holder showed before.
            if (joinBean.hasShowNumber()) {
                joinUserHolder.itemBinding.tvLuckyNumber.setText(joinBean.getLuckyNumberStr());
            } else {
                joinUserHolder.itemBinding.tvLuckyNumber.setText(joinUserHolder.clickSpan);
            }
            ImageLoaderUtils.getInstance().load(UserResDataHelper.getInstance(context).getVipIconUrl(user.getVIPCode()), joinUserHolder.itemBinding.ivVip);
        } else {
            // Header branch: bindView has already pointed the common fields at the views of
            // whichever of the four header layouts this holder inflated.
            final DataBaseViewHolder binding = (DataBaseViewHolder) holder;
            binding.tv_describe.setText(detailBean.getDescribe());
            binding.tv_commodity_value.setText(String.valueOf(detailBean.getCommodityValue()));
            // The countdown block shows only while the treasure is in state 0.
            binding.cl_count_down.setVisibility(detailBean.getState() == 0 ? View.VISIBLE : View.GONE);
            // Users who joined see the lucky detail view with their buy count and payment times;
            // others see the not-joined text instead.
            if (detailBean.hasJoin()) {
                binding.tv_not_join.setVisibility(View.GONE);
                binding.view_lucky_detail.setVisibility(View.VISIBLE);
                binding.view_lucky_detail.setJoinNum(String.valueOf(detailBean.getUserBuyCount()));
                binding.view_lucky_detail.setPayTimeList(detailBean.getPayTimeList());
            } else {
                binding.tv_not_join.setVisibility(View.VISIBLE);
                binding.view_lucky_detail.setVisibility(View.GONE);
            }
            // Real commodities load the image into the real-commodity view and show the entry to
            // the commodity page; other prizes use the default image view and hide that entry.
            if (detailBean.isRealCommodity()) {
                binding.cl_look_real_commodity.setVisibility(View.VISIBLE);
                ImageLoaderUtils.getInstance().load(context, detailBean.getImageUrl(), binding.iv_commodity_real);
            } else {
                binding.cl_look_real_commodity.setVisibility(View.GONE);
                ImageLoaderUtils.getInstance().load(context, detailBean.getImageUrl(), binding.iv_commodity_default);
            }
            // The title is an icon chosen by prize type (1 car, 2 gold coin, 3 real item, anything
            // else the prop icon), then the period text in red, then the name. The icon is sized
            // from tv_name's paint.
            final MySpanBuilder titleBuilder = new MySpanBuilder();
            switch (detailBean.getPrizeType()) {
                case 1:
                    titleBuilder.appendImage(context, R.drawable.treasure_detail_icon_type_car, binding.tv_name.getPaint());
                    break;
                case 2:
                    titleBuilder.appendImage(context, R.drawable.ic_gold_coin, binding.tv_name.getPaint());
                    break;
                case 3:
                    titleBuilder.appendImage(context, R.drawable.treasure_detail_icon_type_real, binding.tv_name.getPaint());
                    break;
                default:
                    titleBuilder.appendImage(context, R.drawable.treasure_detail_icon_type_prop, binding.tv_name.getPaint());
                    break;
            }
            titleBuilder.appendColor(context.getString(R.string.with_int_text25, detailBean.getPeriod()), Color.parseColor("#E53935"));
            titleBuilder.append(detailBean.getName());
            binding.tv_name.setText(titleBuilder);
            // Fills the parts only one header layout has; this switch uses the same type values as
            // the outer branch.
            switch (viewType) {
                case 0: {
                    final DataUnderWayHolder holderWay = (DataUnderWayHolder) holder;
                    // The progress bar's maximum is the total number of people and its progress is
                    // the number who joined, so the bar shows how full the round is.
                    holderWay.underWayBinding.progressBar.setMax(detailBean.getTotalPeopleNum());
                    holderWay.underWayBinding.progressBar.setProgress(detailBean.getHasJoinNum());
                    holderWay.underWayBinding.tvTotalNum.setText(context.getString(R.string.with_int_text47, detailBean.getTotalPeopleNum()));
                    holderWay.underWayBinding.tvHasJoinNum.setText(context.getString(R.string.with_int_text63, detailBean.getHasJoinNum()));
                    // The remaining-count line is a prefix string, the remainder number in red,
                    // then the same suffix used for buy counts.
                    final MySpanBuilder remainderBuilder = new MySpanBuilder(context.getString(R.string.text317));
                    remainderBuilder.appendColor(String.valueOf(detailBean.getRemainderNum()), Color.parseColor("#E53935"));
                    remainderBuilder.append(context.getString(R.string.cut_text8_2));
                    holderWay.underWayBinding.tvRemainderNum.setText(remainderBuilder);
                    break;
                }
                case 1: {
                    final DataSuccessOtherHolder holderOther = (DataSuccessOtherHolder) holder;
                    // The winner can be null. The name and the ID are then left out, and each
                    // label shows only its prefix text.
                    final UserBean userBean = detailBean.getWinnerUserData();
                    final MySpanBuilder nickNameBuilder = new MySpanBuilder(context.getString(R.string.text752));
                    if (userBean != null && !TextUtils.isEmpty(userBean.getUserName())) {
                        nickNameBuilder.appendColor(userBean.getUserName(), Color.parseColor("#FF6600"));
                    }
                    holderOther.otherBinding.tvWinnerNickname.setText(nickNameBuilder);

                    final MySpanBuilder idBuilder = new MySpanBuilder(context.getString(R.string.text2049));
                    if (userBean != null) {
                        idBuilder.appendColor(userBean.getUserCode(), Color.parseColor("#666666"));
                    }
                    holderOther.otherBinding.tvWinnerId.setText(idBuilder);

                    final MySpanBuilder joinNumBuilder = new MySpanBuilder(context.getString(R.string.text665));
                    joinNumBuilder.appendColor(String.valueOf(detailBean.getWinnerBuyCount()), Color.RED);
                    joinNumBuilder.append(context.getString(R.string.cut_text8_2));
                    holderOther.otherBinding.tvWinnerJoinNum.setText(joinNumBuilder);

                    final MySpanBuilder openTimeBuilder = new MySpanBuilder(context.getString(R.string.text649));
                    openTimeBuilder.appendColor(detailBean.getUnveiledTime(), Color.parseColor("#666666"));
                    holderOther.otherBinding.tvUnveiledTime.setText(openTimeBuilder);

                    final MySpanBuilder luckyBuilder = new MySpanBuilder(context.getString(R.string.text830));
                    // A 17sp size converted to pixels makes the lucky number larger than its
                    // label.
                    final int dp20 = DisplayUtil.sp2px(context, 17.0F);
                    luckyBuilder.appendSizeAndColor(String.valueOf(detailBean.getLuckyNumber()), dp20, Color.WHITE);
                    holderOther.otherBinding.tvWinLuckyNumber.setText(luckyBuilder);

                    // The lucky detail block under the winner info shows only when the current
                    // user joined.
                    holderOther.otherBinding.llLuckyDetail.setVisibility(detailBean.hasJoin() ? View.VISIBLE : View.GONE);

                    // Avatar and VIP icon are loaded only when winner data exists. With no winner
                    // the loads are skipped and the image views are not changed by this bind.
                    if (userBean != null) {
                        ImageLoaderUtils.getInstance().loadCircle(context, userBean.getAvatarUrl(), R.mipmap.head_xdpi, holderOther.otherBinding.ivWinnerHead);
                        ImageLoaderUtils.getInstance().load(UserResDataHelper.getInstance(context).getVipIconUrl(userBean.getVIPCode()), holderOther.otherBinding.ivWinnerVip);
                    }
                    break;
                }
                case 2: {
                    final DataSuccessSelfHolder holderSelf = (DataSuccessSelfHolder) holder;
                    final MySpanBuilder luckyBuilder = new MySpanBuilder(context.getString(R.string.text830));
                    final int dp20 = DisplayUtil.sp2px(context, 17.0F);
                    // The self-win header enlarges the lucky number but keeps the text's own
                    // colour, unlike the other-winner header, which also sets it white.
                    luckyBuilder.appendSize(String.valueOf(detailBean.getLuckyNumber()), dp20);
                    holderSelf.selfBinding.tvWinLuckyNumber.setText(luckyBuilder);
                    break;
                }

                // Type 3 (no winner) only needs the lucky detail block's visibility set from
                // hasJoin.
                default: {
                    ((DataFailHolder) holder).failBinding.llLuckyDetail.setVisibility(detailBean.hasJoin() ? View.VISIBLE : View.GONE);
                    break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per joined user, plus one header row when a detail bean is present.
        int count = dataList.size();
        if (detailBean != null) {
            count++;
        }
        return count;
    }

    /**
     * Holder for a joined-user row. Its clickSpan is built once per holder and reused on every
     * bind that has no cached lucky numbers.
     */
    class JoinUserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemTreasureDetailJoinUserBinding itemBinding;
        private final MySpanBuilder clickSpan;

        private JoinUserViewHolder(final View view) {
            super(view);
            itemBinding = ItemTreasureDetailJoinUserBinding.bind(view);
            // LinkMovementMethod is needed for the ClickableSpan in tvLuckyNumber to receive taps.
            itemBinding.tvLuckyNumber.setMovementMethod(LinkMovementMethod.getInstance());
            // The prompt reads "(", a label, two spaces, a clickable link text, then ")".
            clickSpan = new MySpanBuilder("(");
            clickSpan.append(context.getString(R.string.text560)).append("  ");
            clickSpan.appendClickable(context.getString(R.string.text566), new MyClickableSpan());
            clickSpan.append(")");
            itemBinding.ivHead.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            // NO_POSITION occurs while the row is being removed or before layout, and indexing the
            // list then would be invalid, so the tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Uses the same header-offset mapping as onBindViewHolder so the tap opens the profile
            // of the user shown in this row.
            final int dataPos = (getItemCount() == dataList.size()) ? getAdapterPosition() : getAdapterPosition() - 1;
            final TreasureJoinBean joinBean = dataList.get(dataPos);
            final Bundle bundle = new Bundle();
            bundle.putString("TARGET_USER_ID", joinBean.getUserData().getUserId());
            IntentUtil.gotoActivity(context, PersonalActivity.class, bundle);
        }

        /**
         * Inner class of the holder, so getAdapterPosition and itemBinding refer to whichever row
         * this holder is bound to at the time of the call.
         */
        private class MyClickableSpan extends ClickableSpan {

            @Override
            public void onClick(final View widget) {
                // Ignores taps while the holder has no adapter position.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                final int dataPos = (getItemCount() == dataList.size()) ? getAdapterPosition() : getAdapterPosition() - 1;
                // Captures the bean now, so the asynchronous response can later check whether the
                // holder still shows the same row.
                final TreasureJoinBean joinItem = dataList.get(dataPos);
                final Map<String, Object> httpParams = new HashMap<>();
                httpParams.put("findUserId", joinItem.getUserData().getUserId());
                httpParams.put("treasureSceneId", joinItem.getTreasureId());
                // Posts the user ID and treasure ID to the lucky-number endpoint. It passes the
                // key luckyNoList with a callback typed as a list of TreasureLuckyBean; errors are
                // shown as a toast with the returned message.
                HttpUtil.getInstance().post(context, "/ely/treasure/getUserLuckyNos", httpParams, "luckyNoList", new ResultCallback<List<TreasureLuckyBean>>() {
                    @Override
                    public void onError(final String code, final String msg) {
                        ToastUtil.show(context, msg);
                    }

                    @Override
                    public void onResponse(final String code, final String msg, final List<TreasureLuckyBean> luckyNoList) {
                        if (luckyNoList != null && luckyNoList.size() > 0) {
                            // Builds text like "(", the label, then each number preceded by two
                            // spaces, then ")"; for example, numbers 12 and 34 give the label
                            // followed by "  12  34)".
                            final StringBuilder builder = new StringBuilder("(");
                            builder.append(context.getString(R.string.text656));
                            for (final TreasureLuckyBean luckyBean : luckyNoList) {
                                builder.append("  ").append(luckyBean.getLuckyNumber());
                            }
                            builder.append(")");
                            // The position is read again because the holder may have been scrolled
                            // away and rebound while the request ran. The text is written only if
                            // the holder still shows the same bean, compared by identity, so
                            // numbers never land on another user's row.
                            final int boundPos = (getItemCount() == dataList.size()) ? getAdapterPosition() : getAdapterPosition() - 1;
                            if (getAdapterPosition() != RecyclerView.NO_POSITION && boundPos >= 0 && boundPos < dataList.size() && dataList.get(boundPos) == joinItem) {
                                itemBinding.tvLuckyNumber.setText(builder.toString());
                            }
                            // The result is cached on the bean even when the view was not updated,
                            // so the next bind of that row shows the numbers without a new
                            // request.
                            joinItem.setHasShowNumber(true);
                            joinItem.setLuckyNumberStr(builder.toString());
                        } else {
                            // A null or empty list shows a toast instead, and the prompt stays in
                            // place so the user can tap again.
                            ToastUtil.show(context, context.getString(R.string.toast183));
                        }
                    }
                });
            }

            @Override
            public void updateDrawState(final TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF6600"));
                ds.clearShadowLayer();
                ds.setUnderlineText(false);
            }
        }
    }

    /**
     * Base holder for all four header types. Only the binding field that matches the view type is
     * set and the other three stay null, so subclasses and onBindViewHolder may only read the
     * binding for their own type.
     */
    class DataBaseViewHolder<V extends ViewBinding> extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemTreasureDetailBaseUnderWayBinding underWayBinding;
        ItemTreasureDetailBaseUnveiledSelfBinding selfBinding;
        ItemTreasureDetailBaseUnveiledOtherBinding otherBinding;
        ItemTreasureDetailBaseUnveiledFailBinding failBinding;
        ImageView iv_commodity_real;
        ImageView iv_commodity_default;
        ConstraintLayout cl_count_down;
        TextView tv_name;
        TextView tv_describe;
        TextView tv_commodity_value;
        TextView tv_not_join;
        TreasureLuckyDetailView view_lucky_detail;
        ConstraintLayout cl_look_real_commodity;

        private DataBaseViewHolder(final int viewType, final View view) {
            super(view);
            bindView(viewType, view);
        }

        /**
         * Every header layout offers the same views through includeTop,
         * includeTreasureDetailBottom, tvNotJoin and viewLuckyDetail. Each case copies those into
         * the common fields so onBindViewHolder can fill them without knowing the layout.
         */
        private void bindView(final int viewType, final View view) {
            switch (viewType) {
                case 2:
                    selfBinding = ItemTreasureDetailBaseUnveiledSelfBinding.bind(view);
                    iv_commodity_real = selfBinding.includeTop.ivCommodityReal;
                    iv_commodity_default = selfBinding.includeTop.ivCommodityDefault;
                    cl_count_down = selfBinding.includeTop.clCountDown;
                    tv_name = selfBinding.includeTop.tvName;
                    tv_describe = selfBinding.includeTop.tvDescribe;
                    tv_commodity_value = selfBinding.includeTop.tvCommodityValue;
                    tv_not_join = selfBinding.tvNotJoin;
                    view_lucky_detail = selfBinding.viewLuckyDetail;
                    cl_look_real_commodity = selfBinding.includeTreasureDetailBottom.clLookRealCommodity;

                    // The listener is this holder, so a subclass that overrides onClick also
                    // receives these clicks and must call super to keep the rule and commodity
                    // actions.
                    selfBinding.includeTop.ivRuleUnderWay.setOnClickListener(this);
                    selfBinding.includeTreasureDetailBottom.clLookRealCommodity.setOnClickListener(this);
                    break;

                case 0:
                    underWayBinding = ItemTreasureDetailBaseUnderWayBinding.bind(view);
                    iv_commodity_real = underWayBinding.includeTop.ivCommodityReal;
                    iv_commodity_default = underWayBinding.includeTop.ivCommodityDefault;
                    cl_count_down = underWayBinding.includeTop.clCountDown;
                    tv_name = underWayBinding.includeTop.tvName;
                    tv_describe = underWayBinding.includeTop.tvDescribe;
                    tv_commodity_value = underWayBinding.includeTop.tvCommodityValue;
                    tv_not_join = underWayBinding.tvNotJoin;
                    view_lucky_detail = underWayBinding.viewLuckyDetail;
                    cl_look_real_commodity = underWayBinding.includeTreasureDetailBottom.clLookRealCommodity;

                    underWayBinding.includeTop.ivRuleUnderWay.setOnClickListener(this);
                    underWayBinding.includeTreasureDetailBottom.clLookRealCommodity.setOnClickListener(this);
                    break;
                case 1:
                    otherBinding = ItemTreasureDetailBaseUnveiledOtherBinding.bind(view);
                    iv_commodity_real = otherBinding.includeTop.ivCommodityReal;
                    iv_commodity_default = otherBinding.includeTop.ivCommodityDefault;
                    cl_count_down = otherBinding.includeTop.clCountDown;
                    tv_name = otherBinding.includeTop.tvName;
                    tv_describe = otherBinding.includeTop.tvDescribe;
                    tv_commodity_value = otherBinding.includeTop.tvCommodityValue;
                    tv_not_join = otherBinding.tvNotJoin;
                    view_lucky_detail = otherBinding.viewLuckyDetail;
                    cl_look_real_commodity = otherBinding.includeTreasureDetailBottom.clLookRealCommodity;

                    otherBinding.includeTop.ivRuleUnderWay.setOnClickListener(this);
                    otherBinding.includeTreasureDetailBottom.clLookRealCommodity.setOnClickListener(this);
                    break;
                case 3:
                    failBinding = ItemTreasureDetailBaseUnveiledFailBinding.bind(view);
                    iv_commodity_real = failBinding.includeTop.ivCommodityReal;
                    iv_commodity_default = failBinding.includeTop.ivCommodityDefault;
                    cl_count_down = failBinding.includeTop.clCountDown;
                    tv_name = failBinding.includeTop.tvName;
                    tv_describe = failBinding.includeTop.tvDescribe;
                    tv_commodity_value = failBinding.includeTop.tvCommodityValue;
                    tv_not_join = failBinding.tvNotJoin;
                    view_lucky_detail = failBinding.viewLuckyDetail;
                    cl_look_real_commodity = failBinding.includeTreasureDetailBottom.clLookRealCommodity;

                    failBinding.includeTop.ivRuleUnderWay.setOnClickListener(this);
                    failBinding.includeTreasureDetailBottom.clLookRealCommodity.setOnClickListener(this);
                    break;
            }
        }

        /**
         * Handles the shared rule icon and real-commodity entry; other view IDs fall through with
         * no action. detailBean is read at click time, so the adapter's current bean is used.
         */
        @Override
        public void onClick(final View v) {
            final Bundle bundle = new Bundle();
            final int id = v.getId();
            if (id == R.id.iv_rule_under_way) {
                // Opens a page with no interaction, passing the title and the layout to show.
                bundle.putString("TITLE", context.getString(R.string.text562));
                bundle.putInt("LAYOUT_ID", R.layout.activity_luck_draw_rule);
                IntentUtil.gotoActivity(context, NoInteractActivity.class, bundle);
            } else if (id == R.id.cl_look_real_commodity) {
                // Passes the commodity ID under the key "common" to the detail fragment, opened
                // through the common activity starter.
                bundle.putString("common", detailBean.getCommodityId());
                BaseFragmentActivity.startCommonActivity(context, AdultDetailFragment.class, false, bundle);
            }
        }
    }

    class DataUnderWayHolder extends DataBaseViewHolder<ItemTreasureDetailBaseUnderWayBinding> {
        private DataUnderWayHolder(final int viewType, final View view) {
            super(viewType, view);
        }
    }

    /**
     * Adds the winner rule icon. Its clicks go to this override, which first lets the base handle
     * shared IDs and then opens the same rule page for iv_rule_winner.
     */
    class DataSuccessSelfHolder extends DataBaseViewHolder<ItemTreasureDetailBaseUnveiledSelfBinding> implements View.OnClickListener {
        private DataSuccessSelfHolder(final int viewType, final View view) {
            super(viewType, view);
            selfBinding.ivRuleWinner.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            super.onClick(v);
            final Bundle bundle = new Bundle();
            if (v.getId() == R.id.iv_rule_winner) {
                bundle.putString("TITLE", context.getString(R.string.text562));
                bundle.putInt("LAYOUT_ID", R.layout.activity_luck_draw_rule);
                IntentUtil.gotoActivity(context, NoInteractActivity.class, bundle);
            }
        }
    }

    /**
     * Adds taps on the winner avatar and winner rule icon to the base actions. The avatar tap
     * reads getWinnerUserData at click time to open that user's profile page.
     */
    class DataSuccessOtherHolder extends DataBaseViewHolder<ItemTreasureDetailBaseUnveiledOtherBinding> implements View.OnClickListener {
        private DataSuccessOtherHolder(final int viewType, final View view) {
            super(viewType, view);
            otherBinding.ivWinnerHead.setOnClickListener(this);
            otherBinding.ivRuleWinner.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            super.onClick(v);
            final Bundle bundle = new Bundle();
            final int id = v.getId();
            if (id == R.id.iv_rule_winner) {
                bundle.putString("TITLE", context.getString(R.string.text562));
                bundle.putInt("LAYOUT_ID", R.layout.activity_luck_draw_rule);
                IntentUtil.gotoActivity(context, NoInteractActivity.class, bundle);
            } else if (id == R.id.iv_winner_head) {
                // Reads the winner from the adapter's current bean and passes that user ID to the
                // profile page.
                bundle.putString("TARGET_USER_ID", detailBean.getWinnerUserData().getUserId());
                IntentUtil.gotoActivity(context, PersonalActivity.class, bundle);
            }
        }
    }

    /**
     * No-winner header: its views and clicks are all set up by the base holder.
     */
    class DataFailHolder extends DataBaseViewHolder<ItemTreasureDetailBaseUnveiledFailBinding> {
        private DataFailHolder(final int viewType, final View view) {
            super(viewType, view);
        }
    }
}
