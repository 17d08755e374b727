/*
 * Downloads an APK through the system DownloadManager when the service is started with a
 * "downLoadUrl" extra, reports whole-percent progress to an optional listener, and opens the
 * package installer when the download completes. onStartCommand hands the URL to initDownManager,
 * which enqueues the request, keeps its id in mId, and registers a completion receiver and a
 * downloads content observer, each at most once per service instance. The observer reads the mId
 * row on every change, while the receiver looks up the download named in the broadcast, starts the
 * installer for its file and stops the service. onDestroy unregisters whatever was registered.
 */
package com.brimevex.dese.utils.download.service;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.zhkate.fzzuxb.R;
import com.brimevex.framework.util.ToastUtil;

import java.io.File;

public class UpdateAppService extends Service {

	/**
	 * Id from the latest enqueue; the progress observer filters by it, so a second start moves
	 * progress reporting to the newer download.
	 */
	private long mId;
	DownloadManager manager;
	DownloadCompleteReceiver receiver;
	private MyContentObserver mContentObserver;

    //初始化下载器
    private void initDownManager(String downLoadUrl) {
        manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        // A null or empty URL only shows a toast and returns before anything is enqueued or
        // registered.
        if (TextUtils.isEmpty(downLoadUrl)) {
            ToastUtil.show(this,getString(R.string.toast269));
            return;
        }
        Uri uri = Uri.parse(downLoadUrl);
        //创建下载请求
        DownloadManager.Request down = new DownloadManager.Request(uri);
        // The notification title is the app_name string resource with ".apk" appended.
        down.setTitle(getResources().getString(com.umeng.umzid.R.string.app_name)+".apk");

        //设置允许使用的网络类型，这里是移动网络和wifi都可以
        down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            down.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        }

        down.setVisibleInDownloadsUi(true);
        // The file name is the URL's last path segment, e.g. ".../files/app-release.apk" gives
        // "app-release.apk", saved under the app's external Downloads directory.
        String fileName = uri.getLastPathSegment();
        down.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, fileName);

		// The null check stops repeated starts from registering a second receiver, and registering
		// before enqueue means the completion broadcast cannot arrive first.
		if (receiver == null) {
			receiver = new DownloadCompleteReceiver();
			registerReceiver(receiver, new IntentFilter(
					DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		}
        //获取下载ID,下载存储在系统提供给本应用的SD卡里，用户卸载应用后自动删除
		mId = manager.enqueue(down);

		// 使用ContentObserver观察下载进度
		if (mContentObserver == null) {
			// With a null Handler, onChange is not posted to a looper, so the listener is called
			// off the main thread.
			mContentObserver = new MyContentObserver(null);
			// notifyForDescendants is true, so updates to individual download rows under this URI
			// trigger onChange.
			getContentResolver().registerContentObserver(
					Uri.parse("content://downloads/my_downloads"), true, mContentObserver);
		}

    }


    /**
     * Turns download provider change notifications into progress callbacks for the download in
     * mId.
     */
    class MyContentObserver extends ContentObserver {
        public MyContentObserver(Handler handler) {
            super(handler);
        }

        @TargetApi(24)
        @Override
        public void onChange(boolean selfChange) {
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(mId);
            Cursor cursor = manager.query(query);

            // When the row is missing, for example because the download was removed, the cursor is
            // closed and no progress is reported.
            if (cursor == null || !cursor.moveToFirst()) {
                if (cursor != null) {
                    cursor.close();
                }
                return;
            }
            int bytesTotalIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int bytesDownloadedIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);

            int bytesTotal = cursor.getInt(bytesTotalIndex);
            int bytesDownloaded = cursor.getInt(bytesDownloadedIndex);
            cursor.close();

            // Example: 3,000,000 of 12,000,000 bytes gives 0.25, reported as 25; an unknown total
            // (0 or less) reports 0.
            float percent = bytesTotal > 0 ? bytesDownloaded / (float) bytesTotal : 0;
            int ceilPercent = (int) Math.floor(percent * 100);
            if (mOnProgressListener != null) {
                mOnProgressListener.onProgress(ceilPercent);
            }
        }
    }

    /**
     * The listener is read on every onChange, so it can be set or replaced at any time, including
     * null to stop callbacks.
     */
    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.mOnProgressListener = onProgressListener;
    }
    private OnProgressListener mOnProgressListener;



    public interface OnProgressListener {
        /**
         * 进度回调
         *
         * @param progress
         */
        void onProgress(int progress);
    }


	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            initDownManager(intent.getStringExtra("downLoadUrl"));
        }
		// The start mode returned is the one from the Service default implementation.
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		// Only registered components are unregistered, because both stay null when the URL was
		// empty.
		if (receiver != null)
			unregisterReceiver(receiver);
		if (mContentObserver != null)
			getContentResolver().unregisterContentObserver(mContentObserver);
		super.onDestroy();
	}

    /**
     * Handles DOWNLOAD_COMPLETE: installs the finished file and stops the service, which runs
     * onDestroy's cleanup.
     */
    class DownloadCompleteReceiver extends BroadcastReceiver {

        /**
         * 下载完成后取得文件路径并安装，然后停止服务
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                //这里可以取得下载的id，这样就可以知道哪个文件下载完成了。适用与多个下载任务的监听
                DownloadManager.Query query = new DownloadManager.Query();
                // A missing id extra falls back to 0.
                query.setFilterById(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0));
                Cursor cursor = downloadManager.query(query);
                if (cursor.moveToFirst()) {
                    String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

                    String path = null;
                    // Above M, the path comes from parsing the local URI column; on M and below it
                    // comes from the local filename column.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        if (localUri != null) {
                            Uri uri = Uri.parse(localUri);
                            path = uri.getPath();
                        }
                    } else {
                        path = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                    }

                    if (path != null) {
                        if (!TextUtils.isEmpty(path)) {
                            install(context, path);
                        }
                    }
                    // Stops the service whenever the download row was found, even if no install
                    // was started.
                    UpdateAppService.this.stopSelf();
                }
                cursor.close();
            }
        }

        /**
         * 安装应用
         *
         * @param context
         * @param filePath 文件路径包含文件名
         */
        private boolean  install(Context context, String filePath) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            File file = new File(filePath);
            // Returns false without starting anything if the file is missing, empty or not a
            // regular file.
            if (file.length() <= 0 || !file.exists() || !file.isFile()) {
                return false;
            }
            //版本在7.0以上是不能直接通过uri访问的
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                // The authority is the package name plus ".fileProvider" and must match the
                // provider declared in the manifest; the read grant lets the installer open the
                // content URI.
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName()+".fileProvider", file);
                i.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(i);
            return true;
        }

    }

}
