/*
 * Shows a list of truth-or-dare entries in which each row has a content line and a time line. The
 * content line formats a string resource with the entry author's user name and the entry text,
 * then parses the result as HTML. The time line shows the creation time as it is stored. Binding
 * only passes the bean at the row's position, along with the stored context, to the holder.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralravan.refreshlibrary.BaseOldRecyclerAdapter;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.bean.TruthDareAnchorTitlieListBean;
import com.brimevex.dese.databinding.DeseAdapterItemTruthdareAnchorBinding;

public class TruthDareAnchorListAdapterOld extends BaseOldRecyclerAdapter<TruthDareAnchorTitlieListBean, TruthDareAnchorListAdapterOld.ViewHolder> {
    private Context mContext;


    public TruthDareAnchorListAdapterOld(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dese_adapter_item_truthdare_anchor, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes the item list directly because this adapter adds no header or
        // footer rows.
        holder.setData(getItemLists().get(position), mContext);
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        DeseAdapterItemTruthdareAnchorBinding itemBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            itemBinding = DeseAdapterItemTruthdareAnchorBinding.bind(itemView);
        }

        public void setData(TruthDareAnchorTitlieListBean bean, Context context) {
            // Html.fromHtml parses the formatted resource, so any markup in the format string or
            // in the inserted name and content is applied. The bean must carry a user, because
            // getUser() is dereferenced without a check.
            itemBinding.tvContent.setText(Html.fromHtml(context.getString(R.string.text1060,  bean.getUser().getUserName(), bean.getContent())));
            itemBinding.tvTime.setText(bean.getCreateTime());


        }
    }
}
