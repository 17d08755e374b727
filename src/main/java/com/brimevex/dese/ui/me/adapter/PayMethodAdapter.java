/*
 * Shows one row per PayMethodBean in a list widget, with the method's name and one icon: either an
 * image loaded from the bean's URL or a bundled image resource. The caller passes the list through
 * setData and the picked row through setNum. getView reuses each row's ViewHolder through the view
 * tag and shows the pick mark only on the row whose position equals that number.
 */
package com.brimevex.dese.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DeseAdapterItemPayMethodBinding;
import com.brimevex.dese.ui.me.bean.PayMethodBean;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;

import java.util.List;

public class PayMethodAdapter extends BaseAdapter {
    private List<PayMethodBean> mListData;
    private Context mContext;
    /**
     * Position of the picked row. The default -1 matches no position, so no pick mark shows until
     * setNum is called.
     */
    private int mPickNum = -1;
    public LayoutInflater mLayoutInflater;

    public PayMethodAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the list as passed and sends no change notification, so visible rows redraw only when
     * the widget asks for views again.
     */
    public void setData(List<PayMethodBean> listData) {
        mListData = listData;
    }
    /**
     * Only stores the position. Rows already on screen update on their next getView call.
     */
    public void setNum(int num) {
        mPickNum = num;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no rows before setData is called.
        return (null == mListData ? 0 : mListData.size());
    }

    @Override
    public Object getItem(int i) {
        return mListData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with no parent, so the inflater does not apply layout params from the item
            // layout's root.
            convertView = mLayoutInflater.inflate(R.layout.dese_adapter_item_pay_method, null);
            viewHolder = new ViewHolder(convertView);
            // The holder is kept in the tag, so a recycled convertView needs no new inflation or
            // binding lookup.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both steps run on every call, because a recycled row may still show another position's
        // pick mark and icon.
        viewHolder.updateBackground(position, mPickNum);
        viewHolder.setData((PayMethodBean) getItem(position), mContext, position);
        return convertView;
    }

    class ViewHolder {
        DeseAdapterItemPayMethodBinding itemBinding;

        public ViewHolder(View view) {
            itemBinding = DeseAdapterItemPayMethodBinding.bind(view);
        }

        public void updateBackground(int position, int pickNum) {
            // INVISIBLE keeps the mark's space, so a picked row and an unpicked row have the same
            // layout.
            if (pickNum == position) {
                itemBinding.imgPick.setVisibility(View.VISIBLE);
            } else {
                itemBinding.imgPick.setVisibility(View.INVISIBLE);
            }
        }

        public void setData(PayMethodBean model, Context context, int position) {
            itemBinding.tvPayName.setText(model.getPayName());
            // Pay type "h5" loads the icon from the bean's URL; any other type uses the bean's
            // resource id. The other view is set GONE so only one icon shows. equals is called on
            // getPayType(), so that value must be non-null.
            if (model.getPayType().equals("h5")) {
                ImageLoaderUtils.getInstance().loadWithDrawable(context, model.getUrl(), itemBinding.imgIconNet);
                itemBinding.imgIconNet.setVisibility(View.VISIBLE);
                itemBinding.imgIcon.setVisibility(View.GONE);
            } else {
                itemBinding.imgIcon.setImageResource(model.getResId());
                itemBinding.imgIcon.setVisibility(View.VISIBLE);
                itemBinding.imgIconNet.setVisibility(View.GONE);
            }
        }
    }


}
