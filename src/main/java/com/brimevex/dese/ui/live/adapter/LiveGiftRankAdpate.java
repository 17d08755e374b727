/*
 * Binds gift-ranking rows to a list item layout: a medal image for the top rows or a "No.N" label,
 * plus avatar, nickname, score, an optional description line and a level icon. The owner passes a
 * layout resource and a tab type, and the tab type only chooses the wording of the description
 * line. Clicks on the avatar are registered with the base adapter so the owning screen can handle
 * them through its child-click listener.
 */
package com.brimevex.dese.ui.live.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.bean.LiveGiftRankBean;
import com.brimevex.dese.utils.LevelImageUtil;
import com.brimevex.dese.utils.NobleDataHelper;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;

public class LiveGiftRankAdpate extends BaseQuickAdapter<LiveGiftRankBean, BaseViewHolder> {
    /**
     * Tab selector fixed at construction; the value 1 picks the "best help" wording, and any other
     * value picks the "best guardian" wording.
     */
    private final int twoTabType;

    public LiveGiftRankAdpate(int layoutResId, int type) {
        super(layoutResId);
        this.twoTabType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveGiftRankBean liveGiftRank) {
        // Null items are skipped without resetting the recycled views, so such a row keeps
        // whatever the view last showed.
        if (null != liveGiftRank) {
            TextView tv_rank = helper.getView(R.id.tv_rank);
            // The medal-or-label choice uses the adapter position rather than the rank, so
            // positions 0 to 3 get an image; within that branch ranks 1 to 3 map to their own
            // image and any other rank gets the first-place image.
            if (helper.getAdapterPosition() < 4) {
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
                // The text is cleared because a recycled view may still hold a "No.N" label from
                // its earlier row.
                tv_rank.setText("");
            } else {
                // The top drawable is removed so a recycled medal row does not keep its image;
                // rank 7, for example, shows "No.7".
                tv_rank.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv_rank.setText((new StringBuilder()).append("No.").append(liveGiftRank.getRank()).toString());
            }
            ImageLoaderUtils.getInstance().loadCircle(this.mContext, liveGiftRank.getHeadPicture(), R.mipmap.head_xdpi, helper.getView(R.id.iv_head));
            helper.addOnClickListener(R.id.iv_head);
            helper.setText(R.id.tv_nickname, liveGiftRank.getUser().getUsername(this.mContext.getString(R.string.text403)));
            helper.setTextColor(R.id.tv_nickname, NobleDataHelper.getInstance().getNicknameColor(liveGiftRank.getUser(), 0xFF333333));
            helper.setText(R.id.tv_hot_num, liveGiftRank.getValue());
            if(!TextUtils.isEmpty(liveGiftRank.getRankInfo())){
                // The rank info fills the format argument of the chosen string resource, and the
                // row is shown only when that info is non-empty.
                helper.setText(R.id.tv_desc, this.mContext.getString(twoTabType==1? R.string.best_help : R.string.best_guardian, liveGiftRank.getRankInfo()));
                helper.setGone(R.id.tv_desc,true);
            }else{
                // The text is cleared and the view hidden so a recycled row never shows a stale
                // description.
                helper.setText(R.id.tv_desc,"");
                helper.setGone(R.id.tv_desc,false);
            }
            helper.setImageResource(R.id.iv_level, LevelImageUtil.getLevelImageResid(liveGiftRank.getUserLevelInt(), false));

        }
    }
}
