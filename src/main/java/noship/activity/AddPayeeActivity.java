/*
 * Lets the user find a payee by phone number and return the chosen one to the calling screen.
 * Typing in the search box triggers a lookup through AddPayeePresenter once the text reaches phone
 * length. showPayees takes a result list, fills the adapter and toggles the commit button. The
 * adapter tracks which row is selected. On commit, that payee's name and uin are returned with
 * RESULT_OK, unless the uin matches the one this screen was started with.
 */
package noship.activity;

import android.content.Intent;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.KeyboardUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.consignor.view.SelectDialog;
import net.talsatix.consignor.view.XListView;

import noship.adapter.AddPayeeAdapter;
import noship.bean.PayeeInfoBean;
import noship.presenter.AddPayeePresenter;

/**
 * Description:新增收款人
 */
public class AddPayeeActivity extends BaseActivity {

    @Bind(R.id.cet_search)
    ClearEditText mCetSearch;
    @Bind(R.id.listView)
    XListView mListView;
    @Bind(R.id.emptyView)
    EmptyView mEmptyView;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;
    private AddPayeePresenter presenter;
    private AddPayeeAdapter payeeAdapter;
    private String payeeUin;

    @Override
    protected View createContentView() {
        // The caller passes the uin as an int extra, and it is turned into a string so it can be
        // compared with payee.uin. A missing extra becomes "0".
        payeeUin = String.valueOf(getIntent().getIntExtra("uin", 0));
        presenter = new AddPayeePresenter(this);
        return LayoutInflater.from(this).inflate(R.layout.activity_add_payee, null);
    }

    @Override
    protected void initViews() {
        payeeAdapter = new AddPayeeAdapter();
        // The empty view is attached before the adapter, so it is shown whenever the adapter has
        // no items.
        mListView.setEmptyView(mEmptyView);
        mListView.setAdapter(payeeAdapter);
        // The adapter also handles row clicks, which is where the selection read by
        // getSelectedPayee is kept.
        mListView.setOnItemClickListener(payeeAdapter);
        // Both pull gestures are off because the list only ever holds the result of one phone
        // search.
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(false);

        mCetSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();

                // Lengths 1 to 10 do nothing and leave the previous results on screen. From 11
                // characters on, every edit re-validates, and only a valid number starts a fetch.
                if (phone.length() >= 11) {
                    if (!FormatUtils.isPhoneNumber(phone)) {
                        showToast("请输入正确的手机号码");
                        return;
                    }
                    // The loading dialog is shown before the request and is not dismissed here.
                    DialogUtils.showLoading(AddPayeeActivity.this);
                    presenter.fetchPayee(phone);
                } else if (phone.length() == 0) {
                    payeeAdapter.clearItems();
                    mBtnCommit.setVisibility(View.GONE);
                }
            }
        });
        // The idle handler runs once the main queue is idle, after the first layout pass, so the
        // edit text can take the keyboard. Returning false removes the handler, so the keyboard is
        // requested only once.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                KeyboardUtils.showKeyboard(mCetSearch);
                return false;
            }
        });
    }

    /**
     * A non-empty result replaces the list and shows the commit button. An empty result clears the
     * list and hides the button.
     */
    public void showPayees(List<PayeeInfoBean> payees) {
        // The commit button is visible only while the list has rows to choose from.
        if (payees.size() > 0) {
            payeeAdapter.replaceItems(payees);
            mBtnCommit.setVisibility(View.VISIBLE);
        } else {
            payeeAdapter.clearItems();
            mBtnCommit.setVisibility(View.GONE);
            new SelectDialog(this,
                    "提示", "请确认该收款人已注册并已添加运单收款银行卡", null, "确定", null);
        }
    }

    @OnClick({R.id.tv_btn_cancel, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_cancel:
                // Setting empty text fires afterTextChanged with length 0, which already clears
                // the list and hides commit. The clearItems call below repeats that clearing
                // directly.
                mCetSearch.setText("");
                payeeAdapter.clearItems();
                break;
            case R.id.btn_commit:
                onSelectionChanged();
                break;
            default:
                break;
        }
    }

    private void onSelectionChanged() {
        // A null payee means no row has been chosen yet.
        PayeeInfoBean payee = payeeAdapter.getSelectedPayee();

        if (payee == null) {
            showToast("请选择收款人");
            return;
        }
        // Blocks re-adding the payee the screen was opened for. For example, a uin extra of 1001
        // becomes "1001" and matches a payee whose uin is "1001".
        if (payeeUin.equals(payee.uin)) {
            showToast("已经是收款人，请勿重复添加");
        } else {
            Intent intent = new Intent();

            // The caller reads the chosen payee from the "payee_name" and "payee_uin" extras, and
            // setResult must run before finish to be delivered.
            intent.putExtra("payee_name", payee.user_name);
            intent.putExtra("payee_uin", payee.uin);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected String onClearHistory() {
        return "新增收款人";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
