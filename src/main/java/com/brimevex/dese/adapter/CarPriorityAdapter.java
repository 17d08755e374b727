/*
 * Shows an ordered list of named items in which tapping an item's priority icon passes it to the
 * base class's toUp to move it upward. The swop override reorders the backing list, redraws, and
 * hands the new order to the OnClickSwitch listener. The row height is captured on the first tap
 * and reported through getItemHeight, together with a fixed spacing from getItemSpace.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.bean.CarPriorityBean;
import com.brimevex.dese.databinding.DeseItemCarPriorityBinding;

import java.util.ArrayList;
import java.util.List;

public class CarPriorityAdapter extends CarPriorityUpDownAdapter<CarPriorityAdapter.ViewHolder> {

    public interface OnClickSwitch{
        void onClickSwitch(List<CarPriorityBean>data);
    }

    private List<CarPriorityBean> mDatas = new ArrayList<>();
    private int height = 0;

    public void setOnClickSwitch(OnClickSwitch mOnClickSwitch) {
        this.mOnClickSwitch = mOnClickSwitch;
    }

    public OnClickSwitch mOnClickSwitch;

    /**
     * Copies into the adapter's own list, so later edits to the caller's list don't leak in; it
     * does not notify, so the caller must refresh.
     */
    public void setDatas(List<CarPriorityBean> datas){
        this.mDatas.clear();
        this.mDatas.addAll(datas);
    }

    @Override
    protected void swop(int fromPosition, int toPosition) {
        // Remove-then-insert moves one item and shifts the rest: on [A,B,C,D], from 3 to 1 gives
        // [A,D,B,C].
        mDatas.add(toPosition,mDatas.remove(fromPosition));
        notifyDataSetChanged();
        if(mOnClickSwitch!=null){
            // The listener receives the live internal list, not a copy.
            mOnClickSwitch.onClickSwitch(mDatas);
        }
    }

    private Context mContext;

    public CarPriorityAdapter(Context context){
        mContext = context;
    }

    @Override
    protected int getItemHeight() {
        return height;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.dese_item_car_priority, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemCarPriorityBinding.tvTitle.setText(mDatas.get(position).getName());
        holder.itemCarPriorityBinding.ivPriority.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The height is read on the first tap, because the view has been laid out by then;
                // until that tap getItemHeight reports 0, and afterward the first measured value
                // stays cached.
                if (height == 0)
                    height = holder.itemView.getHeight();
                // position is the value captured at bind time; the full refresh in swop rebinds
                // rows, so each click handler gets its current position again.
                toUp(holder, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null?0:mDatas.size();
    }

    @Override
    protected int getItemSpace() {
        return 2;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        DeseItemCarPriorityBinding itemCarPriorityBinding;
        public ViewHolder(View itemView) {
            super(itemView);
            itemCarPriorityBinding = DeseItemCarPriorityBinding.bind(itemView);
        }
    }
}
