/*
 * Loads startup data through StartUpPresenter on the IntentService worker thread; updateAd then
 * caches the advertising image. When the ad differs from the values stored in SharedPrefs, or the
 * image file is missing, the picture is fetched with Glide and saved as a JPEG at
 * StorageDirs.getAdImagePath. "ad_id" is set to -1 when there is no ad and before each download.
 * It receives the real id, together with the skip time and both URLs, only after the file has been
 * written.
 */
package net.talsatix.consignor.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.bean.StartUpBean;
import net.talsatix.consignor.presenter.StartUpPresenter;
import net.talsatix.consignor.utils.StorageDirs;
import net.talsatix.consignor.utils.SharedPrefs;
import net.talsatix.consignor.utils.FormatUtils;

public class AdIntentService extends IntentService {

    /**
     * Holds the latest ad so that isAdChanged and the Glide callback can both read it.
     */
    private StartUpBean.DataBean.AdsBean ad;

    public AdIntentService() {
        super("ad");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        new StartUpPresenter(this).loadStartUpData();
    }

    public void updateAd(StartUpBean.DataBean startUpData) {
        if (startUpData.ads == null) {// 没有广告数据
            SharedPrefs.putLong("ad_id", -1l);// 表示广告图位置没有广告数据
            return;
        }

        // Stored in the field because the download callback runs later and reads the id and URLs
        // from here.
        ad = startUpData.ads;

        // 数据改变才需要更新
        if (isAdChanged()) {
            downloadAdPic(ad.pic_url);
        }
    }

    private boolean isAdChanged() {
        String imagePath = StorageDirs.getAdImagePath(this);
        File adPic = new File(imagePath);

        long adId = SharedPrefs.getLong("ad_id", -1);
        String pic = SharedPrefs.getString("ad_pic");
        String url = SharedPrefs.getString("ad_url");

        // Any one difference forces a download. For example, the same id and URLs with the file
        // deleted still re-download.
        return !adPic.exists() || adId != ad.id
                || !pic.equals(ad.pic_url) || !url.equals(ad.web_url);
    }

    private void downloadAdPic(String url) {
        // Resetting first means a blank URL, a pending download or a failed download all leave the
        // id at -1.
        SharedPrefs.putLong("ad_id", -1l);// 表示下载未完成

        if (FormatUtils.isBlank(url)) {
            return;
        }

        Glide.with(this)
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                          @Override
                          public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                              FileOutputStream fos = null;
                              try {
                                  String path = StorageDirs.getAdImagePath(AppContext.getInstance());
                                  File file = new File(path);
                                  fos = new FileOutputStream(file);
                                  // The previous image is overwritten at full JPEG quality. The
                                  // prefs below are written only if opening the stream did not
                                  // throw, so a FileNotFoundException keeps ad_id at -1.
                                  resource.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                                  // 记录广告相关信息
                                  SharedPrefs.putLong("ad_id", ad.id);
                                  SharedPrefs.putLong("ad_skip_time", ad.skip_time);
                                  SharedPrefs.putString("ad_url", ad.web_url);
                                  SharedPrefs.putString("ad_pic", ad.pic_url);
                              } catch (FileNotFoundException e) {
                                  e.printStackTrace();
                              } finally {
                                  if (fos != null) {
                                      try {
                                          fos.close();
                                      } catch (IOException e) {
                                          e.printStackTrace();
                                      }
                                  }
                              }
                          }
                      }

                );
    }
}
