/*
 * Downloads a URL into a local file with resume support. Both download overloads wrap the blocking
 * downLoadImage in an Observable that runs on the io scheduler and delivers the file path on the
 * Android main thread, while downloadImage calls it directly and turns any exception into an empty
 * string. downLoadImage first probes the size with getContentLength, skips the transfer when the
 * file already holds that many bytes, and otherwise requests the remaining byte range, appending
 * on a 206 answer and rewriting on a 200. Progress, when a callback is given, is reported before
 * and during the copy.
 */
package com.velvonia.sdk.base.downloader;

import com.android.network.exception.NetworkErrorException;
import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.FileUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

public class OKHttpDownloader {

    /**
     * Progress callback: percent is bytes held over total, total is -1 when the size is unknown,
     * and done is true once the file is complete.
     */
    public interface DownloadProgress {
        void onProgress(int percent, long total, boolean done);
    }

    public static Observable<String> download(String url, File file) {
        // The emitted url is ignored; the map uses the captured arguments, and any exception
        // thrown by downLoadImage reaches the subscriber's onError.
        return Observable.just(url)
                .subscribeOn(Schedulers.io())
                .map(it -> downLoadImage(url, file, null))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<String> download(String url, File file, DownloadProgress download) {
        return Observable.just(url)
                .subscribeOn(Schedulers.io())
                .map(it -> downLoadImage(url, file, download))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static String downloadImage(String url, File file) {
        try {
            return downLoadImage(url, file, null);
        } catch (Exception e) {
            // Failures are logged and swallowed, so callers must treat the empty string as
            // failure.
            Timber.e("url = " + url + " message " + e.getMessage());
        }
        return "";
    }

    /*断点续传：从本地已有长度处继续追加写入*/
    private static String downLoadImage(String url, File file, DownloadProgress progress) {
        // Existing file length is the resume offset; for example 300 bytes on disk resume from
        // byte 300.
        long downloadedLength = 0;
        if (file.exists()) {
            downloadedLength = file.length();
        }

        // A new client with its own timeouts is built per download and used for both the size
        // probe and the transfer.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
        // -1 means the size could not be learned; a failed probe does not abort the download.
        long totalLength = getContentLength(client, url);
        if (progress != null && totalLength != -1) {
            // Example: 300 of 1000 bytes on disk gives 30 percent with done false; 1000 of 1000
            // gives 100 with done true.
            int pr = (int) (downloadedLength * 100 / totalLength);
            progress.onProgress(pr, totalLength, downloadedLength >= totalLength);
        }

        // Already complete, so no second request is made; with an unknown size this check never
        // passes and the file is always requested again.
        if (totalLength != -1 && downloadedLength >= totalLength) {
            return file.getAbsolutePath();
        }
        // Range header, for example bytes=300-1000 for a known size, or bytes=300- when the size
        // is unknown.
        Request request = new Request.Builder().url(url)
                .addHeader("RANGE", "bytes=" + downloadedLength + "-" + (totalLength == -1 ? "" : totalLength))
                .build();
        ResponseBody body = null;
        boolean partial = false;

        try {
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                body = response.body();
                // Only 206 means the server honoured the range; any other success code is treated
                // as the whole body.
                partial = response.code() == 206;
            } else {
                // Close the unsuccessful response before throwing so its connection is released.
                response.close();
                throw new NetworkErrorException();
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new NetworkErrorException();
        }

        if (body == null) {
            throw new NetworkErrorException();
        }
        // createOrExistsFile makes sure the file exists before the output stream opens it.
        FileUtils.createOrExistsFile(file);

        InputStream is = null;
        FileOutputStream bos = null;
        try {
            byte[] bytes = new byte[2048];
            int len;
            is = body.byteStream();
            // Append mode keeps the earlier bytes when the server answers the range (206); a full
            // answer (200) rewrites the file from its start.
            if (!partial) {
                downloadedLength = 0;
            }
            bos = new FileOutputStream(file, partial);
            while ((len = is.read(bytes)) != -1) {
                bos.write(bytes, 0, len);

                // Counts from the resume offset on a 206 and from zero on a 200, so percent always
                // covers the whole file.
                downloadedLength += len;
                if (progress != null) {
                    // An unknown length (-1) reports 0 percent.
                    int pr = totalLength > 0 ? (int) (downloadedLength * 100 / totalLength) : 0;
                    progress.onProgress(pr, totalLength, false);
                }
            }
            bos.flush();
            if (progress != null) {
                // The final report is always 100 and done, even when the total is unknown.
                progress.onProgress(100, totalLength, true);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new NetworkErrorException();
        } finally {
            // Closes both streams whether the copy finished or failed; a failure leaves the
            // partial file on disk, which a later call resumes from.
            CloseUtils.closeIOQuietly(is, bos) ;
        }

        return file.getAbsolutePath();
    }

    public static long getContentLength(OkHttpClient client, String url) {
        // Issues a full GET just to read the body's declared length; OkHttp reports -1 when no
        // length is declared.
        long contentLength = -1;
        Request request = new Request.Builder().url(url).build();
        try {
            Response response = client.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                contentLength = response.body().contentLength();
            }
            // Closes the response without reading the body so its connection is released.
            response.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Stays -1 on an unsuccessful status or an IOException.
        return contentLength;
    }
}
