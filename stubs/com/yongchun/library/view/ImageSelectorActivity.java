// Stand-in for ImageSelector's picker: a grid of the device's images (MediaStore) plus a camera cell; returns the chosen paths under "outputList".
package com.yongchun.library.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageSelectorActivity extends Activity {

    public static final int REQUEST_IMAGE = 66;
    public static final int REQUEST_CAMERA = 67;
    public static final String REQUEST_OUTPUT = "outputList";
    public static final int MODE_MULTIPLE = 1;
    public static final int MODE_SINGLE = 2;
    private static final String EXTRA_MAX = "MaxSelectNum", EXTRA_MODE = "SelectMode", EXTRA_CAMERA = "ShowCamera",
            EXTRA_CROP = "EnableCrop", STATE_CAMERA = "CameraFile";

    private final List<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int max, mode;
    private boolean showCamera, crop;
    private File cameraFile;
    private TextView done;

    public static void start(Activity activity, int maxSelectNum, int mode, boolean isShow, boolean enablePreview, boolean enableCrop) {
        start(activity, maxSelectNum, mode, isShow, enablePreview, enableCrop, CropImageView.CropMode.RATIO_1_1);
    }

    public static void start(Activity activity, int maxSelectNum, int mode, boolean isShow, boolean enablePreview, boolean enableCrop, CropImageView.CropMode cropMode) {
        // The enablePreview argument is ignored here, so no preview screen ever opens, whereas the
        // library shows one when it is true. Cropping is passed on only for the 1:1 crop mode.
        launch(activity, maxSelectNum, mode, isShow, enableCrop && cropMode == CropImageView.CropMode.RATIO_1_1, REQUEST_IMAGE);
    }

    public static void start(Activity activity, int maxSelectNum, int mode, int requestCode) {
        launch(activity, maxSelectNum, mode, true, false, requestCode);
    }

    public static void startSingle(Activity activity) {
        startSingle(activity, CropImageView.CropMode.RATIO_1_1);
    }

    public static void startSingle(Activity activity, CropImageView.CropMode cropMode) {
        launch(activity, 1, MODE_SINGLE, true, cropMode == CropImageView.CropMode.RATIO_1_1, REQUEST_IMAGE);
    }

    private static void launch(Activity activity, int max, int mode, boolean camera, boolean squareCrop, int requestCode) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class).putExtra(EXTRA_MAX, max).putExtra(EXTRA_MODE, mode)
                .putExtra(EXTRA_CAMERA, camera).putExtra(EXTRA_CROP, squareCrop);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = Math.max(1, getIntent().getIntExtra(EXTRA_MAX, 9));
        mode = getIntent().getIntExtra(EXTRA_MODE, MODE_MULTIPLE);
        showCamera = getIntent().getBooleanExtra(EXTRA_CAMERA, true);
        crop = mode == MODE_SINGLE && getIntent().getBooleanExtra(EXTRA_CROP, false);
        if (savedInstanceState != null && savedInstanceState.getString(STATE_CAMERA) != null) {
            cameraFile = new File(savedInstanceState.getString(STATE_CAMERA));
        }
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        TextView back = new TextView(this);
        back.setText(android.R.string.cancel);
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(v -> finish());
        done = new TextView(this);
        done.setPadding(pad, pad, pad, pad);
        done.setGravity(Gravity.END);
        done.setVisibility(mode == MODE_MULTIPLE ? View.VISIBLE : View.GONE);
        done.setOnClickListener(v -> {
            if (!selected.isEmpty()) finishWith(selected);
        });
        bar.addView(back);
        bar.addView(done, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        grid.setAdapter(new GridAdapter());
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        loadImages();
        updateDone();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) outState.putString(STATE_CAMERA, cameraFile.getAbsolutePath());
    }

    private void loadImages() {
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                if (path != null && new File(path).exists()) images.add(path);
            }
        } catch (RuntimeException ignored) {
            // no readable media store: only the camera cell is offered
        }
    }

    private void updateDone() {
        done.setText(getString(android.R.string.ok) + " (" + selected.size() + "/" + max + ")");
    }

    private void onImageClick(String path, RecyclerView.Adapter<?> adapter, int position) {
        if (mode == MODE_SINGLE) {
            finishWith(Collections.singletonList(path));
            return;
        }
        if (selected.remove(path)) {
            adapter.notifyItemChanged(position);
        } else if (selected.size() < max) {
            selected.add(path);
            adapter.notifyItemChanged(position);
        }
        updateDone();
    }

    private void openCamera() {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", cameraFile);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(cameraFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException ignored) {
            cameraFile = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraFile != null && cameraFile.length() > 0) {
            finishWith(Collections.singletonList(cameraFile.getAbsolutePath()));
        }
    }

    private void finishWith(List<String> paths) {
        ArrayList<String> out = new ArrayList<>();
        // This stub cuts the centred square without asking, where the library opens a crop screen
        // in which the user moves the frame.
        for (String path : paths) out.add(crop ? cropSquare(path) : path);
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(REQUEST_OUTPUT, out));
        finish();
    }

    /** Cuts the centred square out of the image into a cache file; the original path if it cannot be read. */
    private String cropSquare(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap src = BitmapFactory.decodeFile(path, options);
        if (src == null) return path;
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap square = Bitmap.createBitmap(src, (src.getWidth() - size) / 2, (src.getHeight() - size) / 2, size, size);
        File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(out)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, os);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return path;
        }
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.getResources().getDisplayMetrics().widthPixels / 4));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
            };
            view.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                if (showCamera && position == 0) openCamera();
                else onImageClick(images.get(position - (showCamera ? 1 : 0)), this, position);
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView view = (ImageView) holder.itemView;
            if (showCamera && position == 0) {
                view.setScaleType(ImageView.ScaleType.CENTER);
                view.setBackgroundColor(0xFF666666);
                view.setImageResource(android.R.drawable.ic_menu_camera);
                view.clearColorFilter();
                return;
            }
            String path = images.get(position - (showCamera ? 1 : 0));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(view).load(new File(path)).into(view);
            if (selected.contains(path)) view.setColorFilter(0x88000000);
            else view.clearColorFilter();
        }

        @Override
        public int getItemCount() {
            return images.size() + (showCamera ? 1 : 0);
        }
    }
}
