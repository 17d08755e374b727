/*
 * A dialog fragment listing who received one red packet, with a summary header above them.
 * beforeShow reads the packet id from the RED_PACK_ID argument and asks the recycler for the first
 * page. The recycler's paging callback calls requestReceiveList, which sends that id with a
 * 1-based page number. Each response first hands the whole result to the adapter as the header
 * source, then adds its receive list to dataList. The adapter shows the header at position 0 once
 * it has a result and shifts the receiver rows down by one.
 */
package com.brimevex.dese.dialog.redpack;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseDialogFragment;
import com.brimevex.dese.databinding.FragmentListBinding;
import com.brimevex.dese.databinding.ItemRedPackReceiveDefaultBinding;
import com.brimevex.dese.databinding.ItemRedPackReceiveHeadBinding;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.redpack.RedPackBean;
import com.brimevex.http.bean.redpack.RedPackReceiveBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedPackDetailDialog extends BaseDialogFragment {
    private FragmentListBinding binding;
    private final List<RedPackReceiveBean.Detail> dataList = new ArrayList<>(10);
    private RedPackDetailAdapter adapter;
    /**
     * Set in beforeShow; it stays null when the fragment has no arguments.
     */
    private String redPackId;

    @Override
    protected String getTitleText() {
        return context.getString(R.string.text800);
    }

    @Override
    protected ViewBinding getViewBinding() {
        binding = FragmentListBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void initViews(View view) {
        adapter = new RedPackDetailAdapter(context, dataList);
        binding.recyclerView.setBackgroundColor(Color.WHITE);
        binding.recyclerView.setAdvanceLoadEnable(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The recycler's page index starts at 0 and is passed through unchanged;
        // requestReceiveList adds one.
        binding.recyclerView.setLoadDataCallback((pageIndex, pageSize, byUser) -> requestReceiveList(pageIndex, pageSize));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void beforeShow() {
        // Without arguments no id is read and no page is requested, so the list stays empty.
        if (getArguments() == null) return;
        redPackId = getArguments().getString("RED_PACK_ID");
        binding.recyclerView.requestFirstPage();
    }

    private void requestReceiveList(final int pageIndex, int pageSize) {
        final Map<String, Object> params = new HashMap<>();
        params.put("sendId", redPackId);
        // Page 0 of the recycler is sent as page 1.
        params.put("page", pageIndex + 1);
        params.put("pageSize", pageSize);
        getHttpData("/ely/redPacket/redPacketDetail", params, new ResultCallback<RedPackReceiveBean>() {
            @Override
            public void onError(String code, String msg) {
                // Only a failing first page shows the error view; later pages show a toast, and
                // the load state is reset either way.
                if (pageIndex == 0) {
                    binding.recyclerView.showError(msg);
                } else showToast(msg);
                binding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String message, RedPackReceiveBean receiveBean) {
                // A null body is dropped. The header bean is set before rows are added, so
                // whenever any row exists the adapter already counts the header at position 0,
                // which keeps the minus-one offset in onBindViewHolder in range.
                if (receiveBean == null) return;
                adapter.setReceiveBean(receiveBean);
                binding.recyclerView.loadFinishAndRefresh(dataList, receiveBean.getReceiveList(), adapter);
            }
        });
    }

    static class RedPackDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Null until the first response, and while it is null there is no header row.
         */
        private RedPackReceiveBean receiveBean;
        private final Context context;
        private final List<RedPackReceiveBean.Detail> dataList;


        private RedPackDetailAdapter(Context context, List<RedPackReceiveBean.Detail> dataList) {
            this.context = context;
            this.dataList = dataList;
        }

        public void setReceiveBean(RedPackReceiveBean receiveBean) {
            this.receiveBean = receiveBean;
        }

        @Override
        public int getItemViewType(int position) {
            // View type 0 is the header and 1 is a receiver row; only position 0 can be a header,
            // and only once a result has arrived.
            return receiveBean != null && position == 0 ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return new HeadHolder(LayoutInflater.from(context).inflate(R.layout.item_red_pack_receive_head, parent, false));
            }
            return new DefaultHolder(LayoutInflater.from(context).inflate(R.layout.item_red_pack_receive_default, parent, false));
        }

        @Override
        public int getItemCount() {
            if (receiveBean == null) {
                return dataList.size();
            }
            // The header adds one item, so 10 receivers give 11 items.
            return dataList.size() + 1;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (receiveBean != null && position == 0) {
                refreshHeader((HeadHolder) holder, receiveBean);
            } else {
                // List entry n is shown at position n + 1, so position 1 binds dataList.get(0).
                refreshItem((DefaultHolder) holder, dataList.get(position - 1));
            }
        }

        /**
         * Fills the header from the packet data and the totals, then picks the state text for one
         * of three cases: received; not received and finished; not received and still open.
         */
        private void refreshHeader(HeadHolder holder, RedPackReceiveBean bean) {
            final RedPackBean redPackBean = bean.getRedPackData();
            holder.headBinding.tvMessage.setText(redPackBean.getMessage());
            holder.headBinding.tvCreateTime.setText(redPackBean.getCreateTime());
            // The format takes four values in this order: received count, sent count, received
            // gold, sent gold.
            holder.headBinding.tvResult.setText(context.getString(R.string.with4_text1, bean.getTotalReceiveCount(), bean.getTotalSendCount(),
                    bean.getTotalReceiveGold(), bean.getTotalSendGold()));
            final UserBean userBean = bean.getRedPackData().getUserInfo();
            holder.headBinding.tvNickname.setText(userBean.getUsername(context.getString(R.string.text403)));
            ImageLoaderUtils.getInstance().loadCircle(context, userBean.getAvatarUrl(), R.drawable.ic_head_default, holder.headBinding.ivHead);
            if (bean.hasReceive()) {//已领取
                final MySpanBuilder message = new MySpanBuilder();
                // Shows the user's own amount in bold dark grey followed by the unit text at 11sp,
                // and turns the tip text blue.
                message.appendColorAndBold(String.valueOf(bean.getMyReceiveGold()), Color.argb(255, 51, 51, 51));
                message.appendSizeAndColor(context.getString(R.string.text169), DisplayUtil.sp2px(context, 11), Color.argb(255, 51, 51, 51));
                holder.headBinding.tvState.setText(message);
                holder.headBinding.tvStateTips.setTextColor(Color.argb(255, 26, 94, 196));
                // The remaining-amount tip appears only when the packet is not finished, has
                // expired and the logged-in user sent it, with a separate string for system
                // packets; every other case gets one fixed text.
                if (!redPackBean.hasFinish() && redPackBean.hasExpire() && ZhAccount.getInstance().getUserId().equals(userBean.getUserId())) {
                    if (redPackBean.isSysRedPack()) {
                        holder.headBinding.tvStateTips.setText(context.getString(R.string.with_int_text80, bean.getSurplusGold()));
                    } else {
                        holder.headBinding.tvStateTips.setText(context.getString(R.string.with_int_text79, bean.getSurplusGold()));
                    }
                } else {
                    holder.headBinding.tvStateTips.setText(R.string.text1097);
                }
            } else {//未抢
                // A finished packet gets an empty grey tip; an open one shows the remaining amount
                // only to its sender.
                if (redPackBean.hasFinish()) {
                    holder.headBinding.tvState.setText(R.string.text368);
                    holder.headBinding.tvStateTips.setTextColor(Color.argb(255, 153, 153, 153));
                    holder.headBinding.tvStateTips.setText("");
                } else {
                    holder.headBinding.tvState.setText(R.string.text370);
                    holder.headBinding.tvStateTips.setTextColor(Color.argb(255, 153, 153, 153));
                    if (ZhAccount.getInstance().getUserId().equals(userBean.getUserId())) {
                        if (redPackBean.isSysRedPack()) {
                            holder.headBinding.tvStateTips.setText(context.getString(R.string.with_int_text80, bean.getSurplusGold()));
                        } else {
                            holder.headBinding.tvStateTips.setText(context.getString(R.string.with_int_text79, bean.getSurplusGold()));
                        }
                    } else holder.headBinding.tvStateTips.setText("");
                }
            }
        }

        /**
         * Builds one receiver row: the name with a fallback string, a circular avatar, the time,
         * the amount followed by a space and the 11sp unit, and the best tag, shown only when
         * isBest is true.
         */
        private void refreshItem(DefaultHolder holder, RedPackReceiveBean.Detail detail) {
            final UserBean userBean = detail.getUserBean();
            holder.defBinding.tvNickname.setText(userBean.getUsername(context.getString(R.string.text403)));
            ImageLoaderUtils.getInstance().loadCircle(context, userBean.getAvatarUrl(), R.drawable.ic_head_default, holder.defBinding.ivHead);
            holder.defBinding.tvReceiveTime.setText(detail.getReceiveTime());
            final MySpanBuilder spanBuilder = new MySpanBuilder(String.valueOf(detail.getReceiveGold()));
            spanBuilder.append(" ");
            spanBuilder.appendSize(context.getString(R.string.text169), DisplayUtil.sp2px(context, 11));
            holder.defBinding.tvReceiveGold.setText(spanBuilder);
            holder.defBinding.tvBest.setVisibility(detail.isBest() ? View.VISIBLE : View.GONE);
        }

        static class DefaultHolder extends RecyclerView.ViewHolder {
            ItemRedPackReceiveDefaultBinding defBinding;

            private DefaultHolder(@NonNull View itemView) {
                super(itemView);
                // Binds the view that was already inflated instead of inflating the layout again.
                defBinding = ItemRedPackReceiveDefaultBinding.bind(itemView);
            }
        }

        static class HeadHolder extends RecyclerView.ViewHolder {
            ItemRedPackReceiveHeadBinding headBinding;

            private HeadHolder(@NonNull View itemView) {
                super(itemView);
                headBinding = ItemRedPackReceiveHeadBinding.bind(itemView);
            }
        }
    }

}
