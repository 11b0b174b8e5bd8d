/*
 * Stand-in for the SDK maker's web server: the api/sdk/...php paths the SDK calls, served on this
 * machine (127.0.0.1) with the JDK's HttpServer, all state in memory. Started by the tests and by
 * the README start (GameStart), in process.
 *
 * Every request is a POST with a UTF-8 form; the common game_app_* / game_prmote_id fields are
 * ignored. Every reply is JSON {"result":{"code":C,"message":M}, ...}; code 1 is success, the
 * errors are -1 no such user, -12 wrong password, -11 unknown error, -19 email exists,
 * -7 email already bound, -21 user banned. An unknown path gets HTTP 404.
 *
 * api/sdk/fb/fbLoginInfo.php, tt/ttLoginInfo.php, go/goLoginInfo.php  uid, nickname, email:
 *     finds or makes the account of (provider, uid) and keeps the game_id sent; banned uid -21.
 *     Reply + username (server user id), email, nickname, bound, dy_token.
 * api/sdk/login.php  email, game_id (the stored encoded password; without game_id, pwdMd5): the
 *     bound account of the email (-1), password (-12), banned (-21). Same reply as the token logins.
 * api/sdk/change_nickname.php  account, nickname: -1 or the new nickname.
 * api/sdk/binding_email.php  account, email, pwdMd5: -1, already bound -7, email taken -19.
 * api/sdk/send_auth_code.php  email: no bound account -1, else keeps a new 6-digit code.
 * api/sdk/set_new_pwd.php  email, authCode, newPwdMd5: -1, wrong code -11, else sets it.
 * api/sdk/reset_pwd.php  email, pwdMd5, newPwdMd5: -1, old password wrong -12, else sets it.
 * api/sdk/goods.php  reply + goods: [{"id":sku,"goods_type":"1"|"2"}].
 * api/sdk/ordering.php  account, goodsid: -1, unknown goods -11, else a new order; reply +
 *     goods_id, payload (order id), wallet, wallet_goods_id, goods_type.
 * api/sdk/google_pay_oauth.php  purchaseToken: unpaid (-11) unless a test called setPaid.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SdkServer {

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    // server user id -> id, provider, uid, nickname, email, bound, password, dy_token
    private final Map<String, Map<String, String>> accounts = new LinkedHashMap<>();
    // sku -> goods_type, wallet, wallet_goods_id
    private final Map<String, String[]> goods = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> orders = new HashMap<>();
    private final Set<String> paid = new HashSet<>();
    private final Set<String> banned = new HashSet<>();
    private int nextId = 1001;

    private SdkServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/sdk/", this::handle);
        http.start();
    }

    public static SdkServer start(int port) {
        try {
            return new SdkServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized void addGoods(String sku, String goodsType, String walletPackage, String walletGoodsId) {
        goods.put(sku, new String[]{goodsType, walletPackage, walletGoodsId});
    }

    public synchronized void setPaid(String purchaseToken) {
        paid.add(purchaseToken);
    }

    /** Bans a provider uid or a server user id. */
    public synchronized void ban(String uid) {
        banned.add(uid);
    }

    public synchronized String authCode(String email) {
        return codes.get(email);
    }

    /** A copy of the account's fields, or null. */
    public synchronized Map<String, String> account(String userId) {
        Map<String, String> account = accounts.get(userId);
        return account == null ? null : new HashMap<>(account);
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, Object> reply;
        synchronized (this) {
            reply = answer(ex.getRequestURI().getPath().substring("/api/sdk/".length()), form(ex.getRequestBody()));
        }
        byte[] body = reply == null ? new byte[0] : new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : buf.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private Map<String, Object> answer(String path, Map<String, String> form) {
        Map<String, String> account;
        switch (path) {
            case "fb/fbLoginInfo.php":
            case "tt/ttLoginInfo.php":
            case "go/goLoginInfo.php":
                String provider = path.substring(0, 2), uid = form.get("uid");
                if (uid == null || uid.isEmpty()) {
                    return result(-11, "uid missing");
                }
                if (banned.contains(uid)) {
                    return result(-21, "user banned");
                }
                account = find("uid", uid, provider);
                if (account == null) {
                    account = new HashMap<>();
                    String id = "u" + nextId++;
                    String nick = form.get("nickname");
                    account.put("id", id);
                    account.put("provider", provider);
                    account.put("uid", uid);
                    account.put("nickname", nick == null || nick.isEmpty() ? "player" + id : nick);
                    account.put("email", form.get("email"));
                    account.put("bound", "false");
                    account.put("dy_token", Long.toHexString(random.nextLong()));
                    accounts.put(id, account);
                }
                account.put("game_id", form.get("game_id"));
                return login(account);
            case "login.php":
                account = find("email", form.get("email"), null);
                if (account == null) {
                    return result(-1, "user does not exist");
                }
                if (!account.get("password").equals(form.containsKey("game_id") ? form.get("game_id") : form.get("pwdMd5"))) {
                    return result(-12, "password incorrect");
                }
                return banned.contains(account.get("id")) || banned.contains(account.get("uid")) ? result(-21, "user banned") : login(account);
            case "change_nickname.php":
                account = accounts.get(form.get("account"));
                if (account == null) {
                    return result(-1, "user does not exist");
                }
                account.put("nickname", form.get("nickname"));
                return result(1, "success");
            case "binding_email.php":
                account = accounts.get(form.get("account"));
                if (account == null) {
                    return result(-1, "user does not exist");
                }
                if ("true".equals(account.get("bound"))) {
                    return result(-7, "email has been bound");
                }
                if (find("email", form.get("email"), null) != null) {
                    return result(-19, "email exists");
                }
                account.put("email", form.get("email"));
                account.put("password", form.get("pwdMd5"));
                account.put("bound", "true");
                return result(1, "success");
            case "send_auth_code.php":
                if (find("email", form.get("email"), null) == null) {
                    return result(-1, "user does not exist");
                }
                codes.put(form.get("email"), String.format("%06d", random.nextInt(1000000)));
                return result(1, "success");
            case "set_new_pwd.php":
                account = find("email", form.get("email"), null);
                if (account == null) {
                    return result(-1, "user does not exist");
                }
                String code = codes.get(form.get("email"));
                if (code == null || !code.equals(form.get("authCode"))) {
                    return result(-11, "wrong auth code");
                }
                codes.remove(form.get("email"));
                account.put("password", form.get("newPwdMd5"));
                return result(1, "success");
            case "reset_pwd.php":
                account = find("email", form.get("email"), null);
                if (account == null) {
                    return result(-1, "user does not exist");
                }
                if (!account.get("password").equals(form.get("pwdMd5"))) {
                    return result(-12, "password incorrect");
                }
                account.put("password", form.get("newPwdMd5"));
                return result(1, "success");
            case "goods.php":
                List<Map<String, String>> list = new ArrayList<>();
                for (Map.Entry<String, String[]> entry : goods.entrySet()) {
                    Map<String, String> item = new LinkedHashMap<>();
                    item.put("id", entry.getKey());
                    item.put("goods_type", entry.getValue()[0]);
                    list.add(item);
                }
                Map<String, Object> reply = result(1, "success");
                reply.put("goods", list);
                return reply;
            case "ordering.php":
                if (!accounts.containsKey(form.get("account"))) {
                    return result(-1, "user does not exist");
                }
                String sku = form.get("goodsid");
                String[] fields = sku == null ? null : goods.get(sku);
                if (fields == null) {
                    return result(-11, "unknown goods");
                }
                String payload = "order" + (orders.size() + 1) + "-" + Integer.toHexString(random.nextInt());
                orders.put(payload, sku);
                reply = result(1, "success");
                reply.put("goods_id", sku);
                reply.put("payload", payload);
                reply.put("wallet", fields[1]);
                reply.put("wallet_goods_id", fields[2]);
                reply.put("goods_type", fields[0]);
                return reply;
            case "google_pay_oauth.php":
                return paid.contains(form.get("purchaseToken")) ? result(1, "success") : result(-11, "purchase not paid");
            default:
                return null;
        }
    }

    /** The account whose key has this value; for "email" only a bound one, for "uid" of this provider. */
    private Map<String, String> find(String key, String value, String provider) {
        for (Map<String, String> account : accounts.values()) {
            if (value != null && value.equals(account.get(key))
                    && (provider == null ? "true".equals(account.get("bound")) : provider.equals(account.get("provider")))) {
                return account;
            }
        }
        return null;
    }

    private Map<String, Object> login(Map<String, String> account) {
        Map<String, Object> reply = result(1, "success");
        reply.put("username", account.get("id"));
        reply.put("email", account.get("email"));
        reply.put("nickname", account.get("nickname"));
        reply.put("bound", Boolean.parseBoolean(account.get("bound")));
        reply.put("dy_token", account.get("dy_token"));
        return reply;
    }

    private static Map<String, Object> result(int code, String message) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("message", message);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("result", result);
        return reply;
    }
}
