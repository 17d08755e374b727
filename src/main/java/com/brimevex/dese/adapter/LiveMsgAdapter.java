/*
 * Renders a rolling chat feed of live-room messages, keeping at most the 20 newest attachments and
 * turning each into one styled line of text. Binding a row first picks a background from the
 * message sub-type and the sender's noble data, then builds a span line. The line holds an
 * optional administrator badge and the remote icons gathered by getNetworkIconList; the callback
 * passed to appendImages then adds the local fan and level badges and the text for the sub-type.
 * The guard ranking list and the name-click listener are set from outside and read at bind and
 * click time. Taps on a sender's name go through MyClickableSpan, which filters out missing, own
 * and mystery senders before forwarding the user ID.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.bean.LiveNetworkIconBean;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.NobleDataHelper;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.GiftUserBean;
import com.brimevex.http.bean.NobleBean;
import com.brimevex.http.bean.UserBaseBean;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.UserTitleBean;
import com.brimevex.im.attach.BaseSubAttach;
import com.brimevex.im.attach.RoutineClientAttach;
import com.brimevex.im.attach.ServerAttach;

import java.util.ArrayList;
import java.util.List;

public class LiveMsgAdapter extends RecyclerView.Adapter<LiveMsgAdapter.BaseHolder> {

    private final Context context;
    /**
     * Holds at most 20 messages, oldest at index 0; addMsg is the only place entries are added or
     * removed.
     */
    private final List<BaseSubAttach> dataList = new ArrayList<>(20);
    /**
     * Guard ranking in order, where index 0 means rank 1; while null, no rank icons are produced.
     */
    private List<GiftUserBean> guardRankingList;

    public LiveMsgAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stored as given; addRankImage reads it on each bind, so a new list only affects rows bound
     * afterwards.
     */
    public void setGuardRankingList(List<GiftUserBean> guardRankingList) {
        this.guardRankingList = guardRankingList;
    }

    /**
     * Drops the oldest message once 20 are held, so the 21st call removes index 0 and appends at
     * index 19. No notify call is made here, so the RecyclerView sees the change only when the
     * caller notifies it.
     */
    public void addMsg(BaseSubAttach attach) {
        if (dataList.size() == 20) {
            dataList.remove(0);
        }
        dataList.add(attach);
    }

    /**
     * Returns the index of the newest message, or 0 for an empty list, so the result is also 0
     * when exactly one message is held.
     */
    public int getLastPosition() {
        if (dataList.size() == 0) {
            return 0;
        }
        return dataList.size() - 1;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Type 1 selects NobleHolder only for a sender marked noble; entry notices, sub-type "11" and
     * messages without a sender use type 0.
     */
    @Override
    public int getItemViewType(int position) {
        BaseSubAttach attach = dataList.get(position);
        if ("INTO_NOTICE".equals(attach.getSubType())) {
            return 0;
        }
        if ("11".equals(attach.getSubType())) {
            return 0;
        }
        if (attach.getFromUser() == null) {
            return 0;
        }
        return attach.getFromUser().isNoble() ? 1 : 0;
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 inflates the default row layout and any other type the noble layout; both holders
        // expose the same tv_msg_content view.
        return viewType == 0 ?
                new BaseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_msg_default, parent, false)) :
                new NobleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_msg_noble, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        BaseSubAttach attach = dataList.get(position);
        // refreshBg sets a background on every path, so a recycled row never keeps the previous
        // message's background.
        refreshBg(holder, attach);

        // A fresh builder per bind keeps one row's spans out of another's, since the callback
        // below keeps appending to it.
        final MySpanBuilder builder = new MySpanBuilder();

        // 管理员采用图片
        if (attach.isAdministrators()) {
            // Administrator badge only for sub-type "4" or the named red-packet rain type;
            // administrator messages also get no local fan or level badges in addLocalContent.
            if (attach.getSubType().equals("4")
                    || TextUtils.equals(attach.getType(), "NAMING_RED_PACKET_RAIN")
            ) {
                builder.appendImage(context, R.drawable.label_icon_administrators, holder.tv_msg_content.getPaint());// 管理员
                builder.append(" ");
            }
        }
        // Remote icons are gathered first and the local badges and text are added only inside the
        // callback, so they follow the network icons and setText happens there rather than in this
        // method.
        List<LiveNetworkIconBean> networkIconList = getNetworkIconList(attach, holder.tv_msg_content);
        builder.appendImages(context, networkIconList, () -> addLocalContent(holder, builder, attach));
    }

    /**
     * Picks one background in priority order: neutral for entry notices and sub-type "11", then
     * the noble chat skin, then the horn style for truth/dare, gift, horn and big red packet
     * types, then the fan style for sub-type "4", otherwise the default.
     */
    private void refreshBg(BaseHolder holder, BaseSubAttach attach) {
        if ("INTO_NOTICE".equals(attach.getSubType())) {
            holder.tv_msg_content.setBackgroundResource(R.drawable.shape_live_msg_bg_default);
            return;
        }
        if ("11".equals(attach.getSubType())) {
            holder.tv_msg_content.setBackgroundResource(R.drawable.shape_live_msg_bg_default);
            return;
        }
        // 贵族背景（优先显示贵族皮肤，所以放最上面）
        NobleBean nobleBean = NobleDataHelper.getInstance().getNobleData(attach.getFromUser());
        if (nobleBean != null && nobleBean.hasChatSkin()) {
            holder.tv_msg_content.setBackgroundResource(R.drawable.shape_live_msg_bg_noble);
            return;
        }
        switch (attach.getSubType()) {
            case "TRUTH":
            case "TRUTH_CHAT":
            case "DARE":
            case "DARE_CHAT":
            case "GIFT_HORN":
            case "GIFT_KING":
            case "SMALL_HORN":
            case "BIG_HORN":
            case "BIG_RED_PACKET":
                holder.tv_msg_content.setBackgroundResource(R.drawable.shape_live_msg_bg_horn);
                return;
            // 粉丝团
            case "4":
                // The fan background needs fan type 1 or 2 and a visible fan flag; for example,
                // fan type 2 with the flag hidden falls back to the default.
                int fansType = attach.getFansType();
                if ((fansType == 1 || fansType == 2)) {
                    if (attach.isFansVisible()) {
                        holder.tv_msg_content.setBackgroundResource(R.drawable.shape_live_msg_bg_fans);
                    } else {
                        holder.tv_msg_content.setBackgroundResource(R.drawable.shape_live_msg_bg_default);
                    }
                } else {
                    holder.tv_msg_content.setBackgroundResource(R.drawable.shape_live_msg_bg_default);
                }
                return;
        }
        holder.tv_msg_content.setBackgroundResource(R.drawable.shape_live_msg_bg_default);
    }

    /**
     * 添加排名图标
     */
    private LiveNetworkIconBean addRankImage(BaseSubAttach attach, TextView tv) {
        // Returns an icon only for senders found in the guard ranking; rank is the 1-based
        // position of the first matching user ID, so a match at index 2 gives rank 3.
        if ("INTO_NOTICE".equals(attach.getSubType())) {
            return null;
        }
        if ("11".equals(attach.getSubType())) {
            return null;
        }
        UserBaseBean user = attach.getFromUser();
        if (user == null) {
            return null;
        }
        if (guardRankingList == null) {
            return null;
        }
        int rank = 0;
        for (int i = 0; i < guardRankingList.size(); i++) {
            if (guardRankingList.get(i).getUserId().equals(user.getUserId())) {
                rank = i + 1;
                break;
            }
        }
        if (rank == 0) {
            return null;
        }
        LiveNetworkIconBean iconBean = new LiveNetworkIconBean();
        // Rank icons are sized to the text height itself, unlike the 46/28 scale used for noble,
        // server and title icons.
        iconBean.setHeight((int) tv.getTextSize());
        iconBean.setTextPaint(tv.getPaint());

        // Ranks 1 to 3 read their URL from shared preferences with an empty default; for rank 4
        // and beyond no URL is set on the bean.
        switch (rank) {
            case 1:
                iconBean.setUrl(SPUtil.getString(context, "CONFIG_LIVE_MSG_RANK_URL_1", ""));
                break;
            case 2:
                iconBean.setUrl(SPUtil.getString(context, "CONFIG_LIVE_MSG_RANK_URL_2", ""));
                break;
            case 3:
                iconBean.setUrl(SPUtil.getString(context, "CONFIG_LIVE_MSG_RANK_URL_3", ""));
                break;
        }
        return iconBean;
    }

    /**
     * 添加贵族图标
     */
    private LiveNetworkIconBean addNobleImage(BaseSubAttach attach, TextView tv) {
        // Title icon only when the sender's noble data exists and has a title icon; entry notices
        // and sub-type "11" are skipped.
        if ("INTO_NOTICE".equals(attach.getSubType())) {
            return null;
        }
        if ("11".equals(attach.getSubType())) {
            return null;
        }
        NobleBean nobleBean = NobleDataHelper.getInstance().getNobleData(attach.getFromUser());
        if (nobleBean == null) {
            return null;
        }
        if (!nobleBean.hasTitleIcon()) {
            return null;
        }
        LiveNetworkIconBean iconBean = new LiveNetworkIconBean();
        iconBean.setUrl(nobleBean.getIcon());
        // Height is the text size scaled by 46/28 and truncated, so 28 px text gives 46 px and 16
        // px text gives 26.28, stored as 26.
        iconBean.setHeight((int) (tv.getTextSize() * 46 / 28));
        iconBean.setTextPaint(tv.getPaint());
        return iconBean;
    }

    /**
     * 获取所有的网络图标
     */
    private List<LiveNetworkIconBean> getNetworkIconList(BaseSubAttach attach, TextView tv) {
        // Icons are appended in display order: server icon, guard rank, noble title, nice-ID, each
        // title, then VIP.
        List<LiveNetworkIconBean> list = new ArrayList<>();

        // Entry notices and sub-type "11" produce an empty list.
        switch (attach.getSubType()) {
            case "INTO_NOTICE":
            case "11":
                break;
            default:
                // 道具使用不显示服务端小图标
                if (!"PROP_USE".equals(attach.getSubType()) && attach instanceof ServerAttach) {
                    LiveNetworkIconBean serverBean = new LiveNetworkIconBean();
                    serverBean.setHeight((int) (tv.getTextSize() * 46 / 28));
                    serverBean.setUrl(((ServerAttach) attach).getSmallIconUrl());
                    serverBean.setTextPaint(tv.getPaint());
                    list.add(serverBean);
                }

                // Red-rain messages stop after the server icon, so they show no sender icons.
                if (attach.isRedRain()) {
                    break;
                }

                UserBean userBean = attach.getFromUser();
                // Without a sender, only the server icon, if any, is returned.
                if (userBean == null) {
                    return list;
                }

                LiveNetworkIconBean rankBean = addRankImage(attach, tv);
                if (rankBean != null) {
                    list.add(rankBean);// 排名砖石
                }

                LiveNetworkIconBean nobleBean = addNobleImage(attach, tv);
                if (nobleBean != null) {
                    list.add(nobleBean);// 贵族高亮
                }

                // 靓号
                if (!TextUtils.isEmpty(userBean.getNiceIdIcon())) {
                    LiveNetworkIconBean niceBean = new LiveNetworkIconBean();
                    // The nice-ID icon is scaled by 118/100, so 28 px text gives 33.04, stored as
                    // 33.
                    niceBean.setHeight((int) (tv.getTextSize() * 118 / 100));
                    niceBean.setUrl(userBean.getNiceIdIcon());
                    niceBean.setTextPaint(tv.getPaint());
                    list.add(niceBean);
                }

                // 称号
                for (UserTitleBean titleBean : userBean.getTitleList()) {
                    LiveNetworkIconBean titleIconBean = new LiveNetworkIconBean();
                    titleIconBean.setHeight((int) (tv.getTextSize() * 46 / 28));
                    titleIconBean.setUrl(CommonUtil.getIconUrl(titleBean));
                    titleIconBean.setTextPaint(tv.getPaint());
                    list.add(titleIconBean);
                }

                // VIP均显示
                UserBaseBean baseBean = attach.getFromUser();
                if (baseBean == null) {
                    break;
                }
                if (baseBean.isVIP()) {
                    LiveNetworkIconBean vipIconBean = new LiveNetworkIconBean();
                    // The VIP icon is scaled by 27/19, so 19 px text gives 27 px and 28 px text
                    // gives 39.79, stored as 39.
                    vipIconBean.setHeight((int) (tv.getTextSize() * 27 / 19));
                    vipIconBean.setUrl(UserResDataHelper.getInstance(context).getVipIconUrl(baseBean.getVIPCode()));
                    vipIconBean.setTextPaint(tv.getPaint());
                    list.add(vipIconBean);
                }
        }

        return list;
    }

    /**
     * 添加本地图标
     */
    private void addLocalContent(BaseHolder holder, MySpanBuilder builder, BaseSubAttach attach) {
        // Likes ("1"), entry notices and sub-type "11" skip local badges, and so do red-rain and
        // administrator messages.
        switch (attach.getSubType()) {
            case "1":
            case "INTO_NOTICE":
            case "11":
                break;
            default:
                if (!attach.isRedRain() && !attach.isAdministrators()) {
                    addIcon(builder, attach, holder.tv_msg_content.getPaint());// 本地图标
                }
        }

        // Text always follows any badges, and setText runs last so the view receives the finished
        // line.
        addMsgText(builder, attach);// 添加文字消息（只处理文字）

        holder.tv_msg_content.setText(builder);
    }

    /**
     * 添加图标
     */
    private void addIcon(MySpanBuilder builder, BaseSubAttach attach, TextPaint paint) {
        // Level defaults to 0 when there is no sender.
        int level = attach.getFromUser() == null ? 0 : attach.getFromUser().getUserLevel();// 用户等级

        // Fan badges apply to sub-types 1, 4, 7, 8 and 11, and only when the fan flag is visible:
        // fan type 1 shows the regular badge, 2 the permanent one, any other type none.
        switch (attach.getSubType()) {
            case "1":
            case "4":
            case "7":
            case "8":
            case "11":
                int fansType = attach.getFansType();
                switch (fansType) {
                    case 1:
                        if (attach.isFansVisible()) {
                            builder.appendImage(context, R.drawable.label_icon_fans, paint);//图标
                            builder.append(" ");
                        }
                        break;
                    case 2:
                        if (attach.isFansVisible()) {
                            builder.appendImage(context, R.drawable.label_icon_fans_forever, paint);// 永久粉丝图标
                            builder.append(" ");
                        }
                        break;
                }
        }

        // The level badge is shown for every sub-type except "11" and entry notices. It is hidden
        // for administrators and, outside sub-type "4", for red-rain messages.
        switch (attach.getSubType()) {
            case "11":
            case "INTO_NOTICE":
                break;
            case "4":
                // 管理员不显示等级
                if (!((RoutineClientAttach) attach).isAdministrators()) {
                    builder.appendLevelImage(context, level, paint);
                    builder.append(" ");
                }
                break;
            default:
                if (!attach.isRedRain() && !attach.isAdministrators()) {
                    builder.appendLevelImage(context, level, paint);
                    builder.append(" ");
                }
        }
    }

    /**
     * 添加文字
     */
    private void addMsgText(MySpanBuilder builder, BaseSubAttach attach) {
        // The sender name falls back to the literal "null" when there is no sender or getUsername
        // returns null; getUsername is passed a localized string as its argument.
        UserBean from = attach.getFromUser();
        String msgNickname = from == null ? "null" : attach.getFromUser().getUsername(context.getString(R.string.text403));
        if (msgNickname == null) {
            msgNickname = "null";
        }
        // Each sub-type builds its own sentence from the sender name, fixed resource strings and
        // the content; most make the name clickable through MyClickableSpan.
        switch (attach.getSubType()) {
            case "INTO_NOTICE":// 进场提示
                builder.appendColor(attach.getContent(), 0xffffe242);
                break;
            case "1":// 点赞
                builder.appendColor(msgNickname, 0xffffe242);
                builder.appendColor(context.getString(R.string.text710), 0xffffe242);
                break;
            case "11":// 退场
                // Content "000" selects one of two exit texts; any other content, including null,
                // selects the other.
                if ("000".equals(attach.getContent())) {
                    builder.appendColor(context.getString(R.string.text663), 0xffffe242);
                    builder.append(context.getString(R.string.text1116));
                } else {
                    builder.appendColor(context.getString(R.string.text663), 0xffffe242);
                    builder.append(context.getString(R.string.text1117));
                }
                break;
            case "7":// 入场
                builder.appendClickable(msgNickname, new MyClickableSpan(attach));
                builder.append(" ");
                builder.append(context.getString(R.string.text342));
                break;

            case "8":
            case "GIFT_FLOWER_BOX":// 花盒
            case "GIFT_HORN":// 喇叭
            case "PROP_USE":// 道具使用
            case "GIFT_KING":
                builder.appendClickable(msgNickname, new MyClickableSpan(attach));
                builder.append(context.getString(R.string.cut_text4_1));
                builder.appendColor(attach.getContent(), 0xff51f3f9);
                builder.append(context.getString(R.string.cut_text4_2));
                break;
            case "4":// 饭团
            case "SMALL_HORN":// 小世界喇叭
            case "BIG_HORN":// 大世界喇叭
            case "RED_RAIN_RECIVE_INFO":
                // Red-rain content is parsed as HTML and replaces the name and colon entirely.
                if (attach.isRedRain()) {
                    builder.append(Html.fromHtml(attach.getContent()));
                    break;
                }
                builder.appendClickable(msgNickname, new MyClickableSpan(attach));
                // The colon after the name takes the sender's noble nickname colour, with a fixed
                // fallback colour.
                builder.appendColor(":", NobleDataHelper.getInstance()
                        .getNicknameColor(attach.getFromUser(), 0xffffe242));
                builder.append(attach.getContent());
                break;
            case "RED_RECEIVE":// 领取
                // A red-packet receipt is cast to ServerAttach to read the recipient's name and
                // the coin amount.
                ServerAttach serverAttach = (ServerAttach) attach;
                builder.appendClickable(msgNickname, new MyClickableSpan(attach));
                builder.append(context.getString(R.string.cut_text6_1));
                builder.appendColor(serverAttach.getToUser().getUsername(context.getString(R.string.text403)), 0xff51f3f9);
                builder.append(context.getString(R.string.cut_text6_2));
                builder.append(serverAttach.getReceiveCoin());
                builder.append(context.getString(R.string.cut_text6_3));
                break;
            case "BIG_RED_PACKET":// 大世界红包
            case "SMALL_RED_PACKET":// 小世界红包
                builder.appendClickable(msgNickname, new MyClickableSpan(attach));
                builder.append(context.getString(R.string.cut_text5_1));
                builder.appendColor(context.getString(R.string.cut_text5_2), 0xff51f3f9);
                builder.append(context.getString(R.string.cut_text5_3));
                break;

            case "DARE":
            case "DARE_CHAT":
                builder.appendClickable(msgNickname, new MyClickableSpan(attach));
                builder.append(context.getString(R.string.cut_text18_1));
                builder.append(context.getString(R.string.text228));
                builder.append(context.getString(R.string.cut_text18_3));
                builder.appendColor(attach.getContent(), 0xff51f3f9);
                builder.append(context.getString(R.string.cut_text18_4));
                break;
            case "TRUTH":
            case "TRUTH_CHAT":
                builder.appendClickable(msgNickname, new MyClickableSpan(attach));
                builder.append(context.getString(R.string.cut_text18_1));
                builder.append(context.getString(R.string.text228));
                builder.append(context.getString(R.string.cut_text18_2));
                builder.appendColor(attach.getContent(), 0xff51f3f9);
                builder.append(context.getString(R.string.cut_text18_4));
                break;
            case "LIVE_RECTIFIOATION":// 直播整改
                builder.appendColor(attach.getFromUser().getUserName() + "：", 0xffffe242);
                builder.append(attach.getContent());
                break;
            // Unknown sub-types show only their content, and nothing when it is empty or null.
            default:
                if (!TextUtils.isEmpty(attach.getContent())) {
                    builder.append(attach.getContent());
                }
        }
    }

    /**
     * Makes the sender's name tappable and tints it; the colour is computed once, when the span is
     * built.
     */
    private class MyClickableSpan extends ClickableSpan {

        private final BaseSubAttach attach;
        private int textColor;

        private MyClickableSpan(BaseSubAttach attach) {
            this.attach = attach;
            // Red-rain spans keep textColor at 0, which updateDrawState treats as keeping the
            // colour that super applied.
            if (!attach.isRedRain()) {
                textColor = NobleDataHelper.getInstance()
                        .getNicknameColor(attach.getFromUser(), 0xffffe242);
            }
        }

        @Override
        public void onClick(@NonNull View widget) {
            // A tap is dropped for a missing sender, an empty ID, the logged-in user's own name,
            // or when no listener is set; mystery senders get a toast instead.
            if (attach.getFromUser() == null) {
                return;
            }
            String userId = attach.getFromUser().getUserId();
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            if (userId.equals(ZhAccount.getInstance().getUserId())) {
                return;
            }

            if (attach.getFromUser().isMysteryMen()) {
                ToastUtil.show(context, R.string.toast317);
                return;
            }
            if (onUserNameClickListener == null) {
                return;
            }
            onUserNameClickListener.onItemClick(userId);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            int oldTextColor = textColor;
            if (oldTextColor != 0) {
                ds.setColor(oldTextColor);// 设置文字颜色
            }
            // The underline is removed after super has applied the link style, so it never shows.
            ds.setUnderlineText(false);// 去掉下划线
        }
    }

    /**
     * Read at tap time rather than bind time, so it can be set after rows are already bound.
     */
    private OnUserNameClickListener onUserNameClickListener;

    public void setOnUserNameClickListener(OnUserNameClickListener onUserNameClickListener) {
        this.onUserNameClickListener = onUserNameClickListener;
    }

    @FunctionalInterface
    public interface OnUserNameClickListener {
        void onItemClick(String userId);
    }

    static class BaseHolder extends RecyclerView.ViewHolder {
        TextView tv_msg_content;

        private BaseHolder(View view) {
            super(view);
            tv_msg_content = view.findViewById(R.id.tv_msg_content);
            // LinkMovementMethod is what lets the ClickableSpan names receive taps inside the
            // TextView.
            tv_msg_content.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Adds nothing to BaseHolder; it only gives type 1 rows their own holder class with the noble
     * layout.
     */
    static class NobleHolder extends BaseHolder {
        private NobleHolder(View view) {
            super(view);
        }
    }
}
