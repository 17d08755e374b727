/*
 * Lets the user pick one of two admin roles for a fans-group member and send it to the server.
 * setData fills the role counters and descriptions and stores the group and target user ids. The
 * two role icons act as a radio pair recorded in mSuper, and the right button sends a grant
 * request built from those values. On success only OnRightClick is called, leaving dismissal to
 * the caller; failures show the server message.
 */
package com.brimevex.dese.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DeseWidgetMeGroupSetadminBinding;
import com.brimevex.http.bean.fansgroup.FansGroupMemberPage;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class GroupAdminSetDialog extends BaseDialog implements View.OnClickListener {

    private DeseWidgetMeGroupSetadminBinding binding;
    /**
     * 0 means no role chosen yet, 1 super admin and 2 live admin; only the icon clicks change it.
     */
    private int mSuper = 0;
    private String mTid;
    private String mToUserid;
    private GroupAdminSetDialog.OnRightClick mOnRightClick;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DeseWidgetMeGroupSetadminBinding.inflate(getLayoutInflater());
        return binding;
    }

    public GroupAdminSetDialog(Context context) {
        super(context, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.ivClose.setOnClickListener(this);
        binding.imgSuperAdmin.setOnClickListener(this);
        binding.imgAdmin.setOnClickListener(this);
        binding.tvLeft.setOnClickListener(this);
        binding.tvRight.setOnClickListener(this);
    }

    public void setOnRightClick(OnRightClick onRightClick) {
        mOnRightClick = onRightClick;
    }

    /**
     * Uses binding, so call it after the dialog has been created. The first list supplies current
     * and maximum counts, such as 2 of 5, formatted into the role labels; the second supplies role
     * descriptions. When a role matches more than once, the last match wins.
     */
    public void setData(FansGroupMemberPage info, String tid, String userid) {
        for (FansGroupMemberPage.RoleType roleType : info.getRoleTypeList1()) {
            if (roleType.isSuperAdmin()) {
                binding.tvSuperAdmin.setText(context.getString(R.string.with_2_text2, roleType.getCurrentCount(), roleType.getMaxCount()));
            }
            if (roleType.isLiveAdmin()) {
                binding.tvAdmin.setText(context.getString(R.string.with_2_text3, roleType.getCurrentCount(), roleType.getMaxCount()));
            }
        }

        for (FansGroupMemberPage.RoleType roleType2 : info.getRoleTypeList2()) {
            if (roleType2.isSuperAdmin()) {
                binding.tvSuperDesc.setText(roleType2.getRoleDesc());
            }
            if (roleType2.isLiveAdmin()) {
                binding.tvAdminDesc.setText(roleType2.getRoleDesc());
            }
        }
        mTid = tid;
        mToUserid = userid;
    }

    @Override
    public void onClick(View v) {
        int viewID = v.getId();
        if (viewID == R.id.ivClose) {
            dismiss();

        } else if (viewID == R.id.tvLeft) {
            dismiss();

        } else if (viewID == R.id.imgSuperAdmin) {
            // Selecting one icon swaps the other to the unselected image, so only one shows as
            // chosen.
            binding.imgSuperAdmin.setImageResource(R.mipmap.gerenzhuye_icon_xuanzhong);
            binding.imgAdmin.setImageResource(R.mipmap.gerenzhuye_icon_weixuanzhong);
            mSuper = 1;

        } else if (viewID == R.id.imgAdmin) {
            binding.imgAdmin.setImageResource(R.mipmap.gerenzhuye_icon_xuanzhong);
            binding.imgSuperAdmin.setImageResource(R.mipmap.gerenzhuye_icon_weixuanzhong);
            mSuper = 2;

        } else if (viewID == R.id.tvRight) {
            // Sends the ids stored by the most recent setData call.
            setGroupAdmin(mTid, mToUserid);

        }
    }

    private void setGroupAdmin(String groupId, String userId) {
        String roleType = "";
        // The default case covers mSuper 0, when nothing is picked: it shows a toast and returns
        // before any request. Case 1 maps to admin_super and case 2 to admin_live.
        switch (mSuper) {
            default:
                showToast(R.string.toast133);
                return;
            case 1:
                roleType = "admin_super";//超级管理员
                break;
            case 2:
                roleType = "admin_live";
                break;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("fansGroupId", groupId);
        map.put("toUserId", userId);
        map.put("roleType", roleType);
        map.put("grantType", "config");
        // grantType is always config. The dialog itself stays open after either outcome.
        getHttpData("/ely/fansMember/grantRole", map, new ResultCallback<String>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                if (mOnRightClick != null) {
                    mOnRightClick.OnClick();
                }
            }
        });
    }


    public interface OnRightClick {
        public void OnClick();
    }
}
