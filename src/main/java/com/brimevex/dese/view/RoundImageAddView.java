/*
 * Lays out a grid of square image thumbnails inside a ConstraintLayout, each with a delete button
 * pinned to its top-right corner, followed by a "+" tile that opens the image picker. Thumbnails
 * take fixed view ids by position, and each one is constrained to the previous slot's id: beside
 * it, or below it and back at the parent start when a new row begins. The logical order is
 * initialUrlList followed by addImgPathList, allImgPathList feeds the preview screen, and
 * imageViewList holds the views in slot order. Deleting drops the last thumbnail and delete-button
 * views, then reloads the shifted paths into the remaining slots, so views stay bound to positions
 * rather than to paths.
 */
package com.brimevex.dese.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.yongchun.library.view.ImageSelectorActivity;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.LookImageActivity;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.AppPermission;
import com.brimevex.dese.widget.RoundImageView;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

// 自定义图片添加view，带“+”添加按钮和删除按钮
public class RoundImageAddView extends ConstraintLayout {
    /**
     * Ids are generated once per class load, so every instance shares the same nine image ids;
     * they only have to be unique among the children of one layout.
     */
    private final static int IMAGE_ID_1 = generateViewId();
    private final static int IMAGE_ID_2 = generateViewId();
    private final static int IMAGE_ID_3 = generateViewId();
    private final static int IMAGE_ID_4 = generateViewId();
    private final static int IMAGE_ID_5 = generateViewId();
    private final static int IMAGE_ID_6 = generateViewId();
    private final static int IMAGE_ID_7 = generateViewId();
    private final static int IMAGE_ID_8 = generateViewId();
    private final static int IMAGE_ID_9 = generateViewId();

    /**
     * Delete-button ids, paired with the image id of the same slot through getIdFromIndex.
     */
    private final static int IMAGE_DEL_ID_1 = generateViewId();
    private final static int IMAGE_DEL_ID_2 = generateViewId();
    private final static int IMAGE_DEL_ID_3 = generateViewId();
    private final static int IMAGE_DEL_ID_4 = generateViewId();
    private final static int IMAGE_DEL_ID_5 = generateViewId();
    private final static int IMAGE_DEL_ID_6 = generateViewId();
    private final static int IMAGE_DEL_ID_7 = generateViewId();
    private final static int IMAGE_DEL_ID_8 = generateViewId();
    private final static int IMAGE_DEL_ID_9 = generateViewId();

    /**
     * Id of the RelativeLayout wrapping the "+" icon; layoutAddView moves or hides the tile by
     * this id.
     */
    private final static int RL_ADD_ID = generateViewId();

    private Context context;
    /**
     * Kept at 9 or below by setMaxImageCount, matching the nine id slots.
     */
    private int maxImageCount = 9; //最多数量
    /**
     * Divisor in isNewLine, so it must not be zero or the modulo throws ArithmeticException.
     */
    private int maxColumn = 2; //每行显示数量
    private float density; //屏幕像素密度
    private boolean isManage; //是否管理模式

    /**
     * Held in pixels, because the setters convert their dp argument with dp2px.
     */
    private int marginStartSize; //列距
    private int marginTopSize; //行距
    private int imageViewSize; //图片显示大小
    /**
     * The constructor argument is only an initial capacity; the list still grows past it.
     */
    private ArrayList<String> initialUrlList = new ArrayList<>(maxImageCount); //初始列表
    private ArrayList<String> addImgPathList = new ArrayList<>(maxImageCount); //附加列表
    private ArrayList<String> allImgPathList = new ArrayList<>(maxImageCount); //全部列表

    /**
     * One view per displayed image in slot order; removeImage always drops the last entry,
     * matching the last child views it removes.
     */
    private ArrayList<ImageView> imageViewList = new ArrayList<>(maxImageCount); //图片View列表

    private OnClickListener delCallback; //删除回调

    public RoundImageAddView(Context context) {
        this(context, null);
    }

    public RoundImageAddView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageAddView(Context context, AttributeSet attrs, 
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from the constructor and again from setImageViewSize; removeAllViews discards any
     * thumbnails already added, leaving only the "+" tile, while the path lists are left as they
     * are.
     */
    private void init(Context context) {
        this.context = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        // Default is half of the screen width minus 40dp, e.g. 1080px wide at density 3 gives
        // (1080 - 120) / 2 = 480px.
        if (imageViewSize == 0) {
            imageViewSize = (dm.widthPixels - dp2px(40)) / 2;
        }
        removeAllViews();
        //添加默认“+”
        ConstraintSet set = new ConstraintSet();
        //“+”图标占图片尺寸的32%，宽高一样
        int size = (int) (imageViewSize * 0.32);
        // RelativeLayout params let the icon centre inside imgLayout; for a 480px tile, 0.32 * 480
        // truncates to 153px.
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(size, size);
        // -1 is the value of RelativeLayout.TRUE, which switches the rule on.
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        RoundImageView addImg = new RoundImageView(context);
        // In manage mode the tile gets neither icon nor grey background, but it is still added and
        // keeps its click listener.
        if (!isManage) {
            addImg.setImageResource(R.drawable.replay_desc_add_icon_add);
        }
        addImg.setLayoutParams(imageParams); //必须设置样式，不然0px inside RelativeLayout
        RelativeLayout imgLayout = new RelativeLayout(context);
        imgLayout.setId(RL_ADD_ID);
        imgLayout.addView(addImg);
        if (!isManage) {
            imgLayout.setBackgroundColor(0xFFF5F5F5);
        }
        imgLayout.setOnClickListener(new OnAddClickListener());
        addView(imgLayout);
        // The tile starts at the parent's top-left corner; layoutAddView moves it once images
        // exist.
        set.constrainWidth(RL_ADD_ID, imageViewSize);
        set.constrainHeight(RL_ADD_ID, imageViewSize);
        set.connect(RL_ADD_ID, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        set.connect(RL_ADD_ID, ConstraintSet.START,
                ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
        set.applyTo(this);
    }

    //设置最大图片数量
    public void setMaxImageCount(int maxImageCount) {
        if (maxImageCount > 9) {
            this.maxImageCount = 9;
        } else {
            this.maxImageCount = maxImageCount;
        }
    }

    //设置一行显示图片数量
    public void setMaxColumn(int maxColumn) {
        this.maxColumn = maxColumn;
    }

    //设置图片尺寸
    public void setImageViewSize(int imageViewSize) {
        // Calls init again, which clears all children, so this should be called before any images
        // are added.
        this.imageViewSize = imageViewSize;
        init(context);
    }

    //设置列间距
    public void setMarginStartSize(int marginStartSize) {
        // Converts dp to px, e.g. 10dp at density 3 is stored as 30px.
        this.marginStartSize = dp2px(marginStartSize);
    }

    //设置行间距
    public void setMarginTopSize(int marginTopSize) {
        this.marginTopSize = dp2px(marginTopSize);
    }

    //设置删除回调
    public void setDelCallback(OnClickListener callback) {
        delCallback = callback;
    }

    //获取初始化图片路径
    public List<String> getInitialUrlList() {
        // Returns the field itself, so changes made by the caller shift the indices removeImage
        // works with.
        return initialUrlList;
    }

    //获取新路径
    public List<String> getAddImgPathList() {
        return addImgPathList;
    }

    //动态添加图片列表
    public void addImageList(List<String> list) {
        // Appends after all current images and records each path in addImgPathList and
        // allImgPathList.
        addImageViewList(true, list);
    }

    //添加ImageView，isDyn 标识是否是动态添加
    private void addImageViewList(boolean isDyn, List<String> list) {
        ConstraintSet set = new ConstraintSet();
        // Cloning keeps the constraints of the "+" tile and earlier thumbnails, so applyTo does
        // not drop their placement.
        set.clone(this);
        for(int i = 0; i < list.size(); i++) {
            int index;
            if (isDyn) {
                // addImgPathList grows inside the loop, so each path takes the next slot, e.g.
                // with 2 images already shown a 3-path list fills slots 2, 3 and 4.
                index = initialUrlList.size() + addImgPathList.size(); //动态添加的
            } else {
                index = i; //初始静态添加的
            }
            int imageId = getIdFromIndex(index, false); //对应图片id
            // -1 for slot 0, which is anchored to the parent instead of a previous image.
            int beforeImageId = getBeforeIdFromIndex(index); //当前View的前一个id
            String path = list.get(i);
            if (isDyn) {
                addImgPathList.add(path);
                allImgPathList.add(path);
            }
            //构建ImageView
            ImageView imageView = new RoundImageView(context);
            imageView.setId(imageId);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The listener keeps the slot index, which stays valid after removals because shifted
            // paths are reloaded into the same slots.
            imageView.setOnClickListener(new OnImgClickListener(index)); //预览图片
            addView(imageView);
            imageViewList.add(imageView);
            //控制位置
            set.constrainWidth(imageId, imageViewSize);
            set.constrainHeight(imageId, imageViewSize);
            if (beforeImageId == -1) {
                set.connect(imageId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                set.connect(imageId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            } else {
                // With maxColumn 2, slot 2 starts a row, so it sits marginTopSize below slot 1 and
                // aligns to the parent start.
                if (isNewLine(index)) {
                    set.connect(imageId, ConstraintSet.TOP, beforeImageId, ConstraintSet.BOTTOM, marginTopSize);
                    set.connect(imageId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                } else {
                    // Otherwise it shares the previous slot's top edge and sits marginStartSize to
                    // its right.
                    set.connect(imageId, ConstraintSet.TOP, beforeImageId, ConstraintSet.TOP);
                    set.connect(imageId, ConstraintSet.START, beforeImageId, ConstraintSet.END, marginStartSize);
                }
            }

            //添加删除按钮
            int delId = getIdFromIndex(index, true);
            //删除按钮为图片显示大小的17:167，管理模式为17:100
            int size = (int)(imageViewSize * 17 / 167f);
            // For a 480px tile the button icon is 480 * 17 / 167 = 48px normally and 480 * 17 /
            // 100 = 81px in manage mode.
            if (isManage) {
                size = (int)(imageViewSize * 17 / 100f);
            }
            ImageView delImageView = new ImageView(context);
            delImageView.setImageResource(isManage ? R.drawable.ic_close_administrators : R.drawable.replay_desc_add_icon_del);
            delImageView.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
            RelativeLayout delLayout = new RelativeLayout(context);
            delLayout.setId(delId);
            // The tag carries the same slot index, so a delCallback listener can read it with
            // getTag on the clicked view.
            delLayout.setOnClickListener(new OnDelClickListener(index)); //点击删除
            delLayout.setTag(index);
            // The padding widens the touch area around the icon; the layout wraps content, so it
            // grows by that padding.
            delLayout.setPadding(dp2px(5), dp2px(3), dp2px(3), dp2px(5));
            delLayout.addView(delImageView);
            addView(delLayout);
            //删除按钮右上角对齐图片右上角
            set.constrainWidth(delId, ConstraintSet.WRAP_CONTENT);
            set.constrainHeight(delId, ConstraintSet.WRAP_CONTENT);
            set.connect(delId, ConstraintSet.TOP, imageId, ConstraintSet.TOP);
            set.connect(delId, ConstraintSet.END, imageId, ConstraintSet.END);
            // Each new view's constraints are applied before its image is loaded; the final
            // applyTo below adds the "+" tile's new position.
            set.applyTo(this);
            ImageLoaderUtils.getInstance().load(context, path, imageView);
        }
        // Once every image is placed, the "+" tile moves to the next free slot or is hidden.
        layoutAddView(set);

        set.applyTo(this);
    }

    // 重新放置“+”位置
    private void layoutAddView(ConstraintSet set) {
        // In manage mode the "+" tile keeps whatever position and visibility it had.
        if (isManage) {
            return;
        }
        //addview的基本布局，动态计算位置
        if (initialUrlList.size() + addImgPathList.size() == maxImageCount) {
            //达到上限隐藏+按钮
            set.setVisibility(RL_ADD_ID, View.GONE);
            // Returns before any position is set, since a hidden tile needs none.
            return;
        } else if (initialUrlList.size() == 0 && addImgPathList.size() == 0) {
            // With no images the tile returns to the top-left corner.
            set.connect(RL_ADD_ID, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            set.connect(RL_ADD_ID, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
            set.setVisibility(RL_ADD_ID, View.VISIBLE);
            return;
        }
        //设置+位置
        int index = initialUrlList.size() + addImgPathList.size();
        // The tile takes the slot after the last image, e.g. 3 images with maxColumn 2 give index
        // 3, previous id IMAGE_ID_4 for slot 3... continuing in the same row to its right.
        int beforeImageId = getBeforeIdFromIndex(index);
        if (isNewLine(index)) {
            set.connect(RL_ADD_ID, ConstraintSet.TOP, beforeImageId, ConstraintSet.BOTTOM, marginTopSize);
            set.connect(RL_ADD_ID, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
        } else {
            set.connect(RL_ADD_ID, ConstraintSet.TOP, beforeImageId, ConstraintSet.TOP,0);
            set.connect(RL_ADD_ID, ConstraintSet.START, beforeImageId, ConstraintSet.END, marginStartSize);
        }
        set.setVisibility(RL_ADD_ID, View.VISIBLE);
    }

    //删除
    public void removeImage(int index) {
        // The index counts initial paths first and added paths after, e.g. with 2 initial paths
        // index 3 removes addImgPathList element 1.
        if (index < initialUrlList.size()) {
            initialUrlList.remove(index);
        } else {
            addImgPathList.remove(index - initialUrlList.size());
        }
        allImgPathList.remove(index);
        // The last view goes because the remaining slots are reused and reloaded below.
        imageViewList.remove(imageViewList.size() - 1);

        ConstraintSet set = new ConstraintSet();
        set.clone(this);
        // Repositions the "+" tile for the reduced count, so it moves back into the freed slot or
        // reappears after being hidden at the maximum.
        layoutAddView(set);
        set.applyTo(this);
        //删除最后两个view
        removeViewAt(getChildCount() - 1);
        // The last two children are the newest thumbnail and its delete layout, since
        // addImageViewList adds them in that order.
        removeViewAt(getChildCount() - 1);

        // Nothing is left to reload when the grid is empty.
        if (initialUrlList.size() + addImgPathList.size() == 0) {
            return;
        }

        //重新加载被删除位置之后的图片
        for (int i = index; i < initialUrlList.size() + addImgPathList.size(); i++) {
            // Each slot from the removed index on receives the path that shifted into it, e.g.
            // removing index 1 of 4 loads old paths 2 and 3 into slots 1 and 2.
            if (i < initialUrlList.size()) {
                ImageLoaderUtils.getInstance().load(
                        context, initialUrlList.get(i), imageViewList.get(i));
            } else {
                ImageLoaderUtils.getInstance().load(
                        context, addImgPathList.get(i - initialUrlList.size()), imageViewList.get(i));
            }
        }
    }

    //根据位置获取Id
    private int getIdFromIndex(int index, boolean isDel) {
        // Indices 0 to 7 map to the first eight ids; 8 and any other value fall to the default and
        // get the ninth.
        int res;
        switch (index) {
            case 0:
                res = isDel ? IMAGE_DEL_ID_1 : IMAGE_ID_1;
                break;
            case 1:
                res = isDel ? IMAGE_DEL_ID_2 : IMAGE_ID_2;
                break;
            case 2:
                res = isDel ? IMAGE_DEL_ID_3 : IMAGE_ID_3;
                break;
            case 3:
                res = isDel ? IMAGE_DEL_ID_4 : IMAGE_ID_4;
                break;
            case 4:
                res = isDel ? IMAGE_DEL_ID_5 : IMAGE_ID_5;
                break;
            case 5:
                res = isDel ? IMAGE_DEL_ID_6 : IMAGE_ID_6;
                break;
            case 6:
                res = isDel ? IMAGE_DEL_ID_7 : IMAGE_ID_7;
                break;
            case 7:
                res = isDel ? IMAGE_DEL_ID_8 : IMAGE_ID_8;
                break;
            default:
                res = isDel ? IMAGE_DEL_ID_9 : IMAGE_ID_9;
                break;
        }
        return res;
    }

    //根据位置获取前一个Id
    private int getBeforeIdFromIndex(int index) {
        // Returns the id of slot index - 1; 0 or any value outside 1 to 9 gives -1, which
        // addImageViewList treats as anchoring to the parent.
        int res;
        switch (index) {
            case 1:
                res = IMAGE_ID_1;
                break;
            case 2:
                res = IMAGE_ID_2;
                break;
            case 3:
                res = IMAGE_ID_3;
                break;
            case 4:
                res = IMAGE_ID_4;
                break;
            case 5:
                res = IMAGE_ID_5;
                break;
            case 6:
                res = IMAGE_ID_6;
                break;
            case 7:
                res = IMAGE_ID_7;
                break;
            case 8:
                res = IMAGE_ID_8;
                break;
            case 9:
                res = IMAGE_ID_9;
                break;
            default:
                res = -1;
                break;
        }
        return res;
    }

    //是否是一行的开始
    private boolean isNewLine(int index) {
        // With maxColumn 3, indices 0, 3 and 6 start rows.
        return (index % maxColumn == 0);
    }

    private int dp2px(float dpVal) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 5dp at density 2.75 is
        // 13.75 + 0.5, giving 14px.
        return (int) (dpVal * density + 0.5F);
    }

    //“+”按钮点击，选择图片
    private class OnAddClickListener implements OnClickListener {
        @Override
        public void onClick(View view) {
            // Below Android 6.0 there are no runtime permissions, so the picker opens straight
            // away.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Asks only for the free slots, e.g. a maximum of 9 with 4 images lets the picker
                // return up to 5.
                int maxSize = maxImageCount - addImgPathList.size() - initialUrlList.size();
                ImageSelectorActivity.start((Activity) context, maxSize,
                        1, true, true, true); //低版本直接调用
                return;
            }

            // No permission request is made while the host Activity is finishing or destroyed.
            if(context instanceof Activity && (((Activity) context).isFinishing()||((Activity) context).isDestroyed())){
                return;
            }
            // 判断是否根据被授予此权限
            XXPermissions.setCheckMode(false);
            XXPermissions xxPermissions = XXPermissions.with(context);
            xxPermissions.permission(AppPermission.CAMERA);
            xxPermissions.request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    // all is true only when every requested permission, here just CAMERA, was
                    // granted.
                    if (all) {
                        int maxSize = maxImageCount - addImgPathList.size() - initialUrlList.size();
                        ImageSelectorActivity.start((Activity) context, maxSize,
                                1, true, true, true);
                    } else {
                        ToastUtil.show(context, R.string.premission_fail_hint);
                    }
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // never means a permanent denial; the dialog's confirm button opens the
                    // permission settings screen for the denied permissions.
                    if (never) {
                        //权限申请失败，永久拒绝。跳转设置页面开启
                        ConfirmDialog confirmDialog = new ConfirmDialog(context);
                        confirmDialog.setContentFirst(context.getString(R.string.retrieve_pwd_bind_hint_title));
                        confirmDialog.setContentSecond(context.getString(R.string.text1028));
                        confirmDialog.setConfirmText(context.getString(R.string.text358));
                        confirmDialog.setConfirmListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                XXPermissions.startPermissionActivity(context, permissions);
                            }
                        });
                        confirmDialog.show();
                    } else {
                        ToastUtil.show(context, context.getString(R.string.text111));
                    }
                }
            });
        }
    }

    //删除按钮点击
    private class OnDelClickListener implements OnClickListener {
        private int index;
        private OnDelClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // In manage mode nothing is removed here; only delCallback is told, so removal is left
            // to the listener.
            if (!isManage) {
                removeImage(index); //正常删除
            }
            if (delCallback != null) {
                delCallback.onClick(v);
            }
        }
    }

    //图片点击，打开预览
    private class OnImgClickListener implements OnClickListener {
        private int index;
        private OnImgClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            // Passes the slot index and the live allImgPathList, so the preview opens at the
            // tapped image.
            bundle.putInt("IMAGE_INDEX", index); //图片位置
            bundle.putStringArrayList("IMG_PATH_LIST", allImgPathList); //全部图片
            IntentUtil.gotoActivity(context, LookImageActivity.class, bundle);
        }
    }

    /**
     * Takes effect for work done afterwards: init and addImageViewList read it when building tiles
     * and buttons, and layoutAddView and OnDelClickListener check it at call time.
     */
    public void setIsManage(boolean isManage) {
        this.isManage = isManage;
    }
}
