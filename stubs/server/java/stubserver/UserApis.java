// Stand-in backend (see StubServer): the UserApis paths: app start settings (version, vest SDK ids,
// quick start, launcher VIP, promotion refresh count, customer service link, device list, ad
// config), guest and user login (silent, SMS code, one-tap), user info, account deletion,
// feedback, VIP packages and recommendations, orders and their pay status.
// State: guests per device, users per phone, their tokens (in server.tokens), SMS codes, orders,
// feedback. Seed data: data/user-config.json, user-ads.json, user-vip.json, user-recommend.json,
// user-users.json; images in data/files/user/.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

final class UserApis {
    /** Order awaiting payment (the app's pending-order offer looks for this status). */
    static final int ORDER_UNPAID = 101;
    static final int ORDER_PAID = 102;

    private static final int PAY_WECHAT = 1;
    private static final int PAY_ALI = 2;
    private static final long SMS_CODE_LIFE = 5 * 60 * 1000L;
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    /** The one-tap login stand-in's token: this prefix and the phone number. */
    private static final String ONE_TAP_PREFIX = "local-phone:";

    private final StubServer server;
    private final JsonObject config;
    private final JsonArray adRows;
    private final JsonObject vip;
    private final JsonArray recommend;
    private final SecureRandom random = new SecureRandom();

    /** Guests by device id. */
    private final Map<String, Account> guests = new HashMap<>();
    /** Users by phone number. */
    private final Map<String, Account> users = new HashMap<>();
    /** SMS codes by phone number. */
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    /** All orders, oldest first. */
    private final List<Order> orders = new ArrayList<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private int orderSeq;

    private UserApis(StubServer server) throws IOException {
        this.server = server;
        config = server.seed("user-config.json").getAsJsonObject();
        adRows = server.seed("user-ads.json").getAsJsonArray();
        vip = server.seed("user-vip.json").getAsJsonObject();
        recommend = server.seed("user-recommend.json").getAsJsonArray();
        for (JsonElement e : server.seed("user-users.json").getAsJsonArray()) {
            JsonObject seed = e.getAsJsonObject();
            Account user = new Account(null, seed.get("phone").getAsString());
            user.nickname = text(seed, "nickname");
            user.avatar = fileUrl(text(seed, "avatar"));
            user.promotion = seed.has("promotion") && seed.get("promotion").getAsBoolean();
            if (seed.has("vipPackageId") && !seed.get("vipPackageId").isJsonNull()) {
                user.vipPackageId = seed.get("vipPackageId").getAsLong();
                user.vipLifelong = seed.has("vipLifelong") && seed.get("vipLifelong").getAsBoolean();
                if (!user.vipLifelong && seed.has("vipExpiration")) {
                    user.vipUntil = parseTime(seed.get("vipExpiration").getAsString());
                }
            }
            users.put(user.phone, user);
        }
    }

    static UserApis register(StubServer server) {
        UserApis apis;
        try {
            apis = new UserApis(server);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the user seed data", e);
        }
        apis.registerRoutes();
        return apis;
    }

    /** Every handler runs under this object's lock: the state is shared by the server's threads. */
    private void route(String path, StubServer.Api api) {
        server.route(path, call -> {
            synchronized (this) {
                return api.handle(call);
            }
        });
    }

    private void registerRoutes() {
        // ----- app start settings -----
        route("/app/system/version", call -> {
            String channelId = call.param("channelId", "");
            String appVersion = call.param("appVersion", "");
            int reviewStatus = 0;
            for (JsonElement e : config.getAsJsonArray("reviewVersions")) {
                JsonObject v = e.getAsJsonObject();
                if (channelId.equals(text(v, "channelId")) && appVersion.equals(text(v, "appVersion"))) {
                    reviewStatus = 1;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("reviewStatus", reviewStatus);
            return StubServer.ok(data);
        });
        route("/app/system/vest-config", call -> {
            String vestId = call.header("vest-id");
            JsonObject vests = config.getAsJsonObject("vests");
            if (vestId == null || !vests.has(vestId)) {
                return StubServer.fail(404, "马甲包不存在：" + vestId);
            }
            return StubServer.ok(vests.get(vestId));
        });
        route("/app/system/quick-start", call -> setting("quickStart"));
        route("/app/system/launcher-vip", call -> setting("launcherVip"));
        route("/app/system/max-request-promotion", call -> setting("maxRequestPromotion"));
        route("/app/system/custom-link", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("value", fileUrl(text(config.getAsJsonObject("settings"), "customLink")));
            return StubServer.ok(data);
        });
        route("/app/user/check-white", call -> {
            String deviceId = call.param("deviceId", "");
            boolean listed = false;
            for (JsonElement e : config.getAsJsonArray("whiteUserDevices")) {
                listed |= e.getAsString().equals(deviceId);
            }
            return StubServer.ok(listed);
        });
        route("/app/ad/config", call -> StubServer.ok(adRows));

        // ----- login -----
        route("/app/user/silence-login", call -> {
            String deviceId = firstNonEmpty(call.param("csjDeviceId", ""), call.param("androidId", ""),
                    call.param("oaid", ""), call.param("imei", ""));
            Account guest = deviceId.isEmpty() ? null : guests.get(deviceId);
            if (guest == null) {
                guest = new Account(deviceId.isEmpty() ? null : deviceId, null);
                guest.promotion = config.get("newAccountPromotion").getAsBoolean();
                if (!deviceId.isEmpty()) {
                    guests.put(deviceId, guest);
                }
            }
            // A device keeps its guest token: several silent logins in a row answer the same one.
            String token = tokenOf(guest);
            if (token == null) {
                token = "g-" + UUID.randomUUID();
                server.tokens.put(token, guest);
            }
            return tokenAnswer(token);
        });
        route("/app/user/msg-code", call -> {
            String phone = call.param("phone", "");
            if (!PHONE.matcher(phone).matches()) {
                return StubServer.fail(400, "手机号格式不正确");
            }
            String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
            smsCodes.put(phone, new SmsCode(code, System.currentTimeMillis() + SMS_CODE_LIFE));
            // No SMS is sent: the code is written to the server's output instead.
            System.out.println("stub server: SMS code for " + phone + " is " + code);
            return StubServer.ok(null);
        });
        route("/app/user/phone-login", call -> {
            String phone = call.param("phone", "");
            String code = call.param("code", "");
            SmsCode sent = smsCodes.get(phone);
            if (sent == null || sent.expires < System.currentTimeMillis()) {
                smsCodes.remove(phone);
                return StubServer.fail(400, "验证码已失效，请重新获取");
            }
            if (!sent.code.equals(code)) {
                return StubServer.fail(400, "验证码错误");
            }
            smsCodes.remove(phone);
            return tokenAnswer(login(phone));
        });
        route("/app/user/fast-login", call -> {
            String verifyToken = call.param("verifyToken", "");
            String phone = verifyToken.startsWith(ONE_TAP_PREFIX) ? verifyToken.substring(ONE_TAP_PREFIX.length()) : "";
            if (!PHONE.matcher(phone).matches()) {
                return StubServer.fail(400, "一键登录失败，请使用验证码登录");
            }
            return tokenAnswer(login(phone));
        });

        // ----- the caller's account -----
        route("/app/user/info", call -> {
            Account account = call.account();
            if (account == null) {
                return StubServer.fail(401, "登录已失效，请重新登录");
            }
            boolean isVip = account.isVip();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("nickname", account.nickname);
            data.put("phoneNumber", account.isUser() ? account.phone : "");
            data.put("avatar", account.avatar);
            data.put("isPromotion", account.promotion);
            data.put("isVip", isVip);
            data.put("vipLifelong", isVip && account.vipLifelong);
            data.put("vipPackageId", isVip ? String.valueOf(account.vipPackageId) : "");
            data.put("vipExpiration", isVip && !account.vipLifelong ? formatTime(account.vipUntil) : "");
            return StubServer.ok(data);
        });
        route("/app/user/destroy", call -> {
            Account account = call.account();
            if (account == null) {
                return StubServer.fail(401, "登录已失效，请重新登录");
            }
            if (!account.isUser()) {
                return StubServer.fail(403, "游客账号无需注销");
            }
            users.remove(account.phone);
            server.tokens.values().removeIf(a -> a == account);
            orders.removeIf(o -> o.owner == account);
            return StubServer.ok(null);
        });
        route("/app/feedback/submit", call -> {
            String content = call.param("content", "").trim();
            String phone = call.param("phone", "").trim();
            if (content.isEmpty()) {
                return StubServer.fail(400, "反馈内容不得为空");
            }
            if (phone.isEmpty()) {
                return StubServer.fail(400, "手机号不得为空");
            }
            Account account = call.account();
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("type", call.intParam("type", 0));
            entry.put("content", content);
            entry.put("imgUrls", call.param("imgUrls", ""));
            entry.put("appVersion", call.param("appVersion", ""));
            entry.put("phone", phone);
            entry.put("account", account == null ? null : account.isUser() ? account.phone : account.deviceId);
            entry.put("createTime", formatTime(System.currentTimeMillis()));
            feedback.add(entry);
            return StubServer.ok(null);
        });

        // ----- VIP -----
        route("/app/vip/items", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("payChannelList", vip.get("payChannelList"));
            data.put("memberList", vip.get("memberList"));
            return StubServer.ok(data);
        });
        route("/app/vip/recommend", call -> {
            JsonArray groups = recommend.deepCopy();
            for (JsonElement g : groups) {
                for (JsonElement item : g.getAsJsonObject().getAsJsonArray("list")) {
                    JsonObject o = item.getAsJsonObject();
                    o.addProperty("imgUrl", fileUrl(text(o, "imgUrl")));
                }
            }
            return StubServer.ok(groups);
        });
        route("/app/pay/order", call -> {
            Account account = call.account();
            if (account == null) {
                return StubServer.fail(401, "登录已失效，请重新登录");
            }
            JsonObject goods = member(call.param("goodsId", ""));
            if (goods == null) {
                return StubServer.fail(400, "会员套餐不存在");
            }
            int payType = call.intParam("payType", 0);
            if (payType != PAY_WECHAT && payType != PAY_ALI) {
                return StubServer.fail(400, "不支持的支付方式");
            }
            Order order = new Order();
            order.orderId = "VIP" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date())
                    + String.format(Locale.ROOT, "%04d", ++orderSeq);
            order.owner = account;
            order.goodsId = goods.get("id").getAsLong();
            order.goodsName = text(goods, "membershipName");
            order.amount = goods.get("price").getAsDouble();
            order.payType = payType;
            order.status = ORDER_UNPAID;
            order.createTime = System.currentTimeMillis();
            orders.add(order);
            return StubServer.ok(payType == PAY_ALI ? alipayOrder(order) : wechatOrder(order));
        });
        route("/app/pay/status", call -> {
            Account account = call.account();
            if (account == null) {
                return StubServer.fail(401, "登录已失效，请重新登录");
            }
            Order order = order(call.param("orderId", ""));
            if (order == null || order.owner != account) {
                return StubServer.fail(404, "订单不存在");
            }
            return StubServer.ok(order.status == ORDER_PAID);
        });
        // The pages of MyBaseConfig.getBaseProtectionUrl(): type 0 privacy policy, 1 user agreement, 2 other terms
        route("/protection", call -> {
            String[] titles = {"隐私政策", "用户协议", "服务条款"};
            int type = call.intParam("type", 1);
            String title = type >= 0 && type < titles.length ? titles[type] : titles[1];
            return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                    + "</h1></body></html>";
        });
        route("/app/pay/order-list", call -> {
            Account account = call.account();
            if (account == null) {
                return StubServer.fail(401, "登录已失效，请重新登录");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                Order o = orders.get(i);
                if (o.owner == account) {
                    rows.add(o.row());
                }
            }
            return StubServer.page(rows, call.intParam("pageNum", 1), call.intParam("pageSize", 10));
        });
    }

    /** The payment provider's notice that an order was paid (see StubServer.payOrder). */
    synchronized boolean payOrder(String orderId) {
        Order order = order(orderId);
        if (order == null) {
            return false;
        }
        if (order.status != ORDER_PAID) {
            order.status = ORDER_PAID;
            grantVip(order.owner, member(String.valueOf(order.goodsId)));
        }
        return true;
    }

    /** Logs in the user of phone (made on first login) and answers a new token of it. */
    private String login(String phone) {
        Account user = users.get(phone);
        if (user == null) {
            user = new Account(null, phone);
            user.nickname = "用户" + phone.substring(phone.length() - 4);
            user.avatar = fileUrl(text(config, "defaultAvatar"));
            user.promotion = config.get("newAccountPromotion").getAsBoolean();
            users.put(phone, user);
        }
        String token = "u-" + UUID.randomUUID();
        server.tokens.put(token, user);
        return token;
    }

    /** Makes owner VIP for the package goods: for life, or for its days after any VIP time left. */
    private static void grantVip(Account owner, JsonObject goods) {
        owner.vipPackageId = goods.get("id").getAsLong();
        if (goods.get("lifelong").getAsBoolean()) {
            owner.vipLifelong = true;
        } else if (!owner.vipLifelong) {
            long from = Math.max(owner.vipUntil, System.currentTimeMillis());
            owner.vipUntil = from + goods.get("days").getAsLong() * DAY;
        }
    }

    private Object setting(String name) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("value", text(config.getAsJsonObject("settings"), name));
        return StubServer.ok(data);
    }

    /** Login answers carry the token beside code and msg. */
    private static Map<String, Object> tokenAnswer(String token) {
        Map<String, Object> body = StubServer.ok(null);
        body.remove("data");
        body.put("token", token);
        return body;
    }

    private String tokenOf(Account account) {
        for (Map.Entry<String, Account> e : server.tokens.entrySet()) {
            if (e.getValue() == account) {
                return e.getKey();
            }
        }
        return null;
    }

    private JsonObject member(String goodsId) {
        for (JsonElement e : vip.getAsJsonArray("memberList")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(goodsId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Order order(String orderId) {
        for (Order o : orders) {
            if (o.orderId.equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    /** The signed order string the Alipay SDK takes ("key=value&...", values URL-encoded). */
    private Map<String, Object> alipayOrder(Order order) {
        JsonObject merchant = vip.getAsJsonObject("merchant");
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", order.orderId);
        biz.addProperty("total_amount", String.format(Locale.ROOT, "%.2f", order.amount));
        biz.addProperty("subject", order.goodsName);
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("app_id", text(merchant, "alipayAppId"));
        fields.put("biz_content", biz.toString());
        fields.put("charset", "utf-8");
        fields.put("format", "JSON");
        fields.put("method", "alipay.trade.app.pay");
        fields.put("notify_url", server.baseUrl() + "/app/pay/notify");
        fields.put("sign_type", "RSA2");
        fields.put("timestamp", formatTime(order.createTime));
        fields.put("version", "1.0");
        StringBuilder body = new StringBuilder();
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            body.append(f.getKey()).append('=').append(URLEncoder.encode(f.getValue(), StandardCharsets.UTF_8)).append('&');
            signed.append(f.getKey()).append('=').append(f.getValue()).append('&');
        }
        // The sign here is the MD5 hex digest of the unencoded fields, each ending in '&', with
        // the merchant signKey appended, even though sign_type says RSA2. Alipay's real RSA2 sign
        // is an RSA signature over SHA-256, given in Base64.
        body.append("sign=").append(digest(signed + text(merchant, "signKey")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderId", order.orderId);
        data.put("body", body.toString());
        return data;
    }

    /** What the WeChat SDK's PayReq takes, signed like a merchant server signs it. */
    private Map<String, Object> wechatOrder(Order order) {
        JsonObject merchant = vip.getAsJsonObject("merchant");
        String appid = "";
        for (JsonElement e : vip.getAsJsonArray("payChannelList")) {
            JsonObject channel = e.getAsJsonObject();
            if (channel.get("payType").getAsInt() == PAY_WECHAT) {
                appid = text(channel, "appid");
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderId", order.orderId);
        data.put("appid", appid);
        data.put("partnerid", text(merchant, "wechatMchId"));
        data.put("prepayid", "wx" + order.orderId);
        data.put("package", "Sign=WXPay");
        data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        data.put("timestamp", String.valueOf(order.createTime / 1000));
        StringBuilder signed = new StringBuilder();
        for (String key : new String[]{"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) {
            signed.append(key).append('=').append(data.get(key)).append('&');
        }
        data.put("sign", digest(signed + "key=" + text(merchant, "signKey")).toUpperCase(Locale.ROOT));
        return data;
    }

    private String fileUrl(String name) {
        return name.isEmpty() || name.startsWith("http") ? name : server.fileUrl(name);
    }

    private static String text(JsonObject o, String name) {
        JsonElement value = o.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String firstNonEmpty(String... values) {
        for (String v : values) {
            if (!v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    private static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    private static long parseTime(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(text).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException("bad time in user seed data: " + text, e);
        }
    }

    private static String digest(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class SmsCode {
        final String code;
        final long expires;

        SmsCode(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private static final class Order {
        String orderId;
        Account owner;
        long goodsId;
        String goodsName;
        double amount;
        int payType;
        int status;
        long createTime;

        Map<String, Object> row() {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("orderId", orderId);
            row.put("goodsId", goodsId);
            row.put("goodsName", goodsName);
            row.put("amount", amount);
            row.put("payType", payType);
            row.put("orderStatus", status);
            row.put("createTime", formatTime(createTime));
            return row;
        }
    }
}
