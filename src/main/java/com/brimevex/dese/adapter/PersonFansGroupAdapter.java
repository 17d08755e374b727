/*
 * Lists the fan groups of the user whose profile is being viewed. Each row shows the group name in
 * color followed by its member count, an icon when it is the best group, and a belong tag when the
 * group's anchor is the viewed user. The tag image depends on whether the viewed user is the
 * logged-in account. refreshDataList only stores the id and the list, so the caller must notify
 * the adapter for rows to update; a null list shows nothing.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.databinding.ItemPersonFansGroupBinding;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.http.bean.fansgroup.FansGroupBean;
import com.brimevex.http.bean.fansgroup.FansGroupTotalData;

import java.util.List;

public class PersonFansGroupAdapter extends RecyclerView.Adapter<PersonFansGroupAdapter.ViewHolder> {

    private List<FansGroupTotalData> dataList;
    /**
     * Id of the profile owner, compared against each group's anchor and against the current
     * account.
     */
    private String findUserId;
    private final Context context;
    private MyOnItemClickListener onItemClickListener;

    public PersonFansGroupAdapter(Context context) {
        this.context = context;
    }

    public void refreshDataList(String findUserId, List<FansGroupTotalData> dataList) {
        this.findUserId = findUserId;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(MyOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_person_fans_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each row's data is the FansGroupBean wrapped inside the total-data entry at that
        // position.
        FansGroupBean fansGroupBean = dataList.get(position).getFansGroupData();
        // The colored name and the plain count are joined in one spannable so both fit in a single
        // text view.
        MySpanBuilder spanBuilder = new MySpanBuilder();
        spanBuilder.appendColor(fansGroupBean.getName(), 0xFFFF7E4B);
        spanBuilder.append(context.getString(R.string.with_int_text28, fansGroupBean.getCurrentMemberNum()));
        holder.itemBinding.tvFansGroup.setText(spanBuilder);

        holder.itemBinding.ivBestFansGroup.setVisibility(fansGroupBean.isBestFansGroup() ? View.VISIBLE : View.GONE);
        // equals is called on the anchor id, so each group needs a non-null anchor id; INVISIBLE
        // keeps the tag's space for rows without it.
        holder.itemBinding.ivFansBelong.setVisibility(fansGroupBean.getAnchorId().equals(findUserId) ? View.VISIBLE : View.INVISIBLE);
        // The same image is chosen for every row, since it depends only on the account and the
        // viewed user, not on the group.
        if (ZhAccount.getInstance().getUserId().equals(findUserId)) {
            holder.itemBinding.ivFansBelong.setImageResource(R.drawable.ic_person_info_fans_tag_my);
        } else {
            holder.itemBinding.ivFansBelong.setImageResource(R.drawable.ic_person_info_fans_tag_his);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemPersonFansGroupBinding itemBinding;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemBinding = ItemPersonFansGroupBinding.bind(itemView);
            itemView.setOnClickListener(v -> {
                // Read once so the check and the callback use the same value.
                int adapterPosition = getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION)
                    return;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, adapterPosition);
                }
            });
        }
    }
}
