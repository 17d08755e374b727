/*
 * Shows one choice question's image options in a grid and lets the user toggle several of them.
 * Selections sit in mSelMap, keyed by adapter position with the option's number as value. Each
 * click updates the icon and the map, then sends the comma-joined numbers to the registered
 * callback. onBindViewHolder redraws icons from the same map, and setQuestionsItems drops the map
 * along with the old options.
 */
package com.brimevex.dese.adapter.retrieve;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.bean.RetrieveQuestionsItem;
import com.brimevex.dese.databinding.ItemRetrieveAnswerCheckboxImageBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 密保问题图片选择的适配器
 */
public class RetrieveCheckBoxImageAdapter extends RecyclerView.Adapter<RetrieveCheckBoxImageAdapter.ViewHolder> {
    private BaseActivity mActivity;
    private List<RetrieveQuestionsItem> mQuestionsItems = new ArrayList<>();
    //记录选择
    private Map<Integer, String> mSelMap;
    //问题选择回调
    private OnQuestionsClick mOnQuestionsClick;
    //图片类型，为 2 时加载圆形图片
    private int mImageType;

    public RetrieveCheckBoxImageAdapter(BaseActivity activity) {
        this.mActivity = activity;
    }

    public void setmImageType(int imageType) {
        mImageType = imageType;
    }

    public void setQuestionsItems(List<RetrieveQuestionsItem> data) {
        mQuestionsItems.clear();
        // The keys are positions in the old list, so old selections are discarded instead of
        // landing on the new options.
        mSelMap = null;
        mQuestionsItems.addAll(data);
        notifyDataSetChanged();
    }

    //问题选择回调
    public void setOnQuestionsClick(OnQuestionsClick onQuestionsClick) {
        mOnQuestionsClick = onQuestionsClick;
    }

    //获取已选项，用逗号分隔
    public String getQuestionsData() {
        // Joins the stored numbers in the map's iteration order, which need not match click order,
        // then cuts the trailing comma. For example, "A" and "C" become "A,C," and then "A,C". It
        // returns null rather than an empty string when nothing is selected.
        if (mSelMap != null && mSelMap.size() > 0) {
            StringBuilder questionsValue = new StringBuilder();
            Iterator<String> it = mSelMap.values().iterator();
            while (it.hasNext()) {
                questionsValue.append(it.next()).append(",");
            }
            return questionsValue.substring(0, questionsValue.length() - 1);
        }
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_retrieve_answer_checkbox_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final RetrieveQuestionsItem item = mQuestionsItems.get(position);
        // When the type is 2, a circular image with a placeholder resource is loaded; any other
        // type uses the plain load call.
        if (mImageType == 2) {
            ImageLoaderUtils.getInstance().loadCircle(mActivity, item.getAnswerUrl(), R.mipmap.head_xdpi, holder.itemBinding.ivHead);
        } else {
            ImageLoaderUtils.getInstance().load(mActivity, item.getAnswerUrl(), holder.itemBinding.ivHead);
        }
        holder.itemBinding.tvName.setText(item.getValue());
        // A position shows as selected only if the map holds a non-empty number for it. A null map
        // therefore shows every option unselected.
        holder.itemBinding.ivIcon.setImageResource(mSelMap != null && !TextUtils.isEmpty(mSelMap.get(position))
                ? R.mipmap.ic_questions_host_sel : R.mipmap.ic_questions_hhost_normal);
    }

    @Override
    public int getItemCount() {
        return mQuestionsItems == null ? 0 : mQuestionsItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemRetrieveAnswerCheckboxImageBinding itemBinding;

        public ViewHolder(View view) {
            super(view);
            itemBinding = ItemRetrieveAnswerCheckboxImageBinding.bind(view);
            // Widths are fractions of the screen width over 720. On a 1080-pixel screen, the image
            // gets 1080*90/720 = 135 pixels and the name 1080*135/720 = 202.5, truncated to 202.
            final int screenWidth = mActivity.getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams imageLayoutParams = itemBinding.ivHead.getLayoutParams();

            imageLayoutParams.width = (int) (screenWidth * 90 / 720f);
            itemBinding.ivHead.setLayoutParams(imageLayoutParams);

            ViewGroup.LayoutParams tvLayoutParams = itemBinding.tvName.getLayoutParams();
            tvLayoutParams.width = (int) (screenWidth * 135 / 720f);
            itemBinding.tvName.setLayoutParams(tvLayoutParams);

            view.setOnClickListener(v -> {
                // Created here on first use because the map starts null and setQuestionsItems
                // resets it to null.
                if (mSelMap == null) {
                    mSelMap = new HashMap<>();
                }
                // A missing or empty entry means the option is unselected, so this click selects
                // it; otherwise the click deselects it. onBindViewHolder also sets the icon from
                // the stored selection.
                if (TextUtils.isEmpty(mSelMap.get(getAdapterPosition()))) {
                    itemBinding.ivIcon.setImageResource(R.mipmap.ic_questions_host_sel);
                    mSelMap.put(getAdapterPosition(), mQuestionsItems.get(getAdapterPosition()).getNo());

                } else {
                    itemBinding.ivIcon.setImageResource(R.mipmap.ic_questions_hhost_normal);
                    mSelMap.remove(getAdapterPosition());
                }
                if (mOnQuestionsClick != null) {
                    // Sent on every change; clearing the last selection sends null.
                    mOnQuestionsClick.onQuestionsCallBack(getQuestionsData());
                }
            });
        }
    }

    /**
     * 问题点击接口回调
     */
    public interface OnQuestionsClick {
        void onQuestionsCallBack(String questionsNo);
    }
}
