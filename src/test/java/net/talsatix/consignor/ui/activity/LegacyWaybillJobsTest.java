package net.talsatix.consignor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.talsatix.consignor.AppRun;
import net.talsatix.consignor.R;
import net.talsatix.consignor.factory.WayBillFragmentFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Legacy waybills (bill/*), their detail, rating and complaints. */
@RunWith(RobolectricTestRunner.class)
public class LegacyWaybillJobsTest {

    @After
    public void settle() throws Exception {
        AppRun.idle(0);
    }

    /** The legacy waybills, by status with counts; a row opens its detail. */
    @Test
    public void myWaybillsShowCountsByStatusAndOpenTheDetail() throws Exception {
        String done = signedInWithBillInTransit("13900004401");
        AppRun.serverPost("bill/completegoodsbill", "waybill_id", done);
        String carrying = billInTransit();
        // DEAD in this build: nothing opens MyWaybillActivity, so it starts from its manifest entry.
        Activity list = AppRun.open(new Intent(AppRun.app(), MyWaybillActivity.class));
        assertTrue(AppRun.until(() -> AppRun.texts(list).contains("运输中(1)"), 5000));
        List<String> shown = AppRun.texts(list);
        assertTrue(shown.toString(), shown.contains("已完成(1)") && shown.contains("已失效"));
        assertTrue(shown.toString(), shown.contains("南京市-玄武区") && shown.contains("黄沙 / 2000吨 / ¥35.50每吨"));
        assertEquals(carrying, rowOpens(0));

        AppRun.click(list.findViewById(R.id.radioComplete));
        assertEquals(1, ((ViewPager) list.findViewById(R.id.fl_waybill_container)).getCurrentItem());
        assertEquals(done, rowOpens(1));
    }

    /** Taps the first row of the tab's list; returns the waybill id of the detail it opens. */
    private static String rowOpens(int tab) throws Exception {
        ListView rows = (ListView) WayBillFragmentFactory.getFragment(tab).getView().findViewById(R.id.listview);
        rows.performItemClick(null, 1, 1);
        Intent detail = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(WaybillDetailActivity.class.getName(), detail.getComponent().getClassName());
        return detail.getStringExtra("waybill_id");
    }

    /** The detail of a waybill in transit; the ship owner is called, then completion is confirmed and rating opens. */
    @Test
    public void detailCallsTheOwnerAndConfirmsCompletion() throws Exception {
        StandInServer.seedAccount("13900004402", "pass1234");
        StandInServer.verifyPerson("13900004402", "张三", "110101199003071234");
        String id = signedInWithBillInTransit("13900004402");
        Activity detail = detail(id);
        List<String> shown = AppRun.texts(detail);
        assertTrue(shown.toString(), shown.contains("苏航001") && shown.contains("船东1") && shown.contains("承运日期"));
        // the ship is empty from its day plus its own grace period (2 days)
        String empty = ((TextView) detail.findViewById(R.id.tv_kongzaidate)).getText().toString();
        assertTrue(empty, empty.matches("\\d{4}-\\d{2}-\\d{2}\\+2天"));

        shadowOf(AppRun.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        AppRun.click(detail.findViewById(R.id.iv_callphone));
        assertEquals("13900000001", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.phoneNum)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        AppRun.click(detail.findViewById(R.id.btn_confirm));
        assertTrue(AppRun.toast("操作成功"));
        Intent rate = shadowOf(AppRun.app()).getNextStartedActivity();
        assertEquals(EvaluateActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals(id, rate.getStringExtra("waybill_id"));
        assertTrue(detail.isFinishing());
        assertTrue(AppRun.serverGet("bill/goodsbillinfo?waybill_id=" + id).contains("\"status_desc\":\"已完成\""));
    }

    /** An unverified shipper is asked to verify before calling; cancelling needs a reason, then cancels with it. */
    @Test
    public void detailCancelsWithAReason() throws Exception {
        String id = signedInWithBillInTransit("13900004403");
        Activity detail = detail(id);
        AppRun.click(detail.findViewById(R.id.iv_callphone));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_verify_tv_content) != null);
        ShadowDialog.getLatestDialog().dismiss();

        AppRun.click(detail.findViewById(R.id.btn_cancel));
        Dialog reasons = ShadowDialog.getLatestDialog();
        AppRun.click(reasons.findViewById(R.id.btn_confirm));
        assertEquals("请选择取消理由!", ShadowToast.getTextOfLatestToast());
        AppRun.click(reasons.findViewById(R.id.rlCheckboxChange));
        AppRun.click(reasons.findViewById(R.id.btn_confirm));
        assertTrue(AppRun.toast("操作成功"));
        assertTrue(detail.isFinishing());
        String onServer = AppRun.serverGet("bill/goodsbillinfo?waybill_id=" + id);
        assertTrue(onServer, onServer.contains("\"status_desc\":\"已取消\"") && onServer.contains("\"reason\":\"8\""));
    }

    /** Rating a completed waybill needs at least one tag (the job's mistake), then it is saved and its detail shows the tags chosen. */
    @Test
    public void ratingNeedsATagThenIsSaved() throws Exception {
        String id = signedInWithBillInTransit("13900004404");
        AppRun.serverPost("bill/completegoodsbill", "waybill_id", id);
        // the detail of a completed waybill not yet rated
        assertTrue(AppRun.texts(detail(id)).contains("已完成"));
        // DEAD in this build: opened from its manifest entry with the extra WaybillDetailActivity passes.
        Activity rate = AppRun.open(new Intent(AppRun.app(), EvaluateActivity.class).putExtra("waybill_id", id));
        AppRun.click(rate.findViewById(R.id.btn_confirm));
        assertEquals("请至少选择一条评价内容!", ShadowToast.getTextOfLatestToast());

        ((RadioGroup) rate.findViewById(R.id.radiogroup)).check(R.id.radiobtn_normal);
        ViewGroup tags = (ViewGroup) rate.findViewById(R.id.flowlayout);
        AppRun.click(tags.getChildAt(3));
        AppRun.type(rate, R.id.edt_compaintcontent, "卸货慢");
        AppRun.click(rate.findViewById(R.id.btn_confirm));
        assertTrue(AppRun.toast("操作成功"));
        assertTrue(rate.isFinishing());
        String onServer = AppRun.serverGet("bill/goodsbillinfo?waybill_id=" + id);
        assertTrue(onServer, onServer.contains("\"reason\":\"2\",\"sub_reason\":\"8\",\"reason_info\":\"卸货慢\""));
        List<String> rated = AppRun.texts(detail(id));
        assertTrue(rated.toString(), rated.containsAll(java.util.Arrays.asList("一般", "不配合装船", "卸货慢")));
    }

    /** A complaint about a waybill from its detail; the negotiated freight is required (the job's mistake). */
    @Test
    public void complaintAboutAWaybillNeedsTheFreight() throws Exception {
        String id = signedInWithBillInTransit("13900004405");
        Activity detail = detail(id);
        AppRun.click(detail.findViewById(R.id.tvRight));
        Activity complain = AppRun.next();
        assertTrue(complain instanceof ComplaintActivity);
        AppRun.click(complain.findViewById(R.id.rlCarryLittle));
        AppRun.click(complain.findViewById(R.id.btn_confirm));
        assertEquals("协商运费未输入!", ShadowToast.getTextOfLatestToast());

        AppRun.type(complain, R.id.edt_freight, "3000");
        AppRun.type(complain, R.id.edt_complaintcontent, "少装了货");
        AppRun.click(complain.findViewById(R.id.btn_confirm));
        assertTrue(AppRun.toast("您的投诉信息已收到，我们会尽快核实处理！"));
        assertTrue(complain.isFinishing());
        assertEquals(1, StandInServer.feedbackOf("13900004405").size());
    }

    /** A complaint about a ship owner checks its fields (owner name first), then is sent. */
    @Test
    public void complaintAboutAShipOwnerChecksItsFields() throws Exception {
        signIn("13900004406");
        // DEAD in this build: only the unhosted SettingFragment opens MyComplaintActivity, so it starts from its manifest entry.
        Activity complain = AppRun.open(new Intent(AppRun.app(), MyComplaintActivity.class));
        AppRun.click(complain.findViewById(R.id.btn_confirm));
        assertEquals("投诉原因未选择!", ShadowToast.getTextOfLatestToast());
        AppRun.click(complain.findViewById(R.id.rlCheckboxBogusmsg));
        AppRun.click(complain.findViewById(R.id.btn_confirm));
        assertEquals("船东姓名未输入!", ShadowToast.getTextOfLatestToast());

        AppRun.type(complain, R.id.edt_consignorname, "王船东");
        AppRun.type(complain, R.id.edt_consignorphonenum, "13900000009");
        AppRun.type(complain, R.id.edt_goodsname, "黄沙");
        AppRun.type(complain, R.id.edt_startplace, "南京市");
        AppRun.type(complain, R.id.edt_endplace, "杭州市");
        AppRun.type(complain, R.id.edt_freight, "3000");
        AppRun.click(complain.findViewById(R.id.btn_confirm));
        assertTrue(AppRun.toast("您的投诉信息已收到，我们会尽快核实处理！"));
        assertTrue(complain.isFinishing());
        assertEquals(1, StandInServer.feedbackOf("13900004406").size());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Signs in, then (as the earlier jobs and the ship owner's app would) publishes a listing a
     * ship asks to carry and agrees to it; returns that waybill's id, now in transit.
     */
    static String signedInWithBillInTransit(String phone) throws Exception {
        signIn(phone);
        return billInTransit();
    }

    /** Signs in as a user does, and lets the main screen settle. */
    static Activity signIn(String phone) throws Exception {
        Activity main = AppRun.signIn(phone, "pass1234");
        AppRun.idle(500);
        return main;
    }

    /** A listing (Nanjing to Hangzhou) a ship asks to carry, and the request agreed; returns the waybill's id. */
    static String billInTransit() throws Exception {
        AppRun.serverPost("goods/addgoods", "goods_name", "黄沙", "goods_num", "2000", "goods_unit", "1", "goods_unit_name", "吨", "trans_price", "3550",
                "start_areaid", "320102", "start_area_name", "南京市-玄武区", "end_areaid", "330102", "end_area_name", "杭州市-上城区",
                "load_time", String.valueOf(System.currentTimeMillis() / 1000), "load_period", "2", "remark", "随到随装");
        Matcher m = Pattern.compile("\"waybill_id\":\"?(\\d+)").matcher(AppRun.serverGet("bill/goodsrequestlist?type=1&page=1&num=20"));
        assertTrue(m.find());
        AppRun.serverPost("bill/agreerequest", "waybill_id", m.group(1));
        return m.group(1);
    }

    /** WaybillDetailActivity with the extra its list passes, once the detail is shown. */
    static Activity detail(String id) throws Exception {
        // DEAD in this build: the list that opens it is dead, so it starts from its manifest entry.
        Activity detail = AppRun.open(new Intent(AppRun.app(), WaybillDetailActivity.class).putExtra("waybill_id", id));
        assertTrue(AppRun.until(() -> AppRun.texts(detail).contains("苏航001"), 5000));
        return detail;
    }
}
