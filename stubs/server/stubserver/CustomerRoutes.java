// Stand-in endpoints of the customers part (customer lists, detail, assignment, follow-ups, car catalogue).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Customers are stored with their dealer (bid), level (-1 未知, 0 H, 1 A, 2 B, 3 C, 4 无效, 5 战败, 6 进件, 7 成交)
 * and assigned staff member (managers); follow_ups hold every record the app saved. A customer's type follows
 * from the level: 1 (a lead, 未进件) below 6, 2 at 6 (进件), 0 at 7 (成交). Lists are pages of PAGE_SIZE.
 */
class CustomerRoutes {
    static final int PAGE_SIZE = 5;
    static final String[] LETTERS = "A B C D F G H J K L M N O P Q R S T W X Y Z".split(" ");
    static final String[] FOLLOW_TYPES = {"电话", "到店", "短信", "微信"};
    static final String[] ORDER_STATUS = {"订单生成", "初审中", "待补充资料", "复审中", "签订合同", "待交车", "交车完成"};

    final StubServer s;

    CustomerRoutes(StubServer s) {
        this.s = s;
        s.route("/customer/customerinfo", this::customerinfo);
        s.route("/customer/customerdetail", this::customerdetail);
        s.route("/customer/managerassign", this::managerassign);
        s.route("/customer/assign", this::assign);
        s.route("/customer/followcomment", this::followcomment);
        s.route("/customer/addfollowcomment", this::addfollowcomment);
        s.route("/goods/getcarbrand", this::getcarbrand);
        s.route("/goods/carseries", this::carseries);
        s.route("/goods/carversion", this::carversion);
    }

    static String levelName(int level) {
        switch (level) {
            case -1: return "未知";
            case 0: return "H级";
            case 1: return "A级";
            case 2: return "B级";
            case 3: return "C级";
            case 4: return "无效";
            case 5: return "战败";
            case 6: return "进件";
            case 7: return "成交";
            default: return "";
        }
    }

    static int type(JsonObject c) {
        int level = c.get("level").getAsInt();
        return level == 7 ? 0 : level == 6 ? 2 : 1;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static int number(String value, String what) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw StubServer.fail(what + " 不正确: " + value);
        }
    }

    JsonObject customer(String userId) {
        if (userId.isEmpty()) throw StubServer.fail("缺少客户 user_id");
        JsonObject c = s.find("customers", "user_id", userId);
        if (c == null) throw StubServer.fail("客户不存在: " + userId);
        return c;
    }

    /** The customer's follow-ups, newest first. */
    List<JsonObject> follows(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("follow_ups")) {
            if (StubServer.str(e.getAsJsonObject(), "user_id").equals(StubServer.str(c, "user_id"))) out.add(e.getAsJsonObject());
        }
        Collections.sort(out, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return StubServer.str(b, "follow_time").compareTo(StubServer.str(a, "follow_time"));
            }
        });
        return out;
    }

    String lastFollow(JsonObject c) {
        List<JsonObject> f = follows(c);
        return f.isEmpty() ? "" : StubServer.str(f.get(0), "follow_time");
    }

    String planFollow(JsonObject c) {
        List<JsonObject> f = follows(c);
        return f.isEmpty() ? "" : StubServer.str(f.get(0), "next_follow_time");
    }

    List<JsonObject> orders(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (StubServer.str(o, "phone_number").equals(StubServer.str(c, "phone_number"))
                    && StubServer.str(o, "bid").equals(StubServer.str(c, "bid"))) out.add(o);
        }
        return out;
    }

    String belong(JsonObject c) {
        JsonObject m = s.find("managers", "bussiness_manager_id", StubServer.str(c, "bussiness_manager_id"));
        return m == null ? "" : StubServer.str(m, "manager_name");
    }

    String status(JsonObject c) {
        int type = type(c);
        if (type == 0) return "已成交";
        if (type == 2) return "已进件";
        return follows(c).isEmpty() ? "待跟进" : "跟进中";
    }

    // ---------------------------------------------------------------- customer lists

    JsonElement customerinfo(StubServer.Req r) {
        final String type = r.get("type");
        if (!type.equals("0") && !type.equals("1")) throw StubServer.fail("type 只能是 0 或 1");
        String bid = StubServer.str(s.dealer(r.get("bid")), "bid");
        Set<Integer> levels = new HashSet<>();
        for (String l : r.get("level").split(",")) if (!l.trim().isEmpty()) levels.add(number(l.trim(), "level"));
        String term = r.get("user_name");
        boolean plan = r.get("planSign").equals("1"), clue = r.get("clueSign").equals("1");
        String today = now().substring(0, 10) + " 23:59:59";

        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.list("customers")) {
            JsonObject c = e.getAsJsonObject();
            if (!StubServer.str(c, "bid").equals(bid)) continue;
            if (type.equals("1") && type(c) != 1) continue;
            if (!levels.isEmpty() && !levels.contains(c.get("level").getAsInt())) continue;
            if (!term.isEmpty() && !StubServer.str(c, "realname").contains(term) && !StubServer.str(c, "phone_number").contains(term)) continue;
            if (plan && (planFollow(c).isEmpty() || planFollow(c).compareTo(today) > 0)) continue;
            if (clue && !follows(c).isEmpty()) continue;
            found.add(c);
        }
        final String key = r.get("followSort").equals("desc") ? "follow" : r.get("planFollowTime").equals("desc") ? "plan" : "assign";
        Collections.sort(found, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                int byKey = sortKey(b, key).compareTo(sortKey(a, key));
                return byKey != 0 ? byKey : StubServer.str(a, "user_id").compareTo(StubServer.str(b, "user_id"));
            }
        });
        List<JsonObject> page = found;
        if (!r.get("curPage").isEmpty()) {
            int from = number(r.get("curPage"), "curPage") * PAGE_SIZE;
            if (from < 0) throw StubServer.fail("curPage 不正确");
            page = found.subList(Math.min(from, found.size()), Math.min(from + PAGE_SIZE, found.size()));
        }
        JsonArray data = new JsonArray();
        for (JsonObject c : page) {
            JsonObject o = new JsonObject();
            o.addProperty("user_id", StubServer.str(c, "user_id"));
            if (type.equals("1")) o.addProperty("type", String.valueOf(type(c)));
            else o.addProperty("type", type(c));
            o.addProperty("realname", StubServer.str(c, "realname"));
            o.addProperty("phone_number", StubServer.str(c, "phone_number"));
            o.addProperty("now_level", levelName(c.get("level").getAsInt()));
            o.addProperty("follow_time", lastFollow(c));
            o.addProperty("follow_count", String.valueOf(follows(c).size()));
            o.addProperty("assign_time", StubServer.str(c, "assign_time"));
            o.addProperty("status", status(c));
            o.addProperty("intention_carinfo", StubServer.str(c, "intention_carinfo"));
            List<JsonObject> orders = orders(c);
            o.addProperty("car_version", orders.isEmpty() ? StubServer.str(c, "intention_carinfo") : StubServer.str(orders.get(orders.size() - 1), "car_version"));
            o.addProperty("belong", belong(c));
            data.add(o);
        }
        JsonObject res = new JsonObject();
        res.addProperty("count", String.valueOf(found.size()));
        res.add("data", data);
        return res;
    }

    /** Newest first; a customer without the time sorts last. */
    String sortKey(JsonObject c, String key) {
        return key.equals("follow") ? lastFollow(c) : key.equals("plan") ? planFollow(c) : StubServer.str(c, "assign_time");
    }

    // ---------------------------------------------------------------- one customer

    JsonElement customerdetail(StubServer.Req r) {
        JsonObject c = customer(r.get("user_id"));
        JsonObject base = new JsonObject();
        for (String k : new String[]{"realname", "phone_number", "idcard", "assign_time", "register_time", "intention_carinfo"}) {
            base.addProperty(k, StubServer.str(c, k));
        }
        base.addProperty("belong", belong(c));
        base.addProperty("level", levelName(c.get("level").getAsInt()));
        JsonArray orderInfo = new JsonArray();
        for (JsonObject o : orders(c)) {
            JsonObject row = new JsonObject();
            row.addProperty("order_id", StubServer.str(o, "id"));
            row.addProperty("car_version", StubServer.str(o, "car_version"));
            int st = o.get("status").getAsInt();
            row.addProperty("status", st == -1 ? "初审失败" : st == -3 ? "复审失败" : st >= 0 && st < ORDER_STATUS.length ? ORDER_STATUS[st] : "");
            orderInfo.add(row);
        }
        JsonArray comments = new JsonArray();
        for (JsonObject f : follows(c)) {
            JsonObject row = new JsonObject();
            String next = StubServer.str(f, "next_follow_time");
            row.addProperty("next_follow_time", next.isEmpty() ? "不回访" : next);
            row.addProperty("follow_time", StubServer.str(f, "follow_time"));
            row.addProperty("time_length", StubServer.str(f, "time_length") + (StubServer.str(f, "time_unit").equals("1") ? "小时" : "分钟"));
            int ft = number(StubServer.str(f, "follow_type"), "follow_type");
            row.addProperty("follow_type", ft >= 0 && ft < FOLLOW_TYPES.length ? FOLLOW_TYPES[ft] : "");
            row.addProperty("pre_level", levelName(number(StubServer.str(f, "pre_level"), "pre_level")));
            row.addProperty("after_level", levelName(number(StubServer.str(f, "after_level"), "after_level")));
            row.addProperty("intention_carinfo", (StubServer.str(f, "car_brand") + " " + StubServer.str(f, "car_series") + " " + StubServer.str(f, "car_version")).trim());
            row.addProperty("comment", StubServer.str(f, "comment"));
            for (String k : new String[]{"accessory1", "accessory2", "accessory3"}) {
                String path = StubServer.str(f, k);
                row.addProperty(k, path.isEmpty() ? "0" : path); // "0" is how the app knows there is no photo
            }
            comments.add(row);
        }
        JsonObject res = new JsonObject();
        res.add("baseInfo", base);
        res.addProperty("orderCount", orderInfo.size());
        res.add("orderInfo", orderInfo);
        res.add("commentData", comments);
        res.addProperty("commentCount", String.valueOf(comments.size()));
        return res;
    }

    JsonElement managerassign(StubServer.Req r) {
        String bid = StubServer.str(s.dealer(r.get("bussiness_id")), "bid");
        JsonObject c = customer(r.get("user_id"));
        if (!StubServer.str(c, "bid").equals(bid)) throw StubServer.fail("该客户不属于本商家");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("managers")) {
            JsonObject m = e.getAsJsonObject();
            if (StubServer.str(m, "bid").equals(bid) && !StubServer.str(m, "is_delete").equals("1")) { // frozen staff take no customers
                out.add(StubServer.pick(m, new String[]{"bussiness_manager_id", "manager_name", "department", "job"}));
            }
        }
        return out;
    }

    JsonElement assign(StubServer.Req r) {
        String id = r.get("bussiness_manager_id");
        JsonObject m = s.find("managers", "bussiness_manager_id", id);
        if (m == null) throw StubServer.fail("员工不存在: " + id);
        JsonObject c = customer(r.get("user_id"));
        if (!StubServer.str(m, "bid").equals(StubServer.str(c, "bid"))) throw StubServer.fail("该员工不属于客户所在的商家");
        c.addProperty("bussiness_manager_id", id);
        c.addProperty("assign_time", now());
        return null;
    }

    JsonElement followcomment(StubServer.Req r) {
        JsonObject c = customer(r.get("user_id"));
        JsonObject res = new JsonObject();
        res.addProperty("pre_level", String.valueOf(c.get("level").getAsInt()));
        res.addProperty("pre_level_name", levelName(c.get("level").getAsInt()));
        return res;
    }

    JsonElement addfollowcomment(StubServer.Req r) {
        JsonObject c = customer(r.get("user_id"));
        if (r.get("follow_time").isEmpty()) throw StubServer.fail("请选择跟进时间");
        int followType = number(r.get("follow_type"), "跟进方式");
        if (followType < 0 || followType >= FOLLOW_TYPES.length) throw StubServer.fail("跟进方式不正确");
        if (number(r.get("time_length"), "沟通时长") < 0) throw StubServer.fail("沟通时长不正确");
        if (!r.get("time_unit").equals("0") && !r.get("time_unit").equals("1")) throw StubServer.fail("时长单位不正确");
        if (r.get("comment").isEmpty()) throw StubServer.fail("请填写沟通记录");
        int after = number(r.get("after_level"), "沟通后评级");
        if (levelName(after).isEmpty()) throw StubServer.fail("沟通后评级不正确");
        JsonObject f = new JsonObject();
        f.addProperty("id", String.valueOf(Math.max(99, s.maxInt("follow_ups", "id")) + 1));
        for (Map.Entry<String, String> e : r.p.entrySet()) f.addProperty(e.getKey(), e.getValue());
        f.addProperty("pre_level", String.valueOf(c.get("level").getAsInt()));
        s.list("follow_ups").add(f);
        c.addProperty("level", after);
        if (!r.get("car_brand").isEmpty()) {
            c.addProperty("intention_carinfo", (r.get("car_brand") + " " + r.get("car_series") + " " + r.get("car_version")).trim());
        }
        return null;
    }

    // ---------------------------------------------------------------- car catalogue

    JsonElement getcarbrand(StubServer.Req r) {
        JsonObject res = new JsonObject();
        for (String letter : LETTERS) res.add(letter, new JsonArray());
        List<JsonObject> brands = new ArrayList<>();
        for (JsonElement e : s.list("car_brands")) brands.add(e.getAsJsonObject());
        Collections.sort(brands, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return StubServer.str(a, "initial").compareTo(StubServer.str(b, "initial"));
            }
        });
        for (JsonObject b : brands) {
            String letter = StubServer.str(b, "initial").substring(0, 1).toUpperCase();
            StubServer.childArray(res, letter).add(StubServer.pick(b, new String[]{"id", "car_brand_id", "name", "logo", "initial"}));
        }
        return res;
    }

    JsonElement carseries(StubServer.Req r) {
        String brand = r.get("car_brand_id");
        if (s.find("car_brands", "car_brand_id", brand) == null) throw StubServer.fail("品牌不存在: " + brand);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("car_series")) {
            JsonObject o = e.getAsJsonObject();
            if (StubServer.str(o, "car_brand_id").equals(brand)) out.add(StubServer.pick(o, new String[]{"id", "car_series_id", "name"}));
        }
        return out;
    }

    JsonElement carversion(StubServer.Req r) {
        String series = r.get("car_series_id");
        if (s.find("car_series", "car_series_id", series) == null) throw StubServer.fail("车系不存在: " + series);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("car_versions")) {
            JsonObject o = e.getAsJsonObject();
            if (StubServer.str(o, "car_series_id").equals(series)) out.add(StubServer.pick(o, new String[]{"id", "name"}));
        }
        return out;
    }
}
