/*
 * Shows home-page rooms as fixed-size cards in a RecyclerView and sends taps to a profile, a live
 * room or a replay. getItemViewType marks the first and last positions so that onCreateViewHolder
 * can give those cards an outer margin. Each ViewHolder sizes its card from the screen width once,
 * when the holder is created. onBindViewHolder fills the card from the HomeRoomBean and its anchor
 * UserBean. Tapping a live room first makes sure the NIM client is logged in through ZhAccount,
 * then opens the live audience screen.
 */
package com.brimevex.dese.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.activity.live.LiveAudienceQiNiuActivity;
import com.brimevex.dese.activity.replay.ReplayQiNiuActivity;
import com.brimevex.dese.databinding.ItemHomeRoomBinding;
import com.brimevex.dese.ui.login.bean.IMLoginCallBack;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.NobleDataHelper;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.home.HomeRoomBean;

import java.io.IOException;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class HomeRoomAdapter extends RecyclerView.Adapter<HomeRoomAdapter.ViewHolder> {

    private final Context context;
    /**
     * The list is kept by reference and read on every call, so item counts, view types and click
     * lookups all follow whatever the list holds at that moment.
     */
    private final List<HomeRoomBean> dataList;

    HomeRoomAdapter(Context context, List<HomeRoomBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Position 0 is checked first, so a single item is type 0. The last position becomes type 1
     * only when there are more than two items. With 3 items, position 2 is type 1. With 2 items,
     * position 1 falls through to type 2 and gets no end margin.
     */
    @Override
    public int getItemViewType(int position) {
        // 0：第一个，1：最后一个，2：中间
        if (position == 0) {
            return 0;
        } else if (position == dataList.size() - 1 && dataList.size() > 2) {
            return 1;
        }
        return 2;
    }

    @Override
    public HomeRoomAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_room, parent, false);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Margins are set only when a holder is created. This works because RecyclerView reuses
        // holders only for positions of the same view type. A holder built with a start margin
        // therefore only ever shows position 0.
        switch (viewType) {
            case 0: {
                lp.setMarginStart(DisplayUtil.dip2px(context, 15.0f));
                view.setLayoutParams(lp);
                break;
            }

            case 1: {
                lp.setMarginEnd(DisplayUtil.dip2px(context, 15.0f));
                view.setLayoutParams(lp);
                break;
            }
        }


        return new HomeRoomAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeRoomAdapter.ViewHolder holder, int position) {
        // Each bind sets every view on the card, so a recycled holder shows nothing left over from
        // the previous room.
        HomeRoomBean roomBean = dataList.get(position);
        UserBean userBean = roomBean.getAnchorData();

        holder.itemBinding.tvHotCount.setText(roomBean.getHotCount());
        holder.itemBinding.tvTitle.setText(roomBean.getRoomName());
        ImageLoaderUtils.getInstance().load(context, roomBean.getCoverUrl(), holder.itemBinding.ivCover);
        holder.itemBinding.ivRoomType.setImageResource(roomBean.isVideo() ?
                R.drawable.ic_room_type_video : R.drawable.ic_room_type_voice);
        holder.itemBinding.llLiveState.setVisibility(roomBean.isLive() ? View.VISIBLE : View.GONE);
        // This reads back the visibility that was just set, so the GIF is decoded only for live
        // rooms.
        if (holder.itemBinding.llLiveState.getVisibility() == View.VISIBLE) {
            gifLoop(context, holder.itemBinding.ivLiveState);
        }
        if (userBean != null) {
            holder.itemBinding.tvNickname.setText(userBean.getUserName());
            // NobleDataHelper picks the nickname colour from the anchor's data, and opaque
            // 0xFF333333 is passed to it as the default.
            holder.itemBinding.tvNickname.setTextColor(
                    NobleDataHelper.getInstance().getNicknameColor(userBean, 0xFF333333)
            );
            ImageLoaderUtils.getInstance().load(
                    UserResDataHelper.getInstance(context).getVipIconUrl(userBean.getVIPCode()),
                    holder.itemBinding.ivVip
            );
            holder.itemBinding.ivSign.setVisibility(userBean.isSignAnchor() ? View.VISIBLE : View.GONE);
            ImageLoaderUtils.getInstance().loadCircle(context,
                    userBean.getAvatarUrl(),
                    R.mipmap.head_xdpi, holder.itemBinding.ivHead);
        } else {
            // With no anchor, the name, VIP icon and sign badge are cleared and the default head
            // image is shown.
            holder.itemBinding.tvNickname.setText("");
            holder.itemBinding.ivVip.setImageDrawable(null);
            holder.itemBinding.ivSign.setVisibility(View.GONE);
            holder.itemBinding.ivHead.setImageResource(R.mipmap.head_xdpi);
        }
    }

    /**
     * Each call decodes the live GIF again from resources. A loop count of 0 makes it repeat
     * without end. If decoding throws, the view is given a null drawable.
     */
    private void gifLoop(Context context, GifImageView ivLoop) {
        GifDrawable gifFromResource = null;
        try {
            gifFromResource = new GifDrawable(context.getResources(), R.mipmap.dese_ic_zhibozhong);
            gifFromResource.setLoopCount(0);
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        ivLoop.setImageDrawable(gifFromResource);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemHomeRoomBinding itemBinding;

        private ViewHolder(View itemView) {
            super(itemView);
            itemBinding = ItemHomeRoomBinding.bind(itemView);
            itemBinding.ivHead.setOnClickListener(this);
            itemView.setOnClickListener(this);

            // Scales the card against a design 375 units wide. On a 1080 px screen the card is
            // (int)(1080*168/375f) = 483 px wide and (int)(483*215/168f) = 618 px tall, and the
            // avatar is (int)(1080*36/375f) = 103 px square.
            int width = context.getResources().getDisplayMetrics().widthPixels;
            int cl_width = (int) (width * 168 / 375f);
            ViewGroup.LayoutParams clRootLp = itemBinding.clRoot.getLayoutParams();
            clRootLp.width = cl_width;
            clRootLp.height = (int) (cl_width * 215 / 168f);
            itemBinding.clRoot.setLayoutParams(clRootLp);
            int ivWH = (int) (width * 36 / 375f);
            ViewGroup.LayoutParams layoutParams = itemBinding.ivHead.getLayoutParams();
            layoutParams.width = ivWH;
            layoutParams.height = ivWH;
            itemBinding.ivHead.setLayoutParams(layoutParams);
        }

        @Override
        public void onClick(View v) {
            // Ignores taps that arrive while the item has no adapter position, for example during
            // removal, when the list index would not be valid.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

            Bundle bundle = new Bundle();
            HomeRoomBean roomBean = dataList.get(getAdapterPosition());
            // Avatar taps open the anchor's profile, or do nothing when the room has no anchor.
            // Taps anywhere else on the card open the room.
            if (v.getId() == R.id.iv_head) {
                if (roomBean.getAnchorData() == null) return;
                bundle.putString("TARGET_USER_ID", roomBean.getAnchorData().getUserId());
                IntentUtil.gotoActivity(context, PersonalActivity.class, bundle);
            } else {
                if (roomBean.isLive()) {
                    loginIM(roomBean);
                } else {
                    bundle.putString("ROOM_ID", roomBean.getRoomId());
                    IntentUtil.gotoActivity(context, ReplayQiNiuActivity.class, bundle);
                }
            }
        }

        private void loginIM(HomeRoomBean homeRoomBean) {
            // If NIM already reports LOGINED, the live room opens straight away. Otherwise the
            // current account's user id is used to log in. The room opens only from onSuccess, and
            // a failure shows the error message as a toast.
            if (NIMClient.getStatus() == StatusCode.LOGINED) {
                jumpToLive(homeRoomBean);
            } else {
                ZhAccount.getInstance().loginIM(context, ZhAccount.getInstance().getUserId(), new IMLoginCallBack() {
                    @Override
                    public void onSuccess() {
                        jumpToLive(homeRoomBean);
                    }

                    @Override
                    public void onFail(String errMsg) {
                        ToastUtil.show(context, errMsg);
                    }
                });
            }
        }

        /**
         * Starts the live audience screen with this adapter's context and passes the room id, plus
         * isVideo() as IS_VIDEO_LIVE.
         */
        private void jumpToLive(HomeRoomBean homeRoomBean) {
            Bundle bundle = new Bundle();
            bundle.putString("ROOM_ID", homeRoomBean.getRoomId());
            bundle.putBoolean("IS_VIDEO_LIVE", homeRoomBean.isVideo());

            // 跳直播间
            Intent intent = new Intent(context, LiveAudienceQiNiuActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
