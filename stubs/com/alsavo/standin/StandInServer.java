// Stand-in for the app's REST server and its auth server (hosts these machines lack): HTTP on 127.0.0.1,
// in-memory state (State.java). In-process for tests (start(0), baseUrl(), stop()) or as a process (main).
package com.alsavo.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final State state;

    private StandInServer(int port, boolean log) throws IOException {
        // Bound to the loopback address only, so nothing off this machine reaches it; with port 0,
        // port() and baseUrl() report the port the system chose.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        state = new State("http://127.0.0.1:" + http.getAddress().getPort() + "/", log);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Port 0 takes any free port. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port, false);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return state.base;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last recovery or delete-account code kept for this e-mail or phone (no mail host here), or null. */
    public String lastCode(String login) {
        return state.lastCode(login);
    }

    /** Copies of what the server holds: users, categories, tenders, offers, bids, acceptances, deals,
     *  locations, files, reviews, orders, payments. */
    public List<JsonObject> items(String kind) {
        return state.items(kind);
    }

    /** What LiqPay's callback would do once paid: only a test's own call pays an order. */
    public void completePayment(String orderId) {
        state.completePayment(orderId);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, true);
        System.out.println("Stand-in server at " + server.baseUrl()
                + " (customer@example.com / customer1, contractor@example.com / contractor1)");
    }

    private void serve(HttpExchange ex) throws IOException {
        int code;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req r = new Req(ex);
            Object res = state.handle(r);
            code = r.status;
            if (res instanceof Part) {
                out = ((Part) res).data;
                type = ((Part) res).type;
            } else {
                out = GSON.toJson(res == null ? new JsonObject() : (JsonElement) res).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            code = f.code;
            out = GSON.toJson(f.body).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            // Any other runtime error, such as an unparsable number or a missing JSON member, is
            // answered as 400 with the exception's text rather than a server error.
            code = 400;
            out = GSON.toJson(new Fail(400, String.valueOf(e)).body).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** An error answer: {"error": [message]} or {"password_error": [message]}. */
    static final class Fail extends RuntimeException {
        final int code;
        final JsonObject body = new JsonObject();

        Fail(int code, String message) {
            this(code, "error", message);
        }

        Fail(int code, String key, String message) {
            super(message);
            this.code = code;
            JsonArray list = new JsonArray();
            list.add(message);
            body.add(key, list);
        }
    }

    /** One multipart part, or a stored file served back. */
    static final class Part {
        String name, filename, type;
        byte[] data;
    }

    /** A parsed request: path below api/v1/, query, body fields (JSON, form or multipart text), file parts. */
    static final class Req {
        final String method, auth;
        final String[] seg;
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        final List<Part> parts = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        Integer user;
        int status = 200;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            auth = ex.getRequestHeaders().getFirst("authorization");
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            // The api/v1/ prefix is optional: both "auth/sign_in" and "api/v1/auth/sign_in" give
            // seg [auth, sign_in].
            seg = (path.startsWith("api/v1/") ? path.substring(7) : path).split("/");
            form(ex.getRequestURI().getRawQuery(), query);
            byte[] raw = readAll(ex.getRequestBody());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(raw, StandardCharsets.UTF_8);
            if (ct.startsWith("application/json") && !text.trim().isEmpty()) {
                body = JsonParser.parseString(text).getAsJsonObject();
            } else if (ct.startsWith("application/x-www-form-urlencoded")) {
                Map<String, String> fields = new HashMap<>();
                form(text, fields);
                for (Map.Entry<String, String> e : fields.entrySet()) body.addProperty(e.getKey(), e.getValue());
            } else if (ct.startsWith("multipart/")) {
                multipart(raw, ct);
            }
        }

        /** Matches "METHOD" and a path pattern where "*" takes any one segment (kept in ids). */
        boolean is(String m, String pattern) {
            String[] p = pattern.split("/");
            if (!method.equals(m) || p.length != seg.length) return false;
            List<String> got = new ArrayList<>();
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("*")) got.add(seg[i]);
                else if (!p[i].equals(seg[i])) return false;
            }
            ids = got;
            return true;
        }

        int id(int i) {
            return Integer.parseInt(ids.get(i));
        }

        int me() {
            if (user == null) throw new Fail(401, "Unauthorized");
            return user;
        }

        String opt(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        String req(String key) {
            String v = opt(key);
            if (v == null) throw new Fail(400, key + " is required");
            return v;
        }

        double num(String key) {
            return Double.parseDouble(req(key));
        }

        int integer(String key) {
            return (int) Math.round(num(key));
        }

        private static void form(String text, Map<String, String> into) throws UnsupportedEncodingException {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }

        private void multipart(byte[] b, String ct) {
            byte[] delim = ("--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
            byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(b, delim, 0);
            // Stops at the closing delimiter, which is followed by "--", or when the buffer ends.
            while (pos >= 0 && pos + delim.length + 1 < b.length && b[pos + delim.length] != '-') {
                int start = pos + delim.length + 2, next = indexOf(b, delim, start), headEnd = indexOf(b, gap, start);
                if (next < 0 || headEnd < 0) break;
                String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
                Part p = new Part();
                p.name = attr(head, "(?i);\\s*name=\"([^\"]*)\"");
                p.filename = attr(head, "(?i);\\s*filename=\"([^\"]*)\"");
                p.type = attr(head, "(?i)content-type:\\s*(\\S+)");
                // +4 skips the blank line after the part headers and -2 drops the CRLF that comes
                // before the next delimiter.
                p.data = Arrays.copyOfRange(b, headEnd + 4, next - 2);
                if (p.filename == null) body.addProperty(p.name, new String(p.data, StandardCharsets.UTF_8));
                else parts.add(p);
                pos = next;
            }
        }

        private static String attr(String head, String regex) {
            Matcher m = Pattern.compile(regex).matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] b, byte[] what, int from) {
            outer:
            for (int i = from; i <= b.length - what.length; i++) {
                for (int j = 0; j < what.length; j++) if (b[i + j] != what[j]) continue outer;
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
