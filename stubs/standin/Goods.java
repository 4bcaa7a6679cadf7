// Stand-in for the app's servers (see StandInServer): goods listings and ship recommendation,
// bookings (bills), bidding, cameras and ship search, Wi-Fi cards and orders, insurance policies.
package standin;

import static standin.StandInServer.*;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class Goods {
    static Table goods;
    static Table ships;
    static Table bills;
    static Table goodsBids;
    static Table shipBids;
    static Table tenders;
    static Table cameras;
    static Table accredits;
    static Table wifiOrders;
    static Table wifiCards;
    static Table policies;

    private Goods() {
    }

    static void init() {
        goods = new Table("goods_id", 1001);
        ships = seedTable("ships", "ship_id", 1);
        for (Map<String, Object> s : ships.rows) {
            s.put("noload_time", now() + num(s.remove("noload_days")) * 86400);
        }
        bills = new Table("waybill_id", 5001);
        goodsBids = new Table("id", 1);
        shipBids = seedTable("ship_bids", "ship_bidno", 1);
        for (Map<String, Object> b : shipBids.rows) {
            // Bidding runs for three days from the start; the ship is empty when its ship row says.
            b.put("open_bid_time", now() + 3 * 86400);
            for (Map<String, Object> s : ships.where("ship_name", b.get("ship_name"))) {
                b.put("noload_time", s.get("noload_time"));
            }
        }
        tenders = new Table("seq", 1);
        cameras = seedTable("cameras", "camera_id", 1);
        accredits = new Table("accredit_id", 1);
        wifiOrders = new Table("order_no", 1);
        wifiCards = new Table("iccid", 1);
        policies = new Table("apply_id", 1);
        goodsRoutes();
        billRoutes();
        bidRoutes();
        cameraRoutes();
        wifiRoutes();
        insuranceRoutes();
    }

    // ---------------------------------------------------------------- goods and ships

    /** Whether an area id lies in the asked area: a province (xx0000), a city (xxxx00) or itself. */
    static boolean inArea(Object shipArea, long area) {
        long a = num(shipArea);
        return area % 10000 == 0 ? a / 10000 == area / 10000 : area % 100 == 0 ? a / 100 == area / 100 : a == area;
    }

    static List<Map<String, Object>> liveShips() {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> s : ships.rows) {
            if (num(s.get("deleted")) == 0) {
                l.add(s);
            }
        }
        return l;
    }

    /** Ships free near the goods' start: same city (local) or same province, other city (around). */
    static List<Map<String, Object>> shipsFor(Map<String, Object> g, boolean local) {
        long start = num(g.get("start_areaid"));
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> s : liveShips()) {
            long a = num(s.get("noload_areaid"));
            boolean sameCity = a / 100 == start / 100;
            if (local ? sameCity : !sameCity && a / 10000 == start / 10000) {
                Map<String, Object> v = Table.copy(s);
                v.put("start_area_name", g.get("start_area_name"));
                l.add(v);
            }
        }
        return l;
    }

    /** The find-ship popups' bands by code (0 = any): tonnage in tons, and seconds until the ship is empty. */
    private static final long[][] TON_BANDS = {{0, Long.MAX_VALUE}, {0, 999}, {1000, 1999}, {2000, 2999}, {3000, 3999}, {4000, 4999}, {5000, Long.MAX_VALUE}};
    private static final long[][] FREE_BANDS = {{Long.MIN_VALUE, Long.MAX_VALUE}, {Long.MIN_VALUE, 86400}, {Long.MIN_VALUE, 2 * 86400}, {Long.MIN_VALUE, 7 * 86400}, {7 * 86400 + 1, Long.MAX_VALUE}};

    private static boolean inBand(long value, long[][] bands, int code) {
        long[] band = bands[code < 0 || code >= bands.length ? 0 : code];
        return value >= band[0] && value <= band[1];
    }

    private static List<Map<String, Object>> shipFilter(Req r) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> s : liveShips()) {
            if ((!r.has("areaid") || r.l("areaid") == 0 || inArea(s.get("noload_areaid"), r.l("areaid")))
                    && inBand(num(s.get("total_ton")), TON_BANDS, (int) r.l("tonnage"))
                    && inBand(num(s.get("noload_time")) - now(), FREE_BANDS, (int) r.l("loadtime"))
                    && num(s.get("update_time")) > r.l("max_update_time")) {
                l.add(s);
            }
        }
        return l;
    }

    private static Map<String, Object> goodsView(Map<String, Object> g) {
        Map<String, Object> v = Table.copy(g);
        int local = shipsFor(g, true).size();
        int around = shipsFor(g, false).size();
        int newBills = 0;
        for (Map<String, Object> b : bills.where("goods_id", g.get("goods_id"))) {
            newBills += num(b.get("status")) == 0 ? 1 : 0;
        }
        // A listing is out of date (status 1, shown for re-publishing) once its load window is over.
        v.put("status", num(g.get("load_time")) + (num(g.get("load_period")) + 1) * 86400 < now() ? 1 : 0);
        v.put("total_bill_new", newBills);
        v.put("total_ship_local", local);
        v.put("total_ship_local_all", local);
        v.put("total_ship_around", around);
        v.put("total_ship_around_all", around);
        return v;
    }

    private static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    private static void goodsRoutes() {
        on("goods/addgoods", r -> {
            if (r.s("goods_name").isEmpty() || !r.has("start_areaid") || !r.has("end_areaid")) {
                throw new Fail(1, "请填写货物名称和起止地");
            }
            if (r.has("goods_id")) {
                Table.put(goods.need(r.s("goods_id"), r.uin()), r.p, "token", "goods_id");
                return null;
            }
            Map<String, Object> g = goods.add(Table.put(m("uin", r.uin(), "status", 0, "link_man", r.user.get("real_name"),
                    "link_tel", r.user.get("mobile")), r.p, "token"));
            // A ship free at the start asks to carry it, as the ship owners' app would.
            List<Map<String, Object>> near = shipsFor(g, true);
            near.addAll(shipsFor(g, false));
            if (!near.isEmpty()) {
                Map<String, Object> s = near.get(0);
                bills.add(m("uin", r.uin(), "goods_id", g.get("goods_id"), "ship_id", s.get("ship_id"), "ship_uin", s.get("uin"),
                        "goods_uin", r.uin(), "status", 0, "noload_time", s.get("noload_time"), "noload_period", s.get("noload_period"), "noload_area_name", s.get("noload_area_name"),
                        "remark", "船东申请承运"));
                Accounts.notice(r.uin(), 2, "新的承运申请", s.get("ship_name") + "申请承运" + g.get("goods_name"));
            }
            return null;
        });
        on("goods/mygoodslist", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> g : goods.mine(r.uin())) {
                l.add(goodsView(g));
            }
            Collections.sort(l, (a, b) -> Long.compare(num(b.get("update_time")), num(a.get("update_time"))));
            return page(r, l);
        });
        on("goods/mygoodsinfo", r -> goodsView(goods.need(r.s("goods_id"), r.uin())));
        on("goods/deletegoods", r -> {
            goods.need(r.s("goods_id"), r.uin());
            goods.remove(r.s("goods_id"));
            return null;
        });
        on("goods/setgoodstime", r -> {
            for (Map<String, Object> g : goods.mine(r.uin())) {
                if (!r.has("goods_id") || r.s("goods_id").equals(str(g.get("goods_id")))) {
                    g.put("update_time", now());
                }
            }
            return null;
        });
        on("goods/totalgoodsouttoday", r -> {
            int n = 0;
            for (Map<String, Object> g : goods.mine(r.uin())) {
                n += num(g.get("update_time")) < startOfToday() ? 1 : 0;
            }
            return m("total", n);
        });
        on("goods/totalgoodsship", r -> {
            Map<String, Object> g = goods.need(r.s("goods_id"), r.uin());
            return m("total_ship_local", shipsFor(g, true).size(), "total_ship_around", shipsFor(g, false).size());
        });
        on("goods/localship", r -> page(r, shipsFor(goods.need(r.s("goods_id"), r.uin()), true)));
        on("goods/aroundship", r -> page(r, shipsFor(goods.need(r.s("goods_id"), r.uin()), false)));
        on("goods/shiplist", r -> page(r, shipFilter(r)));
        on("goods/totalshiplist", r -> m("total_ship", shipFilter(r).size()));
        on("goods/shipinfo", r -> {
            Map<String, Object> s = ships.get(r.s("ship_id"));
            if (s == null || num(s.get("deleted")) != 0) {
                throw new Fail(4013, "该船舶信息已删除");
            }
            Map<String, Object> v = Table.copy(s);
            v.put("total_bill", bills.where("ship_id", s.get("ship_id")).size());
            return v;
        });
        on("goods/complaint", r -> {
            if (ships.get(r.s("ship_id")) == null) {
                throw new Fail(4013, "该船舶信息已删除");
            }
            Accounts.feedback.add(Table.put(m("uin", r.uin(), "kind", "ship_complaint"), r.p, "token"));
            return null;
        });
    }

    // ---------------------------------------------------------------- bills (bookings)

    private static final String[] BILL_STATUS = {"待确认", "运输中", "已完成", "已取消", "已拒绝"};

    private static Map<String, Object> billView(Map<String, Object> b) {
        Map<String, Object> v = Table.copy(b);
        Map<String, Object> g = Table.copy(goods.get(b.get("goods_id")));
        g.put("link_man", g.get("link_man"));
        v.put("goods", g);
        v.put("ship", Table.copy(ships.get(b.get("ship_id"))));
        v.put("total_ton", ((Map<?, ?>) v.get("ship")).get("total_ton"));
        v.put("status_desc", BILL_STATUS[(int) num(b.get("status"))]);
        return v;
    }

    private static Map<String, Object> bill(Req r, int... from) {
        Map<String, Object> b = bills.need(r.s("waybill_id"), r.uin());
        for (int s : from) {
            if (num(b.get("status")) == s) {
                return b;
            }
        }
        throw new Fail(1, "运单状态为" + BILL_STATUS[(int) num(b.get("status"))] + "，不能进行此操作");
    }

    private static void billRoutes() {
        on("bill/goodsrequestlist", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> b : bills.mine(r.uin())) {
                long st = num(b.get("status"));
                if ((!r.has("goods_id") || r.s("goods_id").equals(str(b.get("goods_id"))))
                        && (r.i("type") == 0 || (r.i("type") == 1) == (st == 0))) {
                    // A request's own status, as ReserveListHolder reads it: 0 waiting, 1 accepted, 2 refused.
                    Map<String, Object> v = billView(b);
                    v.put("status", st == 0 ? 0 : st == 4 ? 2 : 1);
                    l.add(v);
                }
            }
            return page(r, l);
        });
        on("bill/agreerequest", r -> {
            Map<String, Object> b = bill(r, 0);
            b.put("status", 1);
            b.put("update_time", now());
            Accounts.note(r.uin(), ships.get(b.get("ship_id")), 1, "船舶已确认承运", "运单" + b.get("waybill_id") + "开始运输");
            return null;
        });
        on("bill/rejectrequest", r -> {
            bill(r, 0).put("status", 4);
            return null;
        });
        on("bill/completegoodsbill", r -> {
            Map<String, Object> b = bill(r, 1);
            b.put("status", 2);
            b.put("update_time", now());
            return null;
        });
        on("bill/cancelgoodsbill", r -> {
            Map<String, Object> b = bill(r, 0, 1);
            b.put("status", 3);
            b.put("reason", r.s("reason"));
            b.put("update_time", now());
            return null;
        });
        on("bill/goodscomplaint", r -> {
            bills.need(r.s("waybill_id"), r.uin());
            Accounts.feedback.add(Table.put(m("uin", r.uin(), "kind", "bill_complaint"), r.p, "token"));
            return null;
        });
        on("bill/completegoodsevaluate", r -> {
            Map<String, Object> b = bill(r, 2);
            if (b.get("evaluate") instanceof Map) {
                throw new Fail(1, "已评价");
            }
            // EvaluateActivity ticks its tags from IndicatorEntity's own lists, which the detail reads as type 2.
            b.put("evaluate", Table.put(m("id", str(b.get("waybill_id")), "ship_id", b.get("ship_id"), "goods_id", b.get("goods_id"),
                    "type", "2", "create_time", now()), r.p, "token"));
            return null;
        });
        on("bill/goodsbilllist", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> b : bills.mine(r.uin())) {
                if (num(b.get("status")) == Math.max(1, r.i("type"))) {
                    l.add(billView(b));
                }
            }
            return page(r, l);
        });
        on("bill/goodsbillinfo", r -> billView(bills.need(r.s("waybill_id"), r.uin())));
        on("bill/totalgoodsbill", r -> {
            int[] n = new int[5];
            for (Map<String, Object> b : bills.mine(r.uin())) {
                n[(int) num(b.get("status"))]++;
            }
            return m("total1", n[1], "total2", n[2], "total3", n[3]);
        });
    }

    // ---------------------------------------------------------------- bidding

    private static List<Map<String, Object>> tendersOf(Object bidno) {
        return tenders.where("ship_bidno", bidno);
    }

    private static void bidRoutes() {
        on("bid/addgoods", r -> {
            if (r.s("goods_name").isEmpty()) {
                throw new Fail(1, "请填写货物名称");
            }
            // No goods amount is 随船装 (0).
            Map<String, Object> b = Table.put(m("uin", r.uin(), "goods_bidno", "GB" + now() + goodsBids.nextId(), "goods_num", 0, "bid_status", 0,
                    "status", 1, "bid_num", 0, "bid_price", 0, "link_man", r.user.get("real_name"), "link_tel", r.user.get("mobile"),
                    "bidder", "", "bidder_mobile", "", "operator_man", "", "open_bid_time", ""), r.p, "token");
            goodsBids.add(b);
            return null;
        });
        on("bid/mygoodslist", r -> page(r, goodsBids.mine(r.uin())));
        on("bid/goodsinfo", r -> {
            List<Map<String, Object>> l = goodsBids.where("goods_bidno", r.s("goods_bidno"));
            if (l.isEmpty() || num(l.get(0).get("uin")) != r.uin()) {
                throw new Fail(1, "记录不存在");
            }
            Map<String, Object> v = Table.copy(l.get(0));
            v.put("tenders", new ArrayList<>());
            return v;
        });
        on("bid/shiplist", r -> page(r, shipBids.rows));
        on("bid/shipinfo", r -> {
            Map<String, Object> v = Table.copy(shipBids.need(r.s("ship_bidno"), 0));
            List<Map<String, Object>> all = tendersOf(v.get("ship_bidno"));
            int mine = 0;
            for (Map<String, Object> t : all) {
                mine += num(t.get("uin")) == r.uin() ? 1 : 0;
            }
            // The asking shipper's own tenders on this bid: one each.
            v.put("tender_owner_count", mine);
            v.put("tenders", all);
            return v;
        });
        on("bid/addshiptender", r -> {
            Map<String, Object> sb = shipBids.need(r.s("ship_bidno"), 0);
            if (num(sb.get("bid_status")) != 100) {
                throw new Fail(1, "该标书不在竞标中");
            }
            if (r.l("price") <= 0 || r.s("goods_name").isEmpty()) {
                throw new Fail(1, "请填写货物和报价");
            }
            for (Map<String, Object> t : tendersOf(sb.get("ship_bidno"))) {
                if (num(t.get("uin")) == r.uin()) {
                    throw new Fail(1, "您已参与该标书的竞标");
                }
            }
            String mobile = str(r.user.get("mobile"));
            tenders.add(Table.put(m("uin", r.uin(), "tender_uin", str(r.uin()), "tender_time", now(), "tender_status", "投标中",
                    "bidno", sb.get("ship_bidno"), "user_mobile", mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile,
                    "user_identity", "货主", "open_bid_time", sb.get("open_bid_time")), r.p, "token"));
            sb.put("bid_num", num(sb.get("bid_num")) + 1);
            return null;
        });
        on("bid/myshiptender", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> t : tenders.mine(r.uin())) {
                Map<String, Object> v = Table.copy(shipBids.get(t.get("ship_bidno")));
                v.putAll(t);
                l.add(v);
            }
            return page(r, l);
        });
        on("bid/toptender", r -> page(r, tenders.where("tender_status", "中标")));
    }

    /** The back office opens a ship bid: the highest price wins (200), or none came (300). */
    static void openBid(String shipBidno) {
        Map<String, Object> sb = shipBids.need(shipBidno, 0);
        Map<String, Object> best = null;
        for (Map<String, Object> t : tendersOf(shipBidno)) {
            if (best == null || num(t.get("price")) > num(best.get("price"))) {
                best = t;
            }
            t.put("tender_status", "未中标");
            t.put("open_bid_time", now());
        }
        sb.put("open_bid_time", now());
        sb.put("bid_status", best == null ? 300 : 200);
        if (best != null) {
            best.put("tender_status", "中标");
            sb.put("bid_price", best.get("price"));
            sb.put("bidder", best.get("tender_uin"));
            sb.put("bidder_mobile", best.get("user_mobile"));
        }
    }

    // ---------------------------------------------------------------- cameras and ship search

    /** Whether the caller owns the camera: its account has the camera owner's mobile. */
    private static boolean owns(Req r, Map<String, Object> c) {
        return str(c.get("owner_mobile")).equals(str(r.user.get("mobile")));
    }

    private static Map<String, Object> cameraView(Req r, Map<String, Object> c) {
        Map<String, Object> v = Table.copy(c);
        v.put("accredit_id", "c" + c.get("camera_id"));
        v.put("dev_isowner", owns(r, c) ? 1 : 0);
        v.put("isvalid", 1);
        v.put("uin", str(r.uin()));
        v.put("user_name", r.user.get("real_name"));
        v.put("mobile", r.user.get("mobile"));
        return v;
    }

    /** A grant is live while not cancelled and not past its valid_time (0: for good). */
    private static boolean live(Map<String, Object> a) {
        return num(a.get("cancel_flag")) == 0 && (num(a.get("valid_time")) == 0 || num(a.get("valid_time")) > now());
    }

    private static Map<String, Object> accreditView(Map<String, Object> a) {
        Map<String, Object> v = Table.copy(cameras.get(a.get("camera_id")));
        v.putAll(a);
        boolean valid = live(a);
        v.put("isvalid", valid ? 1 : 0);
        v.put("status", valid ? "1" : "0");
        return v;
    }

    /** The granted user's view of a camera shared with it: not the owner, until the grant's valid_time. */
    private static Map<String, Object> grantView(Map<String, Object> a) {
        Map<String, Object> v = accreditView(a);
        v.put("dev_isowner", 0);
        return v;
    }

    /** The live grant of this camera to the caller (by uin, or by the mobile the owner typed), or null. */
    private static Map<String, Object> grantTo(Req r, Object cameraId) {
        for (Map<String, Object> a : accredits.where("camera_id", cameraId)) {
            if (live(a) && (num(a.get("accredit_uin")) == r.uin() || str(a.get("mobile")).equals(str(r.user.get("mobile"))))) {
                return a;
            }
        }
        return null;
    }

    /** A grant the caller gave (owner) or was given. */
    private static Map<String, Object> grant(Req r, String id) {
        Map<String, Object> a = accredits.need(id, 0);
        if (num(a.get("uin")) != r.uin() && num(a.get("accredit_uin")) != r.uin() && !str(a.get("mobile")).equals(str(r.user.get("mobile")))) {
            throw new Fail(1, "记录不存在");
        }
        return a;
    }

    private static void cameraRoutes() {
        on("camera/shiplist", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            List<Object> names = new ArrayList<>();
            for (Map<String, Object> c : cameras.rows) {
                // The ships of the cameras the caller owns or was granted.
                if ((owns(r, c) || grantTo(r, c.get("camera_id")) != null) && !names.contains(c.get("ship_name"))) {
                    names.add(c.get("ship_name"));
                    l.add(m("ship_name", c.get("ship_name")));
                }
            }
            Reply reply = reply(0, "成功", l);
            reply.put("total", l.size());
            return reply;
        });
        on("camera/shipcameralist", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : cameras.where("ship_name", r.s("vesselcname"))) {
                Map<String, Object> a = grantTo(r, c.get("camera_id"));
                if (owns(r, c)) {
                    l.add(cameraView(r, c));
                } else if (a != null) {
                    l.add(grantView(a));
                }
            }
            return l;
        });
        on("Camera/camerainfo", r -> {
            String id = r.s("accredit_id");
            if (id.startsWith("c")) {
                return cameraView(r, cameras.need(id.substring(1), 0));
            }
            Map<String, Object> a = grant(r, id);
            return num(a.get("uin")) == r.uin() ? accreditView(a) : grantView(a);
        });
        on("Camera/updateCameraInfo", r -> {
            String id = r.s("accredit_id");
            if (r.s("channel_alaisname").isEmpty()) {
                throw new Fail(1, "名称不能为空");
            }
            Map<String, Object> c = id.startsWith("c") ? cameras.need(id.substring(1), 0) : grant(r, id);
            c.put("channel_alaisname", r.s("channel_alaisname"));
            return id.startsWith("c") ? cameraView(r, c) : num(c.get("uin")) == r.uin() ? accreditView(c) : grantView(c);
        });
        on("camera/accreditadd", r -> {
            Map<String, Object> c = cameras.need(r.s("camera_id"), 0);
            if (!r.s("mobile").matches("1\\d{10}") || r.i("accredit_days") < 0) {
                throw new Fail(1, "请填写正确的手机号和授权天数");
            }
            Map<String, Object> to = Accounts.userByPhone(r.s("mobile"));
            accredits.add(m("uin", str(r.uin()), "camera_id", c.get("camera_id"), "mobile", r.s("mobile"),
                    "accredit_uin", to == null ? "0" : str(to.get("uin")), "accredit_days", r.i("accredit_days"),
                    "valid_time", r.l("accredit_days") == 0 ? 0 : now() + r.l("accredit_days") * 86400, "cancel_flag", 0, "channel_alaisname", c.get("channel_alaisname"), "dev_isowner", "1"));
            return m("accredit_days", r.i("accredit_days"), "mobile", r.s("mobile"));
        });
        on("camera/accreditlist", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> a : accredits.mine(r.uin())) {
                Map<String, Object> v = accreditView(a);
                if ((!r.has("camera_id") || r.s("camera_id").equals(str(a.get("camera_id"))))
                        && (!r.has("isvalid") || r.l("isvalid") == num(v.get("isvalid")))) {
                    l.add(v);
                }
            }
            return page(r, l);
        });
        on("camera/accreditcancel", r -> {
            Map<String, Object> a = grant(r, r.s("accredit_id"));
            a.put("cancel_flag", 1);
            a.put("update_time", now());
            return null;
        });
        on("public/searchship", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            String k = r.s("keyword").toLowerCase();
            for (Map<String, Object> s : ships.rows) {
                if (l.size() < (r.has("count") ? r.i("count") : 20)
                        && (str(s.get("ship_name")).toLowerCase().contains(k) || str(s.get("mmsi")).contains(k))) {
                    l.add(m("mmsi", s.get("mmsi"), "imo_no", s.get("imo_no"), "ship_name", s.get("en_name"), "cn_ship_name", s.get("ship_name")));
                }
            }
            return l;
        });
        pub("public/shipinfo", r -> {
            for (Map<String, Object> s : ships.rows) {
                if (r.s("mmsi").equals(str(s.get("mmsi")))) {
                    return m("mmsi", s.get("mmsi"), "ship_name", s.get("ship_name"), "lon", s.get("lon"), "lat", s.get("lat"),
                            "speed", s.get("speed"), "course", s.get("course"), "pos_name", s.get("noload_area_name"), "address", s.get("noload_area_name"), "pos_time", now());
                }
            }
            throw new Fail(1, "未找到该船舶");
        });
    }

    // ---------------------------------------------------------------- wifi

    static Map<String, Object> pkg(Object id) {
        for (Map<String, Object> p : seedList("wifi_packages")) {
            if (num(p.get("pkg_id")) == num(id)) {
                return p;
            }
        }
        throw new Fail(1, "套餐不存在");
    }

    private static String card(Map<String, Object> c, Map<String, Object> p, int months) {
        long start = Math.max(now(), num(c.get("end_time_epoch")));
        long end = start + months * 30L * 86400;
        c.put("pkg_id", p.get("pkg_id"));
        c.put("end_time_epoch", end);
        c.put("start_time", str(c.get("start_time")).isEmpty() ? String.valueOf(now()) : c.get("start_time"));
        c.put("end_time", String.valueOf(end));
        // The 到期日 the auto-renew page shows: the end of the package.
        c.put("renewals_time", String.valueOf(end));
        c.put("card_status", 1);
        c.put("card_status_desc", "正常");
        c.put("pay_status", 1);
        c.put("cumulation_total", dbl(c.get("cumulation_total")) + dbl(p.get("pkg_flow")) * 1024 * 1024 * months);
        c.put("cumulation_left", dbl(c.get("cumulation_total")) - dbl(c.get("cumulation_already")));
        Map<String, Object> h = Table.copy(p);
        h.put("start_time", String.valueOf(start));
        h.put("end_time", String.valueOf(end));
        @SuppressWarnings("unchecked")
        List<Object> hist = (List<Object>) c.get("history");
        hist.add(0, h);
        return str(c.get("iccid"));
    }

    /** An add-on: its traffic (GB, kept in KB as the app reads it) joins the card's allowance at once. */
    private static void addOn(Map<String, Object> c, Map<String, Object> p, int n) {
        c.put("cumulation_total", dbl(c.get("cumulation_total")) + dbl(p.get("pkg_flow")) * 1024 * 1024 * n);
        c.put("cumulation_left", dbl(c.get("cumulation_total")) - dbl(c.get("cumulation_already")));
        Map<String, Object> h = Table.copy(p);
        h.put("start_time", String.valueOf(now()));
        h.put("end_time", c.get("end_time"));
        @SuppressWarnings("unchecked")
        List<Object> hist = (List<Object>) c.get("history");
        hist.add(0, h);
    }

    /** A new card of this user, with a month of this monthly package (pkg_type 100). */
    static String newCard(long uin, String orderNo, Map<String, Object> p) {
        Map<String, Object> c = wifiCards.add(m("iccid", "8986" + digits(16), "uin", uin, "remark", "", "access_number", "1064" + digits(9),
                "audit_man", "", "audit_time", "", "fee_time", String.valueOf(now()), "start_time", "", "cumulation_total", 0.0,
                "cumulation_already", 0.0, "renewals_flag", 0, "active_time", String.valueOf(now()), "offer_type", "1", "order_no", orderNo,
                "order_time", String.valueOf(now()), "unit_name", "GB", "bind_time", String.valueOf(now()), "history", new ArrayList<>()));
        return card(c, p, 1);
    }

    /** The carrier's end of a card's package: its traffic is used up and its term is over, so it is not ordered (pay_status 0). */
    static void runOut(String iccid) {
        Map<String, Object> c = wifiCards.need(iccid, 0);
        c.put("cumulation_already", c.get("cumulation_total"));
        c.put("cumulation_left", 0.0);
        c.put("end_time_epoch", now());
        c.put("end_time", String.valueOf(now()));
        c.put("renewals_time", String.valueOf(now()));
        c.put("pay_status", 0);
    }

    static List<Map<String, Object>> monthly() {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> p : seedList("wifi_packages")) {
            if (num(p.get("pkg_type")) == 100) {
                l.add(p);
            }
        }
        return l;
    }

    static List<Map<String, Object>> addOns() {
        List<Map<String, Object>> l = seedList("wifi_packages");
        l.removeAll(monthly());
        return l;
    }

    private static void wifiRoutes() {
        on("wifi/gethomeinfo", r -> {
            Map<String, Object> main = monthly().get(0);
            Map<String, Object> info = Table.copy((Map<String, Object>) seed.get("wifi_home"));
            info.put("pkgobj", main);
            return info;
        });
        on("wifi/addorder", r -> {
            Map<String, Object> p = pkg(r.s("pkg_id"));
            int n = Math.max(1, r.i("order_num"));
            Map<String, Object> card = null;
            if (r.has("iccid")) {
                card = wifiCards.need(r.s("iccid"), r.uin());
            } else if (r.s("name").isEmpty() || r.s("mobile").isEmpty() || r.s("address").isEmpty()) {
                throw new Fail(1, "请填写收货人、电话和地址");
            }
            long amount = num(p.get("user_price")) * n;
            String orderNo = "WF" + now() + wifiOrders.nextId();
            Map<String, Object> o = Table.put(m("order_no", orderNo, "uin", r.uin(), "pkg_id", p.get("pkg_id"), "pkg_price", p.get("user_price"),
                    "order_num", n, "order_amount", amount, "pkgobj", p, "order_status", 0, "order_status_desc", "待支付",
                    "order_time", now(), "return_fee", 0, "returnfee_time", 0, "iccid_list", r.s("iccid"), "remark", ""), r.p, "token");
            wifiOrders.add(o);
            final Map<String, Object> renew = card;
            return Accounts.payOrder(r, orderNo, amount, "流量卡订单", () -> {
                o.put("order_status", 1);
                o.put("order_status_desc", "已支付");
                if (renew != null) {
                    if (num(p.get("pkg_type")) == 100) {
                        card(renew, p, n);
                    } else {
                        addOn(renew, p, n);
                    }
                    return;
                }
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < n; i++) {
                    ids.add(newCard(r.uin(), orderNo, p));
                }
                o.put("iccid_list", String.join(",", ids));
            });
        });
        on("wifi/orderconfirm", r -> {
            wifiOrders.need(r.s("order_no"), r.uin());
            Accounts.settle(r.uin(), r.s("order_no"));
            return null;
        });
        on("wifi/getcardcnt", r -> m("total", wifiCards.mine(r.uin()).size()));
        on("wifi/getmycardlist", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : wifiCards.mine(r.uin())) {
                Map<String, Object> v = Table.copy(c);
                v.remove("history");
                v.put("pkgobj", monthly());
                v.put("pkgattach", addOns());
                l.add(v);
            }
            return page(r, l);
        });
        on("wifi/cardpkgdetail", r -> page(r, (List<Map<String, Object>>) wifiCards.need(r.s("iccid"), r.uin()).get("history")));
        on("wifi/orderlist", r -> page(r, wifiOrders.mine(r.uin())));
        on("wifi/autocharge", r -> {
            Map<String, Object> c = wifiCards.need(r.s("iccid"), r.uin());
            c.put("renewals_flag", r.i("renewals_flag"));
            // WifiAutoRenewActivity shows the reply's time as the card's 到期日.
            Reply reply = reply(0, "成功", null);
            reply.put("time", num(c.get("renewals_time")));
            return reply;
        });
    }

    // ---------------------------------------------------------------- insurance

    /** A policy's status, by its hundreds as the app reads it: 0 unpaid, 200 in review, 300 in force, 400 not passed. */
    private static final String[] POLICY_STATUS = {"待支付", "支付中", "核保中", "已承保", "未通过"};
    private static final int IN_FORCE = 300;

    private static void insuranceRoutes() {
        on("Insurance/userHistoryInfo", r -> {
            List<Map<String, Object>> people = new ArrayList<>();
            for (Map<String, Object> p : policies.mine(r.uin())) {
                people.add(m("ltd_name", p.get("ltd_name"), "insured_name", p.get("bx_insuredname"), "identify_type", str(p.get("bx_identifytype")),
                        "identify_number", p.get("bx_identifynumber"), "invoice_title", p.get("invoice_title"), "recipients_name", p.get("consigneename"),
                        "recipients_phone", p.get("mobile"), "address", p.get("address"), "tax_num", p.get("bx_taxnum"), "tax_address", p.get("bx_taxaddress"),
                        "tax_phone", p.get("bx_taxphone"), "taxbank_account", p.get("bx_taxbankaccount"), "taxPay_bankname", p.get("bx_taxpaybig"),
                        "email", "", "type", (int) num(p.get("tb_type"))));
            }
            return m("category", seedList("insurance_categories"), "recipients_name", people, "insured_name", people,
                    "identify_number", people, "invoice_title", people, "ltd_name", people, "unit", seed.get("insurance_units"));
        });
        on("Insurance/add", r -> {
            long sum = r.l("suminsured");
            if (sum <= 0 || r.s("cargoname").isEmpty()) {
                throw new Fail(1, "请填写货物名称和保险金额");
            }
            long premium = Math.round(sum * dbl(r.s("rate")) / 1000);
            if (r.has("applyid") && policies.get(r.s("applyid")) != null && num(policies.get(r.s("applyid")).get("status")) != 0) {
                throw new Fail(1, "该保单已支付");
            }
            Map<String, Object> p = r.has("applyid") ? policies.get(r.s("applyid")) : null;
            if (p == null) {
                p = policies.add(m("apply_id", "BX" + now() + policies.nextId(), "uin", r.uin(), "status", 0, "policy_no", "", "file_epolicy", ""));
            }
            Table.put(p, r.p, "token", "applyid", "premium", "file_epolicy");
            p.put("applyid", p.get("apply_id"));
            p.put("premium", premium);
            final Map<String, Object> policy = p;
            String id = str(p.get("apply_id"));
            Map<String, Object> order = Accounts.payOrder(r, id, premium, "货运险保费", () -> {
                policy.put("status", IN_FORCE);
                policy.put("policy_no", "PDC" + now() + policy.get("apply_id").toString().substring(2, 6));
                policy.put("file_epolicy", url() + "api/donghai/epolicy?applyid=" + policy.get("apply_id"));
            });
            boolean enough = num(order.get("pay_amount")) == 0;
            if (enough) {
                Accounts.settle(r.uin(), id);
            }
            return m("apply_id", id, "order_amount", premium, "policy_amount", premium, "need_pay", enough ? 0 : 1,
                    "status", p.get("status"), "message", enough ? "支付成功" : order.get("message"), "seq", num(p.get("create_time")),
                    "app_pay_url", enough ? "" : url() + "api/pay/gateway?trade_id=" + id, "zfb_pay_url", 0);
        });
        on("Insurance/bxHistory", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> p : policies.mine(r.uin())) {
                l.add(m("apply_id", p.get("apply_id"), "ship_name", p.get("vesselcname"), "goods_name", p.get("cargoname"), "status", p.get("status"),
                        "insure_pic", "", "premium_text", p.get("premium"), "create_time", p.get("create_time"), "modify_time", p.get("update_time"),
                        "seq", p.get("create_time"), "policy_no", p.get("policy_no"), "file_epolicy", p.get("file_epolicy"), "picture", ""));
            }
            return page(r, l);
        });
        on("Insurance/getPolicyInfo", r -> {
            Map<String, Object> p = policies.need(r.s("apply_id"), r.uin());
            return m("policy_info", p, "proposal_info", m("ltd_name", p.get("ltd_name"), "insured_name", p.get("tb_insuredname"),
                    "identify_type", str(p.get("tb_identifytype")), "identify_number", p.get("tb_identifynumber"), "mobile", p.get("mobile"),
                    "address", p.get("address"), "consigneename", p.get("consigneename"), "invoice_title", p.get("invoice_title"),
                    "tb_taxnum", p.get("tb_taxnum"), "tb_taxpaybig", p.get("tb_taxpaybig"), "tb_taxaddress", p.get("tb_taxaddress"),
                    "tb_taxphone", p.get("tb_taxphone"), "tb_taxbankaccount", p.get("tb_taxbankaccount"), "email", "", "type", str(p.get("tb_type"))));
        });
        on("Insurance/payResult", r -> {
            Map<String, Object> p = policies.need(r.s("apply_id"), r.uin());
            return m("applyid", p.get("apply_id"), "file_epolicy", p.get("file_epolicy"), "policy_no", p.get("policy_no"),
                    "status", p.get("status"), "status_desc", POLICY_STATUS[(int) num(p.get("status")) / 100], "create_time", p.get("create_time"));
        });
        on("Insurance/electronicPolicy", r -> {
            Map<String, Object> p = policies.need(r.s("apply_id"), r.uin());
            if (num(p.get("status")) != IN_FORCE) {
                throw new Fail(1, "保单尚未生效");
            }
            return m("file_epolicy", p.get("file_epolicy"));
        });
        pub("donghai/epolicy", r -> {
            Map<String, Object> p = policies.get(r.s("applyid"));
            if (p == null || num(p.get("status")) != IN_FORCE) {
                return reply(1, "保单不存在", null);
            }
            return new Blob("application/pdf", pdf("Policy " + p.get("policy_no") + " " + p.get("apply_id")));
        });
    }
}
