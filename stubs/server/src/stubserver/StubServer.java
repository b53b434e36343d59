// Backend stand-in written for this project (not the real service): the SOAP api, the upload and
// image hosts and the SMS gateway, on 127.0.0.1:${http.proxyPort:-18765}. The app reaches it as its
// HTTP proxy, so requests arrive with absolute URIs and are told apart by host and path.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * One server context sends every request to handle, which routes by host, path and method while
 * holding this object's lock, so requests change state one at a time. A SOAP post goes to soap:
 * the first element in Body names the method, the Parameters text is read as JSON with Mode and
 * Param, api runs that Mode, and the reply carries escaped JSON with State, Data and Msg. api
 * refuses by throwing No, which call turns into State false. Uploaded files and SMS codes land in
 * content and sms, which GET requests and lastSms read back.
 */
public final class StubServer implements HttpHandler {

    static final String SMS_ACCOUNT = "8a1f0c2d9b3e4f5a6b7c8d9e0f1a2b3c";
    static final String SMS_TOKEN = "5d41402abc4b2a76b9719d911017c592";
    static final String IMAGE_HOST = "images.freight-service.example";
    static final List<String> PROFILE = Arrays.asList("RealName", "DriverPhone", "Area1", "Area2", "Area3",
            "AreaCode", "CarId", "ExtendColumn1", "DriverLicenseNo", "IdCarImg1", "IdCarImg2", "DriverLicenseImg",
            "CarImg");

    private static StubServer instance;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private State st;

    private StubServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this);
        http.start();
    }

    /** Starts the server once per JVM on http.proxyPort (default 18765) and returns it. */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer(Integer.getInteger("http.proxyPort", 18765));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return instance;
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start();
        System.out.println("Backend stand-in listening on 127.0.0.1:" + s.port());
        new CountDownLatch(1).await();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Drops every change and reloads the seed data. */
    public synchronized void reset() {
        State s = new Gson().fromJson(new InputStreamReader(StubServer.class.getResourceAsStream(
                "/stubserver/seed.json"), StandardCharsets.UTF_8), State.class);
        for (String url : s.files) {
            String key = url.replaceFirst("^https?://", "");
            s.content.put(key, key.endsWith(".png") ? png() : ("stand-in file " + key).getBytes(StandardCharsets.UTF_8));
        }
        st = s;
    }

    /** The live state; read it (or change it) while no request is running. */
    public synchronized State state() {
        return st;
    }

    /** The last code the SMS gateway sent to that phone, or null. */
    public synchronized String lastSms(String phone) {
        return st.sms.get(phone);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
            String path = uri.getPath() == null ? "/" : uri.getPath();
            boolean post = "POST".equals(ex.getRequestMethod());
            byte[] body = ex.getRequestBody().readAllBytes();
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            synchronized (this) {
                byte[] file = st.content.get(host + path);
                if (post && host.equals("carsapi.example")) {
                    reply(ex, 200, "text/xml; charset=utf-8", soap(body));
                } else if (post && host.equals("api.freight-service.example")
                        && path.equals("/WebUploader/CommonUpLoadProcess")) {
                    reply(ex, 200, "application/json; charset=utf-8", upload(ctype, body));
                } else if (post && host.equals("sms-gateway.example") && path.equals("/industrySMS/sendSMS")) {
                    reply(ex, 200, "application/json; charset=utf-8", sms(new String(body, StandardCharsets.UTF_8)));
                } else if ("GET".equals(ex.getRequestMethod()) && file != null) {
                    reply(ex, 200, mime(path), file);
                } else {
                    reply(ex, 404, "text/plain", "Not Found");
                }
            }
        } catch (Exception e) {
            reply(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static void reply(HttpExchange ex, int code, String type, String text) throws IOException {
        reply(ex, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        ex.getResponseBody().write(data);
    }

    private static String mime(String path) {
        return path.endsWith(".png") ? "image/png" : path.matches(".*\\.jpe?g") ? "image/jpeg"
                : path.endsWith(".mp3") ? "audio/mpeg" : path.endsWith(".apk")
                ? "application/vnd.android.package-archive" : "application/octet-stream";
    }

    // ---------------------------------------------------------------- SOAP

    private String soap(byte[] body) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newDefaultInstance();
        f.setNamespaceAware(true);
        Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(body));
        String method = "Api";
        NodeList bodies = doc.getElementsByTagNameNS("*", "Body");
        if (bodies.getLength() > 0) {
            for (Node n = bodies.item(0).getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n.getNodeType() == Node.ELEMENT_NODE) {
                    method = n.getLocalName();
                    break;
                }
            }
        }
        NodeList ps = doc.getElementsByTagNameNS("*", "Parameters");
        JsonObject result = ps.getLength() == 0 ? answer(false, null, "缺少Parameters")
                : call(ps.item(0).getTextContent());
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<s:Body><" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>"
                + escape(result.toString()) + "</" + method + "Result></" + method + "Response></s:Body></s:Envelope>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    private static JsonObject answer(boolean ok, String data, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("State", ok);
        o.addProperty("Data", data);
        o.addProperty("Msg", msg);
        return o;
    }

    /** A refusal: State false with this Msg. */
    static final class No extends RuntimeException {
        No(String msg) {
            super(msg, null, false, false);
        }
    }

    private JsonObject call(String parameters) {
        String mode;
        JsonElement param;
        try {
            JsonObject req = JsonParser.parseString(parameters).getAsJsonObject();
            mode = str(req, "Mode");
            JsonElement p = req.get("Param");
            param = p == null ? JsonNull.INSTANCE
                    : p.isJsonPrimitive() && p.getAsJsonPrimitive().isString() ? lenient(p.getAsString()) : p;
        } catch (RuntimeException e) {
            return answer(false, null, "请求格式错误");
        }
        try {
            String[] r = api(mode == null ? "" : mode, param);
            return answer(true, r[0], r[1]);
        } catch (No e) {
            return answer(false, null, e.getMessage());
        }
    }

    private static JsonElement lenient(String text) {
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return new JsonPrimitive(text);
        }
    }

    private static String str(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject p, String key, int def) {
        try {
            return (int) Double.parseDouble(str(p, key).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    private static String need(JsonObject p, String key, String msg) {
        String v = str(p, key);
        if (blank(v)) {
            throw new No(msg);
        }
        return v;
    }

    private static String[] ok(String data, String msg) {
        return new String[] {data, msg};
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The driver named by UserIdEncode (and DriverId when sent). */
    private State.Account driver(JsonObject p) {
        State.Account a = st.byIdEncode(String.valueOf(str(p, "UserIdEncode")));
        String id = str(p, "DriverId");
        if (a == null || (!blank(id) && !id.equals(a.DriverId))) {
            throw new No("用户不存在或未登录");
        }
        return a;
    }

    /** The account whose phone and stored password are UserId and Passwd. */
    private State.Account user(JsonObject p) {
        State.Account a = st.byPhone(String.valueOf(str(p, "UserId")));
        if (a == null || !a.Password.equals(str(p, "Passwd"))) {
            throw new No("用户名或密码错误，请重新登录");
        }
        return a;
    }

    private State.Order order(JsonObject p) {
        State.Order o = st.order(String.valueOf(str(p, "OrderId")));
        if (o == null) {
            throw new No("订单不存在");
        }
        return o;
    }

    private State.Article article(JsonObject p) {
        State.Article a = st.article(num(p, "ListId", 0));
        if (a == null) {
            throw new No("内容不存在");
        }
        return a;
    }

    private String list(List<?> items) {
        return gson.toJson(Collections.singletonMap("list", items));
    }

    private static <T> List<T> slice(List<T> all, int from, int size) {
        return from < 0 || from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** Search shape: {"PageQty": n, "List": [article]} for page (from 1) of qty items. */
    private String paged(List<State.Article> all, JsonObject p) {
        int qty = Math.max(1, num(p, "Qty", 10));
        int page = Math.max(1, num(p, "Page", 1));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("PageQty", (all.size() + qty - 1) / qty);
        m.put("List", slice(all, (page - 1) * qty, qty));
        return gson.toJson(m);
    }

    private List<State.Order> orders(Predicate<State.Order> keep, JsonObject p, int defSize) {
        List<State.Order> out = new ArrayList<>();
        for (State.Order o : st.orders) {
            if (keep.test(o)) {
                out.add(o);
            }
        }
        int size = Math.max(1, num(p, "PageSize", defSize));
        return slice(out, Math.max(0, num(p, "Page", 0)) * size, size);
    }

    private static boolean complete(State.Account a) {
        for (String k : PROFILE) {
            if (!k.equals("DriverPhone") && !k.equals("Area2") && !k.equals("Area3") && !k.equals("AreaCode")
                    && blank(a.Profile.get(k))) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, String> login(State.Account a) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("UserIdEncode", a.UserIdEncode);
        m.put("DriverId", a.DriverId);
        m.put("UserName", a.UserName);
        return m;
    }

    private String[] api(String mode, JsonElement param) {
        JsonObject p = param.isJsonObject() ? param.getAsJsonObject() : new JsonObject();
        switch (mode) {
            case "isExistDriverAccont": {
                String phone = param.isJsonPrimitive() ? param.getAsString() : str(p, "UserName");
                if (blank(phone)) {
                    throw new No("请输入手机号码");
                }
                if (st.byPhone(phone) != null) {
                    throw new No("该手机号已注册");
                }
                return ok(null, "该手机号可以注册");
            }
            case "DriverRegister": {
                String phone = need(p, "UserName", "请输入手机号码");
                String pw = need(p, "Password", "请输入密码");
                if (st.byPhone(phone) != null) {
                    throw new No("该手机号已注册");
                }
                State.Account a = new State.Account();
                int id = 0;
                for (State.Account b : st.accounts) {
                    id = Math.max(id, Integer.parseInt(b.DriverId));
                }
                a.DriverId = String.valueOf(id + 1);
                a.UserIdEncode = md5("driver:" + a.DriverId + ":" + phone).substring(0, 16);
                a.UserName = phone;
                a.Password = pw;
                a.Profile.put("DriverPhone", phone);
                st.accounts.add(a);
                return ok(gson.toJson(login(a)), "注册成功，请登录");
            }
            case "DriverLogin": {
                State.Account a = st.byPhone(String.valueOf(str(p, "UserName")));
                if (a == null) {
                    throw new No("用户不存在");
                }
                if (!a.Password.equals(str(p, "Password"))) {
                    throw new No("密码错误");
                }
                return ok(gson.toJson(login(a)), "登录成功");
            }
            case "DriverChangePassword": {
                State.Account a = st.byPhone(String.valueOf(str(p, "UserName")));
                if (a == null) {
                    throw new No("用户不存在");
                }
                a.Password = need(p, "Password", "请输入密码");
                return ok(null, "密码修改成功，请重新登录");
            }
            case "RecoverPasswd": {
                State.Account a = st.byPhone(String.valueOf(str(p, "UserId")));
                if (a == null) {
                    throw new No("用户不存在");
                }
                if (a.Issuse == null || !a.Issuse.equals(str(p, "Issuse")) || !a.Answer.equals(str(p, "Answer"))) {
                    throw new No("安全问题或答案不正确");
                }
                a.Password = md5(md5(need(p, "NewPasswd", "请输入新密码")));
                return ok(null, "密码已重置，请登录");
            }
            case "DriverJiGuangSetKey":
                driver(p).PushKey = need(p, "Key", "推送标识为空");
                return ok(null, "设置成功");
            case "GetAdverList": {
                List<String> parts = new ArrayList<>();
                for (State.Advert ad : st.adverts) {
                    parts.add(gson.toJson(ad));
                }
                return ok(String.join(",", parts), "");
            }
            case "DriverCheckVersion":
                return ok(gson.toJson(st.release), "");
            case "IsDriverPersonalData": {
                State.Account a = st.byIdEncode(String.valueOf(str(p, "UserIdEncode")));
                if (a == null) {
                    throw new No("用户不存在或未登录");
                }
                if (!complete(a)) {
                    throw new No("个人资料未完善");
                }
                return ok(null, "个人资料已完善");
            }
            case "DriverDataDetail": {
                State.Account a = driver(p);
                JsonObject d = new JsonObject();
                for (String k : PROFILE) {
                    d.addProperty(k, blank(a.Profile.get(k)) ? null : a.Profile.get(k));
                }
                return ok(d.toString(), "");
            }
            case "DriverUpdatePersonalData": {
                State.Account a = driver(p);
                for (String k : PROFILE) {
                    a.Profile.put(k, str(p, k));
                }
                return ok(null, "个人资料保存成功");
            }
            case "GetAllOpenArea":
                return ok(list(st.areas), "");
            case "DriverWaitOrderListDeal": {
                driver(p);
                int status = num(p, "OrderStatus", 1);
                String a1 = str(p, "OrderArea1"), a2 = str(p, "OrderArea2"), a3 = str(p, "OrderArea3");
                return ok(list(orders(o -> o.OrderStatus == status && (blank(a1) || a1.equals(o.OrderArea1))
                        && (blank(a2) || a2.equals(o.OrderArea2)) && (blank(a3) || a3.equals(o.OrderArea3)), p, 50)), "");
            }
            case "DriverOrderDeal": {
                State.Account a = driver(p);
                State.Order o = order(p);
                if (o.OrderStatus != 1) {
                    throw new No("该订单已被接走");
                }
                o.OrderStatus = 5;
                o.DriverId = a.DriverId;
                o.DriverOrderTime = now();
                return ok(null, "抢单成功");
            }
            case "DriverOrderDetail": {
                State.Order o = order(p);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("OrderStatus", o.OrderStatus);
                m.put("PayStatus", o.PayStatus);
                m.put("OrderSn", o.OrderSn);
                m.put("CompleteTime", o.CompleteTime);
                return ok(gson.toJson(m), "");
            }
            case "DriverCompleteOrder": {
                State.Account a = driver(p);
                State.Order o = order(p);
                if (!a.DriverId.equals(o.DriverId) || o.OrderStatus != 5) {
                    throw new No("该订单不能确认送达");
                }
                o.OrderStatus = 10;
                return ok(null, "已确认送达，等待客户支付运费");
            }
            case "CancelOrder": {
                State.Order o = order(p);
                if (p.has("UserIdEncode") || p.has("DriverId")) {
                    if (!driver(p).DriverId.equals(o.DriverId)) {
                        throw new No("不能取消他人的订单");
                    }
                }
                if (o.OrderStatus == 15 || o.OrderStatus == 100) {
                    throw new No("订单已完成或已关闭");
                }
                o.OrderStatus = 100;
                o.CompleteTime = now();
                return ok(null, "订单已取消");
            }
            case "DriverOrderListDeal": {
                String id = driver(p).DriverId;
                boolean done = "1".equals(str(p, "AppOrderStatus"));
                return ok(list(orders(o -> id.equals(o.DriverId) && (done ? o.OrderStatus == 15 || o.OrderStatus == 100
                        : o.OrderStatus == 5 || o.OrderStatus == 10), p, 50)), "");
            }
            case "CustomerCarType":
                return ok(list(st.carTypes), "");
            case "DriverFeeDetail": {
                List<Map<String, Object>> fees = new ArrayList<>();
                for (State.CarType c : st.carTypes) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("CarName", c.CarName);
                    m.put("DefaultMoney", c.DefaultMoney);
                    m.put("OverPrice", c.OverPrice);
                    m.put("DefaultDistance", c.DefaultDistance);
                    fees.add(m);
                }
                return ok(list(fees), "");
            }
            case "DriverWallet":
                return ok(driver(p).Balance, "");
            case "DriverApplyCashRate":
                return ok(st.cashRate, "");
            case "DriverApplyWallet": {
                State.Account a = driver(p);
                if (a.Bank == null) {
                    throw new No("请先填写提现账号");
                }
                BigDecimal amount;
                try {
                    amount = new BigDecimal(str(p, "ApplyMoney").trim());
                } catch (RuntimeException e) {
                    throw new No("请输入正确的金额");
                }
                BigDecimal balance = new BigDecimal(a.Balance);
                if (amount.signum() <= 0) {
                    throw new No("金额必须大于0");
                }
                if (amount.compareTo(balance) > 0) {
                    throw new No("提现金额不能大于余额" + a.Balance);
                }
                a.Balance = balance.subtract(amount).setScale(2).toPlainString();
                State.Bill b = new State.Bill();
                b.DriverId = a.DriverId;
                b.LogText = "申请提现到" + (blank(a.Bank.BankName) ? a.Bank.BankCardType : a.Bank.BankName);
                b.CreateOn = now();
                b.PayType = "申请提现";
                b.MoneyCount = amount.setScale(2).toPlainString();
                st.bills.add(b);
                return ok(a.Balance, "提现申请已提交");
            }
            case "DriverAccountChangeList": {
                String id = driver(p).DriverId;
                List<State.Bill> mine = new ArrayList<>();
                for (State.Bill b : st.bills) {
                    if (id.equals(b.DriverId)) {
                        mine.add(0, b);
                    }
                }
                int size = Math.max(1, num(p, "pagesize", 200));
                return ok(list(slice(mine, Math.max(0, num(p, "page", 0)) * size, size)), "");
            }
            case "IsExistDriverBankAccountInfo": {
                State.Account a = driver(p);
                return ok(a.Bank == null ? null : gson.toJson(a.Bank), "");
            }
            case "UpdateDriverBankAccountInfo": {
                State.Account a = driver(p);
                State.Bank b = new State.Bank();
                b.BankCardType = need(p, "BankCardType", "请选择账户类型");
                b.BankName = "银行卡".equals(b.BankCardType) ? need(p, "BankName", "请输入开户银行") : str(p, "BankName");
                b.BankCardNo = need(p, "BankCardNo", "请输入账号");
                b.AccountUserName = need(p, "AccountUserName", "请输入账户姓名");
                b.UserType = str(p, "UserType");
                a.Bank = b;
                return ok(null, "提现账号保存成功");
            }
            case "Feedback":
            case "FeedBackIssue": {
                boolean issue = mode.equals("FeedBackIssue");
                String text = need(p, issue ? "Issue" : "Content", "反馈内容不能为空");
                State.Feedback f = new State.Feedback();
                f.UserId = str(p, issue ? "UserIdEncode" : "UserId");
                f.Content = issue ? URLDecoder.decode(text, StandardCharsets.UTF_8) : text;
                st.feedback.add(f);
                return ok(null, "感谢您的反馈");
            }
            case "Search": {
                int m = num(p, "Mode", 0);
                String key = str(p, "Content") == null ? "" : str(p, "Content");
                List<State.Article> found = new ArrayList<>();
                for (State.Article a : st.articles) {
                    if ((m == 0 || a.Mode == m) && (a.Title.contains(key) || a.Contents.contains(key))) {
                        found.add(a);
                    }
                }
                return ok(paged(found, p), "");
            }
            case "GetFavourites": {
                State.Account a = user(p);
                int id = num(p, "ListId", 0);
                if (id != 0) {
                    if (!a.Favourites.remove(Integer.valueOf(id))) {
                        throw new No("该内容不在收藏中");
                    }
                    return ok(null, "已取消收藏");
                }
                List<State.Article> favs = new ArrayList<>();
                for (Integer fid : a.Favourites) {
                    if (st.article(fid) != null) {
                        favs.add(st.article(fid));
                    }
                }
                return ok(paged(favs, p), "");
            }
            case "AddFavourites": {
                State.Account a = user(p);
                State.Article art = article(p);
                if (a.Favourites.contains(art.Id)) {
                    throw new No("已经收藏过了");
                }
                a.Favourites.add(art.Id);
                return ok(null, "收藏成功");
            }
            case "Score": {
                State.Account a = user(p);
                State.Article art = article(p);
                int score = num(p, "Scores", 0);
                if (score < 1 || score > 5) {
                    throw new No("评分须为1到5分");
                }
                st.scores.removeIf(x -> x.ListId == art.Id && x.UserId.equals(a.UserName));
                State.Score s = new State.Score();
                s.UserId = a.UserName;
                s.ListId = art.Id;
                s.Scores = score;
                st.scores.add(s);
                int sum = 0, n = 0;
                for (State.Score x : st.scores) {
                    if (x.ListId == art.Id) {
                        sum += x.Scores;
                        n++;
                    }
                }
                art.Score = Math.round((float) sum / n);
                return ok(String.valueOf(art.Score), "评分成功");
            }
            case "VisitClick":
                return ok(String.valueOf(++article(p).VisitQty), "");
            default:
                throw new No("不支持的请求：" + mode);
        }
    }

    // ---------------------------------------------------------------- upload and SMS

    private String upload(String ctype, byte[] body) {
        JsonObject r = new JsonObject();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ctype == null ? "" : ctype);
        if (b.find()) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + b.group(1)))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0 || !part.substring(0, h).contains("name=\"upfile\"")) {
                    continue;
                }
                Matcher fn = Pattern.compile("filename=\"[^\"]*?(\\.[A-Za-z0-9]{1,5})?\"").matcher(part.substring(0, h));
                String ext = fn.find() && fn.group(1) != null ? fn.group(1).toLowerCase() : "";
                String data = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                String path = "/upload/" + (++st.uploads) + ext;
                st.content.put(IMAGE_HOST + path, data.getBytes(StandardCharsets.ISO_8859_1));
                r.addProperty("status", 1);
                r.addProperty("url", path);
                return r.toString();
            }
        }
        r.addProperty("status", 0);
        r.addProperty("url", "");
        return r.toString();
    }

    private String sms(String body) {
        Map<String, String> f = new HashMap<>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                f.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        String sid = f.get("accountSid"), ts = f.get("timestamp"), to = f.get("to"), param = f.get("param");
        String code;
        if (!SMS_ACCOUNT.equals(sid) || ts == null || !md5(sid + SMS_TOKEN + ts).equals(f.get("sig"))) {
            code = "00100";
        } else if (blank(to) || blank(param)) {
            code = "00104";
        } else {
            st.sms.put(to, param.split(",")[0]);
            code = "00000";
        }
        JsonObject r = new JsonObject();
        r.addProperty("respCode", code);
        return r.toString();
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 16x16 RGB PNG, built by hand (signature, IHDR, IDAT, IEND). */
    static byte[] png() {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            raw.write(0);
            for (int x = 0; x < 16; x++) {
                raw.writeBytes(new byte[] {(byte) 0x33, (byte) 0x99, (byte) 0xcc});
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(12 + data.length).putInt(data.length).put(t).put(data)
                .putInt((int) crc.getValue()).array());
    }
}
