/*
 * Binds credit-detail rows into a recycler list and shapes each row's action button by whether the
 * list belongs to the signed-in user. The host supplies the owner's id through setFormUserID and a
 * click callback through setOnClickItemView. onBindViewHolder passes both, with the row's item and
 * position, into ViewHolder.setData, which fills every view. setData compares the owner id with
 * ZhAccount's current user id to pick one of two button layouts. The button's click handler
 * repeats that comparison when tapped, then forwards the position and the item's code to the
 * callback.
 */
package com.brimevex.dese.ui.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralravan.refreshlibrary.BaseOldRecyclerAdapter;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.bean.CreditDetailList;
import com.brimevex.dese.databinding.DeseAdapterItemCreditdetailBinding;

public class CreditDetailAdapterOld extends BaseOldRecyclerAdapter<CreditDetailList, CreditDetailAdapterOld.ViewHolder> {
    private Context mContext;
    /**
     * Owner id of the list being shown. setData compares the signed-in id against it, and a null
     * value never matches, so rows then take the visitor layout.
     */
    private String mFormUserId;
    public OnClickItemView mOnClickItemView;

    public void setOnClickItemView(OnClickItemView onClickItemView) {
        mOnClickItemView = onClickItemView;
    }

    public CreditDetailAdapterOld(Context context) {
        super(context);
        mContext = context;
    }

    public void setFormUserID(String formUserID) {
        mFormUserId = formUserID;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dese_adapter_item_creditdetail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(getItemLists().get(position), mContext, mFormUserId, position, mOnClickItemView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        DeseAdapterItemCreditdetailBinding itemBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            itemBinding= DeseAdapterItemCreditdetailBinding.bind(itemView);

        }

        public void setData(CreditDetailList data, Context context, String formUserId, final int position, final OnClickItemView onClickItemView) {
            // The title resource is formatted with the item's title and credit score as its two
            // arguments.
            itemBinding.tvTitle.setText(context.getString(R.string.credit_text1, data.getTitle() ,data.getCreditScore()));

            itemBinding.tvSubtitle1.setVisibility(TextUtils.isEmpty(data.getSubtitle1()) ? View.GONE : View.VISIBLE);
            itemBinding.tvSubtitle1.setText(data.getSubtitle1());
            itemBinding.tvSubtitle2.setVisibility(TextUtils.isEmpty(data.getSubtitle2()) ? View.GONE : View.VISIBLE);
            if (itemBinding.tvSubtitle2.getVisibility() == View.VISIBLE)
                itemBinding.tvSubtitle2.setText(data.getSubtitle2());

            // The helper-user line appears only when its count is positive.
            itemBinding.tvAuthenticationUser.setVisibility(data.getHelpSeniorAuthUserSum() > 0 ? View.VISIBLE : View.GONE);
            if (data.getHelpSeniorAuthUserSum() > 0)
                itemBinding.tvAuthenticationUser.setText(data.getHelpSeniorAuthUser());

            // Only these three codes carry an authentication badge; every other code hides it in
            // the else branch.
            if (("seniorUserAuth".equals(data.getCode()) || "anchorAuth".equals(data.getCode()) || "videoAuth".equals(data.getCode())))
            {
                // The badge shows only when ifAuth is 1 and, as checked below, subtitle1 is
                // non-empty; for example, ifAuth 1 with an empty subtitle1 ends up GONE.
                itemBinding.imgAuthentication.setVisibility(data.getIfAuth() == 1 ? View.VISIBLE : View.GONE);
                int res = R.mipmap.lvri_icon_yhrz02;
                switch (data.getCode())
                {
                    case "seniorUserAuth":
                        res = R.mipmap.lvri_icon_yhrz02;
                        break;
                    case "anchorAuth":
                        res = R.mipmap.lvri_icon_zbrz03;
                        break;
                    case "videoAuth":
                        res = R.mipmap.lvri_icon_sprz01;
                        break;
                }
                itemBinding.imgAuthentication.setImageResource(res);
                if (TextUtils.isEmpty(data.getSubtitle1()))
                {
                    itemBinding.imgAuthentication.setVisibility(View.GONE);
                }
            }
            else
            {
                itemBinding.imgAuthentication.setVisibility(View.GONE);
            }

            itemBinding.tvDesc.setVisibility(TextUtils.isEmpty(data.getRemark()) ? View.GONE : View.VISIBLE);
            if (itemBinding.tvDesc.getVisibility() == View.VISIBLE)
                itemBinding.tvDesc.setText(data.getRemark());

            // True when the list owner is the signed-in user. In the owner layout the first row's
            // button is hidden; in the visitor layout only the first row's button shows.
            boolean currentUser = ZhAccount.getInstance().getUserId().equals(formUserId);
            if (currentUser)
            {
                itemBinding.tvTo.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                // Rows with ifAuth 0 get the dark button with credit_text2; all others get the
                // grey one with credit_text4.
                itemBinding.tvTo.setText(context.getString(data.getIfAuth() == 0 ? R.string.credit_text2 : R.string.credit_text4));
                itemBinding.tvTo.setBackgroundResource(data.getIfAuth() == 0 ? R.drawable.dese_btn_black_bg_25 : R.drawable.dese_btn_999999_bg_25);
                // Video authentication that is not yet done overrides the defaults by authStatus:
                // 1 gives credit_text21 on grey, and 2 gives credit_text24 on dark. Any other
                // status keeps the text and background set above.
                if ("videoAuth".equals(data.getCode()) && data.getIfAuth() == 0)
                {
                    if (data.getAuthStatus() == 1)
                    {
                        itemBinding.tvTo.setText(context.getString(R.string.credit_text21));
                        itemBinding.tvTo.setBackgroundResource(R.drawable.dese_btn_999999_bg_25);
                    }
                    else
                    if (data.getAuthStatus() == 2)
                        {
                           itemBinding.tvTo.setText(context.getString(R.string.credit_text24));
                           itemBinding.tvTo.setBackgroundResource(R.drawable.dese_btn_black_bg_25);
                        }
                }

                itemBinding.tvDescHint.setVisibility(data.getHelpSeniorAuthUserSum() > 0 ? View.VISIBLE : View.GONE);
                itemBinding.tvDescHint.setText(context.getString(R.string.credit_text20, data.getHelpSeniorAuthUserSum()));
            }
            else
            {
                // Visitors see the button only at position 0, the opposite of the owner layout,
                // and the description is hidden for them.
                itemBinding.tvTo.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
                itemBinding.tvTo.setText(context.getString(R.string.credit_text3));
                itemBinding.tvDescHint.setVisibility(View.GONE);
                itemBinding.tvDesc.setVisibility(View.GONE);
                if ("seniorUserAuth".equals(data.getCode()))
                {
                    if (data.getAuthStatus() == 1)
                    itemBinding.tvTo.setText(context.getString(R.string.credit_text25));
                }
            }

            // The handler re-reads the signed-in id rather than reusing currentUser, so it decides
            // by the id at tap time. Visitors always forward, while owners forward only while
            // ifAuth is 0; for example, an owner tapping an authenticated row does nothing.
            itemBinding.tvTo.setOnClickListener(view -> {
                if (!ZhAccount.getInstance().getUserId().equals(formUserId)) {
                    if (onClickItemView != null)
                        onClickItemView.onClick(position, data.getCode());
                } else {
                    if (data.getIfAuth() == 0)
                        if (onClickItemView != null)
                            onClickItemView.onClick(position, data.getCode());
                }
            });
        }
    }

    public interface OnClickItemView {
        void onClick(int position, String code);
    }

}
