/*
 * Binds one article entry to a list row: the title, the formatted start time, a shortened like
 * count and a picture loaded by Glide with a failure drawable as placeholder and error image.
 * setData keeps the bean so that a tap on the row can open WebDetailActivity. The intent carries
 * the article URL, picture, description and title, with sharing turned on. setData must therefore
 * run before the row can be clicked, because onClick reads the stored bean.
 */
package net.talsatix.service.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import net.talsatix.service.R;
import net.talsatix.service.activity.WebDetailActivity;
import net.talsatix.service.bean.ArticleListBean;
import net.talsatix.consignor.utils.FormatUtils;

public class ArticleViewHolder extends BaseHolder<ArticleListBean.DataBean> implements View.OnClickListener {
    private final LinearLayout mLlItemTitle;
    private final ImageView mIvPic;
    private final TextView mTvTitle;
    private final TextView mTvTime;
    private final TextView mTvSupport;
    private ArticleListBean.DataBean mDataBean;

    public ArticleViewHolder(View itemView) {
        super(itemView);

        mLlItemTitle = (LinearLayout) itemView.findViewById(R.id.ll_item_title);
        mIvPic = (ImageView) itemView.findViewById(R.id.iv_pic);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
        mTvSupport = (TextView) itemView.findViewById(R.id.tv_support);

        itemView.setOnClickListener(this);
    }

    @Override
    public void setData(ArticleListBean.DataBean data, int position) {
        mDataBean = data;

        // Only positions 0 to 2 show the title strip. The explicit VISIBLE branch matters because
        // a recycled row may still be GONE from an earlier binding at a higher position.
        if (position > 2) {
            mLlItemTitle.setVisibility(View.GONE);
        } else {
            mLlItemTitle.setVisibility(View.VISIBLE);
        }
        mTvTitle.setText(data.article_title);
        mTvTime.setText(FormatUtils.formatSecondTime(String.valueOf(data.begin_time)));

        int like_cnt = data.like_cnt;
        String likeCntS = String.valueOf(like_cnt);
        // Counts above 10000 are shown in units of 万 using integer division, so 25300 becomes
        // "2万+". Exactly 10000 still shows as "10000".
        if (like_cnt > 10000) {
            likeCntS = like_cnt / 10000 + "万+";
        }
        mTvSupport.setText(likeCntS);

        Glide.with(itemView.getContext()).load(data.pic_url).
                centerCrop().placeholder(R.drawable.article_pic_load_failed).
                error(R.drawable.article_pic_load_failed).crossFade().into(mIvPic);

    }

    @Override
    public void onClick(View v) {

        // The app parameter is joined with '&', so article_url is expected to already carry a
        // query string.
        String urlS = mDataBean.article_url + "&app=1";
        Intent intent = new Intent(itemView.getContext(), WebDetailActivity.class);
        intent.putExtra("url", urlS);
        intent.putExtra("image_url", mDataBean.pic_url);
        intent.putExtra("description", mDataBean.description);
        intent.putExtra("article_title", mDataBean.article_title);
        intent.putExtra("share", true);
        itemView.getContext().startActivity(intent);

    }
}
