/*
 * Centered table of rank changes: the constructor inflates host_rank_table and adds its root to
 * this layout, and initData fills the inner RecyclerView from RankChangeBean rows. mList is the
 * adapter's backing list, so initData clears it and refills it in place. Each non-null call then
 * installs a fresh vertical LinearLayoutManager and CommonAdapter.
 */
package com.brimevex.dese.ui.me.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.HostRankTableBinding;
import com.brimevex.http.bean.person.PersonIncomeBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HostRankView extends RelativeLayout {
    private Context mContext;
    private HostRankTableBinding mBinding;
    private List<PersonIncomeBean.RankChangeBean> mList = new ArrayList<>();

    public HostRankView(Context context) {
        super(context);
        initView(context);
    }

    public HostRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }


    private void initView(Context context) {
        mContext = context;
        // Inflated with a null parent, so the root's own layout params are dropped; the
        // wrap-content params built next decide its size and horizontal centering.
        mBinding = HostRankTableBinding.bind(LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.host_rank_table, null));
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_HORIZONTAL);
        addView(mBinding.getRoot(), params);
    }

    /**
     * Every call empties the previous rows first; a null list only refreshes the current adapter,
     * if any, and returns before any layout manager or adapter is set.
     */
    public void initData(List<PersonIncomeBean.RankChangeBean> rankChangeWeekMonthList) {

        if (mList != null) {
            mList.clear();
        }
        if (rankChangeWeekMonthList == null) {
            if (mBinding.ry.getAdapter() != null) {
                mBinding.ry.getAdapter().notifyDataSetChanged();
            }
            return;
        }
        mList.addAll(rankChangeWeekMonthList);
        LinearLayoutManager manager = new LinearLayoutManager(this.getContext());
        // A new manager and adapter replace any previous ones on each call, rebinding all rows
        // from the refilled mList.
        mBinding.ry.setLayoutManager(manager);
        mBinding.ry.setAdapter(new CommonAdapter<PersonIncomeBean.RankChangeBean>(this.mContext.getApplicationContext(), R.layout.host_rank_ry_item, mList) {
            @Override
            protected void convert(ViewHolder holder, PersonIncomeBean.RankChangeBean rankChange, int position) {
                // Each row shows the list name, the rank text and the change text.
                holder.setText(R.id.tv_rank_type_name, rankChange.getListName());
                holder.setText(R.id.tv_rank_name, rankChange.getRankStr());
                holder.setText(R.id.tv_rank_change_name, rankChange.getChangeStr());
                // The arrow shows the up or the down image according to isUp, and the next line
                // hides it when hasChange is false.
                holder.setImageResource(R.id.iv_rank_icon, rankChange.isUp() ? R.mipmap.homepage_icon_shangshen : R.mipmap.homepage_icon_xiajiang);
                holder.setVisible(R.id.iv_rank_icon, rankChange.hasChange());


            }

        });
    }
}
