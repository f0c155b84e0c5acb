// Stand-in endpoints of the "me" tab: a dealer's staff (managers, each with a login account) and the dealers each looks
// after, changing a password, the app's messages and the WeChat binding check.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class UserRoutes {
    static final int MESSAGE_PAGE_SIZE = 10;

    final StubServer s;

    UserRoutes(StubServer s) {
        this.s = s;
        s.route("/Manager/Getbussinessmanagerlist", this::managerlist);
        s.route("/Manager/Addbussinessmanager", this::addmanager);
        s.route("/manager/Deletebussinessmanager", this::deletemanager);
        s.route("/manager/managerinfo", this::managerinfo);
        s.route("/manager/updatemanager", this::updatemanager);
        s.route("/manager/managerbusinesslist", this::managerbusinesslist);
        s.route("/manager/deletemanagerbussiness", this::deletemanagerbussiness);
        s.route("/manager/unassignbussinesslist", this::unassignbussinesslist);
        s.route("/manager/addmanagerbussiness", this::addmanagerbussiness);
        s.route("/user/modifypassword", this::modifypassword);
        s.route("/user/appmsglist", this::appmsglist);
        s.route("/auth2/checkuserinfo", this::checkuserinfo);
    }

    // ---------------------------------------------------------------- staff and dealers

    static boolean isStaff(JsonObject a) {
        return a.get("is_business").getAsInt() < 0;
    }

    static String isDelete(JsonObject manager) {
        return manager.has("is_delete") ? StubServer.str(manager, "is_delete") : "0";
    }

    /** The staff member's login account (managers name it by uid), or null. */
    JsonObject account(JsonObject manager) {
        String uid = StubServer.str(manager, "uid");
        return uid.isEmpty() ? null : s.find("accounts", "uid", uid);
    }

    /** What a dealer's business_maintenance_id holds for this staff member: the login's uid, else the staff id. */
    static String key(JsonObject manager) {
        String uid = StubServer.str(manager, "uid");
        return uid.isEmpty() ? StubServer.str(manager, "bussiness_manager_id") : uid;
    }

    /** The staff member the request's business_manager_id names. */
    JsonObject manager(StubServer.Req r) {
        String id = r.get("business_manager_id");
        if (id.isEmpty()) throw StubServer.fail("缺少员工 business_manager_id");
        JsonObject m = s.find("managers", "bussiness_manager_id", id);
        if (m == null) throw StubServer.fail("员工不存在: " + id);
        return m;
    }

    JsonObject dealerByBid(String bid) {
        for (JsonElement e : s.list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (!isStaff(a) && bid.equals(StubServer.str(a, "bid"))) return a;
        }
        return null;
    }

    /** The dealer whose bid the request names, asking as a dealer (is_business > 0). */
    JsonObject dealer(StubServer.Req r) {
        JsonObject d = dealerByBid(r.get("bid"));
        if (d == null) throw StubServer.fail("车商不存在: " + r.get("bid"));
        if (!r.get("is_business").matches("[1-9]\\d*")) throw StubServer.fail("只有车商可以管理员工账号");
        return d;
    }

    /** The dealers under the given dealer, at any depth. */
    List<JsonObject> under(String dealerBid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (!isStaff(a) && dealerBid.equals(StubServer.str(a, "parent_bid"))) {
                out.add(a);
                out.addAll(under(StubServer.str(a, "bid")));
            }
        }
        return out;
    }

    /** The dealers that the staff member looks after. */
    List<JsonObject> lookedAfter(JsonObject manager) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : under(StubServer.str(manager, "bid"))) {
            if (key(manager).equals(StubServer.str(d, "business_maintenance_id"))) out.add(d);
        }
        return out;
    }

    List<JsonObject> orders(String bid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("orders")) {
            if (bid.equals(StubServer.str(e.getAsJsonObject(), "bid"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    static boolean thisMonth(JsonObject order) {
        LocalDate day = Instant.ofEpochSecond(Long.parseLong(StubServer.str(order, "creat_time"))).atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate today = LocalDate.now();
        return day.getYear() == today.getYear() && day.getMonth() == today.getMonth();
    }

    /** Passed the final review (signing the contract or later). */
    static boolean passed(JsonObject order) {
        return order.get("status").getAsInt() >= 4;
    }

    String phone(JsonObject manager) {
        JsonObject a = account(manager);
        return manager.has("phone_number") || a == null ? StubServer.str(manager, "phone_number") : StubServer.str(a, "phone_number");
    }

    JsonObject employee(JsonObject manager) {
        JsonObject o = new JsonObject();
        o.addProperty("manager_name", StubServer.str(manager, "manager_name"));
        o.addProperty("phone_number", phone(manager));
        o.addProperty("department", StubServer.str(manager, "department"));
        o.addProperty("job", StubServer.str(manager, "job"));
        o.addProperty("is_delete", isDelete(manager));
        return o;
    }

    /** Name and phone of a staff member, checked and stored; the phone is also the login of the staff member's account. */
    void setNameAndPhone(JsonObject manager, String name, String phone) {
        if (name.isEmpty()) throw StubServer.fail("姓名不能为空");
        if (!phone.matches("1[3-9]\\d{9}")) throw StubServer.fail("手机号码格式不正确");
        JsonObject a = account(manager), owner = s.find("accounts", "phone_number", phone);
        if (owner != null && owner != a) throw StubServer.fail("该手机号已有账号");
        manager.addProperty("manager_name", name);
        manager.addProperty("phone_number", phone);
        if (a != null) {
            a.addProperty("name", name);
            a.addProperty("phone_number", phone);
        }
    }

    // ---------------------------------------------------------------- endpoints: staff accounts

    /** The dealer's staff, normal (is_delete 0) or frozen (1), or all when is_delete is not given. */
    JsonElement managerlist(StubServer.Req r) {
        String bid = StubServer.str(dealer(r), "bid");
        String wanted = r.get("is_delete");
        JsonArray res = new JsonArray();
        for (JsonElement e : s.list("managers")) {
            JsonObject m = e.getAsJsonObject();
            if (!bid.equals(StubServer.str(m, "bid")) || (!wanted.isEmpty() && !wanted.equals(isDelete(m)))) continue;
            JsonObject o = employee(m);
            o.addProperty("bussiness_manager_id", StubServer.str(m, "bussiness_manager_id"));
            List<JsonObject> dealers = lookedAfter(m);
            int all = 0, month = 0;
            for (JsonObject dealer : dealers) {
                for (JsonObject order : orders(StubServer.str(dealer, "bid"))) {
                    all++;
                    if (thisMonth(order)) month++;
                }
            }
            o.addProperty("countmonth", String.valueOf(month));
            o.addProperty("countall", String.valueOf(all));
            o.addProperty("countunderClass", String.valueOf(dealers.size()));
            res.add(o);
        }
        return res;
    }

    /**
     * A new staff member of the dealer with a login account (its bid is the staff id); the account's first
     * password, the phone's last six digits, goes out by SMS, printed here.
     */
    JsonElement addmanager(StubServer.Req r) {
        JsonObject d = dealer(r);
        JsonObject m = new JsonObject();
        int id = s.maxInt("managers", "bussiness_manager_id") + 1;
        m.addProperty("bussiness_manager_id", String.valueOf(id));
        m.addProperty("bid", d.get("bid").getAsInt());
        setNameAndPhone(m, r.get("manager_name"), r.get("phone_number"));
        m.addProperty("department", r.get("department"));
        m.addProperty("job", r.get("job"));
        m.addProperty("is_delete", "0");
        String phone = StubServer.str(m, "phone_number");
        JsonObject a = new JsonObject();
        a.addProperty("uid", String.valueOf(s.maxInt("accounts", "uid") + 1));
        a.addProperty("phone_number", phone);
        a.addProperty("password", phone.substring(phone.length() - 6));
        a.addProperty("is_business", -1);
        a.addProperty("bid", id);
        a.addProperty("b_name", StubServer.str(d, "b_name"));
        a.addProperty("name", StubServer.str(m, "manager_name"));
        m.addProperty("uid", StubServer.str(a, "uid"));
        s.list("managers").add(m);
        s.list("accounts").add(a);
        System.out.println("first password for staff " + phone + ": " + StubServer.str(a, "password"));
        JsonObject res = new JsonObject();
        res.addProperty("bussiness_manager_id", String.valueOf(id));
        return res;
    }

    JsonElement deletemanager(StubServer.Req r) {
        JsonObject m = s.find("managers", "bussiness_manager_id", r.get("manager_id"));
        if (m == null || !r.get("bid").equals(StubServer.str(m, "bid"))) throw StubServer.fail("员工不存在: " + r.get("manager_id"));
        for (JsonObject d : lookedAfter(m)) d.addProperty("business_maintenance_id", "");
        if (account(m) != null) s.list("accounts").remove(account(m));
        s.list("managers").remove(m);
        return null;
    }

    JsonElement managerinfo(StubServer.Req r) {
        JsonArray res = new JsonArray();
        res.add(employee(manager(r)));
        return res;
    }

    /** Edits a staff member; is_delete 1 freezes the account, 0 makes it normal again. */
    JsonElement updatemanager(StubServer.Req r) {
        JsonObject m = manager(r);
        String isDelete = r.get("is_delete");
        if (!isDelete.equals("0") && !isDelete.equals("1")) throw StubServer.fail("is_delete 只能是 0 或 1");
        setNameAndPhone(m, r.get("manager_name"), r.get("phone_number"));
        m.addProperty("department", r.get("department"));
        m.addProperty("job", r.get("job"));
        m.addProperty("is_delete", isDelete);
        return null;
    }

    // ---------------------------------------------------------------- endpoints: dealers of a staff member

    static boolean named(JsonObject dealer, String search) {
        return search.isEmpty() || StubServer.str(dealer, "b_name").contains(search);
    }

    /** The dealers the staff member looks after, with this month's orders in and passed; optional name search. */
    JsonElement managerbusinesslist(StubServer.Req r) {
        JsonObject staff = manager(r);
        String search = r.get("bussiness_name");
        JsonArray rows = new JsonArray();
        for (JsonObject d : lookedAfter(staff)) {
            if (!named(d, search)) continue;
            String bid = StubServer.str(d, "bid");
            JsonObject o = new JsonObject();
            o.addProperty("bid", bid);
            o.addProperty("bussiness_name", StubServer.str(d, "b_name"));
            JsonArray children = new JsonArray();
            for (JsonElement e : s.list("accounts")) {
                JsonObject c = e.getAsJsonObject();
                if (!isStaff(c) && bid.equals(StubServer.str(c, "parent_bid"))) {
                    JsonObject u = new JsonObject();
                    u.addProperty("id", StubServer.str(c, "bid"));
                    u.addProperty("bussiness_name", StubServer.str(c, "b_name"));
                    children.add(u);
                }
            }
            o.addProperty("Underbusinesscount", under(bid).size());
            o.add("Underbusinesslistunderclass", children);
            int in = 0, pass = 0;
            for (JsonObject order : orders(bid)) {
                if (!thisMonth(order)) continue;
                in++;
                if (passed(order)) pass++;
            }
            o.addProperty("ordercount", in);
            o.addProperty("orderpasscount", pass);
            o.addProperty("business_maintenance_id", key(staff));
            o.addProperty("business_maintenance_name", StubServer.str(staff, "manager_name"));
            rows.add(o);
        }
        JsonObject res = new JsonObject();
        res.addProperty("count", rows.size());
        res.add("managerBusinessData", rows);
        return res;
    }

    /** The dealer no longer has a staff member looking after it. */
    JsonElement deletemanagerbussiness(StubServer.Req r) {
        JsonObject d = dealerByBid(r.get("bussiness_id"));
        if (d == null) throw StubServer.fail("车商不存在: " + r.get("bussiness_id"));
        if (StubServer.str(d, "business_maintenance_id").isEmpty()) throw StubServer.fail("该车商没有分配员工");
        d.addProperty("business_maintenance_id", "");
        return null;
    }

    List<JsonObject> unassigned(JsonObject staff) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : under(StubServer.str(staff, "bid"))) {
            if (StubServer.str(d, "business_maintenance_id").isEmpty()) out.add(d);
        }
        return out;
    }

    /** The dealers under the staff member's dealer that nobody looks after yet; optional name search. */
    JsonElement unassignbussinesslist(StubServer.Req r) {
        String search = r.get("bussiness_name");
        JsonArray res = new JsonArray();
        for (JsonObject d : unassigned(manager(r))) {
            if (!named(d, search)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("bid", StubServer.str(d, "bid"));
            o.addProperty("bussiness_name", StubServer.str(d, "b_name"));
            res.add(o);
        }
        return res;
    }

    /** Gives the staff member the dealers of bussiness_id ("bid,bid,"), each of which must be unassigned. */
    JsonElement addmanagerbussiness(StubServer.Req r) {
        JsonObject staff = manager(r);
        List<JsonObject> free = unassigned(staff), picked = new ArrayList<>();
        for (String bid : r.get("bussiness_id").split(",")) {
            if (bid.trim().isEmpty()) continue;
            JsonObject found = null;
            for (JsonObject d : free) if (bid.trim().equals(StubServer.str(d, "bid"))) found = d;
            if (found == null) throw StubServer.fail("车商不可分配: " + bid.trim());
            picked.add(found);
        }
        if (picked.isEmpty()) throw StubServer.fail("请选择车商");
        for (JsonObject d : picked) d.addProperty("business_maintenance_id", key(staff));
        return null;
    }

    // ---------------------------------------------------------------- endpoints: password, messages, WeChat

    /** Changes the password of the account logged in with the token, given its old password. */
    JsonElement modifypassword(StubServer.Req r) {
        String token = r.get("token");
        JsonObject a = token.isEmpty() ? null : s.find("accounts", "token", token);
        if (a == null) throw StubServer.fail("登录已失效，请重新登录");
        if (!r.get("oldpassword").equals(StubServer.str(a, "password"))) throw StubServer.fail("原密码错误");
        String password = r.get("password");
        if (password.isEmpty()) throw StubServer.fail("请输入新密码");
        if (!password.equals(r.get("confirmpassword"))) throw StubServer.fail("两次输入的密码不一致");
        a.addProperty("password", password);
        return null;
    }

    /** The user's messages, newest first, a page (from 0) of ten at a time. */
    JsonElement appmsglist(StubServer.Req r) {
        String uid = r.get("uid");
        if (uid.isEmpty()) throw StubServer.fail("缺少用户 uid");
        int page = r.get("page").isEmpty() ? 0 : Integer.parseInt(r.get("page"));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : s.list("appmsg")) {
            if (uid.equals(StubServer.str(e.getAsJsonObject(), "uid"))) mine.add(e.getAsJsonObject());
        }
        mine.sort(Comparator.comparing((JsonObject m) -> StubServer.str(m, "msg_send_time")).reversed());
        JsonArray res = new JsonArray();
        for (int i = page * MESSAGE_PAGE_SIZE; i >= 0 && i < Math.min(mine.size(), (page + 1) * MESSAGE_PAGE_SIZE); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("msg_send_time", StubServer.str(mine.get(i), "msg_send_time"));
            o.addProperty("message", StubServer.str(mine.get(i), "message"));
            res.add(o);
        }
        return res;
    }

    /** Whether the login has a WeChat account bound: 0 not bound, 1 not bound and binding required, 2 bound. */
    JsonElement checkuserinfo(StubServer.Req r) {
        String type = r.get("type"), login = r.get("login_id");
        if (type.isEmpty() || login.isEmpty()) throw StubServer.fail("缺少 type 或 login_id");
        for (JsonElement e : s.list("wxbind")) {
            JsonObject b = e.getAsJsonObject();
            if (!type.equals(StubServer.str(b, "type")) || !login.equals(StubServer.str(b, "login_id"))) continue;
            if (!StubServer.str(b, "openid").isEmpty()) throw new StubServer.Fail(2, "该账号已绑定微信");
            if (b.has("required") && b.get("required").getAsBoolean()) throw new StubServer.Fail(1, "请先绑定微信");
        }
        return null;
    }
}
