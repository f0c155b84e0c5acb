// Stand-in endpoints of the sub-dealer screens (下级车商): a dealer's sub-dealers (accounts whose
// parent_bid is the dealer's bid, at any depth), their orders and the figures computed from them.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

class SubDealerRoutes {
    static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");

    final StubServer s;

    SubDealerRoutes(StubServer s) {
        this.s = s;
        s.route("/order/Underclassorderlist", this::underclassorderlist);
        s.route("/Underclass/Underclasssalesfigures", this::underclasssalesfigures);
        s.route("/Underclass/Underbusinesslist", this::underbusinesslist);
        s.route("/Underclass/Underclasscount", this::underclasscount);
        s.route("/order/historysalesfigures", this::historysalesfigures);
    }

    // ---------------------------------------------------------------- dealers

    /** The dealer account of the request's bid (a staff login's bid is its staff id). */
    JsonObject dealer(StubServer.Req r) {
        return s.dealer(r.get("bid"));
    }

    /** The direct sub-dealers of a bid, in seed order. */
    List<JsonObject> children(String bid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (bid.equals(StubServer.str(a, "parent_bid")) && a.get("is_business").getAsInt() > 0) out.add(a);
        }
        return out;
    }

    /** Every sub-dealer under a bid, at any depth. */
    List<JsonObject> descendants(String bid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : children(bid)) {
            out.add(c);
            out.addAll(descendants(StubServer.str(c, "bid")));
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

    List<JsonObject> ordersUnder(String bid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : descendants(bid)) out.addAll(orders(StubServer.str(d, "bid")));
        return out;
    }

    /** The employee who looks after the dealer: a staff login's uid, else a staff id without a login. */
    String employeeName(JsonObject dealer) {
        String id = StubServer.str(dealer, "business_maintenance_id");
        if (id.isEmpty()) return "";
        JsonObject staff = s.find("accounts", "uid", id);
        if (staff != null && staff.get("is_business").getAsInt() < 0) return StubServer.str(staff, "name");
        JsonObject manager = s.find("managers", "bussiness_manager_id", id);
        return manager == null ? "" : StubServer.str(manager, "manager_name");
    }

    // ---------------------------------------------------------------- order figures

    static int status(JsonObject o) {
        return o.get("status").getAsInt();
    }

    /** Passed the final review (signing the contract or later). */
    static boolean passed(JsonObject o) {
        return status(o) >= 4;
    }

    /** Rejected at the first or the second review. */
    static boolean rejected(JsonObject o) {
        return status(o) < 0;
    }

    /** The car is handed over. */
    static boolean completed(JsonObject o) {
        return status(o) == 6;
    }

    static LocalDate day(JsonObject o) {
        return day(StubServer.str(o, "creat_time"));
    }

    static LocalDate day(String seconds) {
        return Instant.ofEpochSecond(Long.parseLong(seconds)).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** The day the order reached its status: its last update, else the day it came in. */
    static LocalDate done(JsonObject o) {
        return o.has("last_update_time") ? day(StubServer.str(o, "last_update_time")) : day(o);
    }

    static long passCount(List<JsonObject> orders) {
        return orders.stream().filter(SubDealerRoutes::passed).count();
    }

    /**
     * Adds the four counts under keys prefix+"orderCount" etc.: the orders that came in within the
     * period, and those passed, rejected or delivered within it.
     */
    static void counts(JsonObject into, String prefix, List<JsonObject> orders, Predicate<LocalDate> within) {
        long in = 0, pass = 0, volume = 0, complete = 0;
        for (JsonObject o : orders) {
            if (within.test(day(o))) in++;
            if (within.test(done(o))) {
                if (passed(o)) pass++;
                if (rejected(o)) volume++;
                if (completed(o)) complete++;
            }
        }
        into.addProperty(prefix + "orderCount", String.valueOf(in));
        into.addProperty(prefix + "orderpassCount", String.valueOf(pass));
        into.addProperty(prefix + "ordervolumeCount", String.valueOf(volume));
        into.addProperty(prefix + "ordercompleteCount", String.valueOf(complete));
    }

    // ---------------------------------------------------------------- endpoints

    /** The orders of every sub-dealer under the dealer, newest first; belong names the sub-dealer. */
    JsonElement underclassorderlist(StubServer.Req r) {
        String bid = StubServer.str(dealer(r), "bid");
        JsonArray res = new JsonArray();
        List<JsonObject> under = descendants(bid);
        List<JsonObject[]> rows = new ArrayList<>();
        for (JsonObject d : under) for (JsonObject o : orders(StubServer.str(d, "bid"))) rows.add(new JsonObject[]{o, d});
        rows.sort(Comparator.comparingLong((JsonObject[] p) -> Long.parseLong(StubServer.str(p[0], "creat_time"))).reversed());
        for (JsonObject[] p : rows) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "bid", "realname", "car_version", "phone_number", "creat_time"}) o.addProperty(k, StubServer.str(p[0], k));
            o.addProperty("status", status(p[0]));
            o.addProperty("belong", StubServer.str(p[1], "b_name"));
            res.add(o);
        }
        return res;
    }

    /** In, passed, rejected and delivered orders of all sub-dealers: today, this month and in all. */
    JsonElement underclasssalesfigures(StubServer.Req r) {
        List<JsonObject> all = ordersUnder(StubServer.str(dealer(r), "bid"));
        LocalDate today = LocalDate.now();
        JsonObject res = new JsonObject();
        counts(res, "dailyUnderclass", all, today::equals);
        counts(res, "monthlyUnderclass", all, d -> d.format(MONTH).equals(today.format(MONTH)));
        counts(res, "allUnderclass", all, d -> true);
        return res;
    }

    /**
     * The direct sub-dealers ranked by their orders (most first), or, with bussiness_name, every
     * sub-dealer under the dealer whose name holds it.
     */
    JsonElement underbusinesslist(StubServer.Req r) {
        String bid = StubServer.str(dealer(r), "bid");
        String name = r.get("bussiness_name");
        List<JsonObject> found = new ArrayList<>();
        if (r.p.containsKey("bussiness_name")) {
            if (name.isEmpty()) throw StubServer.fail("请输入车商名称");
            for (JsonObject d : descendants(bid)) if (StubServer.str(d, "b_name").contains(name)) found.add(d);
            if (found.isEmpty()) throw StubServer.fail("没有找到车商: " + name);
        } else {
            found = children(bid);
        }
        found.sort(Comparator.comparingInt((JsonObject d) -> -orders(StubServer.str(d, "bid")).size())
                .thenComparingInt(d -> d.get("bid").getAsInt()));
        JsonArray res = new JsonArray();
        for (JsonObject d : found) {
            String b = StubServer.str(d, "bid");
            JsonObject o = new JsonObject();
            o.addProperty("bid", b);
            o.addProperty("bussiness_name", StubServer.str(d, "b_name"));
            o.addProperty("Underbusinesscount", descendants(b).size());
            JsonArray under = new JsonArray();
            for (JsonObject c : children(b)) {
                JsonObject u = new JsonObject();
                u.addProperty("id", StubServer.str(c, "bid"));
                u.addProperty("bussiness_name", StubServer.str(c, "b_name"));
                under.add(u);
            }
            o.add("Underbusinesslistunderclass", under);
            List<JsonObject> own = orders(b);
            o.addProperty("ordercount", String.valueOf(own.size()));
            o.addProperty("orderpasscount", String.valueOf(passCount(own)));
            o.addProperty("business_maintenance_id", StubServer.str(d, "business_maintenance_id"));
            o.addProperty("business_maintenance_name", employeeName(d));
            res.add(o);
        }
        return res;
    }

    /** How many sub-dealers the dealer has directly and at any depth. */
    JsonElement underclasscount(StubServer.Req r) {
        String bid = StubServer.str(dealer(r), "bid");
        JsonObject res = new JsonObject();
        res.addProperty("straightundercount", String.valueOf(children(bid).size()));
        res.addProperty("Underbusinesscount", String.valueOf(descendants(bid).size()));
        return res;
    }

    /** The dealer's own orders month by month, keyed "YYYY-MM", oldest month first. */
    JsonElement historysalesfigures(StubServer.Req r) {
        Map<String, List<JsonObject>> months = new TreeMap<>();
        for (JsonObject o : orders(StubServer.str(dealer(r), "bid"))) {
            months.computeIfAbsent(day(o).format(MONTH), k -> new ArrayList<>()).add(o);
        }
        JsonObject res = new JsonObject();
        for (Map.Entry<String, List<JsonObject>> m : months.entrySet()) {
            JsonObject c = new JsonObject();
            c.addProperty("total", String.valueOf(m.getValue().size()));
            c.addProperty("pass", String.valueOf(passCount(m.getValue())));
            c.addProperty("volume", String.valueOf(m.getValue().stream().filter(SubDealerRoutes::rejected).count()));
            c.addProperty("complete", String.valueOf(m.getValue().stream().filter(SubDealerRoutes::completed).count()));
            res.add(m.getKey(), c);
        }
        return res;
    }
}
