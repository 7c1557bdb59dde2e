package prj.iyinghun.platform.sdk.server;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the platform server (sign-in, billing, statistics), which is not rebuilt: a plain
 * in-process replacement that the SDK calls directly. Accounts, live sessions, orders and the
 * reports received are kept in memory, and each call is written to the log. Every answer carries
 * "code" (0 for success) and "msg". Billing answers unpaid.
 */
public final class PlatformServer {

    private static final String TAG = "PlatformServer";
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, String> uids = new HashMap<>();
    /** Live sessions: sid to uid. */
    private static final Map<String, String> sessions = new HashMap<>();
    private static final Map<String, JSONObject> orders = new HashMap<>();
    public static final List<JSONObject> reports = new ArrayList<>();
    private static boolean paid = false;
    private static int lastId = 10000;

    /**
     * Registers an unknown account with the given password; a known one must match it. Success
     * opens a session with a fresh sid.
     */
    public static JSONObject login(String account, String password) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            return answer("login " + account, 1, "账号和密码不能为空");
        }
        if (!passwords.containsKey(account)) {
            passwords.put(account, password);
            uids.put(account, String.valueOf(++lastId));
        } else if (!passwords.get(account).equals(password)) {
            return answer("login " + account, 2, "密码错误");
        }
        String sid = UUID.randomUUID().toString();
        sessions.put(sid, uids.get(account));
        return answer("login " + account, 0, "登录成功", "uid", uids.get(account), "sid", sid);
    }

    /**
     * A session "2.0#game#channel#app#sid" is valid when its ids are the game's and its sid is live.
     */
    public static JSONObject checkSession(String session, String gameId, String channelId, String appId) {
        String sid = session.substring(session.lastIndexOf('#') + 1);
        if (!session.equals("2.0#" + gameId + "#" + channelId + "#" + appId + "#" + sid) || !sessions.containsKey(sid)) {
            return answer("checkSession " + session, 3, "会话无效");
        }
        return answer("checkSession " + session, 0, "会话有效", "uid", sessions.get(sid));
    }

    public static JSONObject logout(String sid) {
        sessions.remove(sid);
        return answer("logout " + sid, 0, "已注销");
    }

    /**
     * Makes an order from the pay info; an amount not above 0 is refused.
     */
    public static JSONObject createOrder(Map<String, Object> info) {
        Object amount = info.get("amount");
        if (!(amount instanceof Number) || ((Number) amount).doubleValue() <= 0) {
            return answer("createOrder " + info, 4, "订单金额错误", "yh_order_id", "");
        }
        String orderId = "YH" + (++lastId);
        orders.put(orderId, new JSONObject(info));
        return answer("createOrder " + info, 0, "下单成功", "yh_order_id", orderId);
    }

    /**
     * Billing: the payment of an order. This stand-in answers unpaid.
     */
    public static JSONObject pay(String orderId) {
        if (!paid) {
            return answer("pay " + orderId, 5, "支付未完成", "yh_order_id", orderId);
        }
        try {
            orders.get(orderId).put("paid", true);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return answer("pay " + orderId, 0, "支付成功", "yh_order_id", orderId);
    }

    /**
     * Statistics: keeps the report with its type.
     */
    public static JSONObject report(String type, Map<String, Object> info) {
        Map<String, Object> report = new HashMap<>(info);
        report.put("type", type);
        JSONObject received = new JSONObject(report);
        reports.add(received);
        return answer("report " + received, 0, "已收到");
    }

    private static JSONObject answer(String call, int code, String msg, String... fields) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("msg", msg);
        for (int i = 0; i < fields.length; i += 2) {
            map.put(fields[i], fields[i + 1]);
        }
        JSONObject rsp = new JSONObject(map);
        Log.d(TAG, call + " -> " + rsp);
        return rsp;
    }
}
