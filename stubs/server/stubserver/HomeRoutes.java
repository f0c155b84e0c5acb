// Stand-in endpoints of the home tab and the invite screen: banners, sales figures, reminders,
// invite activities, and the dealer's QR code link.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class HomeRoutes {
    static final String[] ORDER_ROW = {"id", "realname", "belong", "creat_time", "status", "car_version", "phone_number"};
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final StubServer s;
    final ZoneId zone = ZoneId.systemDefault();

    HomeRoutes(StubServer s) {
        this.s = s;
        placeRecentOrders();
        s.route("/goods/lunbolist", this::lunbolist);
        s.route("/order/salesfigures", this::salesfigures);
        s.route("/customer/remindmsg", this::remindmsg);
        s.route("/activity/invitelist", this::invitelist);
        s.route("/activity/invitegift", this::invitegift);
        s.route("/activity/getipaccess", this::getipaccess);
        s.route("/user/Getqrcode", this::getqrcode);
    }

    /**
     * Seed orders given as "creat_days_ago"/"creat_hour" (and "done_days_ago" for the day they were
     * completed) are placed that many days before the day the server starts, so the home figures
     * always have orders of today and yesterday to count.
     */
    void placeRecentOrders() {
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("creat_days_ago")) {
                o.addProperty("creat_time", String.valueOf(stamp(o.remove("creat_days_ago").getAsInt(), o.has("creat_hour") ? o.remove("creat_hour").getAsInt() : 9)));
            }
            if (o.has("done_days_ago")) {
                o.addProperty("last_update_time", String.valueOf(stamp(o.remove("done_days_ago").getAsInt(), 10)));
            }
        }
    }

    long stamp(int daysAgo, int hour) {
        return LocalDate.now(zone).minusDays(daysAgo).atTime(hour, 0).atZone(zone).toEpochSecond();
    }

    LocalDate day(String seconds) {
        try {
            return Instant.ofEpochSecond(Long.parseLong(seconds.trim())).atZone(zone).toLocalDate();
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static int intParam(StubServer.Req r, String key) {
        try {
            return Integer.parseInt(r.get(key));
        } catch (NumberFormatException e) {
            throw StubServer.fail("缺少或错误的参数 " + key);
        }
    }

    // ---------------------------------------------------------------- banners

    JsonElement lunbolist(StubServer.Req r) {
        String type = r.get("type");
        if (type.isEmpty()) throw StubServer.fail("缺少参数 type");
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (type.equals(StubServer.str(b, "type"))) out.add(StubServer.pick(b, new String[]{"id", "name", "type", "image", "href"}));
        }
        return out;
    }

    // ---------------------------------------------------------------- sales figures

    /** The bids of the dealer's sub-dealers (accounts whose parent_bid is the dealer's bid). */
    Set<String> subDealers(String bid) {
        Set<String> bids = new HashSet<>();
        for (JsonElement e : s.list("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (bid.equals(StubServer.str(a, "parent_bid"))) bids.add(StubServer.str(a, "bid"));
        }
        return bids;
    }

    JsonElement salesfigures(StubServer.Req r) {
        String bid = StubServer.str(s.dealer(String.valueOf(intParam(r, "bid"))), "bid");
        Set<String> subs = subDealers(bid);
        LocalDate today = LocalDate.now(zone);
        int[] own = new int[8], sub = new int[8];
        List<JsonObject> recent = new ArrayList<>();
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            String ob = StubServer.str(o, "bid");
            int[] c = bid.equals(ob) ? own : subs.contains(ob) ? sub : null;
            if (c == null) continue;
            LocalDate made = day(StubServer.str(o, "creat_time"));
            LocalDate done = o.has("last_update_time") ? day(StubServer.str(o, "last_update_time")) : made;
            int status = o.get("status").getAsInt();
            c[0]++;                                                  // all
            if (status == 6) c[1]++;                                 // all completed
            if (today.equals(made)) c[2]++;                          // today
            if (status == 6 && today.equals(done)) c[3]++;           // completed today
            if (made != null && made.withDayOfMonth(1).equals(today.withDayOfMonth(1))) c[4]++;   // this month
            if (status == 6 && done != null && done.withDayOfMonth(1).equals(today.withDayOfMonth(1))) c[5]++;
            if (status >= 4 && today.equals(done)) c[6]++;           // passed review, today
            if (status < 0 && today.equals(done)) c[7]++;            // rejected today
            if (c == own && made != null && !made.isBefore(today.minusDays(1))) recent.add(o);
        }
        recent.sort(Comparator.comparingLong((JsonObject o) -> Long.parseLong(StubServer.str(o, "creat_time"))).reversed());
        JsonObject res = new JsonObject();
        res.addProperty("allOrderCount", String.valueOf(own[0]));
        res.addProperty("allCompleteCount", String.valueOf(own[1]));
        res.addProperty("dailyOrderCount", String.valueOf(own[2]));
        res.addProperty("dailyCompletedOrderCount", String.valueOf(own[3]));
        res.addProperty("dailyCompletedCount", String.valueOf(own[3]));
        res.addProperty("monthlyOrderCount", String.valueOf(own[4]));
        res.addProperty("monthlyCompletedOrderCount", String.valueOf(own[5]));
        res.addProperty("dailypassCount", String.valueOf(own[6]));
        res.addProperty("dailyvolumeCount", String.valueOf(own[7]));
        res.addProperty("dailyUnderclassorderCount", String.valueOf(sub[2]));
        res.addProperty("dailyUnderclassCompleteorderCount", String.valueOf(sub[3]));
        res.addProperty("monthlyUnderclassorderCount", String.valueOf(sub[4]));
        JsonArray list = new JsonArray();
        for (JsonObject o : recent) {
            JsonObject row = StubServer.pick(o, ORDER_ROW);
            row.addProperty("status", o.get("status").getAsInt());
            list.add(row);
        }
        res.add("dailyOrderlist", list);
        return res;
    }

    // ---------------------------------------------------------------- reminders

    /** The newest follow-up record of a customer, or null. */
    JsonObject lastFollowUp(JsonObject c) {
        JsonObject last = null;
        for (JsonElement e : s.list("follow_ups")) {
            JsonObject f = e.getAsJsonObject();
            if (StubServer.str(f, "user_id").equals(StubServer.str(c, "user_id"))
                    && (last == null || StubServer.str(f, "follow_time").compareTo(StubServer.str(last, "follow_time")) > 0)) last = f;
        }
        return last;
    }

    /**
     * Among the dealer's leads (customers below level 6, 进件): new leads are those not followed up
     * yet; due ones are those whose last follow-up planned the next one for today or earlier. These
     * are the customers list's clueSign and planSign filters.
     */
    JsonElement remindmsg(StubServer.Req r) {
        String bid = StubServer.str(s.dealer(String.valueOf(intParam(r, "bid"))), "bid");
        String endOfToday = LocalDate.now(zone).atTime(23, 59, 59).format(TIME);
        int fresh = 0, due = 0;
        String lastAssign = "", lastDue = "";
        for (JsonElement e : s.list("customers")) {
            JsonObject c = e.getAsJsonObject();
            if (!bid.equals(StubServer.str(c, "bid")) || c.get("level").getAsInt() >= 6) continue;
            JsonObject f = lastFollowUp(c);
            if (f == null) {
                fresh++;
                if (StubServer.str(c, "assign_time").compareTo(lastAssign) > 0) lastAssign = StubServer.str(c, "assign_time");
                continue;
            }
            String plan = StubServer.str(f, "next_follow_time");
            if (!plan.isEmpty() && plan.compareTo(endOfToday) <= 0) {
                due++;
                if (plan.compareTo(lastDue) > 0) lastDue = plan;
            }
        }
        JsonObject res = new JsonObject();
        if (fresh > 0) {
            JsonObject o = new JsonObject();
            o.addProperty("new_assign_time", lastAssign);
            o.addProperty("count", fresh);
            res.add("newAssignData", o);
        }
        if (due > 0) {
            JsonObject o = new JsonObject();
            o.addProperty("format_follow_time", lastDue);
            o.addProperty("count", due);
            res.add("planFollowData", o);
        }
        return res;
    }

    // ---------------------------------------------------------------- invite activities

    JsonElement invitelist(StubServer.Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("invites")) {
            out.add(StubServer.pick(e.getAsJsonObject(), new String[]{"activity_id", "name", "type", "activity_image"}));
        }
        return out;
    }

    JsonObject invite(StubServer.Req r) {
        String id = r.get("activity_id");
        if (id.isEmpty()) throw StubServer.fail("缺少参数 activity_id");
        JsonObject a = s.find("invites", "activity_id", id);
        if (a == null) throw StubServer.fail("活动不存在: " + id);
        return a;
    }

    JsonElement invitegift(StubServer.Req r) {
        JsonObject res = new JsonObject();
        res.addProperty("regular", StubServer.str(invite(r), "regular"));
        return res;
    }

    /** Records one visit of an invite activity (its statistics). */
    JsonElement getipaccess(StubServer.Req r) {
        JsonObject visit = new JsonObject();
        visit.addProperty("activity_id", StubServer.str(invite(r), "activity_id"));
        visit.addProperty("IP", r.get("IP"));
        visit.addProperty("type", r.get("type"));
        visit.addProperty("unique_code", r.get("unique_code"));
        visit.addProperty("time", LocalDateTime.now(zone).format(TIME));
        s.list("invite_visits").add(visit);
        return null;
    }

    // ---------------------------------------------------------------- QR code

    JsonElement getqrcode(StubServer.Req r) {
        String bid = StubServer.str(s.dealer(String.valueOf(intParam(r, "bid"))), "bid");
        JsonObject res = new JsonObject();
        res.addProperty("qrcodelink", StubServer.str(s.db, "qrcode_page") + "?bid=" + bid);
        return res;
    }
}
