/*
 * Shows a weekly live-room gift ranking: a header with up to four top gifts and their leading
 * users, a row of radio buttons for choosing a gift, and a paged list of ranks for the chosen
 * gift. The recycler's load callback drives everything. Page 0 fetches the top-gift summary,
 * rebuilds the header, picks the first gift's id if none is chosen yet, then requests that gift's
 * first rank page; later pages go straight to the rank request. The fields appCounterCalId and
 * checkedId are shared by header binding and paging, so the chosen gift survives a refresh.
 * twoTabType, read from the arguments, switches host versus user counters and labels.
 */
package com.brimevex.dese.ui.live.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.bean.ImageListener;
import com.brimevex.dese.bean.LiveGiftDataBean;
import com.brimevex.dese.bean.LiveGiftRankBean;
import com.brimevex.dese.bean.LiveTopGifRankBean;
import com.brimevex.dese.databinding.FragmentListBinding;
import com.brimevex.dese.databinding.LiveRoomGiftHeadViewBinding;
import com.brimevex.dese.dialog.PersonInfoDialog;
import com.brimevex.dese.ui.live.adapter.LiveGiftRankAdpate;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.LevelImageUtil;
import com.brimevex.dese.widget.dialog.RuleHintDialog;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.RoomBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveGiftFragmet extends BaseFragment<FragmentListBinding> {

    LiveGiftRankAdpate adpate;
    private PersonInfoDialog personInfoDialog;
    /**
     * Set by getHeadView during initViews; the request callbacks dereference it, so the header
     * must be built before any load starts.
     */
    private HeadViewHolder topGifHolder;

    /**
     * Wraps the header's view binding so bindTopData, bindTopItemData and the rank callbacks reach
     * the same header views.
     */
    static class HeadViewHolder {
        LiveRoomGiftHeadViewBinding itemBinding;

        HeadViewHolder(View view) {
            itemBinding = LiveRoomGiftHeadViewBinding.bind(view);
        }
    }

    @Override
    protected FragmentListBinding setViewBinding() {
        return FragmentListBinding.inflate(getLayoutInflater());
    }

    /**
     * 1 selects host counters and the host label strings; any other value, including 0 when the
     * argument is missing, selects user counters.
     */
    private int twoTabType;
    private RoomBean roomBean;
    //礼物id
    private String appCounterCalId;

    @Override
    protected void initViews(View view) {
        // getArguments() must be non-null here, otherwise this line throws.
        twoTabType = getArguments().getInt("KEY_LIMIT");
        roomBean = getArguments().getParcelable("ROOM_BEAN");
        adpate = new LiveGiftRankAdpate(R.layout.item_hot_tyrant_gift_rank, twoTabType);
        // The header is attached before the adapter is set on the recycler, so topGifHolder exists
        // before any response arrives.
        adpate.removeAllHeaderView();
        adpate.addHeaderView(getHeadView());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setAdapter(adpate);
        // Only taps on the avatar react; users flagged as mystery men get a toast instead of the
        // profile dialog.
        adpate.setOnItemChildClickListener((adapter, childView, position) -> {
            if (childView.getId() == R.id.iv_head) {
                LiveGiftRankBean liveGiftRankBean = (LiveGiftRankBean) adapter.getItem(position);
                if (liveGiftRankBean != null) {
                    if (liveGiftRankBean.getUser().isMysteryMen()) {
                        ToastUtil.show(_mActivity, R.string.toast317);
                    } else {
                        showPersonDialog(liveGiftRankBean.getUser().getUserId());
                    }
                }
            }
        });
        // Page 0 always goes through getGifTopData, which rebinds the header and then loads ranks;
        // later pages are skipped while no gift id is known.
        mBinding.recyclerView.setLoadDataCallback((pageIndex, pageSize, refresh) -> {
            if (pageIndex == 0) {
                getGifTopData(pageIndex, pageSize);
            } else {
                if (!TextUtils.isEmpty(appCounterCalId))
                    getActGroupRank(appCounterCalId, pageIndex, pageSize);
            }
        });
        mBinding.recyclerView.requestFirstPage();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_list;
    }

    /**
     * Inflated with a null parent, so the root gets no layout params from a container; creating
     * topGifHolder here is a side effect the rest of the class relies on.
     */
    private View getHeadView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.live_room_gift_head_view, null);
        topGifHolder = new HeadViewHolder(view);
        return view;
    }

    /**
     * Radio button ids are list position plus one, so the initial value 1 preselects the first
     * gift; it keeps the last selection across header rebuilds.
     */
    private int checkedId = 1;

    /**
     * Both containers are cleared first because every page-0 refresh calls this again; a null list
     * leaves them empty. At most four gifts are shown in two columns, one row for up to two gifts
     * and two rows otherwise.
     */
    private void bindTopData(HeadViewHolder holder, List<LiveTopGifRankBean> resultList) {
        holder.itemBinding.glGiflTop.removeAllViews();
        holder.itemBinding.rgGiftName.removeAllViews();
        if (resultList == null)
            return;
        int size = Math.min(resultList.size(), 4);
        holder.itemBinding.glGiflTop.setColumnCount(2);
        holder.itemBinding.glGiflTop.setRowCount(size <= 2 ? 1 : 2);
        for (int i = 0; i < size; i++) {
            View view = bindTopItemData(i, resultList.get(i));
            int margin = DisplayUtil.dip2px(getActivity(), 15);
            // Example: a 1080 px screen at density 3 gives margin 45 px and itemWidth (1080 - 135)
            // / 2 = 472 px.
            int itemWidth = (DisplayUtil.getScreenWidthPx(getActivity()) - margin * 3) / (holder.itemBinding.glGiflTop).getColumnCount();
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(linearParams);
            // GridLayout fills row by row, so indices 1 and 3 sit in the right column and need a
            // left margin to keep a gap from the left cell.
            if (i == 1 || i == 3) {
                layoutParams.leftMargin = margin;
            }
            layoutParams.bottomMargin = margin;
            holder.itemBinding.glGiflTop.addView(view, layoutParams);
            // With two or more gifts each one gets a radio button; with exactly one, the radio row
            // is hidden and an unlock-tips placeholder 115 dp high fills the second grid cell.
            if (size > 1) {
                View giflNameView = bindGiflName(i, resultList);
                holder.itemBinding.rgGiftName.addView(giflNameView);
            } else {
                holder.itemBinding.rgGiftName.setVisibility(View.GONE);
                //如果只有一个数据 显示默认布局
                ConstraintLayout.LayoutParams constraintParams = new ConstraintLayout.LayoutParams(itemWidth, DisplayUtil.dip2px(getActivity(), 115));
                constraintParams.leftMargin = margin;
                holder.itemBinding.glGiflTop.addView(bindUnlockTipsView(), constraintParams);
            }
        }
        (holder.itemBinding.rgGiftName).setOnCheckedChangeListener((group, checkedId) -> {
            this.checkedId = checkedId;
            RadioButton radioButton = group.findViewById(checkedId);
            if (radioButton != null && radioButton.getTag() != null) {
                if (radioButton.isPressed()) {
                    appCounterCalId = radioButton.getTag().toString();
                    getActGroupRank(appCounterCalId, 0, 10);
                }
            }
        });
        // Restores the radio row, which an earlier one-gift bind may have set to GONE.
        if (size > 1) {
            holder.itemBinding.rgGiftName.setVisibility(View.VISIBLE);
        }
        holder.itemBinding.tvActRules.setOnClickListener(v -> showHintDialog(getActivity(), getString(R.string.gift_list_rules), getString(R.string.gift_list_rules_content)));
    }

    /**
     * Opens the rules dialog with the given title and content and hides its admin hint.
     */
    private void showHintDialog(Context context, String title, String content) {
        RuleHintDialog dialog = new RuleHintDialog(context);
        dialog.show();
        dialog.setDialogTitle(title);
        dialog.setDialogContent(content);
        dialog.setAdminHint(View.GONE);
    }

    private View bindUnlockTipsView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.item_unlock_tips_layout, null);
    }

    /**
     * Builds one selector button. The tag holds the gift's appCounterCalId that the checked
     * listener reads back. With four or more entries in the full list, buttons share the width by
     * weight; with fewer, each is a fixed 77 dp.
     */
    private RadioButton bindGiflName(int i, List<LiveTopGifRankBean> resultList) {

        RadioButton radioButton = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.rb_gift_name, null, false);
        int id = i + 1;
        radioButton.setId(id);
        LiveTopGifRankBean liveTopGifRankBean = resultList.get(i);
        if (liveTopGifRankBean != null) {
            radioButton.setText(liveTopGifRankBean.getGiftName());
            radioButton.setTag(liveTopGifRankBean.getAppCounterCalId());
        }
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.MATCH_PARENT);
        int count = resultList.size();
        if (count >= 4) {
            layoutParams.weight = 1;
            layoutParams.width = 0;
        } else {
            layoutParams.weight = 0;
            layoutParams.width = DisplayUtil.dip2px(getActivity(), 77);
        }
        // Rechecks the button matching the remembered checkedId, so a rebuilt header keeps the
        // earlier selection.
        if (checkedId == id) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }
        // Every button except the one at index count - 1 gets a 10 dp right margin; count is the
        // full list size, not the capped size.
        layoutParams.rightMargin = i >= (count - 1) ? 0 : DisplayUtil.dip2px(getActivity(), 10);
        radioButton.setLayoutParams(layoutParams);
        return radioButton;
    }

    /**
     * Inflated against the grid without attaching, so the caller's GridLayout params decide size
     * and margins. A null bean leaves the item as the bare template.
     */
    private View bindTopItemData(int position, LiveTopGifRankBean liveTopGifRankBean) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_gift_top_view, topGifHolder.itemBinding.glGiflTop, false);
        View view_bg2 = inflate.findViewById(R.id.view_bg);
        ImageView iv_gift_icon = inflate.findViewById(R.id.iv_gift_icon);
        TextView tv_gift_name = inflate.findViewById(R.id.tv_gift_name);
        CircleImageView iv_head = inflate.findViewById(R.id.iv_head);
        TextView tv_nickname = inflate.findViewById(R.id.tv_nickname);
        TextView tv_num = inflate.findViewById(R.id.tv_num);
        TextView tv_boost = inflate.findViewById(R.id.tv_boost);
        if (liveTopGifRankBean != null) {
            // Positions 0 to 3 each get their own background image; bindTopData never passes a
            // higher position.
            switch (position) {
                case 0:
                    view_bg2.setBackgroundResource(R.mipmap.lwb_image_01);
                    break;
                case 1:
                    view_bg2.setBackgroundResource(R.mipmap.lwb_image_02);
                    break;
                case 2:
                    view_bg2.setBackgroundResource(R.mipmap.lwb_image_03);
                    break;
                case 3:
                    view_bg2.setBackgroundResource(R.mipmap.lwb_image_04);
                    break;
            }
            ImageLoaderUtils.getInstance().load(getActivity(), liveTopGifRankBean.getThumbnail(), iv_gift_icon);
            tv_gift_name.setText(liveTopGifRankBean.getGiftName());
            // The avatar loads asynchronously; a failed load falls back to the default head image.
            ImageLoaderUtils.getInstance().load(getActivity(),
                    liveTopGifRankBean.getHeadPicture(), new ImageListener() {
                        @Override
                        public void onLoadComplete(Bitmap bitmap) {
                            iv_head.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onLoadFailed(Throwable t) {
                            iv_head.setImageResource(R.mipmap.head_xdpi);
                        }
                    });
            // The avatar opens the profile dialog only when the bean carries a non-empty user id.
            iv_head.setOnClickListener(view -> {
                if (!TextUtils.isEmpty(liveTopGifRankBean.getUserId()))
                    showPersonDialog(liveTopGifRankBean.getUserId());
            });
            tv_nickname.setText(TextUtils.isEmpty(liveTopGifRankBean.getUserName()) ? getString(R.string.wait_for_nothing) : liveTopGifRankBean.getUserName());
            // Hosts see the received-count string and users the sent-count string, both filled
            // with the bean's value.
            tv_num.setText(getString(twoTabType == 1 ? R.string.get_num : R.string.send_num, liveTopGifRankBean.getValue()));
            if (!TextUtils.isEmpty(liveTopGifRankBean.getRankInfo())) {
                tv_boost.setText(getString(twoTabType == 1 ? R.string.best_help : R.string.best_guardian, liveTopGifRankBean.getRankInfo()));
            } else {
                // With no rank info, the label is filled with the localized "no" string instead of
                // being hidden.
                tv_boost.setText(getString(twoTabType == 1 ? R.string.best_help : R.string.best_guardian, getString(R.string.no)));
            }
        }
        return inflate;
    }

    //礼物排行榜
    private void getGifTopData(final int pageIndex, final int pageSize) {
        // Fixed weekly query for the top gifts; the counter code and user type follow twoTabType.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("groupCode", "liveRoomGift");
        hashMap.put("counterCode", twoTabType == 1 ? "liveRoomGiftHost" : "liveRoomGiftUser");
        hashMap.put("linkCode", "liveRoomGift");
        hashMap.put("counterUserType", twoTabType == 1 ? "host" : "user");
        hashMap.put("timeType", "week");
        hashMap.put("ifCountGift", 1);
        hashMap.put("ifShowTopUser", "1");
        getHttpData("/ely/payGroup/activityGroupRankTop", hashMap, "ranks", new ResultCallback<List<LiveTopGifRankBean>>() {
            @Override
            public void onError(String code, String msg) {
                // Callbacks can arrive after the fragment is detached; getString and the binding
                // would fail then, so all UI work is guarded by isAdded().
                if (isAdded()) {
                    if (pageIndex == 0) {
                        mBinding.recyclerView.showError(msg);
                    } else {
                        showToast(msg);
                    }
                    mBinding.recyclerView.resetLoadState();
                }
            }

            @Override
            public void onResponse(String code, String msg, List<LiveTopGifRankBean> resultList) {
                if (resultList != null) {
                    if (topGifHolder != null && isAdded()) {
                        // An empty summary on page 0 shows an error and requests no ranks.
                        if (pageIndex == 0 && resultList.size() == 0) {
                            mBinding.recyclerView.showError(getString(R.string.text71));
                        } else {
                            bindTopData(topGifHolder, resultList);
                            // The first gift's id is taken only when none is set yet, so a gift
                            // chosen earlier stays selected after a pull-to-refresh.
                            if (resultList.get(0) != null && TextUtils.isEmpty(appCounterCalId)) {
                                appCounterCalId = resultList.get(0).getAppCounterCalId();
                            }
                            getActGroupRank(appCounterCalId, pageIndex, pageSize);
                        }
                    }
                }
            }
        });
    }


    /**
     * Loads one page of ranks for a gift. pageNum is 1-based on the server side: pageIndex 0 is
     * sent as pageNum 1.
     */
    public void getActGroupRank(String appCounterCalId, int pageIndex, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("groupCode", "liveRoomGift");
        map.put("counterCode", twoTabType == 1 ? "liveRoomGiftHost" : "liveRoomGiftUser");
        map.put("linkCode", "liveRoomGift");
        map.put("counterUserType", twoTabType == 1 ? "host" : "user");
        map.put("appCounterCalId", appCounterCalId);
        map.put("aggsType", "sum");
        map.put("timeType", "week");
        map.put("pageSize", pageSize);
        map.put("ifCountGift", 1);
        map.put("pageNum", pageIndex + 1);
        getHttpData("/ely/payGroup/activityGroupRank", map, new ResultCallback<LiveGiftDataBean>() {
            @Override
            public void onError(String code, String msg) {
                if (isAdded()) {
                    if (pageIndex == 0) {
                        // A failed first page hides the whole header, including the gift grid.
                        topGifHolder.itemBinding.getRoot().setVisibility(View.GONE);
                    }
                    showEmptyView(pageIndex);
                    showToast(msg);
                    mBinding.recyclerView.resetLoadState();
                }
            }

            @Override
            public void onResponse(String code, String msg, LiveGiftDataBean liveGiftDataBean) {
                if (liveGiftDataBean != null) {
                    if (isAdded()) {
                        if (liveGiftDataBean.getRanks() != null && liveGiftDataBean.getRanks().size() > 0) {
                            mBinding.recyclerView.showContent();
                            topGifHolder.itemBinding.getRoot().setVisibility(View.VISIBLE);
                            // Page 0 replaces the list and drops any empty-view footer; later
                            // pages append to it.
                            if (pageIndex == 0) {
                                adpate.removeAllFooterView();
                                if (adpate.getData() != null) {
                                    adpate.getData().clear();
                                }
                                adpate.setNewData(liveGiftDataBean.getRanks());
                            } else {
                                adpate.addData(liveGiftDataBean.getRanks());
                            }
                        } else {
                            // An empty first page clears old rows but keeps the header, then adds
                            // the empty footer.
                            if (pageIndex == 0) {
                                adpate.getData().clear();
                                adpate.notifyDataSetChanged();
                            }
                            topGifHolder.itemBinding.getRoot().setVisibility(View.VISIBLE);
                            showEmptyView(pageIndex);
                        }
                        LiveGiftRankBean myRank = liveGiftDataBean.getMyRank();
                        if (myRank != null) {
                            // Ranks 1 to 100 are shown as numbers; 0 or anything above 100 becomes
                            // "99+". Examples: 57 gives "57", 0 gives "99+", 150 gives "99+".
                            String rankStr = myRank.getRank() <= 100 && myRank.getRank() != 0 ? String.valueOf(myRank.getRank()) : "99+";
                            topGifHolder.itemBinding.itemHotTyrantGiftRank.tvRank.setText(getString(R.string.with_string_text3, rankStr));
                            ImageLoaderUtils.getInstance().loadCircle(getActivity(), myRank.getHeadPicture(), R.mipmap.head_xdpi, topGifHolder.itemBinding.itemHotTyrantGiftRank.ivHead);
                            topGifHolder.itemBinding.itemHotTyrantGiftRank.ivHead.setOnClickListener(view -> {
                                if (myRank.getUser().isMysteryMen()) {
                                    ToastUtil.show(_mActivity, R.string.toast317);
                                } else {
                                    showPersonDialog(myRank.getUser().getUserId());
                                }
                            });
                            // The fallback string is passed for users without a name.
                            topGifHolder.itemBinding.itemHotTyrantGiftRank.tvNickname.setText(myRank.getUser().getUsername(getString(R.string.text403)));
                            topGifHolder.itemBinding.itemHotTyrantGiftRank.tvHotNum.setText(myRank.getValue());
                            if (!TextUtils.isEmpty(myRank.getRankInfo())) {
                                topGifHolder.itemBinding.itemHotTyrantGiftRank.tvDesc.setText(getString(twoTabType == 1 ? R.string.best_help : R.string.best_guardian, myRank.getRankInfo()));
                                topGifHolder.itemBinding.itemHotTyrantGiftRank.tvDesc.setVisibility(View.VISIBLE);
                            } else {
                                topGifHolder.itemBinding.itemHotTyrantGiftRank.tvDesc.setVisibility(View.GONE);
                            }
                            topGifHolder.itemBinding.itemHotTyrantGiftRank.ivLevel.setImageResource(LevelImageUtil.getLevelImageResid(myRank.getUserLevelInt(), false));
                        }
                        // The own-rank row is made visible even when myRank is null, in which case
                        // it keeps whatever it showed before.
                        topGifHolder.itemBinding.itemHotTyrantGiftRank.getRoot().setVisibility(View.VISIBLE);
                        mBinding.recyclerView.loadFinish(pageSize, liveGiftDataBean.getRanks());
                        if (liveGiftDataBean != null && liveGiftDataBean.getRanks() != null) {
                            // Load-more stays on only after a full page. With pageSize 10, a
                            // 10-item page keeps it on and a 7-item page turns it off.
                            mBinding.recyclerView.setPullUpLoadMoreEnable(liveGiftDataBean.getRanks().size() >= pageSize);
                        }
                    }
                }
            }
        });
    }

    private View empty_view;

    /**
     * On page 0 a fresh empty view is inflated and added only if no footer exists, and load-more
     * is disabled. On later pages the stored view is removed if a footer is present.
     */
    private void showEmptyView(int pageIndex) {
        if (pageIndex == 0) {
            empty_view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_view, null);
            if (adpate.getFooterLayoutCount() <= 0) {
                adpate.addFooterView(empty_view);
            }
            mBinding.recyclerView.setPullUpLoadMoreEnable(false);
        } else {
            if (empty_view != null && adpate.getFooterLayoutCount() > 0) {
                adpate.removeFooterView(empty_view);
            }
        }
    }

    /**
     * A single dialog is created lazily and reused; the target user and room are reset on every
     * call, so the constructor's user id matters only for the first show.
     */
    private void showPersonDialog(String userId) {
        if (personInfoDialog == null) {
            personInfoDialog = new PersonInfoDialog(_mActivity, userId, roomBean);
        }
        personInfoDialog.setTargetUserId(userId);
        personInfoDialog.setRoomBean(roomBean);
        personInfoDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled by the same path strings the two requests use, which
        // limits callbacks arriving after destruction.
        HttpUtil.getInstance().cancelTag("/ely/payGroup/activityGroupRank");
        HttpUtil.getInstance().cancelTag("/ely/payGroup/activityGroupRankTop");
    }
}
