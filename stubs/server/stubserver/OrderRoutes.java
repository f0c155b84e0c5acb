// Part of the stand-in for the app's backend: the orders tab's endpoints (lists, detail, delivery).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static stubserver.StubServer.child;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.str;

/**
 * Orders are kept in the seed's "orders" list, each naming its finance plan (planid) in "plans".
 * status: 0 订单生成 … 6 交车完成, -1 初审失败, -3 复审失败;
 * substatus at 5 and 6: 0 checklist not sent, 51 checklist sent (contract made), 52 contract signed.
 * A seed order may give "creat_days_ago" instead of "creat_time": its time is then set at start, that many
 * days before today at 09:00, so that "today's" and "yesterday's" orders stay so whenever the stand-in runs; likewise
 * a stage's "days_ago" gives its datetime (and a rejected stage's rejectTime).
 */
class OrderRoutes {
    static final String[] STAGES = {"订单生成", "初审", "资料补充", "复审", "签订合同", "首款", "交车"};
    static final String[] PLAN = {"planname", "downpayment", "amortisation_period", "monthlypayment", "finalpayment",
            "finalpayment_period", "finalpayment_monthlypayment"};
    static final String[] CAR = {"car_number", "car_miles", "color", "engine_no", "VIN", "bussiness_name"};
    static final String[] CHECKS = {"manual", "user_guide", "car_key", "car_tools", "spare_tire", "repack", "is_clean", "is_broken"};
    static final String[] CHECK_NAMES = {"保养手册", "使用手册", "钥匙", "随车工具", "备胎", "有改装", "车内干净", "有破损"};

    private final StubServer srv;

    OrderRoutes(StubServer srv) {
        this.srv = srv;
        Calendar nine = Calendar.getInstance();
        nine.set(Calendar.HOUR_OF_DAY, 9);
        nine.set(Calendar.MINUTE, 0);
        nine.set(Calendar.SECOND, 0);
        for (JsonElement e : srv.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("creat_days_ago")) {
                Calendar c = (Calendar) nine.clone();
                c.add(Calendar.DAY_OF_MONTH, -o.get("creat_days_ago").getAsInt());
                o.addProperty("creat_time", String.valueOf(c.getTimeInMillis() / 1000));
                o.remove("creat_days_ago");
            }
            for (JsonElement st : StubServer.childArray(o, "stages")) {
                JsonObject stage = st.getAsJsonObject();
                if (stage.has("days_ago")) {
                    Calendar c = (Calendar) nine.clone();
                    c.add(Calendar.DAY_OF_MONTH, -stage.get("days_ago").getAsInt());
                    c.add(Calendar.HOUR_OF_DAY, 2);
                    String at = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(c.getTime());
                    stage.addProperty("datetime", at);
                    if (stage.has("rejectReason")) stage.addProperty("rejectTime", at);
                    stage.remove("days_ago");
                }
            }
        }
        srv.route("/order/Getorderlist", r -> page(r, "current"));
        srv.route("/order/getinrentorderlist", r -> page(r, "finished"));
        srv.route("/order/Getrejectorderlist", r -> page(r, "rejected"));
        srv.route("/sale/orderinfo", this::orderinfo);
        srv.route("/order/carinfo", this::carinfo);
        srv.route("/contract/viewcontract", this::viewcontract);
        srv.route("/order/transferconfirm", this::transferconfirm);
        srv.route("/order/finalconfirm", this::finalconfirm);
    }

    static int status(JsonObject o) {
        return o.get("status").getAsInt();
    }

    static int substatus(JsonObject o) {
        return o.has("substatus") ? o.get("substatus").getAsInt() : 0;
    }

    static int number(StubServer.Req r, String key, int def) {
        String v = r.get(key);
        if (v.isEmpty()) return def;
        try { return Integer.parseInt(v); } catch (NumberFormatException e) { throw fail(key + " 不是数字: " + v); }
    }

    /** One page of a dealer's orders in one group, newest first; a search term matches the customer's name or phone. */
    JsonElement page(StubServer.Req r, String group) {
        String bid = str(srv.dealer(r.get("bid")), "bid");
        int page = number(r, "page", 1), size = number(r, "pagesize", 10);
        if (page < 1 || size < 1) throw fail("page 和 pagesize 须大于0");
        String term = r.get("username");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : srv.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            int s = status(o);
            boolean in = !term.isEmpty() || (group.equals("current") ? s >= 0 && s < 6 : group.equals("finished") ? s == 6 : s < 0);
            boolean match = term.isEmpty() || str(o, "realname").contains(term) || str(o, "phone_number").contains(term);
            if (str(o, "bid").equals(bid) && in && match) found.add(o);
        }
        found.sort((a, b) -> Long.compare(Long.parseLong(str(b, "creat_time")), Long.parseLong(str(a, "creat_time"))));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JsonObject o = found.get(i), row = new JsonObject();
            for (String k : new String[]{"id", "status", "realname", "car_version", "phone_number", "belong", "creat_time", "order_no"}) {
                row.add(k, o.get(k));
            }
            out.add(row);
        }
        if (out.size() == 0) throw fail(page > 1 ? "没有更多订单了" : term.isEmpty() ? "暂无订单" : "没有找到相关订单");
        return out;
    }

    JsonElement orderinfo(StubServer.Req r) {
        JsonObject o = srv.order(r), res = new JsonObject(), base = new JsonObject();
        for (String k : new String[]{"order_no", "realname", "phone_number", "idcard", "bankcard", "remark", "belong", "car_version"}) {
            base.addProperty(k, str(o, k));
        }
        base.addProperty("order_status", status(o));
        base.addProperty("substatus", substatus(o));
        res.add("baseinfo", base);
        JsonObject plan = srv.find("plans", "id", str(o, "planid"));
        if (plan != null) res.add("planinfo", StubServer.pick(plan, PLAN));
        JsonArray stages = new JsonArray();
        JsonObject made = new JsonObject();
        made.addProperty("stage", STAGES[0]);
        made.addProperty("datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(new Date(Long.parseLong(str(o, "creat_time")) * 1000)));
        stages.add(made);
        if (o.has("stages")) stages.addAll(o.getAsJsonArray("stages"));
        res.add("orderstatus", stages);
        return res;
    }

    JsonElement carinfo(StubServer.Req r) {
        JsonObject o = srv.order(r), res = StubServer.pick(child(o, "car"), CAR);
        res.addProperty("car_version", str(o, "car_version"));
        return res;
    }

    /** The delivery contract (type 2) of an order whose checklist was sent: a page made from the stored checklist. */
    JsonElement viewcontract(StubServer.Req r) {
        JsonObject o = srv.order(r);
        if (!r.get("type").equals("2")) throw fail("只有交车合同 (type=2)");
        if (!o.has("transfer")) throw fail("交车合同尚未生成");
        JsonObject t = o.getAsJsonObject("transfer");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>交车合同</title></head><body>")
                .append("<h3>交车合同 ").append(esc(str(o, "order_no"))).append("</h3>")
                .append("<p>客户：").append(esc(str(o, "realname"))).append("　车型：").append(esc(str(t, "car_version"))).append("</p><p>");
        for (String k : CAR) html.append(k).append("：").append(esc(str(t, k))).append("<br>");
        html.append("</p><ul>");
        for (int i = 0; i < CHECKS.length; i++) {
            html.append("<li>").append(CHECK_NAMES[i]).append("：").append(str(t, CHECKS[i]).equals("1") ? "是" : "否").append("</li>");
        }
        html.append("</ul><p>破损说明：").append(esc(str(t, "broken_desc"))).append("</p><p>")
                .append(substatus(o) == 52 ? "客户已签署" : "待客户签署").append("</p></body></html>");
        String path = "/contract/" + str(o, "id") + "-2.html";
        srv.uploads.put(path, html.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject res = new JsonObject();
        res.addProperty("viewurl", "http://" + r.host + path);
        return res;
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The delivery checklist: stored with the car's data; the order then waits for the customer to sign (substatus 51). */
    JsonElement transferconfirm(StubServer.Req r) {
        JsonObject o = srv.order(r);
        if (status(o) != 5) throw fail("订单未到交车环节");
        if (substatus(o) != 0) throw fail("交车确认单已提交");
        for (String k : new String[]{"car_number", "VIN"}) if (r.get(k).isEmpty()) throw fail("请填写" + (k.equals("VIN") ? "车架号" : "车牌号"));
        for (String k : CHECKS) if (!r.get(k).matches("[01]")) throw fail(k + " 须为 0 或 1");
        JsonObject t = new JsonObject(), car = child(o, "car");
        for (String k : CAR) {
            t.addProperty(k, r.get(k));
            car.addProperty(k, r.get(k));
        }
        for (String k : CHECKS) t.addProperty(k, r.get(k));
        t.addProperty("car_version", r.get("car_version"));
        t.addProperty("broken_desc", r.get("broken_desc"));
        o.add("transfer", t);
        o.addProperty("substatus", 51);
        return null;
    }

    /** Delivery confirmed with its date and photos (uploaded ones): the order is done (status 6, stage 交车). */
    JsonElement finalconfirm(StubServer.Req r) {
        JsonObject o = srv.order(r);
        if (status(o) != 5 && status(o) != 6 || substatus(o) != 52) throw fail("客户尚未签署交车合同");
        String day = r.get("deliver_datetime");
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
            f.setLenient(false);
            f.parse(day);
        } catch (ParseException e) {
            throw fail("交车日期格式应为 yyyy/MM/dd");
        }
        JsonArray photos = new JsonArray();
        for (String p : r.get("uploadimg").split(",")) {
            if (p.trim().isEmpty()) continue;
            if (!srv.uploads.containsKey(p.trim())) throw fail("照片未上传: " + p.trim());
            photos.add(p.trim());
        }
        if (photos.size() == 0) throw fail("请上传交车照片");
        JsonObject deliver = child(o, "deliver");
        deliver.addProperty("datetime", day);
        deliver.add("photos", photos);
        if (status(o) == 5) {
            JsonObject stage = new JsonObject();
            stage.addProperty("stage", STAGES[6]);
            stage.addProperty("datetime", day.replace('/', '-'));
            StubServer.childArray(o, "stages").add(stage);
            o.addProperty("status", 6);
        }
        return null;
    }
}
