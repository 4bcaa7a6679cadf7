/*
 * Full-screen image viewer that reads a list of photo paths and a start index from the launching
 * intent, feeds them to a paging adapter and keeps a "page/total" label in step with the pager.
 * onCreate runs its steps in a fixed order: bind views, read extras, set the label, attach the
 * listener and finally fill the pager.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.ImagePagerAdapter;
import net.talsatix.consignor.view.ImageShowViewPager;

public class ImageShowActivity extends AppCompatActivity {

    @Bind(R.id.isvPager)
    ImageShowViewPager mIsvPager;
    @Bind(R.id.ivReturn)
    ImageView mIvReturn;
    @Bind(R.id.tvPageNumber)
    TextView mTvPageNumber;
    @Bind(R.id.full_image_root)
    RelativeLayout mFullImageRoot;

    /**
     * Stays null when the intent has no "photos" extra, and setupPager then leaves the pager
     * without an adapter.
     */
    private ArrayList<String> photos = null;
    private ImagePagerAdapter adapter;
    private int currentItem = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageshow);
        ButterKnife.bind(this);

        readIntentExtras();
        showInitialPageNumber();
        // The listener goes on before the pager is filled, so the jump to currentItem in
        // setupPager can update the label. For example, start index 3 with 5 photos shows 4/5.
        setupPageListener();
        setupPager();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("photos")) {
            photos = intent.getStringArrayListExtra("photos");
        }
        if (intent.hasExtra("currentitem")) {
            currentItem = intent.getIntExtra("currentitem", 0);
        }
    }

    private void showInitialPageNumber() {
        if (photos != null)
            mTvPageNumber.setText("1/" + photos.size());
    }

    private void setupPageListener() {
        mIsvPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so position 0 of 3 photos reads 1/3.
                mTvPageNumber.setText((position + 1) + "/" + photos.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setupPager() {
        if (photos == null || photos.size() == 0) {
            return;
        }
        adapter = new ImagePagerAdapter(getApplicationContext(), photos);
        mIsvPager.setAdapter(adapter);
        // An index at or past the end is ignored, and the pager stays on its first page.
        if (currentItem < photos.size()) {
            mIsvPager.setCurrentItem(currentItem); //设置默认要显示的图片
        }
    }

    @OnClick(R.id.ivReturn)
    public void onClick() {
        finish();
    }
}
