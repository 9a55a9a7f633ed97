package jfserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import static jfserver.Store.str;

/** Rates, tools, video calls, push-opened screens, news and notifications. */
class ToolsApi {

    static void addTo(Map<String, JfStubServer.Api> routes) {
        routes.put("Live_rates", ToolsApi::liveRates);
        routes.put("Live_rates_sc", ToolsApi::liveRateGroups);
        routes.put("News_updates", ToolsApi::news);
        routes.put("GiftCards", ToolsApi::giftCard);
        routes.put("nList", ToolsApi::notifications);
        routes.put("samplejewellers/Necklace_Builder/count", ToolsApi::necklaceCounts);
        routes.put("VideoCalling/fetch_vc_schedules", ToolsApi::vcSchedules);
        routes.put("VideoCalling/fetch_masters", ToolsApi::vcMasters);
        routes.put("VideoCalling/fetch_time_slots", ToolsApi::vcTimeSlots);
        routes.put("VideoCalling/addSchedule", ToolsApi::vcAddSchedule);
        routes.put("VideoCalling/cancelSchedule", ToolsApi::vcCancelSchedule);
        routes.put("samplejewellers/Necklace_Builder/get_data", ToolsApi::necklacePieces);
        routes.put("samplejewellers/Necklace_Builder/upload_data", ToolsApi::necklaceOrder);
        routes.put("solitaadiamonds/Necklace_Builder/list_orders", ToolsApi::necklaceOrders);
        routes.put("VideoCalling/joinRoom", ToolsApi::vcJoinRoom);
        routes.put("VideoCalling/setRoomSid", ToolsApi::vcSetRoomSid);
        routes.put("VideoCalling/completeVideoCall", ToolsApi::vcCompleteCall);
        routes.put("VideoCalling/getAccessToken", ToolsApi::vcAccessToken);
        routes.put("VideoCalling/getAccessTokenNow", ToolsApi::vcAccessTokenNow);
        routes.put("VideoCalling/completeAllVideoCall", ToolsApi::vcCompleteAll);
    }

    /** [{display_name, short_code, rate, time, desc, location, mcx_rate, rtgs_rate, cash_rate}]: every stored rate. */
    static String liveRates(Req q) {
        JsonArray out = new JsonArray();
        for (JsonObject r : q.store.table("live_rates")) {
            JsonObject row = Store.pick(r, "display_name", "short_code", "rate", "desc", "location");
            row.addProperty("time", str(r, "time_stamp"));
            row.addProperty("mcx_rate", str(r, "mcx_rate"));
            row.addProperty("rtgs_rate", str(r, "rtgs_rate"));
            row.addProperty("cash_rate", str(r, "cash_rate"));
            out.add(row);
        }
        return out.toString();
    }

    /** [{"1": [rate...], "2": [...]}]: the stored rates grouped by their group number. */
    static String liveRateGroups(Req q) {
        Map<Integer, JsonArray> groups = new TreeMap<>();
        for (JsonObject r : q.store.table("live_rates")) {
            groups.computeIfAbsent(Integer.parseInt(str(r, "group")), k -> new JsonArray()).add(Store.pick(r,
                    "display_name", "short_code", "ask_rate", "bid_rate", "high_rate", "low_rate", "time_stamp", "desc"));
        }
        JsonObject all = new JsonObject();
        int n = 1;
        for (JsonArray g : groups.values()) {
            all.add(String.valueOf(n++), g);
        }
        JsonArray out = new JsonArray();
        out.add(all);
        return out.toString();
    }

    /**
     * [{id, media_type, image_name, video_name, title, news_date, description}]: the news entry named by
     * news_id, or every entry, newest first, when none is named.
     */
    static String news(Req q) {
        JsonArray out = new JsonArray();
        List<JsonObject> rows = new ArrayList<>(q.store.table("news"));
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "news_date")).reversed());
        for (JsonObject r : rows) {
            if (q.p("news_id").isEmpty() || str(r, "id").equals(q.p("news_id"))) {
                out.add(Store.pick(r, "id", "media_type", "image_name", "video_name", "title", "news_date", "description"));
            }
        }
        return out.toString();
    }

    /** {msg}: the gift-card request is stored for the user; {error} for an unknown user or a bad amount. */
    static String giftCard(Req q) {
        if (q.user() == null) {
            return Req.error("Please login to request a gift card");
        }
        if (!q.p("amount").matches("[1-9][0-9]*")) {
            return Req.error("Please choose an amount");
        }
        JsonObject row = new JsonObject();
        for (String k : new String[]{"user_id", "amount", "remarks", "name", "email", "phone", "address"}) {
            row.addProperty(k, q.p(k));
        }
        q.store.insert("gift_cards", row);
        JsonObject out = new JsonObject();
        out.addProperty("msg", "Your gift card request has been sent");
        return out.toString();
    }

    /** [{id, title, message, date}]: the company's notifications, newest first. */
    static String notifications(Req q) {
        JsonArray out = new JsonArray();
        List<JsonObject> rows = new ArrayList<>(q.store.table("notifications"));
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "sent_on")).reversed());
        for (JsonObject r : rows) {
            JsonObject row = Store.pick(r, "id", "title", "message");
            row.addProperty("date", str(r, "sent_on"));
            out.add(row);
        }
        return out.toString();
    }

    /** {count_top, count_bottom}: how many top (category 25) and bottom (category 26) necklace pieces there are. */
    static String necklaceCounts(Req q) {
        JsonObject out = new JsonObject();
        out.addProperty("count_top", String.valueOf(q.store.where("necklace_pieces", "cat_id", "25").size()));
        out.addProperty("count_bottom", String.valueOf(q.store.where("necklace_pieces", "cat_id", "26").size()));
        return out.toString();
    }

    /**
     * [{label: [...], values: [...], files: [...]}]: page "page" (from 0) of "data" pieces of category cat_id;
     * values follow the labels Code, Gross Wt, Net Wt, Dia Cts, Stone Cts.
     */
    static String necklacePieces(Req q) {
        List<JsonObject> pieces = q.store.where("necklace_pieces", "cat_id", q.p("cat_id"));
        int size = Integer.parseInt(q.p("data"));
        int from = Math.min(pieces.size(), Integer.parseInt(q.p("page")) * size);
        JsonArray out = new JsonArray();
        for (JsonObject p : pieces.subList(from, Math.min(pieces.size(), from + size))) {
            JsonObject row = new JsonObject();
            JsonArray labels = new JsonArray();
            JsonArray values = new JsonArray();
            String[][] columns = {{"Code", "code"}, {"Gross Wt", "gross_wt"}, {"Net Wt", "net_wt"}, {"Dia Cts", "dia_cts"}, {"Stone Cts", "stone_cts"}};
            for (String[] c : columns) {
                labels.add(c[0]);
                values.add(str(p, c[1]));
            }
            row.add("label", labels);
            row.add("values", values);
            row.add("files", p.get("files"));
            out.add(row);
        }
        return out.toString();
    }

    /**
     * {ack, msg}: the pair sent (codes, weights, totals and the combined image's file name) is stored as the
     * user's necklace order; {error} for an unknown user or a piece code that is not stored.
     */
    static String necklaceOrder(Req q) {
        if (q.user() == null) {
            return Req.error("Please login to place an order");
        }
        if (q.store.find("necklace_pieces", "code", q.p("top_code")) == null || q.store.find("necklace_pieces", "code", q.p("bottom_code")) == null) {
            return Req.error("Please choose a top and a bottom piece");
        }
        JsonObject row = new JsonObject();
        for (String k : new String[]{"user_id", "image", "top_code", "top_grosswt", "top_netwt", "top_dia_cts", "top_stone_cts",
                "bottom_code", "bottom_grosswt", "bottom_netwt", "bottom_dia_cts", "bottom_stone_cts",
                "total_grosswt", "total_netwt", "total_dia_cts", "total_stone_cts"}) {
            row.addProperty(k, q.p(k));
        }
        q.store.insert("necklace_orders", row);
        return AccountApi.ack("Your order has been placed");
    }

    /** [{filename, code, total_grosswt, total_netwt, total_dia_cts, total_stone_cts}]: the user's necklace orders, newest first; code is "top+bottom". */
    static String necklaceOrders(Req q) {
        JsonArray out = new JsonArray();
        List<JsonObject> rows = q.store.where("necklace_orders", "user_id", q.p("user_id"));
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject row = Store.pick(rows.get(i), "total_grosswt", "total_netwt", "total_dia_cts", "total_stone_cts");
            row.addProperty("filename", str(rows.get(i), "image"));
            row.addProperty("code", str(rows.get(i), "top_code") + "+" + str(rows.get(i), "bottom_code"));
            out.add(row);
        }
        return out.toString();
    }

    /**
     * {pending: [...], completed: [...]}: the user's video-call appointments, each {id, date, time_slot, status,
     * start_time, end_time, duration}; a presenter (isPresentor 1) gets those of location_id, with the booking
     * user's user_name, user_mobile and user_company; cancelled ones are left out.
     */
    static String vcSchedules(Req q) {
        JsonArray pending = new JsonArray();
        JsonArray completed = new JsonArray();
        boolean presenter = q.p("isPresentor").equals("1");
        for (JsonObject s : presenter ? q.store.where("vc_schedules", "location_id", q.p("location_id"))
                : q.store.where("vc_schedules", "user_id", q.p("user_id"))) {
            JsonObject row = Store.pick(s, "id", "date", "status", "start_time", "end_time", "duration");
            JsonObject slot = q.store.find("vc_time_slots", "id", str(s, "time_slot_id"));
            row.addProperty("time_slot", slot == null ? "" : str(slot, "time"));
            if (presenter) {
                JsonObject user = q.store.find("users", "user_id", str(s, "user_id"));
                row.addProperty("user_name", str(user, "full_name"));
                row.addProperty("user_mobile", str(user, "mobile_no"));
                row.addProperty("user_company", str(user, "company_name"));
            }
            if (str(s, "status").equals("Completed")) {
                completed.add(row);
            } else if (!str(s, "status").equals("Cancelled")) {
                pending.add(row);
            }
        }
        JsonObject out = new JsonObject();
        out.add("pending", pending);
        out.add("completed", completed);
        return out.toString();
    }

    /** {date_allowed, location, preferred_time_slot, desired_product}: what an appointment can be booked for. */
    static String vcMasters(Req q) {
        JsonObject out = new JsonObject();
        JsonArray dates = new JsonArray();
        for (int d = 1; d <= 7; d++) {
            dates.add(LocalDate.now().plusDays(d).toString());
        }
        out.add("date_allowed", dates);
        JsonArray locations = new JsonArray();
        for (JsonObject l : q.store.table("vc_locations")) {
            locations.add(Store.pick(l, "id", "name"));
        }
        out.add("location", locations);
        JsonArray groups = new JsonArray();
        for (JsonObject g : q.store.table("vc_time_groups")) {
            groups.add(Store.pick(g, "id", "timeslot_group_name"));
        }
        out.add("preferred_time_slot", groups);
        out.add("desired_product", new JsonArray());
        return out.toString();
    }

    /** {time_slot: [{id, time}], language: [{id, language_name}]}: the slots of a location still free on the date. */
    static String vcTimeSlots(Req q) {
        JsonArray slots = new JsonArray();
        for (JsonObject t : q.store.where("vc_time_slots", "location_id", q.p("location_id"))) {
            boolean taken = false;
            for (JsonObject s : q.store.where("vc_schedules", "time_slot_id", str(t, "id"))) {
                taken |= str(s, "date").equals(q.p("date")) && !str(s, "status").equals("Cancelled");
            }
            if (!taken) {
                slots.add(Store.pick(t, "id", "time"));
            }
        }
        JsonArray languages = new JsonArray();
        for (JsonObject l : q.store.table("vc_languages")) {
            languages.add(Store.pick(l, "id", "language_name"));
        }
        JsonObject out = new JsonObject();
        out.add("time_slot", slots);
        out.add("language", languages);
        return out.toString();
    }

    /** {ack, msg|error}: books the appointment sent as JSON in "add" for its user_id, if the slot is free. */
    static String vcAddSchedule(Req q) {
        JsonObject add = new JsonParser().parse(q.p("add")).getAsJsonObject();
        JsonObject out = new JsonObject();
        if (q.store.find("users", "user_id", str(add, "user_id")) == null) {
            out.addProperty("ack", "0");
            out.addProperty("error", "Please login to book a video call");
            return out.toString();
        }
        for (JsonObject s : q.store.where("vc_schedules", "time_slot_id", str(add, "time_slot_id"))) {
            if (str(s, "date").equals(str(add, "date")) && !str(s, "status").equals("Cancelled")) {
                out.addProperty("ack", "0");
                out.addProperty("error", "This time slot is already booked");
                return out.toString();
            }
        }
        JsonObject row = new JsonObject();
        for (String k : new String[]{"user_id", "date", "location_id", "language_id", "preferred_time_id", "time_slot_id",
                "call_me", "remark", "contact_person_name", "contact_person_number"}) {
            row.addProperty(k, str(add, k));
        }
        row.addProperty("status", "Upcoming");
        row.addProperty("start_time", "");
        row.addProperty("end_time", "");
        row.addProperty("duration", "");
        q.store.insert("vc_schedules", row);
        out.addProperty("ack", "1");
        out.addProperty("msg", "Your video call has been scheduled");
        return out.toString();
    }

    /** {ack, msg|error}: cancels one of the user's upcoming appointments. */
    static String vcCancelSchedule(Req q) {
        JsonObject s = q.store.find("vc_schedules", "id", q.p("schedule_id"));
        JsonObject out = new JsonObject();
        if (s == null || !str(s, "user_id").equals(q.p("user_id")) || !str(s, "status").equals("Upcoming")) {
            out.addProperty("ack", "0");
            out.addProperty("error", "This video call can not be cancelled");
            return out.toString();
        }
        s.addProperty("status", "Cancelled");
        out.addProperty("ack", "1");
        out.addProperty("msg", "Your video call has been cancelled");
        return out.toString();
    }

    /**
     * {room_id, room_name, room_code, room_authority_user_id, room_authority_identity, status, participant_id,
     * participant_identity, participant_type, access_token, action, call_type}: joins the open room with the code
     * as a new participant, AUTHORITY when the mobile number is the room's authority user's; {error} otherwise.
     */
    static String vcJoinRoom(Req q) {
        JsonObject room = q.store.find("vc_rooms", "room_code", q.p("room_code"));
        if (room == null) {
            return Req.error("Invalid room code");
        }
        if (str(room, "status").equals("Completed")) {
            return Req.error("This video call has ended");
        }
        JsonObject authority = q.store.find("users", "user_id", str(room, "authority_user_id"));
        boolean isAuthority = authority != null && str(authority, "mobile_no").equals(q.p("user_mobile"))
                && str(authority, "country_code").replace("+", "").equals(q.p("country_code").replace("+", ""));
        return enterRoom(q, room, q.p("user_name"), q.p("user_mobile"), isAuthority);
    }

    /** The joinRoom answer: name and mobile join the room as a new participant, AUTHORITY or PARTICIPANT. */
    private static String enterRoom(Req q, JsonObject room, String name, String mobile, boolean isAuthority) {
        JsonObject authority = q.store.find("users", "user_id", str(room, "authority_user_id"));
        JsonObject participant = new JsonObject();
        participant.addProperty("room_id", str(room, "id"));
        participant.addProperty("user_name", name);
        participant.addProperty("user_mobile", mobile);
        participant.addProperty("participant_type", isAuthority ? "AUTHORITY" : "PARTICIPANT");
        participant.addProperty("participant_sid", "");
        String id = q.store.insert("vc_participants", participant);
        String identity = name.toLowerCase().replaceAll("[^a-z0-9]+", "_") + "_" + id;
        participant.addProperty("identity", identity);

        JsonObject out = new JsonObject();
        out.addProperty("room_id", str(room, "id"));
        out.addProperty("room_name", str(room, "room_name"));
        out.addProperty("room_code", str(room, "room_code"));
        out.addProperty("room_authority_user_id", str(room, "authority_user_id"));
        out.addProperty("room_authority_identity", authority == null ? "" : str(authority, "full_name").toLowerCase().replaceAll("[^a-z0-9]+", "_") + "_" + str(authority, "user_id"));
        out.addProperty("status", str(room, "status"));
        out.addProperty("participant_id", id);
        out.addProperty("participant_identity", identity);
        out.addProperty("participant_type", str(participant, "participant_type"));
        out.addProperty("access_token", java.util.Base64.getEncoder().encodeToString((str(room, "room_name") + ":" + identity).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        out.addProperty("action", "join");
        out.addProperty("call_type", "video");
        return out.toString();
    }

    /** {msg|error}: keeps the room's sid (from the video service) and the participant's sid in that room. */
    static String vcSetRoomSid(Req q) {
        JsonObject room = q.store.find("vc_rooms", "id", q.p("room_id"));
        JsonObject participant = q.store.find("vc_participants", "id", q.p("participant_id"));
        if (room == null || participant == null || !str(participant, "room_id").equals(str(room, "id"))) {
            return Req.error("Unknown room or participant");
        }
        room.addProperty("room_sid", q.p("room_sid"));
        participant.addProperty("participant_sid", q.p("participant_sid"));
        JsonObject out = new JsonObject();
        out.addProperty("msg", "Room sid saved");
        return out.toString();
    }

    /** {msg|error}: ends the room for everyone (status Completed). */
    static String vcCompleteCall(Req q) {
        JsonObject room = q.store.find("vc_rooms", "id", q.p("room_id"));
        if (room == null) {
            return Req.error("Unknown room");
        }
        completeRoom(q.store, room);
        JsonObject out = new JsonObject();
        out.addProperty("msg", "Video call completed");
        return out.toString();
    }

    /** Ends a room (status Completed) and the appointment held in it: Completed, with its end time and duration. */
    private static void completeRoom(Store store, JsonObject room) {
        room.addProperty("status", "Completed");
        for (JsonObject s : store.where("vc_schedules", "room_id", str(room, "id"))) {
            s.addProperty("status", "Completed");
            s.addProperty("end_time", clockTime());
            long minutes = (System.currentTimeMillis() - Long.parseLong(str(room, "started_at"))) / 60000;
            s.addProperty("duration", minutes + " min");
        }
    }

    /**
     * The joinRoom answer for appointment schedule_id: a presenter (isPresentor 1) starts an upcoming one in a
     * new room it leads, or rejoins it while Live; the user who booked it joins it once Live. {ack: "0", msg}
     * when it can not be joined (yet); {ack: "-1"} when the presenter leads another Live room.
     */
    static String vcAccessToken(Req q) {
        JsonObject s = q.store.find("vc_schedules", "id", q.p("schedule_id"));
        JsonObject user = q.user();
        boolean presenter = q.p("isPresentor").equals("1");
        if (s == null || user == null || !presenter && !str(s, "user_id").equals(str(user, "user_id"))) {
            return ack("0", "This video call can not be joined");
        }
        if (str(s, "status").equals("Live")) {
            JsonObject room = q.store.find("vc_rooms", "id", str(s, "room_id"));
            return enterRoom(q, room, str(user, "full_name"), str(user, "mobile_no"), str(room, "authority_user_id").equals(str(user, "user_id")));
        }
        if (!presenter || !str(s, "status").equals("Upcoming")) {
            return ack("0", "This video call has not started yet");
        }
        return startRoom(q, s);
    }

    /** The joinRoom answer for a call a presenter starts now, without an appointment; {ack: "0", msg} for anyone else. */
    static String vcAccessTokenNow(Req q) {
        if (q.user() == null || !q.p("isPresentor").equals("1")) {
            return ack("0", "Only a presenter can start a video call");
        }
        return startRoom(q, null);
    }

    /**
     * The user (a presenter) leads a new Live room with a fresh 7-digit code, holding the appointment when one
     * is given (then Live, with its start time); {ack: "-1"} while another room they lead is Live.
     */
    private static String startRoom(Req q, JsonObject schedule) {
        for (JsonObject r : q.store.where("vc_rooms", "authority_user_id", q.p("user_id"))) {
            if (str(r, "status").equals("Live")) {
                return ack("-1", "Only one active video call session is allowed");
            }
        }
        String code;
        do {
            code = String.valueOf(1000000 + new Random().nextInt(9000000));
        } while (q.store.find("vc_rooms", "room_code", code) != null);
        JsonObject room = new JsonObject();
        room.addProperty("room_code", code);
        room.addProperty("room_name", q.p("company_code") + "-" + code);
        room.addProperty("authority_user_id", q.p("user_id"));
        room.addProperty("status", "Live");
        room.addProperty("room_sid", "");
        room.addProperty("started_at", String.valueOf(System.currentTimeMillis()));
        String id = q.store.insert("vc_rooms", room);
        if (schedule != null) {
            schedule.addProperty("status", "Live");
            schedule.addProperty("room_id", id);
            schedule.addProperty("start_time", clockTime());
        }
        JsonObject user = q.user();
        return enterRoom(q, room, str(user, "full_name"), str(user, "mobile_no"), true);
    }

    /** {ack: "1", msg}: ends every Live room the user leads, and the appointments held in them. */
    static String vcCompleteAll(Req q) {
        for (JsonObject r : q.store.where("vc_rooms", "authority_user_id", q.p("user_id"))) {
            if (str(r, "status").equals("Live")) {
                completeRoom(q.store, r);
            }
        }
        return ack("1", "All other video calls have been completed");
    }

    /** The time now as the appointment list shows it ("05:00 PM"). */
    private static String clockTime() {
        return LocalTime.now().format(DateTimeFormatter.ofPattern("hh:mm a"));
    }

    /** {ack, msg}, the shape the appointment list reads. */
    private static String ack(String ack, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("ack", ack);
        out.addProperty("msg", msg);
        return out.toString();
    }

    /** One stored rate as the live-rate socket pushes it (the fields of a Live_rates_sc entry). */
    static String socketRate(JsonObject r) {
        return Store.pick(r, "display_name", "short_code", "ask_rate", "bid_rate", "high_rate", "low_rate", "time_stamp", "desc").toString();
    }

    /**
     * The live-rate socket (setting live_rate_socket_url, used when live_rate_based_on is "socket"): a
     * WebSocket on this machine that sends a newly connected client every stored rate, one rate object a
     * message, and then every rate whose stored values change, as soon as they change.
     */
    static class RateSocket extends WebSocketServer {

        private final Supplier<Store> store;
        private final Map<String, String> sent = new HashMap<>();
        private final CountDownLatch started = new CountDownLatch(1);
        private final ScheduledExecutorService watch = Executors.newSingleThreadScheduledExecutor();

        private RateSocket(Supplier<Store> store) {
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
            this.store = store;
        }

        /** Starts on a free loopback port; rates are read from the store the supplier gives at the time. */
        static RateSocket start(Supplier<Store> store) throws IOException {
            RateSocket socket = new RateSocket(store);
            socket.setReuseAddr(true);
            socket.start();
            try {
                socket.started.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            socket.watch.scheduleWithFixedDelay(socket::pushChanges, 100, 100, TimeUnit.MILLISECONDS);
            return socket;
        }

        /** ws://<loopback address>:<port>/live_rates, the value for setting live_rate_socket_url. */
        String url() {
            return "ws://" + getAddress().getAddress().getHostAddress() + ":" + getPort() + "/live_rates";
        }

        void close() throws InterruptedException {
            watch.shutdownNow();
            stop(1000);
        }

        private synchronized void pushChanges() {
            for (JsonObject r : new ArrayList<>(store.get().table("live_rates"))) {
                String rate = socketRate(r);
                if (!rate.equals(sent.put(str(r, "short_code"), rate))) {
                    broadcast(rate);
                }
            }
        }

        @Override
        public synchronized void onOpen(WebSocket conn, ClientHandshake handshake) {
            for (JsonObject r : new ArrayList<>(store.get().table("live_rates"))) {
                String rate = socketRate(r);
                sent.put(str(r, "short_code"), rate);
                conn.send(rate);
            }
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            System.err.println("jfserver: live-rate socket: " + ex);
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }
}
