/*
 * Binds a list of discovery feed entries (live or recorded rooms, image, video and voice products,
 * and diary entries) to card layouts in a RecyclerView. getItemViewType and onBindViewHolder read
 * the same find type and product type, so each entry gets a holder of the matching subclass and
 * one refresh method fills it. Every card shares a user header and a menu bar, which BaseHolder
 * pulls out of the type-specific view binding into common fields so the refresh methods can fill
 * them the same way. Taps on the card, its menu bar, product images and topic links go to the
 * listeners that the owner sets, along with the adapter position.
 */
package com.brimevex.dese.adapter.find;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.MyOnChildViewClickListener;
import com.brimevex.dese.adapter.MyOnItemClickListener;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.constant.SexRoleType;
import com.brimevex.dese.constant.SexType;
import com.brimevex.dese.databinding.IncludeFindMenuBarNormalBinding;
import com.brimevex.dese.databinding.IncludeFindMenuBarTourBinding;
import com.brimevex.dese.databinding.IncludeFindUserInfoBinding;
import com.brimevex.dese.databinding.ItemFindRoomBinding;
import com.brimevex.dese.databinding.ItemFindSquareImageBinding;
import com.brimevex.dese.databinding.ItemFindSquareVoiceBinding;
import com.brimevex.dese.databinding.ItemFindTourBinding;
import com.brimevex.dese.databinding.ItemFindVideoBinding;
import com.brimevex.dese.fragment.TopicDetailFragment;
import com.brimevex.dese.ui.me.widget.CommonRecyclerViewIconView;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.NobleDataHelper;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.view.LevelView;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.DateUtil;
import com.brimevex.http.bean.FindBean;
import com.brimevex.http.bean.SearchRoomBean;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.diary.DiaryBean;
import com.brimevex.http.bean.product.ProductBean;
import com.brimevex.http.bean.product.ProductTopicBean;

import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class FindRecommendAdapter extends RecyclerView.Adapter<FindRecommendAdapter.BaseHolder> {
    /**
     * View-type ids only need to be distinct. TYPE_UNKNOWN is also the diary card type: find type
     * 3 and any entry that matches no other case return it, and onCreateViewHolder builds a
     * TourHolder for it.
     */
    private static final int TYPE_UNKNOWN = 1;
    private static final int TYPE_ROOM = 0;
    private static final int TYPE_VIDEO = 2;
    private static final int TYPE_SQUARE_IMAGE = 3;
    private static final int TYPE_SQUARE_VOICE = 4;
    protected Context context;
    /**
     * Kept as the reference passed in, so the adapter reads the caller's list on every call.
     */
    private List<FindBean> dataList;
    private MyOnItemClickListener itemClickListener;
    private MyOnChildViewClickListener childViewClickListener;
    /**
     * Receives taps on single images inside the multi-image view of image products, with the
     * image's index.
     */
    private OnProductImageClickListener productImageClickListener;

    FindRecommendAdapter(Context context) {
        this.context = context;
    }

    public FindRecommendAdapter(Context context, List<FindBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setItemClickListener(MyOnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setChildViewClickListener(MyOnChildViewClickListener l) {
        this.childViewClickListener = l;
    }

    public void setProductImageClickListener(OnProductImageClickListener l) {
        this.productImageClickListener = l;
    }

    @Override
    public int getItemViewType(int position) {
        // Find type 1 maps to a room card. Type 2 is split by the product's own type. Type 3, any
        // other find type, and a product of any other type all fall through to TYPE_UNKNOWN. For
        // example, a product of TYPE_VIDEO returns TYPE_VIDEO (2), and onCreateViewHolder then
        // inflates item_find_video into a VideoHolder.
        switch (dataList.get(position).getFindType()){
            case 1://1:房间;
                return TYPE_ROOM;
            case 2://2:cm商品
                ProductBean productBean = dataList.get(position).getProductBean();
                switch (productBean.getProductType()){
                    case ProductBean.TYPE_IMAGE://0:多图预览
                        return TYPE_SQUARE_IMAGE;
                    case ProductBean.TYPE_VIDEO://1:视频
                        return TYPE_VIDEO;
                    case ProductBean.TYPE_VOICE://2:语音
                        return TYPE_SQUARE_VOICE;
                }
                break;
            case 3://3:约会
                break;
        }
        return TYPE_UNKNOWN;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own layout and holder subclass. BaseHolder picks its bindings
        // with instanceof, so the layout here must match the class it is paired with. Any unlisted
        // id also gets the voice card.
        switch (viewType) {
            case TYPE_ROOM:
                return new RoomHolder(LayoutInflater.from(context).inflate(R.layout.item_find_room, parent, false));
            case TYPE_UNKNOWN:
                return new TourHolder(LayoutInflater.from(context).inflate(R.layout.item_find_tour, parent, false));
            case TYPE_VIDEO:
                return new VideoHolder(LayoutInflater.from(context).inflate(R.layout.item_find_video, parent, false));
            case TYPE_SQUARE_IMAGE:
                return new SquareImageHolder(LayoutInflater.from(context).inflate(R.layout.item_find_square_image, parent, false));
            case TYPE_SQUARE_VOICE:
            default:
                return new SquareVoiceHolder(LayoutInflater.from(context).inflate(R.layout.item_find_square_voice, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // The casts below are safe only while this switch mirrors getItemViewType. A product entry
        // of TYPE_IMAGE was given a SquareImageHolder there, so it can be cast back here. An entry
        // whose type matches no case gets no refresh, and its recycled views keep what they showed
        // before.
        FindBean findBean = dataList.get(position);
        switch (findBean.getFindType()){
            case 1://1:房间;
                refreshRoomData(findBean.getRoomBean(), (RoomHolder) holder);
                break;
            case 2://2:cm商品
                ProductBean productBean = findBean.getProductBean();
                switch (productBean.getProductType()){
                    case ProductBean.TYPE_IMAGE://0:多图预览
                        refreshSquareImageData(productBean, (SquareImageHolder) holder);
                        break;
                    case ProductBean.TYPE_VIDEO://1:视频
                        refreshVideoData(productBean, (VideoHolder) holder);
                        break;
                    case ProductBean.TYPE_VOICE://2:语音
                        refreshSquareVoiceData(productBean, (SquareVoiceHolder) holder);
                        break;
                }
                break;
            case 3://3:约会
                DiaryBean diaryBean = findBean.getDiaryBean();
                refreshTourData(diaryBean, (TourHolder) holder);
                break;
        }

    }

    /**
     * Fills the shared user header. A null user clears the header views and returns early.
     */
    private void refreshUserData(UserBean user, BaseHolder holder) {
        // Holders are recycled, so a missing user must reset every header view. Without this, the
        // previous user's badges, name and avatar would stay visible.
        if (user == null) {
            holder.iv_vip.setVisibility(View.GONE);
            holder.iv_sex.setImageDrawable(null);
            holder.iv_sex_role.setImageDrawable(null);
            holder.view_noble.setVisibility(View.GONE);
            holder.view_level.setVisibility(View.GONE);
            holder.tv_nickname.setText("");
            holder.iv_living.setVisibility(View.GONE);
            holder.iv_sign.setVisibility(View.GONE);
            holder.view_title_icon.setVisibility(View.GONE);
            holder.iv_nice_id.setVisibility(View.GONE);
            holder.iv_head.setImageResource(R.drawable.ic_head_default);
            return;
        }

        // The VIP icon is loaded even when it is hidden; only the visibility depends on isVIP.
        holder.iv_vip.setVisibility(user.isVIP() ? View.VISIBLE : View.GONE);
        ImageLoaderUtils.getInstance().load(
                UserResDataHelper.getInstance(context).getVipIconUrl(user.getVIPCode()),
                holder.iv_vip);

        holder.iv_sex.setImageResource(SexType.getSexRes(user.getSexCode()));
        holder.iv_sex_role.setImageResource(SexRoleType.getSexRoleRes(user.getSexRoleCode()));

        // The noble icon is always loaded, but it is shown only when the user has a title icon.
        ImageLoaderUtils.getInstance().load(context, NobleDataHelper.getInstance().getIcon(user), holder.view_noble);
        holder.view_noble.setVisibility(NobleDataHelper.getInstance().hasTitleIcon(user) ? View.VISIBLE : View.GONE);

        holder.view_level.setVisibility(View.VISIBLE);
        holder.view_level.setUserLevel(user.getUserLevel());
        holder.tv_nickname.setText(user.getUserName());
        // 0xff333333 is the color passed for the nickname when the noble helper gives none of its
        // own.
        holder.tv_nickname.setTextColor(NobleDataHelper.getInstance().getNicknameColor(user, 0xff333333));
        holder.iv_living.setVisibility(user.isLiving() ? View.VISIBLE : View.GONE);

        holder.iv_sign.setVisibility(user.isSignAnchor() ? View.VISIBLE : View.GONE);

        holder.view_title_icon.setVisibility(View.VISIBLE);
        // Title icons are sized from 13sp, turned into pixels for this context's display.
        holder.view_title_icon.setTitlesData(user.getTitleList(), DisplayUtil.sp2px(context, 13f));

        // The nice-id badge is loaded only when the user has a nice number; otherwise it is hidden
        // so a recycled badge doesn't linger.
        if (user.hasNiceNumber()) {
            holder.iv_nice_id.setVisibility(View.VISIBLE);
            ImageLoaderUtils.getInstance().load(context, user.getNiceIdIcon(), holder.iv_nice_id);
        } else {
            holder.iv_nice_id.setVisibility(View.GONE);
        }
        // Loads the avatar as a circle, with ic_head_default as the fallback image.
        ImageLoaderUtils.getInstance().loadCircle(context, user.getAvatarUrl(), R.drawable.ic_head_default, holder.iv_head);
    }

    /**
     * Fills a room card: user header first, then the menu bar counts, then the room's own cover,
     * price and live or recorded details. A null room returns before anything is set, so the
     * holder keeps its old content.
     */
    void refreshRoomData(SearchRoomBean data, RoomHolder holder) {
        if (data == null) return;

        refreshUserData(data.getAnchorUserData(), holder);

        // Room cards have no dislike or reward action, so those menu bar slots are hidden.
        holder.rl_unlike.setVisibility(View.GONE);
        holder.rl_reward.setVisibility(View.GONE);

        holder.iv_like.setImageResource(data.hasPraise() ?
                R.drawable.ic_find_ic_like_select : R.drawable.ic_find_ic_like_not_select);
        // Each count is written as text but hidden at zero, so a card with 0 likes shows only the
        // icon.
        holder.tv_like_num.setText(String.valueOf(data.getPraiseCount()));
        holder.tv_like_num.setVisibility(data.getPraiseCount() > 0 ? View.VISIBLE : View.GONE);

        holder.iv_collect.setImageResource(data.hasCollect() ?
                R.drawable.ic_find_ic_collect_select : R.drawable.ic_find_ic_collect_not_select);
        holder.tv_collect_num.setText(String.valueOf(data.getCollectCount()));
        holder.tv_collect_num.setVisibility(data.getCollectCount() > 0 ? View.VISIBLE : View.GONE);

        // Room type 1, 2 and 3 choose the label string. Any other value shows the unknown label.
        switch (data.getRoomType()) {
            case 1:
                holder.tv_label.setText(R.string.live);
                break;
            case 2:
                holder.tv_label.setText(R.string.text165);
                break;
            case 3:
                holder.tv_label.setText(R.string.vr);
                break;
            default:
                holder.tv_label.setText(R.string.unknown);
        }

        holder.tv_date.setText(data.getFormatCreateTime());
        holder.tv_content.setText(data.getRoomName());
        holder.tv_comment_num.setText(String.valueOf(data.getCommentCount()));
        holder.tv_comment_num.setVisibility(data.getCommentCount() > 0 ? View.VISIBLE : View.GONE);

        holder.roomBinding.tvPopularity.setText(data.getPopularityCount());//人气
        holder.roomBinding.tvBuyCount.setText(data.getBuyCountStr());//购买量
        holder.roomBinding.tvRoomTime.setText(data.getVideoDurationStr());//视频时长

        // isLive switches between two groups. A live room shows the live badge and viewer count. A
        // recorded room shows the buy count and the video length.
        holder.roomBinding.ivBuyCount.setVisibility(data.isLive() ? View.GONE : View.VISIBLE);//购买量图标和数量
        holder.roomBinding.tvBuyCount.setVisibility(data.isLive() ? View.GONE : View.VISIBLE);
        holder.roomBinding.tvRoomTime.setVisibility(data.isLive() ? View.GONE : View.VISIBLE);//视频时长
        holder.roomBinding.ivRoomLive.setVisibility(data.isLive() ? View.VISIBLE : View.GONE);//直播中
        holder.roomBinding.ivLookCount.setVisibility(data.isLive() ? View.VISIBLE : View.GONE);
        holder.roomBinding.tvLookCount.setVisibility(data.isLive() ? View.VISIBLE : View.GONE);
        holder.roomBinding.tvRoomTime.setText(data.getVideoDurationStr());//视频时长
        holder.roomBinding.tvLookCount.setText(String.valueOf(data.getLookCount()));//观看人数

        // An empty city name falls back to a placeholder string.
        holder.roomBinding.tvCity.setText(TextUtils.isEmpty(data.getCityName()) ? context.getString(R.string.text166) : data.getCityName());
        // A price above 0 is shown as its number and 0 or less as the free string. For example, a
        // fan price of 30 shows "30", and 0 shows the filter_free text.
        holder.roomBinding.tvPriceFans.setText(data.getPriceFans() > 0 ? String.valueOf(data.getPriceFans()) : context.getString(R.string.filter_free));
        holder.roomBinding.tvPriceDefault.setText(data.getPriceDefault() > 0 ? String.valueOf(data.getPriceDefault()) : context.getString(R.string.filter_free));
        // The fan price and its background show only when the room has a fan price. For fans-only
        // rooms the background changes and the default price is hidden.
        holder.roomBinding.tvPriceFans.setVisibility(data.hasFanPrice() ? View.VISIBLE : View.GONE);
        holder.roomBinding.viewFansPriceBg.setVisibility(data.hasFanPrice() ? View.VISIBLE : View.GONE);
        holder.roomBinding.viewFansPriceBg.setBackgroundResource(data.isOnlyFans() ? R.drawable.shape_corners50_70solid_c234e0 :
                R.drawable.shape_find_room_price_bg);
        holder.roomBinding.tvPriceDefault.setVisibility(data.isOnlyFans() ? View.GONE : View.VISIBLE);

        // The VR icon wins over the video/voice choice. Only non-VR rooms are told apart by
        // isVideo.
        if (data.isVR()) {
            holder.roomBinding.ivRootType.setImageResource(R.drawable.ic_find_ic_room_type_vr);
        } else {
            holder.roomBinding.ivRootType.setImageResource(data.isVideo() ? R.drawable.ic_find_ic_room_type_video : R.drawable.ic_find_ic_room_type_voice);
        }
        // The audit mask covers a room card only when it is VR and waiting for audit.
        holder.roomBinding.rlAuditMask.setVisibility((data.isVR() && data.isWaitingAudit()) ? View.VISIBLE : View.GONE);//审核中专用

        ImageLoaderUtils.getInstance().load(context, data.getRoomImageUrl(), holder.roomBinding.ivCover);
    }

    /**
     * Fills the parts that image, video and voice product cards share: the full menu bar, the type
     * label, date, comment count and the content text. Callers run refreshUserData first, then
     * this, then their own type-specific views.
     */
    void refreshProductBaseData(ProductBean data, BaseHolder holder) {
        // Product cards use dislike and reward, so both slots are shown again.
        holder.rl_unlike.setVisibility(View.VISIBLE);
        holder.rl_reward.setVisibility(View.VISIBLE);

        holder.iv_like.setImageResource(data.hasLike() ? R.drawable.ic_find_ic_like_select : R.drawable.ic_find_ic_like_not_select);
        holder.tv_like_num.setText(String.valueOf(data.getLikeCount()));
        holder.tv_like_num.setVisibility(data.getLikeCount() > 0 ? View.VISIBLE : View.GONE);


        holder.iv_unlike.setImageResource(data.hasDislike() ? R.drawable.ic_find_ic_unlike_select : R.drawable.ic_find_ic_unlike_not_select);
        holder.tv_unlike_num.setText(String.valueOf(data.getDislikeCount()));
        holder.tv_unlike_num.setVisibility(data.getDislikeCount() > 0 ? View.VISIBLE : View.GONE);


        holder.iv_collect.setImageResource(data.hasCollect() ? R.drawable.ic_find_ic_collect_select : R.drawable.ic_find_ic_collect_not_select);
        holder.tv_collect_num.setText(String.valueOf(data.getCollectCount()));
        holder.tv_collect_num.setVisibility(data.getCollectCount() > 0 ? View.VISIBLE : View.GONE);

        // Image and voice products share the text256 label, video gets its own. Any other product
        // type leaves the label as it was.
        switch (data.getProductType()){
            case ProductBean.TYPE_IMAGE://0:多图预览
                holder.tv_label.setText(context.getString(R.string.text256));

                break;
            case ProductBean.TYPE_VIDEO://1:视频
                holder.tv_label.setText(context.getString(R.string.video));//视频
                break;
            case ProductBean.TYPE_VOICE://2:语音
                holder.tv_label.setText(context.getString(R.string.text256));
                break;
        }

        holder.tv_date.setText(data.getFormatCreateTime());

        holder.tv_comment_num.setText(String.valueOf(data.getCommentCount()));
        holder.tv_comment_num.setVisibility(data.getCommentCount() > 0 ? View.VISIBLE : View.GONE);
        // The content is built as one spannable. First comes an optional essence icon, then each
        // topic as an orange tappable tag, then the plain description. Taps work only because
        // BaseHolder gives tv_content a LinkMovementMethod.
        MySpanBuilder sb = new MySpanBuilder();
        if (data.isEssence()) {
            // The essence icon's span carries the essence code, so tapping it opens the topic
            // detail screen with that code.
            sb.appendImageAndClick(context, R.drawable.ic_find_product_icon_essence, holder.tv_content.getPaint(),
                    new MyClickableSpan(data.getEssenceCode()));
        }
        for (ProductTopicBean topicBean : data.getTopicList()) {//话题列表
            // Each topic name is put into the with_string_text114 format and tagged with its own
            // topic code.
            sb.appendColorAndClick(context.getString(R.string.with_string_text114, topicBean.getTopicName()), 0xfffd7b03,
                    new MyClickableSpan(topicBean.getTopicCode()));
        }

        sb.append(data.getProductDesc());
        holder.tv_content.setText(sb);
    }

    /**
     * A null product returns before the header or menu bar is touched.
     */
    void refreshVideoData(ProductBean data, VideoHolder holder) {
        if (data == null) return;

        refreshUserData(data.getUser(), holder);
        refreshProductBaseData(data, holder);

        holder.videoBinding.tvLookCount.setText(String.valueOf(data.getLookCount()));
        holder.videoBinding.tvVideoTime.setText(DateUtil.getTimeStrFromSecond(data.getDuration()));

        holder.videoBinding.rlAuditMask.setVisibility(data.isWaitingAudit() ? View.VISIBLE : View.GONE);//审核中专用
        // A product that needs payment and isn't paid gets a blurred cover. If it is free or
        // already paid, the plain cover is shown.
        if (data.isNeedPay() && !data.hasPayed()) {//如果需要支付,且未支付
            ImageLoaderUtils.getInstance().loadBlur(context, data.getProductCover(), holder.videoBinding.ivCover);
        } else {
            ImageLoaderUtils.getInstance().load(context, data.getProductCover(), holder.videoBinding.ivCover);
        }
    }

    /**
     * Image cards add only the multi-image view after the shared header and body. That view gets
     * the whole product and draws its images from it.
     */
    void refreshSquareImageData(ProductBean data, SquareImageHolder holder) {
        if (data == null) return;

        refreshUserData(data.getUser(), holder);
        refreshProductBaseData(data, holder);

        holder.imageBinding.viewMultiImg.refreshAllView(data);
    }

    void refreshSquareVoiceData(ProductBean data, SquareVoiceHolder holder) {
        if (data == null) return;

        refreshUserData(data.getUser(), holder);
        refreshProductBaseData(data, holder);

        // The duration is passed as the integer argument of the with_int_text106 format string.
        holder.voiceBinding.tvVoiceTime.setText(context.getString(R.string.with_int_text106,data.getDuration()));//时长
        holder.voiceBinding.rlAuditMask.setVisibility(data.isWaitingAudit() ? View.VISIBLE : View.GONE);//审核中专用
    }

    /**
     * Fills a diary card. It follows the room card's menu bar rules (no dislike or reward), with a
     * fixed text255 label and the diary's own cover, date, city and click-card text.
     */
    void refreshTourData(DiaryBean data, TourHolder holder) {
        if (data == null) return;

        refreshUserData(data.getUserData(), holder);

        holder.rl_unlike.setVisibility(View.GONE);
        holder.rl_reward.setVisibility(View.GONE);

        holder.iv_like.setImageResource(data.hasPraise() ?
                R.drawable.ic_find_ic_like_select : R.drawable.ic_find_ic_like_not_select);
        holder.tv_like_num.setText(String.valueOf(data.getPraiseCount()));
        holder.tv_like_num.setVisibility(data.getPraiseCount() > 0 ? View.VISIBLE : View.GONE);

        holder.iv_collect.setImageResource(data.hasCollect() ?
                R.drawable.ic_find_ic_collect_select : R.drawable.ic_find_ic_collect_not_select);
        holder.tv_collect_num.setText(String.valueOf(data.getCollectCount()));
        holder.tv_collect_num.setVisibility(data.getCollectCount() > 0 ? View.VISIBLE : View.GONE);

        // The date is set even though TourHolder hides tv_date when it is created.
        holder.tv_date.setText(data.getFormatCreateTime());
        holder.tv_label.setText(context.getString(R.string.text255));
        holder.tv_content.setText(data.getContent());
        holder.tv_comment_num.setText(String.valueOf(data.getCommentCount()));
        holder.tv_comment_num.setVisibility(data.getCommentCount() > 0 ? View.VISIBLE : View.GONE);

        // The click-card text is shown only when the diary has one. The play icon marks diaries
        // that are videos.
        holder.tourBinding.tvClickCard.setVisibility(data.hasClickCard() ? View.VISIBLE : View.GONE);
        holder.tourBinding.ivVideoPlay.setVisibility(data.isVideo() ? View.VISIBLE : View.GONE);
        holder.tourBinding.tvTourDate.setText(data.getDateText());
        holder.tourBinding.tvTourCity.setText(data.getCityName());
        holder.tourBinding.tvClickCard.setText(data.getClickCardDesc());

        holder.tourBinding.rlAuditMask.setVisibility(data.isWaitingAudit() ? View.VISIBLE : View.GONE);//审核中专用
        ImageLoaderUtils.getInstance().load(context, data.getCoverURL(), holder.tourBinding.ivCover);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface OnProductImageClickListener {
        void onImageClick(View v, int position, int imgIndex);
    }

    /**
     * One holder type serves all five layouts. Each subclass has only one of the five bindings
     * set; the rest stay null. The shared view fields point into whichever binding was bound.
     */
    abstract class BaseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemFindRoomBinding roomBinding;
        ItemFindVideoBinding videoBinding;
        ItemFindTourBinding tourBinding;
        ItemFindSquareImageBinding imageBinding;
        ItemFindSquareVoiceBinding voiceBinding;

        ImageView iv_head, iv_vip, iv_sign, iv_label_top, iv_nice_id, iv_sex_role, iv_sex, view_noble,
                iv_like, iv_unlike, iv_collect;
        GifImageView iv_living;

        LevelView view_level;
        TextView tv_nickname, tv_date, tv_label, tv_content, tv_like_num, tv_unlike_num,
                tv_comment_num, tv_collect_num;
        RelativeLayout rl_unlike, rl_reward;

        CommonRecyclerViewIconView view_title_icon;

        /**
         * The order matters. bindViewBind must run first, because tv_content and iv_living are
         * null until it sets them. Inside this super constructor, instanceof already sees the
         * subclass, so the right binding is picked.
         */
        private BaseHolder(View itemView) {
            super(itemView);

            bindViewBind(itemView);

            tv_content.setMovementMethod(LinkMovementMethod.getInstance());

            ((GifDrawable) iv_living.getDrawable()).setLoopCount(0);

            itemView.setOnClickListener(view -> {
                // getAdapterPosition is NO_POSITION while the item is being removed or laid out.
                // Such taps are dropped instead of passing -1 to the listener.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, getAdapterPosition());
                }
            });
        }

        //根据不同的类型绑定view
        private void bindViewBind(View itemView) {
            // The layout is bound with the binding class that matches the holder subclass, and its
            // label, content, user header and menu bar are copied into the shared fields. A holder
            // of any other class binds nothing and leaves them null.
            if (this instanceof RoomHolder) {
                roomBinding = ItemFindRoomBinding.bind(itemView);
                tv_label = roomBinding.tvLabel;
                iv_label_top = roomBinding.ivLabelTop;
                tv_content = roomBinding.tvContent;
                bindUserInfoView(roomBinding.includeUserInfo);//设置用户view的信息
                bindMenuBarView(roomBinding.includeFindMenuBar);
            } else if (this instanceof VideoHolder) {
                videoBinding = ItemFindVideoBinding.bind(itemView);
                tv_label = videoBinding.tvLabel;
                iv_label_top = videoBinding.ivLabelTop;
                tv_content = videoBinding.tvContent;
                bindUserInfoView(videoBinding.includeUserInfo);
                bindMenuBarView(videoBinding.includeFindMenuBar);
            } else if (this instanceof TourHolder) {//约会
                tourBinding = ItemFindTourBinding.bind(itemView);
                tv_label = tourBinding.tvLabel;
                iv_label_top = tourBinding.ivLabelTop;
                tv_content = tourBinding.tvContent;
                bindUserInfoView(tourBinding.includeUserInfo);
                bindMenuBarView(tourBinding.includeFindMenuBar);
            } else if (this instanceof SquareImageHolder) {
                imageBinding = ItemFindSquareImageBinding.bind(itemView);
                tv_label = imageBinding.tvLabel;
                iv_label_top = imageBinding.ivLabelTop;
                tv_content = imageBinding.tvContent;
                bindUserInfoView(imageBinding.includeUserInfo);
                bindMenuBarView(imageBinding.includeFindMenuBar);
            } else if (this instanceof SquareVoiceHolder) {
                voiceBinding = ItemFindSquareVoiceBinding.bind(itemView);
                tv_label = voiceBinding.tvLabel;
                iv_label_top = voiceBinding.ivLabelTop;
                tv_content = voiceBinding.tvContent;
                bindUserInfoView(voiceBinding.includeUserInfo);
                bindMenuBarView(voiceBinding.includeFindMenuBar);
            }
        }


        private void bindMenuBarView(ViewBinding binding) {
            // Both menu bar variants expose the same views and are mapped onto the same fields.
            // Any binding that isn't the normal bar is cast to the tour bar. The holder is the
            // click listener for each tappable slot and for the bar's root.
            if (binding instanceof IncludeFindMenuBarNormalBinding) {
                IncludeFindMenuBarNormalBinding menuBarNormalBinding = (IncludeFindMenuBarNormalBinding) binding;
                iv_like = menuBarNormalBinding.ivLike;
                tv_like_num = menuBarNormalBinding.tvLikeNum;
                rl_unlike = menuBarNormalBinding.rlUnlike;
                iv_unlike = menuBarNormalBinding.ivUnlike;
                tv_unlike_num = menuBarNormalBinding.tvUnlikeNum;
                tv_comment_num = menuBarNormalBinding.tvCommentNum;
                iv_collect = menuBarNormalBinding.ivCollect;
                tv_collect_num = menuBarNormalBinding.tvCollectNum;
                rl_reward = menuBarNormalBinding.rlReward;
                menuBarNormalBinding.getRoot().setOnClickListener(this);
                menuBarNormalBinding.rlLike.setOnClickListener(this);
                menuBarNormalBinding.rlUnlike.setOnClickListener(this);
                menuBarNormalBinding.rlComment.setOnClickListener(this);
                menuBarNormalBinding.rlCollect.setOnClickListener(this);
                menuBarNormalBinding.rlReward.setOnClickListener(this);
                menuBarNormalBinding.rlShare.setOnClickListener(this);
            } else {//约会
                IncludeFindMenuBarTourBinding menuBarTourBinding = (IncludeFindMenuBarTourBinding) binding;
                iv_like = menuBarTourBinding.ivLike;
                tv_like_num = menuBarTourBinding.tvLikeNum;
                rl_unlike = menuBarTourBinding.rlUnlike;
                iv_unlike = menuBarTourBinding.ivUnlike;
                tv_unlike_num = menuBarTourBinding.tvUnlikeNum;
                tv_comment_num = menuBarTourBinding.tvCommentNum;
                iv_collect = menuBarTourBinding.ivCollect;
                tv_collect_num = menuBarTourBinding.tvCollectNum;
                rl_reward = menuBarTourBinding.rlReward;
                menuBarTourBinding.getRoot().setOnClickListener(this);
                menuBarTourBinding.rlLike.setOnClickListener(this);
                menuBarTourBinding.rlUnlike.setOnClickListener(this);
                menuBarTourBinding.rlComment.setOnClickListener(this);
                menuBarTourBinding.rlCollect.setOnClickListener(this);
                menuBarTourBinding.rlReward.setOnClickListener(this);
                menuBarTourBinding.rlShare.setOnClickListener(this);
                // Only the tour bar has a private-chat button.
                menuBarTourBinding.tvPrivateChat.setOnClickListener(this);
            }
        }

        private void bindUserInfoView(IncludeFindUserInfoBinding userInfoBinding) {
            iv_head = userInfoBinding.ivHead;
            iv_living = userInfoBinding.ivLiving;
            tv_nickname = userInfoBinding.tvNickname;
            iv_vip = userInfoBinding.ivVip;
            iv_sign = userInfoBinding.ivSign;
            iv_nice_id = userInfoBinding.ivNiceId;
            iv_sex_role = userInfoBinding.ivSexRole;
            iv_sex = userInfoBinding.ivSex;
            view_noble = userInfoBinding.viewNoble;
            view_level = userInfoBinding.viewLevel;
            view_title_icon = userInfoBinding.viewTitleIcon;
            tv_date = userInfoBinding.tvDate;
            // The avatar is the only header view that reports clicks.
            iv_head.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // All menu bar and avatar taps reach the one child listener. The tapped view tells it
            // which action was chosen.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

            if (childViewClickListener != null) {
                childViewClickListener.onChildViewClick(view, getAdapterPosition());
            }
        }
    }

    /**
     * Opens the topic detail screen for its code. It is used for both topic tags and the essence
     * icon.
     */
    private class MyClickableSpan extends ClickableSpan {
        private final String topicCode;

        private MyClickableSpan(String topicCode) {
            this.topicCode = topicCode;
        }

        @Override
        public void onClick(View widget) {
            Bundle bundle = new Bundle();
            // The code goes under the "PRODUCT_TOPIC_CODE" key of the bundle passed to
            // TopicDetailFragment.
            bundle.putString("PRODUCT_TOPIC_CODE", topicCode);
            BaseFragmentActivity.startCommonActivity(context, TopicDetailFragment.class, false, bundle);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Clickable text is drawn in the same orange as the topic tags, without the default
            // underline.
            ds.setColor(0xfffd7b03);
            ds.setUnderlineText(false);
        }
    }

    class RoomHolder extends BaseHolder {

        RoomHolder(View itemView) {
            super(itemView);
        }
    }

    class TourHolder extends BaseHolder {
        TourHolder(View itemView) {
            super(itemView);
            // Diary cards hide the header date and show the private-chat button, which only the
            // tour menu bar has.
            tv_date.setVisibility(View.GONE);
            tourBinding.includeFindMenuBar.tvPrivateChat.setVisibility(View.VISIBLE);
        }

    }

    class VideoHolder extends BaseHolder {

        VideoHolder(View itemView) {
            super(itemView);
        }

    }

    class SquareImageHolder extends BaseHolder {

        SquareImageHolder(View itemView) {
            super(itemView);

            // A tap on one image reports the card's position and the tapped image's index, instead
            // of going through the item listener.
            imageBinding.viewMultiImg.setImgClickListener((v, imgIndex) -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                if (productImageClickListener != null) {
                    productImageClickListener.onImageClick(v, getAdapterPosition(), imgIndex);
                }
            });
        }
    }

    class SquareVoiceHolder extends BaseHolder {
        SquareVoiceHolder(View itemView) {
            super(itemView);

            // The voice GIF is set to loop without end but is stopped here, so it stays still
            // until something starts it.
            GifDrawable drawable = (GifDrawable) voiceBinding.ivVoiceGif.getDrawable();
            drawable.setLoopCount(0);
            drawable.stop();

            // Replaces the item click listener set in BaseHolder. Voice cards report their GIF
            // view instead of the card view, still with the card's adapter position.
            itemView.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(voiceBinding.ivVoiceGif, getAdapterPosition());
                }
            });
        }
    }

}
