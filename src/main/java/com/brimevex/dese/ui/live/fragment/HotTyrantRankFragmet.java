/*
 * Shows a paged ranking list of gift contributors for a live room, either for the current room's
 * anchor or across the whole platform, with a header that highlights the top three and the
 * viewer's own rank. The list view asks for pages through a callback into requestRankingList,
 * which posts to the ranking endpoint and either replaces or appends adapter data. On the first
 * page only, bindHeadData fills the header created by getHeadView. Tapping an avatar in the rows
 * or the header opens one shared PersonInfoDialog, and onDestroy cancels any request still in
 * flight for the same path.
 */
package com.brimevex.dese.ui.live.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.FragmentListBinding;
import com.brimevex.dese.databinding.HotGiftHeadViwwBinding;
import com.brimevex.dese.dialog.PersonInfoDialog;
import com.brimevex.dese.ui.live.adapter.LiveHotTyrantRankAdpate;
import com.brimevex.dese.utils.LevelImageUtil;
import com.brimevex.dese.utils.NobleDataHelper;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.RankingTotalBean;
import com.brimevex.http.bean.RoomBean;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotTyrantRankFragmet extends BaseFragment<FragmentListBinding> {
    /**
     * Holds the ranking rows. The header view added in initViews sits above them.
     */
    LiveHotTyrantRankAdpate adpate;

    /**
     * Created on the first avatar tap, then reused and retargeted for later taps.
     */
    private PersonInfoDialog personInfoDialog;
    private RoomBean roomBean;

    /**
     * Selects the endpoint parameters, the header labels and the prefix or suffix of the rank
     * text.
     */
    private int oneTabType;//1本房间  2 全平台
    /**
     * Only the value 1 maps to "DT". Any other value, including a missing argument that reads as
     * 0, sends "W".
     */
    private int twoTabType;//1 DT  其他 W

    @Override
    protected FragmentListBinding setViewBinding() {
        return FragmentListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(View view) {

        // These three arguments must be set before the fragment starts. A missing bundle throws
        // here, and a missing room bean breaks the room-scope request.
        oneTabType = getArguments().getInt("type");
        twoTabType = getArguments().getInt("KEY_LIMIT");
        roomBean = getArguments().getParcelable("ROOM_BEAN");
        boolean isGlobal = oneTabType == 2;
        // The adapter is told whether rows belong to the platform-wide list.
        this.adpate = new LiveHotTyrantRankAdpate(R.layout.item_hot_tyrant_gift_rank, isGlobal);
        // Clears any earlier header so that re-running initViews leaves only one header.
        adpate.removeAllHeaderView();
        adpate.addHeaderView(getHeadView());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setAdapter(adpate);
        // pageIndex is zero-based. Index 0 is treated as a first load or refresh throughout
        // requestRankingList.
        mBinding.recyclerView.setLoadDataCallback((pageIndex, pageSize, refresh) -> requestRankingList(pageIndex, pageSize));
        // Only avatar taps open the profile. Taps on other child views of a row are ignored.
        adpate.setOnItemChildClickListener((adapter, childView, position) -> {
            if (childView.getId() == R.id.iv_head) {
                RankingTotalBean.RankingBean item = (RankingTotalBean.RankingBean) adapter.getItem(position);
                if (item != null && item.getUserData() != null)
                    showPersonDialog(item.getUserData());
            }
        });
        // Starts the chain: the list invokes the load callback with page 0.
        mBinding.recyclerView.requestFirstPage();

    }

    /**
     * Hidden users are never shown. A toast replaces the dialog for them.
     */
    private void showPersonDialog(UserBean userData) {
        if (userData.isMysteryMen()) {
            ToastUtil.show(_mActivity, R.string.toast317);
            return;
        }
        if (this.personInfoDialog == null) {
            personInfoDialog = new PersonInfoDialog(_mActivity, userData.getUserId(), roomBean);
        }

        // Always resets the target and room, because a reused dialog may still point at the
        // previous user.
        personInfoDialog.setTargetUserId(userData.getUserId());
        personInfoDialog.setRoomBean(roomBean);
        personInfoDialog.show();
    }

    /**
     * Wraps the header's view binding so bindHeadData can reach its widgets after later page
     * loads.
     */
    static class HeadViewHolder {
        HotGiftHeadViwwBinding itemBinding;

        HeadViewHolder(View itemView) {
            itemBinding = HotGiftHeadViwwBinding.bind(itemView);
        }
    }

    /**
     * Assigned in getHeadView and read by bindHeadData. It stays null until the header is built.
     */
    private HeadViewHolder headHolder;

    private View getHeadView() {
        // The header is inflated without a parent because the adapter attaches it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.hot_gift_head_viww, null);
        headHolder = new HeadViewHolder(view);
        // The platform-wide tab swaps the column caption for the real-time contribution label.
        if (oneTabType == 2) {
            headHolder.itemBinding.tvNum.setText(R.string.real_time_devote);
        }
        return view;
    }

    private void requestRankingList(int pageIndex, int pageSize) {
        // A full-screen progress state appears only on the first page, so loading more keeps the
        // list visible.
        if (pageIndex == 0) {
            mBinding.recyclerView.showProgress();
        }

        Map<String, Object> map = new HashMap<>();
        // Room scope ranks by the room's anchor id. Platform scope ranks by the signed-in user's
        // id.
        map.put("findUserId", oneTabType == 1 ? roomBean.getAnchorId() : ZhAccount.getInstance().getUserId());
        // The server counts pages from 1, so list index 0 is sent as page 1.
        map.put("page", pageIndex + 1);
        map.put("pageSize", pageSize);
        map.put("dataType", oneTabType == 1 ? "HOT" : "BOSS");
        map.put("ifShowTopUser", "1");

        map.put("type", twoTabType == 1 ? "DT" : "W");

        // The path string here must match the tag cancelled in onDestroy.
        getHttpData("/ely/deseAnchorRank/listHisTotalWeek", map, new ResultCallback<RankingTotalBean>() {
            @Override
            public void onError(String code, String message) {
                // Callbacks can arrive after the fragment is detached, so views are only touched
                // while it is added.
                if (HotTyrantRankFragmet.this.isAdded()) {
                    // A failed first load replaces the list with an error state. A failed later
                    // page just shows a toast over the existing rows.
                    if (pageIndex == 0) {
                        mBinding.recyclerView.showError(message);
                    } else {
                        showToast(message);
                    }
                    // Lets the list issue another load request after a failure.
                    mBinding.recyclerView.resetLoadState();
                }
            }

            @Override
            public void onResponse(String code, String message, RankingTotalBean data) {
                if (HotTyrantRankFragmet.this.isAdded()) {
                    List<RankingTotalBean.RankingBean> dataList = data.getRankList();
                    if (pageIndex == 0) {
                        // An empty first page shows the "no data" error state instead of an empty
                        // list.
                        if (dataList.size() == 0) {
                            mBinding.recyclerView.showError(getString(R.string.text71));
                        }
                    }

                    if (dataList.size() > 0) {
                        mBinding.recyclerView.showContent();
                        // Only the first page rebinds the header, so a refresh updates the top
                        // three and the user row, while further pages leave the header alone.
                        if (pageIndex == 0) {
                            adpate.setNewData(dataList);
                            bindHeadData(data);
                        } else {
                            // Appends in place and redraws the whole list.
                            adpate.getData().addAll(dataList);
                            adpate.notifyDataSetChanged();
                        }
                    }

                    mBinding.recyclerView.loadFinish(pageSize, dataList);
                    if (dataList != null) {
                        // More pages are offered only after a full page arrived. For example, with
                        // pageSize 20, 20 rows keep loading enabled and 13 rows turn it off.
                        mBinding.recyclerView.setPullUpLoadMoreEnable(dataList.size() >= pageSize);
                    }
                }
            }
        });


    }

    /**
     * Fills the header from the first-page response. It does nothing if the header or the data is
     * missing.
     */
    private void bindHeadData(RankingTotalBean data) {
        if (headHolder == null) {
            return;
        }
        if (data == null) return;
        // The name column reads "user" for the platform scope and uses the other label for the
        // room scope.
        headHolder.itemBinding.tvAnchor.setText(oneTabType == 2 ? R.string.user : R.string.text228);
        List<RankingTotalBean.RankingBean> dataList = data.getRankList();
        //顶部的前三名
        if (dataList.size() > 0) {
            RankingTotalBean.RankingBean item = dataList.get(0);

            ImageLoaderUtils.getInstance().load(UserResDataHelper.getInstance(_mActivity).getVipIconUrl(item.getVIPCode()), headHolder.itemBinding.ivVip1);
            headHolder.itemBinding.tvNickname1.setText(item.getUserData().getUsername(getString(R.string.text403)));
            headHolder.itemBinding.tvNickname1.setTextColor(NobleDataHelper.getInstance().getNicknameColor(item.getUserData(), Color.parseColor("#333333")));
            headHolder.itemBinding.ivLevel1.setImageResource(LevelImageUtil.getLevelImageResid(item.getUserLevelInt(), false));
            headHolder.itemBinding.tvDesc1.setText(getRankingDesc(item.getRankValue()));
            headHolder.itemBinding.ivTitle1.setVisibility(View.GONE);
            headHolder.itemBinding.ivRedPack1.setVisibility(item.hasRedPack()?View.VISIBLE:View.GONE);
            ImageLoaderUtils.getInstance().loadCircle(item.getHeadPicture(), R.mipmap.head_xdpi, headHolder.itemBinding.ivHead1);

            // Each listener captures its own entry, so a tap always opens the user shown in that
            // slot.
            headHolder.itemBinding.clRanking1.setOnClickListener((view) -> showPersonDialog(item.getUserData()));
        }

        if (dataList.size() > 1) {
            RankingTotalBean.RankingBean item = dataList.get(1);
            ImageLoaderUtils.getInstance().load(UserResDataHelper.getInstance(_mActivity).getVipIconUrl(item.getVIPCode()), headHolder.itemBinding.ivVip2);
            headHolder.itemBinding.tvNickname2.setText(item.getUserData().getUsername(getString(R.string.text403)));
            headHolder.itemBinding.tvNickname2.setTextColor(NobleDataHelper.getInstance().getNicknameColor(item.getUserData(), Color.parseColor("#333333")));
            headHolder.itemBinding.ivLevel2.setImageResource(LevelImageUtil.getLevelImageResid(item.getUserLevelInt(), false));
            headHolder.itemBinding.tvDesc2.setText(getRankingDesc(item.getRankValue()));
            headHolder.itemBinding.ivTitle2.setVisibility(View.GONE);
            headHolder.itemBinding.ivRedPack2.setVisibility(item.hasRedPack() ? View.VISIBLE : View.GONE);

            ImageLoaderUtils.getInstance().loadCircle(item.getHeadPicture(), R.mipmap.head_xdpi, headHolder.itemBinding.ivHead2);
            // Slots 2 and 3 are shown again when the data has enough entries, undoing an earlier
            // hide after a refresh.
            headHolder.itemBinding.clRanking2.setVisibility(View.VISIBLE);
            headHolder.itemBinding.clRanking2.setOnClickListener((view) -> showPersonDialog(item.getUserData()));
        } else {
            // With fewer than two ranked entries, slot 2 is hidden, and so is slot 3 below.
            headHolder.itemBinding.clRanking2.setVisibility(View.GONE);
        }

        if (dataList.size() > 2) {
            RankingTotalBean.RankingBean item = dataList.get(2);
            ImageLoaderUtils.getInstance().load(UserResDataHelper.getInstance(_mActivity).getVipIconUrl(item.getVIPCode()), headHolder.itemBinding.ivVip3);
            headHolder.itemBinding.tvNickname3.setText(item.getUserData().getUsername(getString(R.string.text403)));

            headHolder.itemBinding.tvNickname3.setTextColor(NobleDataHelper.getInstance().getNicknameColor(item.getUserData(), Color.parseColor("#333333")));

            headHolder.itemBinding.ivLevel3.setImageResource(LevelImageUtil.getLevelImageResid(item.getUserLevelInt(), false));
            headHolder.itemBinding.tvDesc3.setText(getRankingDesc(item.getRankValue()));
            headHolder.itemBinding.ivTitle3.setVisibility(View.GONE);
            headHolder.itemBinding.ivRedPack3.setVisibility(item.hasRedPack() ? View.VISIBLE : View.GONE);
            ImageLoaderUtils.getInstance().loadCircle(item.getHeadPicture(), R.mipmap.head_xdpi, headHolder.itemBinding.ivHead3);
            headHolder.itemBinding.clRanking3.setVisibility(View.VISIBLE);

            headHolder.itemBinding.clRanking3.setOnClickListener((view) -> showPersonDialog(item.getUserData()));

        } else {
            headHolder.itemBinding.clRanking3.setVisibility(View.GONE);
        }

        // The viewer's own row is optional. Without it, that row keeps whatever it showed before.
        RankingTotalBean.RankingBean userRankingBean = data.getUserRank();
        if (userRankingBean != null) {

            // A rank of 0 or above 99 is shown as "No.99+". For example, rank 5 gives "No.5" and
            // rank 150 gives "No.99+".
            headHolder.itemBinding.itemHotTyrantGiftRank.tvRank.setText("No." + (userRankingBean.getRank() == 0 || userRankingBean.getRank() > 99 ? "99+" : userRankingBean.getRank() + ""));
            ImageLoaderUtils.getInstance().loadCircle(getActivity(), userRankingBean.getHeadPicture(), R.mipmap.head_xdpi, headHolder.itemBinding.itemHotTyrantGiftRank.ivHead);
            headHolder.itemBinding.itemHotTyrantGiftRank.ivHead.setOnClickListener((view) -> showPersonDialog(userRankingBean.getUserData()));
            headHolder.itemBinding.itemHotTyrantGiftRank.tvNickname.setText(userRankingBean.getUserData().getUsername(getString(R.string.text403)));
            headHolder.itemBinding.itemHotTyrantGiftRank.tvHotNum.setText(userRankingBean.getRankValue());

            headHolder.itemBinding.itemHotTyrantGiftRank.ivLevel.setImageResource(LevelImageUtil.getLevelImageResid(userRankingBean.getUserLevelInt(), false));
            headHolder.itemBinding.itemHotTyrantGiftRank.ivLevel.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(userRankingBean.getRankInfo())) {
                // The extra rank info is formatted into a scope-specific string and shown only
                // when present.
                headHolder.itemBinding.itemHotTyrantGiftRank.tvDesc.setText(getString(oneTabType == 1 ? R.string.best_help : R.string.best_guardian, userRankingBean.getRankInfo()));
                headHolder.itemBinding.itemHotTyrantGiftRank.tvDesc.setVisibility(View.VISIBLE);
            } else {
                headHolder.itemBinding.itemHotTyrantGiftRank.tvDesc.setVisibility(View.GONE);

            }

        }
    }

    /**
     * 排行值描述：全平台时加前缀，本房间时加后缀
     */
    private CharSequence getRankingDesc(String mrs) {
        // Builds styled text. For the platform scope it adds a label before the value, and for the
        // room scope it adds a label after it. The value is always colored orange, so "1200"
        // becomes label + orange "1200" or orange "1200" + label.
        MySpanBuilder builder = new MySpanBuilder();
        if (oneTabType == 2) {
            builder.append(getString(R.string.text161));
        }
        builder.appendColor(mrs, 0XFFFF7E4B);
        if (oneTabType == 1) {
            builder.append(getString(R.string.text179));
        }

        return builder;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops a pending ranking request so its callback does not run for a destroyed fragment.
        HttpUtil.getInstance().cancelTag("/ely/deseAnchorRank/listHisTotalWeek");
    }

    @Override
    protected int getContentLayoutId() {
        // This matches the layout behind the FragmentListBinding inflated in setViewBinding.
        return R.layout.fragment_list;
    }

}
