/*
 * Binds RecordBean entries into item_my_record cells: cover image, a type icon, which metadata
 * views show for record types 1 to 4, a price panel, and texts. The isBuyRecord flag is fixed at
 * construction; it shows the create time and hides the price panel on every row. Taps and long
 * presses go from ViewHolder to two optional MyOnItemClickListener fields, with the adapter
 * position. Views are recycled, so anything a branch below leaves untouched keeps the state of the
 * last item bound to that holder.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.databinding.ItemMyRecordBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.RecordBean;
import com.brimevex.http.bean.product.ProductBean;

import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

public class MyRecordAdapter extends RecyclerView.Adapter<MyRecordAdapter.ViewHolder> {

    private final Context context;
    private final List<RecordBean> dataList;
    private MyOnItemClickListener onItemClickListener;
    private MyOnItemClickListener onItemLongClickListener;

    private final boolean isBuyRecord;

    public void setOnItemClickListener(MyOnItemClickListener listener){
        onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(MyOnItemClickListener listener) {
        onItemLongClickListener = listener;
    }

    public MyRecordAdapter(Context context, boolean isBuyRecord, List<RecordBean> dataList) {
        this.context = context;
        this.isBuyRecord = isBuyRecord;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecordBean bean = dataList.get(position);
        ImageLoaderUtils.getInstance().load(context, bean.getCoverUrl(), holder.binding.ivCover);

        // Types 3 and 4 clear the icon with resource 0, type 1 picks voice or video by isVoice,
        // and type 2 uses the vr icon. Any other type keeps whatever icon the recycled view
        // already had.
        switch (bean.getType()) {
            case 3:
            case 4:
                holder.binding.ivTypeIcon.setImageResource(0);
                break;
            case 1:
                int res = bean.isVoice() ? R.drawable.ic_find_ic_type_voice : R.drawable.ic_find_ic_type_video;
                holder.binding.ivTypeIcon.setImageResource(res);
                break;
            case 2:
                holder.binding.ivTypeIcon.setImageResource(R.drawable.ic_find_ic_type_vr);
                break;
            default:
                break;
        }

        // Types 1 and 2 show duration, popularity and comment. Type 3 shows the video and voice
        // markers by their flags and picks duration or comment by product type. Type 4 shows the
        // video marker and distance only.
        switch (bean.getType()) {
            case 1:
            case 2:
                holder.binding.ivVideoIcon.setVisibility(View.GONE);
                holder.binding.ivVoiceIcon.setVisibility(View.GONE);
                holder.binding.tvDistance.setVisibility(View.GONE);
                holder.binding.tvDuration.setVisibility(View.VISIBLE);
                holder.binding.tvPopularity.setVisibility(View.VISIBLE);
                holder.binding.tvComment.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.binding.ivVideoIcon.setVisibility(bean.isVideo() ? View.VISIBLE : View.GONE);
                holder.binding.ivVoiceIcon.setVisibility(bean.isVoice() ? View.VISIBLE : View.GONE);
                holder.binding.tvDistance.setVisibility(View.GONE);
                holder.binding.tvPopularity.setVisibility(View.GONE);
                // A product type outside these three constants leaves duration and comment
                // visibility as the recycled view had it.
                switch (bean.getProductType()) {
                    case ProductBean.TYPE_VOICE:
                        holder.binding.tvDuration.setVisibility(View.GONE);
                        holder.binding.tvComment.setVisibility(View.GONE);
                        break;
                    case ProductBean.TYPE_VIDEO:
                        holder.binding.tvDuration.setVisibility(View.VISIBLE);
                        holder.binding.tvComment.setVisibility(View.GONE);
                        break;
                    case ProductBean.TYPE_IMAGE:
                        holder.binding.tvDuration.setVisibility(View.GONE);
                        holder.binding.tvComment.setVisibility(View.VISIBLE);
                        break;
                }

                break;
            case 4:
                holder.binding.ivVideoIcon.setVisibility(bean.isVideo() ? View.VISIBLE : View.GONE);
                holder.binding.ivVoiceIcon.setVisibility(View.GONE);
                holder.binding.tvDistance.setVisibility(View.VISIBLE);
                holder.binding.tvDuration.setVisibility(View.GONE);
                holder.binding.tvPopularity.setVisibility(View.GONE);
                holder.binding.tvComment.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // TextUtils.isEmpty counts null as empty, so the city name is shown whenever no distance
        // text exists.
        holder.binding.tvDistance.setText(TextUtils.isEmpty(bean.getDistanceText()) ? bean.getCityName() : bean.getDistanceText());
        holder.binding.tvDuration.setText(bean.getDuration());
        holder.binding.tvPopularity.setText(bean.getPopularityCount());
        holder.binding.tvComment.setText(String.valueOf(bean.getCommentCount()));
        holder.binding.tvUsername.setText(bean.getOwnerName());

        // The create time shows only on buy records, but its text is set either way.
        holder.binding.tvCreateTime.setVisibility(isBuyRecord ? View.VISIBLE : View.GONE);
        holder.binding.tvCreateTime.setText(bean.getCreateTime());

        // The panel is visible only when all three conditions hold: not a buy record, payment
        // needed, and not yet paid. For example, false, true, false gives VISIBLE, while a paid
        // record gives GONE.
        holder.binding.clPrice.setVisibility(isBuyRecord || !bean.isNeedPay() || bean.hasPay() ? View.GONE : View.VISIBLE);
        // Runs after the line above, so a record owned by the signed-in account hides the panel
        // whatever its payment state.
        if (ZhAccount.getInstance().getUserId().equals(bean.getOwnerUserId())) {
            holder.binding.clPrice.setVisibility(View.GONE);
        }
        // A price of 0 or below shows the filter_free string instead of a number.
        holder.binding.tvPriceDefault.setText(bean.getPriceDefault() > 0 ? String.valueOf(bean.getPriceDefault()) : context.getString(R.string.filter_free));
        holder.binding.tvPriceFans.setText(bean.getPriceFans() > 0 ? String.valueOf(bean.getPriceFans()) : context.getString(R.string.filter_free));
        // The fan price text and its background are toggled together by hasFanPrice.
        holder.binding.tvPriceFans.setVisibility(bean.hasFanPrice() ? View.VISIBLE : View.GONE);
        holder.binding.viewFansPriceBg.setVisibility(bean.hasFanPrice() ? View.VISIBLE : View.GONE);

        // Tour time and city show only for type 4; tour time reuses the create time.
        holder.binding.tvTourTime.setVisibility(bean.getType() == 4 ? View.VISIBLE : View.GONE);
        holder.binding.tvTourTime.setText(bean.getCreateTime());

        holder.binding.tvTourCity.setVisibility(bean.getType() == 4 ? View.VISIBLE : View.GONE);
        holder.binding.tvTourCity.setText(bean.getCityName());

        holder.binding.tvContent.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemMyRecordBinding binding;

        private ViewHolder(View itemView) {
            super(itemView);
            binding = ItemMyRecordBinding.bind(itemView);
            // Both lambdas read the adapter's listener fields when the event fires, so listeners
            // set after the holder was built still receive events.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
            // Returns true whenever a position exists, even with no listener, so the long press is
            // consumed and no tap follows; NO_POSITION returns false and leaves the event
            // unhandled.
            itemView.setOnLongClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return false;
                }
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemClick(v, position);
                }
                return true;
            });

            // The cast requires the layout to give ivVoiceIcon a GifDrawable. A loop count of 0
            // means endless looping in that library, and stop keeps the animation still. This runs
            // once per holder, not on every bind.
            GifDrawable drawable = (GifDrawable) binding.ivVoiceIcon.getDrawable();
            drawable.setLoopCount(0);
            drawable.stop();
        }
    }
}
