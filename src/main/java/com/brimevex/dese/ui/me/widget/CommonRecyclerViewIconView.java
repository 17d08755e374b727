/*
 * Horizontal RecyclerView that shows a list of title entries through a LiveListIconAdapter and
 * lets its owner decide whether parent views may take over its touch gestures. The first
 * setTitlesData call builds the layout manager and adapter, and later calls only pass the new
 * list. switchTouchEvent stores a flag that onInterceptTouchEvent and onTouchEvent both forward to
 * the parent on each event, so true stops enclosing scrolling views from intercepting.
 */
package com.brimevex.dese.ui.me.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevex.dese.ui.live.adapter.LiveListIconAdapter;
import com.brimevex.http.bean.UserTitleBean;

import java.util.List;

public class CommonRecyclerViewIconView extends RecyclerView {
    private LiveListIconAdapter mLiveListIconAdapter;
    private int mTouchSlop;
    private boolean switchTouchEvent;

    public CommonRecyclerViewIconView(Context context) {
        super(context);
        initView(context);
    }

    public CommonRecyclerViewIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonRecyclerViewIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setTitlesData(List<UserTitleBean>list,int textHigeht){
        // textHigeht is applied only when the adapter is first created; later calls ignore it.
        if (mLiveListIconAdapter==null){
            mLiveListIconAdapter=new LiveListIconAdapter();
            LinearLayoutManager manager=new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            setLayoutManager(manager);
            mLiveListIconAdapter.setTextHigeht(textHigeht);
            mLiveListIconAdapter.setListData(list);
            setAdapter(mLiveListIconAdapter);
        }else {
            mLiveListIconAdapter.setListData(list);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Sent on every event, including ACTION_DOWN, because a ViewGroup clears the disallow flag
        // when a new gesture starts; false hands interception back to the parent.
        getParent().requestDisallowInterceptTouchEvent((switchTouchEvent));
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        final int action=e.getAction();
        switch (action){
            // DOWN and MOVE re-send the flag in case this view is handling the touch itself;
            // CANCEL and UP leave the parent's state as it is.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent((switchTouchEvent));
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }
    /**
     * Takes effect from the next touch event only; nothing is sent to the parent at this point.
     */
    public void switchTouchEvent(boolean switchTouchEvent){
        this.switchTouchEvent=switchTouchEvent;
    }
}
