/*
 * Drives an ad carousel. setData turns the ads list into picture URLs for CarouselView and
 * attaches the dot indicator with one dot per ad. The page click listener opens the tapped ad's
 * web_url in WebDetailActivity. The bean from the last accepted setData is kept because clicks
 * find their target by page index within it. setAutoScroll lets the owner start or stop automatic
 * paging.
 */
package net.talsatix.service.holder;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.service.R;
import net.talsatix.service.activity.WebDetailActivity;
import net.talsatix.service.bean.MenuAndADBean;
import net.talsatix.service.fragment.ServiceFragment;
import net.talsatix.service.view.CarouselView;
import net.talsatix.service.view.ViewPagerPoint;

public class BannerViewHolder extends BaseHolder<MenuAndADBean> {
    private final CarouselView mCarouselView;
    private final ViewPagerPoint mViewPagerPoint;
    private MenuAndADBean mMenuAndADBean;

    public BannerViewHolder(final View itemView) {
        super(itemView);
        mCarouselView = (CarouselView) itemView.findViewById(R.id.carouselView);
        mCarouselView.setRatio(0.6f);


        mViewPagerPoint = (ViewPagerPoint) itemView.findViewById(R.id.vpp);

        // The current dot is white and the others are translucent white, spaced 5.0 apart, with
        // animation switched off.
        mViewPagerPoint.setStyle(1);
        mViewPagerPoint.setForePointColor(Color.WHITE);
        mViewPagerPoint.setBackPointColor(Color.parseColor("#55ffffff"));
        mViewPagerPoint.setPointDistance(5.0f);
        mViewPagerPoint.setAnimation(false);

        mCarouselView.initImageLoader(new CarouselView.ImageLoader() {
            @Override
            public void loadImage(ImageView imageView, String url) {
                Glide.with(itemView.getContext()).load(url).
                        placeholder(R.drawable.article_pic_load_failed).
                        error(R.drawable.article_pic_load_failed).centerCrop().into(imageView);
            }
        });

        mCarouselView.setOnPageClickListener(new CarouselView.OnPageClickListener() {
            @Override
            public void onClick(int position, String imageUrl) {
                // Event "51000" is sent through the static ServiceFragment presenter before the
                // URL check, so taps on ads without a link are still reported.
                ServiceFragment.mPresenter.umengEvent("51000");
                // position indexes the ads list stored by the setData that set the pages, so
                // pages and click targets come from the same list.
                String webUrl = mMenuAndADBean.data.ads.get(position).web_url;
                // TextUtils.isEmpty treats null and "" alike, so an ad with no link ignores the
                // tap.
                if (TextUtils.isEmpty(webUrl)) {
                    return;
                }

                Intent intent = new Intent(itemView.getContext(), WebDetailActivity.class);
                intent.putExtra("url", webUrl);
                itemView.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void setData(MenuAndADBean data, int position) {
        if (data.data != null) {
            List<MenuAndADBean.DataBean.AdsBean> ads = data.data.ads;
            // With no data or no ads list, the carousel keeps its previous images and the bean
            // they came from, which its clicks read.
            if (ads == null)
                return;
            mMenuAndADBean = data;
            mCarouselView.setImageList(getAdUrls(ads));

            // The dot count comes from the same list that produced the image URLs, which keeps the
            // indicator and the pages in step.
            mViewPagerPoint.attachViewPager(mCarouselView.getViewPager(), ads.size());
        }
    }

    /**
     * 获取广告URL集合
     *
     * @param ads 广告的bean
     */
    private List<String> getAdUrls(List<MenuAndADBean.DataBean.AdsBean> ads) {
        // The ads keep their order, so the URL at index i belongs to ads.get(i), which the click
        // handler relies on when indexing by page.
        List<String> urls = new ArrayList<>();


        for (int i = 0; i < ads.size(); i++) {
            urls.add(ads.get(i).pic_url);
        }


        return urls;
    }

    public void setAutoScroll(boolean canScroll) {
        if (canScroll) {
            mCarouselView.openAutoScroll();
        } else {
            mCarouselView.closeAutoScroll();
        }
    }
}
