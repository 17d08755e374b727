/*
 * Displays a leaderboard in which every entry uses one row layout. Each row has a rank badge or
 * number, noble, VIP, level, nice-number and title icons, live and sign markers, a coloured
 * nickname, a description built from the rank value, and an avatar. rankingType, fixed at
 * construction, decides which markers and description words appear, and isHideDesc hides the
 * description for types other than 0. HeadHolder is a separate holder for a three-slot podium view
 * that the caller inflates and fills through refreshHeadHolder; it reuses the adapter's type, flag
 * and description builder. Tapping a row or podium slot opens PersonalActivity for that user,
 * except for mystery users, who get a toast instead.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.databinding.ItemRankingDefaultBinding;
import com.brimevex.dese.databinding.ItemRankingHeadBinding;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.LevelImageUtil;
import com.brimevex.dese.utils.NobleDataHelper;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.RankingTotalBean;
import com.brimevex.http.bean.UserBean;

import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

public class RankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<RankingTotalBean.RankingBean> dataList;
    /**
     * Read at bind time: 2 hides the sign marker and prefixes the description with text161; 0
     * keeps the description always visible and ends it with text179; any other value ends it with
     * the popularity string.
     */
    private final int rankingType;

    private boolean isHideDesc;

    public RankingAdapter(Context context, List<RankingTotalBean.RankingBean> dataList, int rankingType) {
        this.context = context;
        this.dataList = dataList;
        this.rankingType = rankingType;
    }

    /**
     * Does not trigger a rebind, so the change appears only on rows bound or a podium refreshed
     * afterwards; it has no effect while rankingType is 0.
     */
    public void setIsHideDesc(boolean isHide) {
        isHideDesc = isHide;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The view type is ignored and one layout is inflated, so every position, including the
        // top three, gets a DefaultHolder.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ranking_default, parent, false);
        return new DefaultHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DefaultHolder defaultHolder = (DefaultHolder) viewHolder;
        RankingTotalBean.RankingBean rankingBean = dataList.get(position);

        // Ranks below 4 show a badge image and empty text. Ranks 1, 2 and 3 pick their own image,
        // while any other rank under 4, such as 0, keeps the rank-1 image because that is the
        // initial value.
        if (rankingBean.getRank() < 4) {
            int rcBallResId = R.mipmap.pk_no_1;
            switch (rankingBean.getRank()) {
                case 1:
                    rcBallResId = R.mipmap.pk_no_1;
                    break;
                case 2:
                    rcBallResId = R.mipmap.pk_no_2;
                    break;
                case 3:
                    rcBallResId = R.mipmap.pk_no_3;
                    break;
            }
            defaultHolder.defBinding.tvRank.setCompoundDrawablesWithIntrinsicBounds(rcBallResId, 0, 0, 0);
            defaultHolder.defBinding.tvRank.setText("");
        } else {
            // Holders are recycled, so the drawable must be cleared here; otherwise a badge left
            // from a top-three row would stay on, say, a rank-8 row, which shows "8" through
            // with_int_text23.
            defaultHolder.defBinding.tvRank.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            defaultHolder.defBinding.tvRank.setText(context.getString(R.string.with_int_text23, rankingBean.getRank()));
        }

        ImageLoaderUtils.getInstance().load(context, NobleDataHelper.getInstance().getIcon(rankingBean.getUserData()),
                defaultHolder.defBinding.viewNoble);
        // The noble view is loaded every time but shown only when the user has a title icon, and
        // it is collapsed otherwise.
        defaultHolder.defBinding.viewNoble.setVisibility(NobleDataHelper.getInstance().hasTitleIcon(rankingBean.getUserData()) ? View.VISIBLE : View.GONE);

        ImageLoaderUtils.getInstance().load(UserResDataHelper.getInstance(context).getVipIconUrl(rankingBean.getVIPCode()),
                defaultHolder.defBinding.ivVip);

        // INVISIBLE keeps the live marker's space in the row even when the user is not live.
        defaultHolder.defBinding.ivLiving.setVisibility(rankingBean.getUserData().isLiving() ? View.VISIBLE : View.INVISIBLE);

        // Hidden for type 2 whatever the anchor flag; for other types, shown only for signed
        // anchors.
        defaultHolder.defBinding.ivSign.setVisibility(rankingType == 2 || !rankingBean.isSignAnchor() ? View.INVISIBLE : View.VISIBLE);

        defaultHolder.defBinding.tvNickname.setText(rankingBean.getUserData().getUsername(context.getString(R.string.text403)));
        defaultHolder.defBinding.tvNickname.setTextColor(NobleDataHelper.getInstance().getNicknameColor(rankingBean.getUserData(), 0xFF333333));

        // Visible when rankingType is 0 or the hide flag is off; for example, type 1 with
        // isHideDesc true gives INVISIBLE.
        defaultHolder.defBinding.tvDesc.setVisibility(rankingType == 0 || !isHideDesc ? View.VISIBLE : View.INVISIBLE);
        defaultHolder.defBinding.tvDesc.setText(getRankingDesc(context, rankingBean.getRankValue()));

        defaultHolder.defBinding.ivLevel.setImageResource(LevelImageUtil.getLevelImageResid(rankingBean.getUserLevelInt(), false));
        if (rankingBean.getUserData() != null) {
            // The nickname's text size in pixels is passed as the height for the nice-number icon
            // and the title icons.
            int textHeight = (int) defaultHolder.defBinding.tvNickname.getTextSize();
            ImageLoaderUtils.getInstance().loadTextHeightBitmap(rankingBean.getUserData().getNiceIdIcon(), defaultHolder.defBinding.ivGood, textHeight);
            defaultHolder.defBinding.ivGood.setVisibility(rankingBean.getUserData().hasNiceNumber() ? View.VISIBLE : View.GONE);
            defaultHolder.defBinding.CommonRecyclerViewIconView.switchTouchEvent(true);
            defaultHolder.defBinding.CommonRecyclerViewIconView.setTitlesData(rankingBean.getUserData().getTitleList(), textHeight);
        }
        defaultHolder.defBinding.ivRedPack.setVisibility(rankingBean.hasRedPack() ? View.VISIBLE : View.INVISIBLE);

        ImageLoaderUtils.getInstance().loadCircle(rankingBean.getHeadPicture(),
                R.mipmap.head_xdpi, defaultHolder.defBinding.ivHead);
    }

    /**
     * Builds prefix, orange value (0xFFFF984B) and suffix. For example, type 2 with "120" gives
     * text161, an orange "120", then the popularity string; type 0 gives an orange "120" then
     * text179.
     */
    private CharSequence getRankingDesc(Context context, String rankValue) {
        MySpanBuilder spanBuilder = new MySpanBuilder();
        if (rankingType == 2) {
            spanBuilder.append(context.getString(R.string.text161));
        }
        spanBuilder.appendColor(rankValue, 0xFFFF984B);
        if (rankingType == 0) {
            spanBuilder.append(context.getString(R.string.text179));
        } else {
            spanBuilder.append(context.getString(R.string.popularity));
        }
        return spanBuilder;
    }

    /**
     * Row holder; the whole item view is the click target, and the live GIF is set to loop count
     * 0, which android-gif-drawable treats as endless.
     */
    class DefaultHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemRankingDefaultBinding defBinding;

        private DefaultHolder(View view) {
            super(view);
            defBinding = ItemRankingDefaultBinding.bind(view);
            view.setOnClickListener(this);
            ((GifDrawable) defBinding.ivLiving.getDrawable()).setLoopCount(0);
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (getAdapterPosition() - 1 >= dataList.size()) {
                return;
            }
            UserBean userData = dataList.get(getAdapterPosition() - 1).getUserData();
            // Mystery users get toast317 and no profile navigation.
            if (userData.isMysteryMen()) {
                ToastUtil.show(context, R.string.toast317);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("TARGET_USER_ID", userData.getUserId());
            IntentUtil.gotoActivity(context, PersonalActivity.class, bundle);
        }
    }

    /**
     * Not a RecyclerView holder: it wraps a podium view the caller has already inflated. As an
     * inner class it reads the adapter's rankingType and isHideDesc. Its own dataList and context
     * shadow the adapter's and stay null until refreshHeadHolder runs, so that call must come
     * before any slot can be tapped.
     */
    public class HeadHolder implements View.OnClickListener {

        private final ItemRankingHeadBinding headBinding;

        private List<RankingTotalBean.RankingBean> dataList;
        private Context context;

        public HeadHolder(View view) {
            // The three live GIFs are set to loop count 0 so they repeat without end, the same as
            // in the rows.
            headBinding = ItemRankingHeadBinding.bind(view);
            ((GifDrawable) headBinding.ivLiving1.getDrawable()).setLoopCount(0);
            ((GifDrawable) headBinding.ivLiving2.getDrawable()).setLoopCount(0);
            ((GifDrawable) headBinding.ivLiving3.getDrawable()).setLoopCount(0);

            headBinding.clRanking1.setOnClickListener(this);
            headBinding.clRanking2.setOnClickListener(this);
            headBinding.clRanking3.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            UserBean userBean = null;
            // Slot 1 maps to index 0, slot 2 to index 1 and slot 3 to index 2. A slot past the
            // list end leaves userBean null, and the tap is ignored.
            switch (view.getId()) {
                case R.id.cl_ranking1:
                    if (dataList.size() > 0) {
                        userBean = dataList.get(0).getUserData();
                    }
                    break;
                case R.id.cl_ranking2:
                    if (dataList.size() > 1) {
                        userBean = dataList.get(1).getUserData();
                    }
                    break;
                case R.id.cl_ranking3:
                    if (dataList.size() > 2) {
                        userBean = dataList.get(2).getUserData();
                    }
                    break;
            }
            if (userBean == null) {
                return;
            }
            if (userBean.isMysteryMen()) {
                ToastUtil.show(context, R.string.toast317);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("TARGET_USER_ID", userBean.getUserId());
            IntentUtil.gotoActivity(context, PersonalActivity.class, bundle);
        }

        /**
         * Stores the context and list for later taps, then fixes which slots are visible before
         * filling the ones the list reaches.
         */
        public void refreshHeadHolder(Context context, List<RankingTotalBean.RankingBean> dataList) {
            this.context = context;
            this.dataList = dataList;

            // Hides each slot the list cannot fill by falling through: size 0 hides all three,
            // size 1 hides slots 2 and 3, size 2 hides slot 3, and three or more hide none.
            switch (dataList.size()) {
                case 0:
                    headBinding.clRanking1.setVisibility(View.INVISIBLE);
                case 1:
                    headBinding.clRanking2.setVisibility(View.INVISIBLE);
                case 2:
                    headBinding.clRanking3.setVisibility(View.INVISIBLE);
                default:
                    break;
            }

            // Falls through: each size shows its own slot and all lower ones
            switch (dataList.size()) {
                case 0:
                    break;
                default:
                    headBinding.clRanking3.setVisibility(View.VISIBLE);
                case 2:
                    headBinding.clRanking2.setVisibility(View.VISIBLE);
                case 1:
                    headBinding.clRanking1.setVisibility(View.VISIBLE);
            }

            // Each block fills one slot only when the list reaches it. VIP, level, title and
            // red-pack views are always GONE on the podium, unlike in the rows, and the nickname
            // fallback is text403.
            if (dataList.size() > 0) {
                RankingTotalBean.RankingBean rankingBean = dataList.get(0);
                headBinding.ivVip1.setVisibility(View.GONE);
                headBinding.ivLiving1.setVisibility(rankingBean.getUserData().isLiving() ? View.VISIBLE : View.INVISIBLE);
                headBinding.ivSign1.setVisibility(rankingType == 2 || !rankingBean.isSignAnchor() ? View.INVISIBLE : View.VISIBLE);
                headBinding.tvNickname1.setText(rankingBean.getUserData().getUsername(context.getString(R.string.text403)));
                headBinding.tvNickname1.setTextColor(NobleDataHelper.getInstance().getNicknameColor(rankingBean.getUserData(), 0xFF333333));
                headBinding.ivLevel1.setVisibility(View.GONE);
                // Same rule as the rows: visible when rankingType is 0 or the hide flag is off.
                headBinding.tvDesc1.setVisibility(rankingType == 0 || !isHideDesc ? View.VISIBLE : View.INVISIBLE);
                headBinding.tvDesc1.setText(getRankingDesc(context, rankingBean.getRankValue()));
                headBinding.ivTitle1.setVisibility(View.GONE);
                headBinding.ivRedPack1.setVisibility(View.GONE);
                ImageLoaderUtils.getInstance().loadCircle(rankingBean.getHeadPicture(),
                        R.mipmap.head_xdpi, headBinding.ivHead1);
            }

            if (dataList.size() > 1) {
                RankingTotalBean.RankingBean rankingBean = dataList.get(1);
                headBinding.ivVip2.setVisibility(View.GONE);
                headBinding.ivLiving2.setVisibility(rankingBean.getUserData().isLiving() ? View.VISIBLE : View.INVISIBLE);
                headBinding.ivSign2.setVisibility(rankingType == 2 || !rankingBean.isSignAnchor() ? View.INVISIBLE : View.VISIBLE);
                headBinding.tvNickname2.setText(rankingBean.getUserData().getUsername(context.getString(R.string.text403)));
                headBinding.tvNickname2.setTextColor(NobleDataHelper.getInstance().getNicknameColor(rankingBean.getUserData(), 0xFF333333));
                headBinding.ivLevel2.setVisibility(View.GONE);
                headBinding.tvDesc2.setVisibility(rankingType == 0 || !isHideDesc ? View.VISIBLE : View.INVISIBLE);
                headBinding.tvDesc2.setText(getRankingDesc(context, rankingBean.getRankValue()));
                headBinding.ivTitle2.setVisibility(View.GONE);
                headBinding.ivRedPack2.setVisibility(View.GONE);
                ImageLoaderUtils.getInstance().loadCircle(rankingBean.getHeadPicture(),
                        R.mipmap.head_xdpi, headBinding.ivHead2);
            }

            // Entries past index 2 are never shown here; they appear only through the row holders.
            if (dataList.size() > 2) {
                RankingTotalBean.RankingBean rankingBean = dataList.get(2);
                headBinding.ivVip3.setVisibility(View.GONE);
                headBinding.ivLiving3.setVisibility(rankingBean.getUserData().isLiving() ? View.VISIBLE : View.INVISIBLE);
                headBinding.ivSign3.setVisibility(rankingType == 2 || !rankingBean.isSignAnchor() ? View.INVISIBLE : View.VISIBLE);
                headBinding.tvNickname3.setText(rankingBean.getUserData().getUsername(context.getString(R.string.text403)));
                headBinding.tvNickname3.setTextColor(NobleDataHelper.getInstance().getNicknameColor(rankingBean.getUserData(), 0xFF333333));
                headBinding.ivLevel3.setVisibility(View.GONE);
                headBinding.tvDesc3.setVisibility(rankingType == 0 || !isHideDesc ? View.VISIBLE : View.INVISIBLE);
                headBinding.tvDesc3.setText(getRankingDesc(context, rankingBean.getRankValue()));
                headBinding.ivTitle3.setVisibility(View.GONE);
                headBinding.ivRedPack3.setVisibility(View.GONE);
                ImageLoaderUtils.getInstance().loadCircle(rankingBean.getHeadPicture(),
                        R.mipmap.head_xdpi, headBinding.ivHead3);
            }
        }
    }
}
