/*
 * Shows a full-width dialog that lists the fans groups of a user, using findUserId or, when that
 * is empty, the signed-in account's id. Each show() requests the list from the server and refills
 * one list that the dialog and its adapter share, then refreshes the adapter. Rows show badges, an
 * anchor highlight and a public/private switch; tapping the switch sends a toggle request and
 * flips the local flag on success. Tapping a row opens the member screen for that group.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.DialogMyFansGroupBinding;
import com.brimevex.dese.databinding.ItemMyFansGroupBinding;
import com.brimevex.http.bean.fansgroup.FansGroupBean;
import com.brimevex.http.bean.fansgroup.FansGroupTotalData;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFansGroupDialog extends BaseDialog {

    private DialogMyFansGroupBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogMyFansGroupBinding.inflate(getLayoutInflater());
        return binding;
    }

    public MyFansGroupDialog(Context context) {
        super(context, R.style.default_dialog_style);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * A null or empty value makes show() query the signed-in account instead.
     */
    private String findUserId;

    public void setFindUserId(String findUserId) {
        this.findUserId = findUserId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(layoutParams);
        }
        setCanceledOnTouchOutside(true);
        // The adapter keeps a reference to this same dataList object, which show() clears and
        // refills; assigning a new list to the field would leave the adapter showing stale data.
        adapter = new FansGroupAdapter(dataList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);

        binding.ivClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Uses binding, so it must be called after the dialog has been created; when isMyRoom is true
     * the layout's own background image stays.
     */
    public void setBackground(boolean isMyRoom) {
        if (!isMyRoom) {
            binding.imgBackground.setImageResource(R.drawable.dialog_he_fans_group_bg);
        }

    }

    private FansGroupAdapter adapter;
    private final List<FansGroupTotalData> dataList = new ArrayList<>();

    @Override
    public void show() {
        super.show();
        // Built anew on every show(), so reopening the dialog always refetches the list.
        Map<String, Object> map = new HashMap<>();
        map.put("findUserId", TextUtils.isEmpty(findUserId) ? ZhAccount.getInstance().getUserId() : findUserId);
        getHttpData("/ely/fansGroup/listByUser", map, "userFansGroups", new ResultCallback<List<FansGroupTotalData>>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, List<FansGroupTotalData> result) {
                // Clearing before adding replaces the old rows instead of appending to them.
                dataList.clear();
                dataList.addAll(result);
                adapter.notifyDataSetChanged();
            }
        });
    }

    class FansGroupAdapter extends RecyclerView.Adapter<FansGroupAdapter.ViewHolder> {

        private final List<FansGroupTotalData> dataList;

        private FansGroupAdapter(List<FansGroupTotalData> dataList) {
            this.dataList = dataList;
        }

        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FansGroupAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_fans_group, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FansGroupAdapter.ViewHolder holder, int position) {
            FansGroupBean fansGroupBean = dataList.get(position).getFansGroupData();
            holder.itebinding.tvTitle.setText(context.getString(R.string.with_2_text7, fansGroupBean.getName(), fansGroupBean.getCurrentMemberNum()));
            // Rows alternate colors: position 0 is tinted, position 1 is white, and so on.
            holder.itemView.setBackgroundColor(position % 2 == 0 ? 0xFFFFF0EE : Color.WHITE);
            // The title turns orange when the signed-in account is the anchor of that group.
            boolean isAnchor = TextUtils.equals(ZhAccount.getInstance().getUserId(), fansGroupBean.getAnchorId());
            holder.itebinding.tvTitle.setTextColor(isAnchor ? 0xFFFF7E4B : 0xFF333333);
            holder.itebinding.ivMy.setVisibility(dataList.get(position).isSelf() ? View.VISIBLE : View.GONE);
            holder.itebinding.ivBestFansGroup.setVisibility(fansGroupBean.isBestFansGroup() ? View.VISIBLE : View.INVISIBLE);
            // The live-admin check comes first, so a row with both admin flags set shows only the
            // live-admin icon.
            if (dataList.get(position).isLiveAdmin()) {
                holder.itebinding.ivManage.setVisibility(View.VISIBLE);
                holder.itebinding.ivManage.setImageResource(R.mipmap.zhibojian_icon_qitaguanliyuan);
            } else if (dataList.get(position).isSuperAdmin()) {
                holder.itebinding.ivManage.setVisibility(View.VISIBLE);
                holder.itebinding.ivManage.setImageResource(R.mipmap.zhibojian_icon_chaojiguanliyuan);
            } else {
                holder.itebinding.ivManage.setVisibility(View.GONE);
            }
            // The switch is hidden on the user's own rows and shown on every other row.
            holder.itebinding.ivWhetherPublic.setVisibility(dataList.get(position).isSelf() ? View.GONE : View.VISIBLE);
            holder.itebinding.ivWhetherPublic.setImageResource(dataList.get(position).isPublic() ? R.drawable.ic_switch_open : R.drawable.ic_switch_close);
            holder.itebinding.ivWhetherPublic.setOnClickListener(v -> {
                updatePrivate(dataList.get(position));
            });

        }

        /**
         * Sends ifPrivate as the opposite of the current flag: 0 when the row is private, 1 when
         * it is not. On success it flips the local flag and rebinds all rows so the switch image
         * follows; on error it only shows the server message.
         */
        private void updatePrivate(FansGroupTotalData fansGroupTotalData) {
            Map<String, Object> params = new HashMap<>();
            params.put("fansGroupId", fansGroupTotalData.getFansGroupData().getId());
            params.put("ifPrivate", fansGroupTotalData.isPrivate() ? 0 : 1);
            getHttpData("/ely/fansMember/updatePrivate", params, new ResultCallback<String>() {
                @Override
                public void onError(String code, String msg) {
                    showToast(msg);
                }

                @Override
                public void onResponse(String code, String msg, String result) {
                    fansGroupTotalData.setIsPrivate(!fansGroupTotalData.isPrivate());
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        /**
         * The click listener is attached once per holder, and the position is read at click time,
         * so recycled holders open the group they currently show; NO_POSITION covers a holder that
         * is not bound to any row.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ItemMyFansGroupBinding itebinding;

            private ViewHolder(@NonNull View itemView) {
                super(itemView);
                itebinding = ItemMyFansGroupBinding.bind(itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Bundle bundle = new Bundle();
                bundle.putString("FANS_GROUP_ID", dataList.get(getAdapterPosition()).getFansGroupData().getId());
                BaseFragmentActivity.startCommonActivity(context, FansGroupMemberFragment.class, false, bundle);
            }
        }
    }
}
