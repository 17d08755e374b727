/*
 * Lists existing accounts from AccountsPickBean items and offers to log in, to continue
 * registering, or to close. The login and continue buttons each call an OnClickCallBack, if one is
 * set, and then dismiss. onCreate builds the inner adapter and attaches it to the RecyclerView.
 * Because of that, setData works only after onCreate has run, for example after show(). The
 * adapter keeps its own copy of the list. Each row resizes itself and its avatar in proportion to
 * the screen height.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogRegisterAccountRestrictBinding;
import com.brimevex.dese.databinding.ItemLoginAccountPickBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.AccountsPickBean;

import java.util.ArrayList;
import java.util.List;

public class RegisterHintDialog extends BaseDialog implements View.OnClickListener {
    private DialogRegisterAccountRestrictBinding binding;
    private OnClickCallBack mOnClickCallBack;
    private RegisterHitAdapter mRegisterHitAdapter;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogRegisterAccountRestrictBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * Both callbacks fire before the dialog is dismissed.
     */
    public interface OnClickCallBack {
        void onContinueRegister();

        void onLogin();
    }

    public RegisterHintDialog(Context context) {
        super(context, R.style.default_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // 80% of the display width, truncated. For example, 720 px gives 576 px.
            layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(layoutParams);
        }

        // The adapter is created at most once, so rows already set are not thrown away by a second
        // setup.
        if (mRegisterHitAdapter == null) {
            mRegisterHitAdapter = new RegisterHitAdapter();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Tells the RecyclerView that data changes do not alter its own size, so it can skip a
        // relayout.
        binding.RecyclerView.setHasFixedSize(true);
        binding.RecyclerView.setLayoutManager(layoutManager);
        binding.RecyclerView.setAdapter(mRegisterHitAdapter);
        binding.ivClose.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.tvContinue.setOnClickListener(this);
    }

    /**
     * Precondition: mRegisterHitAdapter is created in onCreate, so this must be called only once
     * the dialog has been created.
     */
    public void setData(List<AccountsPickBean> listData) {
        mRegisterHitAdapter.setListData(listData);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_login:
                // Without a callback, the tap only closes the dialog.
                if (mOnClickCallBack != null) {
                    mOnClickCallBack.onLogin();
                }
                dismiss();
                break;
            case R.id.tv_continue:
                if (mOnClickCallBack != null) {
                    mOnClickCallBack.onContinueRegister();
                }
                dismiss();
                break;
        }
    }

    class RegisterHitAdapter extends RecyclerView.Adapter<RegisterHitAdapter.ViewHolder> {

        /**
         * The adapter owns this list. setListData copies into it, so later changes to the caller's
         * list do not show until setListData is called again.
         */
        private List<AccountsPickBean> mListData = new ArrayList<>();
        private Context mContext;

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_account_pick, parent, false);
            // Captured on each new row and used later in onBindViewHolder for string formatting
            // and image loading.
            mContext = view.getContext();
            return new ViewHolder(view);
        }

        /**
         * Clears the list, then copies every item and redraws all rows. An empty list leaves no
         * rows. A null list makes addAll throw.
         */
        public void setListData(List<AccountsPickBean> listData) {
            this.mListData.clear();
            this.mListData.addAll(listData);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.setData(mListData.get(position), position, mContext);
        }

        @Override
        public int getItemCount() {
            return mListData == null ? 0 : mListData.size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            ItemLoginAccountPickBinding itebinding;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                itebinding = ItemLoginAccountPickBinding.bind(itemView);
                Resources resources = itemView.getContext().getResources();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                int heightPixels = displayMetrics.heightPixels;
                // These params exist because the row was inflated with its parent and attachToRoot
                // set to false. Inflating without a parent would leave them null.
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                // Both the row height and the avatar height scale against a 666 px reference
                // height. For example, with heightPixels 1998 the row is 72*1998/666 = 216 px and
                // the avatar is 40*1998/666 = 120 px. Widths are not changed.
                layoutParams.height = (int) (72 * heightPixels / 666f);
                itemView.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams headLayoutParams = itebinding.ivHead.getLayoutParams();
                headLayoutParams.height = (int) (40 * heightPixels / 666f);
                itebinding.ivHead.setLayoutParams(headLayoutParams);
            }

            public void setData(AccountsPickBean accountsPickBean, int position, Context context) {
                // These two properties are reset on every bind, because recycled rows could
                // otherwise keep values from a previous use of the same item layout.
                itebinding.ivAccountState.setVisibility(View.GONE);
                itebinding.clRoot.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
                ImageLoaderUtils.getInstance().loadCircle(context, accountsPickBean.getHeadPicture(), R.mipmap.head_xdpi, itebinding.ivHead);
                itebinding.tvName.setText(accountsPickBean.getUserName());
                // The user code is placed into the with_string_text4 format string.
                itebinding.tvId.setText(context.getString(R.string.with_string_text4, accountsPickBean.getUserCode()));
                // A null or empty level becomes 0. Any other text goes through Integer.parseInt,
                // which throws on non-numeric values.
                itebinding.viewLevel.setUserLevel(!TextUtils.isEmpty(accountsPickBean.getUserLevel()) ? Integer.parseInt(accountsPickBean.getUserLevel()) : 0);
            }
        }
    }

    public void setOnClickCallBack(OnClickCallBack onClickCallBack) {
        mOnClickCallBack = onClickCallBack;
    }
}
