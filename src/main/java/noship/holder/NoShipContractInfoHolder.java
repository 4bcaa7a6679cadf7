/*
 * Shows one uploaded contract: its number, uploader, formatted upload time and a grid of
 * thumbnails. setup gives each holder its own ContractImageAdapter and makes the holder the grid's
 * click listener. bind stores the contract's media list in mediaList and loads the same list into
 * that adapter, so a tapped grid position indexes directly into mediaList. The tap opens
 * PhotoShowActivity with the full media path of that one image.
 */
package noship.holder;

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

import noship.base.BinderListAdapter;
import noship.base.ItemBinder;
import noship.bean.ContractInfoBean;

public class NoShipContractInfoHolder extends ItemBinder<ContractInfoBean.DataBean> implements AdapterView.OnItemClickListener {
    @Bind(R.id.tv_contract_num)
    TextView mTvContractNum;
    @Bind(R.id.tv_upload_person)
    TextView mTvUploadPerson;
    @Bind(R.id.tv_date)
    TextView mTvDate;
    @Bind(R.id.gv_image_list)
    MeasureGridView mGvImageList;

    private ContractImageAdapter imageAdapter;
    /**
     * Must stay the list the grid adapter shows, because onItemClick reads it by the grid's
     * position.
     */
    private List<ContractInfoBean.DataBean.ContractMediaBean> mediaList;


    @Override
    protected View createView(ViewGroup viewGroup) {

        // Inflated with a null parent, so the root gets no layout params from the list.
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_noship_waybill_contract_info, null);
    }

    @Override
    public void setup(ViewGroup parent, int holderId) {
        super.setup(parent, holderId);
        // Created once per holder and reused across binds; only its items change.
        imageAdapter = new ContractImageAdapter();
        mGvImageList.setAdapter(imageAdapter);
        mGvImageList.setOnItemClickListener(this);
    }

    @Override
    public void bind(ContractInfoBean.DataBean data) {
        mediaList = data.contract_media;
        mTvContractNum.setText("合同编号:" + data.contract_no);
        mTvUploadPerson.setText("上传人:" + data.contract_uploadname);
        mTvDate.setText(FormatUtils.formatSecondTime(data.contract_uploadtime));
        // The adapter is set again on each bind before its items are replaced.
        mGvImageList.setAdapter(imageAdapter);
        imageAdapter.replaceItems(mediaList);

    }

    /**
     * Every cell of the grid is a MyGridHolder, whatever the view type.
     */
    class ContractImageAdapter extends BinderListAdapter<ContractInfoBean.DataBean.ContractMediaBean> {
        @Override
        protected ItemBinder createHolder(int viewType) {
            return new MyGridHolder();
        }
    }

    /**
     * Static nested binder for one thumbnail; it loads media_thumb with the load-failed drawable
     * as placeholder and error image.
     */
    static class MyGridHolder extends ItemBinder<ContractInfoBean.DataBean.ContractMediaBean> {

        @Bind(R.id.iv_pic)
        ImageView mIvPic;

        @Override
        protected View createView(ViewGroup viewGroup) {
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_contract_info_image, viewGroup, false);
        }

        @Override
        public void bind(ContractInfoBean.DataBean.ContractMediaBean data) {
            Glide.with(context).load(data.media_thumb).centerCrop().placeholder(R.drawable.article_pic_load_failed).error(R.drawable.article_pic_load_failed).crossFade().into(mIvPic);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<String> imageurls = new ArrayList<>();
        // The list holds only the tapped item, and uses its media_path rather than the thumbnail
        // the grid shows.
        imageurls.add(mediaList.get(position).media_path);
        // The grid's context is used to start the activity, so the holder needs no context of its
        // own here.
        Context context = parent.getContext();
        Intent intent = new Intent(context, PhotoShowActivity.class);
        intent.putStringArrayListExtra("imageList", imageurls);
        context.startActivity(intent);
    }


}
