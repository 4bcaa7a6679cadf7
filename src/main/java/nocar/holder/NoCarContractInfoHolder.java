/*
 * Renders one contract row: its number, uploader, upload time and a grid of thumbnail pictures.
 * setup creates one grid adapter per row holder. Each bind stores the row's picture list and loads
 * it into that adapter, and the same list is used to resolve taps. Tapping a thumbnail opens
 * PhotoShowActivity with the matching full picture path. Grid cells are MyGridHolder instances,
 * which load thumbnails with Glide.
 */
package nocar.holder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.service.activity.PhotoShowActivity;
import net.talsatix.service.view.MeasureGridView;

import nocar.bean.NoCarContractInfoBean;

import noship.base.BinderListAdapter;
import noship.base.ItemBinder;

public class NoCarContractInfoHolder extends ItemBinder<NoCarContractInfoBean.DataBean> implements AdapterView.OnItemClickListener {

    @Bind(R.id.tv_contract_num)
    TextView mTvContractNum;
    @Bind(R.id.tv_upload_person)
    TextView mTvUploadPerson;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.gv_image_list)
    MeasureGridView mGvImageList;

    /**
     * Created once in setup and reused for every row this holder binds.
     */
    private PicGridAdapter picAdapter;
    /**
     * Holds the list of the row bound last, so taps always refer to the current row.
     */
    private List<NoCarContractInfoBean.DataBean.PicListBean> picList;

    @Override
    protected View createView(ViewGroup parent) {
        // Inflates without a parent, unlike the grid cell, so the root's layout params are
        // ignored.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_noship_waybill_contract_info, null);
    }

    @Override
    public void setup(ViewGroup parent, int position) {
        // The base setup must run first, since it is expected to create the view and fill the
        // @Bind fields used below.
        super.setup(parent, position);
        picAdapter = new PicGridAdapter();
        mGvImageList.setAdapter(picAdapter);
        mGvImageList.setOnItemClickListener(this);
    }

    @Override
    public void bind(NoCarContractInfoBean.DataBean data) {
        picList = data.pic_list;
        mTvContractNum.setText("合同编号:" + data.contract_no);
        mTvUploadPerson.setText("上传人:" + data.contract_uploadname);
        // The upload time is passed to formatSecondTime, which by its name reads it as seconds.
        mTvDate.setText(FormatUtils.formatSecondTime(data.contract_uploadtime));
        // Sets the adapter again on every bind, not only in setup.
        mGvImageList.setAdapter(picAdapter);
        picAdapter.replaceItems(picList);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击显示图片
        ArrayList<String> list = new ArrayList<>();
        // The grid position indexes picList directly, so the grid and the list must keep the same
        // order. The full-size text field is sent, while cells show the thumbnail field.
        list.add(picList.get(position).contract_pic_text);
        Context context = parent.getContext();
        Intent intent = new Intent(context, PhotoShowActivity.class);
        intent.putStringArrayListExtra("imageList", list);
        context.startActivity(intent);
    }

    /**
     * Makes a fresh MyGridHolder for each cell the grid asks for.
     */
    class PicGridAdapter extends BinderListAdapter<NoCarContractInfoBean.DataBean.PicListBean> {

        @Override
        protected ItemBinder createHolder(int position) {
            return new MyGridHolder();
        }
    }

    /**
     * Static, so a cell holder keeps no reference to the row holder.
     */
    static class MyGridHolder extends ItemBinder<NoCarContractInfoBean.DataBean.PicListBean> {

        @Bind(R.id.iv_pic)
        ImageView mIvPic;

        @Override
        protected View createView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contract_info_image, parent, false);
        }

        @Override
        public void bind(NoCarContractInfoBean.DataBean.PicListBean data) {
            String url = data.contract_thumb_text;
            if (url.startsWith("//")) url = "http:" + url;
            Glide.with(context).load(url).centerCrop()
                    .placeholder(R.drawable.article_pic_load_failed)
                    .error(R.drawable.article_pic_load_failed)
                    .crossFade().into(mIvPic);
        }
    }
}
