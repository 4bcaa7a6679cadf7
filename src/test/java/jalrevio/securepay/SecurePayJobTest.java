/*
 * Drives a bank-card recharge through the app's screens and checks that only the server's payment
 * confirmation credits the wallet. A seeded, identity-verified account signs in, and the test
 * walks from the fifth bottom-bar entry through the wallet to the recharge form. SecurePayService
 * is then armed to report the next payment as paid. The success toast and a closing recharge
 * screen still leave a freshly opened wallet at 0.00. The balance reaches 200.00 only after
 * StandInServer confirms the order number that the app logged.
 */
package jalrevio.securepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lianlian.securepay.token.SecurePayService;

import net.talsatix.consignor.AppRun;
import net.talsatix.consignor.R;
import net.talsatix.consignor.ui.activity.MyWalletActivity;
import net.talsatix.consignor.ui.activity.RechargeActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Job J1: a bank-card recharge paid through the LianLian cashier (its stand-in, paid by the test's hook). */
@RunWith(RobolectricTestRunner.class)
public class SecurePayJobTest {

    @After
    public void settle() throws Exception {
        // Runs queued main-looper messages and started services once more, so work posted by the
        // test's last step does not stay pending.
        AppRun.idle(0);
    }

    @Test
    public void cashierSaysPaidButOnlyTheConfirmedPaymentCreditsTheWallet() throws Exception {
        String phone = "13900005001";
        // Starts the server, or points the base-URL property back at this sandbox's server, before
        // any account is seeded on it.
        AppRun.server();
        StandInServer.seedAccount(phone, "pass1234");
        StandInServer.verifyPerson(phone, "张三", "110101199003071234");
        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity main = AppRun.signIn(phone, "pass1234");
        // Half a second of looper time lets the main screen's delayed posts run before its bottom
        // bar is tapped.
        AppRun.idle(500);
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(4).performClick();
        Activity wallet = next(main, R.id.tvSettingMyWallet, MyWalletActivity.class);
        // The balance text stays empty until the server's reply is bound, so this wait keeps the
        // recharge step from starting on a half-loaded wallet.
        AppRun.until(() -> balance(wallet).length() > 0, 5000);
        Activity recharge = next(wallet, R.id.rl_btn_recharge, RechargeActivity.class);

        AppRun.type(recharge, R.id.edt_recharge_money, "200");
        recharge.findViewById(R.id.rb_bank_card_pay).performClick();
        AppRun.idle(0);
        // Must come before the recharge tap, because the hook applies only to the next payment;
        // closeEarlierTests clears it for each new Application.
        SecurePayService.payNextForTest();
        recharge.findViewById(R.id.btn_recharge).performClick();
        // Polled in real time, because the cashier's answer and the server's reply arrive on other
        // threads.
        assertTrue(AppRun.until(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(recharge.isFinishing());

        Activity again = AppRun.open(new Intent(AppRun.app(), MyWalletActivity.class));
        AppRun.until(() -> balance(again).length() > 0, 5000);
        assertEquals("the cashier's answer alone credits nothing", "0.00", balance(again));

        // The payment's confirmation reaches the server, for the order the app sent the cashier (the app logs its answer).
        String result = ShadowLog.getLogsForTag("pay").get(0).msg;
        // Keeps what follows the last "order_no=" in order_info; for example,
        // "amt=200&order_no=R42" becomes "R42".
        String order = new JSONObject(result).getString("order_info").replaceAll(".*order_no=", "");
        // The server must accept the order number, which shows that the app sent the cashier an
        // order the server issued.
        assertTrue(StandInServer.confirmPayment(order));
        Activity after = AppRun.open(new Intent(AppRun.app(), MyWalletActivity.class));
        assertTrue(AppRun.until(() -> "200.00".equals(balance(after)), 5000));
    }

    private static String balance(Activity wallet) {
        return ((TextView) wallet.findViewById(R.id.tv_money)).getText().toString();
    }

    /** Taps the view and opens the screen of this type the app then starts. */
    private static Activity next(Activity activity, int id, Class<?> type) throws Exception {
        // The idle before the tap lets the previous tap's click debounce lift; the idle after it
        // delivers the start request.
        AppRun.idle(0);
        activity.findViewById(id).performClick();
        AppRun.idle(0);
        Intent i;
        // Discards started intents for other screens until one names the wanted class, so an
        // earlier start does not get opened in its place.
        while ((i = shadowOf(AppRun.app()).getNextStartedActivity()) != null && !i.getComponent().getClassName().equals(type.getName())) {
        }
        Activity a = AppRun.open(i);
        AppRun.idle(0);
        return a;
    }
}
