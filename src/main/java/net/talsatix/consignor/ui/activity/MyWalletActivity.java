/*
 * Shows the user's wallet balance and opens the recharge, withdraw, bank card and transaction
 * record screens. The presenter loads the wallet when the screen starts, on pull-to-refresh and on
 * each restart, and reports back through showWalletData or onWalletLoadFailed. The loaded data is
 * kept in data1, and every button waits until it is there. Each action first calls
 * checkAuthStatus, which lets the action continue only after personal or company verification has
 * passed. Otherwise it offers a dialog whose confirm button calls goToAuth, which chooses the
 * verification screen to open.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.bean.UserInfoBean;
import net.talsatix.consignor.bean.WalletBean;
import net.talsatix.consignor.presenter.WalletPresenter;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.SelectDialogBig;

/**
 * 描述:我的钱包
 */
public class MyWalletActivity extends BaseActivity {

    @Bind(R.id.tv_money)
    TextView mTvMoney;
    @Bind(R.id.srl_refresh)
    SwipeRefreshLayout mSrlRefresh;
    private WalletPresenter walletPresenter;
    /**
     * Null until the first successful load. A failed load leaves any earlier value in place.
     */
    private WalletBean.DataBean data1; //钱包信息

    @Override
    protected View createContentView() {
        View v = LayoutInflater.from(this).inflate(R.layout.activity_my_wallet, null);
        ButterKnife.bind(v);
        return v;
    }

    @Override
    protected void initViews() {
        walletPresenter = new WalletPresenter(this);
        walletPresenter.loadUserInfo();
        walletPresenter.loadWallet();
        mSrlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                walletPresenter.loadWallet();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads whenever the user comes back from another screen, for example after a recharge
        // or withdrawal, so the balance shown is current.
        walletPresenter.loadWallet();
    }

    public void showWalletData(WalletBean.DataBean data) {
        data1 = data;
        mSrlRefresh.setRefreshing(false);
        // The balance shown is the cash amount plus the uncash amount, added before formatting.
        // For example, 12000 and 550 pass 12550 to fenToYuan.
        String yuan = FormatUtils.fenToYuan(data.cash_amount + data.uncash_amount);
        mTvMoney.setText(yuan);
    }

    public void onWalletLoadFailed() {
        mSrlRefresh.setRefreshing(false);
        showToast("获取钱包数据失败，请重试");
    }

    @OnClick({R.id.rl_btn_recharge, R.id.rl_btn_withdraw, R.id.ll_btn_withdraw_bank_card, R.id.ll_btn_transaction_record})
    public void onViewClicked(View view) {
        // Without loaded data the actions below would read fields of data1. Instead, this starts a
        // new load and asks the user to wait.
        if (data1 == null) {
            showToast("正在重新获取钱包信息，请稍候...");
            mSrlRefresh.setRefreshing(false);
            walletPresenter.loadWallet();
            return;
        }
        switch (view.getId()) {
            case R.id.rl_btn_recharge: //充值
                openRecharge();
                break;
            case R.id.rl_btn_withdraw: //提现
                openWithdraw();
                break;
            case R.id.ll_btn_withdraw_bank_card: //银行卡
                openBankCard();
                break;
            case R.id.ll_btn_transaction_record: //交易记录
                openTransactionRecord();
                break;
        }
    }

    /**
     * 打开充值
     */
    private void openRecharge() {
        if (checkAuthStatus() > 0) {
            Intent intent = new Intent(this, RechargeActivity.class);
            // Recharge receives the total balance, while withdraw below passes only cash_amount.
            intent.putExtra("money", data1.cash_amount + data1.uncash_amount);
            startActivity(intent);
        }
    }

    /**
     * 打开提现
     */
    private void openWithdraw() {
        int authStatus = checkAuthStatus();
        if (authStatus > 0) {
            //判断有无银行卡
            if (data1.card == null || checkString(data1.card.bank_card_no)) {
                //没有 - 添加银行卡
                Intent intent = new Intent(this, AddBankCardActivity.class);
                // The "type" extra carries the checkAuthStatus result: 1 for personal and 2 for
                // company. The "from" extra is 1 here and 2 in openBankCard, so the add-card
                // screen can tell which path opened it.
                intent.putExtra("type", authStatus);
                intent.putExtra("from", 1);
                startActivity(intent);
            } else {
                //有 - 提现
                Intent intent = new Intent(this, WithdrawActivity.class);
                intent.putExtra("withdraw_bank_card_num", data1.card.bank_card_no);
                intent.putExtra("withdraw_bank_name", data1.card.bank_name);
                intent.putExtra("withdraw_bank_logo", data1.card.bank_logo);
                intent.putExtra("cash_amount", data1.cash_amount);
                intent.putExtra("withdraw_tips", data1.cash_desc);
                startActivity(intent);
            }
        }
    }

    /**
     * 打开银行卡
     */
    private void openBankCard() {
        int authStatus = checkAuthStatus();
        if (authStatus > 0) {
            //判断有无银行卡
            if (data1.card == null || checkString(data1.card.bank_card_no)) {
                //没有 - 添加银行卡
                Intent intent = new Intent(this, AddBankCardActivity.class);
                intent.putExtra("type", authStatus);
                intent.putExtra("from", 2);
                startActivity(intent);
            } else {
                //有 - 银行卡
                startActivity(new Intent(this, BankCardActivity.class));
            }
        }
    }

    /**
     * 打开交易记录
     */
    private void openTransactionRecord() {
        if (checkAuthStatus() > 0)
            startActivity(new Intent(MyWalletActivity.this, TransactionRecordActivity.class));
    }

    /**
     * Returns -1 when no user info is cached and 1 when the personal flag is 2. It returns 2 when
     * only the company flag is 2, so personal wins when both flags are 2. In all other cases it
     * shows the verification dialog and returns 0. Callers continue only for results above 0.
     */
    private int checkAuthStatus() {
        UserInfoBean userInfo = AppContext.getInstance().getUserInfo();
        if (userInfo == null) {
            showToast("获取用户信息失败");
            return -1;
        }
        UserInfoBean.DataBean userInfoData = userInfo.getData();
        int persionAuthFlag = userInfoData.getReal_name_flag();
        int ltdAuthFlag = userInfoData.getCompany_flag();
        if (persionAuthFlag == 2)
            return 1;
        if (ltdAuthFlag == 2)
            return 2;
        //弹出认证提示框
        new SelectDialogBig(this, "提示", "为了保障您的账户资金安全，操作前请先完成个人实名或企业认证", "以后再说", "前往认证", new SelectDialogBig.ConfirmListener() {
            @Override
            public void onConfirm() {
                goToAuth();
            }
        });
        return 0;
    }

    /**
     * Chooses a screen from the two verification flags. When both flags are 0, it opens
     * IdVerifyActivity. When the flags are equal but not 0, identification_type decides: 1 opens
     * the personal screen, 2 the company screen, and anything else IdVerifyActivity. Otherwise a
     * flag of 2 wins, with the company flag checked first.
     */
    private void goToAuth() {
        UserInfoBean.DataBean data = AppContext.getInstance().getUserInfo().getData();
        if (data == null)
            return;
        Intent ltdIntent = new Intent(this, ShowLtdAuthInfo.class);
        Intent personIntent = new Intent(this, ShowPersonAuthInfo.class);
        Intent idIntent = new Intent(this, IdVerifyActivity.class);
        if (data.getReal_name_flag() == 0 &&
                data.getCompany_flag() == 0) {//个人和公司都没有认证
            startActivity(idIntent);
            return;
        } else if (data.getReal_name_flag() == data.getCompany_flag()) {
            int type = data.getIdentification_type();
            if (type == 1) {
                startActivity(personIntent);
            } else if (type == 2) {
                startActivity(ltdIntent);
            } else {
                startActivity(idIntent);
            }
            return;
        } else if (data.getCompany_flag() == 2) {
            startActivity(ltdIntent);
            return;
        } else if (data.getReal_name_flag() == 2) {
            startActivity(personIntent);
            return;
        }
        // At this point the flags differ and neither is 2. The statuses 1, 3 and 0 are tried in
        // that order, and for each status the company flag is checked before the personal one. For
        // example, company 3 and personal 1 match at status 1 on the personal side and open
        // ShowPersonAuthInfo. Company 1 and personal 3 open ShowLtdAuthInfo.
        for (int status : new int[]{1, 3, 0}) {
            if (data.getCompany_flag() == status) {
                startActivity(ltdIntent);
                return;
            } else if (data.getReal_name_flag() == status) {
                startActivity(personIntent);
                return;
            }
        }
        // This line is reached only when neither flag is 0, 1, 2 or 3.
        startActivity(idIntent);
    }

    @Override
    protected String onClearHistory() {
        return "我的钱包";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
