// Stand-in for the app's servers (see StandInServer): users and sessions, SMS and captcha codes,
// uploads, messages and ship notes, reference data, service tab, wallet, bank cards and payments.
package standin;

import static standin.StandInServer.*;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the app's account, wallet and reference requests against in-memory tables: init builds
 * five tables of its own and registers the handlers in auth, user, reference and wallet, while
 * users, sessions, smsCodes, captchas, media, notices, txns and payables are shared with
 * StandInServer. Handlers registered with pub see only the request and its token; those registered
 * with on also read the caller's row as r.user. Sign-in runs public/gentoken, public/picverify,
 * public/smsverify and then a login path that binds the token to a uin in sessions. Payment runs
 * payOrder, which registers a Payable, then settle; a recharge runs pay/start, then pay/notify
 * into confirmPayment, which credits the balance and may settle the linked order.
 */
final class Accounts {
    /**
     * The caller's bound bank cards, one row per card with the owner's uin kept as a string.
     */
    static Table cards;
    /**
     * Recharge orders keyed by order_no, so recharges.get(orderNo) finds one directly; status 0 is
     * pending and 1 is confirmed.
     */
    static Table recharges;
    /**
     * Holds feedback, complaints and UserLogs/add entries alike, told apart by their kind field.
     */
    static Table feedback;
    /**
     * Ship notes keyed by notify_id, read through user/mynotes and user/bread.
     */
    static Table notes;
    /**
     * At most one offline-recharge account per user, created by Pay/addUserBind.
     */
    static Table binds;
    /**
     * The last add_time given out by note, kept so that later notes get strictly larger times.
     */
    private static long lastNoteTime;

    private Accounts() {
    }

    /**
     * Each table field gets a new Table, so rows from an earlier init are dropped. The handlers
     * are then registered by the four sections in a fixed order.
     */
    static void init() {
        cards = new Table("id", 1);
        recharges = new Table("order_no", 1);
        feedback = new Table("id", 1);
        notes = new Table("notify_id", 1);
        binds = new Table("id", 1);
        lastNoteTime = 0;
        auth();
        user();
        reference();
        wallet();
    }

    // ---------------------------------------------------------------- users

    static Map<String, Object> userByPhone(String phone) {
        // Gives the first user whose mobile matches, or null when there is none; the login paths
        // create an account only on null.
        List<Map<String, Object>> l = users.where("mobile", phone);
        return l.isEmpty() ? null : l.get(0);
    }

    static Map<String, Object> newUser(String phone) {
        // A new account has no password (password "" and needpwd "1"), isnew 1, and zero balances
        // held as longs in fen (Insurance/getBalance reports the same value as balance_fen). The
        // empty taxowner map is filled in place by taxowner(), and taxownerOf treats it as absent
        // until taxowner_id is set.
        Map<String, Object> u = m("mobile", phone, "username", phone, "name", phone, "password", "", "needpwd", "1",
                "bindrequire", 0, "isnew", 1, "unionid", "", "openid", "", "real_name", "", "real_name_flag", 0,
                "id_card_no", "", "id_pic1", "", "id_pic2", "", "identification_type", 0, "company_flag", 0,
                "company_name", "", "company_tel", "", "company_licence1", "", "corporate_contact", "",
                "contact_mobile", phone, "icon_big", "", "icon_small", "", "cash_amount", 0L, "uncash_amount", 0L,
                "business_type", "1", "business_type_shipper", 1, "login_rights", "1", "is_shipper", 0,
                "bank_code", "", "bank_name", "", "taxowner", m());
        // Returns the row as stored, which bind reads the uin from.
        return users.add(u);
    }

    /** The login reply: the user without its password, bound to the request's token. */
    private static Map<String, Object> bind(Req r, Map<String, Object> u, String token) {
        // The token now maps to this uin in sessions, where public/gentoken put 0 for a token that
        // has not signed in.
        sessions.put(token, num(u.get("uin")));
        // The reply is built from Table.copy of the row, and password and taxowner are removed
        // from that copy rather than from u.
        Map<String, Object> out = Table.copy(u);
        out.remove("password");
        out.remove("taxowner");
        return out;
    }

    /**
     * Fails with 1117 when no code was sent to the phone or the code differs. The code is not
     * removed here; each caller removes it only after all of its own checks pass, so a failed
     * later step leaves the code usable.
     */
    private static void checkSms(String phone, String sms) {
        String code = smsCodes.get(phone);
        if (code == null || !code.equals(sms)) {
            throw new Fail(1117, "短信验证码错误");
        }
    }

    /**
     * Adds total_goods, the count of Goods.goods rows of this uin, and passes both proportion
     * fields through num so they come back as numbers.
     */
    static Map<String, Object> userInfo(Map<String, Object> u) {
        Map<String, Object> out = Table.copy(u);
        out.remove("password");
        out.put("total_goods", Goods.goods.mine(num(u.get("uin"))).size());
        out.put("proportion_3", num(u.get("proportion_3")));
        out.put("proportion_10", num(u.get("proportion_10")));
        return out;
    }

    /**
     * Shipper record (invoice/shipper_info, waybill/shipperinfo). The back office's settings of the
     * account (StandInServer.shipperSetting) give svr_cfgflag10_required (the platform pays the
     * carriers, and main accounts approve the payment requests) and the verify_pic_flag*_required
     * flags (which document photos an upload must hold); all are 0 until set.
     */
    static Map<String, Object> shipper(Map<String, Object> u) {
        // The uin as a string, used for shipper_uin, subshipper_uin and uin alike.
        Object uin = str(u.get("uin"));
        // Only flag value 2 counts as verified; setidcard and setcompany in this file set the
        // flags to 1, so audit_status stays 0 after them. Example: is_shipper 1 (set by
        // createdInvoice) with real_name_flag 2 gives audit_status 1, and with real_name_flag 1
        // gives 0.
        boolean verified = num(u.get("real_name_flag")) == 2 || num(u.get("company_flag")) == 2;
        // shipper_type is 2 for company_flag 1 and 1 otherwise, and shipper_name falls back to
        // real_name when company_name is empty.
        return m("shipper_uin", uin, "subshipper_uin", uin, "company_name", u.get("company_name"),
                "company_flag", u.get("company_flag"), "taxowner", taxownerOf(u),
                "contact_name", u.get("real_name"), "contact_mobile", u.get("mobile"),
                "company_licence1", u.get("company_licence1"), "corporate_contact", u.get("corporate_contact"),
                "audit_status", num(u.get("is_shipper")) == 1 && verified ? 1 : 0,
                "svr_cfgflag10_required", num(u.get("svr_cfgflag10_required")), "svr_cfgflag11_required", 0, "svr_cfgflag12_required", 0,
                "verify_pic_flag2_required", num(u.get("verify_pic_flag2_required")), "verify_pic_flag4_required", num(u.get("verify_pic_flag4_required")),
                "verify_pic_flag5_required", num(u.get("verify_pic_flag5_required")),
                "shipper_type", num(u.get("company_flag")) == 1 ? 2 : 1, "auth_item", seedList("auth_items"),
                "is_shipper", u.get("is_shipper"), "real_name", u.get("real_name"),
                "shipper_name", str(u.get("company_name")).isEmpty() ? u.get("real_name") : u.get("company_name"),
                "uin", uin);
    }

    /**
     * The sign-in flow: gentoken issues a token, picverify ties a picture code to it, smsverify
     * sends a code to a phone, and the login paths check that code and bind the token to an
     * account.
     */
    private static void auth() {
        pub("public/gentoken", r -> {
            // A live token nobody has signed in on is kept, so its picture code still holds.
            String token = Long.valueOf(0L).equals(sessions.get(r.token)) ? r.token : newToken();
            // A session value of 0 marks a token that exists but is not signed in.
            sessions.put(token, 0L);
            return m("token", token);
        });
        pub("public/picverify", r -> {
            // The four-digit text is keyed by the request token and also logged, so it can be read
            // without viewing the PNG.
            String text = digits(4);
            captchas.put(r.token, text);
            log("captcha for token " + r.token + ": " + text);
            return new Blob("image/png", png(text));
        });
        pub("public/smsverify", r -> {
            String phone = r.s("phone");
            // Accepts only eleven digits that begin with 1; anything else, such as a number with a
            // country prefix, fails with 1116 before any code is made.
            if (!phone.matches("1\\d{10}")) {
                throw new Fail(1116, "手机号格式不正确");
            }
            // With a picture code the phone need not be registered (the sign-up path), and the
            // code is removed once it matches so it serves one SMS only. Without one, only
            // registered phones get a code.
            if (r.has("verify")) {
                if (!r.s("verify").equals(captchas.get(r.token))) {
                    throw new Fail(1113, "图片验证码错误");
                }
                captchas.remove(r.token);
            } else if (userByPhone(phone) == null) {
                throw new Fail(1115, "该手机号未注册");
            }
            // A new code replaces any earlier one for the phone, so only the latest SMS works.
            String code = digits(4);
            smsCodes.put(phone, code);
            log("SMS to " + phone + ": " + code);
            Reply reply = reply(0, "验证码已发送", null);
            reply.put("picverify", "");
            return reply;
        });
        // Login doubles as sign-up: after the SMS check an unknown phone gets a new account, and a
        // known one is marked isnew 0.
        pub("public/login", r -> {
            checkSms(r.s("phone"), r.s("sms"));
            Map<String, Object> u = userByPhone(r.s("phone"));
            if (u == null) {
                u = newUser(r.s("phone"));
            } else {
                u.put("isnew", 0);
            }
            // The code is removed after success, so one SMS signs in once.
            smsCodes.remove(r.s("phone"));
            return bind(r, u, r.token);
        });
        pub("public/loginpwd", r -> {
            Map<String, Object> u = userByPhone(r.s("phone"));
            if (u == null) {
                throw new Fail(1115, "该手机号未注册");
            }
            // The isEmpty check keeps an account with no password set from being entered with an
            // empty loginpwd.
            if (str(u.get("password")).isEmpty() || !str(u.get("password")).equals(r.s("loginpwd"))) {
                throw new Fail(1119, "账号或密码错误");
            }
            u.put("isnew", 0);
            return bind(r, u, r.token);
        });
        pub("public/appwxlogin", r -> {
            // The unionid is derived from the code alone, so the same code always finds the same
            // account.
            String unionid = "wx" + r.s("code");
            List<Map<String, Object>> l = users.where("unionid", unionid);
            if (l.isEmpty()) {
                // Not bound yet: the app asks for a phone and calls public/bindmobile.
                return m("uin", 0, "unionid", unionid, "openid", unionid, "bindrequire", 1, "isnew", 1);
            }
            l.get(0).put("isnew", 0);
            return bind(r, l.get(0), r.token);
        });
        // Attaches the WeChat unionid, also stored as openid, to the phone's account, creating the
        // account if needed and replacing any unionid it had.
        pub("public/bindmobile", r -> {
            checkSms(r.s("phone"), r.s("sms"));
            Map<String, Object> u = userByPhone(r.s("phone"));
            if (u == null) {
                u = newUser(r.s("phone"));
            } else {
                u.put("isnew", 0);
            }
            u.put("unionid", r.s("unionid"));
            u.put("openid", r.s("unionid"));
            smsCodes.remove(r.s("phone"));
            return bind(r, u, r.token);
        });
        // The phone is checked for registration before the SMS, so an unknown phone gets 1115
        // rather than 1117. A successful reset also signs the token in.
        pub("public/resetpwd", r -> {
            Map<String, Object> u = userByPhone(r.s("phone"));
            if (u == null) {
                throw new Fail(1115, "该手机号未注册");
            }
            checkSms(r.s("phone"), r.s("sms"));
            if (r.s("password").isEmpty()) {
                throw new Fail(1, "密码不能为空");
            }
            u.put("password", r.s("password"));
            u.put("needpwd", "0");
            smsCodes.remove(r.s("phone"));
            return bind(r, u, r.token);
        });
        // Sets the password and clears needpwd so public/loginpwd accepts it from then on.
        on("user/setpassword", r -> {
            if (r.s("newpwd").isEmpty()) {
                throw new Fail(1, "密码不能为空");
            }
            r.user.put("password", r.s("newpwd"));
            r.user.put("needpwd", "0");
            return null;
        });
        on("user/getuserinfo", r -> userInfo(r.user));
    }

    // ---------------------------------------------------------------- uploads and profile

    static Map<String, Object> store(Req r, String part, String category) {
        // Gives null when the named multipart part is absent, and each caller decides whether that
        // is an error. The bytes stay on the media row, and the path and thumbnail are the same
        // URL, which mediaFile serves.
        byte[] bytes = r.files.get(part);
        if (bytes == null) {
            return null;
        }
        // media.add assigns the media_id that the URLs below are built from.
        Map<String, Object> row = media.add(m("uin", r.uin(), "category", category, "name", part));
        row.put("bytes", bytes);
        row.put("media_path", url() + "media/" + row.get("media_id"));
        row.put("media_thumb", url() + "media/" + row.get("media_id"));
        return row;
    }

    /**
     * An unknown id gives a 404 reply instead of throwing.
     */
    static Object mediaFile(String id) {
        Map<String, Object> row = media.get(id);
        if (row == null) {
            return reply(404, "文件不存在", null);
        }
        byte[] b = (byte[]) row.get("bytes");
        // The type is sniffed from the first bytes: "%P" (the start of a PDF header) with more
        // than four bytes gives PDF, a leading 0xFF gives JPEG, and anything else, including an
        // empty array, is served as PNG.
        String type = b.length > 4 && b[0] == '%' && b[1] == 'P' ? "application/pdf" : b.length > 1 && b[0] == (byte) 0xFF ? "image/jpeg" : "image/png";
        return new Blob(type, b);
    }

    /** The public view of a stored media row (without the bytes). */
    static Map<String, Object> mediaView(Object id) {
        Map<String, Object> row = media.get(id);
        if (row == null) {
            return null;
        }
        // The copy drops the bytes, and title is the multipart part name the file arrived under.
        Map<String, Object> out = Table.copy(row);
        out.remove("bytes");
        out.put("title", row.get("name"));
        return out;
    }

    /** Applies new_media_ids/del_media_ids (comma lists) to a list of media ids kept on a row. */
    @SuppressWarnings("unchecked")
    static List<Object> linkMedia(Req r, Map<String, Object> row, String field) {
        // A missing or non-list field starts an empty list, which is written back to the row below
        // so the field is always a list afterwards.
        List<Object> ids = row.get(field) instanceof List ? (List<Object>) row.get(field) : new ArrayList<Object>();
        // Deletions run before additions, so an id in both lists ends up present. Example: ids [a,
        // b], del_media_ids "b", new_media_ids "b,c" gives [a, b, c] when b and c exist in media.
        // An empty parameter splits to one empty string, which matches nothing.
        for (String id : r.s("del_media_ids").split(",")) {
            ids.remove(id.trim());
        }
        for (String id : r.s("new_media_ids").split(",")) {
            // Blank ids, ids unknown to media and ids already in the list are skipped, so the list
            // holds no duplicates.
            if (!id.trim().isEmpty() && media.get(id.trim()) != null && !ids.contains(id.trim())) {
                ids.add(id.trim());
            }
        }
        row.put(field, ids);
        return ids;
    }

    /** Media views of the ids kept on a row, optionally only those of one category. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> mediaOf(Map<String, Object> row, String field, String category) {
        // Ids whose media row no longer exists are skipped; a null category keeps every one.
        List<Map<String, Object>> out = new ArrayList<>();
        if (row.get(field) instanceof List) {
            for (Object id : (List<Object>) row.get(field)) {
                Map<String, Object> v = mediaView(id);
                if (v != null && (category == null || category.equals(v.get("category")))) {
                    out.add(v);
                }
            }
        }
        return out;
    }

    private static void user() {
        pub("media/newmedia", r -> {
            // Takes the media_file part when present, otherwise the first uploaded part, otherwise
            // "", which store reports as missing so the request fails with code 1.
            String part = r.files.containsKey("media_file") ? "media_file" : r.files.isEmpty() ? "" : r.files.keySet().iterator().next();
            // The category comes from media_type, else type, else ""; media_type on the row
            // defaults to "0" instead.
            Map<String, Object> row = store(r, part, r.s("media_type", r.s("type", "")));
            if (row == null) {
                throw new Fail(1, "没有收到文件");
            }
            row.put("media_type", r.s("media_type", r.s("type", "0")));
            row.put("content_id", r.s("content_id"));
            return m("media_id", row.get("media_id"), "media_path", row.get("media_path"), "media_thumb", row.get("media_thumb"));
        });
        on("user/setavatar", r -> {
            // Either icon alone is accepted, and the missing size takes the path of the one sent.
            Map<String, Object> big = store(r, "big_icon", "avatar");
            Map<String, Object> small = store(r, "small_icon", "avatar");
            if (big == null && small == null) {
                throw new Fail(1, "没有收到头像");
            }
            r.user.put("icon_big", (big != null ? big : small).get("media_path"));
            r.user.put("icon_small", (small != null ? small : big).get("media_path"));
            return m("icon_big", r.user.get("icon_big"), "icon_small", r.user.get("icon_small"));
        });
        on("user/setidcard", r -> {
            // The ID number must be 17 digits followed by a digit or X/x. The photos are optional
            // and leave blank paths when absent; real_name_flag becomes 1, which shipper() does
            // not treat as verified.
            if (r.s("real_name").isEmpty() || !r.s("id_card").matches("\\d{17}[\\dXx]")) {
                throw new Fail(1, "姓名或身份证号不正确");
            }
            Map<String, Object> a = store(r, "id_a", "idcard");
            Map<String, Object> b = store(r, "id_b", "idcard");
            r.user.put("real_name", r.s("real_name"));
            r.user.put("id_card_no", r.s("id_card"));
            r.user.put("id_pic1", a == null ? "" : a.get("media_path"));
            r.user.put("id_pic2", b == null ? "" : b.get("media_path"));
            r.user.put("real_name_flag", 1);
            r.user.put("identification_type", 1);
            return null;
        });
        // The licence path changes only when a new one is uploaded, so an earlier licence survives
        // a resubmission. The company name also becomes the default invoice title through
        // taxowner.
        on("user/setcompany", r -> {
            if (r.s("c_name").isEmpty()) {
                throw new Fail(1, "企业名称不能为空");
            }
            Map<String, Object> lic = store(r, "cid_a", "licence");
            r.user.put("company_name", r.s("c_name"));
            r.user.put("corporate_contact", r.s("c_contact"));
            r.user.put("company_tel", r.s("c_tel"));
            if (lic != null) {
                r.user.put("company_licence1", lic.get("media_path"));
            }
            r.user.put("company_flag", 1);
            r.user.put("identification_type", 2);
            taxowner(r, r.s("c_name"));
            return null;
        });
        // Shared by the shipper and car paths: fills the tax owner, keeps the invoice photo path
        // on it, and sets is_shipper 1, which shipper() needs for audit_status.
        H createdInvoice = r -> {
            Map<String, Object> lic = store(r, "media_file", "invoice_info");
            taxowner(r, r.s("shipper_name"));
            if (lic != null) {
                ((Map<String, Object>) r.user.get("taxowner")).put("media_path", lic.get("media_path"));
            }
            r.user.put("is_shipper", 1);
            return null;
        };
        on("shipper/createdInvoice", createdInvoice);
        on("car/createdInvoice", createdInvoice);
        on("user/feedback", r -> {
            if (r.s("content").trim().isEmpty()) {
                throw new Fail(1, "反馈内容不能为空");
            }
            // Stores the request parameters r.p through Table.put, with "token" named, under kind
            // feedback; an all-blank content fails first.
            feedback.add(Table.put(m("uin", r.uin(), "kind", "feedback"), r.p, "token"));
            return null;
        });
        on("user/complaint", r -> {
            feedback.add(Table.put(m("uin", r.uin(), "kind", "complaint"), r.p, "token"));
            return null;
        });
        on("user/getmsgnum", r -> {
            // Counts unread notices; a type of 0 or no type counts every type, otherwise the types
            // are compared as strings. Example: type "2" counts only rows of type 2 with read_flag
            // 0.
            int n = 0;
            for (Map<String, Object> row : notices.mine(r.uin())) {
                if (num(row.get("read_flag")) == 0 && (r.i("type") == 0 || r.s("type").equals(str(row.get("type"))))) {
                    n++;
                }
            }
            return m("total", n);
        });
        on("user/getmyinfo", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> row : notices.mine(r.uin())) {
                if (r.i("type") == 0 || r.s("type").equals(str(row.get("type")))) {
                    l.add(row);
                }
            }
            // The page's data list is moved under a "message" key.
            Reply page = page(r, l);
            page.put("data", m("message", page.get("data")));
            return page;
        });
        on("user/readmsg", r -> {
            // Each comma-separated id goes through notices.need with the caller's uin before being
            // marked read.
            for (String id : r.s("msg_id").split(",")) {
                notices.need(id.trim(), r.uin()).put("read_flag", 1);
            }
            return null;
        });
        on("user/bread", r -> {
            for (Map<String, Object> n : notes.mine(r.uin())) {
                // With notify_id, only that note is marked read; without it, every note of the
                // given mmsi is.
                if (r.s("notify_id").equals(str(n.get("notify_id"))) || (!r.has("notify_id") && r.s("mmsi").equals(str(n.get("mmsi"))))) {
                    n.put("read_flag", 1);
                }
            }
            return null;
        });
        on("user/mynotes", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            // A cursor read: only notes with add_time after start_time, at most num (20 by
            // default). Because note() makes add_time strictly rising, passing the last add_time
            // seen as start_time skips every note already returned.
            int max = r.has("num") ? r.i("num") : 20;
            for (Map<String, Object> n : notes.mine(r.uin())) {
                if (num(n.get("add_time")) > r.l("start_time") && out.size() < max) {
                    out.add(n);
                }
            }
            return out;
        });
    }

    /** The account's tax owner once invoice info was submitted; none (null) before. */
    @SuppressWarnings("unchecked")
    private static Object taxownerOf(Map<String, Object> u) {
        // Null until taxowner() has set a non-empty taxowner_id.
        Map<String, Object> t = (Map<String, Object>) u.get("taxowner");
        return t == null || str(t.get("taxowner_id")).isEmpty() ? null : t;
    }

    @SuppressWarnings("unchecked")
    private static void taxowner(Req r, String title) {
        // Fills the account's taxowner map in place. invoice_title falls back to the given title,
        // and the listed keys are overwritten only when the request sends them, so omitted ones
        // keep their earlier values.
        Map<String, Object> t = (Map<String, Object>) r.user.get("taxowner");
        t.put("taxowner_id", str(r.uin()));
        t.put("invoice_title", r.s("invoice_title", title));
        for (String k : new String[]{"tax_address", "tax_number", "tax_phone", "taxbank_code", "taxpay_bankname", "taxbank_account", "address", "recipients_name", "recipients_phone", "contact_name"}) {
            if (r.has(k)) {
                t.put(k, r.s(k));
            }
        }
    }

    /** A system message to a user (user/getmyinfo). */
    static void notice(long uin, int type, String title, String content) {
        // msg_time is now(), which is in seconds, as its comparison with startOfToday in
        // pay/counttoday shows.
        notices.add(m("uin", uin, "type", type, "read_flag", 0, "status", 0, "msg_title", title, "msg_content", content, "msg_time", now()));
        // Reads rows.get(0) as the row just added and copies its msg_id into seq, so this relies
        // on Table.add placing new rows first.
        Map<String, Object> row = notices.rows.get(0);
        row.put("seq", row.get("msg_id"));
    }

    /** A ship note (user/mynotes); add_time rises strictly so the app's cursor never repeats one. */
    static synchronized void note(long uin, Map<String, Object> ship, int type, String title, String content) {
        // Synchronized so that concurrent notes cannot share a time. Example: two notes in second
        // 1000 get 1000 and 1001, and a third at now 1001 gets max(1001, 1002) = 1002.
        lastNoteTime = Math.max(now(), lastNoteTime + 1);
        // add_time is stored as a string and notify_time as a number; user/mynotes reads add_time
        // back through num.
        notes.add(m("uin", uin, "type", type, "title", title, "content", content, "mmsi", ship.get("mmsi"),
                "ship_name", ship.get("ship_name"), "pos_name", ship.get("noload_area_name"), "notify_time", lastNoteTime,
                "add_time", String.valueOf(lastNoteTime), "read_flag", 0, "remark", "", "reserve1", ""));
    }

    // ---------------------------------------------------------------- reference, service, startup

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> flatAreas() {
        // Walks the seeded area tree breadth first: the top-level areas come out first, then their
        // sub_area entries in queue order. Only id, name and display_text are kept, and the list
        // is rebuilt on every call.
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> todo = new ArrayList<>(seedList("areas"));
        while (!todo.isEmpty()) {
            Map<String, Object> a = todo.remove(0);
            out.add(m("area_id", a.get("area_id"), "area_name", a.get("area_name"), "display_text", a.get("display_text")));
            if (a.get("sub_area") instanceof List) {
                todo.addAll((List<Map<String, Object>>) a.get("sub_area"));
            }
        }
        return out;
    }

    /**
     * A linear search comparing ids through num, so a string id matches a numeric one; gives ""
     * when none matches.
     */
    static String areaName(Object id) {
        for (Map<String, Object> a : flatAreas()) {
            if (num(a.get("area_id")) == num(id)) {
                return str(a.get("display_text"));
            }
        }
        return "";
    }

    private static void reference() {
        // The same nested area tree is served under three paths, while area/searcharealist gets
        // the flat list.
        H tree = r -> seedList("areas");
        pub("area/getarealist", tree);
        pub("Public/getCity", tree);
        pub("area/getarealistforsearch", tree);
        pub("area/searcharealist", r -> flatAreas());
        pub("public/getunitlist", r -> seedList("units"));
        pub("public/startapp", r -> m("ads", seed.get("startup_ad")));
        pub("public/getconfig", r -> m("g_share_tips", seed.get("share_tips")));
        pub("service/articlelist", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> a : seedList("articles")) {
                // Filters by channel only when channel_id is sent; otherwise every article is
                // paged.
                if (!r.has("channel_id") || r.l("channel_id") == num(a.get("channel_id"))) {
                    l.add(a);
                }
            }
            return page(r, l);
        });
        pub("service/menuandad", r -> {
            List<Map<String, Object>> menus = new ArrayList<>();
            List<Map<String, Object>> ads = new ArrayList<>();
            for (Map<String, Object> x : seedList("menus")) {
                // Menus and ads are filtered by the same type parameter, and both lists come back
                // whole when type is absent.
                if (!r.has("type") || r.l("type") == num(x.get("type"))) {
                    menus.add(x);
                }
            }
            for (Map<String, Object> x : seedList("ads")) {
                if (!r.has("type") || r.l("type") == num(x.get("type"))) {
                    ads.add(x);
                }
            }
            return m("ads", ads, "menus", menus);
        });
        pub("service/getapply", r -> {
            // The first float ad for the position wins. With none, a blank ad with id 0 is
            // returned, so the reply always carries an ads object.
            for (Map<String, Object> x : seedList("float_ads")) {
                if (r.l("activity_posi") == num(x.get("activity_posi"))) {
                    return m("ads", x);
                }
            }
            return m("ads", m("activity_posi", r.l("activity_posi"), "id", 0, "pic_url", "", "web_url", ""));
        });
        pub("tax/ads", r -> m("adsmid", seed.get("tax_ad")));
        pub("UserLogs/add", r -> {
            // Client logs go into the feedback table as kind userlog, with the request parameters
            // merged in.
            feedback.add(Table.put(m("uin", r.uin(), "kind", "userlog"), r.p, "token"));
            return null;
        });
    }

    // ---------------------------------------------------------------- wallet and payments

    static long balance(Map<String, Object> u) {
        // The withdrawable balance in fen; uncash_amount is not part of it.
        return num(u.get("cash_amount"));
    }

    /**
     * In this file, charge_type 1 is a recharge, 2 a withdrawal and 3 a payment from the balance.
     */
    static void txn(long uin, String orderNo, int type, String desc, long amount, String status) {
        txns.add(m("uin", uin, "order_no", orderNo, "charge_type", type, "charge_type_desc", desc, "order_amount", amount, "order_status_desc", status));
    }

    /**
     * Registers what the balance is to pay under orderNo and answers the first step of the
     * pay-from-balance pattern: pay_amount is what the balance cannot cover.
     */
    static Map<String, Object> payOrder(Req r, String orderNo, long amount, String desc, Runnable onPaid) {
        // An unpaid or missing Payable is replaced, so a repeat call updates the amount and
        // callback, while a paid one is kept and never reopened. Example: amount 5000 with a
        // balance of 3000 gives pay_amount 2000 and a message asking to recharge that much; with a
        // balance of 5000 or more, pay_amount is 0 and the message asks for confirmation.
        Payable old = payables.get(orderNo);
        if (old == null || !old.paid) {
            payables.put(orderNo, new Payable(r.uin(), amount, desc, onPaid));
        }
        long lack = Math.max(0, amount - balance(r.user));
        String message = lack == 0 ? "将从账户余额中扣除" + yuan(amount) + "元，确认支付？" : "账户余额不足，还需充值" + yuan(lack) + "元";
        return m("order_no", orderNo, "total_amount", amount, "order_amount", amount, "taxable_amount", amount, "pay_amount", lack, "message", message);
    }

    /** Pays a registered order from the balance of its user. */
    static void settle(long uin, String orderNo) {
        // Fails when the order is unknown, belongs to another uin, or the user row is gone. The
        // paid check and the debit run under the Payable's lock, so two settles of one order
        // cannot both debit; txn and onPaid run after the lock is released. Example: a balance of
        // 5000 and an amount of 3000 leave 2000.
        Payable p = payables.get(orderNo);
        Map<String, Object> u = users.get(uin);
        if (p == null || p.uin != uin || u == null) {
            throw new Fail(1, "订单不存在");
        }
        synchronized (p) {
            if (p.paid) {
                throw new Fail(1, "订单已支付");
            }
            if (balance(u) < p.amount) {
                throw new Fail(2001, "账户余额不足，请先充值");
            }
            u.put("cash_amount", balance(u) - p.amount);
            p.paid = true;
        }
        txn(uin, orderNo, 3, p.desc, p.amount, "支付成功");
        p.onPaid.run();
    }

    static boolean isPaid(String orderNo) {
        // A null order number simply counts as unpaid.
        Payable p = orderNo == null ? null : payables.get(orderNo);
        return p != null && p.paid;
    }

    static boolean confirmPayment(String orderNo) {
        // Acts only on a pending recharge (status 0), so a second notify for the same order gives
        // false. It credits the amount, marks the matching txns rows as succeeded and sends a
        // notice.
        Map<String, Object> o = recharges.get(orderNo);
        if (o == null || num(o.get("status")) != 0) {
            return false;
        }
        long uin = num(o.get("uin"));
        Map<String, Object> u = users.get(uin);
        o.put("status", 1);
        o.put("update_time", now());
        u.put("cash_amount", balance(u) + num(o.get("amount")));
        for (Map<String, Object> t : txns.where("order_no", orderNo)) {
            t.put("order_status_desc", "充值成功");
            t.put("update_time", now());
        }
        notice(uin, 1, "充值成功", "账户充值" + yuan(num(o.get("amount"))) + "元已到账");
        // A recharge started with a trade_id pays that order automatically once the balance covers
        // it. Example: an order of 5000, a balance of 3000 and a recharge of 2000 give 5000 ≥
        // 5000, so settle runs and leaves 0.
        String trade = str(o.get("trade_id"));
        Payable p = payables.get(trade);
        if (p != null && !p.paid && p.uin == uin && balance(u) >= p.amount) {
            settle(uin, trade);
        }
        return true;
    }

    /**
     * Local midnight in seconds; the milliseconds field is not reset, but the integer division by
     * 1000 drops it.
     */
    private static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    static Map<String, Object> bankOf(String cardNo) {
        // The first seeded bank whose bin prefixes the card number wins, so seed order decides
        // between overlapping bins; null means unsupported.
        for (Map<String, Object> b : seedList("banks")) {
            if (cardNo.startsWith(str(b.get("bin")))) {
                return b;
            }
        }
        return null;
    }

    private static void wallet() {
        on("pay/wallet", r -> {
            List<Map<String, Object>> mine = cards.mine(r.uin());
            Map<String, Object> card = m();
            // The first card is taken, then replaced by any card flagged default, so the last
            // default card wins, or else the first card. With no cards the map stays empty and
            // bank_name is null.
            for (Map<String, Object> c : mine) {
                if (card.isEmpty() || "1".equals(str(c.get("default_card")))) {
                    card = m("bank_card_no", c.get("bank_card_no"), "bank_logo", c.get("bank_logo"), "bank_name", c.get("bank_name"), "card_type_name", c.get("card_name"));
                }
            }
            return m("cash_amount", balance(r.user), "uncash_amount", num(r.user.get("uncash_amount")),
                    "cash_desc", "可提现" + yuan(balance(r.user)) + "元", "bank_name", card.get("bank_name"),
                    "card_type_name", card.get("card_type_name"), "company_flag", r.user.get("company_flag"),
                    "identification_type", r.user.get("identification_type"), "real_name_flag", r.user.get("real_name_flag"),
                    "card", card);
        });
        on("Insurance/getBalance", r -> m("balance", yuan(balance(r.user)), "balance_fen", balance(r.user)));
        on("pay/getfee", r -> {
            long amount = r.l("amount");
            // The fee is 0.1% of the amount with a 200-fen minimum, capped at the amount itself.
            // Examples: 100000 gives max(200, 100) = 200; 1000000 gives 1000; 150 gives min(150,
            // 200) = 150, leaving 0 to receive.
            long fee = Math.min(amount, Math.max(200, amount / 1000));
            return m("cash_amount", amount, "cash_amount_desc", yuan(amount) + "元", "fee_amount", fee, "fee_amount_desc", yuan(fee) + "元",
                    "receive_amount", amount - fee, "receive_amount_desc", yuan(amount - fee) + "元", "method_desc", "手续费为提现金额的0.1%，最低2元");
        });
        H sms = r -> {
            // The phone comes from the request, defaulting to the account's mobile; the code
            // overwrites any earlier one for that phone.
            String phone = r.s("phone", str(r.user.get("mobile")));
            String code = digits(4);
            smsCodes.put(phone, code);
            log("SMS to " + phone + ": " + code);
            return null;
        };
        on("pay/cashsms", sms);
        on("pay/addcardsms", sms);
        on("pay/cash", r -> {
            // The code is checked against the account's own mobile, so a cashsms sent to another
            // phone will not pass here.
            checkSms(str(r.user.get("mobile")), r.s("sms"));
            long amount = r.l("amount");
            if (amount <= 0) {
                throw new Fail(1, "提现金额不正确");
            }
            if (cards.where("bank_card_no", r.s("bank_card_no")).isEmpty()) {
                throw new Fail(1, "请选择已绑定的银行卡");
            }
            // The balance check and the debit run under the user row's lock, so concurrent
            // withdrawals cannot take the balance below zero. The money leaves at once, and the
            // record stays in the processing state, since this file has no later step for it.
            synchronized (r.user) {
                if (balance(r.user) < amount) {
                    throw new Fail(2001, "可提现余额不足");
                }
                r.user.put("cash_amount", balance(r.user) - amount);
            }
            smsCodes.remove(str(r.user.get("mobile")));
            // Withdrawal order numbers are "TX" followed by txns.nextId().
            txn(r.uin(), "TX" + txns.nextId(), 2, "提现", amount, "处理中");
            return null;
        });
        on("pay/cardtype", r -> {
            // Any supported card is reported as a debit card, card_type 1.
            Map<String, Object> b = bankOf(r.s("bank_card_no"));
            if (b == null) {
                throw new Fail(1, "暂不支持该银行卡");
            }
            return m("card_type", 1, "bank_code", b.get("bank_code"), "bank_name", b.get("bank_name"), "card_type_name", "储蓄卡");
        });
        on("pay/addcard", r -> {
            checkSms(r.s("phone"), r.s("sms"));
            Map<String, Object> b = bankOf(r.s("bank_card_no"));
            if (b == null) {
                throw new Fail(1, "暂不支持该银行卡");
            }
            // A card number already bound by the caller fails. When the new card is to be the
            // default, the caller's existing cards lose their default flag during the same pass.
            for (Map<String, Object> c : cards.mine(r.uin())) {
                if (r.s("bank_card_no").equals(c.get("bank_card_no"))) {
                    throw new Fail(1, "该银行卡已绑定");
                }
                if ("1".equals(r.s("default_card"))) {
                    c.put("default_card", "0");
                }
            }
            smsCodes.remove(r.s("phone"));
            // A card held in the account's company name is a corporate account (1), any other a personal one (2).
            boolean company = !r.s("real_name").isEmpty() && r.s("real_name").equals(str(r.user.get("company_name")));
            // The request parameters are merged in through Table.put, with "token" and "sms"
            // named.
            Map<String, Object> c = Table.put(m("uin", str(r.uin()), "account_type", company ? 1 : 2, "card_type", "1", "card_name", "储蓄卡",
                    "bank_name", b.get("bank_name"), "org_code", b.get("bank_code"), "org_name", b.get("bank_name"),
                    "bank_logo", b.get("bank_logo"), "certificate_status", "1", "province", "", "city", ""), r.p, "token", "sms");
            cards.add(c);
            return null;
        });
        on("pay/cardlist", r -> page(r, cards.mine(r.uin())));
        on("pay/delcard", r -> {
            // cards.need is called with the caller's uin before the row is removed.
            cards.need(r.s("id"), r.uin());
            cards.remove(r.s("id"));
            return null;
        });
        on("pay/orderlist", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> t : txns.mine(r.uin())) {
                // A type of 0 lists every kind; otherwise only rows of that charge_type.
                if (r.i("type") == 0 || r.l("type") == num(t.get("charge_type"))) {
                    l.add(t);
                }
            }
            return page(r, l);
        });
        on("pay/counttoday", r -> {
            long total = 0;
            long n = 0;
            for (Map<String, Object> o : recharges.mine(r.uin())) {
                // Only confirmed recharges updated since local midnight count; limit_amount is a
                // fixed value.
                if (num(o.get("status")) == 1 && num(o.get("update_time")) >= startOfToday()) {
                    total += num(o.get("amount"));
                    n++;
                }
            }
            return m("total_amount", total, "total_num", n, "limit_amount", 2000000000L);
        });
        pub("public/cardlist", r -> seedList("recharge_banks"));
        on("Pay/getUserBind", r -> {
            // Fails until Pay/addUserBind has created the account.
            List<Map<String, Object>> l = binds.mine(r.uin());
            if (l.isEmpty()) {
                throw new Fail(1, "尚未开通线下充值");
            }
            return l.get(0);
        });
        on("Pay/addUserBind", r -> {
            if (binds.mine(r.uin()).isEmpty()) {
                // Creates the account only once per user. Its number is "62" plus the uin padded
                // to 14 digits (uin 7 gives "62" followed by 13 zeros and 7), and its name is the
                // company name, else the real name.
                String name = str(r.user.get("company_name")).isEmpty() ? str(r.user.get("real_name")) : str(r.user.get("company_name"));
                binds.add(m("uin", r.uin(), "bank", "平台监管账户", "account_number", "62" + String.format("%014d", r.uin()),
                        "account", name, "mobile", r.user.get("mobile"), "bind_name", name));
            }
            return null;
        });
        on("pay/start", r -> {
            // The amount is in fen and must be positive. The order number joins "CZ", the time in
            // seconds and recharges.nextId(), and trade_id is stored so confirmPayment can settle
            // that order afterwards.
            long amount = r.l("money_order");
            if (amount <= 0) {
                throw new Fail(1, "充值金额不正确");
            }
            String orderNo = "CZ" + now() + recharges.nextId();
            recharges.add(m("order_no", orderNo, "uin", r.uin(), "amount", amount, "pay_type", r.s("pay_type"),
                    "trade_id", r.s("trade_id"), "trade_type", r.s("trade_type"), "status", 0));
            txn(r.uin(), orderNo, 1, "充值", amount, "待支付");
            // Pay type "Y" gets fields shaped for a WeChat app payment, with prepayid set to the
            // order number so pay/notify can find it; every other type gets a gateway link.
            if ("Y".equals(r.s("pay_type"))) {
                return m("pay_type", "Y", "order_no", orderNo, "weixin_data", m("appid", "standin", "partnerid", "standin",
                        "prepayid", orderNo, "package", "Sign=WXPay", "noncestr", newToken(), "timestamp", String.valueOf(now()), "sign", "standin"));
            }
            return m("pay_type", r.s("pay_type", "2"), "order_no", orderNo, "gateway_url", url() + "api/pay/gateway?order_no=" + orderNo);
        });
        pub("pay/gateway", r -> {
            // The page a payment link opens: it only shows the order; paying needs the confirmation.
            String no = r.s("order_no", r.s("trade_id"));
            // Looks up a recharge first, then a Payable under the same number; with neither, the
            // page shows an amount of 0 and unpaid. It changes no state.
            Map<String, Object> o = recharges.get(no);
            Payable p = payables.get(no);
            long amount = o != null ? num(o.get("amount")) : p != null ? p.amount : 0;
            boolean paid = o != null ? num(o.get("status")) == 1 : p != null && p.paid;
            String html = "<html><body><h3>订单 " + no + "</h3><p>金额 " + yuan(amount) + " 元</p><p>" + (paid ? "已支付" : "待支付") + "</p></body></html>";
            return new Blob("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        pub("pay/notify", r -> {
            // The order number may arrive as order_no or as prepayid. An unknown or already
            // confirmed order fails.
            if (!confirmPayment(r.s("order_no", r.s("prepayid")))) {
                throw new Fail(1, "订单不存在或已支付");
            }
            return null;
        });
    }
}
