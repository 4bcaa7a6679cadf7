// Stand-in for the app's servers (see StandInServer): ship (noship) and truck (nocar) waybills,
// three-party invoice waybills, tax invoices (ixvedor), their payees, contracts, costs and taxes.
package standin;

import static standin.StandInServer.*;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Waybills {
    static Table ship;
    static Table car;
    static Table contracts;
    static Table payApplies;
    static Table inv;
    static Table invoices;
    static Table fees;
    static Table payments;
    static Table taxOwners;
    static Table taxWaybills;
    static Table taxInvoices;

    private static final String[] SHIP_CATS = {"waybill_pic", "waybill_pic", "loading_pic", "unloading_pic", "receipt_pic", "payment_pic", "loading_video", "unloading_video"};
    /** The media_type codes the app uploads ship waybill documents under (DataUploadActivity), by attachment list. */
    private static final Map<String, String> SHIP_MEDIA_TYPES = new java.util.HashMap<>();

    static {
        String[][] codes = {{"81", "waybill_pic"}, {"41", "loading_pic"}, {"42", "loading_video"}, {"51", "unloading_pic"},
                {"52", "unloading_video"}, {"61", "receipt_pic"}, {"10", "payment_pic"}};
        for (String[] c : codes) {
            SHIP_MEDIA_TYPES.put(c[0], c[1]);
        }
    }

    private static final String[] CAR_CATS = {"load_pic", "load_pic", "unload_pic", "intransit_pic", "return_receipt", "pay_receipt"};
    private static final String[] STATUS = {"", "待指派", "运输中", "已完成", "已取消"};
    /** Ship (noship) waybill statuses as the app reads them: 0 待装货, 20/30/40 运输中, 50 待卸货, 100 已完成; -1 cancelled. */
    static final int LOADING = 0, SAILING = 20, UNLOADING = 50, DONE = 100, CANCELLED = -1;

    private Waybills() {
    }

    static void init() {
        ship = new Table("waybill_no", 1);
        car = new Table("waybill_id", 1);
        contracts = new Table("contract_id", 1);
        payApplies = new Table("applypay_no", 1);
        inv = new Table("waybill_no", 1);
        invoices = new Table("invoice_id", 1);
        fees = new Table("fee_id", 1);
        payments = new Table("applypay_no", 1);
        taxOwners = new Table("taxowner_id", 1);
        taxWaybills = new Table("waybill_no", 1);
        taxInvoices = new Table("invoice_id", 1);
        noship();
        nocar();
        invoice();
        ixvedor();
    }

    // ---------------------------------------------------------------- shared helpers

    static String no(String prefix, Table t) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%05d", t.nextId());
    }

    /** Tax lines on an amount (fen) from the seed's fixed rates; "total" is their sum. */
    static Map<String, Object> taxes(long amount) {
        List<Map<String, Object>> lines = new ArrayList<>();
        long total = 0;
        for (Map<String, Object> t : seedList("tax_rates")) {
            long a = Math.round(amount * dbl(t.get("tax_rate")));
            t.put("tax_amount", a);
            lines.add(t);
            total += a;
        }
        return m("total", total, "lists", lines);
    }

    static long rate() {
        return num(seed.get("manage_rate"));
    }

    /** Amounts derived from the freight: manage fee, what is still to pay, status text. */
    static Map<String, Object> recompute(Map<String, Object> w) {
        long amount = num(w.get("shipper_waybill_amount"));
        long fee = amount * rate() / 100;
        long paid = num(w.get("shipper_payedfee"));
        w.put("manage_rate", rate());
        w.put("manage_fee", fee);
        w.put("needpay_amount", Math.max(0, amount - paid));
        w.put("needrec_amount", Math.max(0, amount - paid));
        w.put("cash_amount", paid);
        w.put("carrier_pay_flag", amount > 0 && paid >= amount ? 1 : 0);
        w.put("shipper_pay_flag", amount > 0 && paid >= amount ? 1 : 0);
        long st = num(w.get("waybill_status"));
        w.put("waybill_status_text", st >= 0 && st < STATUS.length ? STATUS[(int) st] : "");
        w.put("disable_edit", num(w.get("waybill_status")) >= 3 || paid > 0 ? 1 : 0);
        w.put("update_time", now());
        return w;
    }

    /** A waybill of either kind by its number: ship waybills first, then truck waybills. */
    static Map<String, Object> anyWaybill(Req r) {
        Map<String, Object> w = ship.get(r.s("waybill_no"));
        if (w == null) {
            List<Map<String, Object>> l = car.where("waybill_no", r.s("waybill_no"));
            w = l.isEmpty() ? null : l.get(0);
        }
        if (w == null || num(w.get("uin")) != r.uin()) {
            throw new Fail(1, "运单不存在");
        }
        return w;
    }

    static Map<String, Object> notDone(Map<String, Object> w) {
        if (ship.get(w.get("waybill_no")) == w) {
            return shipNotDone(w);
        }
        if (car.get(w.get("waybill_id")) == w) {
            return carNotDone(w);
        }
        if (num(w.get("waybill_status")) >= 3) {
            throw new Fail(1, "运单已" + STATUS[(int) num(w.get("waybill_status"))] + "，不能修改");
        }
        return w;
    }

    static String category(Object mediaId, String[] cats) {
        Map<String, Object> mv = Accounts.mediaView(mediaId);
        String c = mv == null ? "" : str(mv.get("category"));
        if (Arrays.asList(cats).contains(c)) {
            return c;
        }
        long i = num(c);
        return i > 0 && i < cats.length ? cats[(int) i] : cats[0];
    }

    /** Search hits of a keyword in some fields of rows: [{search_type, search_value}]. */
    static List<Map<String, Object>> complete(List<Map<String, Object>> rows, String kw, String... fields) {
        Set<String> seen = new LinkedHashSet<>();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : rows) {
            for (String f : fields) {
                String v = str(w.get(f));
                if (!kw.isEmpty() && v.contains(kw) && seen.add(f + v)) {
                    out.add(m("search_type", f, "search_value", v, "value", v, "type", Arrays.asList(fields).indexOf(f) + 1));
                }
            }
        }
        return out;
    }

    static List<Map<String, Object>> search(Req r, List<Map<String, Object>> rows, String statusField, String timeField) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : rows) {
            long t = num(w.get(timeField));
            if ((r.i("type") == 0 || r.l("type") == num(w.get(statusField)))
                    && (!r.has("search_value") || str(w.get(r.s("search_type", "waybill_no"))).contains(r.s("search_value")))
                    && (r.l("load_time_start") <= 0 || t >= r.l("load_time_start"))
                    && (r.l("load_time_end") <= 0 || t <= r.l("load_time_end"))) {
                out.add(w);
            }
        }
        return out;
    }

    static Map<String, Object> person(String mobile, String list) {
        for (Map<String, Object> p : seedList(list)) {
            if (str(p.get("mobile")).equals(mobile)) {
                return p;
            }
        }
        return null;
    }

    /**
     * A carrier found by phone, with a warning text (idexpire_desc on the carrier, expire_desc on
     * each vehicle) only where the ID card or the ship's certificate has expired or expires within
     * a month; "" otherwise.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> carrierView(Map<String, Object> found) {
        Map<String, Object> c = Table.copy(found);
        Map<String, Object> carrier = Table.copy((Map<String, Object>) c.get("carrier"));
        carrier.put("idexpire_desc", expiryWarning("身份证", num(carrier.get("idexpire"))));
        carrier.put("isidexpire", str(carrier.get("idexpire_desc")).isEmpty() ? 0 : 1);
        c.put("carrier", carrier);
        List<Map<String, Object>> vehicles = new ArrayList<>();
        for (Map<String, Object> v : (List<Map<String, Object>>) c.get("vehicles")) {
            Map<String, Object> vv = Table.copy(v);
            vv.put("expire_desc", expiryWarning("船舶证书", num(vv.get("roadcertexpire"))));
            vv.put("isroadcertexpire", str(vv.get("expire_desc")).isEmpty() ? 0 : 1);
            vehicles.add(vv);
        }
        c.put("vehicles", vehicles);
        return c;
    }

    private static String expiryWarning(String what, long expireSeconds) {
        long days = (expireSeconds - now()) / 86400;
        return days < 0 ? "承运人" + what + "已过期" : days <= 30 ? "承运人" + what + "将于" + (days + 1) + "天内到期" : "";
    }

    // ---------------------------------------------------------------- noship (ship waybills)

    private static String shipStatusText(long s) {
        return s == LOADING ? "待装货" : s >= 20 && s < 50 ? "运输中" : s == UNLOADING ? "待卸货" : s == DONE ? "已完成" : "已取消";
    }

    /** The list tab (type 1-4: 待装货, 运输中, 待卸货, 已完成) a status falls under; 0 for none. */
    private static int shipTab(long s) {
        return s == LOADING ? 1 : s >= 20 && s < 50 ? 2 : s == UNLOADING ? 3 : s == DONE ? 4 : 0;
    }

    /** recompute, with the ship statuses: editable until done or paid, cancellable while loading and unpaid. */
    private static Map<String, Object> shipRecompute(Map<String, Object> w) {
        long st = num(w.get("waybill_status"));
        long paid = num(w.get("shipper_payedfee"));
        w.put("shipper_waybill_amount", num(w.get("shipper_waybill_amount")));
        Map<String, Object> out = recompute(w);
        w.put("waybill_status_text", shipStatusText(st));
        w.put("disable_edit", st == DONE || st == CANCELLED || paid > 0 ? 1 : 0);
        w.put("cancel_flag", st == LOADING && paid == 0 ? 1 : 0);
        return out;
    }

    private static Map<String, Object> shipNotDone(Map<String, Object> w) {
        long st = num(w.get("waybill_status"));
        if (st == DONE || st == CANCELLED) {
            throw new Fail(1, "运单" + shipStatusText(st) + "，不能修改");
        }
        return w;
    }

    /** A ship waybill of the caller by its number. */
    private static Map<String, Object> shipOf(Req r) {
        return ship.need(r.s("waybill_no"), r.uin());
    }

    /** The carrier's app reporting a ship or truck waybill's progress (20 under way, 50 arrived for unloading). */
    static void carrierReports(String waybillNo, int status) {
        Map<String, Object> w = ship.get(waybillNo);
        if (w != null) {
            w.put("waybill_status", status);
            shipRecompute(w);
        }
        for (Map<String, Object> c : car.where("waybill_no", waybillNo)) {
            c.put("waybill_status", status);
            carRecompute(c);
        }
    }

    private static Map<String, Object> shipView(Map<String, Object> w) {
        Map<String, Object> v = Table.copy(shipRecompute(w));
        v.remove("media_ids");
        v.put("goods_type_name", typeName(w.get("goods_type")));
        List<Map<String, Object>> payees = new ArrayList<>();
        for (String uin : str(w.get("payee")).split(",")) {
            Map<String, Object> p = payee(uin.trim());
            if (p != null) {
                payees.add(p);
            }
        }
        v.put("payee_list", payees);
        return v;
    }

    /** The chosen carrier's phone (the app sends only its uin and name), from the seed's ship carriers. */
    private static void shipCarrier(Map<String, Object> w) {
        for (Map<String, Object> c : seedList("ship_carriers")) {
            if (str(w.get("carrier_uin")).equals(str(c.get("uin")))) {
                w.put("carrier_mobile", c.get("mobile"));
            }
        }
    }

    static Map<String, Object> payee(String uin) {
        for (Map<String, Object> p : seedList("payees")) {
            if (str(p.get("uin")).equals(uin)) {
                return p;
            }
        }
        Map<String, Object> u = uin.isEmpty() ? null : users.get(uin);
        return u == null ? null : m("uin", uin, "user_name", u.get("real_name"), "mobile", u.get("mobile"), "bank_card_no", "");
    }

    static String typeName(Object id) {
        for (Map<String, Object> t : seedList("goods_types")) {
            if (num(t.get("type_id")) == num(id)) {
                return str(t.get("type_name"));
            }
        }
        return "";
    }

    private static void noship() {
        on("waybill/addnew", r -> {
            if (r.s("goods_name").isEmpty() || !r.has("shipper_waybill_amount")) {
                throw new Fail(1, "请填写货物名称和运费");
            }
            Map<String, Object> w = Table.put(m("waybill_no", no("YD", ship), "uin", r.uin(), "shipper_uin", r.uin(),
                    "shipper_name", r.user.get("real_name"), "shipper_mobile", r.user.get("mobile"), "status", 1,
                    "waybill_status", LOADING, "shipper_payedfee", 0, "platform_payedfee", 0, "noncash_amount", 0,
                    "managefee_payflag", 0, "contract_flag", 0, "paytax_flag", 0, "cancel_flag", 0, "rollback_flag", 0,
                    "disable_edit_carrier", 0, "disable_edit_payee", 0, "carrier_edit", 1,
                    // Fields the form may leave empty (empty values are dropped from the request) are held as "".
                    "carrier_name", "", "carrier_mobile", "", "ship_name", "", "mmsi", 0, "payee", "", "middle_port_text", "",
                    "middle_place", "", "load_place", "", "unload_place", "", "waybill_remark", "", "real_unload_num", "",
                    "shipper_contact_name", "", "shipper_contact_mobile", "", "consi_contact_name", "", "consi_contact_mobile", ""), r.p, "token", "waybill_no");
            shipCarrier(w);
            ship.add(shipRecompute(w));
            return null;
        });
        on("waybill/update", r -> {
            Map<String, Object> w = shipNotDone(shipOf(r));
            Table.put(w, r.p, "token", "waybill_no");
            shipCarrier(w);
            shipRecompute(w);
            return null;
        });
        on("waybill/goodswaybilllist", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            int type = r.i("type");
            Map<String, String> all = new java.util.LinkedHashMap<>(r.p);
            all.remove("type");
            for (Map<String, Object> w : search(new Req(r.path, r.token, all, r.files, r.user), ship.mine(r.uin()), "waybill_status", "load_time")) {
                long st = num(w.get("waybill_status"));
                if (st != CANCELLED && (type == 0 || type == shipTab(st))) {
                    l.add(shipView(w));
                }
            }
            return page(r, l);
        });
        on("waybill/goodswaybillinfo", r -> shipView(ship.need(r.s("waybill_no"), r.uin())));
        on("waybill/autocomplete", r -> complete(ship.mine(r.uin()), r.s("keyword"), "waybill_no", "goods_name", "ship_name", "carrier_name", "consi_name"));
        on("waybill/baseinfo", r -> {
            Map<String, Map<String, Object>> goods = new java.util.LinkedHashMap<>();
            Map<String, Map<String, Object>> load = new java.util.LinkedHashMap<>();
            Map<String, Map<String, Object>> mid = new java.util.LinkedHashMap<>();
            Map<String, Map<String, Object>> recv = new java.util.LinkedHashMap<>();
            for (Map<String, Object> w : ship.mine(r.uin())) {
                goods.put(str(w.get("goods_name")), m("goods_name", w.get("goods_name"), "goods_type", num(w.get("goods_type")), "type_name", typeName(w.get("goods_type"))));
                load.put(str(w.get("load_port")) + w.get("load_place"), m("load_port", num(w.get("load_port")), "load_port_text", w.get("load_port_text"), "load_place", w.get("load_place"),
                        "shipper_contact_name", w.get("shipper_contact_name"), "shipper_contact_mobile", w.get("shipper_contact_mobile")));
                if (w.get("middle_port") != null) {
                    mid.put(str(w.get("middle_port")) + w.get("middle_place"), m("middle_port", num(w.get("middle_port")), "middle_port_text", w.get("middle_port_text"), "middle_place", w.get("middle_place")));
                }
                recv.put(str(w.get("unload_port")) + w.get("unload_place") + w.get("consi_name"), m("unload_port", num(w.get("unload_port")), "unload_port_text", w.get("unload_port_text"),
                        "unload_place", w.get("unload_place"), "consi_name", w.get("consi_name"), "consi_contact_name", w.get("consi_contact_name"), "consi_contact_mobile", w.get("consi_contact_mobile")));
            }
            return m("goods_type", seedList("goods_types"), "goods_info", new ArrayList<>(goods.values()), "unit_info", seedList("units"),
                    "load_info", new ArrayList<>(load.values()), "transit_port", new ArrayList<>(mid.values()), "receive_info", new ArrayList<>(recv.values()));
        });
        on("waybill/getship", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : seedList("ship_carriers")) {
                if (r.has("mobile") && str(c.get("mobile")).contains(r.s("mobile"))) {
                    l.add(c);
                }
            }
            return l;
        });
        on("waybill/savecarrier", r -> {
            Map<String, Object> w = shipNotDone(shipOf(r));
            if (!r.has("carrier_uin")) {
                throw new Fail(1, "请选择承运人");
            }
            Table.put(w, r.p, "token", "waybill_no");
            shipCarrier(w);
            shipRecompute(w);
            return null;
        });
        on("payee/byMobileSearch", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> p : seedList("payees")) {
                if (r.has("mobile") && str(p.get("mobile")).contains(r.s("mobile"))) {
                    l.add(p);
                }
            }
            Map<String, Object> u = Accounts.userByPhone(r.s("mobile"));
            if (l.isEmpty() && u != null) {
                l.add(payee(str(u.get("uin"))));
            }
            return l;
        });
        on("waybill/payamount", r -> {
            Map<String, Object> w = recompute(anyWaybill(r));
            List<Map<String, Object>> info = new ArrayList<>();
            long left = num(w.get("needpay_amount"));
            String payees = str(w.get("payee")).isEmpty() ? str(w.get("carrier_uin")) : str(w.get("payee"));
            for (String uin : payees.split(",")) {
                Map<String, Object> p = payee(uin.trim());
                String name = p != null ? str(p.get("user_name")) : str(w.get("carrier_name"));
                if (!uin.trim().isEmpty()) {
                    // balance_amount: what this payee was already paid on the waybill (the app keeps the freight above it).
                    long paid = 0;
                    for (Map<String, Object> a : payApplies.where("waybill_no", w.get("waybill_no"))) {
                        if (str(a.get("payee_uin")).equals(uin.trim())) {
                            paid += num(a.get("pay_money"));
                        }
                    }
                    info.add(m("uin", uin.trim(), "real_name", name, "balance_amount", paid, "maxpay_amount", left));
                }
            }
            return m("molecule", (double) rate(), "denominator", 100.0, "waybill_amount", num(w.get("shipper_waybill_amount")), "manage_rate", rate(),
                    "managefee_formulas", "管理费 = 运费 × " + rate() + "%", "payee_info", info);
        });
        on("waybill/payWaybillFree", r -> {
            Map<String, Object> w = recompute(anyWaybill(r));
            long money = r.l("money");
            if (money <= 0 || money > num(w.get("needpay_amount"))) {
                throw new Fail(1, "支付金额不正确，最多可付" + yuan(num(w.get("needpay_amount"))) + "元");
            }
            long fee = money * rate() / 100;
            long lack = Math.max(0, money + fee - Accounts.balance(r.user));
            return m("taxable_amount", fee, "total_amount", money + fee, "pay_amount", lack, "order_no", str(w.get("waybill_no")),
                    "message", lack == 0 ? "运费" + yuan(money) + "元，管理费" + yuan(fee) + "元，将从余额中扣除" : "余额不足，还需充值" + yuan(lack) + "元");
        });
        on("waybill/applypay", r -> {
            Map<String, Object> w = recompute(anyWaybill(r));
            long money = r.l("pay_money");
            if (money <= 0 || money > num(w.get("needpay_amount"))) {
                throw new Fail(1, "支付金额不正确，最多可付" + yuan(num(w.get("needpay_amount"))) + "元");
            }
            long fee = money * rate() / 100;
            synchronized (r.user) {
                if (Accounts.balance(r.user) < money + fee) {
                    throw new Fail(2001, "账户余额不足，请先充值");
                }
                r.user.put("cash_amount", Accounts.balance(r.user) - money - fee);
            }
            String no = no("ZF", payApplies);
            Accounts.txn(r.uin(), no, 3, "支付运费", money + fee, "支付成功");
            w.put("shipper_payedfee", num(w.get("shipper_payedfee")) + money);
            w.put("managefee_payflag", 1);
            Map<String, Object> payee = payee(r.s("payee_uin"));
            payApplies.add(m("applypay_no", no, "uin", r.uin(), "waybill_no", w.get("waybill_no"), "shipper_uin", r.uin(),
                    "shipper_name", r.user.get("real_name"), "payee_uin", r.s("payee_uin"), "payee_name", payee == null ? w.get("carrier_name") : payee.get("user_name"),
                    "user_bank_name", payee == null ? w.get("carrier_name") : payee.get("user_name"),
                    "bank_card_no", payee == null ? "" : payee.get("bank_card_no"), "apply_amount", money, "pay_money", money, "manage_fee", fee,
                    "use_of_payment", r.s("use_of_payment"), "pay_flag", r.i("pay_flag"), "audit_status", 1, "pay_status", 1, "status", 1,
                    "status_text", "已支付", "applypay_status_text", "已支付", "carrier_uin", num(w.get("carrier_uin")), "carrier_name", w.get("carrier_name"),
                    "pay_time", now(), "remark", ""));
            recompute(w);
            return null;
        });
        on("waybill/goodswaybillpaylist", r -> payApplies.where("waybill_no", anyWaybill(r).get("waybill_no")));
        on("waybill/changefee", r -> {
            Map<String, Object> w = notDone(anyWaybill(r));
            long amount = r.l("chg_total_amount");
            if (amount < num(w.get("shipper_payedfee")) || r.s("change_reason").isEmpty()) {
                throw new Fail(1, "运费不能低于已付金额，且须填写变更原因");
            }
            w.put("shipper_waybill_amount", amount);
            w.put("total_amount", amount);
            w.put("change_reason", r.s("change_reason"));
            recompute(w);
            return null;
        });
        on("waybill/goodsreceive", r -> {
            if (ship.get(r.s("waybill_no")) == null) {
                return carReceive(r);
            }
            Map<String, Object> w = shipRecompute(shipOf(r));
            if (num(w.get("waybill_status")) != UNLOADING) {
                throw new Fail(1, "运单状态为" + w.get("waybill_status_text") + "，不能确认收货");
            }
            if (num(w.get("needpay_amount")) > 0) {
                throw new Fail(83005, "运费尚未付清，还需支付" + yuan(num(w.get("needpay_amount"))) + "元");
            }
            w.put("waybill_status", DONE);
            w.put("arrival_time", now());
            shipRecompute(w);
            return null;
        });
        on("waybill/goodscancel", r -> {
            Map<String, Object> w = shipNotDone(shipRecompute(shipOf(r)));
            if (num(w.get("cancel_flag")) != 1) {
                throw new Fail(1, "运单已开始运输或已付款，不能取消");
            }
            w.put("waybill_status", CANCELLED);
            shipRecompute(w);
            return null;
        });
        on("waybill/goodstaxinfo", r -> taxes(num(ship.need(r.s("waybill_no"), r.uin()).get("shipper_waybill_amount"))));
        on("waybill/paywaybilltax", r -> taxPay(r, ship.need(r.s("waybill_no"), r.uin())));
        on("waybill/confirmpaywaybilltax", r -> {
            // The app sends the order_no of waybill/paywaybilltax ("SX" + waybill no) as waybill_no.
            String no = r.s("waybill_no");
            Accounts.settle(r.uin(), no.startsWith("SX") ? no : "SX" + ship.need(no, r.uin()).get("waybill_no"));
            return null;
        });
        on("waybill/addcontract", r -> {
            Map<String, Object> w = ship.need(r.s("waybill_no"), r.uin());
            contract(r, w, "contract_media");
            return null;
        });
        on("waybill/goodswaybillcontractlist", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : contracts.where("waybill_no", ship.need(r.s("waybill_no"), r.uin()).get("waybill_no"))) {
                Map<String, Object> v = Table.copy(c);
                v.put("contract_media", Accounts.mediaOf(c, "media_ids", null));
                l.add(v);
            }
            return l;
        });
        on("waybill/saveupload", r -> {
            Map<String, Object> w = ship.need(r.s("waybill_no"), r.uin());
            Accounts.linkMedia(r, w, "media_ids");
            if (r.i("end_upload") == 1) {
                // submitted for the back office's review: 30 审核中 (40 refused, 50 passed)
                w.put("waybill_status", 30);
                shipRecompute(w);
            }
            return null;
        });
        on("waybill/attachment", r -> {
            Map<String, Object> w = ship.need(r.s("waybill_no"), r.uin());
            Map<String, Object> out = m("waybill_status", w.get("waybill_status"), "verify_pic_flag", num(w.get("verify_pic_flag")), "remark", str(w.get("waybill_remark")));
            for (String c : SHIP_CATS) {
                out.put(c, new ArrayList<>());
            }
            for (Map<String, Object> mv : Accounts.mediaOf(w, "media_ids", null)) {
                String c = SHIP_MEDIA_TYPES.get(str(mv.get("media_type")));
                ((List<Object>) out.get(c != null ? c : category(mv.get("media_id"), SHIP_CATS))).add(mv);
            }
            return out;
        });
        H shipper = r -> Accounts.shipper(r.user);
        on("waybill/shipperinfo", shipper);
        on("invoice/shipper_info", shipper);
        on("shipper/shipperStatus", r -> m("audit_status", Accounts.shipper(r.user).get("audit_status")));
        // Opening the 9% (createdShipper) or 3% (shipper_new) invoicing rights sets that plan's flag.
        on("shipper/createdShipper", r -> {
            r.user.put("is_shipper", 1);
            r.user.put("proportion_10", 1);
            return null;
        });
        on("invoice/shipper_new", r -> {
            r.user.put("is_shipper", 1);
            r.user.put("proportion_3", 1);
            return null;
        });
    }

    /** Registers the tax of a waybill's freight as an order the balance pays ("SX" + waybill no). */
    static Map<String, Object> taxPay(Req r, Map<String, Object> w) {
        if (num(w.get("paytax_flag")) == 1) {
            throw new Fail(1, "税费已缴纳");
        }
        long tax = num(taxes(num(w.get("shipper_waybill_amount"))).get("total"));
        return Accounts.payOrder(r, "SX" + w.get("waybill_no"), tax, "运单税费", () -> w.put("paytax_flag", 1));
    }

    static void contract(Req r, Map<String, Object> w, String kind) {
        if (r.s("contract_no").isEmpty()) {
            throw new Fail(1, "请填写合同编号");
        }
        List<Map<String, Object>> l = contracts.where("waybill_no", w.get("waybill_no"));
        Map<String, Object> c = l.isEmpty() ? contracts.add(m("waybill_no", w.get("waybill_no"), "waybill_id", str(w.get("waybill_id")), "uin", r.uin(),
                "contract_uploaduin", str(r.uin()), "contract_uploadname", r.user.get("real_name"), "contract_uploadtime", String.valueOf(now()),
                "first_party", r.user.get("real_name"), "first_party_uin", str(r.uin()), "second_party", w.get("carrier_name"),
                "second_party_uin", str(w.get("carrier_uin")), "contract_type", "1", "audit_status", "1", "status", "1", "remark", "",
                "contract_amount", str(w.get("shipper_waybill_amount")), "contract_signtime", String.valueOf(now()))) : l.get(0);
        c.put("contract_no", r.s("contract_no"));
        Accounts.linkMedia(r, c, "media_ids");
        c.put("update_time", now());
        w.put("contract_flag", 1);
        w.put("contract_no", r.s("contract_no"));
    }

    // ---------------------------------------------------------------- nocar (truck waybills)

    private static Map<String, Object> carRow(Req r) {
        return car.need(r.s("waybill_id"), r.uin());
    }

    /** recompute, with the truck statuses (the ship ones: 0 待装货 ... 100 已完成, -1 cancelled): editable until done or paid, cancellable while loading and unpaid. */
    private static Map<String, Object> carRecompute(Map<String, Object> w) {
        long st = num(w.get("waybill_status"));
        long paid = num(w.get("shipper_payedfee"));
        w.put("shipper_waybill_amount", num(w.get("total_amount")));
        recompute(w);
        w.put("waybill_status_text", shipStatusText(st));
        w.put("disable_edit", st == DONE || st == CANCELLED || paid > 0 ? 1 : 0);
        w.put("cancel_flag", st == LOADING && paid == 0 ? 1 : 0);
        return w;
    }

    /** The list tab (home_waybill_status -1 all, 0 待装货, 20 运输中, 50 待卸货, 100 已完成) a truck waybill falls under. */
    private static boolean carTab(long tab, long st) {
        return tab == -1 || (tab == LOADING ? st == 0 || st == 10 : tab == SAILING ? st >= 20 && st < 50 : tab == UNLOADING ? st >= 50 && st < DONE : st == tab);
    }

    private static Map<String, Object> carView(Map<String, Object> w) {
        Map<String, Object> v = Table.copy(carRecompute(w));
        v.remove("media_ids");
        v.put("total_amount_init", num(w.get("total_amount")));
        try {
            v.put("load_time_init", String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(str(w.get("load_time"))).getTime() / 1000));
        } catch (java.text.ParseException e) {
            v.put("load_time_init", "");
        }
        v.put("real_amount", str(w.get("cash_amount")));
        v.put("load_sub_division_code_text2", Accounts.areaName(w.get("load_sub_division_code")));
        for (String kind : new String[]{"load", "unload"}) {
            long code = num(w.get(kind + "_sub_division_code"));
            v.put(kind + "_sub_division_code_text", Accounts.areaName(code / 10000 * 10000) + Accounts.areaName(code / 100 * 100) + Accounts.areaName(code));
        }
        v.put("unload_sub_division_code_text2", Accounts.areaName(w.get("unload_sub_division_code")));
        v.put("goods_class_code_text", goodsClass(w.get("goods_class_code")));
        v.put("audit_status", "1");
        v.put("audit_status_text", "审核通过");
        return v;
    }

    static String goodsClass(Object code) {
        for (Map<String, Object> g : seedList("goods_classes")) {
            if (num(g.get("goods_class_code")) == num(code)) {
                return str(g.get("goods_class_code_text"));
            }
        }
        return "";
    }

    private static void carFields(Req r, Map<String, Object> w) {
        Table.put(w, r.p, "token", "waybill_id", "waybill_no");
        if (r.has("driver_uin")) {
            w.put("carrier_uin", r.s("driver_uin"));
            w.put("carrier_name", r.s("driver_name"));
            driver(w, r.s("driver_uin"));
        }
    }

    /** The chosen driver's phone and his vehicle's size (m) and weights (t), from the seed's drivers. */
    private static void driver(Map<String, Object> w, String uin) {
        for (Map<String, Object> d : seedList("drivers")) {
            if (uin.equals(str(d.get("driver_uin")))) {
                w.put("carrier_mobile", d.get("mobile"));
                for (String k : new String[]{"vehicle_length", "vehicle_width", "vehicle_height", "vehicle_laden_weight", "vehicle_tonnage"}) {
                    w.put(k, d.get(k));
                }
            }
        }
    }

    private static Map<String, Object> carNotDone(Map<String, Object> w) {
        long st = num(w.get("waybill_status"));
        if (st == DONE || st == CANCELLED) {
            throw new Fail(1, "运单" + shipStatusText(st) + "，不能修改");
        }
        return w;
    }

    private static void nocar() {
        on("car/addNew", r -> {
            if (r.s("goods_name").isEmpty() || r.l("total_amount") <= 0) {
                throw new Fail(1, "请填写货物名称和运费");
            }
            // the form names the shipper's contact but not his phone: the account's own
            Map<String, Object> w = m("uin", r.uin(), "shipper_uin", str(r.uin()), "shipper_name", r.user.get("real_name"), "shipper_contact_mobile", r.user.get("mobile"), "status", "1",
                    "waybill_status", LOADING, "shipper_payedfee", 0, "cancel_flag", 0, "contract_flag", 0, "paytax_flag", 0, "is_insure", 0, "remark", "",
                    "carrier_name", "", "carrier_mobile", "", "vehicle_number", "", "vehicle_id", "");
            car.add(w);
            w.put("waybill_no", "CY" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%05d", num(w.get("waybill_id"))));
            carFields(r, w);
            carView(w);
            return null;
        });
        on("car/editWayBill", r -> {
            carFields(r, carNotDone(carRow(r)));
            return null;
        });
        on("car/wayBillList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> w : car.mine(r.uin())) {
                long st = num(w.get("waybill_status"));
                boolean hit = r.s("keyword").isEmpty() || (str(w.get("waybill_no")) + w.get("goods_name") + w.get("carrier_name") + w.get("vehicle_number")).contains(r.s("keyword"));
                if (hit && carTab(r.l("home_waybill_status"), st) && !(r.i("hide_cancel") == 1 && st == CANCELLED)) {
                    l.add(carView(w));
                }
            }
            return page(r, l);
        });
        on("car/wayBillInfo", r -> carView(carRow(r)));
        on("car/delWayBill", r -> {
            Map<String, Object> w = carRecompute(carNotDone(carRow(r)));
            if (num(w.get("cancel_flag")) != 1) {
                throw new Fail(1, "运单已开始运输或已付款，不能取消");
            }
            w.put("waybill_status", CANCELLED);
            carRecompute(w);
            return null;
        });
        on("car/setCarrier", r -> {
            Map<String, Object> w = carNotDone(carRow(r));
            if (!r.has("carrier_uin")) {
                throw new Fail(1, "请选择承运人");
            }
            Table.put(w, r.p, "token", "waybill_id");
            w.put("driver_uin", r.s("carrier_uin"));
            w.put("driver_name", r.s("carrier_name"));
            driver(w, r.s("carrier_uin"));
            return null;
        });
        on("car/carrierList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> d : seedList("drivers")) {
                if ((str(d.get("driver_name")) + d.get("mobile") + d.get("vehicle_number")).contains(r.s("key"))) {
                    l.add(d);
                }
            }
            return page(r, l);
        });
        on("car/uploadPicData", r -> {
            Map<String, Object> w = carRow(r);
            long st = num(w.get("waybill_status"));
            if (r.i("end_upload") == 1 && st != 20 && st != 40) {
                throw new Fail(1, "运单状态为" + shipStatusText(st) + "，不能提交资料");
            }
            Accounts.linkMedia(r, w, "media_ids");
            if (r.i("end_upload") == 1) {
                // submitted for the back office's review: 30 审核中 (40 refused, 50 passed)
                w.put("verify_pic_flag", 1);
                w.put("waybill_status", 30);
                carRecompute(w);
            }
            return null;
        });
        on("car/getPicData", r -> {
            Map<String, Object> w = carRow(r);
            Map<String, Object> out = m("remark", w.get("remark"), "waybill_status", w.get("waybill_status"));
            for (String c : CAR_CATS) {
                out.put(c, new ArrayList<>());
            }
            for (Map<String, Object> mv : Accounts.mediaOf(w, "media_ids", null)) {
                ((List<Object>) out.get(carCategory(mv.get("media_id")))).add(m("media_id", mv.get("media_id"), "pic", mv.get("media_path"),
                        "thumb_pic", mv.get("media_thumb"), "humb", mv.get("media_thumb"), "pic_text", mv.get("name")));
            }
            return out;
        });
        on("car/newContract", r -> {
            contract(r, carRow(r), "pic_list");
            return null;
        });
        on("car/contractList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : contracts.where("waybill_no", carRow(r).get("waybill_no"))) {
                Map<String, Object> v = Table.copy(c);
                List<Map<String, Object>> pics = new ArrayList<>();
                for (Map<String, Object> mv : Accounts.mediaOf(c, "media_ids", null)) {
                    pics.add(m("contract_pic", mv.get("media_path"), "contract_pic_text", mv.get("name"), "contract_thumb", mv.get("media_thumb"), "contract_thumb_text", mv.get("name")));
                }
                v.put("pic_list", pics);
                v.put("contract_pic", pics.isEmpty() ? "" : pics.get(0).get("contract_pic"));
                v.put("create_time_text", String.valueOf(c.get("create_time")));
                l.add(v);
            }
            return l;
        });
        on("car/freightChange", r -> {
            Map<String, Object> w = carNotDone(carRow(r));
            long amount = r.l("chg_total_amount");
            if (amount < num(w.get("shipper_payedfee")) || r.s("change_reason").isEmpty()) {
                throw new Fail(1, "运费不能低于已付金额，且须填写变更原因");
            }
            w.put("total_amount", amount);
            w.put("change_reason", r.s("change_reason"));
            carView(w);
            return null;
        });
        on("car/getBalance", r -> {
            Map<String, Object> w = carRow(r);
            // "balance": what is already paid (or being paid) on this waybill, the floor of a freight change
            long paid = num(w.get("shipper_payedfee"));
            return m("client_type", w.containsKey("client_type") ? num(w.get("client_type")) : 1, "balance", paid, "blance_text", yuan(paid), "paytax_flag", num(w.get("paytax_flag")));
        });
        on("car/wayBillTax", r -> taxes(num(carRow(r).get("total_amount"))));
        on("car/paywaybilltax", r -> {
            Map<String, Object> w = anyWaybill(r);
            w.put("shipper_waybill_amount", num(w.get("total_amount")));
            return taxPay(r, w);
        });
        on("car/confirmpaywaybilltax", r -> {
            // the app sends the tax order's number (paywaybilltax's order_no) under waybill_no
            String no = r.s("waybill_no");
            Accounts.settle(r.uin(), no.startsWith("SX") ? no : "SX" + anyWaybill(r).get("waybill_no"));
            return null;
        });
        on("car/searchKey", r -> complete(car.mine(r.uin()), r.s("keyword"), "waybill_no", "goods_name", "carrier_name", "vehicle_number", "consignee"));
        on("car/usedContactInfo", r -> {
            Map<String, Map<String, Object>> load = new java.util.LinkedHashMap<>();
            Map<String, Map<String, Object>> consignee = new java.util.LinkedHashMap<>();
            for (Map<String, Object> w : car.mine(r.uin())) {
                load.put(str(w.get("load_sub_division_code")) + w.get("load_place"), place(w, "load"));
                Map<String, Object> c = place(w, "unload");
                c.put("consignee", w.get("consignee"));
                c.put("consi_contact_name", w.get("consi_contact_name"));
                c.put("consi_contact_mobile", w.get("consi_contact_mobile"));
                consignee.put(str(w.get("consignee")) + w.get("unload_place"), c);
            }
            return m("alwaysLoad", new ArrayList<>(load.values()), "alwaysConsignee", new ArrayList<>(consignee.values()), "goods_class", seedList("goods_classes"));
        });
        H carShipper = r -> {
            if (r.path.equals("user/add_shipper_car")) {
                r.user.put("is_shipper", 1);
            }
            Map<String, Object> s = Accounts.shipper(r.user);
            return m("is_shipper", r.user.get("is_shipper"), "real_name", s.get("real_name"), "shipper_name", s.get("shipper_name"),
                    "shipper_uin", s.get("shipper_uin"), "uin", s.get("uin"), "subshipper_uin", s.get("subshipper_uin"));
        };
        on("car/shipperinfo", carShipper);
        on("user/add_shipper_car", carShipper);
    }

    /** Receipt of a truck waybill: the no-car list confirms it through waybill/goodsreceive (there is no car/ one). */
    private static Map<String, Object> carReceive(Req r) {
        Map<String, Object> w = carRecompute(anyWaybill(r));
        long st = num(w.get("waybill_status"));
        if (st < UNLOADING || st >= DONE) {
            throw new Fail(1, "运单状态为" + w.get("waybill_status_text") + "，不能确认收货");
        }
        if (num(w.get("needpay_amount")) > 0) {
            throw new Fail(83005, "运费尚未付清，还需支付" + yuan(num(w.get("needpay_amount"))) + "元");
        }
        w.put("waybill_status", DONE);
        w.put("arrival_time", now());
        carRecompute(w);
        return null;
    }

    /** The section of a truck waybill's picture, by the upload code the upload screen sends as media_type. */
    private static String carCategory(Object mediaId) {
        Map<String, Object> mv = Accounts.mediaView(mediaId);
        switch (mv == null ? "" : str(mv.get("category"))) {
            case "41":
                return "load_pic";
            case "51":
                return "unload_pic";
            case "61":
                return "return_receipt";
            case "10":
                return "pay_receipt";
            default:
                return category(mediaId, CAR_CATS);
        }
    }

    private static Map<String, Object> place(Map<String, Object> w, String kind) {
        long code = num(w.get(kind + "_sub_division_code"));
        return m("sheng", Accounts.areaName(code / 10000 * 10000), "shi", Accounts.areaName(code / 100 * 100), "qu", Accounts.areaName(code),
                kind + "_place", w.get(kind + "_place"), "sheng_code", String.valueOf(code / 10000 * 10000), "shi_code", String.valueOf(code / 100 * 100),
                kind + "_sub_division_code", code, "display_text", Accounts.areaName(code));
    }

    // ---------------------------------------------------------------- invoice (three-party waybills)

    private static final String[] INV_STATUS = {"", "待指派承运人", "运输中", "已完成", "开票中", "已开票"};

    private static Map<String, Object> invView(Map<String, Object> w) {
        Map<String, Object> v = Table.copy(w);
        long st = num(w.get("waybill_status"));
        boolean free = str(w.get("invoice_id_3")).isEmpty() || num(w.get("invoice_id_3")) == 0;
        v.remove("media_ids");
        v.remove("pay_media_ids");
        v.put("waybill_status_text", INV_STATUS[(int) st]);
        v.put("waybill_status_text_app", INV_STATUS[(int) st]);
        // The app's codes: 0 awaiting a carrier, 60 in transport, 100 finished (invoicing shows by invoice_id_3).
        v.put("waybill_status", new int[]{0, 0, 60, 100, 100, 100}[(int) st]);
        v.put("waybill_candelete", free && st < 3 && payments.where("waybill_no", w.get("waybill_no")).isEmpty() ? 1 : 0);
        v.put("waybill_editable", free && st < 3 ? 1 : 0);
        v.put("amount_editable", free ? 1 : 0);
        v.put("load_place_id_desc", Accounts.areaName(w.get("load_place_id")));
        v.put("unload_place_id_desc", Accounts.areaName(w.get("unload_place_id")));
        v.put("goods_type_desc", typeName(w.get("goods_type")));
        v.put("goods_unit_desc", w.get("goods_unit_name"));
        // The upload screens send each grid's photos with its media type: 21 contract, 61 receipt, 10 bank voucher.
        List<Map<String, Object>> media = Accounts.mediaOf(w, "media_ids", null);
        media.addAll(Accounts.mediaOf(w, "pay_media_ids", null));
        v.put("contract_media", ofType(media, "21"));
        v.put("pay_media", ofType(media, "10"));
        v.put("reply_media", ofType(media, "61"));
        v.put("ship_info", m("total_ton", num(w.get("total_ton"))));
        v.put("invoice_amount", num(w.get("waybill_amount")));
        // payment_amount is what may still be applied for: the freight less what is paid or awaits approval.
        v.put("payment_amount", payable(w));
        v.put("business_upload_flag", num(w.get("business_upload_flag")));
        v.put("business_invoice_condition", num(w.get("business_upload_flag")) == 1
                && (num(w.get("waybill_amount")) > 0 || num(w.get("carrier_pay_flag")) == 1) ? 1 : 0);
        return v;
    }

    private static List<Map<String, Object>> ofType(List<Map<String, Object>> media, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> mv : media) {
            if (type.equals(str(mv.get("media_type")))) {
                out.add(mv);
            }
        }
        return out;
    }

    /** A platform-paid waybill in transport is finished (3) once its freight is paid in full and its documents are uploaded. */
    private static void invPaidDone(Map<String, Object> w) {
        if (num(w.get("waybill_status")) == 2 && num(w.get("carrier_pay_flag")) == 1 && num(w.get("business_upload_flag")) == 1) {
            w.put("waybill_status", 3);
        }
    }

    private static long payable(Map<String, Object> w) {
        long left = num(w.get("labour_amount")) - num(w.get("paid_amount"));
        for (Map<String, Object> p : payments.where("waybill_no", w.get("waybill_no"))) {
            left -= num(p.get("applypay_status")) == 0 ? num(p.get("pay_money")) : 0;
        }
        return Math.max(0, left);
    }

    private static Map<String, Object> invRow(Req r) {
        return inv.need(r.s("waybill_no"), r.uin());
    }

    private static Map<String, Object> invoiceView(Map<String, Object> i) {
        Map<String, Object> v = Table.copy(i);
        int st = (int) num(i.get("invoice_status"));
        v.put("invoice_status_text", new String[]{"待缴税", "开票中", "已开票"}[st]);
        v.put("invoice_editable", st == 0 ? 1 : 0);
        v.put("invoice_candelete", st == 0 ? 1 : 0);
        List<Map<String, Object>> ws = inv.where("invoice_id_3", i.get("invoice_id"));
        long amount = 0;
        for (Map<String, Object> w : ws) {
            amount += num(w.get("waybill_amount"));
        }
        v.put("waybill_cnt", String.valueOf(ws.size()));
        v.put("waybill_amount", String.valueOf(amount));
        v.put("invoice_amount", amount);
        v.put("taxable_amount", num(taxes(amount).get("total")));
        return v;
    }

    private static List<Map<String, Object>> invWaiting(long uin) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> w : inv.mine(uin)) {
            if (num(w.get("waybill_status")) == 3 && num(w.get("invoice_id_3")) == 0) {
                l.add(invView(w));
            }
        }
        return l;
    }

    private static void invoice() {
        on("invoice/waybill_new", r -> {
            if (r.s("goods_name").isEmpty() || !r.has("load_place_id") || !r.has("unload_place_id")) {
                throw new Fail(1, "请填写货物名称和装卸地");
            }
            inv.add(Table.put(m("waybill_no", no("SF", inv), "uin", r.uin(), "shipper_uin", r.uin(), "subshipper_uin", r.uin(),
                    "shipper_name", r.user.get("real_name"), "waybill_status", r.has("carrier_uin") ? 2 : 1, "invoice_id_3", 0,
                    "carrier_pay_flag", 0, "platform_pay_flag", num(r.user.get("svr_cfgflag10_required")), "paid_amount", 0, "waybill_amount", 0,
                    "business_upload_flag", 0, "carrier_name", "", "carrier_uin", "", "carrier_mobile", "", "trans_vehicle_id", 0, "trans_vehicle_name", ""),
                    r.p, "token", "shipper_uin", "waybill_no"));
            return null;
        });
        on("invoice/waybill_update_base", r -> {
            Map<String, Object> w = invRow(r);
            if (num(invView(w).get("waybill_editable")) == 0) {
                throw new Fail(1, "运单不能修改");
            }
            Table.put(w, r.p, "token", "shipper_uin", "waybill_no");
            if (r.has("carrier_uin") && num(w.get("waybill_status")) == 1) {
                w.put("waybill_status", 2);
            }
            return null;
        });
        on("invoice/waybill_update_carrier", r -> {
            Map<String, Object> w = invRow(r);
            if (num(w.get("waybill_status")) >= 3 || !r.has("carrier_uin")) {
                throw new Fail(1, "运单不能指派承运人");
            }
            Table.put(w, r.p, "token", "shipper_uin", "waybill_no");
            taxCarrier(w);
            w.put("waybill_status", 2);
            return null;
        });
        on("invoice/waybill_update_trade", r -> {
            Map<String, Object> w = invRow(r);
            if (num(w.get("invoice_id_3")) != 0 || num(w.get("waybill_status")) < 2) {
                throw new Fail(1, "运单状态不能上传交易资料");
            }
            if (r.l("waybill_amount") <= 0) {
                throw new Fail(1, "请填写运费金额");
            }
            Map<String, String> p = new java.util.LinkedHashMap<>(r.p);
            p.keySet().removeAll(Arrays.asList("token", "shipper_uin", "waybill_no", "new_media_ids", "del_media_ids"));
            Table.put(w, p);
            w.put("waybill_amount", r.l("waybill_amount"));
            Accounts.linkMedia(r, w, "pay_media_ids");
            w.put("waybill_status", 3);
            w.put("business_upload_flag", 1);
            return null;
        });
        on("invoice/waybill_update_media", r -> {
            Map<String, Object> w = invRow(r);
            Accounts.linkMedia(r, w, "media_ids");
            w.put("business_upload_flag", 1);
            invPaidDone(w);
            return null;
        });
        on("invoice/waybill_info", r -> invView(invRow(r)));
        on("invoice/waybill_list", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> w : search(r, inv.mine(r.uin()), "waybill_status", "load_time")) {
                l.add(invView(w));
            }
            return page(r, l);
        });
        on("invoice/waybill_delete", r -> {
            if (num(invView(invRow(r)).get("waybill_candelete")) == 0) {
                throw new Fail(1, "运单不能删除");
            }
            inv.remove(r.s("waybill_no"));
            return null;
        });
        on("invoice/autocomplete", r -> complete(inv.mine(r.uin()), r.s("keyword"), "waybill_no", "goods_name", "carrier_name", "consi_name", "trans_vehicle_name"));
        on("invoice/waybill_list_wait", r -> page(r, invWaiting(r.uin())));
        on("invoice/invoice_new", r -> {
            Map<String, Object> i = r.has("invoice_id") ? invoices.need(r.s("invoice_id"), r.uin()) : null;
            if (i != null && num(i.get("invoice_status")) != 0) {
                throw new Fail(1, "发票已缴税，不能添加运单");
            }
            List<Map<String, Object>> ws = new ArrayList<>();
            for (String no : r.s("waybill_no").split(",")) {
                Map<String, Object> w = inv.get(no.trim());
                if (w == null || num(w.get("uin")) != r.uin() || num(w.get("waybill_status")) != 3 || num(w.get("invoice_id_3")) != 0) {
                    throw new Fail(1, "运单" + no + "不能开票");
                }
                ws.add(w);
            }
            if (i == null) {
                i = invoices.add(m("uin", r.uin(), "shipper_uin", str(r.uin()), "carrier_uin", "", "client_type", "1", "invoice_status", 0,
                        "taxowner_id", r.s("taxowner_id"), "match_business_type", r.s("match_business_type"), "invoice_no", "", "invoice_flag", "1",
                        "pay_style", "", "remark", "", "fail_reason", "", "create_man", r.user.get("real_name"), "make_invoice_man", "", "make_invoice_time", "",
                        "waybill_type", "1", "ticket_success", "0", "ticket_wait", "0"));
                i.put("apply_invoiceno", no("KP", invoices));
            }
            for (Map<String, Object> w : ws) {
                w.put("invoice_id_3", i.get("invoice_id"));
                w.put("apply_invoiceno", i.get("apply_invoiceno"));
                w.put("waybill_status", 4);
            }
            return m("invoice_id", str(i.get("invoice_id")));
        });
        on("invoice/invoice_list", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> i : invoices.mine(r.uin())) {
                l.add(invoiceView(i));
            }
            return page(r, l);
        });
        on("invoice/invoice_info", r -> invoiceView(invoices.need(r.s("invoice_id"), r.uin())));
        on("invoice/invoice_delete", r -> {
            Map<String, Object> i = invoices.need(r.s("invoice_id"), r.uin());
            if (num(i.get("invoice_status")) != 0) {
                throw new Fail(1, "发票不能删除");
            }
            for (Map<String, Object> w : inv.where("invoice_id_3", i.get("invoice_id"))) {
                release(w);
            }
            invoices.remove(r.s("invoice_id"));
            return null;
        });
        on("invoice/invoice_removewaybill", r -> {
            Map<String, Object> i = invoices.need(r.s("invoice_id"), r.uin());
            Map<String, Object> w = invRow(r);
            if (num(i.get("invoice_status")) != 0 || !str(w.get("invoice_id_3")).equals(str(i.get("invoice_id")))) {
                throw new Fail(1, "运单不能移除");
            }
            release(w);
            return null;
        });
        on("invoice/waybill_list_include", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> w : inv.where("invoice_id_3", invoices.need(r.s("invoice_id"), r.uin()).get("invoice_id"))) {
                // 0 or -1: every status
                if (r.i("waybill_status") <= 0 || r.l("waybill_status") == num(w.get("waybill_status"))) {
                    l.add(invView(w));
                }
            }
            return page(r, l);
        });
        on("invoice/invoice_pay_info", r -> {
            Map<String, Object> i = invoices.need(r.s("invoice_id"), r.uin());
            long tax = num(invoiceView(i).get("taxable_amount"));
            Accounts.payOrder(r, str(i.get("apply_invoiceno")), tax, "开票税费", () -> {
                i.put("invoice_status", 1);
                for (Map<String, Object> w : inv.where("invoice_id_3", i.get("invoice_id"))) {
                    w.put("waybill_status", 5);
                }
            });
            long bal = Accounts.balance(r.user);
            return m("available_amount", bal, "taxable_amount", String.valueOf(tax), "amount_enough", bal >= tax ? 1 : 0,
                    "tip_msg", bal >= tax ? "将从余额中扣除税费" + yuan(tax) + "元" : "余额不足，还需充值" + yuan(tax - bal) + "元");
        });
        on("invoice/invoice_subtract_money", r -> {
            Accounts.settle(r.uin(), str(invoices.need(r.s("invoice_id"), r.uin()).get("apply_invoiceno")));
            return null;
        });
        on("invoice/fee_new", r -> {
            invRow(r);
            // Types 1-3 have fixed names; only "other" (99) names its own.
            if (r.l("fee_amount") <= 0 || r.i("fee_type") == 99 && r.s("fee_name").isEmpty()) {
                throw new Fail(1, "请填写费用名称和金额");
            }
            fees.add(m("uin", r.uin(), "waybill_no", r.s("waybill_no"), "fee_type", r.i("fee_type"), "fee_name", r.s("fee_name"),
                    "fee_content", r.s("fee_content"), "fee_amount", r.l("fee_amount")));
            return null;
        });
        on("invoice/fee_list", r -> page(r, fees.where("waybill_no", invRow(r).get("waybill_no"))));
        on("invoice/fee_delete", r -> {
            fees.need(r.s("fee_id"), r.uin());
            fees.remove(r.s("fee_id"));
            return null;
        });
        on("invoice/payment_check", r -> {
            Map<String, Object> w = invRow(r);
            long money = r.l("pay_money");
            long tax = num(taxes(money).get("total"));
            long bal = Accounts.balance(r.user);
            return m("available_amount", bal, "taxable_amount", String.valueOf(tax), "amount_enough", bal >= money + tax ? 1 : 0,
                    "tip_msg", bal >= money + tax ? "可用余额" + yuan(bal) + "元" : "余额不足，还需充值" + yuan(money + tax - bal) + "元");
        });
        on("invoice/payment_new", r -> {
            Map<String, Object> w = invRow(r);
            long left = payable(w);
            if (r.l("pay_money") <= 0 || r.l("pay_money") > left) {
                throw new Fail(1, "申请金额不正确，最多可申请" + yuan(Math.max(0, left)) + "元");
            }
            payments.add(m("applypay_no", no("SQ", payments), "uin", r.uin(), "waybill_no", w.get("waybill_no"), "pay_money", r.l("pay_money"),
                    "pay_type", r.s("pay_type"), "applypay_status", 0, "applypay_status_desc", "待审核", "status", "0", "apply_man", r.user.get("real_name"),
                    "shipper_uin", str(r.uin()), "subshipper_uin", str(r.uin()), "payee_name", w.get("carrier_name"), "payee_uin", str(w.get("carrier_uin")),
                    "goods_num", str(w.get("goods_num")), "goods_unit", str(w.get("goods_unit")), "goods_unit_desc", str(w.get("goods_unit_name")),
                    "load_time", str(w.get("load_time")), "order_no", w.get("waybill_no"), "trans_vehicle_name", str(w.get("trans_vehicle_name")),
                    "remark", "", "riskctrl_mode", "", "riskctrl_result", "", "shipper_audit_man", "", "shipper_audit_time", ""));
            return null;
        });
        on("invoice/payment_wait_list", r -> page(r, paymentsWithStatus(r.uin(), true)));
        on("invoice/payment_finish_list", r -> page(r, paymentsWithStatus(r.uin(), false)));
        on("invoice/payment_waybill_list", r -> page(r, payments.where("waybill_no", invRow(r).get("waybill_no"))));
        on("invoice/payment_audit", r -> {
            List<Map<String, Object>> todo = new ArrayList<>();
            long sum = 0;
            for (String no : r.s("applypay_no").split(",")) {
                Map<String, Object> p = payments.need(no.trim(), r.uin());
                if (num(p.get("applypay_status")) != 0) {
                    throw new Fail(1, "申请" + no + "已处理");
                }
                todo.add(p);
                sum += num(p.get("pay_money"));
            }
            boolean pass = r.i("audit_flag") == 1;
            synchronized (r.user) {
                if (pass && Accounts.balance(r.user) < sum) {
                    throw new Fail(2001, "账户余额不足，请先充值");
                }
                if (pass) {
                    r.user.put("cash_amount", Accounts.balance(r.user) - sum);
                }
            }
            for (Map<String, Object> p : todo) {
                p.put("applypay_status", pass ? 100 : 111);
                p.put("applypay_status_desc", pass ? "打款成功" : "审核不通过");
                p.put("status", pass ? "1" : "2");
                p.put("shipper_audit_man", r.user.get("real_name"));
                p.put("shipper_audit_time", String.valueOf(now()));
                if (pass) {
                    Map<String, Object> w = inv.get(p.get("waybill_no"));
                    w.put("paid_amount", num(w.get("paid_amount")) + num(p.get("pay_money")));
                    w.put("carrier_pay_flag", num(w.get("paid_amount")) >= num(w.get("labour_amount")) ? 1 : 0);
                    invPaidDone(w);
                    Accounts.txn(r.uin(), str(p.get("applypay_no")), 3, "支付运费", num(p.get("pay_money")), "支付成功");
                }
            }
            return null;
        });
        on("invoice/search_carrier", r -> {
            Map<String, Object> c = person(r.s("carrier_mobile"), "invoice_carriers");
            if (c == null) {
                throw new Fail(1, "未找到该承运人");
            }
            return carrierView(c);
        });
        on("invoice/get_bank_list", r -> seedList("banks"));
        on("invoice/get_ship_info", r -> {
            Map<String, Object> s = Goods.ships.get(r.s("ship_id"));
            if (s == null) {
                throw new Fail(4013, "该船舶信息已删除");
            }
            return m("owner_port", s.get("owner_port"), "total_ton", num(s.get("total_ton")), "ship_name", s.get("ship_name"),
                    "ship_id", num(s.get("ship_id")), "mmsi", num(s.get("mmsi")), "media_data", new ArrayList<>());
        });
        on("invoice/myinfo", r -> {
            Map<String, Map<String, Object>> consi = new java.util.LinkedHashMap<>();
            Map<String, Map<String, Object>> goods = new java.util.LinkedHashMap<>();
            Map<String, Map<String, Object>> load = new java.util.LinkedHashMap<>();
            Map<String, Map<String, Object>> unload = new java.util.LinkedHashMap<>();
            for (Map<String, Object> w : inv.mine(r.uin())) {
                consi.put(str(w.get("consi_name")) + w.get("unload_place_detail"), m("consi_name", w.get("consi_name"), "consi_contact_mobile", w.get("consi_contact_mobile"),
                        "unload_place_id", str(w.get("unload_place_id")), "unload_place_id_desc", Accounts.areaName(w.get("unload_place_id")),
                        "unload_place_detail", w.get("unload_place_detail"), "unload_place", areaParts(w.get("unload_place_id"))));
                goods.put(str(w.get("goods_name")), m("goods_name", w.get("goods_name"), "goods_type", num(w.get("goods_type")), "goods_type_desc", typeName(w.get("goods_type"))));
                load.put(str(w.get("load_place_id")) + w.get("load_place_detail"), m("load_place_id", num(w.get("load_place_id")), "load_place_detail", w.get("load_place_detail"),
                        "load_place_id_desc", Accounts.areaName(w.get("load_place_id")), "load_place", areaParts(w.get("load_place_id"))));
                unload.put(str(w.get("unload_place_id")) + w.get("unload_place_detail"), m("unload_place_id", num(w.get("unload_place_id")), "unload_place_detail", w.get("unload_place_detail"),
                        "unload_place_id_desc", Accounts.areaName(w.get("unload_place_id")), "unload_place", areaParts(w.get("unload_place_id"))));
            }
            List<Map<String, Object>> types = new ArrayList<>();
            for (Map<String, Object> t : seedList("goods_types")) {
                types.add(m("id", t.get("type_id"), "name", t.get("type_name")));
            }
            return m("goods_type", types, "goods_unit", seedList("units"), "waybill_consi_info", new ArrayList<>(consi.values()),
                    "waybill_goods_info", new ArrayList<>(goods.values()), "waybill_load_place", new ArrayList<>(load.values()),
                    "waybill_unload_place", new ArrayList<>(unload.values()));
        });
    }

    private static Map<String, Object> areaParts(Object id) {
        long a = num(id);
        return m("province_id", String.valueOf(a / 10000 * 10000), "city_id", String.valueOf(a / 100 * 100), "area_id", String.valueOf(a), "description", Accounts.areaName(a));
    }

    private static void release(Map<String, Object> w) {
        w.put("invoice_id_3", 0);
        w.put("apply_invoiceno", "");
        w.put("waybill_status", 3);
    }

    private static List<Map<String, Object>> paymentsWithStatus(long uin, boolean waiting) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> p : payments.mine(uin)) {
            if ((num(p.get("applypay_status")) == 0) == waiting) {
                l.add(p);
            }
        }
        return l;
    }

    // ---------------------------------------------------------------- ixvedor (tax invoices)

    /** 3% waybills: 0 no carrier yet (待指定), 100 to apply for (待申请), 200 in an application, 300 invoiced, 500 refused by the risk review. */
    private static final Map<Long, String> TAX_WB_STATUS = statusNames(0, "待指定", 100, "待申请", 200, "开票中", 300, "已开票", 500, "审核不通过");
    /** 3% invoice applications: 0 tax unpaid, 5 tax paid (risk review), 10 passed (to invoice), 20 invoiced, 40 refused. */
    private static final Map<Long, String> TAX_INV_STATUS = statusNames(0, "待缴税", 5, "待审核", 10, "待开票", 20, "已开票", 40, "审核不通过");

    private static Map<Long, String> statusNames(Object... kv) {
        Map<Long, String> out = new java.util.HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            out.put(num(kv[i]), (String) kv[i + 1]);
        }
        return out;
    }

    /** A 3% waybill waits for its carrier (0) until one is named, then for an application (100). */
    private static void taxCarrierStatus(Map<String, Object> w) {
        w.put("waybill_status", num(w.get("carrier_uin")) > 0 ? 100 : 0);
    }

    /** The chosen carrier's phone and the name of its driver or ship owner (the form sends only their uins), as in tax/searchcarrier. */
    @SuppressWarnings("unchecked")
    private static void taxCarrier(Map<String, Object> w) {
        for (Map<String, Object> c : seedList("invoice_carriers")) {
            if (str(w.get("carrier_uin")).equals(str(((Map<String, Object>) c.get("carrier")).get("uin")))) {
                w.put("carrier_mobile", c.get("mobile"));
                for (Map<String, Object> d : (List<Map<String, Object>>) c.get("drivers")) {
                    if (str(w.get("transport_uin")).equals(str(d.get("uin")))) {
                        w.put("transport_name", d.get("name"));
                    }
                }
            }
        }
    }

    private static boolean taxOpen(Map<String, Object> w) {
        long st = num(w.get("waybill_status"));
        return st == 0 || st == 100;
    }

    private static Map<String, Object> taxWaybillView(Map<String, Object> w) {
        Map<String, Object> v = Table.copy(w);
        v.remove("media_ids");
        boolean open = taxOpen(w);
        v.put("waybill_status_text", TAX_WB_STATUS.get(num(w.get("waybill_status"))));
        v.put("load_place_desc", Accounts.areaName(w.get("load_place_id")));
        v.put("unload_place_desc", Accounts.areaName(w.get("unload_place_id")));
        v.put("goods_type_desc", typeName(w.get("goods_type")));
        v.put("transport_type_desc", named("transport_types", w.get("transport_type")));
        v.put("pay_style_desc", named("pay_types", w.get("pay_style")));
        v.put("pay_channel_desc", named("pay_channels", w.get("pay_channel")));
        v.put("waybill_editable", open ? 1 : 0);
        v.put("amount_editable", open ? 1 : 0);
        v.put("waybill_candelete", open ? 1 : 0);
        v.put("pay_media", Accounts.mediaOf(w, "media_ids", null));
        return v;
    }

    static String named(String list, Object id) {
        for (Map<String, Object> x : seedList(list)) {
            if (num(x.get("id")) == num(id)) {
                return str(x.get("name"));
            }
        }
        return "";
    }

    private static Map<String, Object> taxInvoiceView(Map<String, Object> i) {
        Map<String, Object> v = Table.copy(i);
        v.put("invoice_status_text", TAX_INV_STATUS.get(num(i.get("invoice_status"))));
        Map<String, Object> owner = taxOwners.get(i.get("taxowner_id"));
        v.put("invoice_title", owner == null ? "" : owner.get("invoice_title"));
        return v;
    }

    private static Map<String, Object> taxWaybill(Req r, boolean editable) {
        Map<String, Object> w = taxWaybills.need(r.s("waybill_no"), r.uin());
        if (editable && !taxOpen(w)) {
            throw new Fail(1, "运单已开票，不能修改");
        }
        return w;
    }

    private static Map<String, Object> ownerFields(Req r, Map<String, Object> o) {
        if (r.s("invoice_title").isEmpty() || r.s("tax_number").isEmpty()) {
            throw new Fail(1, "请填写发票抬头和税号");
        }
        Table.put(o, r.p, "token", "taxowner_id");
        o.put("shipper_uin", str(r.uin()));
        o.put("shipper_name", r.user.get("real_name"));
        return o;
    }

    /** The tax of a 3% application is ordered under its invoice_id, the order_no the app hands a recharge that pays it. */
    private static Map<String, Object> taxPayInfo(Req r, Map<String, Object> i) {
        Map<String, Object> inv = i;
        Map<String, Object> o = Accounts.payOrder(r, str(i.get("invoice_id")), num(i.get("taxable_amount")), "开票税费", () -> inv.put("invoice_status", 5));
        o.put("invoice_id", i.get("invoice_id"));
        o.put("apply_invoiceno", i.get("apply_invoiceno"));
        return o;
    }

    /** The back office's risk review of a paid 3% application: the named waybills fail, the others pass. */
    static void taxReview(String applyInvoiceNo, List<String> failed) {
        Map<String, Object> inv = taxInvoices.where("apply_invoiceno", applyInvoiceNo).get(0);
        for (String no : str(inv.get("waybill_nos")).split(",")) {
            Map<String, Object> w = taxWaybills.get(no.trim());
            if (w != null) {
                boolean bad = failed.contains(no.trim());
                w.put("riskctrl_status", bad ? 3 : 2);
                if (bad) {
                    w.put("waybill_status", 500);
                }
            }
        }
        inv.put("invoice_status", failed.isEmpty() ? 10 : 40);
    }

    /** The back office issuing a reviewed 3% invoice; with picture, the scanned invoice is stored for tax/invoicepic. */
    static void taxIssue(String applyInvoiceNo, boolean picture) {
        Map<String, Object> inv = taxInvoices.where("apply_invoiceno", applyInvoiceNo).get(0);
        inv.put("invoice_status", 20);
        inv.put("invoice_no", digits(8));
        inv.put("make_invoice_time", String.valueOf(now()));
        for (String no : str(inv.get("waybill_nos")).split(",")) {
            Map<String, Object> w = taxWaybills.get(no.trim());
            if (w != null && num(w.get("riskctrl_status")) == 2) {
                w.put("waybill_status", 300);
            }
        }
        if (picture) {
            Map<String, Object> pic = media.add(m("uin", inv.get("uin"), "category", "invoice", "name", "invoice", "bytes", png(str(inv.get("invoice_no")))));
            pic.put("media_path", url() + "media/" + pic.get("media_id"));
            pic.put("media_thumb", pic.get("media_path"));
            inv.put("pic_id", pic.get("media_id"));
        }
    }

    private static void ixvedor() {
        on("tax/baseinfo", r -> {
            Map<String, Map<String, Object>> consi = new java.util.LinkedHashMap<>();
            Map<String, Map<String, Object>> goods = new java.util.LinkedHashMap<>();
            Map<String, Map<String, Object>> load = new java.util.LinkedHashMap<>();
            Map<String, Map<String, Object>> unload = new java.util.LinkedHashMap<>();
            for (Map<String, Object> w : taxWaybills.mine(r.uin())) {
                consi.put(str(w.get("consi_name")), m("consi_name", w.get("consi_name"), "consi_contact_mobile", w.get("consi_contact_mobile")));
                goods.put(str(w.get("goods_name")), m("goods_name", w.get("goods_name"), "goods_type", num(w.get("goods_type")), "goods_type_desc", typeName(w.get("goods_type"))));
                load.put(str(w.get("load_place_id")) + w.get("load_place_detail"), m("load_place_id", num(w.get("load_place_id")),
                        "load_place_id_desc", Accounts.areaName(w.get("load_place_id")), "load_place_detail", w.get("load_place_detail")));
                unload.put(str(w.get("unload_place_id")) + w.get("unload_place_detail"), m("unload_place_id", num(w.get("unload_place_id")),
                        "unload_place_id_desc", Accounts.areaName(w.get("unload_place_id")), "unload_place_detail", w.get("unload_place_detail")));
            }
            List<Map<String, Object>> cats = new ArrayList<>();
            for (Map<String, Object> t : seedList("goods_types")) {
                cats.add(m("id", t.get("type_id"), "name", t.get("type_name")));
            }
            return m("goodcategory", cats, "transporttype", seedList("transport_types"), "arealist", seedList("areas"),
                    "waybill_consi_info", new ArrayList<>(consi.values()), "waybill_goods_info", new ArrayList<>(goods.values()),
                    "paytype", seedList("pay_types"), "paychannel", seedList("pay_channels"),
                    "waybill_load_place", new ArrayList<>(load.values()), "waybill_unload_place", new ArrayList<>(unload.values()));
        });
        on("tax/addwaybill", r -> {
            if (r.s("goods_name").isEmpty() || r.l("waybill_amount") <= 0) {
                throw new Fail(1, "请填写货物名称和运费");
            }
            Map<String, Object> w = Table.put(m("waybill_no", no("TW", taxWaybills), "uin", r.uin(), "riskctrl_status", 0), r.p, "token", "waybill_no", "new_media_ids", "del_media_ids");
            w.put("invoice_amount", r.has("invoice_amount") ? r.l("invoice_amount") : r.l("waybill_amount"));
            taxCarrierStatus(w);
            taxCarrier(w);
            Accounts.linkMedia(r, w, "media_ids");
            taxWaybills.add(w);
            return null;
        });
        on("tax/updatewaybill", r -> {
            Map<String, Object> w = taxWaybill(r, true);
            Table.put(w, r.p, "token", "waybill_no", "new_media_ids", "del_media_ids");
            Accounts.linkMedia(r, w, "media_ids");
            taxCarrierStatus(w);
            taxCarrier(w);
            return null;
        });
        on("tax/delwaybill", r -> {
            taxWaybill(r, true);
            taxWaybills.remove(r.s("waybill_no"));
            return null;
        });
        on("tax/waybillinfo", r -> taxWaybillView(taxWaybill(r, false)));
        on("tax/waybilllist", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> w : taxWaybills.mine(r.uin())) {
                if (r.l("waybill_status") == -1 || r.l("waybill_status") == num(w.get("waybill_status"))) {
                    l.add(taxWaybillView(w));
                }
            }
            return page(r, l);
        });
        on("tax/invoice_waybilllist", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> w : taxWaybills.mine(r.uin())) {
                if (num(w.get("waybill_status")) == 100) {
                    l.add(taxWaybillView(w));
                }
            }
            return page(r, l);
        });
        on("tax/gettaxrate", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            long totalAmount = 0;
            long totalTax = 0;
            Map<String, Map<String, Object>> sums = new java.util.LinkedHashMap<>();
            for (String no : r.s("waybill_no").split(",")) {
                Map<String, Object> w = taxWaybills.need(no.trim(), r.uin());
                long amount = num(w.get("invoice_amount"));
                Map<String, Object> t = taxes(amount);
                l.add(m("waybill_no", w.get("waybill_no"), "invoice_amount", amount, "tax_rate_list", m("total", str(t.get("total")), "rate", "", "lists", t.get("lists"))));
                totalAmount += amount;
                totalTax += num(t.get("total"));
                for (Object o : (List<?>) t.get("lists")) {
                    Map<?, ?> line = (Map<?, ?>) o;
                    Map<String, Object> s = sums.get(str(line.get("tax_id")));
                    if (s == null) {
                        sums.put(str(line.get("tax_id")), s = m("tax_id", str(line.get("tax_id")), "tax_name", line.get("tax_name"), "tax_amount", 0L));
                    }
                    s.put("tax_amount", num(s.get("tax_amount")) + num(line.get("tax_amount")));
                }
            }
            Reply reply = reply(0, "成功", l);
            reply.put("total", l.size());
            reply.put("total_invoice_amount", String.valueOf(totalAmount));
            reply.put("total_waybill_tax", String.valueOf(totalTax));
            reply.put("total_tax_list", new ArrayList<>(sums.values()));
            return reply;
        });
        on("tax/newinvoice", r -> {
            taxOwners.need(r.s("taxowner_id"), r.uin());
            long amount = 0;
            List<Map<String, Object>> ws = new ArrayList<>();
            for (String no : r.s("waybill_no").split(",")) {
                Map<String, Object> w = taxWaybills.need(no.trim(), r.uin());
                if (num(w.get("waybill_status")) != 100) {
                    throw new Fail(1, "运单" + no + "不可申请开票");
                }
                ws.add(w);
                amount += num(w.get("invoice_amount"));
            }
            long tax = num(taxes(amount).get("total"));
            Map<String, Object> i = taxInvoices.add(m("uin", r.uin(), "shipper_uin", r.uin(), "carrier_uin", 0, "client_type", 1,
                    "invoice_no", "", "invoice_status", 0, "taxowner_id", r.l("taxowner_id"), "make_invoice_man", "", "make_invoice_time", "",
                    "invoice_flag", 1, "pay_style", 1, "waybill_type", 1, "waybill_cnt", ws.size(), "waybill_amount", amount,
                    "taxable_amount", tax, "remark", "", "waybill_nos", r.s("waybill_no")));
            i.put("apply_invoiceno", no("SP", taxInvoices));
            for (Map<String, Object> w : ws) {
                w.put("waybill_status", 200);
                w.put("invoice_id", i.get("invoice_id"));
            }
            return taxPayInfo(r, i);
        });
        on("tax/payinfo", r -> taxPayInfo(r, taxInvoices.need(r.s("invoice_id"), r.uin())));
        on("tax/payinvoice", r -> {
            Accounts.settle(r.uin(), str(taxInvoices.need(r.s("invoice_id"), r.uin()).get("invoice_id")));
            return null;
        });
        on("tax/invoicelist", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> i : taxInvoices.mine(r.uin())) {
                l.add(taxInvoiceView(i));
            }
            return page(r, l);
        });
        on("tax/invoiceinfo", r -> taxInvoiceView(taxInvoices.need(r.s("invoice_id"), r.uin())));
        on("tax/invoicepic", r -> {
            Map<String, Object> i = taxInvoices.need(r.s("invoice_id"), r.uin());
            List<Map<String, Object>> l = new ArrayList<>();
            Map<String, Object> pic = Accounts.mediaView(i.get("pic_id"));
            if (pic != null) {
                l.add(m("invoice_id", i.get("invoice_id"), "invoice_no", i.get("invoice_no"), "invoice_code", "0" + i.get("invoice_no"),
                        "media_path", pic.get("media_path"), "make_invoice_man", "平台", "make_invoice_time", i.get("make_invoice_time"),
                        "ir_id", str(pic.get("media_id")), "create_time", str(pic.get("create_time"))));
            }
            Reply reply = reply(0, "成功", l);
            reply.put("total", String.valueOf(l.size()));
            return reply;
        });
        on("tax/invoicewaybill", r -> {
            Map<String, Object> i = taxInvoices.need(r.s("invoice_id"), r.uin());
            List<Map<String, Object>> l = new ArrayList<>();
            for (String no : str(i.get("waybill_nos")).split(",")) {
                Map<String, Object> w = taxWaybills.get(no.trim());
                if (w != null && (r.l("riskctrl_status") == -1 || r.l("riskctrl_status") == num(w.get("riskctrl_status")))) {
                    l.add(taxWaybillView(w));
                }
            }
            return page(r, l);
        });
        on("tax/taxownerlist", r -> page(r, taxOwners.mine(r.uin())));
        on("tax/taxownerinfo", r -> taxOwners.need(r.s("taxowner_id"), r.uin()));
        on("tax/addtaxowner", r -> {
            taxOwners.add(ownerFields(r, m("uin", r.uin(), "is_default", taxOwners.mine(r.uin()).isEmpty() ? "1" : "0", "email", "")));
            return null;
        });
        on("tax/updatetaxowner", r -> {
            ownerFields(r, taxOwners.need(r.s("taxowner_id"), r.uin()));
            return null;
        });
        on("tax/searchcarrier", r -> {
            Map<String, Object> c = person(r.s("carrier_mobile"), "invoice_carriers");
            if (c == null) {
                throw new Fail(1, "未找到该承运人");
            }
            return carrierView(c);
        });
    }
}
