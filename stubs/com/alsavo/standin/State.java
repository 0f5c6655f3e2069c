// Stand-in server's in-memory state and rules (see StandInServer): the auth endpoints of AUTH_API.md and
// the AuctionApi endpoints, JSON named as the app's entities name it. Ids come from one counter, so a
// deal's id (its bid's or acceptance's id) is unique across both.
package com.alsavo.standin;

import com.alsavo.standin.StandInServer.Fail;
import com.alsavo.standin.StandInServer.Part;
import com.alsavo.standin.StandInServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class State {
    private static final List<String> USER_KEYS = Arrays.asList("full_name", "email", "phone", "picture", "gender",
            "birth_date", "legal_form", "is_verified", "is_pending_verification_current_legal_form");
    private static final String[] STATS = {"confirmed", "completed", "canceled_by_customer", "canceled_by_contractor", "waiting"};
    private static final String LIQPAY_PUBLIC_KEY = "standin_public_key", LIQPAY_PRIVATE_KEY = "standin_private_key";
    private static final String LIQPAY_CHECKOUT = "https://www.liqpay.ua/api/3/checkout";

    final String base;
    private final boolean log;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Map<Integer, JsonObject>> db = new HashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>(); // refresh token -> its token
    private final Map<String, String> codes = new HashMap<>(); // "recovery:<id>" / "delete:<id>" / "last:<id>"
    private final Map<Integer, Part> blobs = new HashMap<>();
    private int next = 1;

    State(String base, boolean log) {
        this.base = base;
        this.log = log;
        JsonArray categories = JsonParser.parseReader(new InputStreamReader(
                State.class.getResourceAsStream("categories.json"), StandardCharsets.UTF_8)).getAsJsonArray();
        for (JsonElement c : categories) t("categories").put(c.getAsJsonObject().get("id").getAsInt(), c.getAsJsonObject());
        addUser("Olena Customer", "customer@example.com", "+380501112233", "customer1");
        addUser("Petro Contractor", "contractor@example.com", "+380504445566", "contractor1");
    }

    synchronized Object handle(Req r) {
        if (r.seg[0].equals("auth")) return auth(r);
        // A request with no authorization header passes with user null, and only handlers that
        // call me() refuse it; any unknown token, such as "revoked", gets 401 before routing.
        if (r.auth != null && (r.user = tokens.get(r.auth)) == null) throw new Fail(401, "Unauthorized");
        if (r.seg[0].equals("users")) return users(r);
        if (r.is("GET", "categories")) return list(t("categories").values());
        if (r.is("GET", "categories/*")) return get("categories", r.id(0));
        if (r.is("GET", "storage/*/*")) {
            if (!blobs.containsKey(r.id(0))) throw new Fail(404, "No such file");
            return blobs.get(r.id(0));
        }
        // The amount is rounded to a whole number, so 99.6 becomes 100, and the new order stays
        // unpaid until completePayment is called.
        if (r.is("POST", "api/payment-service/liqpay")) return liqpay(r.me(), r.integer("amount"));
        if (r.seg[0].equals("tenders") || r.seg[0].equals("offers")) return items(r, r.seg[0]);
        if (r.is("GET", "files")) {
            int from = r.query.containsKey("created_at_from") ? Integer.parseInt(r.query.get("created_at_from")) : 0, me = r.me();
            JsonArray list = new JsonArray();
            for (JsonObject f : t("files").values()) if (uid(f) == me && f.get("created_at").getAsInt() >= from) list.add(f);
            return list;
        }
        for (String kind : new String[]{"files", "locations"}) {
            if (r.is("GET", kind + "/*")) return get(kind, r.id(0));
            if (r.is("DELETE", kind + "/*")) {
                owner(get(kind, r.id(0)), r.user);
                blobs.remove(r.id(0));
                return t(kind).remove(r.id(0));
            }
        }
        if (r.is("PUT", "bids/*")) {
            JsonObject b = get("bids", r.id(0));
            JsonObject tender = t("tenders").get(b.get("tender_id").getAsInt());
            if (r.opt("price") != null) {
                if (uid(b) != r.me()) throw new Fail(403, "Only the bidder changes the price");
                b.addProperty("price", r.num("price"));
                b.addProperty("updated_at", now());
            }
            if (r.opt("status") != null) setStatus(b, "tender", r.req("status"), r.me(), uid(tender), uid(b));
            return bid(b);
        }
        if (r.is("PUT", "acceptances/*")) {
            JsonObject a = get("acceptances", r.id(0));
            setStatus(a, "offer", r.req("status"), r.me(), uid(a), uid(t("offers").get(a.get("offer_id").getAsInt())));
            return acceptance(a);
        }
        if (r.is("POST", "bids/*/review")) return review(r, r.id(0));
        if (r.is("GET", "deals/*")) {
            if (!r.ids.get(0).equals("customer") && !r.ids.get(0).equals("contractor")) throw new Fail(404, "No such user type");
            String me = String.valueOf(r.me());
            JsonArray list = new JsonArray();
            for (JsonObject d : t("deals").values()) {
                JsonObject deal = deal(id(d), d.get("type").getAsString(), r.user), side = deal.getAsJsonObject(r.ids.get(0));
                if (side != null && side.get("id").getAsString().equals(me)) list.add(deal);
            }
            return list;
        }
        throw new Fail(404, "Not found");
    }

    // ---- auth and the signed-in user (AUTH_API.md), balance, payments, profiles

    private Object auth(Req r) {
        if (r.is("POST", "auth/sign_in")) {
            JsonObject u = byLogin(r.req("login"));
            if (u == null || !u.get("password").getAsString().equals(r.req("password")))
                throw new Fail(400, "Wrong login or password");
            history(u, "Signed in");
            return session(id(u));
        }
        if (r.is("POST", "auth/sign_up")) {
            String email = r.req("email"), phone = r.req("phone"), password = r.req("password"), name = r.req("full_name");
            if (byLogin(email) != null || byLogin(phone) != null) throw new Fail(400, "This e-mail or phone is already registered");
            checkPassword(password);
            r.status = 201;
            return session(id(addUser(name, email, phone, password)));
        }
        // Social sign-in is refused with 400 whatever the body holds.
        if (r.is("POST", "auth/social")) throw new Fail(400, "not available here");
        if (r.is("POST", "auth/refresh_token")) {
            // The refresh token and the access token it maps to are both removed before a new pair
            // is issued, so each refresh token works once and the old access token then gets 401.
            String old = refreshTokens.remove(r.req("refresh_token"));
            if (old == null) throw new Fail(401, "Unknown refresh token");
            return session(tokens.remove(old));
        }
        if (r.is("POST", "auth/recovery_password")) {
            JsonObject u = byLogin(r.req("login"));
            if (u == null) throw new Fail(400, "No user with this login");
            newCode("recovery", u);
            return new JsonObject();
        }
        if (r.is("PUT", "auth/recovery_password")) {
            JsonObject u = byLogin(r.req("login"));
            // Only the latest recovery code is valid, and it is removed once used, so a second
            // change with the same code fails.
            if (u == null || !r.req("code").equals(codes.get("recovery:" + id(u)))) throw new Fail(400, "Wrong code");
            checkPassword(r.req("password"));
            codes.remove("recovery:" + id(u));
            u.addProperty("password", r.req("password"));
            history(u, "Password recovered");
            return new JsonObject();
        }
        throw new Fail(404, "Not found");
    }

    private Object users(Req r) {
        if (r.is("GET", "users/*/contractor_profile")) return profile(get("users", r.id(0)));
        JsonObject u = r.seg.length > 1 && r.seg[1].equals("me") ? get("users", r.me()) : null;
        if (u == null) throw new Fail(404, "Not found");
        int me = id(u);
        if (r.is("GET", "users/me")) return user(me);
        if (r.is("PUT", "users/me")) {
            for (String k : USER_KEYS) {
                if (!r.body.has(k) || k.startsWith("is_")) continue;
                // Changing legal_form clears both verification flags; the is_ keys themselves are
                // skipped here, so a client can never set them.
                if (k.equals("legal_form") && !r.body.get(k).equals(u.get(k))) { // verification is per legal form
                    u.addProperty("is_verified", false);
                    u.addProperty("is_pending_verification_current_legal_form", false);
                }
                u.add(k, r.body.get(k));
            }
            history(u, "Profile changed");
            JsonObject res = profile(u); // answers both UserEntity and ContractorProfileEntity readers
            for (Map.Entry<String, JsonElement> e : user(me).entrySet()) res.add(e.getKey(), e.getValue());
            return res;
        }
        if (r.is("POST", "users/me/picture")) {
            u.addProperty("picture", file(r, "user", me, me).get("path").getAsString());
            history(u, "Photo changed");
            return user(me);
        }
        if (r.is("PUT", "users/me/password")) {
            if (!u.get("password").getAsString().equals(r.req("old_password"))) throw new Fail(400, "password_error", "Wrong password");
            checkPassword(r.req("password"));
            u.addProperty("password", r.req("password"));
            history(u, "Password changed");
            return new JsonObject();
        }
        if (r.is("GET", "users/me/activity_history")) return u.get("history");
        if (r.is("POST", "users/me/delete")) {
            if (!u.get("password").getAsString().equals(r.req("password"))) throw new Fail(400, "password_error", "Wrong password");
            newCode("delete", u);
            return new JsonObject();
        }
        if (r.is("POST", "users/me/delete_confirm")) {
            if (!r.req("verify_code").equals(codes.remove("delete:" + me))) throw new Fail(400, "Wrong code");
            t("users").remove(me);
            // Deleting the user also removes every access token for that user, and then every
            // refresh token whose access token is gone.
            tokens.values().removeIf(id -> id == me);
            refreshTokens.values().removeIf(token -> !tokens.containsKey(token));
            return new JsonObject();
        }
        if (r.is("GET", "users/me/amount")) return obj("balance", u.get("balance"));
        if (r.is("GET", "users/me/payments")) return mine("payments", me);
        if (r.is("GET", "users/me/offers/acceptances")) {
            JsonArray list = new JsonArray();
            for (JsonObject a : t("acceptances").values()) if (uid(a) == me) list.add(acceptance(a));
            return list;
        }
        if (r.is("GET", "users/me/tenders") || r.is("GET", "users/me/offers")) {
            JsonArray list = new JsonArray();
            for (JsonObject o : t(r.seg[2]).values()) if (uid(o) == me && !o.has("deleted_at")) list.add(item(r.seg[2], o, me));
            return list;
        }
        if (r.is("GET", "users/me/bids/tenders")) {
            JsonArray list = new JsonArray();
            for (JsonObject o : t("tenders").values()) {
                JsonObject tender = item("tenders", o, me);
                if (tender.has("my_bid") && !o.has("deleted_at")) list.add(tender);
            }
            return list;
        }
        if (r.is("POST", "users/me/verify")) {
            if (r.parts.isEmpty()) throw new Fail(400, "No documents");
            file(r, "verification", me, me);
            u.addProperty("is_pending_verification_current_legal_form", true);
            return user(me);
        }
        if (r.is("PUT", "users/me/fcm_token")) {
            u.addProperty("fcm_token", r.req("fcm_token"));
            return user(me);
        }
        throw new Fail(404, "Not found");
    }

    private JsonObject addUser(String name, String email, String phone, String password) {
        JsonObject u = obj("id", next++, "full_name", name, "email", email, "phone", phone, "password", password,
                "legal_form", "private_person", "is_verified", false, "is_pending_verification_current_legal_form", false,
                "balance", 0.0, "history", new JsonArray());
        t("users").put(id(u), u);
        history(u, "Account created");
        return u;
    }

    private JsonObject byLogin(String login) {
        for (JsonObject u : t("users").values())
            if (login.equalsIgnoreCase(u.get("email").getAsString()) || login.equals(u.get("phone").getAsString())) return u;
        return null;
    }

    private static void checkPassword(String password) {
        if (password.length() < 6) throw new Fail(400, "password_error", "The password needs at least 6 characters");
    }

    private JsonObject session(int userId) {
        String token = UUID.randomUUID().toString().replace("-", ""), refresh = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        refreshTokens.put(refresh, token);
        return obj("token", token, "refresh_token", refresh, "user", user(userId));
    }

    private void newCode(String purpose, JsonObject u) {
        // Pads to six digits, so 4217 becomes "004217"; a new code overwrites the previous code
        // for the same purpose and the "last:" entry that lastCode reads.
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + id(u), code);
        codes.put("last:" + id(u), code);
        if (log) System.out.println(purpose + " code for " + u.get("email").getAsString() + ": " + code);
    }

    synchronized String lastCode(String login) {
        JsonObject u = byLogin(login);
        return u == null ? null : codes.get("last:" + id(u));
    }

    private void history(JsonObject u, String title) {
        u.getAsJsonArray("history").add(obj("title", title, "created_at", (long) now()));
    }

    /** UserEntity: the public keys only, id as a string. */
    private JsonObject user(int id) {
        JsonObject u = t("users").get(id), res = obj("id", String.valueOf(id));
        if (u == null) return null;
        for (String k : USER_KEYS) if (u.has(k)) res.add(k, u.get(k));
        return res;
    }

    /** ContractorProfileEntity: reviews of the user's deals as contractor, averages, bid statistics. */
    private JsonObject profile(JsonObject u) {
        int id = id(u), withComment = 0;
        JsonObject res = obj("id", id);
        for (String k : Arrays.asList("full_name", "picture", "legal_form", "is_verified", "is_pending_verification_current_legal_form"))
            if (u.has(k)) res.add(k, u.get(k));
        JsonArray reviews = new JsonArray();
        double quality = 0, courtesy = 0, punctuality = 0;
        for (JsonObject rv : t("reviews").values()) {
            if (rv.get("contractor_id").getAsInt() != id) continue;
            reviews.add(rv);
            quality += rv.get("quality_of_work").getAsInt();
            courtesy += rv.get("courtesy").getAsInt();
            punctuality += rv.get("punctuality").getAsInt();
            if (!rv.get("comment").getAsString().trim().isEmpty()) withComment++;
        }
        // With no reviews, n is 1 and every average is 0 instead of a division by zero; with
        // quality scores 5 and 3, quality_of_work is 4.0.
        int n = Math.max(reviews.size(), 1);
        JsonObject stats = new JsonObject();
        for (String s : STATS) stats.addProperty(s, 0);
        for (JsonObject b : t("bids").values())
            if (uid(b) == id && stats.has(status(b))) stats.addProperty(status(b), stats.get(status(b)).getAsInt() + 1);
        return with(res, "reviews_count", reviews.size(), "reviews_with_comment_count", withComment, "reviews", reviews,
                "quality_of_work", quality / n, "courtesy", courtesy / n, "punctuality", punctuality / n,
                "rating_avg", (quality + courtesy + punctuality) / (3 * n), "bids_statistic", stats);
    }

    // ---- LiqPay credentials: data = base64(JSON), signature = base64(sha1(private + data + private))

    private JsonObject liqpay(int me, int amount) {
        if (amount <= 0) throw new Fail(400, "The amount must be positive");
        JsonObject order = obj("id", next++, "user_id", me, "amount", amount, "status", "unpaid", "created_at", now());
        String orderId = "order_" + id(order);
        t("orders").put(id(order), order.deepCopy());
        JsonObject params = obj("version", 3, "public_key", LIQPAY_PUBLIC_KEY, "action", "pay", "amount", amount,
                "currency", "UAH", "description", "Balance top-up", "order_id", orderId, "language", "uk");
        String data = Base64.getEncoder().encodeToString(params.toString().getBytes(StandardCharsets.UTF_8));
        String signature;
        try {
            signature = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((LIQPAY_PRIVATE_KEY + data + LIQPAY_PRIVATE_KEY).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        String form = "<form method=\"POST\" action=\"" + LIQPAY_CHECKOUT + "\" accept-charset=\"utf-8\">"
                + "<input type=\"hidden\" name=\"data\" value=\"" + data + "\"/>"
                + "<input type=\"hidden\" name=\"signature\" value=\"" + signature + "\"/></form>";
        return obj("form", form, "data", data, "signature", signature, "api", LIQPAY_CHECKOUT);
    }

    synchronized void completePayment(String orderId) {
        JsonObject order = get("orders", Integer.parseInt(orderId.replace("order_", "")));
        if (!order.get("status").getAsString().equals("unpaid")) return;
        order.addProperty("status", "paid");
        JsonObject u = get("users", uid(order));
        double amount = order.get("amount").getAsDouble();
        u.addProperty("balance", u.get("balance").getAsDouble() + amount);
        JsonObject p = obj("id", next++, "user_id", id(u), "description", "Balance top-up", "amount", amount,
                "model_type", "order", "model_id", id(order), "created_at", now(), "updated_at", now());
        t("payments").put(id(p), p);
    }

    // ---- tenders and offers, with their bids, acceptances, files and locations

    private Object items(Req r, String kind) {
        String one = kind.substring(0, kind.length() - 1);
        if (r.is("GET", kind)) {
            JsonArray list = new JsonArray();
            for (JsonObject o : t(kind).values()) if (!o.has("deleted_at") && matches(kind, o, r.query)) list.add(item(kind, o, r.user));
            return list;
        }
        if (r.is("POST", kind)) {
            int me = r.me();
            JsonObject o = obj("id", next++, "user_id", me, "created_at", now(), "updated_at", now());
            fields(r, o, true);
            t(kind).put(id(o), o);
            return item(kind, o, me);
        }
        if (r.is("GET", kind + "/bids/*")) return bid(get("bids", r.id(0)));
        if (r.is("GET", kind + "/acceptances/*")) return acceptance(get("acceptances", r.id(0)));
        if (r.seg.length < 2) throw new Fail(404, "Not found");
        JsonObject o = get(kind, Integer.parseInt(r.seg[1]));
        int id = id(o);
        if (r.is("GET", kind + "/*")) return item(kind, o, r.user);
        if (r.is("PUT", kind + "/*")) {
            owner(o, r.user);
            fields(r, o, false);
            o.addProperty("updated_at", now());
            return item(kind, o, r.user);
        }
        if (r.is("DELETE", kind + "/*")) {
            owner(o, r.user);
            o.addProperty("deleted_at", now());
            return new JsonObject();
        }
        if (r.is("GET", kind + "/*/files")) return attached("files", one, id);
        if (r.is("POST", kind + "/*/files")) {
            owner(o, r.me());
            return file(r, one, id, r.me());
        }
        if (r.is("GET", kind + "/*/locations")) return attached("locations", one, id);
        if (r.is("POST", kind + "/*/locations")) {
            owner(o, r.me());
            String distance = r.opt("distance") != null ? r.opt("distance") : r.opt("price");
            JsonObject l = obj("id", next++, "model_type", one, "model_id", id, "title", r.req("title"), "address", r.req("address"),
                    "latitude", r.num("latitude"), "longitude", r.num("longitude"),
                    "distance", distance == null ? null : (int) Math.round(Double.parseDouble(distance)),
                    "user_id", uid(o), "created_at", now(), "updated_at", now());
            t("locations").put(id(l), l);
            return l;
        }
        if (r.is("GET", "tenders/*/bids")) {
            JsonArray list = new JsonArray();
            for (JsonObject b : t("bids").values()) if (b.get("tender_id").getAsInt() == id) list.add(bid(b));
            return list;
        }
        // A tender or offer whose time, in epoch seconds, has passed takes no new bids or
        // acceptances.
        if ((r.is("POST", "tenders/*/bids") || r.is("POST", "offers/*/acceptances")) && o.get("time").getAsInt() <= now())
            throw new Fail(400, "This " + one + " is closed");
        if (r.is("POST", "tenders/*/bids")) {
            JsonObject b = obj("id", next++, "tender_id", id, "user_id", r.me(), "title", r.req("title"), "comment", r.opt("comment"),
                    "latitude", r.num("latitude"), "longitude", r.num("longitude"), "address", r.req("address"),
                    "price", r.num("price"), "status", "waiting", "created_at", now(), "updated_at", now());
            t("bids").put(id(b), b);
            return bid(b);
        }
        if (r.is("GET", "offers/*/acceptances")) {
            JsonArray list = new JsonArray();
            for (JsonObject a : t("acceptances").values()) if (a.get("offer_id").getAsInt() == id) list.add(acceptance(a));
            return list;
        }
        if (r.is("POST", "offers/*/acceptances")) {
            JsonObject offer = item(kind, o, null);
            // Confirmed and completed acceptances both count against max_acceptances_count;
            // canceled ones free a place.
            if (offer.get("confirmed_count").getAsInt() + offer.get("completed_count").getAsInt() >= o.get("max_acceptances_count").getAsInt())
                throw new Fail(400, "No acceptances left for this offer");
            JsonObject a = obj("id", next++, "offer_id", id, "user_id", r.me(), "title", r.req("title"), "address", r.req("address"),
                    "latitude", r.num("latitude"), "longitude", r.num("longitude"), "price", o.get("discounted_price"),
                    "status", "confirmed", "created_at", now(), "updated_at", now());
            t("acceptances").put(id(a), a);
            t("deals").put(id(a), obj("id", id(a), "type", "offer"));
            return acceptance(a);
        }
        throw new Fail(404, "Not found");
    }

    /** The tender / offer fields of sendTender, sendOffer, updateTender and closeOfferById; a create needs them all. */
    private static void fields(Req r, JsonObject o, boolean all) {
        for (String k : Arrays.asList("category_id", "title", "description", "time", "location_type", "start_time",
                "max_acceptances_count", "regular_price", "discounted_price")) {
            boolean offerOnly = k.endsWith("price") || k.startsWith("start") || k.startsWith("max");
            // On update, any absent field is skipped; on create, only the price, start and max
            // fields may be missing, and only for a tender. So a tender without regular_price is
            // created, while an offer without it fails with 400.
            if (r.opt(k) == null && (!all || offerOnly && !r.seg[0].equals("offers"))) continue;
            if (k.equals("title") || k.equals("description")) o.addProperty(k, r.req(k));
            else if (k.endsWith("price")) o.addProperty(k, r.num(k));
            else o.addProperty(k, r.integer(k));
        }
    }

    /** GET tenders / offers filters: category_ids, location_type ("0", "1", "0,1"; type 2 fits both),
     *  latitude + longitude with distance in metres (else each location's own distance). */
    private boolean matches(String kind, JsonObject o, Map<String, String> q) {
        String categories = q.get("category_ids"), types = q.get("location_type");
        if (categories != null && !categories.isEmpty() && !Arrays.asList(categories.split(",")).contains(o.get("category_id").getAsString()))
            return false;
        int type = o.get("location_type").getAsInt();
        // Type 2 passes any location_type filter; for the filter "0,1", types 0, 1 and 2 all pass.
        if (types != null && !types.isEmpty() && type != 2 && !Arrays.asList(types.split(",")).contains(String.valueOf(type)))
            return false;
        if (q.get("latitude") == null || q.get("longitude") == null) return true;
        double lat = Double.parseDouble(q.get("latitude")), lng = Double.parseDouble(q.get("longitude"));
        for (JsonElement e : attached("locations", kind.substring(0, kind.length() - 1), id(o))) {
            JsonObject l = e.getAsJsonObject();
            Double limit = q.get("distance") != null ? Double.valueOf(q.get("distance"))
                    : l.has("distance") ? l.get("distance").getAsDouble() : null;
            // A location with no limit, from the query or its own distance, always matches;
            // otherwise the item passes if any one of its locations lies within the limit.
            if (limit == null || metres(lat, lng, l.get("latitude").getAsDouble(), l.get("longitude").getAsDouble()) <= limit)
                return true;
        }
        return false;
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        // Haversine great-circle distance on a sphere of radius 6371000 m.
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** TenderEntity / OfferEntity / DetailsEntity: the stored fields plus files, locations, owner and counts. */
    private JsonObject item(String kind, JsonObject o, Integer me) {
        int id = id(o);
        String one = kind.substring(0, kind.length() - 1);
        JsonObject res = with(o.deepCopy(), "files", attached("files", one, id), "locations", attached("locations", one, id), "user", user(uid(o)));
        if (kind.equals("tenders")) {
            int all = 0, waiting = 0;
            JsonObject mine = null, lowest = null;
            for (JsonObject b : t("bids").values()) {
                if (b.get("tender_id").getAsInt() != id) continue;
                all++;
                if (status(b).equals("waiting")) waiting++;
                if (me != null && uid(b) == me) mine = b;
                // lowest_price is the cheapest bid that is not canceled; on a tie, the bid found
                // first is kept.
                if (!status(b).startsWith("canceled") && (lowest == null || b.get("price").getAsDouble() < lowest.get("price").getAsDouble()))
                    lowest = b;
            }
            return with(res, "bids_count", all, "waiting_bids_count", waiting, "my_bid", mine == null ? null : bid(mine),
                    "lowest_price", lowest == null ? null : acceptance(lowest));
        }
        int confirmed = 0, completed = 0, all = 0;
        for (JsonObject a : t("acceptances").values()) {
            if (a.get("offer_id").getAsInt() != id) continue;
            all++;
            if (status(a).equals("confirmed")) confirmed++;
            if (status(a).equals("completed")) completed++;
        }
        return with(res, "confirmed_count", confirmed, "completed_count", completed, "acceptances_count", all);
    }

    private JsonObject bid(JsonObject b) {
        JsonObject u = t("users").get(uid(b));
        return with(b.deepCopy(), "contractor_profile", u == null ? null : profile(u));
    }

    private JsonObject acceptance(JsonObject a) {
        JsonObject u = t("users").get(uid(a));
        return with(a.deepCopy(), "user", u == null ? null : profile(u));
    }

    /** Statuses: the customer confirms a waiting bid (that makes the deal); an open deal is then
     *  completed or canceled_* by either side. An acceptance is a deal from the start. */
    private void setStatus(JsonObject m, String type, String status, int me, int customer, int contractor) {
        if (me != customer && me != contractor) throw new Fail(403, "Not your deal");
        boolean deal = t("deals").containsKey(id(m));
        // A bid that is not yet a deal must be waiting, and a deal must be confirmed. So waiting
        // goes to confirmed (customer only) or canceled_*, and confirmed goes to completed or
        // canceled_*; any other change fails.
        if (!status(m).equals(deal ? "confirmed" : "waiting")) throw new Fail(400, "This is closed already");
        if (status.equals("confirmed")) {
            if (deal || me != customer) throw new Fail(400, "Only the customer confirms a waiting bid");
            t("deals").put(id(m), obj("id", id(m), "type", type));
        } else if (!deal && !status.startsWith("canceled")) {
            throw new Fail(400, "A waiting bid is confirmed or canceled");
        }
        m.addProperty("status", status);
        m.addProperty("updated_at", now());
    }

    /** DealEntity of a confirmed bid ("tender") or an acceptance ("offer"); its id is theirs. */
    private JsonObject deal(int id, String type, Integer me) {
        boolean tender = type.equals("tender");
        JsonObject m = t(tender ? "bids" : "acceptances").get(id);
        JsonObject o = t(tender ? "tenders" : "offers").get(m.get(tender ? "tender_id" : "offer_id").getAsInt());
        int locationType = o.get("location_type").getAsInt();
        JsonObject details = item(tender ? "tenders" : "offers", o, me);
        JsonArray places = details.getAsJsonArray("locations");
        // the work takes place at the customer's place (type 0) or the contractor's (1)
        JsonObject location = (tender ? locationType == 0 : locationType == 1) && places.size() > 0 ? places.get(0).getAsJsonObject()
                : obj("title", m.get("title"), "address", m.get("address"), "latitude", m.get("latitude"), "longitude", m.get("longitude"));
        JsonObject review = null;
        for (JsonObject rv : t("reviews").values()) if (rv.get("model_id").getAsInt() == id) review = rv;
        return obj("id", id, "status", m.get("status"), "type", type, "location_type", locationType, "price", m.get("price"),
                "details", details, "customer", user(tender ? uid(o) : uid(m)), "contractor", user(tender ? uid(m) : uid(o)),
                "location", location, "review", review, "updated_at", m.get("updated_at"));
    }

    /** POST bids/{id}/review: the deal's customer reviews its contractor once (id of a bid or an acceptance). */
    private JsonObject review(Req r, int id) {
        JsonObject d = get("deals", id), deal = deal(id, d.get("type").getAsString(), r.user);
        if (!deal.getAsJsonObject("customer").get("id").getAsString().equals(String.valueOf(r.me())))
            throw new Fail(403, "Only the customer reviews a deal");
        if (deal.has("review") || deal.get("status").getAsString().equals("confirmed"))
            throw new Fail(400, "Only a closed deal without a review takes one");
        JsonObject rv = obj("id", next++, "model_type", d.get("type").getAsString().equals("tender") ? "bid" : "acceptance",
                "model_id", id, "user_id", r.me(), "comment", r.opt("comment") == null ? "" : r.opt("comment"),
                "quality_of_work", r.integer("quality_of_work"), "courtesy", r.integer("courtesy"),
                "punctuality", r.integer("punctuality"), "created_at", now(),
                "contractor_id", Integer.parseInt(deal.getAsJsonObject("contractor").get("id").getAsString()));
        t("reviews").put(id(rv), rv);
        return rv;
    }

    /** Keeps each uploaded part as a FileEntity whose path the server serves (GET storage/{id}/{name}). */
    private JsonObject file(Req r, String modelType, int modelId, int me) {
        if (r.parts.isEmpty()) throw new Fail(400, "file is required");
        JsonObject f = null;
        for (Part p : r.parts) {
            int id = next++;
            // Characters other than letters, digits, underscore, dot and dash become "_", and an
            // empty filename becomes "file" plus the id, so the storage URL stays one path
            // segment.
            String name = p.filename.isEmpty() ? "file" + id : p.filename.replaceAll("[^\\w.-]", "_");
            String guessed = URLConnection.guessContentTypeFromName(name);
            p.type = guessed != null ? guessed : p.type != null ? p.type : "application/octet-stream";
            blobs.put(id, p);
            String url = base + "storage/" + id + "/" + name;
            f = obj("id", id, "model_type", modelType, "model_id", modelId, "original_name", p.filename, "path", url,
                    "path_thumbnail", url, "user_id", me, "created_at", now());
            t("files").put(id, f);
        }
        // Each part gets its own FileEntity, but only the last one is returned.
        return f;
    }

    // ---- helpers

    synchronized List<JsonObject> items(String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : t(kind).values()) list.add(o.deepCopy());
        return list;
    }

    private Map<Integer, JsonObject> t(String kind) {
        return db.computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    private JsonObject get(String kind, int id) {
        JsonObject o = t(kind).get(id);
        if (o == null || o.has("deleted_at")) throw new Fail(404, "No such " + kind + " item: " + id);
        return o;
    }

    private static JsonArray list(Iterable<JsonObject> items) {
        JsonArray list = new JsonArray();
        for (JsonObject o : items) list.add(o);
        return list;
    }

    private JsonArray mine(String kind, int me) {
        JsonArray list = new JsonArray();
        for (JsonObject o : t(kind).values()) if (uid(o) == me) list.add(o);
        return list;
    }

    private JsonArray attached(String kind, String modelType, int modelId) {
        JsonArray list = new JsonArray();
        for (JsonObject o : t(kind).values())
            if (o.get("model_type").getAsString().equals(modelType) && o.get("model_id").getAsInt() == modelId) list.add(o);
        return list;
    }

    /** Only the owner changes an item; a call the app sends without a token is taken as the owner's. */
    private static void owner(JsonObject o, Integer me) {
        // An item without user_id, or a call without a token, passes this check.
        if (me != null && o.has("user_id") && o.get("user_id").getAsInt() != me) throw new Fail(403, "Not yours");
    }

    private static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    private static int uid(JsonObject o) {
        return o.get("user_id").getAsInt();
    }

    private static String status(JsonObject o) {
        return o.get("status").getAsString();
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    private static JsonObject obj(Object... kv) {
        return with(new JsonObject(), kv);
    }

    private static JsonObject with(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            // A null value adds no key at all, so a null my_bid or review leaves that key absent,
            // and has() is false for it.
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }
}
