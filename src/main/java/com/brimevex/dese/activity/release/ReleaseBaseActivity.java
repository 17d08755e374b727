/*
 * Gives release screens a shared text input with a live character counter and a gold price
 * setting. initViews runs the subclass's bindView first, then binds the shared top and bottom
 * include layouts from mBinding's root and attaches the counter watcher. toSetGoldActivity opens
 * GoldSetActivity with request code 70, and onActivityResult reads the chosen prices back and
 * refreshes the gold label.
 */
package com.brimevex.dese.activity.release;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.IncludeReleaseBottomBinding;
import com.brimevex.dese.databinding.IncludeReleaseTopBinding;
import com.brimevex.dese.utils.IntentUtil;

public abstract class ReleaseBaseActivity<V extends ViewBinding> extends ContentPickActivity<V> {

    IncludeReleaseBottomBinding bottomBinding;
    /**
     * Price held as a decimal string; it stays null until a price comes back, and is parsed with
     * Integer.parseInt wherever it is non-empty.
     */
    protected String mGold=null;
    protected boolean mIsFans=false;
    /*包括/120这种样式*/
    protected String mMaxLength="/120";


    EditText mEtInput;
    TextView mTvInputNum;
    TextView mTvGold;
    TextView mTvHint;
    protected String mFansGold;

    @Override
    protected void initViews() {
        // Runs before the include bindings below, which read their views from mBinding's root.
        bindView();

        IncludeReleaseTopBinding include = IncludeReleaseTopBinding.bind(mBinding.getRoot());
        IncludeReleaseBottomBinding includeBottom = IncludeReleaseBottomBinding.bind(mBinding.getRoot());
        this.bottomBinding=includeBottom;
        mEtInput =include.etInput;
        mTvInputNum =include.tvInputNum;

        mTvGold=includeBottom.tvGold;
        mTvHint=includeBottom.tvHint;
        mEtInput.addTextChangedListener(new MyTextWatcher());

    }
    public abstract void bindView();

    protected void toSetGoldActivity(int isContent) {
        Bundle bundle=new Bundle();
        bundle.putString("setgold",mGold);
        bundle.putString("setgoldfans",mFansGold);
        bundle.putInt("common",isContent);
        // True only when a price is already set and equals zero; a non-numeric mGold makes
        // parseInt throw here.
        bundle.putBoolean("Bundle",  !TextUtils.isEmpty(mGold) && Integer.parseInt(mGold) == 0);
        IntentUtil.gotoActivityForResult(this, GoldSetActivity.class,bundle,70 );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data==null){
            return;
        }
        if (requestCode==70){
            // Results come back under different keys than the ones sent: "common" holds the price
            // and "event" the fans price.
            mGold = data.getStringExtra("common");
            mFansGold= data.getStringExtra("event");
            mIsFans= data.getBooleanExtra("Bundle",false);
            // A missing or empty price leaves the label unchanged; "30" shows the gold string with
            // 30, while "0" shows the free text.
            if (!TextUtils.isEmpty(mGold)){
                mTvGold.setText( Integer.parseInt(mGold)>0?getString(R.string.vr_gold, mGold): getString(R.string.filter_free));
            }
        }
    }
    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            //计算输入了多少字并更新显示
            int wordNum = s.length();
            // Five typed characters with the default suffix give "5/120".
            mTvInputNum.setText(wordNum + mMaxLength);
        }
    }
}
