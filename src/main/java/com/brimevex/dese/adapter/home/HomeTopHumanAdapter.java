/*
 * Shows the home page's top-ranking entries as a strip of equal-width cards, and opens a profile
 * when a card's head frame is tapped. The type code, resolved through TitleType, drives both
 * switch statements in onBindViewHolder. The first switch picks whose name and head are shown. The
 * second fills the anchor line and the description with a coin total or a count. The click handler
 * uses the same resolved type to decide which id to open, or to show a toast instead for a mystery
 * user.
 */
package com.brimevex.dese.adapter.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.constant.TitleType;
import com.brimevex.dese.databinding.ItemHomeTopHumanBinding;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.NobleDataHelper;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.home.HomePageBean2;

import java.util.List;

public class HomeTopHumanAdapter extends RecyclerView.Adapter<HomeTopHumanAdapter.ViewHolder> {

    private final List<HomePageBean2.TopHumanBean> dataList;
    private final Context context;

    HomeTopHumanAdapter(Context context, List<HomePageBean2.TopHumanBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * This follows the same first/last scheme as the room cards, but the end margin needs more
     * than four items. With 5 items, position 4 is type 1. With 4 items, position 3 is type 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 0;
        else if (position == dataList.size() - 1 && dataList.size() > 4)
            return 1;
        return 2;
    }

    @Override
    public HomeTopHumanAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_top_human, parent, false);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Every card is 89/375 of the screen width, for example (int)(1080*89/375f) = 256 px on a
        // 1080 px screen. The width applies to every new holder, while the margin applies only to
        // types 0 and 1. A single setLayoutParams call then applies both.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 89 / 375f);
        switch (viewType) {
            case 0:
                lp.setMarginStart(DisplayUtil.dip2px(context, 10.0f));
                break;
            case 1:
                lp.setMarginEnd(DisplayUtil.dip2px(context, 10.0f));
                break;
        }
        view.setLayoutParams(lp);
        return new HomeTopHumanAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeTopHumanAdapter.ViewHolder holder, int position) {
        HomePageBean2.TopHumanBean topHumanBean = dataList.get(position);
        // The nickname colour comes from the top user's data for every type. This includes type 4,
        // where the name shown belongs to a fan group or an anchor.
        holder.itemBinding.tvUserName.setTextColor(NobleDataHelper.getInstance().getNicknameColor(
                topHumanBean.getTopHumanInfo(), 0xFF666666));
        switch (TitleType.resolve(topHumanBean.getTypeCode())) {
            case 4: {
                //家族粉丝
                if (topHumanBean.getFansGroupInfo() == null) {
                    if(topHumanBean.getAnchorInfo() != null){
                        holder.itemBinding.tvUserName.setText(topHumanBean.getAnchorInfo().getUserName());
                        ImageLoaderUtils.getInstance().load(context, topHumanBean.getAnchorInfo().getAvatarUrl(), R.mipmap.head_xdpi, holder.itemBinding.ivHead);
                    }else{
                        holder.itemBinding.tvUserName.setText("");
                        holder.itemBinding.ivHead.setImageResource(0);
                    }
                } else {
                    holder.itemBinding.tvUserName.setText(topHumanBean.getFansGroupInfo().getName());
                    // When a fan group has no anchor info, the default head is shown.
                    if (topHumanBean.getFansGroupInfo().getAnchorInfo() != null) {
                        ImageLoaderUtils.getInstance().load(context,
                                topHumanBean.getFansGroupInfo().getAnchorInfo().getAvatarUrl(),
                                R.mipmap.head_xdpi, holder.itemBinding.ivHead);
                    } else {
                        holder.itemBinding.ivHead.setImageResource(R.mipmap.head_xdpi);
                    }
                }
                // Type 4 cards never show a VIP icon, so the icon is cleared here to remove any
                // left by a recycled holder.
                holder.itemBinding.ivVip.setImageResource(0);
                break;
            }

            default: {
                UserBean topHumanUser = topHumanBean.getTopHumanInfo();
                // With no top user, the card is reset to empty text, the default head and no VIP
                // icon.
                if (topHumanUser == null) {
                    holder.itemBinding.tvUserName.setText("");
                    holder.itemBinding.ivHead.setImageResource(R.mipmap.head_xdpi);
                    holder.itemBinding.ivVip.setImageResource(0);
                } else {
                    holder.itemBinding.tvUserName.setText(topHumanUser.getUserName());
                    ImageLoaderUtils.getInstance().load(
                            UserResDataHelper.getInstance(context).getVipIconUrl(topHumanUser.getVIPCode()),
                            holder.itemBinding.ivVip);
                    ImageLoaderUtils.getInstance().load(context, topHumanUser.getAvatarUrl(),
                            R.mipmap.head_xdpi, holder.itemBinding.ivHead);
                }
            }
        }
        // The title skin frame is loaded for every type. It is also the only view on the card that
        // takes taps.
        ImageLoaderUtils.getInstance().load(topHumanBean.getTitleSkin(), holder.itemBinding.ivHeadBg);

        // The type is resolved again here to set the anchor line and the description. Types 1 and
        // 4 show the coin total, each with its own string. Type 2 and any unmatched type show the
        // count. Only type 3 fills in an anchor name.
        switch (TitleType.resolve(topHumanBean.getTypeCode())) {
            case 1: {
                //主播无
                holder.itemBinding.tvAnchorName.setText("");
                holder.itemBinding.tvDescribe.setText(context.getString(R.string.with_string_text60, topHumanBean.getTotalCoin()));
                break;
            }
            case 2:
                //主播无
            {
                holder.itemBinding.tvAnchorName.setText("");
                holder.itemBinding.tvDescribe.setText(context.getString(R.string.with_string_text52, topHumanBean.getTotalCount()));
                break;
            }
            case 3:
            {
                holder.itemBinding.tvAnchorName.setText(topHumanBean.getAnchorInfo().getUserName());
                holder.itemBinding.tvDescribe.setText(context.getString(R.string.with_string_text43, topHumanBean.getTotalCoin()));
                break;
            }
            case 4: {
                //家族粉丝
                holder.itemBinding.tvAnchorName.setText("");
                holder.itemBinding.tvDescribe.setText(context.getString(R.string.with_string_text12, topHumanBean.getTotalCoin()));
                break;
            }
            default: {
                holder.itemBinding.tvAnchorName.setText("");
                holder.itemBinding.tvDescribe.setText(context.getString(R.string.with_string_text52, topHumanBean.getTotalCount()));
            }

        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemHomeTopHumanBinding itemBinding;

        private ViewHolder(View itemView) {
            super(itemView);
            itemBinding = ItemHomeTopHumanBinding.bind(itemView);
            // A mystery user gets toast317 instead of a profile. For type 4, the mystery flag is
            // read from the fan group's anchor, and the profile opened uses the entry's anchor id.
            // Other types check the top user and open the entry's user id.
            itemBinding.ivHeadBg.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                HomePageBean2.TopHumanBean humanBean = dataList.get(getAdapterPosition());
                if (TitleType.resolve(humanBean.getTypeCode()) == 4) {
                    if (humanBean.getFansGroupInfo() != null && humanBean.getFansGroupInfo().getAnchorInfo() != null
                            && humanBean.getFansGroupInfo().getAnchorInfo().isMysteryMen()) {
                        ToastUtil.show(context, R.string.toast317);
                    } else {
                        //家族粉丝
                        Bundle bundle = new Bundle();
                        bundle.putString("TARGET_USER_ID", humanBean.getAnchorId());
                        IntentUtil.gotoActivity(context, PersonalActivity.class, bundle);
                    }
                } else {
                    //用户id

                    if (humanBean.getTopHumanInfo() != null && humanBean.getTopHumanInfo().isMysteryMen()) {
                        ToastUtil.show(context, R.string.toast317);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("TARGET_USER_ID", humanBean.getUserId());
                        IntentUtil.gotoActivity(context, PersonalActivity.class, bundle);
                    }
                }
            });

        }


    }
}
