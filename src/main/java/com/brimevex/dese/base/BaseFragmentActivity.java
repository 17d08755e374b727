/*
 * Generic host activity that shows one fragment chosen by its class name. The static starters put
 * that name under "packageName", plus "isSwipeBack" and any caller extras, into an intent for this
 * class. initViews reuses a fragment already restored into R.id.flContainer, otherwise creates one
 * by reflection with the intent extras as its arguments. Click, key and activity-result events are
 * then forwarded to that fragment.
 */
package com.brimevex.dese.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public class BaseFragmentActivity extends BaseActivity {
    private Fragment mFragment;

    /**
     * Does nothing for a null class. Caller extras are added last, so an extra named packageName
     * or isSwipeBack replaces the values set just above.
     */
    public static void startCommonActivity(Context context, Class clazz, boolean isSwipeBack, Bundle extra) {
        if (clazz == null) return;
        final String packageName = clazz.getName();

        Intent intent = new Intent(context, BaseFragmentActivity.class);

        intent.putExtra("packageName", packageName);
        intent.putExtra("isSwipeBack", isSwipeBack);
        if (extra != null) {
            intent.putExtras(extra);
        }

        context.startActivity(intent);
    }

    /**
     * Same as above but also adds the given intent flags.
     */
    public static void startCommonActivity(Activity context, Class clazz, boolean isSwipeBack, Bundle extra, int flags) {
        if (clazz == null) return;
        final String packageName = clazz.getName();

        Intent intent = new Intent(context, BaseFragmentActivity.class);

        intent.putExtra("packageName", packageName);
        intent.putExtra("isSwipeBack", isSwipeBack);
        intent.addFlags(flags);

        if (extra != null) {
            intent.putExtras(extra);
        }

        context.startActivity(intent);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_frame_container_fram;
    }

    @Override
    protected ViewBinding setViewBinding(ViewGroup parent) {
        return null;
    }

    @Override
    protected void initViews() {
        String packageName = getIntent().getStringExtra("packageName");

        Bundle bundle = getIntent().getExtras();

        try {



            // After recreation the fragment manager has already restored the fragment into
            // flContainer; adding a new one would stack a second copy.
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.flContainer);
            if (restored != null) {
                mFragment = restored;
                return;
            }

            Class fragmentClass = Class.forName(packageName);


            // The class needs an accessible no-argument constructor; reflection failures are only
            // printed, leaving mFragment null and the container empty.
            mFragment = (Fragment) fragmentClass.newInstance();

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            // Arguments are the whole intent extras, so the fragment also sees packageName and
            // isSwipeBack.
            if (bundle != null) {
                mFragment.setArguments(bundle);
            }

            ft.add(R.id.flContainer, mFragment);


            ft.commit();
            // Runs the add right away so the fragment is attached before initViews returns.
            getSupportFragmentManager().executePendingTransactions();

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    public void onViewClick(View view){
        if(mFragment != null && mFragment instanceof BaseFragment){
            ((BaseFragment) mFragment).onViewClick(view);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment gets the first chance at every key; only an unhandled key reaches the
        // activity.
        if (mFragment != null&&mFragment instanceof BaseFragment) {
            boolean isHandled = ((BaseFragment) mFragment).onKeyDown(keyCode, event);
            if (isHandled) return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragment != null) {
            // Every result is forwarded; BaseFragment reacts only to request code 1025.
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void  onDestroy(){
        super.onDestroy();
        if(mFragment != null){
            mFragment = null;
        }
    }



}
