/*
 * Exercises the wallet screens under Robolectric against StandInServer, which each test seeds with
 * an account, balance, verification and SMS codes. wallet seeds an account and walks from the Mine
 * tab into the wallet. tap and opened turn a click into the screen it starts, draining the
 * application's started-activity queue until an intent for the wanted class appears and opening it
 * through AppRun. balance reopens the wallet to read the amount the server now holds. Each test
 * uses its own phone number, so server state from one test does not reach another.
 */
package net.talsatix.consignor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import net.talsatix.consignor.AppRun;
import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.FormatUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The wallet. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /** Signs in an account with this balance (fen), verified or not, and opens its wallet from the Mine tab. */
    private static Activity wallet(String phone, long fen, boolean verified) throws Exception {
        // The server is set up through AppRun before any StandInServer seed call.
        AppRun.server();
        StandInServer.seedAccount(phone, "pass1234");
        // The balance is given in fen; 12345 fen shows as 123.45.
        StandInServer.setBalance(phone, fen);
        if (verified) {
            StandInServer.verifyPerson(phone, "张三", "110101199003071234");
        }
        Activity main = AppRun.signIn(phone, "pass1234");
        // Half a second of looper time lets the main screen finish starting before the bottom bar
        // is tapped.
        AppRun.idle(500);
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(4).performClick();
        // Bottom-bar child 4 is the Mine tab; idling lets its fragment attach before its wallet
        // row is tapped.
        AppRun.idle(0);
        return tap(main, R.id.tvSettingMyWallet, MyWalletActivity.class);
    }

    /** Taps the view and returns the screen of this type it opens (null if none). */
    private static Activity tap(Activity activity, int id, Class<?> type) throws Exception {
        AppRun.click(activity, id);
        return opened(type);
    }

    /** The screen of this type the app starts next, opened as Android would (null if none within 3 s). */
    private static Activity opened(Class<?> type) throws Exception {
        // A one-element array lets the lambda pass the found intent out, since a lambda can only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        AppRun.until(() -> {
            Intent i;
            // Intents for other screens are popped and discarded, so a later call to opened cannot
            // find them.
            while ((i = shadowOf(AppRun.app()).getNextStartedActivity()) != null) {
                if (i.getComponent().getClassName().equals(type.getName())) {
                    started[0] = i;
                    return true;
                }
            }
            return false;
        }, 3000);
        // Null means no matching start within 3 s; the unverified test depends on this to show
        // that no recharge screen opened.
        if (started[0] == null) {
            return null;
        }
        Activity a = AppRun.open(started[0]);
        // A predicate that never holds makes until simply let 300 ms pass, so the new screen
        // settles before it is returned.
        AppRun.until(() -> false, 300);
        return a;
    }

    /** The wallet screen again, as the app opens it, once the balance is shown. */
    private static String balance() throws Exception {
        // A fresh wallet screen fetches the balance again, so this reads what the server holds now
        // rather than what an open screen last showed.
        Activity wallet = AppRun.open(new Intent(AppRun.app(), MyWalletActivity.class));
        // Waits at most 5 s for the amount field to be non-empty, then returns whatever it holds.
        AppRun.until(() -> text(wallet, R.id.tv_money).length() > 0, 5000);
        return text(wallet, R.id.tv_money);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types a card number and the SMS code sent to the account's phone, and commits the add-card form. */
    private static void addCard(Activity add, String phone, String cardNo) throws Exception {
        AppRun.type(add, R.id.edtBankCardNum, cardNo);
        AppRun.click(add, R.id.tv_get_verification_code);
        // The SMS code exists only once the server has recorded one for this phone, so the test
        // waits before typing it.
        assertTrue(AppRun.until(() -> StandInServer.smsCode(phone) != null, 5000));
        AppRun.type(add, R.id.edt_verification_code, StandInServer.smsCode(phone));
        AppRun.click(add, R.id.btn_commit);
        assertTrue(AppRun.toast("添加银行卡成功"));
    }

    /** Runs what the last tap left queued, so no debounce outlives the test. */
    @After
    public void settle() throws Exception {
        AppRun.idle(0);
    }

    @Test
    public void walletShowsTheBalance() throws Exception {
        Activity wallet = wallet("13900003501", 12345, true);
        // 12345 fen is shown as yuan with two decimals: 123.45.
        assertEquals("123.45", text(wallet, R.id.tv_money));
    }

    @Test
    public void unverifiedUserIsSentToVerifyFirst() throws Exception {
        Activity wallet = wallet("13900003502", 0, false);
        // tap returns null here: an unverified account gets a dialog and no recharge screen.
        assertNull(tap(wallet, R.id.rl_btn_recharge, RechargeActivity.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("为了保障您的账户资金安全，操作前请先完成个人实名或企业认证",
                ((TextView) dialog.findViewById(R.id.tvMsg)).getText().toString());
        dialog.findViewById(R.id.tvConfirm).performClick();
        // Confirming the dialog starts the verification screen; only the class name's suffix is
        // compared.
        assertTrue(shadowOf(AppRun.app()).getNextStartedActivity().getComponent().getClassName().endsWith("IdVerifyActivity"));
    }

    @Test
    public void rechargeByWeChatOrBankCardStaysUnpaid() throws Exception {
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity recharge = tap(wallet("13900003601", 0, true), R.id.rl_btn_recharge, RechargeActivity.class);
        AppRun.type(recharge, R.id.edt_recharge_money, "200");
        AppRun.click(recharge, R.id.rb_wechat_pay);
        AppRun.click(recharge, R.id.btn_recharge);
        // The WeChat path stops at the missing client, with a toast.
        assertTrue(AppRun.toast("请先安装微信客户端"));

        AppRun.click(recharge, R.id.rb_bank_card_pay);
        AppRun.click(recharge, R.id.btn_recharge);
        assertTrue(AppRun.toast("支付未完成（支付组件不可用）"));
        assertTrue(!recharge.isFinishing());
        // Neither payment path credits the account, so a fresh read of the balance is still 0.00.
        assertEquals("0.00", balance());
    }

    @Test
    public void rechargeUnder100IsRefused() throws Exception {
        Activity recharge = tap(wallet("13900003602", 0, true), R.id.rl_btn_recharge, RechargeActivity.class);
        // An empty amount is refused first; 50 then falls below the 100 yuan minimum.
        AppRun.click(recharge, R.id.btn_recharge);
        assertEquals("充值金额不能为空", ShadowToast.getTextOfLatestToast());
        AppRun.type(recharge, R.id.edt_recharge_money, "50");
        AppRun.click(recharge, R.id.btn_recharge);
        assertEquals("最低充值金额100.0元起", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bigRechargeListsTheBanks() throws Exception {
        Activity recharge = tap(wallet("13900003701", 0, true), R.id.rl_btn_recharge, RechargeActivity.class);
        Activity big = tap(recharge, R.id.tv_big_recharge, BigRechargeActivity.class);
        // The bank details arrive from the server, hence the polled wait.
        assertTrue(AppRun.until(() -> AppRun.texts(big).contains("银行账号:6222020000000000001"), 5000));
        assertTrue(AppRun.texts(big).contains("开户银行:中国工商银行"));
    }

    /** DEAD in the app (nothing opens it): started from its manifest entry. */
    @Test
    public void offlineTopUpShowsTheTransferAccount() throws Exception {
        wallet("13900003801", 0, true);
        Activity offline = AppRun.open(new Intent(AppRun.app(), OfflineRechargeActivity.class));
        assertEquals("张三", text(offline, R.id.tv_name));
        // The bind toast and the result screen both follow the agree tap; the bank fields fill
        // later, so they are polled.
        Activity result = tap(offline, R.id.btn_agree, OfflineRechargeResultActivity.class);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.until(() -> text(result, R.id.tv_bank_name).length() > 0, 5000));
        assertEquals("平台监管账户", text(result, R.id.tv_bank_name));
        assertEquals("张三", text(result, R.id.tv_bank_account_name));
        assertEquals("13900003801", text(result, R.id.tv_phone_num));
    }

    @Test
    public void withdrawToANewCardLeavesTheRest() throws Exception {
        Activity wallet = wallet("13900003901", 12345, true);
        Activity add = tap(wallet, R.id.rl_btn_withdraw, AddBankCardActivity.class);
        addCard(add, "13900003901", "6222021234567890123");
        // Once the card is added, the flow that began at withdraw goes on to the withdraw screen.
        Activity withdraw = opened(WithdrawActivity.class);
        // The whole 12345 fen balance is offered for withdrawal.
        assertEquals("¥123.45", text(withdraw, R.id.tv_can_withdraw_money));
        AppRun.type(withdraw, R.id.edt_withdraw_money, "100");
        AppRun.click(withdraw, R.id.tv_get_verification_code);
        assertTrue(AppRun.toast("获取短信验证码成功"));
        AppRun.type(withdraw, R.id.edt_verification_code, StandInServer.smsCode("13900003901"));
        AppRun.click(withdraw, R.id.btn_withdraw);
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppRun.toast("申请提现成功，请稍后查看提现结果"));
        assertTrue(withdraw.isFinishing());
        // 123.45 minus the 100 withdrawn leaves 23.45 on a fresh read.
        assertEquals("23.45", balance());
    }

    @Test
    public void withdrawUnder100IsRefusedAndAboveTheCashIsCut() throws Exception {
        Activity add = tap(wallet("13900003902", 12345, true), R.id.rl_btn_withdraw, AddBankCardActivity.class);
        addCard(add, "13900003902", "6222021234567890124");
        Activity withdraw = opened(WithdrawActivity.class);
        AppRun.type(withdraw, R.id.edt_withdraw_money, "500");
        // An amount above the 123.45 available is cut down to it in the field as it is typed.
        assertEquals("123.45", text(withdraw, R.id.edt_withdraw_money));
        AppRun.type(withdraw, R.id.edt_withdraw_money, "99.99");
        // 99.99 is below the 100 minimum and is refused with a toast.
        AppRun.click(withdraw, R.id.btn_withdraw);
        assertEquals("最低提现金额100.0元起", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addBankCardFromTheCardsEntryListsIt() throws Exception {
        Activity add = tap(wallet("13900004001", 0, true), R.id.ll_btn_withdraw_bank_card, AddBankCardActivity.class);
        // The name field is prefilled from the verified identity.
        assertEquals("张三", text(add, R.id.edt_name));
        addCard(add, "13900004001", "6222021234567890125");
        // Adding from the cards entry finishes the add screen and leads to the card list.
        assertTrue(add.isFinishing());
        Activity cards = opened(BankCardActivity.class);
        assertTrue(AppRun.until(() -> AppRun.texts(cards).contains("中国工商银行"), 5000));
        // The number is compared in the masked form FormatUtils produces, which is how the list
        // shows it.
        assertTrue(AppRun.texts(cards).toString(), AppRun.texts(cards).contains(FormatUtils.maskCardNumber("6222021234567890125")));
        // held by the verified person, it is a personal savings card
        assertTrue(AppRun.texts(cards).toString(), AppRun.texts(cards).contains("储蓄卡") && !AppRun.texts(cards).contains("对公账户"));
    }

    @Test
    public void shortCardNumberIsRefused() throws Exception {
        Activity add = tap(wallet("13900004002", 0, true), R.id.ll_btn_withdraw_bank_card, AddBankCardActivity.class);
        AppRun.type(add, R.id.edtBankCardNum, "123");
        AppRun.click(add, R.id.btn_commit);
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unbindTheCard() throws Exception {
        Activity wallet = wallet("13900004101", 0, true);
        addCard(tap(wallet, R.id.ll_btn_withdraw_bank_card, AddBankCardActivity.class), "13900004101", "6222021234567890126");
        Activity cards = opened(BankCardActivity.class);
        // Waits for a laid-out row, because the menu button is read from child 0.
        assertTrue(AppRun.until(() -> ((ListView) cards.findViewById(R.id.xlv_cardlist)).getChildCount() > 0, 5000));
        ((ListView) cards.findViewById(R.id.xlv_cardlist)).getChildAt(0).findViewById(R.id.btn_menu).performClick();
        AppRun.idle(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUnbindBankCard).performClick();
        AppRun.idle(0);
        // The unbind choice opens a confirmation dialog, which is then confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppRun.toast("操作成功"));
        // Unbinding the only card finishes the card list.
        assertTrue(cards.isFinishing());
        assertNotNull("no card left: the cards entry asks for one", tap(wallet, R.id.ll_btn_withdraw_bank_card, AddBankCardActivity.class));
    }

    @Test
    public void transactionRecordsListTheRecharge() throws Exception {
        Activity wallet = wallet("13900004201", 0, true);
        Activity recharge = tap(wallet, R.id.rl_btn_recharge, RechargeActivity.class);
        AppRun.type(recharge, R.id.edt_recharge_money, "200");
        AppRun.click(recharge, R.id.rb_wechat_pay);
        AppRun.click(recharge, R.id.btn_recharge);
        assertTrue(AppRun.toast("请先安装微信客户端"));
        Activity records = tap(wallet, R.id.ll_btn_transaction_record, TransactionRecordActivity.class);
        // The 200 typed in the recharge form appears as +200.00 among the records.
        assertTrue(AppRun.until(() -> AppRun.texts(records).contains("+200.00"), 5000));
        assertTrue(AppRun.texts(records).contains("充值"));
    }

    /** DEAD in the app (nothing opens it): started from its manifest entry. */
    @Test
    public void fastPayFormShowsTheBankOnceTheNumberIsLong() throws Exception {
        AppRun.server();
        Activity form = AppRun.open(new Intent(AppRun.app(), BankCardFastPayActivity.class));
        assertEquals(View.GONE, form.findViewById(R.id.tv_bank_name_type).getVisibility());
        // An 11-digit number shows the bank line with the looked-up bank.
        AppRun.type(form, R.id.edtBankCardNum, "62284800000");
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_bank_name_type).getVisibility());
        assertEquals("中国农业银行（借记卡）", text(form, R.id.tv_bank_name_type));
        // Shortening the number to 10 digits hides the bank line again.
        AppRun.type(form, R.id.edtBankCardNum, "6228480000");
        assertEquals(View.GONE, form.findViewById(R.id.tv_bank_name_type).getVisibility());
    }
}
