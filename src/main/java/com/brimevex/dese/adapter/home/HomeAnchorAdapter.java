/*
 * Displays home-page anchor cards sized to a fraction of the screen width, giving the first and,
 * for longer lists, the last card an outer margin. Binding fills name, avatar, VIP icon,
 * signed-anchor badge and a looping live indicator. The view type encodes the card's edge position
 * because margins are set only when a view is created. Tapping an avatar opens the user's personal
 * page unless the user is a mystery user.
 */
package com.brimevex.dese.adapter.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.databinding.ItemHomeAnchorBinding;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.NobleDataHelper;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.UserBean;

import java.io.IOException;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 首页 - 主播
 */
public class HomeAnchorAdapter extends RecyclerView.Adapter<HomeAnchorAdapter.ViewHolder> {

    private final Context context;
    private final List<UserBean> dataList;

    HomeAnchorAdapter(Context context, List<UserBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Type 0 is the first card, type 1 the last card once the list has more than four items, type
     * 2 everything else; with 5 items position 4 gets type 1, but with 4 items position 3 gets
     * type 2 and no end margin. Position 0 is checked first, so a single-item list gives type 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == dataList.size() - 1 && dataList.size() > 4) {
            return 1;
        } else {
            return 2;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_anchor, parent, false);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Margins are applied once at creation; RecyclerView reuses a holder only for the same
        // view type, so a middle card (type 2, no case here) never inherits an edge margin.
        switch (viewType) {
            case 0:
                params.setMarginStart(DisplayUtil.dip2px(context, 15));
                view.setLayoutParams(params);
                break;
            case 1:
                params.setMarginEnd(DisplayUtil.dip2px(context, 15));
                view.setLayoutParams(params);
                break;
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserBean bean = dataList.get(position);
        holder.itemBinding.tvNickname.setText(bean.getUserName());
        // 0xFF666666 is the grey passed as the default colour argument to the noble helper.
        holder.itemBinding.tvNickname.setTextColor(NobleDataHelper.getInstance().getNicknameColor(bean, 0xFF666666));
        ImageLoaderUtils.getInstance().load(context, bean.getAvatarUrl(), R.mipmap.head_xdpi, holder.itemBinding.ivHead);
        ImageLoaderUtils.getInstance().load(UserResDataHelper.getInstance(context).getVipIconUrl(bean.getVIPCode()), holder.itemBinding.ivVip);
        holder.itemBinding.ivSign.setVisibility(bean.isSignAnchor() ? View.VISIBLE : View.GONE);
        holder.itemBinding.rlLiveState.setVisibility(bean.isLiving() ? View.VISIBLE : View.GONE);
        // The GIF is set up only for live anchors; non-live rows just hide its container.
        if (holder.itemBinding.rlLiveState.getVisibility() == View.VISIBLE) {
            gifLoop(context, holder.itemBinding.ivLiveState);
        }
    }

    /**
     * Builds a fresh GifDrawable from the resource on each bind; loop count 0 makes it repeat
     * forever. If decoding throws, the image view gets null and the row shows no indicator.
     */
    private void gifLoop(Context context, GifImageView imageView) {
        GifDrawable gifDrawable = null;
        try {
            gifDrawable = new GifDrawable(context.getResources(), R.mipmap.dese_ic_zhibozhong);
            gifDrawable.setLoopCount(0);
        } catch (IOException e) {
            e.printStackTrace();
        }
        imageView.setImageDrawable(gifDrawable);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemHomeAnchorBinding itemBinding;

        private ViewHolder(View itemView) {
            super(itemView);
            itemBinding = ItemHomeAnchorBinding.bind(itemView);
            ViewGroup.LayoutParams params = itemBinding.llRoot.getLayoutParams();
            // Card width is 78/375 of the screen width in pixels, e.g. 1080 px gives 1080*78/375 =
            // 224.64, truncated to 224.
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 78 / 375f);
            itemBinding.llRoot.setLayoutParams(params);
            itemBinding.ivHead.setOnClickListener(view -> {
                // A detached or pending holder reports NO_POSITION (-1), which would make
                // dataList.get fail.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                if (dataList.get(getAdapterPosition()).isMysteryMen()) {
                    ToastUtil.show(context, R.string.toast317);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("TARGET_USER_ID", dataList.get(getAdapterPosition()).getUserId());
                IntentUtil.gotoActivity(context, PersonalActivity.class, bundle);
            });
        }
    }
}
