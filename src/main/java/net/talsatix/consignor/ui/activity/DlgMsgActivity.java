/*
 * Shows a one-button message screen whose title, content and button label come from intent extras.
 * Tapping the button finishes with RESULT_OK and returns the "mStrExtData" extra unchanged.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.talsatix.consignor.R;

public class DlgMsgActivity extends AppCompatActivity {

    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.tvContent)
    TextView mTvContent;
    @Bind(R.id.btnOk)
    Button mBtnOk;

    private String title = "";
    private String content  = "";
    private String extData = "";
    private String okTitle  = "确定";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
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
        if (intent.hasExtra("mStrOkTitle")){
            okTitle = intent.getStringExtra("mStrOkTitle");
        }
    }

    private void updateViews(){
        // The title is set even when empty and is never hidden; only empty content is hidden.
        mTvTitle.setText(title);
        if (content.isEmpty()){
            mTvContent.setVisibility(View.GONE);
        }else {
            mTvContent.setText(content);
            mTvContent.setVisibility(View.VISIBLE);
        }
        // The button always shows, even when its label is empty.
        mBtnOk.setText(okTitle);
    }


    @OnClick(R.id.btnOk)
    public void onClick() {
        Intent intent = new Intent();
        intent.putExtra("mStrExtData",extData);
        setResult(RESULT_OK,intent);
        finish();
    }
}
