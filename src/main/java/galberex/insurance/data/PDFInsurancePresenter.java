/*
 * Shows an electronic insurance policy as a PDF, downloading it into the cache directory as the id
 * plus .pdf when no usable copy is there. loadEpolicy checks the cache first. An all-digit id is
 * then fetched as a file through the api, while any other id first asks the api for the policy
 * record and downloads its file_epolicy URL with a separate OkHttp client. Both download paths
 * write through saveToFile on the io scheduler and open the file on the main thread only when the
 * write reports success. The cache check, the save and the open all locate the file through
 * getPdfFile with the same id.
 */
package galberex.insurance.data;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import galberex.insurance.activity.PDFInsuranceActivity;
import galberex.insurance.bean.EpolicyBean;

import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.network.SuccessFunction;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.Logger;
import net.talsatix.consignor.utils.StorageDirs;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PDFInsurancePresenter extends BaseController {
    PDFInsuranceActivity activity;

    public PDFInsurancePresenter(PDFInsuranceActivity activity) {
        this.activity = activity;
    }

    public void loadEpolicy(final String id) {
        // A cached file takes priority over any network call. Because isPdfCached needs more than
        // 100 KB while saveToFile accepts more than 50 KB, a 70 KB download opens once but is
        // fetched again next time.
        if (isPdfCached(id)) {
            activity.openPdf(getPdfFile(id));
            return;
        }

        // Java's \d matches only ASCII digits here, so 12345 goes to downloadPdf while AB123 falls
        // through to the policy lookup below.
        if (id.matches("\\d*")) {
            downloadPdf(id);
            return;
        }


//        运单号不是整数的情况下，请求电子保单接口，获取正式的电子保单地址，下载后存储
        api.getElectronicPolicy(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<EpolicyBean>bindToLifecycle())
                .observeOn(Schedulers.io())
                .map(new Func1<EpolicyBean, ResponseBody>() {
                    @Override
                    public ResponseBody call(EpolicyBean epolicyBean) {
                        return fetchBody(epolicyBean);
                    }

                    private ResponseBody fetchBody(EpolicyBean epolicyBean) {
                        if (epolicyBean.code != 0) {
                            // Throwing here turns a non-zero code into an onError call carrying
                            // msg, which onError below shows as a toast with the EMPTY state.
                            throw new IllegalStateException(epolicyBean.msg);
                        }
                        final String fileUrl = epolicyBean.data.file_epolicy;
                        Logger.info(fileUrl);
                        // fetchPdfBody returns null when the request throws, and saveToFile then
                        // reports false, so the user sees the retry toast and the ERROR state.
                        return fetchPdfBody(fileUrl);
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Func1<ResponseBody, Boolean>() {
                    @Override
                    public Boolean call(ResponseBody responseBody) {
                        return saveBody(responseBody);
                    }

                    private Boolean saveBody(ResponseBody body) {
                        return saveToFile(body, id);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<Boolean>() {
                    @Override
                    public void onNexted(Boolean saved) {
                        handleSaved(saved);
                    }

                    private void handleSaved(Boolean saved) {
                        if (saved) {
                            activity.openPdf(getPdfFile(id));
                        } else {
                            showToast("获取电子保单失败，请重试");
                            activity.setState(LoadState.ERROR);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure with no message is left to the inherited onError. One with a
                        // message, such as the msg thrown by fetchBody, is shown as a toast and
                        // sets the page to EMPTY rather than ERROR.
                        if (TextUtils.isEmpty(e.getMessage())) {
                            super.onError(e);
                        } else {
                            showToast(e.getMessage());
                            activity.setState(LoadState.EMPTY);
                        }
                    }
                });

    }

    private void downloadPdf(final String id) {
        // Used for all-digit ids, where the api returns the file itself, so there is no policy
        // lookup and no separate OkHttp client.
        api.getEpolicyFile(id)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(activity.<ResponseBody>bindToLifecycle())
                .observeOn(Schedulers.io())
                .map(new Func1<ResponseBody, Boolean>() {
                    @Override
                    public Boolean call(ResponseBody responseBody) {
                        return saveBody(responseBody);
                    }

                    private Boolean saveBody(ResponseBody body) {
                        return saveToFile(body, id);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFunction<Boolean>() {
                    @Override
                    public void onNexted(Boolean saved) {
                        handleSaved(saved);
                    }

                    private void handleSaved(Boolean saved) {
                        if (saved) {
                            activity.openPdf(getPdfFile(id));
                        } else {
                            showToast("获取电子保单失败，请重试");
                            activity.setState(LoadState.ERROR);
                        }
                    }
                });
    }

    // A cached file only counts when it is larger than 100 KB
    private boolean isPdfCached(String id) {
        File pdfFile = getPdfFile(id);
        return  pdfFile.exists() && pdfFile.length() > 100*1024;
    }

    /**
     * Overwrites any existing file for the id. A failed download removes the file, a short download
     * leaves whatever was written, and only the size check in isPdfCached decides whether it is reused.
     */
    private boolean saveToFile(ResponseBody body, String id) {
        if (body == null) return false;
        try {
            File file = getPdfFile(id);

            byte[] fileReader = new byte[4096];

            // OkHttp reports -1 when the server sends no length, so this value feeds only the
            // progress log and is never used to check completeness.
            long fileSize = body.contentLength();
            long fileSizeDownloaded = 0;

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                // Copies in 4096-byte chunks until read returns -1, counting the bytes actually
                // written.
                while (true) {
                    int read = inputStream.read(fileReader);


                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    Logger.debug("file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                // Downloads of 50 KB or less are treated as failed
                return fileSizeDownloaded > 50*1024;
            } catch (IOException e) {
                file.delete();
                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // The outer catch also covers the close calls in finally, so a failing close turns
            // even a completed download into false.
            return false;
        }
    }

    private File getPdfFile(String id) {
        String cacheDir = StorageDirs.getCachePath();
        // The path is rebuilt from StorageDirs on each call instead of being stored.
        return new File(cacheDir, id + ".pdf");
    }

    private ResponseBody fetchPdfBody(String url) {
        // A new client is built for each call with a 30-second read timeout. Because execute
        // blocks, this method is only called from the io-scheduled map.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(url).get().build();

        ResponseBody body = null;
        try {
            Response response = client.newCall(request).execute();
            // The body is returned unread and still open, and saveToFile consumes it and closes
            // its stream.
            body = response.body();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return body;
    }
}
