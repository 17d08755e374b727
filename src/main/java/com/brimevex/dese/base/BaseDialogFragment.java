/*
 * Base for fragments that are shown either as a dialog or as an ordinary fragment, and that must
 * be hosted by a BaseActivity. The dialog and the content view, a title bar above the subclass's
 * binding, are each built once and reused. Subclasses plug in through afterDialogCreate, initViews
 * and beforeShow. show adds the fragment synchronously, and HTTP results are delivered only while
 * the fragment and its activity are still usable.
 */
package com.brimevex.dese.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.Map;

public abstract class BaseDialogFragment extends DialogFragment {
    protected Context context;
    /**
     * Always set after onAttach, since any other kind of host throws.
     */
    protected BaseActivity baseActivity;
    protected TitleView titleView;

    /**
     * Cached root holding the title bar stacked over the binding's view; it outlives view
     * recreation.
     */
    private ViewGroup rootViewGroup;
    /**
     * Cached dialog, returned by every onCreateDialog call after the first.
     */
    private Dialog dialog;

    // dialog和normal创建时, 都走该方法
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
        } else {
            throw new IllegalArgumentException("The activity must be a BaseActivity!");
        }
    }

    /**
     * Runs once, right after the cached dialog is built, so subclasses can adjust its window.
     */
    protected void afterDialogCreate(Dialog dialog) {
    }

    /**
     * Read only once, when the title bar is first built.
     */
    protected String getTitleText() {
        return "";
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.default_dialog_style);
            afterDialogCreate(dialog);
        }
        return dialog;
    }

    // 标题栏与内容视图只创建一次, 之后复用
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootViewGroup == null) {
            // Runs once per instance; initViews sees the assembled root only on this first build.
            titleView = new TitleView(getActivity());
            titleView.setTitleText(getTitleText());
            titleView.setLeftDrawableId(R.drawable.arrow_left_51);
            // In dialog mode the back arrow dismisses; as a normal fragment it pops the back
            // stack, or finishes the activity when the stack is empty.
            titleView.setLeftClickListener(v -> {
                if (getShowsDialog()) dismiss();
                else {
                    if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
                        getFragmentManager().popBackStackImmediate();
                    } else {
                        if (getActivity() != null) getActivity().finish();
                    }
                }
            });
            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.addView(titleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ViewBinding vb = getViewBinding();
            linearLayout.addView(vb.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rootViewGroup = linearLayout;
            initViews(rootViewGroup);
        }
        //将view从其父容器删除
        if (rootViewGroup.getParent() != null) {
            ((ViewGroup) rootViewGroup.getParent()).removeView(rootViewGroup);
        }
        return rootViewGroup;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        beforeShow();
    }

    protected abstract ViewBinding getViewBinding();

    protected abstract void initViews(View rootView);

    protected void beforeShow() {
    }

    /**
     * Ignores calls while already added. executePendingTransactions commits the add at once, so
     * isAdded is already true on return and an immediate second call is skipped. A context that is
     * not a FragmentActivity does nothing.
     */
    public final void show(Context context) {
        if (isAdded()) return;
        //DialogFragment.getShowsDialog返回是否显示为Dialog
        //DialogFragment用作普通fragment时, getShowsDialog返回false, 其余情况返回true.
        if (context instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) context;
            super.show(fragmentActivity.getSupportFragmentManager(), null);
            fragmentActivity.getSupportFragmentManager().executePendingTransactions();
        }
    }

    protected final void showToast(String text) {
        ToastUtil.show(context, text);
    }

    protected final <T> void getHttpData(String url, Map<String, Object> params, ResultCallback<T> resultCallback) {
        getHttpData(url, params, null, resultCallback);
    }

    protected final <T> void getHttpData(String url, Map<String, Object> params, String tag, ResultCallback<T> resultCallback) {
        // Before onAttach there is no context, so the request is not sent.
        if (context == null) return;
        HttpUtil.getInstance().post(context, url, params, tag, new ResultCallback<T>(resultCallback.getType()) {
            @Override
            public void onError(String code, String errorMessage) {
                // In fragment mode, results for a fragment that is being removed or is detached
                // are dropped; dialog mode skips this check and relies on the activity check
                // below.
                if (!getShowsDialog() && (isRemoving() || !isAdded())) return;
                //Activity已结束时不再回调
                if (baseActivity == null || baseActivity.isFinishing() || baseActivity.isDestroyed()) return;
                resultCallback.onError(code, errorMessage);
            }

            @Override
            public void onResponse(String code, String message, T data) {
                if (!getShowsDialog() && (isRemoving() || !isAdded())) return;
                if (baseActivity == null || baseActivity.isFinishing() || baseActivity.isDestroyed()) return;
                resultCallback.onResponse(code, message, data);
            }
        });
    }
}
