/*
 * Shows up to nine recommended users in a three-by-three grid, lets the viewer deselect some, and
 * subscribes to the rest in one batch request. Each page from the server fills the grid from the
 * top with every shown user preselected. The change button fetches the next page and wraps back to
 * page one after a short or empty page. Avatar taps flow through AnchorHolder's select listener
 * into selectIndexList, which sets the follow button's look and, on tap, supplies the comma-joined
 * id list sent to the batch endpoint. The grid and the selection list only exist after the first
 * non-empty page arrives.
 */
package com.brimevex.dese.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.constant.SexRoleType;
import com.brimevex.dese.databinding.ItemFindFollowViewBinding;
import com.brimevex.dese.databinding.ViewFindFollowBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关注感兴趣的人界面
 */
public class FindFollowView extends ScrollView implements View.OnClickListener {
    private final ViewFindFollowBinding binding;
    private final Context context;

    /**
     * Count of pages already shown in the current cycle; the next request asks for this plus one,
     * and resetting it to zero restarts at page one.
     */
    private int hasLoadAnchorPage;
    /**
     * Built once by initData with nine holders in grid order; holder i shows user i of anchorList.
     */
    private List<AnchorHolder> anchorHolderList;
    /**
     * Grid positions currently selected, in the order they were selected; null until the first
     * page loads, so callers check for null.
     */
    private List<Integer> selectIndexList;
    /**
     * Users of the page on display; buildAnchorIdParams maps selected positions into it.
     */
    private List<UserBean> anchorList;
    /**
     * Called with the follow button once the batch subscribe succeeds.
     */
    private View.OnClickListener onAllFollowListener;

    public FindFollowView(Context context) {
        this(context, null);
    }

    public FindFollowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FindFollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflated without a parent and then added as this ScrollView's single child.
        binding = ViewFindFollowBinding.inflate(LayoutInflater.from(context));
        binding.tvChange.setOnClickListener(this);
        binding.tvAttention.setOnClickListener(this);
        addView(binding.getRoot());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_attention) {
            // Nothing is selected, or no page has loaded yet, so no request is sent.
            if (selectIndexList == null || selectIndexList.size() == 0) return;
            requestAttention();
        } else if (id == R.id.tv_change) {
            requestAnchorList();
        }
    }

    public void refreshData() {
        // Restarts the paging cycle so the request asks for page one.
        hasLoadAnchorPage = 0;
        requestAnchorList();
    }

    public void setOnAllFollowListener(OnClickListener listener) {
        this.onAllFollowListener = listener;
    }

    private void requestAnchorList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", 9);
        params.put("page", (hasLoadAnchorPage + 1));//本次请求的页数
        HttpUtil.getInstance().post(context, "/ely/userFans/preSubscribeList", params, "userList",
                new ResultCallback<List<UserBean>>() {
                    @Override
                    public void onError(String errCode, String errMsg) {
                        ToastUtil.show(context, errMsg);
                    }

                    @Override
                    public void onResponse(String code, String msg, List<UserBean> data) {
                        // An empty page on the first request means there is nothing to show; an
                        // empty page later means the cycle ran past the end, so it resets and asks
                        // for page one again.
                        if (data.size() == 0) {
                            if (hasLoadAnchorPage == 0) {
                                ToastUtil.show(context, context.getString(R.string.text71));
                            } else {
                                hasLoadAnchorPage = 0;
                                requestAnchorList();
                            }
                            return;
                        }

                        // A page shorter than nine is taken as the last one, so the next change
                        // starts over: with 9, 9 and 4 users on pages one to three, the counter
                        // goes 1, 2, then back to 0, and the next tap requests page one.
                        hasLoadAnchorPage++;
                        if (data.size() < 9) {
                            hasLoadAnchorPage = 0;
                        }

                        // The grid is built lazily on the first non-empty page.
                        if (anchorHolderList == null) {
                            initData();
                        }

                        anchorList = data;
                        // Selection is rebuilt from scratch with each shown user selected;
                        // setHasSelect does not fire the select listener, so the list is filled
                        // here directly.
                        selectIndexList.clear();
                        for (int i = 0; i < data.size(); i++) {
                            selectIndexList.add(i);
                            anchorHolderList.get(i).setHasSelect();
                            anchorHolderList.get(i).getAnchorView().setVisibility(VISIBLE);
                            anchorHolderList.get(i).refreshUserData(data.get(i));
                        }
                        // The follow button goes back to the look a fresh page starts with.
                        binding.tvAttention.setText(R.string.text634);
                        binding.tvAttention.setBackgroundResource(R.drawable.shape_corners50_solid_33);

                        // Hides unused cells from the end; with 4 users, positions 8 down to 4 are
                        // set to GONE.
                        for (int i = 8; i >= data.size(); i--) {
                            anchorHolderList.get(i).getAnchorView().setVisibility(GONE);
                        }
                    }
                });
    }

    private void initData() {
        anchorHolderList = new ArrayList<>(9);
        selectIndexList = new ArrayList<>(9);
        LinearLayout llHorizontal = null;

        // i % 3 is the position within a row: a new horizontal row starts at 0 and is attached to
        // llContent after position 2, giving three rows of three.
        for (int i = 0; i < 9; i++) {
            int row = i % 3;
            if (row == 0) {
                llHorizontal = new LinearLayout(context);
                llHorizontal.setOrientation(LinearLayout.HORIZONTAL);
                // A weight sum of 3, with each cell weighted 1, gives every cell a third of the
                // width.
                llHorizontal.setWeightSum(3);
                llHorizontal.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }

            AnchorHolder anchorHolder = new AnchorHolder(context, i);
            // Keeps selectIndexList in step with taps and restyles the follow button by how many
            // users are selected.
            anchorHolder.setOnSelectChangeListener((index, hasSelect) -> {
                if (hasSelect) {
                    selectIndexList.add(index);
                } else {
                    // The cast makes remove drop the matching value rather than the element at
                    // that position.
                    selectIndexList.remove((Integer) index);
                }

                // Zero selections switch the background and leave the text as it was; one
                // selection and several selections each set their own text.
                switch (selectIndexList.size()) {
                    case 0:
                        binding.tvAttention.setBackgroundResource(R.drawable.shape_corners50_solid_cc);
                        break;
                    case 1:
                        binding.tvAttention.setText(R.string.attention);
                        binding.tvAttention.setBackgroundResource(R.drawable.shape_corners50_solid_33);
                        break;
                    default:
                        binding.tvAttention.setText(R.string.text634);
                        binding.tvAttention.setBackgroundResource(R.drawable.shape_corners50_solid_33);
                        break;
                }
            });

            llHorizontal.addView(anchorHolder.getAnchorView());
            anchorHolderList.add(anchorHolder);
            if (row == 2) {
                binding.llContent.addView(llHorizontal);
            }
        }
    }

    private void requestAttention() {
        Map<String, Object> params = new HashMap<>();
        // Gives an empty string when no selected position maps to a loaded user.
        params.put("toUserIds", buildAnchorIdParams());
        params.put("action", "subscribe");
        HttpUtil.getInstance().post(context, "/ely/userFans/batchSubscribe", params, new ResultCallback<String>() {
            @Override
            public void onError(String errCode, String errMsg) {
                ToastUtil.show(context, errMsg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                if (onAllFollowListener != null) {
                    onAllFollowListener.onClick(binding.tvAttention);
                }
            }
        });
    }

    /**
     * Joins the user ids of the selected positions with commas in selection order, skipping
     * positions beyond the current page; selecting position 2 and then position 0 yields the id at
     * 2, a comma, then the id at 0.
     */
    private String buildAnchorIdParams() {
        if (anchorList == null || anchorList.size() == 0 || selectIndexList == null || selectIndexList.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int index : selectIndexList) {
            if (index >= anchorList.size()) {
                continue;
            }
            sb.append(anchorList.get(index).getUserId()).append(",");
        }

        // Drops the trailing comma; when every position was skipped, the builder is empty and
        // nothing is removed.
        if (sb.length() > 1) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * 推荐主播item
     */
    private static class AnchorHolder implements View.OnClickListener {
        private final Context context;
        private final ItemFindFollowViewBinding itemBinding;
        /**
         * Grid position reported back to the select listener.
         */
        private final int index;
        /**
         * Starts selected, matching the preselected state a new page sets.
         */
        private boolean hasSelect = true;

        private OnSelectChangeListener onSelectChangeListener;

        @SuppressLint("InflateParams")
        private AnchorHolder(Context context, int index) {
            this.index = index;
            this.context = context;
            // Inflated with no parent, so layout params are set by hand: zero width with weight 1
            // lets the three cells of a row share its width evenly.
            View view = LayoutInflater.from(context).inflate(R.layout.item_find_follow_view, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            view.setLayoutParams(lp);
            itemBinding = ItemFindFollowViewBinding.bind(view);
            itemBinding.ivHead.setOnClickListener(this);
        }

        private View getAnchorView() {
            return itemBinding.getRoot();
        }

        /**
         * Marks the holder selected without notifying the listener; the caller updates
         * selectIndexList itself.
         */
        private void setHasSelect() {
            hasSelect = true;
            itemBinding.ivSelectTag.setVisibility(VISIBLE);
            itemBinding.ivHead.setBorderColor(0xFFFF970F);
        }

        private void setOnSelectChangeListener(OnSelectChangeListener onSelectChangeListener) {
            this.onSelectChangeListener = onSelectChangeListener;
        }

        /**
         * Toggles on avatar taps; INVISIBLE rather than GONE keeps the tag's space in the layout,
         * and the border colour follows the same state.
         */
        @Override
        public void onClick(View v) {
            hasSelect = !hasSelect;
            itemBinding.ivSelectTag.setVisibility(hasSelect ? VISIBLE : INVISIBLE);
            if (onSelectChangeListener != null) {
                onSelectChangeListener.onSelectChange(index, hasSelect);
            }
            itemBinding.ivHead.setBorderColor(hasSelect ? 0xFFFF970F : Color.TRANSPARENT);
        }


        private void refreshUserData(UserBean data) {
            itemBinding.tvNickname.setText(data.getUserName());
            itemBinding.ivSexRole.setImageResource(SexRoleType.getSexRoleRes(data.getSexRoleCode()));
            // Falls back to a fixed string when the city is empty or null.
            itemBinding.tvCity.setText(TextUtils.isEmpty(data.getCityName()) ? context.getString(R.string.text166) : data.getCityName());
            // The border is reset to the selected colour to match the preselected state of a fresh
            // page.
            itemBinding.ivHead.setBorderColor(0xFFFF970F);

            ImageLoaderUtils.getInstance().loadNoAnimation(context, data.getAvatarUrl(),
                    R.drawable.ic_head_default, itemBinding.ivHead);
        }

        interface OnSelectChangeListener {

            /**
             * Receives the holder's grid position and its new selection state.
             */
            void onSelectChange(int index, boolean hasSelect);
        }
    }
}
