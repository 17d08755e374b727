/*
 * Shows a dialog in which the anchor reviews past truth-or-dare records for a room and sets the
 * coin amount for the game. On show, the paging list asks for its first page; each page response
 * fills the list and puts the current coin value into the input field. Submitting checks that
 * input and sends it as a config update, and a successful save closes the dialog. The history
 * panel is hidden while the soft keyboard is up and sized to the keyboard height, so that the
 * layout keeps the same height either way.
 */
package com.brimevex.dese.dialog.live;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.adapter.TruthDareAnchorListAdapterOld;
import com.brimevex.dese.bean.TruthDareAnchorBean;
import com.brimevex.dese.databinding.DeseDialogTruthdareAnchorBinding;
import com.brimevex.dese.dialog.InputBaseDialog;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 真心话大冒险 历史
 */
public class TruthDareAnchorDialog extends InputBaseDialog implements View.OnClickListener {


    /**
     * Must be set through setRoomId before show(), because the list request reads it on the first
     * page.
     */
    private String mRoomId = null;

    private TruthDareAnchorListAdapterOld mTruthDareAnchorListAdapter;

    private DeseDialogTruthdareAnchorBinding binding;


    @Override
    protected ViewBinding getViewBinding() {
        binding = DeseDialogTruthdareAnchorBinding.inflate(getLayoutInflater());
        return binding;
    }

    public void setRoomId(String roomId) {
        mRoomId = roomId;
    }

    public TruthDareAnchorDialog(@NonNull Context context) {
        super(context, R.style.default_dialog_style);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getWindow() != null) {
            // Resize mode plus a hidden initial keyboard, so the IME callbacks can swap the
            // history panel without the keyboard popping up when the dialog opens.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        setContentView(R.layout.dese_dialog_truthdare_anchor);
        super.onCreate(savedInstanceState);

        // A height already known from an earlier keyboard lets the history panel start at that
        // size, which avoids a layout jump the first time the keyboard opens.
        if (getImeHeight() > 0) {
            ViewGroup.LayoutParams lp = binding.rlHistory.getLayoutParams();
            lp.height = getImeHeight();
            binding.rlHistory.setLayoutParams(lp);
        }
        binding.etInput.requestFocus();
        binding.tvSubmit.setOnClickListener(this);
        binding.etInput.setOnClickListener(this);
        binding.tvError.setOnClickListener(this);
        binding.viewEmpty.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();

        // The adapter is created once and reused on every later show; the layout manager and
        // listener are set again each time and then the first page is loaded again.
        if (mTruthDareAnchorListAdapter == null) {
            mTruthDareAnchorListAdapter = new TruthDareAnchorListAdapterOld(context);
        }

        binding.truthDareRecyclerView.setRecyclerViewLayoutManager(new LinearLayoutManager(context));
        binding.truthDareRecyclerView.setRecyclerListener(mOnRecyclerViewListener);
        binding. truthDareRecyclerView.requestFristPage();
    }

    private AbnerRecyclerView.OnRecyclerViewListener mOnRecyclerViewListener = new AbnerRecyclerView.OnRecyclerViewListener() {
        @Override
        public void onRequest(int page, int totalCount, boolean isReflash) {
            requestTruthDareList(page, totalCount);
        }

        @Override
        public void onDataEmptyCallback(boolean isEmpty) {
        }
    };

    /**
     * 获取游戏列表
     */
    private void requestTruthDareList(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", mRoomId);
        map.put("findUserId", ZhAccount.getInstance().getUserId());
        // The list reports a zero-based page, and the request sends it one-based: page 0 goes out
        // as page 1.
        map.put("page", page + 1);
        map.put("pageSize", pageSize);
        getHttpData("/ely/avTruthDare/list", map, new ResultCallback<TruthDareAnchorBean>() {
            @Override
            public void onError(String code, String errorMsg) {
                // Errors on the first page appear in tvError, which can be tapped to retry; errors
                // on later pages only show a toast.
                if (page == 0) {
                    binding.tvError.setVisibility(View.VISIBLE);
                    binding.tvError.setText(errorMsg);
                } else {
                    showToast(errorMsg);
                }

            }

            @Override
            public void onResponse(String code, String msg, TruthDareAnchorBean data) {
                // Each page response overwrites the input with the saved coin value, so anything
                // typed before a page arrives is replaced.
                binding.etInput.setText(String.valueOf(data.getTruthDareCoin()));
                if (data.getList() != null && data.getList().size() > 0) {
                    binding.tvError.setVisibility(View.GONE);
                }else if(page == 0){
                    binding.tvError.setVisibility(View.VISIBLE);
                }

                binding.truthDareRecyclerView.refreshListDatas(data.getList(), mTruthDareAnchorListAdapter);
            }
        });

    }

    @Override
    protected void onIMEShow(int imeHeight) {
        binding.rlHistory.setVisibility(View.GONE);
        // The history panel keeps the keyboard height, so when onIMEHide shows it again it fills
        // the space the keyboard left.
        if (imeHeight == binding.rlHistory.getHeight()) return;
        ViewGroup.LayoutParams lp = binding.rlHistory.getLayoutParams();
        lp.height = imeHeight;
        binding.rlHistory.setLayoutParams(lp);

    }

    @Override
    protected void onIMEHide() {
        binding.rlHistory.setVisibility(View.VISIBLE);
    }


    private void showSoftKeyboard() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.rlTop.getLayoutParams();
        // The top area's current height is fixed with weight 0, so it does not grow or shrink
        // while the history panel is hidden and the keyboard opens.
        params.height = binding.rlTop.getHeight();
        params.weight = 0;

        binding.rlHistory.setVisibility(View.GONE);
        binding.etInput.requestFocus();
        showSoftKeyboard(binding.etInput);

        // 200毫秒后恢复顶部权重
        binding.rlTop.postDelayed(() -> {
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) binding.rlTop.getLayoutParams();
            params1.weight = 1;
        }, 200);

    }


    private void requestSaveCoin() {
        // Validation order: empty, not an integer, below 520, above 99999. For example, "519" is
        // rejected, "520" and "99999" pass, and "100000" fails with the same message as
        // non-numeric text.
        if (TextUtils.isEmpty(binding.etInput.getText())) {
            showToast(context.getString(R.string.text1061));
            return;
        }

        int coin;
        try {
            coin = Integer.valueOf(binding.etInput.getText().toString());
        } catch (NumberFormatException e) {
            showToast(context.getString(R.string.text1067));
            return;
        }
        if (coin < 520) {
            showToast(context.getString(R.string.text1062));
            return;
        }
        if (coin > 99999) {
            showToast(context.getString(R.string.text1067));
            return;
        }


        Map<String, Object> map = new HashMap<>();
        map.put("configKey", "truthDareCoin");
        // The text is sent as it stands, not as the parsed number.
        map.put("configValue", binding.etInput.getText().toString());
        getHttpData("/ely/deseUserConfig/updateConfig", map, new ResultCallback<String>() {
            @Override
            public void onError(String code, String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                showToast(context.getString(R.string.text1063));
                TruthDareAnchorDialog.this.dismiss();

            }
        });

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_input:
                showSoftKeyboard();
                break;
            case R.id.tv_submit:
                requestSaveCoin();
                break;
            case R.id.view_empty:
                dismiss();
                break;
            case R.id.tvError:
                // Tapping the error text retries from the first page.
                binding.truthDareRecyclerView.requestFristPage();
                break;
        }
    }
}
