/*
 * Binds rows of the heat ranking and the tycoon ranking, which share one layout and differ only in
 * the wording of the description line. The top-three styling is driven by each item's own rank
 * value, and the label text for the other rows comes from a formatted string resource. Each row
 * registers an avatar click with the base adapter and always shows the level icon.
 */
package com.brimevex.dese.ui.live.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.utils.LevelImageUtil;
import com.brimevex.dese.utils.NobleDataHelper;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.RankingTotalBean;

/***
 * 热度榜，土豪榜
 */
public class LiveHotTyrantRankAdpate extends BaseQuickAdapter<RankingTotalBean.RankingBean, BaseViewHolder> {
    /**
     * Chooses the description wording; true gives "best guardian" and false gives "best help", the
     * reverse of the int mapping used for the gift ranking.
     */
    private final boolean isTyrantRank;

    public LiveHotTyrantRankAdpate(int layoutResId,boolean isTyrantRank) {
        super(layoutResId);
        this.isTyrantRank =isTyrantRank;
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates unchanged, so the view types are those of the base adapter.
        return super.getItemViewType(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingTotalBean.RankingBean liveGiftRank) {
        TextView tv_rank = helper.getView(R.id.tv_rank);
        // Unlike the gift ranking, this test reads the item's rank, so only ranks below 4 get a
        // medal; ranks 1 to 3 map to their own image and rank 0 or a negative rank falls to the
        // first-place image.
        if (liveGiftRank.getRank() < 4) {
            int rankRes;
            switch (liveGiftRank.getRank()) {
                case 1:
                    rankRes = R.mipmap.pk_no_1;
                    break;
                case 2:
                    rankRes = R.mipmap.pk_no_2;
                    break;
                case 3:
                    rankRes = R.mipmap.pk_no_3;
                    break;
                default:
                    rankRes = R.mipmap.pk_no_1;
                    break;
            }
            tv_rank.setCompoundDrawablesWithIntrinsicBounds(0, rankRes, 0, 0);
            tv_rank.setText("");
        } else {
            tv_rank.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // The rank number is passed as the format argument of a string resource instead of
            // being concatenated.
            tv_rank.setText(mContext.getString(R.string.with_int_text23, liveGiftRank.getRank()));
        }
        helper.addOnClickListener(R.id.iv_head);
        ImageLoaderUtils.getInstance().loadCircle(this.mContext, liveGiftRank.getHeadPicture(), R.mipmap.head_xdpi, helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_nickname, liveGiftRank.getUserData().getUsername(this.mContext.getString(R.string.text403)));
        helper.setTextColor(R.id.tv_nickname, NobleDataHelper.getInstance().getNicknameColor(liveGiftRank.getUserData(), 0xFF333333));
        helper.setText(R.id.tv_hot_num, liveGiftRank.getRankValue());
        if (!TextUtils.isEmpty(liveGiftRank.getRankInfo())) {
            helper.setText(R.id.tv_desc, this.mContext.getString(isTyrantRank ? R.string.best_guardian: R.string.best_help, liveGiftRank.getRankInfo()));
            helper.setGone(R.id.tv_desc, true);
        } else {
            // Clearing and hiding the view keeps a recycled row from showing an earlier
            // description.
            helper.setText(R.id.tv_desc, "");
            helper.setGone(R.id.tv_desc, false);
        }
        helper.setImageResource(R.id.iv_level, LevelImageUtil.getLevelImageResid(liveGiftRank.getUserLevelInt(), false));
        helper.setGone(R.id.iv_level,true);
    }
}
