// Backend stand-in written for this project (not the real service): the in-memory state of
// StubServer, seeded from stubserver/seed.json on the class path. Field names are the wire names.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds all mutable backend data as public fields and nested classes, so Gson can fill it from the
 * seed JSON and write entries straight into replies. Each lookup method scans its list in order
 * and returns the first match, or null when none matches; byPhone matches UserName, byIdEncode
 * matches UserIdEncode.
 */
public class State {
    public String cashRate;
    public Release release;
    public List<Area> areas = new ArrayList<>();
    public List<CarType> carTypes = new ArrayList<>();
    public List<Account> accounts = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Bill> bills = new ArrayList<>();
    public List<Advert> adverts = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    /** URLs of the seeded files (images, audio, the release) that the file hosts serve. */
    public List<String> files = new ArrayList<>();
    public List<Feedback> feedback = new ArrayList<>();
    public List<Score> scores = new ArrayList<>();
    /** SMS gateway outbox: phone to the last code sent to it. */
    public Map<String, String> sms = new LinkedHashMap<>();
    /** Served files by "host/path", e.g. "images.example/car_van.png". */
    public Map<String, byte[]> content = new HashMap<>();
    public int uploads;

    public static class Account {
        public String UserName, Password, UserIdEncode, DriverId, Issuse, Answer, PushKey;
        /** RealName, DriverPhone, Area1..3, AreaCode, CarId, ExtendColumn1, DriverLicenseNo, the four images. */
        public Map<String, String> Profile = new HashMap<>();
        public String Balance = "0.00";
        public Bank Bank;
        public List<Integer> Favourites = new ArrayList<>();
    }

    public static class Bank {
        public String BankCardType, BankName, BankCardNo, AccountUserName, UserType;
    }

    public static class Order {
        public String OrderId, OrderSn, ExtendColumnStr2, BeginAddress, EndAddress, CustomerName;
        public int OrderStatus, PayStatus;
        public String OrderPredictMoney, CustomerPhone, CreateOn, DriverOrderTime = "", CompleteTime = "";
        public double OrderDistance;
        public String OrderDemand = "", OrderArea1, OrderArea2, OrderArea3, DriverId = "";
    }

    public static class Bill {
        public String DriverId, LogText, CreateOn, PayType, MoneyCount;
    }

    public static class Area {
        public String Area1, Area2, Area3, AreaCode;
    }

    public static class CarType {
        public String CarTypeId, CarId, CarName;
        public double OverPrice, DefaultDistance, DefaultMoney;
        public String Height, Length;
        public double MaxWeight;
        public String Volume, Width, ExtendColumn1;
    }

    public static class Advert {
        public int Id;
        public String MenuName;
        public int Mode;
        public String Title, Contents, ImageUrl, AudioUrl, Url, Creater, CreateTime;
    }

    public static class Article {
        public int Id, Mode, VisitQty, Score;
        public String Title, Contents, AudioUrl, Url, Source, CreateTime;
    }

    public static class Release {
        public String AppName, PackageName, VersionName, VersionCode, AppUrl;
    }

    public static class Feedback {
        public String UserId, Content;
    }

    public static class Score {
        public String UserId;
        public int ListId, Scores;
    }

    public Account byPhone(String phone) {
        for (Account a : accounts) {
            if (a.UserName.equals(phone)) {
                return a;
            }
        }
        return null;
    }

    public Account byIdEncode(String id) {
        for (Account a : accounts) {
            if (a.UserIdEncode.equals(id)) {
                return a;
            }
        }
        return null;
    }

    public Order order(String id) {
        for (Order o : orders) {
            if (o.OrderId.equals(id)) {
                return o;
            }
        }
        return null;
    }

    public Article article(int id) {
        for (Article a : articles) {
            if (a.Id == id) {
                return a;
            }
        }
        return null;
    }
}
