/*
 * Uploads local image or video files to one of three storage backends and hands the resulting URLs
 * back through an UploadCallback. A first request asks the server which backend to use, a second
 * fetches tokens or credentials for it, and then the files are sent. A plain multi-file upload
 * gathers per-file results in an UploadTaskInfo and can run a server-side image check before
 * reporting success. Resumable uploads keep a per-path record in shared preferences, so a later
 * call for the same file resumes instead of restarting. The resumable Tencent COS path shares one
 * cosServicePoint across its steps until stopUploadPoint releases it.
 */
package com.brimevex.dese.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.viewbinding.ViewBinding;

import com.google.gson.reflect.TypeToken;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.FileRecorder;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.CompleteMultiUploadRequest;
import com.tencent.cos.xml.model.object.CompleteMultiUploadResult;
import com.tencent.cos.xml.model.object.InitMultipartUploadRequest;
import com.tencent.cos.xml.model.object.InitMultipartUploadResult;
import com.tencent.cos.xml.model.object.ListPartsRequest;
import com.tencent.cos.xml.model.object.ListPartsResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.model.object.UploadPartRequest;
import com.tencent.cos.xml.model.object.UploadPartResult;
import com.tencent.cos.xml.model.tag.ListParts;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.bean.DfsUploadInfo;
import com.brimevex.dese.bean.QiniuUpToken;
import com.brimevex.dese.utils.FileUtil;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.PornImgsBean;
import com.brimevex.http.bean.Progress;
import com.brimevex.http.bean.UploadTokenTXBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;
import com.brimevex.http.util.upload.listener.UploadListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * 上传图片基类
 */
public abstract class BaseUploadImgActivity<V extends ViewBinding> extends BaseActivity<V> {
    /*腾讯对象存储分片大小设定*/
    private static final int SLICE_SIZE = 2 * 1024 * 1024;
    /*七牛存储上传管理器*/
    private UploadManager uploadManager;
    /*七牛存储断点续传上传管理器*/
    private UploadManager uploadManagerPoint;
    /*腾讯对象存储上传管理器*/
    private CosXmlSimpleService cosServicePoint;

    /**
     * Polled by the Qiniu cancellation signal built in uploadQiNiuWithPoint, which resets it to
     * false at the start of each resumable upload; setting it to true afterwards makes the SDK
     * cancel, which ends in onCancel through MyOptionUpCompletionHandler.
     */
    public boolean isCancel;//七牛断点续传取消标志

    /**
     * Joins the URLs with commas and adds no separator after the last one, so ["a","b","c"] gives
     * "a,b,c", one element gives just that element, and an empty list gives "".
     */
    protected String getUrlStrFromList(List<String> urls) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < urls.size(); i++) {
            stringBuilder.append(urls.get(i));
            if (i < urls.size() - 1) {
                stringBuilder.append(",");
            }
        }

        return stringBuilder.toString();
    }

    /**
     * 上传单张图片的简单封装
     */
    protected void startUpload(String path, String uploadType, SimpleUploadCallback uploadCallback) {
        // Wraps the single path in a one-element list so the multi-file path handles it, and the
        // callback still receives a list of URLs.
        List<String> paths = new ArrayList<>(1);
        paths.add(path);
        startUpload(paths, uploadType, uploadCallback);
    }

    /**
     * 开始上传
     *
     * @param paths 上传图片Path列表
     */
    protected void startUpload(List<String> paths, String uploadType, SimpleUploadCallback uploadCallback) {
        // isPoint is false here, so each backend takes its plain upload path and never the
        // resumable one.
        requestCloudType(paths, uploadType, false, uploadCallback);
    }

    /**
     * 上传视频（断点续传）
     */
    protected void startUploadPoint(String path, UploadCallback uploadCallback) {
        List<String> paths = new ArrayList<>(1);
        paths.add(path);
        // Resumable uploads always request the "proVideo" upload type and send only this one path.
        String uploadType = "proVideo";

        requestCloudType(paths, uploadType, true, uploadCallback);
    }

    /**
     * 停止上传
     */
    protected void stopUploadPoint() {
        // Only the resumable Tencent COS service is stopped here; services created by uploadTX are
        // local to that call. Setting the field to null also matters because
        // TXPointUploadTaskInfo.handleFail reads null as a cancel and reports onCancel rather than
        // onFail.
        if (cosServicePoint != null) {
            cosServicePoint.cancelAll();
            cosServicePoint.release();
            cosServicePoint = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releasing the resumable service on destroy keeps part callbacks from running after the
        // activity is gone.
        super.onDestroy();

        //停止上传
        stopUploadPoint();
    }

    /**
     * 请求上传空间类型
     */
    private void requestCloudType(List<String> paths, String uploadType, boolean isPoint,
                                  UploadCallback uploadCallback) {
        // The same upload type is sent under both "type" and "spaceType".
        Map<String, Object> params = new HashMap<>();
        params.put("type", uploadType);
        params.put("spaceType", uploadType);
        getHttpData("/ely/sysConfig/getUploadCdnType", params, "cloudType", new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                if (uploadCallback != null) {
                    uploadCallback.onFail(msg);
                }
            }

            @Override
            public void onResponse(String code, String msg, String cloudType) {
                // Only "tencent", "qn" and "dfs" lead to an upload; any other value, listed or
                // not, reports a failure with a fixed string resource and sends no files.
                switch (cloudType) {
                    case "tencent":
                        requestTXUploadToken(paths, uploadType, isPoint, uploadCallback);
                        break;
                    case "qn":
                        requestQiNiuUploadToken(paths, uploadType, isPoint, uploadCallback);
                        break;
                    case "dfs":
                        requestDfsUploadToken(paths, uploadType, isPoint, uploadCallback);
                        break;
                    case "ali":
                    case "baidu":
                    case "aliRtc":
                    default:
                        if (uploadCallback != null) {
                            uploadCallback.onFail(getString(R.string.toast310));
                        }
                        break;
                }
            }
        });
    }

    /**
     * 请求七牛上传Token
     */
    private void requestQiNiuUploadToken(List<String> paths, String uploadType, boolean isPoint,
                                         UploadCallback uploadCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", uploadType);
        params.put("count", paths.size());
        getHttpData("/ely/qiniu/uptokens", params, new ResultCallback<UploadQNTokenBean>() {
            @Override
            public void onError(String code, String msg) {
                if (uploadCallback != null) {
                    uploadCallback.onFail(msg);
                }
            }

            @Override
            public void onResponse(String code, String msg, UploadQNTokenBean bean) {
                // Resumable upload needs at least one token and uses only the first one for the
                // single path; if no token came back, the request falls through to uploadQiNiu,
                // which reports a failure when the token list is null.
                List<QiniuUpToken> qiniuUpTokens = bean.getTokens();
                if (isPoint && qiniuUpTokens != null && qiniuUpTokens.size() > 0) {
                    uploadQiNiuWithPoint(paths.get(0), qiniuUpTokens.get(0), uploadCallback);
                } else {
                    uploadQiNiu(uploadType, paths, bean, uploadCallback);
                }
            }
        });
    }

    /**
     * 请求CDN上传Token
     */
    private void requestDfsUploadToken(List<String> paths, String uploadType, boolean isPoint,
                                       UploadCallback uploadCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", uploadType);
        params.put("count", paths.size());
        getHttpData("/ely/dfs/upInfo", params, new ResultCallback<DfsUploadInfo>() {
            @Override
            public void onError(String code, String msg) {
                if (uploadCallback != null) {
                    uploadCallback.onFail(msg);
                }
            }

            @Override
            public void onResponse(String code, String msg, DfsUploadInfo dfsUploadInfo) {
                // The DFS branch ignores isPoint, so a resumable request sent to this backend is
                // uploaded as a plain multipart file.
                uploadDfs(uploadType, paths, dfsUploadInfo, uploadCallback);
            }
        });
    }

    private void uploadDfs(String uploadType, List<String> paths, DfsUploadInfo dfsUploadInfo, UploadCallback uploadCallback) {

        // The same form fields go with every file in this batch; only the file path changes from
        // one request to the next.
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", dfsUploadInfo.getUptoken());
        params.put("output", "json2");
        params.put("scene", uploadType);
        params.put("sysType", "android");

        String uploadHost = dfsUploadInfo.getUploadHost();
        // One task info is shared by every file in the batch and counts results until all paths
        // have answered.
        UploadTaskInfo uploadTaskInfo = new UploadTaskInfo(this, paths.size(), uploadType,
                dfsUploadInfo.getIfPornFront(), uploadCallback);
        for (int i = 0; i < paths.size(); i++) {
            final int finalI = i;
            // finalI keeps the file's position, so the URL lands in its matching slot even when
            // responses arrive out of order.
            HttpUtil.getInstance().upLoadFile(uploadHost, paths.get(i), params, new UploadListener() {
                @Override
                public void onUIProgress(Progress bytesWrite) {
                    // Progress is only logged here and never reaches the callback; 512 of 2048
                    // bytes logs 25%.
                    LogUtil.e("上传中：" + (int) ((bytesWrite.getCurrentBytes() + 0.0) / bytesWrite.getTotalBytes() * 100) + "%");
                }

                @Override
                public void onSuccess(Response response) {
                    // A non-2xx HTTP response fails with its status code, and every response-body
                    // failure uses -199.
                    if (response.isSuccessful()) {
                        try {
                            String bodyStr = response.body().string();
                            JSONObject jsonObject = new JSONObject(bodyStr);
                            String message = jsonObject.getString("message");
                            // Success needs status "ok" and a data object holding the field named
                            // by getUrlField; any other body fails with -199 plus the server's
                            // message.
                            if (TextUtils.equals("ok", jsonObject.getString("status"))) {
                                if (jsonObject.has("data")) {
                                    JSONObject dataJson = jsonObject.getJSONObject("data");
                                    if (dataJson.has(dfsUploadInfo.getUrlField())) {
                                        uploadTaskInfo.handleSuccess(finalI, dataJson.getString(dfsUploadInfo.getUrlField()));
                                    } else {
                                        uploadTaskInfo.handleFail(-199, message);
                                    }
                                } else {
                                    uploadTaskInfo.handleFail(-199, message);
                                }
                            } else {
                                uploadTaskInfo.handleFail(-199, message);
                            }
                        } catch (Exception e) {
                            // Parsing errors carry no message, so the final text is built from the
                            // upload_fail string resource and -199.
                            uploadTaskInfo.handleFail(-199);
                        }
                    } else {
                        uploadTaskInfo.handleFail(response.code());
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    uploadTaskInfo.handleFail(-199);
                }

            });
        }

    }


    /**
     * 请求腾讯上传Token
     */
    private void requestTXUploadToken(List<String> paths, String uploadType, boolean isPoint,
                                      UploadCallback uploadCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", uploadType);
        params.put("count", paths.size());
        getHttpData("/ely/tencent/credentials", params, new ResultCallback<UploadTokenTXBean>() {
            @Override
            public void onError(String code, String msg) {
                if (uploadCallback != null) {
                    uploadCallback.onFail(msg);
                }
            }

            @Override
            public void onResponse(String code, String msg, UploadTokenTXBean bean) {
                // The resumable path uploads only paths.get(0); any other paths in the list are
                // ignored.
                if (isPoint) {
                    uploadTXWithPoint(paths.get(0), bean, uploadCallback);
                } else {
                    uploadTX(uploadType, paths, bean, uploadCallback);
                }
            }
        });
    }

    /*获取文件简单后缀*/
    private String getSuffixName(String fileName) {
        // The directory part is cut off first, so a dot in a folder name is not taken as the
        // suffix; "/sdcard/a.b/photo.jpg" becomes "/photo.jpg" and then ".jpg".
        int suffixPos = fileName.lastIndexOf(File.separator);
        if (suffixPos >= 0) {
            fileName = fileName.substring(suffixPos);
        }

        // Names with no dot, such as "/x/video", give "", so the storage key gets no suffix.
        suffixPos = fileName.lastIndexOf('.');
        if (suffixPos == -1) {
            return "";
        }
        // A trailing dot, as in "/x/name.", also gives "" rather than a lone ".".
        if (suffixPos == fileName.length() - 1) {
            return "";
        }

        return fileName.substring(suffixPos);
    }

    /*获取腾讯对象存储错误码*/
    private int getCosErrorCode(CosXmlClientException clientException, CosXmlServiceException serviceException) {
        // A client-side error code takes precedence; a service error falls back to its HTTP status
        // code; when neither exception is present the result is -199.
        if (clientException != null) {
            return clientException.errorCode;
        }
        if (serviceException != null) {
            return serviceException.getStatusCode();
        }
        // -199 is the same code the other upload paths use when they have nothing more specific to
        // report.
        return -199;
    }

    /**
     * 腾讯对象存储
     */
    private void uploadTX(String uploadType, List<String> paths, UploadTokenTXBean tokenBean,
                          UploadCallback uploadCallback) {
        //配置
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder().setRegion(tokenBean.getRegion()).builder();

        //根据配置生成上传实例
        CosXmlSimpleService cosService = new CosXmlSimpleService(context, serviceConfig,
                new MyCredentialProvider(tokenBean));

        //构造上传对象
        UploadTaskInfo uploadTaskInfo = new UploadTaskInfo(this, paths.size(), uploadType,
                tokenBean.getIfPornFront(), uploadCallback);
        // Each file gets its own object key: the token's path for index i plus the file's suffix,
        // so the file extension is kept on the storage side.
        for (int i = 0; i < paths.size(); i++) {
            String cosPath = tokenBean.getCosPath(i) + getSuffixName(paths.get(i));
            PutObjectRequest putObjectRequest = new PutObjectRequest(tokenBean.getBucket(), cosPath, paths.get(i));
            // Each listener keeps its index, so URLs land in their matching slots of the shared
            // task info.
            cosService.putObjectAsync(putObjectRequest, new MyCosXmlResultListener(i, uploadTaskInfo));
        }
    }

    /**
     * 腾讯对象存储断点续传
     */
    private void uploadTXWithPoint(String path, UploadTokenTXBean tokenBean, UploadCallback uploadCallback) {
        LogUtil.i("腾讯对象存储 - 开始断点续传");
        // Building the task info reads the file length to work out the part count and the object
        // path, both of which are fixed before any request is sent.
        TXPointUploadTaskInfo uploadTaskInfo = new TXPointUploadTaskInfo(path, tokenBean, uploadCallback);

        /*
         * 逻辑 ：
         * 获取存储的本地数据
         * 判断当前地址是否在（上一次未上传完成）列表中，若有，则后续操作拿之前UploadId上传，无则请求新的UploadId
         */
        Map<String, UploadTokenTXBean> cacheMap = SPUtil.getObject(this,
                "UPLOAD_CACHE_TX", new TypeToken<Map<String, UploadTokenTXBean>>() {
        });
        // With no saved map yet, an empty one is used, so the first upload of any path takes the
        // new-UploadId branch.
        if (cacheMap == null) {
            cacheMap = new HashMap<>(0);
        }
        // The cache is keyed by the local file path, so the same file picked again resumes against
        // its saved UploadId.
        UploadTokenTXBean cacheBean = cacheMap.get(path);
        if (cacheBean == null) {
            LogUtil.i("不存在记录，key为 : " + path);
            // 此时说明缓存中拿不到此视频的上传UploadId
            buildUploadId(cacheMap, uploadTaskInfo);
        } else {
            LogUtil.i("存在记录，继续上传 : " + path);
            //此时说明缓存中有此视频的上传UploadId
            tokenBean.resetFromCache(cacheBean);
            // resetFromCache runs first, so tokenBean carries the saved UploadId when it is read
            // here, and the listing checks parts under the previous multipart upload.
            listParts(tokenBean.getUploadId(), uploadTaskInfo);
        }
    }

    /**
     * 构建UploadId
     */
    private void buildUploadId(Map<String, UploadTokenTXBean> cacheMap, TXPointUploadTaskInfo uploadTaskInfo) {
        //配置
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder().setRegion(uploadTaskInfo.tokenBean.getRegion()).builder();

        //根据配置生成上传实例
        cosServicePoint = new CosXmlSimpleService(context, serviceConfig,
                new MyCredentialProvider(uploadTaskInfo.tokenBean));

        //获取UploadId
        InitMultipartUploadRequest request = new InitMultipartUploadRequest(uploadTaskInfo.tokenBean.getBucket(),
                uploadTaskInfo.cosPath);
        // A new service is always created here and replaces any earlier cosServicePoint; later
        // part uploads and the final merge all go through this instance.
        cosServicePoint.initMultipartUploadAsync(request, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                String uploadId = ((InitMultipartUploadResult) result).initMultipartUpload.uploadId;
                LogUtil.i("UploadId : " + uploadId);
                // The work is moved to the UI thread, so the cache write, the part uploads and the
                // counter updates happen on one thread.
                runOnUiThread(() -> {
                    //设置UploadId
                    uploadTaskInfo.tokenBean.setUploadId(uploadId);

                    //保存到缓存
                    cacheMap.put(uploadTaskInfo.path, uploadTaskInfo.tokenBean);
                    // The UploadId is saved before any part is sent, so if the app stops partway,
                    // the next attempt finds it and lists the parts already stored.
                    SPUtil.putObject(BaseUploadImgActivity.this.context, "UPLOAD_CACHE_TX", cacheMap);

                    //上传分片
                    for (int i = 0; i < uploadTaskInfo.partCount; i++) {
                        // Part numbers start at 1 while offsets start at 0; for a 5 MiB file (3
                        // parts) the offsets are 0, 2097152 and 4194304 for parts 1, 2 and 3.
                        int offset = i * SLICE_SIZE;
                        uploadOnePart(i + 1, offset, uploadId, uploadTaskInfo);
                    }
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException,
                               CosXmlServiceException serviceException) {
                runOnUiThread(() -> {
                    if (uploadTaskInfo.uploadCallback != null) {
                        uploadTaskInfo.uploadCallback.onFail(
                                getString(R.string.upload_fail, getCosErrorCode(clientException, serviceException)));
                    }
                });
            }
        });
    }

    /**
     * 获取已上传分片
     */
    private void listParts(String uploadId, TXPointUploadTaskInfo uploadTaskInfo) {
        // When resuming, buildUploadId has not run, so the service is created here from the
        // current credentials unless an earlier one is still held.
        if (cosServicePoint == null) {
            //配置
            CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder().setRegion(uploadTaskInfo.tokenBean.getRegion()).builder();

            //根据配置生成上传实例
            cosServicePoint = new CosXmlSimpleService(context, serviceConfig,
                    new MyCredentialProvider(uploadTaskInfo.tokenBean));
        }
        ListPartsRequest listPartsRequest = new ListPartsRequest(uploadTaskInfo.tokenBean.getBucket(),
                uploadTaskInfo.cosPath, uploadId);
        // Listing the parts already uploaded lets only the missing ones be sent again.
        cosServicePoint.listPartsAsync(listPartsRequest, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                List<ListParts.Part> parts = ((ListPartsResult) result).listParts.parts;
                LogUtil.i("查询已上传分片成功，已上传" + parts.size() + "个分块");
                runOnUiThread(() -> {
                    // filterPartList also counts the listed parts as successes and records their
                    // ETags, so later handleSuccess calls only need to cover the missing parts.
                    List<Integer> list = uploadTaskInfo.filterPartList(parts);
                    // When every part is already on the server, the parts are merged at once and
                    // nothing more is uploaded.
                    if (list.isEmpty()) {
                        completeMultiUpload(uploadId, uploadTaskInfo);
                        return;
                    }

                    //只上传尚未上传的分片
                    for (Integer i : list) {
                        // i is the zero-based part index from filterPartList, so part number i + 1
                        // starts at byte i * SLICE_SIZE.
                        int offset = i * SLICE_SIZE;
                        uploadOnePart(i + 1, offset, uploadId, uploadTaskInfo);
                    }
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException,
                               CosXmlServiceException serviceException) {
                LogUtil.w("腾讯对象存储 - 查询已上传分片失败！");
                runOnUiThread(() -> {
                    if (uploadTaskInfo.uploadCallback != null) {
                        uploadTaskInfo.uploadCallback.onFail(
                                getString(R.string.upload_fail, getCosErrorCode(clientException, serviceException)));
                    }
                });
            }
        });
    }

    /**
     * 传特定序列的block(利用序列号、offset、cosService)
     * offset 分片的偏移量在该分片前边分片大小的和
     */
    private void uploadOnePart(int partIndex, int offset, String uploadId, TXPointUploadTaskInfo uploadTaskInfo) {
        // Each request reads up to SLICE_SIZE bytes from the local file starting at offset, under
        // the given part number.
        UploadPartRequest request = new UploadPartRequest(uploadTaskInfo.tokenBean.getBucket(),
                uploadTaskInfo.cosPath, partIndex, uploadTaskInfo.path, offset, SLICE_SIZE, uploadId);  // 分块从1开始，offset是 SLICE_SIZE*（partNumber-1）
        // Per-part byte progress is discarded; overall progress comes from the count of finished
        // parts in handleSuccess.
        request.setProgressListener((complete, target) -> {
        });
        // Part uploads run in parallel and finish in any order, so completion is judged by
        // counting results rather than by which part arrives last.
        cosServicePoint.uploadPartAsync(request, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                runOnUiThread(() -> {
                    LogUtil.i("腾讯对象存储 - 上传第" + partIndex + "分片成功，共" + uploadTaskInfo.partCount + "个分片");
                    // The merge starts only once handleSuccess reports that every part has
                    // answered and all of them succeeded; if any part failed, handleSuccess or
                    // handleFail reports the failure instead.
                    if (uploadTaskInfo.handleSuccess(partIndex, ((UploadPartResult) result).eTag,
                            result.httpCode)) {
                        LogUtil.i("腾讯对象存储 - 所有分片上传成功");
                        completeMultiUpload(uploadId, uploadTaskInfo);
                    }
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException,
                               CosXmlServiceException serviceException) {
                runOnUiThread(() -> {
                    LogUtil.i("腾讯对象存储 - 上传第" + partIndex + "分片失败！");
                    // The failure counts as one result, so the callback fires only once every part
                    // has answered.
                    uploadTaskInfo.handleFail(getCosErrorCode(clientException, serviceException));
                });
            }
        });
    }

    /**
     * 完成分块传输(cosXmlService, completeMultiUploadRequest)
     */
    private void completeMultiUpload(String uploadId, TXPointUploadTaskInfo uploadTaskInfo) {
        // eTagMap holds the part-number-to-ETag pairs from both the listing and the new uploads,
        // and the merge needs one entry for every part.
        CompleteMultiUploadRequest multiUploadRequest = new CompleteMultiUploadRequest(uploadTaskInfo.tokenBean.getBucket(),
                uploadTaskInfo.cosPath, uploadId, uploadTaskInfo.eTagMap);
        cosServicePoint.completeMultiUploadAsync(multiUploadRequest, new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                CompleteMultiUploadResult fileUploadResult = (CompleteMultiUploadResult) result;
                LogUtil.i("腾讯对象存储 - 合并分片成功！所有上传操作完成");
                LogUtil.i("腾讯对象存储 - 访问地址：" + fileUploadResult.completeMultipartUpload.location);

                // The cache is re-read at this point rather than reusing the earlier map, so
                // entries for other paths written in the meantime are kept.
                runOnUiThread(() -> {
                    //清除缓存
                    Map<String, UploadTokenTXBean> cacheMap = SPUtil.getObject(BaseUploadImgActivity.this.context,
                            "UPLOAD_CACHE_TX", new TypeToken<Map<String, UploadTokenTXBean>>() {
                    });
                    if (cacheMap == null) {
                        cacheMap = new HashMap<>(0);
                    }
                    // Removing the entry means a later upload of the same path starts a new
                    // multipart upload instead of resuming a finished one.
                    cacheMap.remove(uploadTaskInfo.path);
                    SPUtil.putObject(BaseUploadImgActivity.this.context, "UPLOAD_CACHE_TX", cacheMap);

                    List<String> urls = new ArrayList<>(1);
                    urls.add(fileUploadResult.completeMultipartUpload.location);
                    // The merged object's location is returned as the single URL.
                    uploadTaskInfo.uploadCallback.onSuccess(urls);
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException,
                               CosXmlServiceException serviceException) {
                LogUtil.e("腾讯对象存储 - 合并分片失败！");
                // The cache entry is kept on a merge failure, so a retry of the same path resumes
                // with the same UploadId.
                runOnUiThread(() -> uploadTaskInfo.uploadCallback.onFail(
                        getString(R.string.upload_fail, getCosErrorCode(clientException, serviceException))));
            }
        });
    }

    /**
     * 使用七牛存储进行文件上传
     */
    private void uploadQiNiu(String uploadType, List<String> paths, UploadQNTokenBean tokenBean,
                             UploadCallback uploadCallback) {
        // With no tokens, nothing is uploaded and a failure is reported.
        if (tokenBean == null || tokenBean.getTokens() == null) {
            if (uploadCallback != null) {
                uploadCallback.onFail(getString(R.string.upload_fail, -199));
            }
            return;
        }

        // One plain upload manager is created lazily and reused for later calls.
        if (uploadManager == null) {
            Configuration config = new Configuration.Builder()
                    .build();
            uploadManager = new UploadManager(config);
        }

        // The task info expects one result per path, so the callback fires only after that many
        // completions.
        UploadTaskInfo uploadTaskInfo = new UploadTaskInfo(this, paths.size(), uploadType,
                tokenBean.getIfPornFront(), uploadCallback);
        List<QiniuUpToken> qiniuUpTokens = tokenBean.getTokens();
        for (int i = 0; i < qiniuUpTokens.size(); i++) {
            // Tokens and paths are paired by index; each key is the token's file-name prefix plus
            // the file suffix.
            String key = qiniuUpTokens.get(i).getPrefixFileName() + getSuffixName(paths.get(i));
            uploadManager.put(paths.get(i), key, qiniuUpTokens.get(i).getUptoken(),
                    new MyUpCompletionHandler(i, uploadTaskInfo), null);
        }
    }

    /**
     * 七牛断点续传
     */
    private void uploadQiNiuWithPoint(String path, QiniuUpToken qiniuUpToken, UploadCallback uploadCallback) {
        /*
         * 逻辑 ：
         * 获取存储的本地数据
         * 判断当前地址是否在（上一次未上传完成）列表中，若有，则后续操作拿之前key（七牛存储唯一标识）上传，无则生成新的key
         */
        Map<String, String> cacheMap = SPUtil.getObject(this, "UPLOAD_CACHE_QN",
                new TypeToken<Map<String, String>>() {
                });
        // With no saved map, every path is treated as a fresh upload.
        if (cacheMap == null) {
            cacheMap = new HashMap<>();
        }
        // A saved key means an earlier attempt for this path did not finish; reusing it lets the
        // SDK's upload record match and resume.
        String key = cacheMap.get(path);
        // A new key is saved before the upload starts, so an interrupted attempt leaves a key
        // behind for the next one.
        if (TextUtils.isEmpty(key)) {
            key = qiniuUpToken.getPrefixFileName() + getSuffixName(path);

            cacheMap.put(path, key);
            SPUtil.putObject(this, "UPLOAD_CACHE_QN", cacheMap);
        }

        // The resumable manager is built once with a file recorder under the app's save path,
        // which stores progress on disk between attempts.
        if (uploadManagerPoint == null) {
            FileRecorder fileRecorder = null;
            try {
                fileRecorder = new FileRecorder(FileUtil.getSDSavePath("/.at/uploadVrVideo"));
            } catch (IOException e) {
            }

            KeyGenerator keyGen = new KeyGenerator() {
                @Override
                public String gen(String key, String file) {
                    // The record name combines the storage key and the file, so "k" with file "f"
                    // gives "k_._f"; a new key therefore starts a new record.
                    return key + "_._" + file;
                }
            };
            Configuration config = new Configuration.Builder()
                    .recorder(fileRecorder, keyGen)
                    .build();
            uploadManagerPoint = new UploadManager(config);
        }

        // Resetting here means a cancel left over from an earlier upload does not stop this one.
        isCancel = false;
        // The lambda reads the field each time it is polled, so a later change to isCancel takes
        // effect during the upload.
        UpCancellationSignal cancellationSignal = () -> isCancel;
        // Progress arrives as a fraction and is converted to a whole percent, so 0.456 becomes 45.
        UpProgressHandler upProgressHandler = (key1, percent) -> uploadCallback.onProgress((int) (percent * 100));
        UploadOptions uploadOptions = new UploadOptions(null, null, true,
                upProgressHandler, cancellationSignal);
        uploadManagerPoint.put(path, key, qiniuUpToken.getUptoken(),
                new MyOptionUpCompletionHandler(path, uploadCallback), uploadOptions);
    }

    /**
     * 简单的上传回调
     */
    public static abstract class SimpleUploadCallback implements UploadCallback {
        /**
         * Subclasses only need to implement onSuccess and onFail; progress and cancel events are
         * ignored by default.
         */
        protected SimpleUploadCallback() {
        }

        @Override
        public void onProgress(int percent) {
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * 上传回调
     */
    public interface UploadCallback {
        /**
         * 上传成功，返回URL集合（一般单张图片也需要封装成集合）
         */
        void onSuccess(List<String> urls);

        /**
         * 上传进度
         */
        void onProgress(int percent);

        /**
         * 上传失败
         */
        void onFail(String msg);

        /**
         * 上传取消
         */
        void onCancel();

    }

    /**
     * Collects results for one plain batch upload and calls the callback exactly once, when the
     * number of finished files (successes plus failures) reaches uploadCount.
     */
    private class UploadTaskInfo {
        private final String type;
        private final Context context;
        private final int uploadCount;//上传图片个数
        private final UploadCallback uploadCallback;
        /**
         * Only the value "1" turns on the server check of the uploaded images before success is
         * reported.
         */
        public String ifPornFront;

        /**
         * successSize counts successes only, while hasGetResultSize counts every result, so a
         * difference between them at the end means at least one file failed.
         */
        private int successSize;//上传成功个数
        private int hasGetResultSize;//总共回调次数
        private final ArrayList<String> urlResultList;//上传结果
        private final SparseArray<String> urlSparseArray;//上传结果

        /**
         * Counters start at zero and both result collections are sized to the expected number of
         * uploads.
         */
        public UploadTaskInfo(Context context, int uploadCount, String type, String ifPornFront, UploadCallback uploadCallback) {
            this.type = type;
            this.context = context;
            this.uploadCount = uploadCount;
            this.uploadCallback = uploadCallback;
            this.ifPornFront = ifPornFront;

            this.successSize = 0;
            this.hasGetResultSize = 0;
            // urlResultList is filled only after all uploads finish, from urlSparseArray in index
            // order.
            this.urlResultList = new ArrayList<>(uploadCount);
            this.urlSparseArray = new SparseArray<>(uploadCount);
        }

        /**
         * The URL is stored under its request index, so completion order does not affect the order
         * of the final list.
         */
        private void handleSuccess(int index, String url) {
            hasGetResultSize++;
            successSize++;
            urlSparseArray.put(index, url);
            sendCallback(0, "");
        }

        /**
         * The message is empty, so sendCallback builds the text from the upload_fail resource with
         * this code.
         */
        private void handleFail(int failCode) {
            hasGetResultSize++;
            sendCallback(failCode, "");
        }

        /**
         * A non-empty msg is passed to the callback as the failure text unchanged.
         */
        public void handleFail(int failCode, String msg) {
            hasGetResultSize++;
            sendCallback(failCode, msg);
        }

        private void sendCallback(int failCode, String msg) {
            if (uploadCallback == null) {
                return;
            }
            // Results that arrive before the last one only update the counters.
            if (hasGetResultSize < uploadCount) {
                return;
            }
            // Success needs every file to have succeeded; with 3 files, 2 successes and 1 failure,
            // the batch fails.
            if (successSize == uploadCount) {
                // Indices 0 to uploadCount - 1 are read in order, so the list matches the order of
                // the input paths.
                for (int i = 0; i < urlSparseArray.size(); i++) {
                    urlResultList.add(urlSparseArray.get(i));
                }
                //上传完成 ,成功,一次上传只判断一次是否是黄图
                if (TextUtils.equals("1", ifPornFront)) {
                    // One check request covers the whole batch, so the images are checked together
                    // once every upload has finished.
                    Map<String, Object> params = new HashMap<>();
                    params.put("spaceType", type);
                    params.put("imgs", urlResultList);
                    getHttpData("/ely/sysConfig/pornImgs", params, new ResultCallback<PornImgsBean>() {
                        @Override
                        public void onError(String code, String msg) {
                            uploadCallback.onFail(msg);
                        }

                        @Override
                        public void onResponse(String code, String msg, PornImgsBean pornImgsBean) {
                            // A null check result counts as passing, and the URLs are returned as
                            // they are.
                            if (pornImgsBean == null || pornImgsBean.notPornImg()) {
                                uploadCallback.onSuccess(urlResultList);
                            } else {
                                uploadCallback.onFail(pornImgsBean.getFailMsg());
                            }
                        }
                    });
                } else {
                    //不需要色情图片判断
                    uploadCallback.onSuccess(urlResultList);
                }
            } else {
                //上传失败
                uploadCallback.onFail(TextUtils.isEmpty(msg) ? context.getString(R.string.upload_fail, failCode) : msg);
            }
        }


    }

    /**
     * 七牛断点续传的UpCompletionHandler
     */
    private class MyOptionUpCompletionHandler implements UpCompletionHandler {
        /**
         * Holds the local path so the cache entry for that path can be removed once the upload
         * succeeds.
         */
        private final String path;
        private final UploadCallback uploadCallback;

        private MyOptionUpCompletionHandler(String path, UploadCallback uploadCallback) {
            this.path = path;
            this.uploadCallback = uploadCallback;
        }

        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
            // Cancellation is checked first, so a cancelled upload leaves its saved key and disk
            // record in place for a later resume.
            if (info.isCancelled()) {
                uploadCallback.onCancel();
                return;
            }
            // On success the path's saved key is removed, so uploading the same file again
            // generates a new key.
            if (info.isOK()) {
                //清除缓存
                Map<String, String> cacheMap = SPUtil.getObject(context, "UPLOAD_CACHE_QN",
                        new TypeToken<Map<String, String>>() {
                        });
                if (cacheMap == null) {
                    cacheMap = new HashMap<>();
                }
                cacheMap.remove(path);
                SPUtil.putObject(context, "UPLOAD_CACHE_QN", cacheMap);

                List<String> urls = new ArrayList<>(1);
                // The storage key, not a full address, is returned as the single result.
                urls.add(key);
                uploadCallback.onSuccess(urls);
            } else {
                // Other failures report the SDK status code, and the saved key is kept for a
                // retry.
                uploadCallback.onFail(getString(R.string.upload_fail, info.statusCode));
            }
        }
    }

    /**
     * Tracks one resumable Tencent COS upload: the fixed object path, the part count, the ETags
     * collected so far and the result counters used to decide when to merge.
     */
    private class TXPointUploadTaskInfo {
        private final String path;
        private final UploadTokenTXBean tokenBean;
        private final UploadCallback uploadCallback;
        private final String cosPath;
        private final int partCount;
        private final Map<Integer, String> eTagMap;

        private int successSize;//上传成功个数
        private int hasGetResultSize;//总共回调次数

        private TXPointUploadTaskInfo(String path, UploadTokenTXBean tokenBean, UploadCallback uploadCallback) {
            this.path = path;
            this.tokenBean = tokenBean;
            this.uploadCallback = uploadCallback;
            // Uses the no-argument getCosPath, unlike the indexed one used for plain uploads, plus
            // the file suffix.
            this.cosPath = tokenBean.getCosPath() + getSuffixName(path);
            // Rounds up so a partial last part counts: 5,242,880 bytes / 2,097,152 = 2.5, which
            // gives 3 parts.
            this.partCount = (int) Math.ceil(new File(path).length() / (double) SLICE_SIZE);
            this.eTagMap = new HashMap<>(this.partCount);
        }

        /**
         * Returns the zero-based indices of parts the server lacks; parts 1 and 3 listed out of 3
         * give [1]. Matched parts are counted as done and removed from the passed list.
         */
        private List<Integer> filterPartList(List<ListParts.Part> parts) {
            List<Integer> list = new ArrayList<>(this.partCount);

            for (int i = 0; i < this.partCount; i++) {
                //遍历所有块，判断该块未上传
                boolean notUploaded = true;
                for (int j = 0; j < parts.size(); j++) {
                    // Part numbers arrive as strings and are parsed before being compared with i +
                    // 1.
                    int partNumber = Integer.parseInt(parts.get(j).partNumber);  //获取这一段的序列号
                    if (partNumber == (i + 1)) {
                        //当前分块已上传
                        notUploaded = false;
                        // Already-uploaded parts count toward the totals, so handleSuccess reaches
                        // partCount after only the missing parts finish.
                        hasGetResultSize++;
                        successSize++;
                        eTagMap.put(partNumber, parts.get(j).eTag);
                        //在list表中删掉这段用以匹配下一段，同时提高效率
                        parts.remove(j);
                        break;
                    }
                }
                if (notUploaded) {
                    list.add(i);
                }
            }
            return list;
        }

        /**
         * @return true表示所有任务请求完成，false表示尚未完全执行完成
         */
        private boolean handleSuccess(int partNumber, String eTag, int statusCode) {
            // Every call counts as one result, whatever the statusCode.
            hasGetResultSize++;

            //上传进度
            successSize++;
            eTagMap.put(partNumber, eTag);
            // Progress is the share of parts with an ETag; 2 of 3 gives 66.
            uploadCallback.onProgress((int) (eTagMap.size() * 100f / partCount));

            // The decision is made only on the final result; failures seen earlier make
            // successSize fall short of partCount here.
            if (hasGetResultSize == partCount) {
                //所有任务都结束了
                if (successSize == partCount) {
                    //全部成功
                    return true;
                } else {
                    uploadCallback.onFail(getString(R.string.upload_fail, statusCode));
                }
            }
            return false;
        }

        private void handleFail(int errorCode) {
            hasGetResultSize++;
            // Only the final result reports anything; a null service means stopUploadPoint ran, so
            // the outcome is reported as a cancel.
            if (hasGetResultSize == partCount) {
                //所有任务都结束了，且存在失败
                if (cosServicePoint == null) {
                    uploadCallback.onCancel();
                } else {
                    uploadCallback.onFail(getString(R.string.upload_fail, errorCode));
                }
            }
        }

    }

    /**
     * 七牛通用的UpCompletionHandler
     */
    private class MyUpCompletionHandler implements UpCompletionHandler {
        /**
         * The index marks which path and token this completion belongs to in the shared task info.
         */
        private final int index;
        private final UploadTaskInfo uploadTaskInfo;

        private MyUpCompletionHandler(int index, UploadTaskInfo uploadTaskInfo) {
            this.index = index;
            this.uploadTaskInfo = uploadTaskInfo;
        }

        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
            // On success, the storage key is stored as the URL for this index.
            if (info.isOK()) {
                uploadTaskInfo.handleSuccess(index, key);
            } else {
                uploadTaskInfo.handleFail(info.statusCode);
                LogUtil.e("Upload with QiNiu fail:" + info.error);
            }
        }
    }

    /**
     * Supplies temporary session credentials taken from the fetched token bean whenever the COS
     * SDK asks for new ones; nothing is fetched again from the server.
     */
    private static class MyCredentialProvider extends BasicLifecycleCredentialProvider {
        private final UploadTokenTXBean uploadTokenBean;

        private MyCredentialProvider(UploadTokenTXBean uploadTokenBean) {
            this.uploadTokenBean = uploadTokenBean;
        }

        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials() {
            // The credentials' start and expiry times come straight from the bean, so they cannot
            // outlast what the server issued.
            String secretId = this.uploadTokenBean.getSecretId();  // 腾讯云 SecretId
            String secretKey = this.uploadTokenBean.getSecretKey(); // 腾讯云 SecretKey
            String sessionToken = this.uploadTokenBean.getToken();
            long startTime = this.uploadTokenBean.getStartTime();
            long expiredTime = this.uploadTokenBean.getExpiredTime();

            return new SessionQCloudCredentials(secretId, secretKey, sessionToken, startTime, expiredTime);
        }
    }

    /**
     * 腾讯通用CosXmlResultListener
     */
    private class MyCosXmlResultListener implements CosXmlResultListener {
        /**
         * The index marks the slot in the shared task info that this object's URL fills.
         */
        private final int index;
        private final UploadTaskInfo uploadTaskInfo;

        private MyCosXmlResultListener(int index, UploadTaskInfo uploadTaskInfo) {
            this.index = index;
            this.uploadTaskInfo = uploadTaskInfo;
        }

        @Override
        public void onSuccess(CosXmlRequest request, CosXmlResult result) {
            LogUtil.i("腾讯对象存储 - 上传成功！");
            // The counters are updated on the UI thread, so parallel uploads never change them at
            // the same time.
            runOnUiThread(() -> uploadTaskInfo.handleSuccess(index, result.accessUrl));
        }

        @Override
        public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
            LogUtil.e("腾讯对象存储 - 上传失败！");
            // Failures are moved to the UI thread in the same way and count as one result toward
            // the batch total.
            runOnUiThread(() -> uploadTaskInfo.handleFail(getCosErrorCode(exception, serviceException)));
        }
    }

}
