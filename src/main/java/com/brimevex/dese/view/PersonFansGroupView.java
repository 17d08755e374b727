/*
 * Shows a user's fans groups on a profile page, either as a horizontal list or as an open-a-group
 * prompt when the list is empty. It also wires buttons to the rules page, the create or edit
 * screen, the more-groups dialog and the join screen. refreshFansGroup stores the SimplePersonBean
 * and derives hasCreateFansGroup. The list item listener and onClick read both values later.
 * Tapping a group posts a member-list request: success opens the member screen, error code "10306"
 * opens the join screen for that group's anchor, and any other error shows a toast.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.adapter.MyItemDecoration;
import com.brimevex.dese.adapter.PersonFansGroupAdapter;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.bean.SimplePersonBean;
import com.brimevex.dese.databinding.ViewPersonFansGroupBinding;
import com.brimevex.dese.dialog.FansGroupJoinFragment;
import com.brimevex.dese.dialog.FansGroupMemberFragment;
import com.brimevex.dese.dialog.MyFansGroupDialog;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.dese.ui.me.fragment.CreateGroupFragment;
import com.brimevex.dese.ui.me.fragment.EditGroupGoldFragment;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.fansgroup.FansGroupMemberPage;
import com.brimevex.http.bean.fansgroup.FansGroupTotalData;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***************************************************
 * Description:个人主页的粉丝团显示界面
 **************************************************/
public class PersonFansGroupView extends ConstraintLayout implements View.OnClickListener {

    private final Context context;
    private final ViewPersonFansGroupBinding mBinding;
    private final PersonFansGroupAdapter adapter;

    //用户的基础数据
    private SimplePersonBean simplePersonBean;
    /**
     * Set only when the list is not empty: true if any group is flagged isSelf. When the list is
     * empty it keeps its previous value, which the edit button still reads.
     */
    private boolean hasCreateFansGroup;


    public PersonFansGroupView(@NonNull Context context) {
        this(context, null);
    }

    public PersonFansGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonFansGroupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Inflates the generated binding with this view as its parent, so the layout's views
        // become children of this ConstraintLayout.
        mBinding = ViewPersonFansGroupBinding.inflate(LayoutInflater.from(context), this);

        MyItemDecoration decoration = new MyItemDecoration(context);
        decoration.setRecyclerVertical(15);
        decoration.setRecyclerHorizontal(10);
        decoration.setVerticalMargin(10);
        adapter = new PersonFansGroupAdapter(context);
        // Reads the list from simplePersonBean when the click happens, so the bounds check
        // compares the position against the current data and drops positions left over from an
        // earlier list.
        adapter.setOnItemClickListener((view, position) -> {
            List<FansGroupTotalData> fansGroupList = simplePersonBean.getFansGroupList();
            if (position < 0 || position >= fansGroupList.size()) {
                return;
            }
            //获取粉丝团的成员
            requestGroupList(fansGroupList.get(position));
        });

        // Tells the RecyclerView that data changes do not resize it, so it can skip a layout pass
        // when refreshDataList changes the items.
        mBinding.recyclerViewFansGroup.setHasFixedSize(true);
        mBinding.recyclerViewFansGroup.addItemDecoration(decoration);
        // A horizontal, non-reversed list: groups run left to right in list order.
        mBinding.recyclerViewFansGroup.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mBinding.recyclerViewFansGroup.setAdapter(adapter);

        bindOnClick();
    }

    private void bindOnClick() {
        mBinding.tvFansGroupTitle.setOnClickListener(this);
        mBinding.tvOpenOrEditFans.setOnClickListener(this);
        mBinding.ivOpenFansGroup.setOnClickListener(this);
        mBinding.ivFansGroupMore.setOnClickListener(this);
        mBinding.ivFansGroupJoin.setOnClickListener(this);
    }

    public void refreshFansGroup(SimplePersonBean simplePersonBean) {
        this.simplePersonBean = simplePersonBean;

        //判断是不是自己在浏览
        boolean hasMe = ZhAccount.getInstance().getUserId().equals(simplePersonBean.getFindUserId());

        List<FansGroupTotalData> fansGroupList = simplePersonBean.getFansGroupList();
        //界面状态显示
        mBinding.rlOpenFansGroup.setVisibility(fansGroupList.size() == 0 ? VISIBLE : GONE);
        mBinding.clFansGroupList.setVisibility(fansGroupList.size() == 0 ? GONE : VISIBLE);
        if (fansGroupList.size() == 0) {
            //如果不是自己在浏览或者不是主播，就隐藏整个粉丝团的视图
            setVisibility(hasMe && simplePersonBean.isAnchor() ? VISIBLE : GONE);
        } else {
            setVisibility(VISIBLE);
            //自己是否创建过粉丝团
            hasCreateFansGroup = false;
            // Stops at the first entry flagged isSelf; duplicates do not change the result.
            for (FansGroupTotalData bean : fansGroupList) {
                if (bean.isSelf()) {
                    hasCreateFansGroup = true;
                    break;
                }
            }
            //编辑粉丝团、更多箭头的显示
            mBinding.tvOpenOrEditFans.setText(hasCreateFansGroup ? R.string.text691 : R.string.text1009);
            mBinding.tvOpenOrEditFans.setVisibility(hasMe && simplePersonBean.isAnchor() ? VISIBLE : GONE);
            // The more arrow appears only on the viewer's own profile when there are at least 3
            // groups, for example 3 groups gives VISIBLE and 2 gives GONE.
            mBinding.ivFansGroupMore.setVisibility(hasMe && fansGroupList.size() >= 3 ? VISIBLE : GONE);

            //如果用户没有创建过粉丝团就不能加入粉丝团
            //如果这个用户不是自己的粉丝，就显示加入粉丝团
            mBinding.ivFansGroupJoin.setVisibility(hasCreateFansGroup && !simplePersonBean.isFansMember() ? VISIBLE : GONE);

            //更新粉丝团列表
            adapter.refreshDataList(simplePersonBean.getFindUserId(), fansGroupList);
            // The adapter's data is replaced first and the whole list is then redrawn.
            adapter.notifyDataSetChanged();
        }
    }

    //获取粉丝团的列表，由于判断粉丝是否能加入粉丝，点击粉丝团头像才跳转到对应界面
    private void requestGroupList(FansGroupTotalData fansGroupBean) {
        // Asks for the first page of 10 members. The reply is used only to pick which screen to
        // open, never for its content.
        Map<String, Object> maps = new HashMap<>();
        //粉丝团的唯一code
        maps.put("fansGroupId", fansGroupBean.getFansGroupData().getId());
        maps.put("pageNum", 1);
        maps.put("pageSize", 10);

        HttpUtil.getInstance().post(context, "/ely/fansMember/list", maps, new ResultCallback<FansGroupMemberPage>() {
            @Override
            public void onError(String code, String errorText) {
                // "10306" is handled as the not-joined case and sends the user to the join screen
                // for this group's anchor. Every other error code only shows its text.
                if ("10306".equals(code)) {
                    //未加入粉丝团
                    Bundle bundle = new Bundle();
                    bundle.putString("ANCHOR_ID", fansGroupBean.getFansGroupData().getAnchorId());
                    BaseFragmentActivity.startCommonActivity(context, FansGroupJoinFragment.class, false, bundle);
                } else {
                    ToastUtil.show(context, errorText);
                }
            }

            @Override
            public void onResponse(String code, String message, FansGroupMemberPage fansGroupMemberPage) {

                // Any success opens the member screen for this group; the returned page is not
                // passed on.
                Bundle bundle = new Bundle();
                bundle.putString("FANS_GROUP_ID", fansGroupBean.getFansGroupData().getId());
                BaseFragmentActivity.startCommonActivity(context, FansGroupMemberFragment.class, false, bundle);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // One bundle per click, filled only by the branch that uses it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_fans_group_title:
                //跳转到规则页面
                bundle.putString("webUrl", SPUtil.getString(context, "CONFIG_FANS_GROUP_RULE"));
                BaseFragmentActivity.startCommonActivity(context, CommonBannerWebFragment.class, false, bundle);
                break;
            case R.id.tv_open_or_edit_fans:
                //编辑粉丝团或者创建粉丝团, 如果自己创建过粉丝团,只能编辑俱乐部灵币
                if (hasCreateFansGroup) {
                    // The edit screen gets the group data of the first list entry. The size check
                    // prevents get(0) on an empty list.
                    if (simplePersonBean.getFansGroupList().size() > 0) {
                        bundle.putParcelable("common", simplePersonBean.getFansGroupList().get(0).getFansGroupData());
                        BaseFragmentActivity.startCommonActivity(context, EditGroupGoldFragment.class, false, bundle);
                    }
                } else {
                    // With no own group, the same label opens the create screen with no arguments.
                    BaseFragmentActivity.startCommonActivity(context, CreateGroupFragment.class, false, null);
                }
                break;
            case R.id.iv_open_fans_group:
                //打开粉丝团
                BaseFragmentActivity.startCommonActivity(context, CreateGroupFragment.class, false, null);
                break;
            case R.id.iv_fans_group_more:
                //打开更多的粉丝团
                if (simplePersonBean == null) {
                    return;
                }
                MyFansGroupDialog myFansGroupDialog = new MyFansGroupDialog(context);
                myFansGroupDialog.setFindUserId(simplePersonBean.getFindUserId());
                myFansGroupDialog.show();
                // Called after show(). The flag tells the dialog whether the viewer owns this
                // profile.
                myFansGroupDialog.setBackground(ZhAccount.getInstance().getUserId().equals(simplePersonBean.getFindUserId()));
                break;
            case R.id.iv_fans_group_join:
                //加入粉丝团
                if (simplePersonBean == null) {
                    return;
                }
                if (simplePersonBean.getFansGroupList().size() > 0) {
                    // Joins through the anchor of the first listed group; with an empty list
                    // nothing opens.
                    bundle.putString("ANCHOR_ID", simplePersonBean.getFansGroupList().get(0).getFansGroupData().getAnchorId());
                    BaseFragmentActivity.startCommonActivity(context, FansGroupJoinFragment.class, false, bundle);
                }
                break;

            default:
                break;
        }
    }
}
