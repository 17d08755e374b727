/*
 * Lays out a grid of square image tiles plus an add tile inside a ConstraintLayout, each tile
 * constrained to the one before it. Images come from two sources: initial URLs given to
 * initImageList and locally picked paths given to addImageList, while allImgPathList holds both in
 * display order for the preview screen. Tiles and their delete buttons use static generated ids
 * keyed by position, so a position always maps to the same id pair. The add tile opens an image
 * picker after a camera permission request, and after each add or removal layoutAddView moves it
 * to the next free slot or hides it once the total reaches maxImageCount. Size, margin and mode
 * setters should run before images are added, since tiles already placed keep the size and
 * constraints they got.
 */
package com.brimevex.dese.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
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
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ImageAddView extends ConstraintLayout {
    private Context context;
    /**
     * Set only when an initial URL is removed; hasChange also reports true while any local path is
     * present.
     */
    private boolean hasChange;

    /**
     * Upper bound on the total image count; setMaxImageCount caps it at 9, the number of generated
     * id pairs.
     */
    private int maxImageCount = 9;
    /**
     * Tiles per row; isNewLine starts a row at every multiple of it.
     */
    private int maxColumn = 2;
    /**
     * Manage mode leaves the add tile without icon or background and unmoved by layoutAddView,
     * uses a larger close icon, and makes delete taps only call delCallback.
     */
    private boolean isManage;

    /**
     * Gaps in pixels between tiles, converted from dp by their setters.
     */
    private int marginStartSize;
    private int marginTopSize;

    /**
     * Display positions below initialUrlList.size() are initial URLs; later positions index into
     * addImgPathList after subtracting that size.
     */
    private ArrayList<String> initialUrlList = new ArrayList<>(maxImageCount);
    private ArrayList<String> addImgPathList = new ArrayList<>(maxImageCount);
    private ArrayList<String> allImgPathList = new ArrayList<>(maxImageCount);

    /**
     * One ImageView per shown tile in creation order; removeImage reloads images into these views
     * instead of removing the view at the removed position.
     */
    private ArrayList<ImageView> imageViewList = new ArrayList<>(maxImageCount);
    /**
     * Tile edge in pixels; when unset, init fits two tiles plus 40dp across the screen, e.g. a
     * 1080px screen at density 3 gives (1080 - 120) / 2 = 480.
     */
    private int imageViewSize;
    private float density;

    /**
     * Optional listener run after each delete tap, receiving the delete container as its view.
     */
    private View.OnClickListener delCallback;

    /**
     * Generated once per process and shared by every instance, so each position has the same id in
     * any ImageAddView.
     */
    private static final int IMAGE_ID_1 = View.generateViewId();
    private static final int IMAGE_ID_2 = View.generateViewId();
    private static final int IMAGE_ID_3 = View.generateViewId();
    private static final int IMAGE_ID_4 = View.generateViewId();
    private static final int IMAGE_ID_5 = View.generateViewId();
    private static final int IMAGE_ID_6 = View.generateViewId();
    private static final int IMAGE_ID_7 = View.generateViewId();
    private static final int IMAGE_ID_8 = View.generateViewId();
    private static final int IMAGE_ID_9 = View.generateViewId();

    private static final int IMAGE_DEL_ID_1 = View.generateViewId();
    private static final int IMAGE_DEL_ID_2 = View.generateViewId();
    private static final int IMAGE_DEL_ID_3 = View.generateViewId();
    private static final int IMAGE_DEL_ID_4 = View.generateViewId();
    private static final int IMAGE_DEL_ID_5 = View.generateViewId();
    private static final int IMAGE_DEL_ID_6 = View.generateViewId();
    private static final int IMAGE_DEL_ID_7 = View.generateViewId();
    private static final int IMAGE_DEL_ID_8 = View.generateViewId();
    private static final int IMAGE_DEL_ID_9 = View.generateViewId();

    private static final int RL_ADD_ID = View.generateViewId();


    public ImageAddView(Context context) {
        this(context, null);
    }

    public ImageAddView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Resets the view to just the add tile: every child is removed, so a later call, such as from
     * setImageViewSize, also drops any tiles already added. The add tile is an imageViewSize
     * square pinned to the parent's top start, with its icon centred inside.
     */
    private void init(Context context) {
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        if (imageViewSize == 0) {
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            imageViewSize = (screenWidth - dp2px(40)) / 2;
        }
        removeAllViews();
        ConstraintSet cs = new ConstraintSet();

        // 添加按钮
        int addImgSize = (int) (imageViewSize * 0.32);
        // The icon is 32 percent of the tile, e.g. a 480px tile gives a 153px icon.
        RelativeLayout.LayoutParams addImgParams = new RelativeLayout.LayoutParams(addImgSize, addImgSize);
        // -1 is RelativeLayout.TRUE, the value that switches on a verb rule such as centring.
        addImgParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        ImageView ivAddImg = new ImageView(context);
        if (!isManage) {
            ivAddImg.setImageResource(R.drawable.replay_desc_add_icon_add);
        }
        ivAddImg.setLayoutParams(addImgParams);
        RelativeLayout rlAdd = new RelativeLayout(context);
        rlAdd.setId(RL_ADD_ID);
        rlAdd.addView(ivAddImg);

        if (!isManage) {
            rlAdd.setBackgroundColor(0xFFF5F5F5);
        }
        rlAdd.setOnClickListener(new OnAddClickListener());
        addView(rlAdd);
        cs.constrainWidth(RL_ADD_ID, imageViewSize);
        cs.constrainHeight(RL_ADD_ID, imageViewSize);
        cs.connect(RL_ADD_ID, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
        cs.connect(RL_ADD_ID, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);

        // rlAdd was added without layout params, so this is where it gets its size and position.
        cs.applyTo(this);
    }

    /**
     * Counts above 9 become 9; smaller values, including zero or negatives, are stored as given.
     */
    public void setMaxImageCount(int count) {
        if (count > 9) {
            maxImageCount = 9;
        } else {
            maxImageCount = count;
        }
    }

    public void setMaxColumn(int column) {
        maxColumn = column;
    }

    /**
     * Rebuilds the add tile at the new size; call it before adding images, since init removes all
     * children.
     */
    public void setImageViewSize(int size) {
        this.imageViewSize = size;
        init(context);
    }

    public void setMarginStartSize(int size) {
        marginStartSize = dp2px(size);
    }

    public void setMarginTopSize(int size) {
        marginTopSize = dp2px(size);
    }

    private class OnAddClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // Below Android 6 no runtime request is made and the picker opens directly, limited to
            // the remaining capacity, e.g. max 9 with 3 initial and 2 local gives 4.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                int max = maxImageCount - addImgPathList.size() - initialUrlList.size();
                ImageSelectorActivity.start((Activity) context, max, 1, true, true, true);
            } else {
                // A finishing or destroyed activity gets no request; the picker start casts
                // context to Activity, so this view expects an activity context.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                }
                XXPermissions.setCheckMode(false);
                XXPermissions.with(context)
                        .permission(AppPermission.CAMERA)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // The picker opens only when every requested permission was
                                // granted; a partial grant shows a failure toast.
                                if (all) {
                                    int max = maxImageCount - addImgPathList.size() - initialUrlList.size();
                                    ImageSelectorActivity.start((Activity) context, max, 1, true, true, true);
                                } else {
                                    ToastUtil.show(context, R.string.premission_fail_hint);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // A permanent denial shows a dialog whose confirm button opens the
                                // permission settings page; an ordinary denial shows only a toast.
                                if (never) {
                                    ConfirmDialog dialogUtil = new ConfirmDialog(context);
                                    dialogUtil.setContentFirst(context.getString(R.string.retrieve_pwd_bind_hint_title));
                                    dialogUtil.setContentSecond(context.getString(R.string.text1028));
                                    dialogUtil.setConfirmText(context.getString(R.string.text358));
                                    dialogUtil.setConfirmListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            XXPermissions.startPermissionActivity(context, permissions);
                                        }
                                    });
                                    dialogUtil.show();
                                } else {
                                    ToastUtil.show(context, context.getString(R.string.text111));
                                }
                            }
                        });
            }
        }
    }

    /**
     * Opens the preview at this tile's position over the combined list, so the index must match
     * the order of allImgPathList.
     */
    private class OnImgClickListener implements OnClickListener {

        private int index;

        private OnImgClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putInt("IMAGE_INDEX", index);
            bundle.putStringArrayList("IMG_PATH_LIST", allImgPathList);
            IntentUtil.gotoActivity(context, LookImageActivity.class, bundle);
        }
    }

    /**
     * Outside manage mode the image at the captured position is removed before delCallback runs;
     * in manage mode only delCallback runs, and removal is left to its caller through removeImage.
     */
    private class OnDelClickListener implements OnClickListener {

        private int index;

        private OnDelClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            if (!isManage) {
                removeImage(index);
            }
            if (delCallback != null) {
                delCallback.onClick(v);
            }
        }
    }

    public void setDelCallback(OnClickListener delCallback) {
        this.delCallback = delCallback;
    }

    /**
     * True while any local image is present or once an initial URL has been removed; removing
     * local images alone does not set the flag.
     */
    public boolean hasChange() {
        if (addImgPathList.size() > 0) {
            return true;
        }
        return hasChange;
    }

    /**
     * Returns the internal list itself, so changes made through it affect this view's state.
     */
    public List<String> getInitialUrlList() {
        return initialUrlList;
    }

    public List<String> getAddImgPathList() {
        return addImgPathList;
    }

    /**
     * Initial URLs are appended to both the initial and combined lists before their tiles are
     * built; addImageViewList numbers these tiles by loop index from 0.
     */
    public void initImageList(List<String> urlList) {
        initialUrlList.addAll(urlList);
        allImgPathList.addAll(urlList);
        addImageViewList(false, urlList);
    }

    /**
     * Local paths are placed after every image already shown.
     */
    public void addImageList(List<String> pathList) {
        addImageViewList(true, pathList);
    }

    /**
     * Builds one tile and one delete button per path and constrains them. For local paths the
     * position is the current total, read before the path is appended, so e.g. 2 initial and 1
     * local put the next path at position 3. Position 0 is pinned to the parent, a multiple of
     * maxColumn starts a new row under the previous tile, and any other position sits to the right
     * of the previous tile.
     */
    private void addImageViewList(boolean isLocal, List<String> pathList) {
        ConstraintSet cs = new ConstraintSet();
        // Cloning keeps the constraints of the add tile and earlier tiles, since applyTo replaces
        // the layout's whole constraint set.
        cs.clone(this);
        for (int i = 0; i < pathList.size(); i++) {
            int index = isLocal ? (initialUrlList.size() + addImgPathList.size()) : i;
            int beforeId = getBeforeIdFromIndex(index);
            int id = getIdFromIndex(index, false);
            String path = pathList.get(i);
            if (isLocal) {
                addImgPathList.add(path);
                allImgPathList.add(path);
            }
            ImageView imageView = new ImageView(context);
            imageView.setId(id);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnImgClickListener(index));
            addView(imageView);
            imageViewList.add(imageView);

            cs.constrainWidth(id, imageViewSize);
            cs.constrainHeight(id, imageViewSize);
            if (beforeId == -1) {
                cs.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                cs.connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            } else {
                if (isNewLine(index)) {
                    // New row: top below the previous tile, the last of the prior row, and start
                    // at the parent edge; with 2 columns, position 2 goes under position 1 at the
                    // left.
                    cs.connect(id, ConstraintSet.TOP, beforeId, ConstraintSet.BOTTOM, marginTopSize);
                    cs.connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                } else {
                    cs.connect(id, ConstraintSet.TOP, beforeId, ConstraintSet.TOP);
                    cs.connect(id, ConstraintSet.START, beforeId, ConstraintSet.END, marginStartSize);
                }
            }

            int delId = getIdFromIndex(index, true);
            // The delete icon scales with the tile: 17/167 of it normally, e.g. 480px gives 48px,
            // and 17/100 in manage mode, giving 81px.
            int delImgSize = (int) (imageViewSize * 17 / 167f);
            if (isManage) {
                delImgSize = (int) (imageViewSize * 17 / 100f);
            }

            ImageView ivDel = new ImageView(context);
            ivDel.setImageResource(isManage ? R.drawable.ic_close_administrators : R.drawable.replay_desc_add_icon_del);
            ivDel.setLayoutParams(new RelativeLayout.LayoutParams(delImgSize, delImgSize));
            RelativeLayout rlDeleteContainer = new RelativeLayout(context);
            rlDeleteContainer.setId(delId);
            rlDeleteContainer.setOnClickListener(new OnDelClickListener(index));
            rlDeleteContainer.setTag(index);
            rlDeleteContainer.setPadding(dp2px(5), dp2px(3), dp2px(3), dp2px(5));
            rlDeleteContainer.addView(ivDel);
            addView(rlDeleteContainer);

            cs.constrainWidth(delId, ConstraintSet.WRAP_CONTENT);
            cs.constrainHeight(delId, ConstraintSet.WRAP_CONTENT);
            // Top and end are tied to the tile, placing the button over its top end corner.
            cs.connect(delId, ConstraintSet.TOP, id, ConstraintSet.TOP);
            cs.connect(delId, ConstraintSet.END, id, ConstraintSet.END);

            // Applied inside the loop as well, so each tile has its constraints before its image
            // load starts.
            cs.applyTo(this);

            ImageLoaderUtils.getInstance().load(context, path, imageView);
        }
        layoutAddView(cs);
        cs.applyTo(this);
    }

    /**
     * Sets the add tile's place in the given set without applying it, so the caller must apply. It
     * is hidden when the total equals maxImageCount, returns to the top start with no images, and
     * otherwise takes the next position, e.g. total 3 with 2 columns puts it right of the tile at
     * position 2.
     */
    private void layoutAddView(ConstraintSet cs) {
        if (isManage) {
            return;
        }
        if (initialUrlList.size() + addImgPathList.size() == maxImageCount) {
            cs.setVisibility(RL_ADD_ID, GONE);
        } else {
            if (initialUrlList.size() == 0 && addImgPathList.size() == 0) {
                cs.connect(RL_ADD_ID, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                cs.connect(RL_ADD_ID, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
                cs.setVisibility(RL_ADD_ID, VISIBLE);
            } else {
                int index = initialUrlList.size() + addImgPathList.size();
                int beforeId = getBeforeIdFromIndex(index);
                if (isNewLine(index)) {
                    cs.connect(RL_ADD_ID, ConstraintSet.TOP, beforeId, ConstraintSet.BOTTOM, marginTopSize);
                    cs.connect(RL_ADD_ID, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
                } else {
                    cs.connect(RL_ADD_ID, ConstraintSet.TOP, beforeId, ConstraintSet.TOP, 0);
                    cs.connect(RL_ADD_ID, ConstraintSet.START, beforeId, ConstraintSet.END, marginStartSize);
                }
                cs.setVisibility(RL_ADD_ID, VISIBLE);
            }
        }
    }

    /**
     * Removes the entry at a display position from its source list and from the combined list.
     * Views are not removed at that position: the last ImageView and the last two children, the
     * newest tile and its delete button, are dropped, and entries from the removed position on are
     * reloaded into the remaining views. E.g. removing position 1 of 3 drops the third tile and
     * loads the former third image into the second.
     */
    public void removeImage(int index) {
        if (index < initialUrlList.size()) {
            hasChange = true;
            initialUrlList.remove(index);
        } else {
            addImgPathList.remove(index - initialUrlList.size());
        }
        allImgPathList.remove(index);

        imageViewList.remove(imageViewList.size() - 1);

        ConstraintSet cs = new ConstraintSet();
        cs.clone(this);
        // layoutAddView sees the new total, so the add tile moves back to the slot the dropped
        // tile held, or reappears if the grid was full.
        layoutAddView(cs);
        cs.applyTo(this);

        removeViewAt(getChildCount() - 1);
        removeViewAt(getChildCount() - 1);

        int size = initialUrlList.size() + addImgPathList.size();
        // With no images left there is nothing to reload.
        if (size == 0) {
            return;
        }
        for (int i = index; i < initialUrlList.size() + addImgPathList.size(); i++) {
            if (i < initialUrlList.size()) {
                ImageLoaderUtils.getInstance().load(context, initialUrlList.get(i), imageViewList.get(i));
            } else {
                ImageLoaderUtils.getInstance().load(context, addImgPathList.get(i - initialUrlList.size()), imageViewList.get(i));
            }
        }
    }

    /**
     * Positions 0 to 7 each have their own pair; any other value, including 8, falls to the ninth
     * pair.
     */
    private int getIdFromIndex(int index, boolean isDel) {
        switch (index) {
            case 0:
                return isDel ? IMAGE_DEL_ID_1 : IMAGE_ID_1;
            case 1:
                return isDel ? IMAGE_DEL_ID_2 : IMAGE_ID_2;
            case 2:
                return isDel ? IMAGE_DEL_ID_3 : IMAGE_ID_3;
            case 3:
                return isDel ? IMAGE_DEL_ID_4 : IMAGE_ID_4;
            case 4:
                return isDel ? IMAGE_DEL_ID_5 : IMAGE_ID_5;
            case 5:
                return isDel ? IMAGE_DEL_ID_6 : IMAGE_ID_6;
            case 6:
                return isDel ? IMAGE_DEL_ID_7 : IMAGE_ID_7;
            case 7:
                return isDel ? IMAGE_DEL_ID_8 : IMAGE_ID_8;
            default:
                return isDel ? IMAGE_DEL_ID_9 : IMAGE_ID_9;
        }
    }

    /**
     * Returns the id of the tile at position index - 1, the one a new tile is constrained to;
     * position 0 or any value above 9 yields -1, which addImageViewList reads as pinning to the
     * parent.
     */
    private int getBeforeIdFromIndex(int index) {
        switch (index) {
            case 1:
                return IMAGE_ID_1;
            case 2:
                return IMAGE_ID_2;
            case 3:
                return IMAGE_ID_3;
            case 4:
                return IMAGE_ID_4;
            case 5:
                return IMAGE_ID_5;
            case 6:
                return IMAGE_ID_6;
            case 7:
                return IMAGE_ID_7;
            case 8:
                return IMAGE_ID_8;
            case 9:
                return IMAGE_ID_9;
        }
        return -1;
    }

    /**
     * With 2 columns, positions 0, 2 and 4 start rows; maxColumn must be positive, since zero
     * makes the modulo throw ArithmeticException.
     */
    private boolean isNewLine(int index) {
        return index % maxColumn == 0;
    }

    private int dp2px(float dp) {
        return (int) (dp * density + 0.5f);
    }

    /**
     * init runs in the constructor with this false, so the add tile's look changes only when init
     * runs again, as through setImageViewSize; new tiles and delete taps read it when they occur.
     */
    public void setIsManage(boolean isManage) {
        this.isManage = isManage;
    }
}
