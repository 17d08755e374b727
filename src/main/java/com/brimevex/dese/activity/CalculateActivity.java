/*
 * A calculator screen whose formula field takes input only from on-screen keys: digit keys insert
 * at the cursor, operator keys pass through insertOneOperate's placement rules, and an input
 * filter drops anything that is not a digit, point, %, +, -, × or ÷. After every edit MyTextWatch
 * shows a live result when the whole text is one binary expression, and = replaces the formula
 * with CalculateUtil's result. When the text equals "2019%" exactly, the screen opens
 * SplashActivity if AppManager holds fewer than two activities. Otherwise it opens LockActivity
 * only when a gesture password is stored and no LockActivity is open, and in both cases it then
 * finishes.
 */
package com.brimevex.dese.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityCalculateBinding;
import com.brimevex.dese.manager.AppManager;
import com.brimevex.dese.setting.KeyConstants;
import com.brimevex.dese.ui.lockview.LockActivity;
import com.brimevex.dese.ui.login.activity.SplashActivity;
import com.brimevex.dese.utils.CalculateUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.framework.util.SPUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 计算器Activity
 */
public class CalculateActivity extends BaseActivity<ActivityCalculateBinding>{
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_calculate;
    }

    @Override
    protected ActivityCalculateBinding setViewBinding(ViewGroup container) {
        return ActivityCalculateBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    protected void initViews() {
        // setShowSoftInputOnFocus exists from API 21, one above KITKAT_WATCH; with it off,
        // focusing the field does not bring up the system keyboard.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            mBinding.etFormula.setShowSoftInputOnFocus(false);
        }
        mBinding.etFormula.addTextChangedListener(new MyTextWatch());
        // The filter runs on every edit, including the key inserts and the replace done on =; a
        // replacement holding any rejected character is dropped whole.
        mBinding.etFormula.setFilters(new InputFilter[]{new MyInputFilter()});
    }

    public void onViewClick(View v) {
        // Read once before the switch and used by the digit inserts and by delete.
        int cursorPosition = mBinding.etFormula.getSelectionStart();
        switch (v.getId()) {
            case R.id.btn_clear:
                mBinding.etFormula.getText().clear();
                mBinding.tvResult.setText("");
                break;

            case R.id.btn_del:
                if (cursorPosition > 0) {
                    // Removes only the character just before the selection start; at position 0
                    // nothing happens.
                    mBinding.etFormula.getText().delete(cursorPosition - 1, cursorPosition);
                }
                break;

            case R.id.btn_equal:
                String formula = mBinding.etFormula.getText().toString();
                if (formula.isEmpty()) {
                    return;
                }
                try {
                    Editable editable = mBinding.etFormula.getText();
                    // Replacing the whole text fires afterTextChanged again with the result. If
                    // calculate throws, the formula stays and the error text is shown.
                    editable.replace(0, editable.length(), CalculateUtil.calculate(formula));
                    mBinding.tvResult.setText("");
                } catch (Exception e) {
                    mBinding.tvResult.setText(getString(R.string.error));
                }
                break;

            case R.id.btn_1:
                mBinding.etFormula.getText().insert(cursorPosition, "1");
                break;

            case R.id.btn_2:
                mBinding.etFormula.getText().insert(cursorPosition, "2");
                break;

            case R.id.btn_3:
                mBinding.etFormula.getText().insert(cursorPosition, "3");
                break;

            case R.id.btn_4:

                mBinding.etFormula.getText().insert(cursorPosition, "4");
                break;

            case R.id.btn_5:
                mBinding.etFormula.getText().insert(cursorPosition, "5");
                break;

            case R.id.btn_6:
                mBinding.etFormula.getText().insert(cursorPosition, "6");
                break;

            case R.id.btn_7:
                mBinding.etFormula.getText().insert(cursorPosition, "7");
                break;

            case R.id.btn_8:
                mBinding.etFormula.getText().insert(cursorPosition, "8");
                break;

            case R.id.btn_9:
                mBinding.etFormula.getText().insert(cursorPosition, "9");
                break;

            case R.id.btn_0:
                mBinding.etFormula.getText().insert(cursorPosition, "0");
                break;

            default:
                // Every other id goes to insertOneOperate; ids it does not list change nothing.
                insertOneOperate(v.getId());
        }
    }

    private void insertOneOperate(int id) {
        int cursorPosition = mBinding.etFormula.getSelectionStart();
        Editable editable = mBinding.etFormula.getText();
        // Gives the checks below a harmless value when the cursor is at the start.
        char preChar = 'A';// 和条件1-6无关的字符
        if (cursorPosition > 0)
            preChar = editable.toString().charAt(cursorPosition - 1);
        switch (id) {
            case R.id.btn_percent:// 条件1: 可以放在任何位置
                // No checks, so repeated % signs can be entered.
                editable.insert(cursorPosition, "%");
                break;

            // The operator cases share one pattern: refuse at the start, refuse a repeat of the
            // same sign, replace an operator right before the cursor (as judged by
            // CalculateUtil.isOperateSymbol), else insert. For "5+" with the cursor at 2, ÷ turns
            // it into "5÷", and a second ÷ changes nothing.
            case R.id.btn_division:// 条件2: 不能放在开头，并且不能放在符号后面
                if (cursorPosition == 0)
                    return;
                else if (cursorPosition > 0 && preChar == '÷')
                    return;
                else if (CalculateUtil.isOperateSymbol(preChar))
                    editable.replace(cursorPosition - 1, cursorPosition, "÷");
                else
                    editable.insert(cursorPosition, "÷");
                break;

            case R.id.btn_multiply:// 条件3: 不能放在开头，并且不能放在符号后面
                if (cursorPosition == 0)
                    return;
                else if (cursorPosition > 0 && preChar == '×')
                    return;
                else if (CalculateUtil.isOperateSymbol(preChar))
                    editable.replace(cursorPosition - 1, cursorPosition, "×");
                else
                    editable.insert(cursorPosition, "×");
                break;

            case R.id.btn_push:// 条件4: 不能放在开头，并且不能放在符号后面
                if (cursorPosition == 0)
                    return;
                else if (cursorPosition > 0 && preChar == '+')
                    return;
                else if (CalculateUtil.isOperateSymbol(preChar))
                    editable.replace(cursorPosition - 1, cursorPosition, "+");
                else
                    editable.insert(cursorPosition, "+");
                break;

            // With the cursor at 0 this inserts, so an empty field becomes "-"; after another
            // operator it replaces it, so "5×" becomes "5-" when isOperateSymbol accepts '×'.
            case R.id.btn_minus:// 条件5: 可以放在开头，可以放在符号后面，但是不能和另外的符号相邻
                if (cursorPosition > 0 && preChar == '-')
                    return;
                else if (cursorPosition > 0 && CalculateUtil.isOperateSymbol(preChar))
                    editable.replace(cursorPosition - 1, cursorPosition, "-");
                else
                    editable.insert(cursorPosition, "-");
                break;

            // Only the character right before the cursor is checked, so "1.2" with the cursor at
            // the end still becomes "1.2.".
            case R.id.btn_point:// 条件6: 不能放在另一个点号的后面
                if (cursorPosition > 0 && preChar == '.')
                    return;
                else
                    editable.insert(cursorPosition, ".");
                break;
        }
    }

    //输入过滤器，只允许数字、点号、%和运算符
    private class MyInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // Range check first: anything below '%' or above '÷' is rejected, as are ',' and
                // '/'.
                if (c < '%' || c > '÷' || c == ',' || c == '/') return "";
                // Of the rest only %, ×, ÷, '+', '-', '.' and the digits pass; one bad character
                // empties the whole inserted chunk, for example "12a" inserts nothing.
                if (c == '%' || c == '×' || c == '÷' || (c >= '+' && c <= '9')) continue;
                else return "";
            }
            // Returning null keeps the source text unchanged.
            return null;
        }
    }

    private class MyTextWatch implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() == 0) {
                mBinding.tvResult.setText("");
                return;
            }
            // Checked before any evaluation, so this exact text is never calculated.
            if (editable.toString().equals("2019%")) {
                if (AppManager.getAppManager().getActivitySize() < 2) {
                    IntentUtil.gotoActivity(context, SplashActivity.class);
                } else {
                    String spGesture = SPUtil.getString(context, "GESTURE_PASSWORD", "");
                    // Without a stored gesture password, or with a LockActivity already open,
                    // nothing is started, but the finish below still runs.
                    if (!TextUtils.isEmpty(spGesture) && !AppManager.getAppManager().hasActivity(LockActivity.class)) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(KeyConstants.IS_JUMP, false);
                        IntentUtil.gotoActivity(context, LockActivity.class, bundle);
                    }
                }
                finish();
            } else {
                // Only single-operator expressions get a live result; others leave tvResult blank,
                // though = still tries to evaluate them.
                if (isFormula(editable.toString())) {
                    try {
                        mBinding.tvResult.setText(CalculateUtil.calculate(mBinding.etFormula.getText().toString()));
                    } catch (Exception e) {
                        mBinding.tvResult.setText(getString(R.string.error));
                    }
                } else {
                    mBinding.tvResult.setText("");
                }
            }
        }
    }

    /**
     * The regex must match the whole string: one run of digits, points or %, one operator, one
     * more run. "12+3" matches; "12+3×4" and "-5+2" do not.
     */
    private boolean isFormula(String str) {
        if (str.isEmpty()) return false;
        Pattern pattern = Pattern.compile("[0-9.%]+[-+×÷][0-9.%]+");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }
}
