/*
 * Builds a vertical ranking of winners for one gift ranking item. Each winner gets one row with a
 * rank label, an avatar with anchor and VIP badges, a nickname, a level and two gift columns. Rows
 * after the fourth are hidden while isOpen is false. When there are more than four winners, a
 * toggle label is appended whose clicks reach onClick on this view, which flips isOpen and shows
 * or hides those rows. isOpen survives setGiftData, so rebuilt data keeps the current expanded or
 * collapsed state, and sizes come from dp2px or from fractions of the screen width read once in
 * the constructor.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.RankingGiftBean;

import java.util.ArrayList;
import java.util.List;

public class RankingGiftView extends LinearLayout implements View.OnClickListener {
    private final Drawable arrowUpDrawable;
    private final Drawable arrowDownDrawable;
    /**
     * Two layers: a grey base under a white layer inset 1dp from the bottom, so each row shows a
     * 1dp grey line along its bottom edge. One instance is set as the background of every row.
     */
    private final LayerDrawable itemBgDrawable;
    private final int widthPixels;
    /**
     * Expanded state of the list. It starts false, so at first only the first four rows show.
     */
    private boolean isOpen;
    private Context context;
    /**
     * All winner rows in rank order, without the toggle label; onClick toggles the entries from
     * index 4 on. Each non-empty setGiftData call replaces this list.
     */
    private List<View> userViewList;
    private float density;

    public RankingGiftView(Context context) {
        this(context, null);
    }

    public RankingGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankingGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        arrowUpDrawable = ContextCompat.getDrawable(context, R.drawable.treasure_detail_arrow_up);
        arrowDownDrawable = ContextCompat.getDrawable(context, R.drawable.treasure_detail_arrow_down);
        GradientDrawable greyLayer = new GradientDrawable();
        greyLayer.setColor(0xFFF5F5F5);
        GradientDrawable whiteLayer = new GradientDrawable();
        whiteLayer.setColor(0xFFFFFFFF);
        Drawable[] layers = new Drawable[]{greyLayer, whiteLayer};
        itemBgDrawable = new LayerDrawable(layers);
        // Layer 1 is the white one, and insetting only its bottom leaves a strip of the grey layer
        // visible beneath it.
        itemBgDrawable.setLayerInset(1, 0, 0, 0, dp2px(1));
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Within this class only the look-more label is registered with this listener, so v is that
     * TextView. That label exists only after a list with more than four rows was built, so
     * userViewList is set by then.
     */
    @Override
    public void onClick(View v) {
        TextView tv_look_more = (TextView) v;
        isOpen = !isOpen;
        if (isOpen) {
            tv_look_more.setText(context.getString(R.string.text209));
            tv_look_more.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUpDrawable, null);
            // Index 4 is the fifth row; the first four are never hidden.
            for (int i = 4; i < userViewList.size(); i++) {
                userViewList.get(i).setVisibility(View.VISIBLE);
            }
        } else {
            tv_look_more.setText(context.getString(R.string.text430));
            tv_look_more.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDownDrawable, null);
            for (int i = 4; i < userViewList.size(); i++) {
                userViewList.get(i).setVisibility(View.GONE);
            }
        }
    }

    public void setGiftData(RankingGiftBean.RankingItem data) {
        final List<RankingGiftBean.WinUserItem> winUserList = data.getWinUserList();
        LinearLayout.LayoutParams layoutParams1;
        // Every call rebuilds from scratch, discarding earlier rows and any toggle label.
        removeAllViews();
        // An empty winner list shows one centred placeholder text and returns before userViewList
        // is replaced, so no toggle label is created.
        if (winUserList.size() == 0) {
            final TextView textView = new TextView(context);
            textView.setTextSize(13);
            textView.setTextColor(0xFF333333);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setText(context.getString(R.string.text74));
            textView.setPadding(0, dp2px(31), 0, dp2px(31));
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(textView);
            return;
        }
        userViewList = new ArrayList<>(winUserList.size());
        for (int i = 0; i < winUserList.size(); i++) {
            final RankingGiftBean.WinUserItem tempWinUserData = winUserList.get(i);
            layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The 15dp side margins on each row make the bottom divider line stop short of the
            // view edges.
            layoutParams1.setMarginStart(dp2px(15));
            layoutParams1.setMarginEnd(dp2px(15));
            final LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout.setPadding(0, dp2px(16), 0, dp2px(16));
            linearLayout.setBackground(itemBgDrawable);
            linearLayout.setLayoutParams(layoutParams1);

            final TextView tv_ranking = new TextView(context);
            tv_ranking.setTextSize(13);
            tv_ranking.setText(context.getString(R.string.with_int_text23, tempWinUserData.getRank()));
            // Ranks 1 to 3 get their own colours; every other rank, including 0 or negative
            // values, falls through to grey.
            switch (tempWinUserData.getRank()) {
                case 1:
                    tv_ranking.setTextColor(0xFFFFE242);
                    break;
                case 2:
                    tv_ranking.setTextColor(0xFFD1DFE0);
                    break;
                case 3:
                    tv_ranking.setTextColor(0xFFF0AE59);
                    break;
                default:
                    tv_ranking.setTextColor(0xFF999999);
            }
            linearLayout.addView(tv_ranking);

            //用户头像
            final int platePixels = (int) (widthPixels * .12);
            final RelativeLayout rl_avatar = new RelativeLayout(context);
            layoutParams1 = new LinearLayout.LayoutParams(platePixels, platePixels);
            layoutParams1.setMarginStart(dp2px(15));
            rl_avatar.setLayoutParams(layoutParams1);
            final ImageView iv_avatar = new ImageView(context);
            iv_avatar.setLayoutParams(new RelativeLayout.LayoutParams(platePixels, platePixels));
            // Without user info the default head image is shown, the anchor badge stays GONE, no
            // VIP icon loads and tapping the avatar does nothing.
            if (tempWinUserData.getUserInfo() == null) {
                ImageLoaderUtils.getInstance().loadCircle(context, R.mipmap.head_xdpi, iv_avatar);
            } else {
                ImageLoaderUtils.getInstance().loadCircle(context, tempWinUserData.getUserInfo().getAvatarUrl(), R.mipmap.head_xdpi, iv_avatar);
            }
            final ImageView iv_isAnchor = new ImageView(context);
            // No rules are added, so the anchor badge sits at the avatar's top-left corner, over
            // the image added before it.
            iv_isAnchor.setLayoutParams(new RelativeLayout.LayoutParams(dp2px(14), dp2px(14)));
            iv_isAnchor.setImageResource(R.drawable.ic_anchor_sign);
            iv_isAnchor.setVisibility(tempWinUserData.getUserInfo() != null && tempWinUserData.getUserInfo().isSignAnchor() ? View.VISIBLE : View.GONE);
            final ImageView iv_vip = new ImageView(context);
            final RelativeLayout.LayoutParams ivVipLp = new RelativeLayout.LayoutParams(dp2px(19), dp2px(14));
            // The VIP badge is pinned to the avatar's bottom-right corner.
            ivVipLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ivVipLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            iv_vip.setLayoutParams(ivVipLp);
            if (tempWinUserData.getUserInfo() != null) {
                ImageLoaderUtils.getInstance().load(UserResDataHelper.getInstance(context).getVipIconUrl(tempWinUserData.getUserInfo().getVIPCode()), iv_vip);
            }
            rl_avatar.addView(iv_avatar);
            rl_avatar.addView(iv_isAnchor);
            rl_avatar.addView(iv_vip);
            // tempWinUserData is captured per row, so each avatar opens the personal page of its
            // own winner.
            rl_avatar.setOnClickListener(v -> {
                if (tempWinUserData.getUserInfo() == null) {
                    return;
                }
                final Bundle bundle = new Bundle();
                bundle.putString("TARGET_USER_ID", tempWinUserData.getUserInfo().getUserId());
                IntentUtil.gotoActivity(context, PersonalActivity.class, bundle);
            });
            linearLayout.addView(rl_avatar);

            //用户昵称
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMarginStart(dp2px(10));
            final TextView tv_nickname = new TextView(context);
            tv_nickname.setTextSize(13);
            tv_nickname.setTextColor(0xFF333333);
            // Long names are cut to one line at most 60dp wide and end with an ellipsis.
            tv_nickname.setMaxWidth(dp2px(60));
            tv_nickname.setMaxLines(1);
            tv_nickname.setEllipsize(TextUtils.TruncateAt.END);
            tv_nickname.setLayoutParams(layoutParams);
            // A missing user shows the literal text null.
            tv_nickname.setText(tempWinUserData.getUserInfo() == null ? "null" : tempWinUserData.getUserInfo().getUserName());
            linearLayout.addView(tv_nickname);
            //用户等级
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMarginStart(dp2px(5));
            final LevelView lv_level = new LevelView(context);
            lv_level.setTextSize(dp2px(13));
            if(tempWinUserData.getUserInfo() != null){
                lv_level.setUserLevel(tempWinUserData.getUserInfo().getUserLevel());
            }else{
                // Without user info the level falls back to 0.
                lv_level.setUserLevel(0);
            }
            lv_level.setLayoutParams(layoutParams);
            linearLayout.addView(lv_level);

            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The weight-1 Space takes all leftover width, which pushes the two gift columns to
            // the end of the row.
            layoutParams.weight = 1;
            linearLayout.addView(new Space(context), layoutParams);// 占位

            final List<RankingGiftBean.GiftData> giftDataList = tempWinUserData.getGiftDataList();
            // The second gift is added before the first, so gift 0 ends up rightmost. A missing
            // gift still yields an empty fixed-width column, which keeps the columns lined up
            // across rows.
            linearLayout.addView(buildGiftView(data, giftDataList.size() > 1 ? giftDataList.get(1) : null));
            linearLayout.addView(buildGiftView(data, giftDataList.size() > 0 ? giftDataList.get(0) : null));

            // While collapsed, rows from index 4 on start GONE; once expanded, new rows stay
            // visible.
            if (!isOpen && i > 3) {//前4条 之后 折叠
                linearLayout.setVisibility(View.GONE);
            }
            userViewList.add(linearLayout);
            addView(linearLayout);
        }

        // The toggle appears only when there is something to fold, so with exactly four winners no
        // label is added.
        if (winUserList.size() > 4) {// 查看更多
            layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.gravity = Gravity.CENTER_HORIZONTAL;
            final TextView tv_look_more = new TextView(context);
            // The text and arrow follow the current isOpen, matching what onClick sets after each
            // toggle.
            tv_look_more.setText(context.getString(isOpen ? R.string.text209 : R.string.text430));
            tv_look_more.setOnClickListener(RankingGiftView.this);
            tv_look_more.setTextSize(11);
            tv_look_more.setTextColor(0xFFFF7E4B);
            tv_look_more.setPadding(20, dp2px(14), 0, dp2px(14));
            tv_look_more.setCompoundDrawablePadding(dp2px(5));
            tv_look_more.setCompoundDrawablesWithIntrinsicBounds(null, null, isOpen ? arrowUpDrawable : arrowDownDrawable, null);
            tv_look_more.setLayoutParams(layoutParams1);
            addView(tv_look_more);
        }
    }

    /**
     * Builds one gift column with a fixed width of 9% of the screen and an icon area whose height
     * is 29/34 of that width. For a 1080 px screen that is 97 px wide and 97 * 29 / 34 = 82.7,
     * cast to 82 px high. A null giftData returns the empty column, so the row layout stays
     * aligned.
     */
    private View buildGiftView(RankingGiftBean.RankingItem data, RankingGiftBean.GiftData giftData) {
        int width = (int) (widthPixels * 0.09);
        int height = (int) (width * 29 / 34.0f);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (giftData == null) {
            return linearLayout;
        }

        ImageView iv_gift = new ImageView(context);
        iv_gift.setScaleType(ImageView.ScaleType.CENTER);
        iv_gift.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        boolean isRedPack = giftData.isRedPack();
        // Red packs use a local icon with the price drawn on top instead of loading a picture by
        // URL.
        if (isRedPack) {
            iv_gift.setImageResource(R.drawable.ranking_gift_icon_red_pack);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The price text starts 13/27 of the icon height from the top: with a height of 82
            // this is 39.48, cast to 39 px.
            layoutParams.topMargin = (int) (height * 13 / 27.0f);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            TextView tv_giftPrice = new TextView(context);
            tv_giftPrice.setTextSize(11);
            tv_giftPrice.setTextColor(0xFFFFF8E8);
            tv_giftPrice.setLayoutParams(layoutParams);
            // The price comes from the ranking item passed in, not from the gift entry, so every
            // red pack in this ranking shows the same value.
            tv_giftPrice.setText(String.valueOf(data.getGiftPrice()));

            RelativeLayout relativeLayout = new RelativeLayout(context);
            relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            relativeLayout.addView(iv_gift);
            relativeLayout.addView(tv_giftPrice);
            linearLayout.addView(relativeLayout);
        } else {
            // Other gifts load their picture by URL into the CENTER-scaled icon view.
            ImageLoaderUtils.getInstance().load(context, giftData.getGiftImageURL(), iv_gift);
            linearLayout.addView(iv_gift);
        }

        final TextView tv_giftCount = new TextView(context);
        tv_giftCount.setTextSize(13);
        tv_giftCount.setTextColor(0xFFEA5335);
        tv_giftCount.setGravity(Gravity.CENTER_HORIZONTAL);
        // The count label sits under the icon for both red packs and other gifts.
        tv_giftCount.setText(context.getString(R.string.with_int_text0, giftData.getGiftCount()));
        tv_giftCount.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        linearLayout.addView(tv_giftCount);
        return linearLayout;
    }

    /**
     * Rounds half up for positive input: at density 2.75, 15dp is 41.25 + 0.5 = 41.75, cast to 41.
     */
    private int dp2px(float dp) {
        return (int) ((dp * density) + 0.5F);
    }
}
