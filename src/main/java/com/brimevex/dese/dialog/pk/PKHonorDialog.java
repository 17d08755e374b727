/*
 * A bottom-anchored dialog with three tabs, a countdown line and a sign-up button. The tabs are a
 * rules page and a rewards page shown in web views, plus a paged ranking list. onCreate wires the
 * list to getPkRank, which requests the selected board (day or period) one page at a time. The
 * first page loads both web pages, replaces the rows and rebuilds the top-three header and the
 * anchor's own row through bindHeadData; later pages are appended. Countdown seconds and button
 * visibility may be pushed in before the view exists, so they are kept in fields and reapplied in
 * show(), and the countdown text depends on the state set through setPkHonorStateBean.
 */
package com.brimevex.dese.dialog.pk;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.bean.PKHonorRankBean;
import com.brimevex.dese.databinding.DialogPkHonorBinding;
import com.brimevex.dese.databinding.ItemPkRankingHeadBinding;
import com.brimevex.dese.dialog.PersonInfoDialog;
import com.brimevex.dese.view.LevelView;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.DateUtil;
import com.brimevex.http.bean.RoomBean;
import com.brimevex.http.bean.pk.PKHonorStateBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 宝列荣誉赛界面
 */
public class PKHonorDialog extends BaseDialog implements View.OnClickListener {

    private DialogPkHonorBinding binding;
    private RankAdapter adapter;
    private HeadViewHolder headHolder;

    private final String anchorId;
    private final RoomBean roomBean;

    /**
     * Index of the visible tab: 0 rules, 1 ranking, 2 reward. switchTab reads it to know which tab
     * to restyle as unselected before selecting the new one.
     */
    private int lastSelectTab = 1;//默认选中排行榜
    /**
     * false means the period board; getPkRank turns this into periodNeerCur "-1" for period and
     * "0" for day.
     */
    private boolean isSelectDayRank;//是否选中日榜排行

    /**
     * Last seconds value pushed through refreshCountDown, kept so show() can redraw the same
     * countdown.
     */
    private int countDown;//倒计时
    private PKHonorStateBean pkHonorStateBean;

    /**
     * Cached so show() can apply the sign-up button state even when setSignVisibility was called
     * before the layout existed.
     */
    private int attendVisibility = View.GONE;

    @Override
    protected ViewBinding getViewBinding() {
        return binding = DialogPkHonorBinding.inflate(getLayoutInflater());
    }

    /**
     * Wraps the binding of one inflated ranking header; getHeadView creates a new one on every
     * header rebuild and stores it in headHolder.
     */
    static class HeadViewHolder {
        ItemPkRankingHeadBinding itebinding;

        HeadViewHolder(View view) {
            itebinding = ItemPkRankingHeadBinding.bind(view);
        }
    }

    public PKHonorDialog(Context context, RoomBean roomBean, String anchorId) {
        super(context, R.style.default_dialog_style);
        this.anchorId = anchorId;
        this.roomBean = roomBean;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // The height is 85% of the screen, e.g. 2000 px tall gives 1700 px, and the dialog is
            // anchored to the bottom.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.85f);
            lp.gravity = Gravity.BOTTOM;
            onWindowAttributesChanged(lp);
        }

        // Only the avatar is registered as a child-click target in convert, so this listener opens
        // the profile of the tapped row's user.
        adapter = new RankAdapter(R.layout.item_pk_ranking_default);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            if (view.getId() == R.id.iv_head) {
                PKHonorRankBean.RanksBean ranksBean = (PKHonorRankBean.RanksBean) baseQuickAdapter.getData().get(i);
                if (ranksBean != null) {
                    showPersonDialog(ranksBean.getUserId());
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        // pageIndex is zero-based here: getPkRank sends pageIndex + 1 as pageNum and treats
        // pageIndex 0 as a first-page load.
        binding.recyclerView.setLoadDataCallback((pageIndex, size, isClear) -> {
            getPkRank(pageIndex, size);
        });
        binding.recyclerView.requestFirstPage();
        // Retrying after an error always reloads from the first page.
        binding.progressLayout.setErrorButtonClick(v -> {
            binding.recyclerView.requestFirstPage();
        });
        binding.ivClose.setOnClickListener(this);
        binding.tvTitleRule.setOnClickListener(this);
        binding.tvTitleRanking.setOnClickListener(this);
        binding.tvTitleReward.setOnClickListener(this);
        binding.tvRankPeriod.setOnClickListener(this);
        binding.tvRankDay.setOnClickListener(this);
        binding.tvAttend.setOnClickListener(this);
    }

    @Override
    public void show() {
        // Called first so the dialog's content is created before the cached visibility and
        // countdown are applied to its views.
        super.show();
        binding.tvAttend.setVisibility(attendVisibility);
        refreshCountDownView(countDown);
    }

    public void setPkHonorStateBean(PKHonorStateBean state) {
        this.pkHonorStateBean = state;
    }

    /**
     * 刷新倒计时
     */
    public void refreshCountDown(int second) {
        // Stored so a later show() can redraw this value.
        this.countDown = second;
        refreshCountDownView(second);
    }

    /**
     * The text is chosen in a fixed order: not signed up shows text723; otherwise the last honor
     * PK compares seconds with the rest seconds, e.g. rest 300 with second 500 shows text723 and
     * second 200 shows the PK time description; otherwise the honor state decides.
     */
    private void refreshCountDownView(int second) {
        if (binding.tvCountDown == null) {
            return;
        }
        if (!pkHonorStateBean.hasSign()) {
            binding.tvCountDown.setText(R.string.text723);
            return;
        }
        if (pkHonorStateBean.isLastHonorPK()) {
            if (second > pkHonorStateBean.getPKRestSeconds()) {
                binding.tvCountDown.setText(R.string.text723);
            } else {
                binding.tvCountDown.setText(pkHonorStateBean.getPkTimeDesc());
            }
            return;
        }
        MySpanBuilder builder = new MySpanBuilder();
        // States 2 and 3 add a prefix and the formatted remaining time, or text723 once seconds
        // reach 0 or less; state 1 shows the start time as HH:mm; any other state leaves the
        // builder empty and clears the text.
        switch (pkHonorStateBean.getHonorState()) {
            case 0:
                builder.append(pkHonorStateBean.getPkTimeDesc());
                break;
            case 3:
                builder.append(context.getString(R.string.text2097));
                if (second > 0) {
                    String time = DateUtil.getTimeStrFromSecond(second);
                    builder.append(time);
                } else {
                    builder.append(context.getString(R.string.text723));
                }
                break;
            case 1:
                builder.append(context.getString(R.string.text829));
                builder.append(DateUtil.getFormatTimeStr(pkHonorStateBean.getStartTimeMillis(), "HH:mm"));
                break;
            case 2:
                builder.append(context.getString(R.string.text757));
                if (second > 0) {
                    String time = DateUtil.getTimeStrFromSecond(second);
                    builder.append(time);
                } else {
                    builder.append(context.getString(R.string.text723));
                }
                break;
        }
        binding.tvCountDown.setText(builder);
    }

    /**
     * 获取PK榜单
     */
    private void getPkRank(int pageIndex, int pageSize) {
        // The request sends the board type, the anchor, a one-based page number and the page size;
        // e.g. pageIndex 0 with size 10 asks for pageNum 1 of 10 rows.
        Map<String, Object> params = new HashMap<>();
        params.put("type", "honour");
        params.put("periodNeerCur", isSelectDayRank ? "0" : "-1");
        params.put("ownerId", anchorId);
        params.put("pageNum", pageIndex + 1);
        params.put("pageSize", pageSize);
        getHttpData("/ely/pkRoom/pkRank", params, new ResultCallback<PKHonorRankBean>() {
            @Override
            public void onError(String code, String msg) {
                // Only a failed first page switches to the error view, so rows already loaded stay
                // visible when a later page fails.
                showToast(msg);
                if (pageIndex == 0) {
                    binding.progressLayout.showErrorText(msg);
                }
            }

            @Override
            public void onResponse(String code, String msg, PKHonorRankBean data) {
                if (data == null) {
                    binding.progressLayout.showErrorText(context.getString(R.string.text71));
                    return;
                }
                binding.progressLayout.showContent();
                // The rule and reward pages are loaded only from a successful first page, so those
                // tabs stay empty until one arrives.
                if (pageIndex == 0) {
                    //规则
                    if (!TextUtils.isEmpty(data.getPkRulesH5())) {
                        binding.wvRule.loadUrl(data.getPkRulesH5());
                    }
                    //奖励
                    if (!TextUtils.isEmpty(data.getPkBonusH5())) {
                        binding.wvReward.loadUrl(data.getPkBonusH5());
                    }
                    adapter.setNewData(data.getRanks());
                    // An empty first page shows the empty text; bindHeadData then sets the empty
                    // drawable and adds no header.
                    if (data.getRanks().isEmpty()) {
                        binding.progressLayout.showErrorText(context.getString(R.string.text71));
                    }
                    bindHeadData(data);
                } else {
                    adapter.addData(data.getRanks());
                }
                binding.recyclerView.loadFinish(pageSize, data.getRanks());
            }
        });
    }

    /**
     * 设置签到按钮可见性
     */
    public void setSignVisibility(int visibility) {
        // The field keeps the value for show(); the view is updated now only when the binding
        // already has the button.
        this.attendVisibility = visibility;
        if (binding.tvAttend != null) {
            binding.tvAttend.setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_title_rule://规则
                switchTab(0);
                break;
            case R.id.tv_title_ranking://排行榜
                switchTab(1);
                break;
            case R.id.tv_title_reward://奖励
                switchTab(2);
                break;
            case R.id.tv_rank_period://周期榜
                switchRankTab(false);
                break;
            case R.id.tv_rank_day://日
                switchRankTab(true);
                break;
            case R.id.tv_attend://签到
                requestSign();
                break;
        }
    }

    /**
     * 切换Tab
     */
    private void switchTab(int index) {
        // Selecting the current tab does nothing. Otherwise the old tab is returned to 15sp white
        // text on blue and the new one gets 17sp blue text on white; the outer tabs use left- or
        // right-cornered drawables while the middle tab uses plain colors.
        if (lastSelectTab == index) {
            return;
        }
        switch (lastSelectTab) {//原选中
            case 0:
                binding.wvRule.setVisibility(View.GONE);
                binding.tvTitleRule.setTextSize(15);
                binding.tvTitleRule.setTextColor(Color.WHITE);
                binding.tvTitleRule.setBackgroundResource(R.drawable.shape_corners10_lt_solid_0b1cc2);
                break;
            case 1:
                binding.clRanking.setVisibility(View.GONE);
                binding.tvTitleRanking.setTextSize(15);
                binding.tvTitleRanking.setTextColor(Color.WHITE);
                binding.tvTitleRanking.setBackgroundColor(0xff0b1cc2);
                break;
            case 2:
                binding.wvReward.setVisibility(View.GONE);
                binding.tvTitleReward.setTextSize(15);
                binding.tvTitleReward.setTextColor(Color.WHITE);
                binding.tvTitleReward.setBackgroundResource(R.drawable.shape_corners10_rt_solid_0b1cc2);
                break;
        }
        switch (index) {//选择新的
            case 0:
                binding.wvRule.setVisibility(View.VISIBLE);
                binding.tvTitleRule.setTextSize(17);
                binding.tvTitleRule.setTextColor(0xff0b1cc2);
                binding.tvTitleRule.setBackgroundResource(R.drawable.shape_corners10_lt_solid_ff);
                break;
            case 1:
                binding.clRanking.setVisibility(View.VISIBLE);
                binding.tvTitleRanking.setTextSize(17);
                binding.tvTitleRanking.setTextColor(0xff0b1cc2);
                binding.tvTitleRanking.setBackgroundColor(Color.WHITE);
                break;
            case 2:
                binding.wvReward.setVisibility(View.VISIBLE);
                binding.tvTitleReward.setTextSize(17);
                binding.tvTitleReward.setTextColor(0xff0b1cc2);
                binding.tvTitleReward.setBackgroundResource(R.drawable.shape_corners10_rt_solid_ff);
                break;
        }
        lastSelectTab = index;
    }

    /**
     * 切换日榜，周期榜
     */
    private void switchRankTab(boolean isDay) {
        // A repeat tap on the current board is ignored. The selected board gets 13sp bold blue
        // text with the layered background; the other gets 12sp grey text, and resource 0 removes
        // its background.
        if (isSelectDayRank == isDay) {
            return;
        }
        binding.tvRankPeriod.setTextSize(isDay ? 12 : 13);
        binding.tvRankPeriod.setTextColor(isDay ? 0xff333333 : 0xff0b1cc2);
        binding.tvRankPeriod.getPaint().setFakeBoldText(!isDay);
        binding.tvRankPeriod.setBackgroundResource(isDay ? 0 : R.drawable.layer_honor_pk_rank_bg);

        binding.tvRankDay.setTextSize(isDay ? 13 : 12);
        binding.tvRankDay.setTextColor(isDay ? 0xff0b1cc2 : 0xff333333);
        binding.tvRankDay.getPaint().setFakeBoldText(isDay);
        binding.tvRankDay.setBackgroundResource(isDay ? R.drawable.layer_honor_pk_rank_bg : 0);

        // Set before reloading because getPkRank reads this flag to pick the board.
        isSelectDayRank = isDay;
        //刷新榜单
        getPkRank(0, 10);
    }

    /**
     * 请求签到
     */
    private void requestSign() {
        // Signs up for the room given to the constructor; on success the button is hidden and GONE
        // is cached for later show() calls, while a failure only shows a toast and leaves the
        // button in place.
        Map<String, Object> params = new HashMap<>();
        params.put("ifSign", 1);
        params.put("roomId", roomBean.getRoomId());
        getHttpData("/ely/pk/sign", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                setSignVisibility(View.GONE);
            }
        });
    }

    private class RankAdapter extends BaseQuickAdapter<PKHonorRankBean.RanksBean, BaseViewHolder> {

        RankAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, PKHonorRankBean.RanksBean ranksBean) {
            if (ranksBean == null) {
                return;
            }
            TextView tv_rank = holder.getView(R.id.tv_rank);
            // Any rank below 4, including 0, takes this branch; the image starts as first place
            // and only ranks 2 and 3 change it, and the text is cleared so only the image shows.
            if (ranksBean.getRank() < 4) {
                int mipmap = R.mipmap.pk_no_1;
                switch (ranksBean.getRank()) {
                    case 1:
                        break;
                    case 2:
                        mipmap = R.mipmap.pk_no_2;
                        break;
                    case 3:
                        mipmap = R.mipmap.pk_no_3;
                        break;
                }
                tv_rank.setCompoundDrawablesWithIntrinsicBounds(0, mipmap, 0, 0);
                tv_rank.setText("");
            } else {
                tv_rank.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Rank 4 and above are shown as formatted text with no image.
                tv_rank.setText(mContext.getString(R.string.with_int_text23, ranksBean.getRank()));
            }
            holder.setText(R.id.tv_pk_value, getRankingDesc(ranksBean.getRankText()));
            // The helper line appears only when rankInfo is non-empty, and it shows the user's
            // name (or the text403 fallback when there is no user) after the label, not the
            // rankInfo text itself.
            if (!TextUtils.isEmpty(ranksBean.getRankInfo())) {
                MySpanBuilder builder = new MySpanBuilder(context.getString(R.string.best_help, ""));
                builder.appendColor(ranksBean.getUser() != null ? ranksBean.getUser().getUsername(context.getString(R.string.text403)) : context.getString(R.string.text403),
                        context.getResources().getColor(R.color.color_333333));
                holder.setText(R.id.tv_helper_desc, builder);
                holder.setGone(R.id.tv_helper_desc, true);
            } else {
                holder.setText(R.id.tv_helper_desc, "");
                holder.setGone(R.id.tv_helper_desc, false);
            }
            // Registers the avatar so the child-click listener set in onCreate receives taps on
            // it.
            holder.addOnClickListener(R.id.iv_head);
            if (ranksBean.getUser() != null) {
                // Avatar, nickname and level all come from the nested user object, so they are set
                // only when it exists.
                ImageLoaderUtils.getInstance().loadCircle(mContext, ranksBean.getUser().getAvatarUrl(), R.mipmap.head_xdpi, holder.getView(R.id.iv_head));
                holder.setText(R.id.tv_nickname, ranksBean.getUser().getUserName());
                LevelView levelView = holder.getView(R.id.view_level);
                levelView.setUserLevel(ranksBean.getUserLevelInt());
            }
        }
    }

    /**
     * 创建排行榜头部View
     */
    private View getHeadView() {
        // A new header view is inflated on every call with no parent, and headHolder is replaced
        // to point at it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pk_ranking_head, null);
        headHolder = new HeadViewHolder(view);
        return view;
    }

    /**
     * Removing the old header first keeps repeated first-page loads from stacking headers; an
     * empty list only sets the empty drawable and leaves no header.
     */
    private void bindHeadData(PKHonorRankBean data) {
        adapter.removeAllHeaderView();
        List<PKHonorRankBean.RanksBean> ranks = data.getRanks();
        if (ranks == null || ranks.isEmpty()) {
            binding.progressLayout.setErrorDrawable(R.mipmap.common_null);
            return;
        }
        adapter.addHeaderView(getHeadView());
        if (headHolder == null) {
            return;
        }
        if (ranks.size() > 0) {
            PKHonorRankBean.RanksBean rank = ranks.get(0);
            headHolder.itebinding.tvNickname1.setText(rank.getUserName());
            headHolder.itebinding.viewLevel1.setUserLevel(rank.getUserLevelInt());
            headHolder.itebinding.tvPkValue1.setText(getRankingDesc(rank.getRankText()));
            // An empty rankInfo falls back to the R.string.no text in each of the three slots.
            headHolder.itebinding.tvHelper1.setText(TextUtils.isEmpty(rank.getRankInfo()) ? context.getString(R.string.no) : rank.getRankInfo());
            ImageLoaderUtils.getInstance().loadCircle(rank.getHeadPicture(), R.mipmap.head_xdpi, headHolder.itebinding.ivHead1);
            headHolder.itebinding.clRanking1.setOnClickListener(view -> showPersonDialog(rank.getUserId()));
        }
        if (ranks.size() > 1) {
            PKHonorRankBean.RanksBean rank = ranks.get(1);
            headHolder.itebinding.tvNickname2.setText(rank.getUserName());
            headHolder.itebinding.viewLevel2.setUserLevel(rank.getUserLevelInt());
            headHolder.itebinding.tvPkValue2.setText(getRankingDesc(rank.getRankText()));
            ImageLoaderUtils.getInstance().loadCircle(rank.getHeadPicture(), R.mipmap.head_xdpi, headHolder.itebinding.ivHead2);
            headHolder.itebinding.tvHelper2.setText(TextUtils.isEmpty(rank.getRankInfo()) ? context.getString(R.string.no) : rank.getRankInfo());
            // Slots 2 and 3 are made visible only when that many ranks arrived.
            headHolder.itebinding.clRanking2.setVisibility(View.VISIBLE);
            headHolder.itebinding.clRanking2.setOnClickListener(view -> showPersonDialog(rank.getUserId()));
        }
        if (ranks.size() > 2) {
            PKHonorRankBean.RanksBean rank = ranks.get(2);
            headHolder.itebinding.tvNickname3.setText(rank.getUserName());
            headHolder.itebinding.viewLevel3.setUserLevel(rank.getUserLevelInt());
            headHolder.itebinding.tvPkValue3.setText(getRankingDesc(rank.getRankText()));
            ImageLoaderUtils.getInstance().loadCircle(rank.getHeadPicture(), R.mipmap.head_xdpi, headHolder.itebinding.ivHead3);
            headHolder.itebinding.tvHelper3.setText(TextUtils.isEmpty(rank.getRankInfo()) ? context.getString(R.string.no) : rank.getRankInfo());
            headHolder.itebinding.clRanking3.setVisibility(View.VISIBLE);
            headHolder.itebinding.clRanking3.setOnClickListener(view -> showPersonDialog(rank.getUserId()));
        }
        PKHonorRankBean.RanksBean owner = data.getOwnerRank();
        if (owner != null) {
            // Ranks 1 to 99 show the number; 0 or anything above 99 shows "99+", e.g. 150 becomes
            // "99+" and 7 stays "7".
            String showNum = (owner.getRank() != 0 && owner.getRank() <= 99) ? String.valueOf(owner.getRank()) : "99+";
            headHolder.itebinding.include.tvRank.setText(context.getString(R.string.with_string_text3, showNum));
            ImageLoaderUtils.getInstance().loadCircle(context, owner.getHeadPicture(), R.mipmap.head_xdpi, headHolder.itebinding.include.ivHead);
            headHolder.itebinding.include.ivHead.setOnClickListener(view -> showPersonDialog(owner.getUserId()));
            headHolder.itebinding.include.tvNickname.setText(owner.getUserName());
            headHolder.itebinding.include.tvPkValue.setText(getRankingDesc(owner.getRankText()));
            headHolder.itebinding.include.viewLevel.setUserLevel(owner.getUserLevelInt());
            // Unlike the list rows, the owner row shows rankInfo itself after the label. Because
            // the header is inflated fresh on every bind, hiding the line in the else branch does
            // not carry over to the next load.
            if (!TextUtils.isEmpty(owner.getRankInfo())) {
                MySpanBuilder builder = new MySpanBuilder(context.getString(R.string.best_help, ""));
                builder.appendColor(owner.getRankInfo(), context.getResources().getColor(R.color.color_333333));
                headHolder.itebinding.include.tvHelperDesc.setText(builder);
            } else {
                headHolder.itebinding.include.tvHelperDesc.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Created on first use and then reused for every profile tap from the list or header.
     */
    private PersonInfoDialog personInfoDialog;

    /**
     * Builds the PK value label followed by the value in orange.
     */
    private CharSequence getRankingDesc(String num) {
        MySpanBuilder mySpanBuilder = new MySpanBuilder();
        mySpanBuilder.append(context.getString(R.string.pk_vaule));
        mySpanBuilder.appendColor(num, 0xffff7e4b);
        return mySpanBuilder;
    }

    /**
     * The first call builds the dialog with this user; every call then sets the target user and
     * room before showing, so the reused dialog shows the latest tapped user.
     */
    private void showPersonDialog(String userId) {
        if (personInfoDialog == null) {
            personInfoDialog = new PersonInfoDialog(context, userId, roomBean);
        }
        personInfoDialog.setTargetUserId(userId);
        personInfoDialog.setRoomBean(roomBean);
        personInfoDialog.show();
    }
}
