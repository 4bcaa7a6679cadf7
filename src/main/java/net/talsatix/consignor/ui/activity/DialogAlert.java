/*
 * Shows a dialog-style screen with a title, optional content and up to two buttons, all taken from
 * intent extras. The positive button finishes with RESULT_OK and returns the "mStrExtData" extra
 * unchanged, while the negative button finishes with RESULT_CANCELED. Setting a text extra to an
 * empty string hides that element.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.talsatix.consignor.R;

public class DialogAlert extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; they are null before that call.
     */
    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.tvContent)
    TextView mTvContent;
    @Bind(R.id.vLeftNull)
    View mVLeftNull;
    @Bind(R.id.btnNegative)
    Button mBtnNegative;
    @Bind(R.id.btnPositive)
    Button mBtnPositive;
    @Bind(R.id.vRightNull)
    View mVRightNull;

    /**
     * Defaults used when an extra is absent; an empty title or content hides the matching view.
     */
    private String title = "";
    private String content  = "";
    private String extData = "";
    /**
     * Default button labels; passing an empty string for either label hides that button.
     */
    private String positiveTitle  = "确定";
    private String negativeTitle  = "取消";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert);
        // Must follow setContentView, so the ids resolve, and precede updateViews, which uses the
        // bound fields.
        ButterKnife.bind(this);
        loadIntentData();
        updateViews();
    }

    private void loadIntentData(){
        Intent intent = getIntent();
        if (intent.hasExtra("mStrTitle")) {
            title = intent.getStringExtra("mStrTitle");
        }
        if (intent.hasExtra("mStrContent")) {
            content = intent.getStringExtra("mStrContent");
        }
        if (intent.hasExtra("mStrExtData")) {
            extData = intent.getStringExtra("mStrExtData");
        }
        if (intent.hasExtra("mStrPositiveTitle")){
            positiveTitle = intent.getStringExtra("mStrPositiveTitle");
        }
        if (intent.hasExtra("mStrNegativeTitle")){
            negativeTitle = intent.getStringExtra("mStrNegativeTitle");
        }
    }

    private void updateViews(){
        mTvTitle.setText(title);

        if (content.isEmpty()){
            mTvContent.setVisibility(View.GONE);
        }else {
            mTvContent.setText(content);
            mTvContent.setVisibility(View.VISIBLE);
        }

        // Counts shown buttons, to decide whether the spacer views appear.
        int visibleBtnCount = 0;

        if (positiveTitle.isEmpty()){
            mBtnPositive.setVisibility(View.GONE);
        }else {
            visibleBtnCount++;
            mBtnPositive.setText(positiveTitle);
        }

        if (negativeTitle.isEmpty()){
            mBtnNegative.setVisibility(View.GONE);
        }else {
            visibleBtnCount++;
            mBtnNegative.setText(negativeTitle);
        }

        // Spacers are hidden only when both buttons show. With one button the count is 1 and both
        // spacers become visible; with none it is 0 and they stay visible too.
        if (visibleBtnCount == 2){
            mVLeftNull.setVisibility(View.GONE);
            mVRightNull.setVisibility(View.GONE);
        }else {
            mVLeftNull.setVisibility(View.VISIBLE);
            mVRightNull.setVisibility(View.VISIBLE);
        }

        if (title.isEmpty()){
            mTvTitle.setVisibility(View.GONE);
        }
        if (content.isEmpty()){
            mTvContent.setVisibility(View.GONE);
        }
    }

    private void onPositiveClick(View v){
        Intent intent = new Intent();
        // The caller gets back the same extData it supplied, or an empty string if it supplied
        // none.
        intent.putExtra("mStrExtData",extData);
        setResult(RESULT_OK,intent);
        finish();
    }
    private void onNegativeClick(View v){
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * One handler for both buttons, dispatched by view id.
     */
    @OnClick({R.id.btnNegative, R.id.btnPositive})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNegative:
                onNegativeClick(view);
                break;
            case R.id.btnPositive:
                onPositiveClick(view);
                break;
        }
    }

}
