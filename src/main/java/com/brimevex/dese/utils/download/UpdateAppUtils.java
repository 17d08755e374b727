/*
 * Runs an in-app update: it shows an update prompt, checks the storage permission and (on 8.0+)
 * the install-unknown-apps permission, downloads an APK through the system DownloadManager, and
 * opens the package installer when the completion broadcast for its own download arrives.
 * UpdateApp shows the prompt, and its confirm button only calls UpdateCallback.onDownLoad.
 * toCheckDownLoad supplies the URL and starts the permission chain, which resumes only when the
 * host passes permission and settings results to onActRequestPermissionsResult. downLoad sets mId,
 * manager and myHandler, which the content observer and the completion receiver later read.
 * Progress goes from the observer through myHandler to a progress dialog.
 */
package com.brimevex.dese.utils.download;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.event.EventAppUpdate;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.widget.dialog.UpdateDialog;
import com.brimevex.dese.widget.dialog.UpdateProgressDialog;
import com.brimevex.framework.util.ToastUtil;

import java.io.File;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class UpdateAppUtils {
    /**
     * Id returned by enqueue; the receiver ignores completions with any other id and the observer
     * filters its queries by it.
     */
    private long mId;
    private Activity mActivity;
    private Fragment mFragment;
    private DownloadManager manager;
    private MyHandler myHandler;
    private DownloadCompleteReceiver receiver;
    private MyContentObserver mDownloadObserver;
    private UpdateProgressDialog mUpdateProgressDialog;
    /**
     * Request codes that onActRequestPermissionsResult compares against; they are public, so the
     * host can reuse them when forwarding results.
     */
    public int REQUEST_PERMISSION_SDCARD_6_0 = 0x56;
    public int REQUEST_PERMISSION_SDCARD_8_0 = 0x58;
    public int REQUEST_PERMISSION_SDCARD_SETTING = 0x57;
    private UpdateDialog updateDialog;
    public UpdateCallback updateCallback;
    private String content = "";
    private String mDownloadUrl = "";
    /**
     * True means a forced update: the prompt can't be cancelled, the back key is consumed, and
     * cancelling a permission dialog leads to exit after 3 seconds.
     */
    private boolean IsUpdate = false;

    /**
     * Fragment may be null, in which case permission requests and settings launches go through the
     * activity instead.
     */
    public void UpdateApp(Activity activity, Fragment fragment, String Content, boolean isUpdate) {
        mActivity = activity;
        mFragment = fragment;
        IsUpdate = isUpdate;
        content = Content;
        showDownLoadDialog(activity);
    }

    public void setUpdateCallback(UpdateCallback updateCallback) {
        this.updateCallback = updateCallback;
    }

    private void showDownLoadDialog(Context context) {
        updateDialog = new UpdateDialog(context);
        // The dialog is shown only if the context is still alive, but content and listeners are
        // set either way.
        if (!CommonUtil.isDestroy(context) && !updateDialog.isShowing()) {
            updateDialog.show();
        }
        updateDialog.setDialogContent(content);
        updateDialog.setRightOnClickListener(v -> {
            //下载
            if (updateCallback != null) {
                updateCallback.onDownLoad();
            }
            updateDialog.dismiss();
        });

        // For a non-forced update any key dismisses the prompt, posts event 2 and returns false,
        // so the key is not consumed. For a forced update it returns true, swallowing every key,
        // including back.
        updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (!IsUpdate) {
                    updateDialog.dismiss();
                    EventBus.getDefault().post(new EventAppUpdate(2));
                } else {
                    return true;
                }
                return false;
            }
        });
        // In the non-forced case this listener is replaced below, so finishing the activity is
        // kept only for forced updates.
        updateDialog.setLeftOnClickListener(v -> {
            updateDialog.dismiss();
            if (mActivity != null) {
                mActivity.finish();
            }
        });
        if (IsUpdate) {
            updateDialog.setCancelable(false);
            updateDialog.setLeftVisibility();
        } else {
            updateDialog.setLeftOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateDialog.dismiss();
                    EventBus.getDefault().post(new EventAppUpdate(2));
                }
            });
        }
    }


    /**
     * Below 6.0, permissions are granted at install time, so the download starts at once.
     */
    public void toCheckDownLoad(String mdownlaodurl) {
        mDownloadUrl = mdownlaodurl;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission(mActivity);
        } else {
            downLoad();
        }
    }

    //检查权限
    private void checkPermission(Context context) {
        // Once storage is granted, 8.0+ also needs the per-app install permission. Otherwise a
        // rationale dialog is shown if the user denied before, or the system request is made,
        // through the fragment when there is one, so the result goes back to it.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                checkInstallPermission(context);
            } else {
                downLoad();
            }
        } else {
            boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(mActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (showRequestPermission) {
                getPermissionDialog(0, context);
            } else {
                if (mFragment != null) {
                    mFragment.requestPermissions(
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_SDCARD_6_0);
                } else {
                    ActivityCompat.requestPermissions(mActivity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_SDCARD_6_0);
                }
            }
        }
    }

    //检查8.0权限
    private void checkInstallPermission(Context context) {
        // On 8.0+ this reflects whether the user allowed this app to install packages; without it
        // the user is sent to settings.
        boolean haveInstallPermission = mActivity.getPackageManager().canRequestPackageInstalls();
        if (haveInstallPermission) {
            downLoad();
        } else {
            getPermissionDialog(1, context);
        }
    }

    //开始下载
    private void downLoad() {
        // The toast and event 1 come before the URL check, so they appear even when the URL is
        // empty.
        ToastUtil.show(mActivity, mActivity.getString(R.string.text1513));
        EventBus.getDefault().post(new EventAppUpdate(1));
        myHandler = new MyHandler(this);
        manager = (DownloadManager) mActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        receiver = new DownloadCompleteReceiver();
        // The handler, manager and receiver are already built, but an empty URL returns before
        // anything is enqueued or registered, so unregisterDownload stays a no-op.
        if (TextUtils.isEmpty(mDownloadUrl)) {
            ToastUtil.show(mActivity, mActivity.getString(R.string.toast269));
            return;
        }

        Uri uri = Uri.parse(mDownloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The title is fixed; the saved file name comes from the URL's last path segment, e.g. a
        // URL ending in /files/app.apk saves as app.apk in the app's external Downloads directory.
        request.setTitle("1.apk");
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                | DownloadManager.Request.NETWORK_WIFI);//设置下载网络类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {//3.0以前的版本没有这个方法
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        }
        request.setVisibleInDownloadsUi(true);
        String subPath = uri.getLastPathSegment();
        //设置下载路径
        request.setDestinationInExternalFilesDir(mActivity,
                Environment.DIRECTORY_DOWNLOADS, subPath);

        // enqueue returns at once with the id; the transfer itself runs in the system service.
        mId = manager.enqueue(request);
        // With no handler, onChange is delivered off the main thread, which is why progress is
        // passed through myHandler on the looper of the thread that called downLoad.
        mDownloadObserver = new MyContentObserver(null);
        // notifyForDescendants is true so changes on each download row's own URI also reach the
        // observer.
        mActivity.getContentResolver().registerContentObserver(
                Uri.parse("content://downloads/my_downloads"),
                true, mDownloadObserver);
        mActivity.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Message 2 opens the progress dialog that later message 3 updates.
        myHandler.sendEmptyMessage(2);
    }

    /**
     * One progress dialog is kept and reused, so repeated message 2 never stacks dialogs.
     */
    private void showProgressDialog() {
        if (mUpdateProgressDialog == null) {
            mUpdateProgressDialog = new UpdateProgressDialog(mActivity);
        }
        if (!mUpdateProgressDialog.isShowing()) {
            mUpdateProgressDialog.show();
        }
    }

    /**
     * Public teardown for the host: it closes both dialogs and stops download tracking.
     */
    public void UpdateProgressDialogDismiss() {
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        if (mUpdateProgressDialog != null && mUpdateProgressDialog.isShowing()) {
            mUpdateProgressDialog.dismiss();
        }
        unregisterDownload();
    }

    private void unregisterDownload() {
        // Guarded by mDownloadObserver so a second call, from this method or from the receiver,
        // doesn't unregister the receiver twice, which would throw.
        if (mDownloadObserver != null) {
            mActivity.getContentResolver().unregisterContentObserver(mDownloadObserver);
            mActivity.unregisterReceiver(receiver);
            mDownloadObserver = null;
        }
    }

    /**
     * Type 1 explains the install permission and opens the unknown-sources settings on 8.0+. Type
     * 0 explains storage and opens the app-details screen.
     */
    private void getPermissionDialog(int type, Context context) {
        new AlertDialog.Builder(mActivity)
                .setCancelable(false)
                .setTitle(context.getString(R.string.text454))
                .setMessage(context.getString(type == 1 ? R.string.text1032 : R.string.text1031))
                .setPositiveButton(context.getString(R.string.text455), (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
                    // ACTION_MANAGE_UNKNOWN_APP_SOURCES only exists from 8.0, so older systems
                    // fall back to app details.
                    if (type == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
                    } else {
                        intent.setData(uri);
                    }
                    // The return from settings carries REQUEST_PERMISSION_SDCARD_SETTING, which
                    // onActRequestPermissionsResult handles by re-running checkPermission.
                    if (mFragment != null) {
                        mFragment.startActivityForResult(intent, REQUEST_PERMISSION_SDCARD_SETTING);
                    } else {
                        mActivity.startActivityForResult(intent, REQUEST_PERMISSION_SDCARD_SETTING);
                    }
                })
                .setNegativeButton(mActivity.getString(R.string.cancel), (dialog, which) -> {
                    // A forced update can't go on without the permission, so cancelling shows a
                    // toast and schedules message 0, which posts the exit event 3000 ms later.
                    if (IsUpdate) {
                        ToastUtil.show(mActivity, mActivity.getString(R.string.toast271));
                        new MyHandler(this).sendEmptyMessageDelayed(0, 3000);
                    } else {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Host references are refreshed because the activity or fragment may have been recreated. An
     * empty grantResults array, from an interrupted request, counts as a denial.
     */
    public void onActRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults
            , Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
        if (requestCode == REQUEST_PERMISSION_SDCARD_6_0) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    checkInstallPermission(activity);
                } else {
                    downLoad();
                }
            } else {
                getPermissionDialog(0, activity);
            }
        } else if (requestCode == REQUEST_PERMISSION_SDCARD_8_0) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                downLoad();
            } else {
                getPermissionDialog(1, activity);
            }
        } else if (requestCode == REQUEST_PERMISSION_SDCARD_SETTING) {
            // Coming back from settings restarts the whole check, so a permission still denied
            // shows its dialog again.
            checkPermission(mActivity);
        }
    }

    //退出应用
    private void exitApp() {
        // Event 0 only announces the exit; the exit itself is left to subscribers.
        EventBus.getDefault().post(new EventAppUpdate(0));
    }

    /**
     * Static with a weak reference, so a pending message such as the delayed exit doesn't keep
     * UpdateAppUtils alive; once it is collected, messages are dropped.
     */
    private static class MyHandler extends Handler {
        WeakReference<UpdateAppUtils> mWeakReference;

        MyHandler(UpdateAppUtils reference) {
            super(Looper.myLooper());
            mWeakReference = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            UpdateAppUtils updateAppUtils = mWeakReference.get();
            if (updateAppUtils == null) {
                return;
            }
            // 0 posts the exit event, 2 shows the progress dialog, and 3 sets progress to arg1, a
            // whole percent from 0 to 100.
            switch (msg.what) {
                case 0:
                    updateAppUtils.exitApp();
                    break;
                case 2:
                    updateAppUtils.showProgressDialog();
                    break;
                case 3:
                    updateAppUtils.mUpdateProgressDialog.setProgressBar(msg.arg1);
                    break;
            }
        }
    }

    public interface UpdateCallback {
        void onDownLoad();
    }

    /**
     * Inner class so it can read mId and call unregisterDownload on the owning instance.
     */
    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                // -1 is the default when the extra is missing, and it never matches a real id, so
                // the broadcast is ignored.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (downloadId != mId) {
                    return;
                }
                // Tracking stops before the query so no further progress messages arrive once the
                // download has ended.
                unregisterDownload();
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(mId);
                Cursor c = dm.query(query);

                if (c.moveToFirst()) {
                    String downloadPath = null;
                    String urlString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    // From 7.0 the local-filename column is no longer usable, so the path is taken
                    // from the local URI instead. A failed download can leave that URI null, and
                    // then nothing is installed.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        if (urlString != null) {
                            downloadPath = Uri.parse(urlString).getPath();
                        }
                    } else {
                        downloadPath = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                    }
                    if (downloadPath != null && !TextUtils.isEmpty(downloadPath)) {
                        install(context, downloadPath);
                    }
                }
                c.close();
            }
        }

        private boolean install(Context context, String path) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            File file = new File(path);
            // Only an existing, non-empty regular file is handed to the installer.
            if (file.length() > 0 && file.exists() && file.isFile()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(FileProvider.getUriForFile(context,
                            context.getPackageName() + ".fileProvider", file),
                            "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                // The receiver ignores this result; false only means no installer was launched.
                return true;
            }
            return false;
        }
    }

    /**
     * Runs on every change to the app's download rows and turns the byte counts into a percentage
     * for the dialog.
     */
    class MyContentObserver extends ContentObserver {
        public MyContentObserver(Handler handler) {
            super(handler);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onChange(boolean selfChange) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(mId);
            Cursor cursor = manager.query(query);
            if (null != cursor && cursor.moveToFirst()) {
                int totalByte = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                int currentBytes = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                int total = cursor.getInt(totalByte);
                int current = cursor.getInt(currentBytes);
                // An unknown total is reported as -1, so the total > 0 check yields 0 and avoids
                // dividing by zero. For example, 500,000 of 2,000,000 bytes gives 25.0, floored to
                // 25.
                float percent = total > 0 ? (float) current / total * 100 : 0;
                float progress = (float) Math.floor(percent);
                // Message 3 carries the percent in arg1 to the handler thread, which updates the
                // dialog.
                Message message = new Message();
                message.arg1 = (int) progress;
                message.what = 3;
                myHandler.sendMessage(message);
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
