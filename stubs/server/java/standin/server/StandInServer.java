// Stand-in for the app's backend: the REST API that Main/MainNetwork.java and Authentication/AuthenticationService.java
// call, and the Pusher events the chat subscribes to (WebSocket /app/{key}, see PusherSocket), both on one port.
// State lives in memory; the catalogue comes from standin-data.json on the class path. Reply keys: stubs/server/CONTRACT.md.
//
// Run: java -cp <classes+resources>:nanohttpd-2.3.1.jar:nanohttpd-websocket-2.3.1.jar:gson-2.8.6.jar standin.server.StandInServer [port]
// (port 8080 when absent). In tests: StandInServer.start(0), getPort(), stop().
//
// Endpoints ("A" = needs Authorization: Bearer <token>, a missing or bad token gets HTTP 401; texts follow X-localization en|ar;
// lists are paged by `page`, PAGE_SIZE a page, paginate.total = last page; the account code is always 1234):
//   GET  intro | about | terms                       intro texts / about text / terms text
//   POST auth/register/Client        phone, password, fcm_token_android: new inactive account (refuses empty or taken phone)
//   POST auth/verify/Client          phone, verification_code: activates, logs in (fresh token)
//   POST auth/reset/code/Client      phone: "resends" the code
//   POST auth/login/Client           phone, password, fcm_token_android: active account, right password: fresh token
//   POST auth/forget/Client          phone: "sends" the code
//   POST auth/reset/Client           phone, verification_code, password: new password, ends the account's sessions
//   POST auth/logout/Client        A this token stops working
//   POST auth/profile/Client       A name, email, phone [, old_password, password, password_confirmation] | multipart file "image"
//   POST auth/profile/Provider     A fcm_token_android
//   GET  client/find/restaurants   A page, lat, lng [, query = part of the name]: nearest first, with news
//   GET  client/find/restaurants/{id}  A details: location, description, menus (pictures), work_times
//   GET  client/find/providers | client/find/big/car   A page, lat, lng: delivery / big-car providers nearest first, with news
//   GET  client/find/providers/{id}    A provider profile with car data
//   POST client/order/restaurants/{id} A lat, lng, address, description, order_description [, files images[]]: new pending
//        order; every delivery provider within 50 km of the restaurant offers at once, nearest first (fee from the
//        distances, a new_offer notification each)
//   GET  client/orders               A the user's orders, newest first
//   GET  client/order/{id}           A order details (order_num = id; a finished order's bill_image is img/bill{id}.png)
//   GET  client/order/offers/{id}    A the order's offers, cheapest first
//   GET  client/accept/offer/{id}    A the order becomes accepted with that provider and fee; its chat opens
//   GET  chat/create/Client/{id}     A the chat of order {id} (once an offer is accepted)
//   GET  client/create/chat/order/{id} A lat, lng: the open chat with provider {id} (made on first request)
//   GET  client/provider/chat        A the user's chats, latest activity first
//   GET  client/get/messages/{id}    A messages of chat {id}: page 1 = newest, each page newest first
//   POST client/send/provider        A cart_id, chat_id, message: stored, then Pusher event ClientProviderMessage on the chat's
//        channel with the message JSON as data
//   GET  client/close/chat/order/{id} A order_status (y|n), value (rating 0-5): finishes chat {id}, rates the provider; for an
//        order chat the order is finished (order_finished and client_rated notifications)
//   GET  client/notifications        A newest first
//   GET  client/notifications/rate/{id} A value (1-5): rates the provider of order {id} from its client_rated notification, once
//   POST contact/Client              A message (not empty)
//   GET  img/{name}.png | files/{name}  pictures drawn by the server / uploaded files
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.IHTTPSession;
import fi.iki.elonen.NanoHTTPD.Response;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import fi.iki.elonen.NanoWSD;

public class StandInServer {
    static final int PAGE_SIZE = 10;
    /**
     * Nothing is sent to the phone; verify and reset accept only this fixed code.
     */
    static final String CODE = "1234";
    static final double OFFER_RADIUS_KM = 50;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject catalogue;
    private final Set<PusherSocket> sockets = PusherSocket.newSet();
    private final List<User> users = new ArrayList<>();
    /**
     * Tokens live only in this map, so a restart ends every session. Login and verify each add a
     * token without dropping older ones; only a password reset removes them all.
     */
    private final Map<String, User> tokens = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Offer> offers = new ArrayList<>();
    private final List<Chat> chats = new ArrayList<>();
    private final List<Note> notes = new ArrayList<>();
    private final List<String> contacts = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final NanoWSD http;

    static class User {
        int id;
        String phone, password, name = "", email = "", image = "", fcm = "";
        boolean verified;
    }

    static class Order {
        int id;
        User user;
        JsonObject restaurant, provider;
        double lat, lng;
        String address, description, text, date, status = "pending", fees = "";
        List<String> images = new ArrayList<>();
    }

    static class Offer {
        int id;
        Order order;
        JsonObject provider;
        double price;
    }

    static class Chat {
        int id;
        User user;
        JsonObject provider;
        Order order;
        boolean finished;
        long updated = System.currentTimeMillis();
        List<Msg> messages = new ArrayList<>();
    }

    /** Serialized as is: the keys of the app's ChattResponse.Message. */
    static class Msg {
        String message, type;
        long created_at = System.currentTimeMillis();
    }

    static class Note {
        int id, orderId;
        User user;
        JsonObject provider;
        String type, en, ar, date = now();
        boolean rated;
    }

    static class Unauthorized extends RuntimeException {
    }

    private StandInServer(int port) {
        catalogue = JsonParser.parseReader(new InputStreamReader(
                StandInServer.class.getResourceAsStream("/standin-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        http = new NanoWSD(port) {
            @Override
            protected boolean isWebsocketRequested(IHTTPSession s) {
                // Only an upgrade under /app/ becomes a PusherSocket. Any other request, upgrade
                // or not, goes to reply().
                return super.isWebsocketRequested(s) && s.getUri().startsWith("/app/");
            }

            @Override
            protected WebSocket openWebSocket(IHTTPSession s) {
                return new PusherSocket(s, sockets);
            }

            @Override
            protected Response serveHttp(IHTTPSession s) {
                return reply(s);
            }
        };
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(port);
        // NanoHTTPD's start(timeout, daemon) sets a 180 s socket read timeout and daemon threads.
        // That is why main() joins its own thread to keep the process alive.
        s.http.start(180000, true);
        return s;
    }

    public int getPort() {
        return http.getListeningPort();
    }

    public void stop() {
        PusherSocket.closeAll(sockets);
        http.stop();
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server on http://localhost:" + s.getPort() + "/ (Pusher: ws://localhost:" + s.getPort() + "/app/<key>)");
        Thread.currentThread().join();
    }

    /** One request: path, parameters (query, form or multipart), uploads, language, base URL. */
    private final class Req {
        final IHTTPSession s;
        final Map<String, String> uploads = new HashMap<>();
        final String path, lang, base;
        String[] args;

        Req(IHTTPSession s) throws Exception {
            this.s = s;
            if (s.getMethod() == NanoHTTPD.Method.POST) s.parseBody(uploads);
            // Leading and trailing slashes are trimmed, so "/intro/" and "intro" match the same
            // pattern in is().
            path = s.getUri().replaceAll("^/+|/+$", "");
            lang = "ar".equals(s.getHeaders().get("x-localization")) ? "ar" : "en";
            base = "http://" + s.getHeaders().get("host") + "/";
        }

        /** Matches method and path; each * takes one segment into args. */
        boolean is(String method, String pattern) {
            String[] p = pattern.split("/"), u = path.split("/");
            if (!s.getMethod().name().equals(method) || p.length != u.length) return false;
            List<String> a = new ArrayList<>();
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("*")) a.add(u[i]);
                else if (!p[i].equals(u[i])) return false;
            }
            args = a.toArray(new String[0]);
            return true;
        }

        boolean has(String name) {
            return s.getParameters().containsKey(name);
        }

        /**
         * Parameter text, "" when absent. NanoHTTPD keeps a multipart part that has a Content-Type (Retrofit's text parts
         * have one) as an upload, so it is read from there.
         */
        String p(String name) {
            List<String> v = s.getParameters().get(name);
            String x = v == null || v.isEmpty() || v.get(0) == null ? "" : v.get(0);
            try {
                if (x.isEmpty() && uploads.containsKey(name) && !uploads.get(name).isEmpty()) // "" = an empty part
                    x = new String(Files.readAllBytes(Paths.get(uploads.get(name))), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return x;
        }

        double d(String name) {
            try {
                return Double.parseDouble(p(name).trim());
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }

        int page() {
            double p = d("page");
            // For example, page=2.7 gives 2, while 0, a negative value or non-numeric text gives
            // 1.
            return Double.isNaN(p) || p < 1 ? 1 : (int) p;
        }

        String token() {
            String a = s.getHeaders().get("authorization");
            return a != null && a.startsWith("Bearer ") ? a.substring(7).trim() : "";
        }

        User user() {
            User u = tokens.get(token());
            if (u == null) throw new Unauthorized();
            return u;
        }

        String url(String rel) {
            return rel.isEmpty() ? "" : base + rel;
        }

        /** A catalogue text: {en, ar} picks the request's language. */
        String t(JsonElement e) {
            return e.isJsonObject() ? e.getAsJsonObject().get(lang).getAsString() : e.getAsString();
        }

        String t(String en, String ar) {
            return lang.equals("ar") ? ar : en;
        }
    }

    private Response reply(IHTTPSession session) {
        Object reply;
        Status status = Status.OK;
        try {
            Req r = new Req(session);
            // None of the lists or maps is synchronized, so each route runs under the server's
            // lock. Body parsing in Req happens before the lock is taken.
            synchronized (this) {
                reply = route(r);
            }
            if (reply instanceof Response) return (Response) reply;
            // route returns null when no pattern matches, or for an unknown files/ name; the
            // client then gets a 404 with a JSON body.
            if (reply == null) {
                status = Status.NOT_FOUND;
                reply = fail("Not found");
            }
        } catch (Unauthorized e) {
            status = Status.UNAUTHORIZED;
            reply = fail("Unauthenticated");
        } catch (Exception e) {
            status = Status.INTERNAL_ERROR;
            reply = fail(String.valueOf(e));
        }
        return NanoHTTPD.newFixedLengthResponse(status, "application/json; charset=utf-8", gson.toJson(reply));
    }

    private Object route(Req r) throws IOException {
        // no token needed
        if (r.is("GET", "intro")) {
            List<String> cards = new ArrayList<>();
            for (JsonElement e : catalogue.getAsJsonArray("intro")) cards.add(r.t(e));
            return ok("", cards);
        }
        if (r.is("GET", "about") || r.is("GET", "terms")) return ok("", r.t(catalogue.get(r.path)));
        if (r.is("GET", "img/*") && r.args[0].endsWith(".png")) return file("image/png", png(r.args[0]));
        if (r.is("GET", "files/*")) {
            byte[] b = files.get(r.args[0]);
            return b == null ? null : file(NanoHTTPD.getMimeTypeForFile(r.args[0]), b);
        }
        // accounts
        String phone = r.p("phone").trim(), password = r.p("password");
        // The account with this phone, if any, is looked up once per request. Both the auth
        // branches and profile() use it.
        User known = byPhone(phone);
        if (r.is("POST", "auth/register/Client")) {
            if (phone.isEmpty()) return fail(r.t("Enter your phone number", "أدخل رقم الجوال"));
            if (password.isEmpty()) return fail(r.t("Enter a password", "أدخل كلمة المرور"));
            if (known != null) return fail(r.t("This phone is already registered", "رقم الجوال مسجل من قبل"));
            User u = new User();
            // Nothing is ever removed from users, orders, offers, chats, notes or files, so
            // size()+1 ids stay unique.
            u.id = users.size() + 1;
            u.phone = phone;
            u.password = password;
            u.fcm = r.p("fcm_token_android");
            users.add(u);
            return ok(r.t("The activation code was sent", "تم إرسال رمز التفعيل"), userData(r, u, null));
        }
        if (r.is("POST", "auth/verify/Client") || r.is("POST", "auth/reset/Client")) {
            if (known == null) return fail(r.t("This phone is not registered", "رقم الجوال غير مسجل"));
            if (!CODE.equals(r.p("verification_code").trim())) return fail(r.t("Wrong code", "الرمز غير صحيح"));
            boolean verify = r.path.equals("auth/verify/Client");
            if (!verify && password.isEmpty()) return fail(r.t("Enter a password", "أدخل كلمة المرور"));
            // A successful reset also marks the account verified, so resetting activates an
            // unverified account as well.
            known.verified = true;
            if (verify) return ok(r.t("Your account is active", "تم تفعيل حسابك"), userData(r, known, newToken(known)));
            known.password = password;
            tokens.values().removeIf(x -> x == known);
            return ok(r.t("Your password was changed", "تم تغيير كلمة المرور"), userData(r, known, null));
        }
        if (r.is("POST", "auth/forget/Client") || r.is("POST", "auth/reset/code/Client")) {
            if (known == null) return fail(r.t("This phone is not registered", "رقم الجوال غير مسجل"));
            String sent = r.t("A code was sent to ", "تم إرسال الرمز إلى ") + phone;
            return ok(sent, sent); // forget shows data, resend shows msg
        }
        if (r.is("POST", "auth/login/Client")) {
            if (known == null || !known.password.equals(password))
                return fail(r.t("Wrong phone or password", "رقم الجوال أو كلمة المرور غير صحيحة"));
            if (!known.verified) return fail(r.t("Your account is not active yet", "حسابك غير مفعل بعد"));
            if (!r.p("fcm_token_android").isEmpty()) known.fcm = r.p("fcm_token_android");
            return ok(r.t("Welcome", "أهلاً بك"), userData(r, known, newToken(known)));
        }
        if (r.is("POST", "auth/logout/Client")) {
            r.user();
            // r.user() runs first so that a missing or unknown token gets 401 rather than a
            // successful logout.
            tokens.remove(r.token());
            return ok(r.t("Logged out", "تم تسجيل الخروج"), null);
        }
        if (r.is("POST", "auth/profile/Provider")) {
            User u = r.user();
            u.fcm = r.p("fcm_token_android");
            return ok("", userData(r, u, r.token()));
        }
        if (r.is("POST", "auth/profile/Client")) return profile(r, r.user(), phone, password, known);
        if (r.is("POST", "contact/Client")) {
            User u = r.user();
            if (r.p("message").trim().isEmpty()) return fail(r.t("Write your message", "اكتب رسالتك"));
            contacts.add(u.phone + ": " + r.p("message").trim());
            return ok(r.t("Your message was sent", "تم إرسال رسالتك"), null);
        }
        // catalogue
        if (r.is("GET", "client/find/restaurants")) {
            r.user();
            String q = r.p("query").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> found = nearest(r.d("lat"), r.d("lng"), "restaurants", x -> q.isEmpty()
                    || (name(x, "en") + "\n" + name(x, "ar")).toLowerCase(Locale.ROOT).contains(q));
            return ok("", map("restaurants", page(r, found, "restaurants", x -> map("id", id(x), "name", r.t(x.get("name")),
                    "image", r.url("img/restaurant" + id(x) + ".png"), "distance", km(x, r.d("lat"), r.d("lng")))), "news", news(r)));
        }
        if (r.is("GET", "client/find/restaurants/*")) {
            r.user();
            JsonObject x = find("restaurants", r.args[0]);
            if (x == null) return fail(r.t("Restaurant not found", "المطعم غير موجود"));
            List<Object> days = new ArrayList<>();
            JsonArray week = catalogue.getAsJsonArray("days");
            for (int i = 0; i < week.size(); i++)
                if (!x.getAsJsonArray("closed").contains(new JsonPrimitive(i)))
                    days.add(map("day", r.t(week.get(i)), "time", x.get("hours").getAsString()));
            List<String> menus = new ArrayList<>();
            for (char c = 'a'; c <= 'c'; c++) menus.add(r.url("img/menu" + id(x) + c + ".png"));
            return ok("", map("location", r.t(x.get("location")), "description", r.t(x.get("description")), "menus", menus,
                    "work_times", days));
        }
        if (r.is("GET", "client/find/providers") || r.is("GET", "client/find/big/car")) {
            r.user();
            String kind = r.path.endsWith("car") ? "big_car" : "delivery";
            List<JsonObject> found = nearest(r.d("lat"), r.d("lng"), "providers", x -> x.get("kind").getAsString().equals(kind));
            return ok("", map("news", news(r), "providers", page(r, found, "providers", x -> map("id", id(x),
                    "name", r.t(x.get("name")), "image", r.url("img/provider" + id(x) + ".png"),
                    "distance", km(x, r.d("lat"), r.d("lng")), "rate", Math.round(x.get("rate").getAsDouble() * 10) / 10.0))));
        }
        if (r.is("GET", "client/find/providers/*")) {
            r.user();
            JsonObject x = find("providers", r.args[0]);
            if (x == null) return fail(r.t("Provider not found", "مقدم الخدمة غير موجود"));
            return ok("", map("name", r.t(x.get("name")), "phone", x.get("phone").getAsString(), "location", r.t(x.get("location")),
                    "car_type", r.t(x.get("car_type")), "car_model", x.get("car_model").getAsString(),
                    "car_image", r.url("img/car" + id(x) + ".png"), "image", r.url("img/provider" + id(x) + ".png")));
        }
        // orders
        if (r.is("POST", "client/order/restaurants/*")) return submitOrder(r, r.user());
        if (r.is("GET", "client/orders")) {
            User u = r.user();
            List<Order> mine = filter(orders, o -> o.user == u);
            Collections.reverse(mine);
            return ok("", page(r, mine, "orders", o -> map("order_num", o.id, "order_date", o.date,
                    "organization_name", r.t(o.restaurant.get("name")), "status", o.status)));
        }
        if (r.is("GET", "client/order/*")) {
            Order o = order(r.user(), r.args[0]);
            return o == null ? fail(r.t("Order not found", "الطلب غير موجود")) : ok("", orderData(r, o));
        }
        if (r.is("GET", "client/order/offers/*")) {
            Order o = order(r.user(), r.args[0]);
            if (o == null) return fail(r.t("Order not found", "الطلب غير موجود"));
            List<Offer> list = filter(offers, f -> f.order == o);
            list.sort(Comparator.comparingDouble(f -> f.price));
            return ok("", page(r, list, "offers", f -> map("id", f.id, "name", r.t(f.provider.get("name")),
                    "image", r.url("img/provider" + id(f.provider) + ".png"), "price", money(f.price))));
        }
        if (r.is("GET", "client/accept/offer/*")) {
            User u = r.user();
            Offer f = offers.stream().filter(x -> String.valueOf(x.id).equals(r.args[0]) && x.order.user == u).findFirst().orElse(null);
            if (f == null) return fail(r.t("Offer not found", "العرض غير موجود"));
            // Only a pending order can accept an offer, so a second accept fails and each order
            // gets at most one chat.
            if (!f.order.status.equals("pending")) return fail(r.t("This order already has a provider", "هذا الطلب له مقدم خدمة"));
            f.order.status = "accepted";
            f.order.provider = f.provider;
            f.order.fees = money(f.price);
            newChat(u, f.provider, f.order);
            return ok(r.t("Offer accepted", "تم قبول العرض"), orderData(r, f.order));
        }
        // chats
        if (r.is("GET", "chat/create/Client/*")) {
            Order o = order(r.user(), r.args[0]);
            if (o == null) return fail(r.t("Order not found", "الطلب غير موجود"));
            Chat c = chats.stream().filter(x -> x.order == o).findFirst().orElse(null);
            if (c == null) return fail(r.t("No offer was accepted for this order yet", "لم يتم قبول عرض لهذا الطلب بعد"));
            return ok("", chatData(r, c));
        }
        if (r.is("GET", "client/create/chat/order/*")) {
            User u = r.user();
            JsonObject p = find("providers", r.args[0]);
            if (p == null) return fail(r.t("Provider not found", "مقدم الخدمة غير موجود"));
            // Providers are compared by identity. This works because find() returns the same
            // catalogue object on every call.
            Chat c = chats.stream().filter(x -> x.user == u && x.provider == p && x.order == null && !x.finished).findFirst()
                    .orElseGet(() -> newChat(u, p, null));
            return ok("", chatData(r, c));
        }
        if (r.is("GET", "client/provider/chat")) {
            User u = r.user();
            List<Chat> mine = filter(chats, c -> c.user == u);
            mine.sort(Comparator.comparingLong((Chat c) -> c.updated).reversed());
            return ok("", page(r, mine, "chats", c -> chatData(r, c)));
        }
        if (r.is("GET", "client/get/messages/*")) {
            Chat c = chat(r.user(), r.args[0]);
            if (c == null) return fail(r.t("Chat not found", "المحادثة غير موجودة"));
            List<Msg> list = new ArrayList<>(c.messages);
            Collections.reverse(list);
            return ok("", page(r, list, "messages", m -> m));
        }
        if (r.is("POST", "client/send/provider")) {
            Chat c = chat(r.user(), r.p("chat_id"));
            if (c == null) return fail(r.t("Chat not found", "المحادثة غير موجودة"));
            if (c.finished) return fail(r.t("This chat is finished", "انتهت هذه المحادثة"));
            if (r.p("message").trim().isEmpty()) return fail(r.t("Write a message", "اكتب رسالة"));
            Msg m = new Msg();
            m.message = r.p("message");
            m.type = "App\\Client";
            c.messages.add(m);
            c.updated = m.created_at;
            // The message is stored before it is published. A client that has not subscribed to
            // "chat-{id}" sees it only by fetching the messages.
            PusherSocket.publish(sockets, channel(c), "ClientProviderMessage", gson.toJson(m));
            return ok(r.t("Sent", "تم الإرسال"), m);
        }
        if (r.is("GET", "client/close/chat/order/*")) return closeChat(r, chat(r.user(), r.args[0]));
        // notifications
        if (r.is("GET", "client/notifications")) {
            User u = r.user();
            List<Note> mine = filter(notes, n -> n.user == u);
            Collections.reverse(mine);
            return ok("", page(r, mine, "notifications", n -> map("id", n.id, "order_id", n.orderId, "type", n.type,
                    "title", r.t(n.en, n.ar), "date", n.date)));
        }
        if (r.is("GET", "client/notifications/rate/*")) {
            User u = r.user();
            Note n = notes.stream().filter(x -> String.valueOf(x.orderId).equals(r.args[0]) && x.user == u && x.type.equals("client_rated")).findFirst().orElse(null);
            double v = r.d("value");
            if (n == null || !n.type.equals("client_rated")) return fail(r.t("Notification not found", "الإشعار غير موجود"));
            if (n.rated) return fail(r.t("You already rated this provider", "قيمت مقدم الخدمة من قبل"));
            // The negated range test also rejects NaN, which is what a missing or non-numeric
            // value gives.
            if (!(v >= 1 && v <= 5)) return fail(r.t("Choose a rating from 1 to 5", "اختر تقييماً من ١ إلى ٥"));
            n.rated = true;
            rate(n.provider, v);
            return ok("", r.t("Thank you for your rating", "شكراً لتقييمك"));
        }
        return null;
    }

    private Object profile(Req r, User u, String phone, String password, User known) throws IOException {
        if (r.uploads.containsKey("image")) {
            u.image = store(r, "image").get(0);
            return ok(r.t("Your picture was saved", "تم حفظ الصورة"), userData(r, u, r.token()));
        }
        if (r.has("phone") && phone.isEmpty()) return fail(r.t("Enter your phone number", "أدخل رقم الجوال"));
        // known is whoever already holds the given phone. When that is the caller, the check
        // passes.
        if (known != null && known != u) return fail(r.t("This phone is already registered", "رقم الجوال مسجل من قبل"));
        if (r.has("password")) {
            if (!u.password.equals(r.p("old_password"))) return fail(r.t("The old password is wrong", "كلمة المرور القديمة غير صحيحة"));
            if (password.isEmpty()) return fail(r.t("Enter a password", "أدخل كلمة المرور"));
            if (!password.equals(r.p("password_confirmation")))
                return fail(r.t("The passwords do not match", "كلمتا المرور غير متطابقتين"));
            u.password = password;
        }
        // An absent phone reads as "", which keeps the stored one.
        if (!phone.isEmpty()) u.phone = phone;
        if (r.has("name")) u.name = r.p("name").trim();
        if (r.has("email")) u.email = r.p("email").trim();
        return ok(r.t("Your profile was saved", "تم حفظ بياناتك"), userData(r, u, r.token()));
    }

    private Object submitOrder(Req r, User u) throws IOException {
        JsonObject rest = find("restaurants", r.args[0]);
        if (rest == null) return fail(r.t("Restaurant not found", "المطعم غير موجود"));
        if (r.p("order_description").trim().isEmpty()) return fail(r.t("Write your order", "اكتب طلبك"));
        if (Double.isNaN(r.d("lat")) || Double.isNaN(r.d("lng")))
            return fail(r.t("Choose the delivery place", "حدد مكان التوصيل"));
        Order o = new Order();
        o.id = orders.size() + 1;
        o.user = u;
        o.restaurant = rest;
        o.lat = r.d("lat");
        o.lng = r.d("lng");
        o.address = r.p("address").trim();
        o.description = r.p("description").trim();
        o.text = r.p("order_description").trim();
        o.date = now();
        o.images = store(r, "images[]");
        orders.add(o);
        // the providers' side: every delivery provider in reach offers, nearest first; the fee grows with both legs of the trip
        double toPlace = dist(rest, o.lat, o.lng);
        for (JsonObject p : nearest(lat(rest), lng(rest), "providers", x -> x.get("kind").getAsString().equals("delivery"))) {
            double toRest = dist(p, lat(rest), lng(rest));
            // Providers come nearest first, so the first one beyond the radius ends the loop.
            if (toRest > OFFER_RADIUS_KM) break;
            Offer f = new Offer();
            f.id = offers.size() + 1;
            f.order = o;
            f.provider = p;
            // The fee is rounded to the nearest half. For example, 2 km to the restaurant plus 3
            // km to the place gives 5+1.5×5 = 12.5, which is offered as "12.50".
            f.price = Math.round((5 + 1.5 * (toRest + toPlace)) * 2) / 2.0;
            offers.add(f);
            note(u, o.id, p, "new_offer", name(p, "en") + " offers " + money(f.price) + " SR for order #" + o.id,
                    name(p, "ar") + " يعرض " + money(f.price) + " ريال للطلب رقم " + o.id);
        }
        return ok(r.t("Your order was sent", "تم إرسال طلبك"), null);
    }

    private Object closeChat(Req r, Chat c) {
        double v = r.d("value");
        String answer = r.p("order_status");
        if (c == null) return fail(r.t("Chat not found", "المحادثة غير موجودة"));
        if (c.finished) return fail(r.t("This chat is finished", "انتهت هذه المحادثة"));
        if (!answer.equals("y") && !answer.equals("n")) return fail(r.t("Answer the question", "أجب عن السؤال"));
        if (!(v >= 0 && v <= 5)) return fail(r.t("Choose a rating from 0 to 5", "اختر تقييماً من ٠ إلى ٥"));
        c.finished = true;
        c.updated = System.currentTimeMillis();
        // A value of 0 finishes the chat without rating the provider.
        if (v > 0) rate(c.provider, v);
        Order o = c.order;
        if (o != null) {
            o.status = "finished";
            note(c.user, o.id, c.provider, "order_finished", "Order #" + o.id + " is finished", "تم إنهاء الطلب رقم " + o.id);
            note(c.user, o.id, c.provider, "client_rated", name(c.provider, "en") + " rated you for order #" + o.id + ": rate them too",
                    name(c.provider, "ar") + " قيّمك في الطلب رقم " + o.id + ": قيّمه أنت أيضاً");
        }
        return ok(r.t("The chat is finished", "تم إنهاء المحادثة"), null);
    }

    // ---- replies

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(String msg, Object data) {
        return map("status", true, "msg", msg, "data", data);
    }

    static Map<String, Object> fail(String msg) {
        return map("status", false, "msg", msg);
    }

    static Response file(String mime, byte[] b) {
        return NanoHTTPD.newFixedLengthResponse(Status.OK, mime, new ByteArrayInputStream(b), b.length);
    }

    /** {key: items of the asked page, paginate: {current_page, total = last page}}. */
    static <T> Map<String, Object> page(Req r, List<T> all, String key, Function<T, Object> f) {
        // For example, with 23 items, page 3 holds items 20–22 and total is (23+9)/10 = 3. Page 5
        // starts at min(23, 40) and gives an empty list, with total still 3.
        int p = r.page(), from = Math.min(all.size(), (p - 1) * PAGE_SIZE);
        List<Object> items = new ArrayList<>();
        for (T t : all.subList(from, Math.min(all.size(), from + PAGE_SIZE))) items.add(f.apply(t));
        return map(key, items, "paginate", map("current_page", p, "total", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE)));
    }

    static Map<String, Object> userData(Req r, User u, String token) {
        return map("token", token, "name", u.name, "email", u.email, "phone", u.phone, "image", r.url(u.image),
                "fcm_token_android", u.fcm);
    }

    static Map<String, Object> orderData(Req r, Order o) {
        JsonObject p = o.provider;
        return map("order_num", o.id, "status", o.status, "organization_name", r.t(o.restaurant.get("name")),
                "order_date", o.date, "address", o.address, "order_description", o.text,
                "provider_name", p == null ? "" : r.t(p.get("name")), "provider_phone", p == null ? "" : p.get("phone").getAsString(),
                "provider_image", p == null ? "" : r.url("img/provider" + id(p) + ".png"), "delivery_fees", o.fees,
                "bill_image", o.status.equals("finished") ? r.url("img/bill" + o.id + ".png") : "",
                "order_images", o.images.stream().map(r::url).toArray());
    }

    static Map<String, Object> chatData(Req r, Chat c) {
        Msg last = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
        return map("id", c.id, "cart_id", c.order == null ? 0 : c.order.id, "channel_name", channel(c),
                "chat_type", c.finished ? "finished" : "open", "last_message", last == null ? "" : last.message,
                "last_message_time", last == null ? "" : format(last.created_at), "withprovider", true,
                "provider", map("name", r.t(c.provider.get("name")), "image", r.url("img/provider" + id(c.provider) + ".png")));
    }

    List<Object> news(Req r) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("news")) list.add(map("title", r.t(e)));
        return list;
    }

    // ---- state helpers

    private User byPhone(String phone) {
        return users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    private String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u);
        return t;
    }

    private Order order(User u, String id) {
        return orders.stream().filter(o -> String.valueOf(o.id).equals(id) && o.user == u).findFirst().orElse(null);
    }

    private Chat chat(User u, String id) {
        return chats.stream().filter(c -> String.valueOf(c.id).equals(id) && c.user == u).findFirst().orElse(null);
    }

    private Chat newChat(User u, JsonObject provider, Order o) {
        Chat c = new Chat();
        c.id = chats.size() + 1;
        c.user = u;
        c.provider = provider;
        c.order = o;
        chats.add(c);
        return c;
    }

    static String channel(Chat c) {
        return "chat-" + c.id;
    }

    private void note(User u, int orderId, JsonObject provider, String type, String en, String ar) {
        Note n = new Note();
        n.id = notes.size() + 1;
        n.user = u;
        n.orderId = orderId;
        n.provider = provider;
        n.type = type;
        n.en = en;
        n.ar = ar;
        notes.add(n);
    }

    /** Averages a rating into the provider's rate (the data file gives rate and the count of ratings). */
    static void rate(JsonObject p, double v) {
        int n = p.get("ratings").getAsInt();
        // This changes the catalogue object in memory, so later listings show the new rate. For
        // example, rate 4.0 over 3 ratings plus v=5 gives 17/4 = 4.25 over 4 ratings.
        p.addProperty("rate", (p.get("rate").getAsDouble() * n + v) / (n + 1));
        p.addProperty("ratings", n + 1);
    }

    /** Keeps the uploads of one field (NanoHTTPD keys them name, name1, name2, ...) and returns their paths. */
    private List<String> store(Req r, String field) throws IOException {
        List<String> paths = new ArrayList<>();
        // The loop stops at the first missing key. An upload under field2 without one under field1
        // is therefore never stored.
        for (int i = 0; r.uploads.containsKey(i == 0 ? field : field + i); i++) {
            String key = i == 0 ? field : field + i, original = r.p(key);
            // For a file part, NanoHTTPD puts the client's file name in the parameters. Its
            // extension is kept with anything but letters, digits and dots removed; a name without
            // a dot gets ".jpg".
            String ext = original.contains(".") ? original.substring(original.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : ".jpg";
            String name = (files.size() + 1) + ext;
            files.put(name, Files.readAllBytes(Paths.get(r.uploads.get(key))));
            paths.add("files/" + name);
        }
        return paths;
    }

    static <T> List<T> filter(List<T> list, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : list) if (p.test(t)) out.add(t);
        return out;
    }

    // ---- catalogue helpers

    private JsonObject find(String list, String id) {
        for (JsonElement e : catalogue.getAsJsonArray(list))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private List<JsonObject> nearest(double lat, double lng, String list, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray(list)) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        out.sort(Comparator.comparingDouble(x -> dist(x, lat, lng)));
        return out;
    }

    static String name(JsonObject x, String lang) {
        return x.getAsJsonObject("name").get(lang).getAsString();
    }

    static int id(JsonObject x) {
        return x.get("id").getAsInt();
    }

    static double lat(JsonObject x) {
        return x.get("lat").getAsDouble();
    }

    static double lng(JsonObject x) {
        return x.get("lng").getAsDouble();
    }

    /** Great-circle distance in km; a missing position counts as 0,0. */
    static double dist(JsonObject x, double lat, double lng) {
        // A missing position means NaN from Req.d(), which is measured here from 0,0.
        if (Double.isNaN(lat) || Double.isNaN(lng)) lat = lng = 0;
        double dLat = Math.toRadians(lat - lat(x)), dLng = Math.toRadians(lng - lng(x));
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat(x))) * Math.pow(Math.sin(dLng / 2), 2);
        // Haversine formula with an Earth radius of 6371 km.
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String km(JsonObject x, double lat, double lng) {
        return String.format(Locale.US, "%.1f", dist(x, lat, lng));
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String now() {
        return format(System.currentTimeMillis());
    }

    static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(time));
    }

    /** A small one-colour PNG whose colour follows the name, so each picture differs. */
    static byte[] png(String name) throws IOException {
        // OR-ing 0x303030 sets bits in each of the three low bytes, so no channel falls below
        // 0x30. Each row is 1 filter byte followed by 3 RGB bytes per pixel.
        int w = 32, c = name.hashCode() | 0x303030, row = 1 + 3 * w;
        byte[] raw = new byte[w * row];
        for (int y = 0; y < w; y++)
            for (int x = 0; x < w; x++) {
                // A white diagonal band where |x−y| < 3.
                boolean stripe = Math.abs(x - y) < 3;
                raw[y * row + 1 + 3 * x] = (byte) (stripe ? 255 : c >> 16);
                raw[y * row + 2 + 3 * x] = (byte) (stripe ? 255 : c >> 8);
                raw[y * row + 3 + 3 * x] = (byte) (stripe ? 255 : c);
            }
        ByteArrayOutputStream out = new ByteArrayOutputStream(), z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        }
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // IHDR is width, height, bit depth 8 and colour type 2 (RGB). The last three bytes stay 0
        // for default compression, filter and interlace. The filter bytes in raw are also left at
        // 0, meaning no filter.
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        // The CRC covers the chunk type and data but not the length, as PNG requires.
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
