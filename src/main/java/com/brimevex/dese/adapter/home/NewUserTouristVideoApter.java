/*
 * Shows SearchRoomBean rooms as cards in the item_home_room layout. They use the same first/last
 * margins and screen-width sizing as the home room cards. Tapping the avatar opens the anchor's
 * profile by anchor id. Live rooms open the live audience screen once the NIM client is logged in.
 * Other rooms open a VR or replay player and pass along the discount code given to the
 * constructor.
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
import com.brimevex.dese.activity.VrPlayerActivity;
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
import com.brimevex.http.bean.SearchRoomBean;

import java.io.IOException;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

class NewUserTouristVideoApter extends RecyclerView.Adapter<NewUserTouristVideoApter.ViewHolder>{
    private Context context;
    private List<SearchRoomBean> dataList;
    /**
     * Starts as touristFree, but the constructor always replaces it with its argument. It is read
     * only when a non-live room is opened.
     */
    String discountCode="touristFree";
    NewUserTouristVideoApter(Context context,String discountCode, List<SearchRoomBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.discountCode=discountCode;
    }
    /**
     * Position 0 is type 0. The last position is type 1 once there are at least three items.
     * Everything else is type 2. Types 0 and 1 become a 15 dp start or end margin when the holder
     * is created.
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
    public NewUserTouristVideoApter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_room, parent, false);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Margins are fixed per holder when it is created. This relies on RecyclerView reusing
        // holders only for positions of the same view type.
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
        return new NewUserTouristVideoApter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewUserTouristVideoApter.ViewHolder holder, int position) {
        SearchRoomBean roomBean = dataList.get(position);

        holder.itemBinding.tvHotCount.setText(roomBean.getHotCount());
        holder.itemBinding.tvTitle.setText(roomBean.getRoomName());
        ImageLoaderUtils.getInstance().load(context, roomBean.getRoomImageUrl(), holder.itemBinding.ivCover);
        holder.itemBinding.ivRoomType.setImageResource(roomBean.isVideo() ?
                R.drawable.ic_room_type_video : R.drawable.ic_room_type_voice);
        holder.itemBinding.llLiveState.setVisibility(roomBean.isLive() ? View.VISIBLE : View.GONE);
        // The live GIF is decoded only when the badge has just been made visible.
        if (holder.itemBinding.llLiveState.getVisibility() == View.VISIBLE) {
            gifLoop(context, holder.itemBinding.ivLiveState);
        }
        holder.itemBinding.tvNickname.setText(roomBean.getAnchorUserData().getUserName());
        holder.itemBinding.tvNickname.setTextColor(
                NobleDataHelper.getInstance().getNicknameColor(roomBean.getAnchorUserData(), 0xFF333333)
        );
        ImageLoaderUtils.getInstance().loadCircle(context, roomBean.getAnchorUserData().getAvatarUrl(), R.mipmap.head_xdpi, holder.itemBinding.ivHead);

        // The VIP icon URL is looked up from the anchor's VIP code through UserResDataHelper.
        if (roomBean.getAnchorUserData()!= null) {
            ImageLoaderUtils.getInstance().load(
                    UserResDataHelper.getInstance(context).getVipIconUrl(roomBean.getAnchorUserData().getVIPCode()),
                    holder.itemBinding.ivVip
            );
        }
    }

    /**
     * Each call decodes the live GIF again and sets it to loop forever. If decoding throws, the
     * view gets a null drawable.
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
        // A null list counts as empty. With a count of 0, onBindViewHolder and onClick are never
        // reached.
        if (dataList != null){
            return dataList.size();
        }else {
            return 0;
        }

    }
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemHomeRoomBinding itemBinding;
        private ViewHolder(View itemView) {
            super(itemView);
            itemBinding = ItemHomeRoomBinding.bind(itemView);
            itemBinding.ivHead.setOnClickListener(this);
            itemView.setOnClickListener(this);

            // Sizes the card against a design 375 units wide. On a 720 px screen the card is
            // (int)(720*168/375f) = 322 px wide and (int)(322*215/168f) = 412 px tall, and the
            // avatar is (int)(720*36/375f) = 69 px square.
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
            // Ignores taps made while the holder has no adapter position, when indexing the list
            // would be invalid.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

            Bundle bundle = new Bundle();
            SearchRoomBean roomBean = dataList.get(getAdapterPosition());
            // Avatar taps open the profile for the room's anchor id. Taps elsewhere on the card
            // open the room.
            if (v.getId() == R.id.iv_head) {
                bundle.putString("TARGET_USER_ID", roomBean.getAnchorId());
                IntentUtil.gotoActivity(context, PersonalActivity.class, bundle);
            } else {
                if (roomBean.isLive()) {
                    loginIM(roomBean);
                } else {
                    bundle.putString("ROOM_ID", roomBean.getRoomId());
                    bundle.putString("DISCOUNT_CODE", discountCode);
                    // Non-live rooms carry the room id and the discount code. Room type 3 opens
                    // VrPlayerActivity, and any other type opens ReplayQiNiuActivity.
                    IntentUtil.gotoActivity(context, roomBean.getRoomType()==3?VrPlayerActivity.class:ReplayQiNiuActivity.class, bundle);
            }
        }
        }

        private void loginIM(SearchRoomBean searchRoomBean) {
            // If NIM already reports LOGINED, the room opens at once. Otherwise it logs in with
            // the current account's user id and opens the room only from onSuccess. A failure
            // shows the error as a toast.
            if (NIMClient.getStatus() == StatusCode.LOGINED) {
                jumpToLive(searchRoomBean);
            } else {
                ZhAccount.getInstance().loginIM(context, ZhAccount.getInstance().getUserId(), new IMLoginCallBack() {
                    @Override
                    public void onSuccess() {
                        jumpToLive(searchRoomBean);
                    }

                    @Override
                    public void onFail(String errMsg) {
                        ToastUtil.show(context, errMsg);
                    }
                });
            }
        }

        /**
         * Live rooms are launched with only the room id and the video flag, without the discount
         * code.
         */
        private void jumpToLive(SearchRoomBean searchRoomBean) {
            Bundle bundle = new Bundle();
            bundle.putString("ROOM_ID", searchRoomBean.getRoomId());
            bundle.putBoolean("IS_VIDEO_LIVE", searchRoomBean.isVideo());

            // 跳直播间
            Intent intent = new Intent(context, LiveAudienceQiNiuActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }



    }

}
