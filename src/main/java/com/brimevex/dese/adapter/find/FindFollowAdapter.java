/*
 * Renders a mixed feed of live rooms, travel diaries, image or video posts, and voice posts in one
 * RecyclerView. getItemViewType maps each FindBean to a layout from its findType and, for findType
 * 2, from its product type. onBindViewHolder switches on the same fields again and casts the
 * holder to match, so the two methods must agree. Each refresh method fills one binding. Every
 * holder sends row taps to the item listener and avatar taps to the child-view listener, reading
 * the adapter position at the moment of the tap.
 */
package com.brimevex.dese.adapter.find;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.MyOnChildViewClickListener;
import com.brimevex.dese.adapter.MyOnItemClickListener;
import com.brimevex.dese.databinding.ItemFindFollowDynamicBinding;
import com.brimevex.dese.databinding.ItemFindFollowRoomBinding;
import com.brimevex.dese.databinding.ItemFindFollowSquareVoiceBinding;
import com.brimevex.dese.databinding.ItemFindFollowTourBinding;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.NobleDataHelper;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.DateUtil;
import com.brimevex.http.bean.FindBean;
import com.brimevex.http.bean.SearchRoomBean;
import com.brimevex.http.bean.diary.DiaryBean;
import com.brimevex.http.bean.product.ProductBean;

import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

public class FindFollowAdapter extends RecyclerView.Adapter<FindFollowAdapter.BaseHolder> {
    /**
     * The list passed in is kept by reference, not copied, so changes the caller makes to it
     * appear here after the usual notify calls.
     */
    private List<FindBean> dataList;
    protected Context context;
    private MyOnItemClickListener itemClickListener;
    private MyOnChildViewClickListener childViewClickListener;

    FindFollowAdapter(Context context) {
        this.context = context;
    }

    public FindFollowAdapter(Context context, List<FindBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setItemClickListener(MyOnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setChildViewClickListener(MyOnChildViewClickListener childViewClickListener) {
        this.childViewClickListener = childViewClickListener;
    }

    /**
     * @return 0-直播间，1-游记，2、3-动态，4-语音
     */
    @Override
    public int getItemViewType(int position) {
        //直播 or 作品
        int findType = dataList.get(position).getFindType();
        // A live room becomes view type 0. A product of findType 2 becomes 3 for an image, 2 for a
        // video or 4 for voice.
        if (findType == 1) {
            return 0;
        } else if (findType == 2) {
            //作品类型
            int productType = dataList.get(position).getProductBean().getProductType();
            if (productType == ProductBean.TYPE_IMAGE) {
                return 3;
            } else if (productType == ProductBean.TYPE_VIDEO) {
                return 2;
            } else if (productType == ProductBean.TYPE_VOICE) {
                return 4;
            }
        }
        // Catches findType 3 and any other value, including a findType 2 product whose type is not
        // image, video or voice. All of these get the diary layout.
        return 1;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Image and video share one layout. The default branch covers view type 4 and any other
        // value.
        switch (viewType) {
            case 0:
                return new RoomHolder(LayoutInflater.from(context).inflate(R.layout.item_find_follow_room, parent, false));
            case 1:
                return new TourHolder(LayoutInflater.from(context).inflate(R.layout.item_find_follow_tour, parent, false));
            case 2:
            case 3:
                return new DynamicHolder(LayoutInflater.from(context).inflate(R.layout.item_find_follow_dynamic, parent, false));
            default:
                return new SquareVoiceHolder(LayoutInflater.from(context).inflate(R.layout.item_find_follow_square_voice, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // Dispatches on findType, not on the view type, so each cast below depends on
        // getItemViewType having produced the matching holder. A findType 2 item with an unlisted
        // product type receives a TourHolder, and neither inner case binds it.
        FindBean findBean = dataList.get(position);
        int findType = findBean.getFindType();
        //根据类型分别进行UI刷新
        switch (findType) {
            case 1:
                refreshRoomData(position, findBean.getRoomBean(), (RoomHolder) holder);
                break;
            case 3:
                refreshTourData(findBean.getDiaryBean(), (TourHolder) holder);
                break;
            case 2:
                ProductBean productBean = findBean.getProductBean();
                int productType = productBean.getProductType();
                switch (productType) {
                    case ProductBean.TYPE_IMAGE:
                    case ProductBean.TYPE_VIDEO:
                        refreshDynamicData(productBean, (DynamicHolder) holder);
                        break;
                    case ProductBean.TYPE_VOICE:
                        refreshSquareVoiceData(productBean, (SquareVoiceHolder) holder);
                        break;
                }
                break;
        }
    }

    /**
     * Fills a room card from SearchRoomBean. Most visibility toggles depend on bean.isLive(),
     * bean.hasFanPrice() and bean.isOnlyFans().
     */
    void refreshRoomData(int position, SearchRoomBean bean, RoomHolder holder) {
        if (bean == null) {
            return;
        }
        //观看人气数
        holder.roomBinding.tvPopularityReplay.setText(bean.getPopularityCount());
        // The same count goes into both the replay and the live text views. The live-state toggles
        // below decide which of them the user sees.
        holder.roomBinding.tvPopularityLive.setText(bean.getPopularityCount());
        //购买数
        holder.roomBinding.tvBuyCount.setText(bean.getBuyCountStr());
        //视频时长
        holder.roomBinding.tvRoomTime.setText(bean.getVideoDurationStr());
        //底部分割线显示
        holder.roomBinding.groupBottomLine.setVisibility(bean.isLive() ? View.GONE : View.VISIBLE);
        //直播人气icon显示：直播人气或观看人气
        holder.roomBinding.ivPopularityLive.setVisibility(bean.isLive() ? View.VISIBLE : View.GONE);
        holder.roomBinding.tvPopularityLive.setVisibility(bean.isLive() ? View.VISIBLE : View.GONE);
        //直播标签显示：正在直播或普通
        holder.roomBinding.ivRoomLive.setVisibility(bean.isLive() ? View.VISIBLE : View.GONE);
        //粉丝价格
        holder.roomBinding.tvPriceFans.setText(bean.getPriceFans() > 0 ? String.valueOf(bean.getPriceFans()) : context.getString(R.string.filter_free));
        //默认价格
        holder.roomBinding.tvPriceDefault.setText(bean.getPriceDefault() > 0 ? String.valueOf(bean.getPriceDefault()) : context.getString(R.string.filter_free));
        //粉丝价格icon
        holder.roomBinding.tvPriceFans.setVisibility(bean.hasFanPrice() ? View.VISIBLE : View.GONE);
        //粉丝价格背景
        holder.roomBinding.viewFansPriceBg.setVisibility(bean.hasFanPrice() ? View.VISIBLE : View.GONE);
        holder.roomBinding.viewFansPriceBg.setBackgroundResource(bean.isOnlyFans() ? R.drawable.shape_corners50_70solid_c234e0 : R.drawable.shape_find_room_price_bg);
        //默认价格icon：专享时不显示
        holder.roomBinding.tvPriceDefault.setVisibility(bean.isOnlyFans() ? View.GONE : View.VISIBLE);
        //主播信息
        MySpanBuilder mySpanBuilder = new MySpanBuilder();

        // Falls back to white when the noble helper gives no nickname colour.
        int nicknameColor = NobleDataHelper.getInstance().getNicknameColor(bean.getAnchorUserData(), Color.WHITE);
        mySpanBuilder.appendColor(bean.getAnchorUserData().getUserName(), nicknameColor);
        mySpanBuilder.append(" @");
        // Builds text of the form "<name> @<city>". When the city is empty, a string resource
        // stands in for it.
        mySpanBuilder.append(TextUtils.isEmpty(bean.getCityName()) ? context.getString(R.string.text166) : bean.getCityName());
        holder.roomBinding.tvNameAndCity.setText(mySpanBuilder);
        //直播间标题
        holder.roomBinding.tvContent.setText(bean.getRoomName());
        //直播间类型图标
        if (bean.isVR()) {
            holder.roomBinding.ivRootType.setImageResource(R.drawable.ic_find_ic_room_type_vr);
        } else {
            holder.roomBinding.ivRootType.setImageResource(bean.isVideo() ? R.drawable.ic_find_ic_room_type_video : R.drawable.ic_find_ic_room_type_voice);
        }
        //直播间封面
        ImageLoaderUtils.getInstance().load(context, bean.getRoomImageUrl(), holder.roomBinding.ivCover);
        //主播国家icon
        ImageLoaderUtils.getInstance().load(context, bean.getAnchorUserData().getCountryIcon(), holder.roomBinding.ivCountryIcon);
        // The country icon appears only when a country is set and isChina() is false.
        holder.roomBinding.ivCountryIcon.setVisibility(TextUtils.isEmpty(bean.getAnchorUserData().getCountry()) || bean.getAnchorUserData().isChina() ? View.GONE : View.VISIBLE);
        //直播间app类型包名
        holder.roomBinding.tvAppType.setText(bean.getQdPkgName());
        holder.roomBinding.tvAppType.setVisibility(TextUtils.isEmpty(bean.getQdPkgName()) ? View.GONE : View.VISIBLE);
        //存在红包 tag
        holder.roomBinding.ivRedPack.setVisibility(bean.isExistRedPack() ? View.VISIBLE : View.GONE);
        //pk tag
        holder.roomBinding.ivPkIcon.setVisibility(bean.isPKRoom() ? View.VISIBLE : View.GONE);
        //标签
        holder.roomBinding.llLabel.removeAllViews();
        if (bean.getLabelsIcons() != null && !bean.getLabelsIcons().isEmpty()) {
            ImageView image;
            for (String url : bean.getLabelsIcons()) {
                image = buildLabelImage(url);
                holder.roomBinding.llLabel.addView(image);
            }
        }
    }

    /**
     * Each label is 22dp tall with a 5dp gap to its right. adjustViewBounds lets its width follow
     * the loaded image's aspect ratio.
     */
    private ImageView buildLabelImage(String url) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(context, 22));
        layoutParams.rightMargin = DisplayUtil.dip2px(context, 5);
        ImageView image = new ImageView(context);
        image.setLayoutParams(layoutParams);
        image.setAdjustViewBounds(true);
        ImageLoaderUtils.getInstance().load(url, image);
        return image;
    }

    /**
     * A video shows its view count, play icon and duration. An image shows its comment count and
     * image tag instead.
     */
    private void refreshDynamicData(ProductBean bean, DynamicHolder holder) {
        //图片类型评论图标可见
        holder.dynamicBinding.ivCommentCount.setVisibility(bean.isVideo() ? View.GONE : View.VISIBLE);
        holder.dynamicBinding.tvCommentCount.setVisibility(bean.isVideo() ? View.GONE : View.VISIBLE);
        holder.dynamicBinding.ivLookCount.setVisibility(bean.isVideo() ? View.VISIBLE : View.GONE);
        holder.dynamicBinding.tvLookCount.setVisibility(bean.isVideo() ? View.VISIBLE : View.GONE);
        holder.dynamicBinding.ivImageTag.setVisibility(bean.isVideo() ? View.GONE : View.VISIBLE);
        holder.dynamicBinding.ivVideoPlay.setVisibility(bean.isVideo() ? View.VISIBLE : View.GONE);
        holder.dynamicBinding.tvVideoTime.setVisibility(bean.isVideo() ? View.VISIBLE : View.GONE);
        //视频播放数
        holder.dynamicBinding.tvLookCount.setText(String.valueOf(bean.getLookCount()));
        //评论数量
        holder.dynamicBinding.tvCommentCount.setText(String.valueOf(bean.getCommentCount()));
        //视频播放时长
        holder.dynamicBinding.tvVideoTime.setText(DateUtil.getTimeStrFromSecond(bean.getDuration()));
        //描述内容
        holder.dynamicBinding.tvContent.setText(bean.getProductDesc());
        //用户昵称
        holder.dynamicBinding.tvNickname.setText(bean.getUser().getUserName());
        // Falls back to opaque grey when no noble colour applies. The voice and diary cards use
        // the same fallback.
        holder.dynamicBinding.tvNickname.setTextColor(NobleDataHelper.getInstance().getNicknameColor(bean.getUser(), 0xFF999999));
        //用户头像
        ImageLoaderUtils.getInstance().loadCircle(context, bean.getUser().getAvatarUrl(), R.drawable.ic_head_default, holder.dynamicBinding.ivHead);
        //封面
        ImageLoaderUtils.getInstance().load(context, bean.getProductCover(), holder.dynamicBinding.ivCover);
    }

    private void refreshSquareVoiceData(ProductBean bean, SquareVoiceHolder holder) {
        if (bean == null) {
            return;
        }
        //语音时长
        holder.voiceBinding.tvVoiceTime.setText(context.getString(R.string.with_int_text106, bean.getDuration()));
        //用户昵称
        holder.voiceBinding.tvNickname.setText(bean.getUser().getUserName());
        holder.voiceBinding.tvNickname.setTextColor(NobleDataHelper.getInstance().getNicknameColor(bean.getUser(), 0xFF999999));
        //用户头像
        ImageLoaderUtils.getInstance().loadCircle(context, bean.getUser().getAvatarUrl(), R.drawable.ic_head_default, holder.voiceBinding.ivHead);
    }

    private void refreshTourData(DiaryBean bean, TourHolder holder) {
        //视频游记时显示播放icon
        holder.tourBinding.ivVideoPlay.setVisibility(bean.isVideo() ? View.VISIBLE : View.GONE);
        //游记日期和地点
        holder.tourBinding.tvTourDate.setText(bean.getDateText());
        holder.tourBinding.tvTourCity.setText(bean.getCityName());
        //游记距离
        holder.tourBinding.tvDistance.setText(TextUtils.isEmpty(bean.getDistanceText()) ? bean.getCityName() : bean.getDistanceText());
        //游记评论数量
        holder.tourBinding.tvCommentCount.setText(String.valueOf(bean.getCommentCount()));
        //游记内容
        holder.tourBinding.tvContent.setText(bean.getContent());
        //用户昵称
        holder.tourBinding.tvNickname.setText(bean.getUserData().getUserName());
        holder.tourBinding.tvNickname.setTextColor(NobleDataHelper.getInstance().getNicknameColor(bean.getUserData(), 0xFF999999));
        //用户头像
        ImageLoaderUtils.getInstance().loadCircle(context, bean.getUserData().getAvatarUrl(), R.drawable.ic_head_default, holder.tourBinding.ivHead);
        //游记封面
        ImageLoaderUtils.getInstance().load(context, bean.getCoverURL(), holder.tourBinding.ivCover);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class RoomHolder extends BaseHolder {
        ItemFindFollowRoomBinding roomBinding;

        RoomHolder(View itemView) {
            super(itemView);
            roomBinding = ItemFindFollowRoomBinding.bind(itemView);
            // Lets clickable spans in the name-and-city text receive taps.
            roomBinding.tvNameAndCity.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Adds an avatar listener that calls onHeadClick. The row tap comes from BaseHolder.
     */
    class DynamicHolder extends BaseHolder implements View.OnClickListener {
        ItemFindFollowDynamicBinding dynamicBinding;

        private DynamicHolder(View itemView) {
            super(itemView);
            dynamicBinding = ItemFindFollowDynamicBinding.bind(itemView);
            dynamicBinding.ivHead.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onHeadClick(v);
        }
    }

    class SquareVoiceHolder extends BaseHolder implements View.OnClickListener {
        ItemFindFollowSquareVoiceBinding voiceBinding;

        private SquareVoiceHolder(View itemView) {
            super(itemView);
            voiceBinding = ItemFindFollowSquareVoiceBinding.bind(itemView);
            // Requires the layout to supply a GifDrawable for this ImageView, otherwise the cast
            // throws. A loop count of 0 makes the GIF repeat without end, and stop() keeps it
            // still until it is started elsewhere.
            GifDrawable gifDrawable = (GifDrawable) voiceBinding.ivVoiceGif.getDrawable();
            gifDrawable.setLoopCount(0);
            gifDrawable.stop();
            // This runs after BaseHolder's constructor and so replaces its row listener. The
            // callback receives the GIF view instead of the row view.
            itemView.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(voiceBinding.ivVoiceGif, getAdapterPosition());
                }
            });
            voiceBinding.ivHead.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onHeadClick(v);
        }
    }

    class TourHolder extends BaseHolder implements View.OnClickListener {
        ItemFindFollowTourBinding tourBinding;

        private TourHolder(View itemView) {
            super(itemView);
            tourBinding = ItemFindFollowTourBinding.bind(itemView);
            tourBinding.ivHead.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onHeadClick(v);
        }
    }

    /**
     * Base for every holder. It wires row taps to itemClickListener with the current adapter
     * position.
     */
    abstract class BaseHolder extends RecyclerView.ViewHolder {
        private BaseHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(view -> {
                // NO_POSITION: the holder is removed or awaiting layout, so the click is dropped.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, getAdapterPosition());
                }
            });
        }

        /**
         * Sends avatar taps to childViewClickListener. It ignores taps while the holder has no
         * adapter position.
         */
        void onHeadClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (childViewClickListener != null) {
                childViewClickListener.onChildViewClick(v, getAdapterPosition());
            }
        }
    }
}
