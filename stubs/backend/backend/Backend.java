// A stand-in for the app's REST backend, for tests and local runs: its data (users, coupons, points history,
// vouchers, content) loaded from seed.json into memory per instance, and the work each endpoint does on it.
// BackendServer puts it on HTTP; every method here runs under that server's lock.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    /** The calls the app makes before it has credentials: answered without a digest challenge. */
    private static final Set<String> PUBLIC =
            Set.of("GET user/version", "POST user/forgotPassword", "POST user/verifyOTP", "POST user/changeForgotPass");
    /** Profile fields counted for profilePercent. */
    private static final List<String> PROFILE_FIELDS = List.of("name", "whatsAppNumber", "address", "cityName", "pinCode",
            "stateId", "districtId", "dob", "workSpecialization", "aadharNo", "aadharPhotoFront", "aadharPhotoBack",
            "panNo", "panPhoto", "profilePhoto");
    private static final List<String> EDITABLE = List.of("whatsAppNumber", "region", "cityName", "address", "pinCode",
            "stateId", "districtId", "panNo", "aadharNo", "dob", "yearOfExp", "workSpecialization", "email",
            "panPhoto", "aadharPhotoFront", "aadharPhotoBack");
    private static final String PAN = "[A-Z]{5}[0-9]{4}[A-Z]";

    /** An answer with an HTTP error status and a Status body. */
    static final class Failure extends RuntimeException {
        final int http;

        Failure(int http, String message) {
            super(message);
            this.http = http;
        }
    }

    // seed.json, read by Gson; transient fields are run-time state
    static final class Seed {
        int appVersion;
        Tds tds;
        List<User> users;
        List<Coupon> coupons;
        List<Product> products, giftVouchers, travelVouchers;
        List<State> states;
        List<Named> festivals, catalogue;
        List<String> homeBanners, couponIssues;
        String popUpBanner, firstLoginPopUp, firstScanBanner;
        Scheme scheme;
        JsonArray offers, gallery, customerCare, redemptionTypes, pointColours;
        Map<String, String> salesNumbers, kycMessages;
        List<Integer> scratchRewards;
        List<Notice> notifications;
    }

    static final class Tds {
        int ratePercent, thresholdPoints;
    }

    static final class User {
        String password;
        JsonObject profile;
        int fuelCardBalance, schemeScans;
        boolean popUpSeen, panSkipped;
        List<Row> scans = new ArrayList<>(), redemptions = new ArrayList<>();
        List<String> favouriteFestivals = new ArrayList<>();
        Set<Integer> readNotifications = new HashSet<>();
        transient String loginOtp, sessionOtp, aadharOtp, aadharFor, aadharClientId, fcmToken, preferredType;
        transient boolean resetVerified;
        transient int pendingSpins;
        transient Set<String> pendingScratch = new HashSet<>();

        String mobile() {
            return profile.get("contactNo").getAsString();
        }
    }

    /** A scan-history row (scanNo, basePoint, tdsHold) or a redemption row (orderId, mode, statusString). */
    static final class Row {
        String scanNo, orderId, itemName, mode, statusString;
        int points, basePoint, tdsHold, daysAgo;
        Integer status;
        transient LocalDate date;
    }

    static final class Coupon {
        String code, product;
        int points, warrantyMonths;
        boolean spin, scratch, scheme, panRequired;
        transient String usedBy;
        transient LocalDate usedOn;
    }

    static final class Product {
        String name, code, points, category, image;
    }

    static final class Named {
        Integer id;
        String name, link;
        boolean checked;

        Named(Integer id, String name, String link, boolean checked) {
            this.id = id;
            this.name = name;
            this.link = link;
            this.checked = checked;
        }
    }

    static final class State {
        int id;
        String name;
        List<Named> districts;
    }

    static final class Scheme {
        int id, target, bonusPoints;
        String name, link;
    }

    static final class Notice {
        int id, daysAgo;
        String message, image, mobile;
    }

    private final Seed seed;
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Coupon> coupons = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> lastOtp = new HashMap<>();
    private final List<JsonObject> loginLogs = new ArrayList<>(), feedback = new ArrayList<>(), tickets = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final LocalDate loaded = LocalDate.now();
    private int serial = 1000;

    Backend() {
        try (Reader in = new InputStreamReader(Backend.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(in, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read backend/seed.json from the class path", e);
        }
        for (Coupon c : seed.coupons) coupons.put(c.code, c);
        for (User u : seed.users) {
            users.put(u.mobile(), u);
            for (Row r : u.scans) {
                r.date = loaded.minusDays(r.daysAgo);
                if (r.basePoint == 0) r.basePoint = r.points + r.tdsHold;
                if (r.status == null) r.status = 1;
                Coupon c = coupons.get(r.scanNo);
                if (c != null) {
                    c.usedBy = u.mobile();
                    c.usedOn = r.date;
                }
            }
            for (Row r : u.redemptions) r.date = loaded.minusDays(r.daysAgo);
        }
    }

    boolean isPublic(String method, String path) {
        return PUBLIC.contains(method + " " + path);
    }

    User user(String mobile) {
        return mobile == null ? null : users.get(mobile);
    }

    /** What a user may give as the digest password: the password, or the OTP of an OTP login (for that session). */
    List<String> passwords(User u, String path) {
        List<String> list = new ArrayList<>();
        for (String p : new String[]{u.password, u.sessionOtp, path.startsWith("user/login/with/otp/") ? u.loginOtp : null}) {
            if (p != null) list.add(p);
        }
        return list;
    }

    String lastOtp(String mobile) {
        return lastOtp.get(mobile);
    }

    void setAppVersion(int version) {
        seed.appVersion = version;
    }

    int balance(String mobile) {
        return balance(users.get(mobile));
    }

    byte[] upload(String name) {
        return uploads.get(name);
    }

    Object handle(String method, String path, User u, JsonObject b) {
        if (b == null) b = new JsonObject();
        switch (method + " " + path) {
            case "GET user/version": return String.valueOf(seed.appVersion);
            case "POST user/forgotPassword": return forgotPassword(str(b, "contactNo"));
            case "POST user/verifyOTP": return verifyOtp(str(b, "contactNo"), str(b, "otp"));
            case "POST user/changeForgotPass": return changeForgotPassword(str(b, "contactNo"), str(b, "newPassword"));
            case "POST user/login": return login(u, b);
            case "GET user/userDetails":
            case "GET user/getprofile": return userJson(u, "Success");
            case "POST user/changePassword": return changePassword(u, str(b, "currentPassword"), str(b, "newPassword"));
            case "POST user/logoutUser":
                u.profile.addProperty("logout", "1");
                u.sessionOtp = null;
                u.fcmToken = null;
                return status(200, "Logged out successfully");
            case "POST notification/registerToken":
                if (blank(str(b, "token"))) return status(400, "Token missing");
                u.fcmToken = str(b, "token");
                return status(200, "Token registered");
            case "POST user/fetchBumperOffer": return scan(u, str(b, "couponCode"));
            case "GET user/getSpinWheelReward": return spinWheel(u);
            case "POST user/getScratchCardReward": return scratchCard(u, str(b, "reward"));
            case "GET user/getFirstScanBanner": return banner(u.scans.isEmpty() ? "" : seed.firstScanBanner);
            case "GET coupon/fetchIssueList": return seed.couponIssues;
            case "POST coupon/processCouponIssue": return raiseIssue(u, b);
            case "GET transactions/getRedeemProductList": return seed.giftVouchers;
            case "GET transactions/travel/vouchers/list": return seed.travelVouchers;
            case "POST transactions/redeemVoucher": return redeem(u, b, seed.giftVouchers, "Digital Gift Voucher");
            case "POST transactions/redeem/travel/gift/voucher": return redeem(u, b, seed.travelVouchers, "Travel Gift Voucher");
            case "POST transactions/redeemIocl": return fuelCardTransfer(u, str(b, "ioclnum"), str(b, "amount"));
            case "GET user/getBalance": return fuelCardBalance(u);
            case "POST user/updateBankDetails": return updateBankDetails(u, b);
            case "POST user/generateAadharOtp": return aadharOtp(u, str(b, "aadhar"));
            case "POST user/submitKYC": return submitKyc(u, b);
            case "GET user/skipPan":
                u.panSkipped = true;
                return status(200, "PAN update skipped");
            case "GET user/getKycUpdate": return kycState(u);
            case "POST user/updateProfile": return updateProfile(u, b);
            case "POST user/updateProfilePhoto": return updateProfilePhoto(u, str(b, "profilePhoto"));
            case "GET state/getStateList":
                return seed.states.stream().map(s -> new Named(s.id, s.name, null, false)).collect(Collectors.toList());
            case "GET user/getHomeScrollingBanner": return seed.homeBanners;
            case "GET user/getPopUpBanners": return status(200, u.popUpSeen ? "" : seed.popUpBanner);
            case "GET user/updatePopUpStatus":
                u.popUpSeen = true;
                return status(200, "Pop-up status updated");
            case "GET user/getFirstLoginPopUp":
                if (num(u.profile, "firstLogin") != 0) return banner("");
                u.profile.addProperty("firstLogin", 1);
                return banner(seed.firstLoginPopUp);
            case "GET user/redemption/type/list": return redemptionTypes(u);
            case "POST user/setPreference": return setPreference(u, str(b, "name"));
            case "GET user/getCatalogueList": return seed.catalogue;
            case "GET notification/getNotifications": return notifications(u);
            case "GET notification/getNotificationCount":
                return String.valueOf(visibleNotices(u).stream().filter(n -> !u.readNotifications.contains(n.id)).count());
            case "POST notification/updateRead": return markRead(u, toInt(str(b, "id")));
            case "GET user/get/years": return years();
            case "GET transactions/getFestivalList": return festivals(u);
            case "POST user/saveFavouriteFestival": return saveFestivals(u, str(b, "message"));
            case "POST user/saveFeedback": return saveFeedback(u, str(b, "message"));
            case "GET user/getImages": return seed.gallery;
            case "GET user/getProductCategoryList":
                return seed.products.stream().map(p -> p.category).distinct().collect(Collectors.toList());
            case "POST user/getProductList": return searchProducts(str(b, "category"), str(b, "searchText"));
            case "GET user/getOffers": return seed.offers;
            case "GET user/getScheme": return new Named(seed.scheme.id, seed.scheme.name, seed.scheme.link, false);
            case "GET user/getCustomerCareData": return seed.customerCare;
            case "GET user/getSalesNum":
                return status(200, seed.salesNumbers.getOrDefault(str(u.profile, "stateId"), seed.salesNumbers.get("default")));
            default: break;
        }
        // templated routes, tried only after every literal one
        String[] p = path.split("/");
        if (method.equals("GET") && p.length == 5 && path.startsWith("user/login/with/otp/")) return loginWithOtp(u, p[4]);
        if (method.equals("GET") && p.length == 4 && p[0].equals("transactions") && p[1].equals("getRedemptionHistory")) {
            return history(u.redemptions, p[2], p[3]);
        }
        if (method.equals("GET") && p.length == 3 && p[0].equals("transactions")) return history(u.scans, p[1], p[2]);
        if (method.equals("GET") && p.length == 4 && path.startsWith("user/tds/calculation/")) return tdsRows(u, p[3]);
        if (method.equals("GET") && p.length == 3 && path.startsWith("state/getDistrictList/")) return districts(p[2]);
        throw new Failure(404, "No such endpoint: " + method + " " + path);
    }

    // ---- sign-in, passwords, OTPs

    private Object forgotPassword(String mobile) {
        User u = user(mobile);
        if (u == null) return status(0, "This mobile number is not registered");
        if ("D".equals(str(u.profile, "statusFlag"))) return status(0, "This account is deactivated. Please contact customer care");
        u.loginOtp = otp(mobile, 4, "login");
        u.resetVerified = false;
        return status(1, "OTP sent to your registered mobile number");
    }

    private Object verifyOtp(String mobile, String otp) {
        User u = user(mobile);
        if (u == null) return status(0, "This mobile number is not registered");
        if (otp == null || !otp.equals(u.loginOtp)) return status(0, "Invalid OTP");
        u.loginOtp = null;
        u.resetVerified = true;
        return status(1, "OTP verified. Please set a new password");
    }

    private Object changeForgotPassword(String mobile, String newPassword) {
        User u = user(mobile);
        if (u == null) return status(400, "This mobile number is not registered");
        if (!u.resetVerified) return status(400, "Please verify the OTP first");
        if (blank(newPassword)) return status(400, "Please enter a new password");
        u.password = newPassword;
        u.resetVerified = false;
        u.sessionOtp = null;
        return status(200, "Password set successfully. Please log in");
    }

    private Object login(User u, JsonObject logs) {
        logs.addProperty("contactNo", u.mobile());
        logs.addProperty("date", LocalDate.now().toString());
        loginLogs.add(logs);
        return signedIn(u);
    }

    private Object loginWithOtp(User u, String otp) {
        if (otp.equals(u.loginOtp)) {
            u.sessionOtp = otp;
            u.loginOtp = null;
        } else if (!otp.equals(u.sessionOtp)) {
            return refused("Invalid OTP");
        }
        return signedIn(u);
    }

    private JsonObject signedIn(User u) {
        if ("D".equals(str(u.profile, "statusFlag"))) return refused("This account is deactivated. Please contact customer care");
        u.profile.addProperty("logout", "0");
        return userJson(u, "Login successful");
    }

    private static JsonObject refused(String message) {
        JsonObject j = new JsonObject();
        j.addProperty("errorCode", "0");
        j.addProperty("errorMessage", message);
        j.add("bankDetail", new JsonObject());
        j.add("pointsSummary", new JsonObject());
        j.add("banners", new JsonArray());
        j.addProperty("profilePercent", 0);
        return j;
    }

    private Object changePassword(User u, String current, String next) {
        if (current == null || !current.equals(u.password)) return status(400, "Current password is incorrect");
        if (next == null || next.length() < 4) return status(400, "Password must be at least 4 characters");
        if (next.equals(current)) return status(400, "The new password must differ from the current one");
        u.password = next;
        return status(200, "Password changed successfully");
    }

    private String otp(String mobile, int digits, String kind) {
        String otp = String.valueOf((int) Math.pow(10, digits - 1) + random.nextInt(9 * (int) Math.pow(10, digits - 1)));
        lastOtp.put(mobile, otp);
        System.out.println("[backend] " + kind + " OTP for " + mobile + ": " + otp);
        return otp;
    }

    // ---- the user as SignifyUser

    private JsonObject userJson(User u, String message) {
        JsonObject j = u.profile.deepCopy();
        int earned = earned(u), redeemed = redeemed(u);
        JsonObject summary = new JsonObject();
        summary.addProperty("totalPointsEarned", String.valueOf(earned));
        summary.addProperty("pointsBalance", String.valueOf(earned - redeemed));
        summary.addProperty("redeemedPoints", String.valueOf(redeemed));
        j.add("pointsSummary", summary);
        if (!j.has("bankDetail")) j.add("bankDetail", new JsonObject());
        j.add("banners", new JsonArray());
        j.addProperty("tdsHoldPoints", String.valueOf(u.scans.stream().mapToInt(r -> r.tdsHold).sum()));
        j.addProperty("tdsMessage", "TDS of " + seed.tds.ratePercent + "% is held on points earned above "
                + seed.tds.thresholdPoints + " in a financial year.");
        int percent = profilePercent(u);
        j.addProperty("profilePercent", percent);
        j.addProperty("profileIncomplete", percent < 100 ? 1 : 0);
        State s = state(str(u.profile, "stateId"));
        if (s != null) {
            j.addProperty("stateName", s.name);
            s.districts.stream().filter(d -> String.valueOf(d.id).equals(str(u.profile, "districtId")))
                    .forEach(d -> j.addProperty("districtName", d.name));
        }
        j.addProperty("appVersionCode", seed.appVersion);
        j.addProperty("errorCode", "1");
        j.addProperty("errorMessage", message);
        return j;
    }

    private int profilePercent(User u) {
        return (int) (PROFILE_FIELDS.stream().filter(f -> !blank(str(u.profile, f))).count() * 100 / PROFILE_FIELDS.size());
    }

    private Object kycState(User u) {
        JsonObject j = status(200, seed.kycMessages.get("complete"));
        String state = "0";
        if (blank(str(u.profile, "aadharNo"))) {
            state = "1";
            j.addProperty("message", seed.kycMessages.get("aadharMissing"));
        } else if (blank(str(u.profile, "panNo")) && !u.panSkipped) {
            state = "2";
            j.addProperty("message", seed.kycMessages.get("panMissing"));
        } else if (profilePercent(u) < 100) {
            state = "3";
            j.addProperty("message", seed.kycMessages.get("profileIncomplete"));
        }
        j.addProperty("status", state);
        return j;
    }

    // ---- points: coupons, rewards, history

    private int earned(User u) {
        return u.scans.stream().mapToInt(r -> r.points).sum();
    }

    private int redeemed(User u) {
        return u.redemptions.stream().filter(r -> !"Rejected".equals(r.statusString)).mapToInt(r -> r.points).sum();
    }

    private int balance(User u) {
        return earned(u) - redeemed(u);
    }

    private static LocalDate fyStart(LocalDate d) {
        return LocalDate.of(d.getMonthValue() >= 4 ? d.getYear() : d.getYear() - 1, 4, 1);
    }

    /** Credits basePoints to the scan history, less TDS on the part of this financial year's points above the threshold. */
    private Row credit(User u, String scanNo, String item, int basePoints) {
        LocalDate today = LocalDate.now(), start = fyStart(today);
        int before = u.scans.stream().filter(r -> !r.date.isBefore(start)).mapToInt(r -> r.basePoint).sum();
        int taxable = Math.max(0, before + basePoints - Math.max(seed.tds.thresholdPoints, before));
        Row r = new Row();
        r.scanNo = scanNo;
        r.itemName = item;
        r.basePoint = basePoints;
        r.tdsHold = taxable * seed.tds.ratePercent / 100;
        r.points = basePoints - r.tdsHold;
        r.status = 1;
        r.date = today;
        u.scans.add(r);
        return r;
    }

    private Object scan(User u, String raw) {
        String code = raw == null ? "" : raw.trim().toUpperCase(Locale.ROOT);
        Coupon c = coupons.get(code);
        JsonObject j = new JsonObject();
        j.addProperty("spinFlag", "0");
        j.addProperty("scratchFlag", "0");
        j.addProperty("schemeFlag", "0");
        j.addProperty("schemeCount", 0);
        j.addProperty("scanCount", 0);
        if (c == null) return bumperOffer(j, u, "1", "Invalid coupon code " + code);
        if (c.usedBy != null) return bumperOffer(j, u, "2", "Coupon " + code + " was already scanned on " + DAY.format(c.usedOn));
        if (c.panRequired && blank(str(u.profile, "panNo"))) return bumperOffer(j, u, "15", seed.kycMessages.get("panForScan"));
        c.usedBy = u.mobile();
        c.usedOn = LocalDate.now();
        u.profile.addProperty("scanFlag", 1);
        String transId = next("TXN");
        Row row = credit(u, code, c.product, c.points);
        j.addProperty("intTransId", transId);
        j.addProperty("productName", c.product);
        j.addProperty("currentPoints", String.valueOf(row.points));
        if (c.warrantyMonths > 0) {
            j.addProperty("warrantyMessage", "Warranty activated till " + DAY.format(c.usedOn.plusMonths(c.warrantyMonths)));
        }
        if (c.spin) {
            u.pendingSpins++;
            j.addProperty("spinFlag", "1");
        }
        if (c.scratch) {
            u.pendingScratch.add(transId);
            j.addProperty("scratchFlag", "1");
        }
        if (c.scheme) {
            Scheme s = seed.scheme;
            int n = ++u.schemeScans;
            j.addProperty("scanCount", n);
            j.addProperty("schemeCount", s.target);
            if (n < s.target) {
                j.addProperty("schemeMessage", "Scan " + (s.target - n) + " more for " + s.name + " and win " + s.bonusPoints + " bonus points");
            } else if (n == s.target) {
                credit(u, next("SCH"), s.name + " bonus", s.bonusPoints);
                j.addProperty("schemeFlag", "1");
                j.addProperty("schemeMessage", "You completed " + s.name + " and won " + s.bonusPoints + " bonus points");
            } else {
                j.addProperty("schemeFlag", "2");
            }
        }
        return bumperOffer(j, u, "0", "Congratulations! " + row.points + " points credited for " + c.product
                + (row.tdsHold > 0 ? " (" + row.tdsHold + " points held for TDS)" : ""));
    }

    private JsonObject bumperOffer(JsonObject j, User u, String errorStatus, String message) {
        j.addProperty("errorStatus", errorStatus);
        j.addProperty("errorMessage", message);
        j.addProperty("pointBalance", String.valueOf(balance(u)));
        j.addProperty("totalPoints", String.valueOf(earned(u)));
        return j;
    }

    private Object spinWheel(User u) {
        JsonObject j = new JsonObject();
        j.add("comboList", seed.pointColours);
        int points = 0;
        if (u.pendingSpins > 0) {
            u.pendingSpins--;
            points = Integer.parseInt(str(seed.pointColours.get(random.nextInt(seed.pointColours.size())).getAsJsonObject(), "points"));
            if (points > 0) credit(u, next("SPIN"), "Spin wheel reward", points);
        }
        j.addProperty("reward", points > 0 ? String.valueOf(points) : "");
        return j;
    }

    private Object scratchCard(User u, String transId) {
        JsonObject j = new JsonObject();
        int points = 0;
        if (u.pendingScratch.remove(transId)) {
            points = seed.scratchRewards.get(random.nextInt(seed.scratchRewards.size()));
            if (points > 0) credit(u, next("SCR"), "Scratch card reward", points);
        }
        j.addProperty("reward", points > 0 ? "You won " + points + " bonus points" : "");
        return j;
    }

    private Object history(List<Row> rows, String from, String to) {
        LocalDate start, end;
        try {
            start = LocalDate.parse(from);
            end = LocalDate.parse(to);
        } catch (DateTimeParseException e) {
            throw new Failure(400, "Dates must be yyyy-MM-dd");
        }
        List<Row> newestFirst = new ArrayList<>(rows);
        Collections.reverse(newestFirst);
        List<JsonObject> list = new ArrayList<>();
        newestFirst.stream().filter(r -> !r.date.isBefore(start) && !r.date.isAfter(end))
                .sorted(Comparator.comparing((Row r) -> r.date).reversed()).forEach(r -> {
                    JsonObject j = GSON.toJsonTree(r).getAsJsonObject();
                    j.remove("daysAgo");
                    j.addProperty("date", DAY.format(r.date));
                    for (String f : new String[]{"points", "basePoint", "tdsHold"}) j.addProperty(f, String.valueOf(j.get(f).getAsInt()));
                    if (r.scanNo == null) {
                        j.remove("basePoint");
                        j.remove("tdsHold");
                    }
                    list.add(j);
                });
        return list;
    }

    private Object raiseIssue(User u, JsonObject b) {
        if (!seed.couponIssues.contains(str(b, "issueType"))) return status(1, "Please select the issue type");
        if (!uploaded(u, "", str(b, "issuePhoto"))) return status(1, "Please upload the issue photo");
        if (!uploaded(u, "", str(b, "billPhoto"))) return status(1, "Please upload the bill photo");
        if (blank(str(b, "billNo"))) return status(1, "Please enter the bill number");
        if (toInt(str(b, "quantity")) <= 0) return status(1, "Please enter a valid quantity");
        if (blank(str(b, "prodCode"))) return status(1, "Please enter the product code");
        String id = next("TKT");
        b.addProperty("ticket", id);
        b.addProperty("contactNo", u.mobile());
        tickets.add(b);
        return status(0, "Ticket " + id + " raised. Our team will contact you within 48 hours");
    }

    // ---- redemption

    private Object redeem(User u, JsonObject b, List<Product> list, String mode) {
        String code = str(b, "code");
        Product p = list.stream().filter(x -> x.code.equals(code)).findFirst().orElse(null);
        if (p == null) return redemption(u, 1, "Unknown voucher " + code);
        int points = toInt(str(b, "points"));
        JsonObject refused = kycForRedemption(u);
        if (refused != null) return refused;
        if (points <= 0) return redemption(u, 1, "Please enter valid points");
        if (points < toInt(p.points)) return redemption(u, 1, "The minimum for " + p.name + " is " + p.points + " points");
        if (points > balance(u)) return redemption(u, 1, "Insufficient balance: you have " + balance(u) + " points");
        Row r = redemptionRow(u, p.name, points, mode, "Processing");
        return redemption(u, 0, "Your request for " + p.name + " worth " + points + " points is placed. Order ID " + r.orderId);
    }

    private Object fuelCardTransfer(User u, String card, String amount) {
        String own = str(u.profile, "ioclnum");
        if (!"1".equals(str(u.profile, "loclFlag")) || blank(own)) return redemption(u, 1, "No fuel card is linked to your account");
        if (card != null && !card.trim().equals(own)) return redemption(u, 1, "The card number does not match your fuel card");
        int points = toInt(amount);
        JsonObject refused = kycForRedemption(u);
        if (refused != null) return refused;
        if (points <= 0) return redemption(u, 1, "Please enter a valid amount");
        if (points > balance(u)) return redemption(u, 1, "Insufficient balance: you have " + balance(u) + " points");
        redemptionRow(u, "Fuel card top-up", points, "Fuel Card", "Credited");
        u.fuelCardBalance += points;
        return redemption(u, 0, points + " points transferred to your fuel card");
    }

    private JsonObject kycForRedemption(User u) {
        if (blank(str(u.profile, "aadharNo"))) return redemption(u, 12, seed.kycMessages.get("aadharMissing"));
        if (blank(str(u.profile, "panNo")) && !u.panSkipped) return redemption(u, 14, seed.kycMessages.get("panMissing"));
        return null;
    }

    private Row redemptionRow(User u, String item, int points, String mode, String state) {
        Row r = new Row();
        r.orderId = next("ORD");
        r.itemName = item;
        r.points = points;
        r.mode = mode;
        r.statusString = state;
        r.status = state.equals("Processing") ? 0 : 1;
        r.date = LocalDate.now();
        u.redemptions.add(r);
        return r;
    }

    private JsonObject redemption(User u, int code, String message) {
        JsonObject j = new JsonObject();
        j.addProperty("errorCode", code);
        j.addProperty("errorMsg", message);
        j.addProperty("statusType", code == 0 ? 1 : 0);
        j.addProperty("balancePoints", String.valueOf(balance(u)));
        j.addProperty("redeemedPoints", String.valueOf(redeemed(u)));
        return j;
    }

    private Object fuelCardBalance(User u) {
        JsonObject j = new JsonObject();
        boolean linked = "1".equals(str(u.profile, "loclFlag")) && !blank(str(u.profile, "ioclnum"));
        j.addProperty("errorCode", linked ? 0 : 1);
        if (!linked) j.addProperty("errorMsg", "No fuel card is linked to your account");
        j.addProperty("statusType", linked ? 1 : 0);
        j.addProperty("copuonCode", linked ? str(u.profile, "ioclnum") : "");
        j.addProperty("points", String.valueOf(u.fuelCardBalance));
        j.addProperty("balance", String.valueOf(balance(u)));
        j.addProperty("currentPoints", String.valueOf(balance(u)));
        return j;
    }

    // ---- profile, KYC, bank

    private State state(String id) {
        return seed.states.stream().filter(s -> String.valueOf(s.id).equals(id)).findFirst().orElse(null);
    }

    private Object districts(String stateId) {
        State s = state(stateId);
        return s == null ? List.of() : s.districts;
    }

    /** A photo name is fine if it is the one already on the profile (or none was needed) or one stored by the upload. */
    private boolean uploaded(User u, String field, String name) {
        return !blank(name) && (name.equals(str(u.profile, field)) || uploads.containsKey(name));
    }

    private Object updateProfile(User u, JsonObject b) {
        String state = str(b, "stateId"), district = str(b, "districtId");
        if (!blank(str(b, "whatsAppNumber")) && !str(b, "whatsAppNumber").matches("\\d{10}")) {
            return status(400, "Please enter a valid WhatsApp number");
        }
        if (state(state) == null) return status(400, "Please select a state");
        if (state(state).districts.stream().noneMatch(d -> String.valueOf(d.id).equals(district))) {
            return status(400, "Please select a district");
        }
        if (!blank(str(b, "pinCode")) && !str(b, "pinCode").matches("\\d{6}")) return status(400, "Please enter a valid pin code");
        if (!blank(str(b, "panNo")) && !str(b, "panNo").toUpperCase(Locale.ROOT).matches(PAN)) return status(400, "Please enter a valid PAN");
        if (!blank(str(b, "aadharNo")) && !str(b, "aadharNo").matches("\\d{12}")) return status(400, "Please enter a valid Aadhaar number");
        for (String f : new String[]{"panPhoto", "aadharPhotoFront", "aadharPhotoBack"}) {
            if (!blank(str(b, f)) && !uploaded(u, f, str(b, f))) return status(400, "The photo " + str(b, f) + " was not received, please upload it again");
        }
        for (String f : EDITABLE) {
            if (!blank(str(b, f))) u.profile.addProperty(f, f.equals("panNo") ? str(b, f).toUpperCase(Locale.ROOT) : str(b, f));
        }
        return status(200, "Profile updated successfully");
    }

    private Object updateProfilePhoto(User u, String photo) {
        if (!uploaded(u, "profilePhoto", photo)) return status(1, "Please upload the photo first");
        u.profile.addProperty("profilePhoto", photo);
        return status(0, "Profile photo updated successfully");
    }

    private Object updateBankDetails(User u, JsonObject b) {
        JsonObject in = b.has("bankDetail") && b.get("bankDetail").isJsonObject() ? b.getAsJsonObject("bankDetail") : new JsonObject();
        if (blank(str(in, "bankAccHolderName"))) return status(400, "Please enter the account holder's name");
        if (blank(str(in, "bankAccNo")) || !str(in, "bankAccNo").matches("\\d{9,18}")) return status(400, "Please enter a valid account number");
        if (blank(str(in, "ifscCode")) || !str(in, "ifscCode").toUpperCase(Locale.ROOT).matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            return status(400, "Please enter a valid IFSC code");
        }
        if (blank(str(in, "bankName")) || blank(str(in, "branch"))) return status(400, "Please enter the bank and branch names");
        if (!blank(str(b, "paytmContactNo")) && !str(b, "paytmContactNo").matches("\\d{10}")) return status(400, "Please enter a valid Paytm number");
        JsonObject bank = new JsonObject();
        for (String f : new String[]{"bankAccHolderName", "bankAccNo", "ifscCode", "bankName", "branch"}) bank.addProperty(f, str(in, f).trim());
        u.profile.add("bankDetail", bank);
        if (!blank(str(b, "paytmContactNo"))) u.profile.addProperty("paytmContactNo", str(b, "paytmContactNo"));
        return status(200, "Bank details updated successfully");
    }

    private Object aadharOtp(User u, String aadhar) {
        JsonObject j = new JsonObject();
        if (aadhar == null || !aadhar.matches("\\d{12}")) {
            j.addProperty("code", 400);
            j.addProperty("message", "Please enter a valid Aadhaar number");
            return j;
        }
        if (users.values().stream().anyMatch(o -> o != u && aadhar.equals(str(o.profile, "aadharNo")))) {
            j.addProperty("code", 400);
            j.addProperty("message", "This Aadhaar number is linked to another account");
            return j;
        }
        u.aadharOtp = otp(u.mobile(), 6, "Aadhaar");
        u.aadharFor = aadhar;
        u.aadharClientId = next("AC") + Integer.toHexString(random.nextInt());
        j.addProperty("code", 200);
        j.addProperty("message", "OTP sent to the mobile number linked with the Aadhaar");
        j.addProperty("aadharClientId", u.aadharClientId);
        return j;
    }

    private Object submitKyc(User u, JsonObject b) {
        if ("PAN".equals(str(b, "kycType"))) {
            String pan = str(b, "panNo") == null ? "" : str(b, "panNo").trim().toUpperCase(Locale.ROOT);
            if (!pan.matches(PAN)) return status(1, "Please enter a valid PAN");
            if (users.values().stream().anyMatch(o -> o != u && pan.equals(str(o.profile, "panNo")))) {
                return status(1, "This PAN is linked to another account");
            }
            if (!uploaded(u, "panPhoto", str(b, "panPhoto"))) return status(1, "Please upload the PAN card photo");
            u.profile.addProperty("panNo", pan);
            u.profile.addProperty("panPhoto", str(b, "panPhoto"));
            u.panSkipped = false;
            return status(0, "PAN updated successfully");
        }
        if (u.aadharOtp == null || !u.aadharClientId.equals(str(b, "aadharClientId"))) return status(1, "Please request the Aadhaar OTP first");
        if (!u.aadharOtp.equals(str(b, "otp"))) return status(1, "Invalid OTP");
        if (!u.aadharFor.equals(str(b, "aadharNo"))) return status(1, "The OTP was sent for another Aadhaar number");
        for (String f : new String[]{"aadharPhotoFront", "aadharPhotoBack"}) {
            if (!uploaded(u, f, str(b, f))) return status(1, "Please upload both sides of the Aadhaar card");
        }
        u.profile.addProperty("aadharNo", u.aadharFor);
        u.profile.addProperty("aadharPhotoFront", str(b, "aadharPhotoFront"));
        u.profile.addProperty("aadharPhotoBack", str(b, "aadharPhotoBack"));
        u.aadharOtp = null;
        return status(0, "Aadhaar verified successfully");
    }

    Object storeUpload(User u, String type, String fileName, byte[] data) {
        if (data == null || data.length == 0) throw new Failure(400, "Expected a non-empty part named file");
        String kind = blank(type) ? "FILE" : type.trim().replaceAll("[^A-Za-z0-9_]", "_");
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        String ext = dot < 0 ? "" : fileName.substring(dot).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9.]", "");
        String name;
        do {
            name = kind + "_" + u.mobile() + "_" + Integer.toHexString(random.nextInt()) + ext;
        } while (uploads.containsKey(name));
        uploads.put(name, data);
        return status(200, name);
    }

    // ---- content

    private Object redemptionTypes(User u) {
        JsonArray list = seed.redemptionTypes.deepCopy();
        for (JsonElement e : list) e.getAsJsonObject().addProperty("isSelected", str(e.getAsJsonObject(), "categoryName").equals(u.preferredType));
        return list;
    }

    private Object setPreference(User u, String name) {
        boolean known = false;
        for (JsonElement e : seed.redemptionTypes) known |= str(e.getAsJsonObject(), "categoryName").equals(name);
        if (!known) return status(400, "Unknown redemption type " + name);
        u.preferredType = name;
        u.profile.addProperty("preference", 1);
        return status(200, "Preference saved");
    }

    private List<Notice> visibleNotices(User u) {
        return seed.notifications.stream().filter(n -> n.mobile == null || n.mobile.equals(u.mobile()))
                .sorted(Comparator.comparingInt(n -> n.daysAgo)).collect(Collectors.toList());
    }

    private Object notifications(User u) {
        List<JsonObject> list = new ArrayList<>();
        for (Notice n : visibleNotices(u)) {
            JsonObject j = new JsonObject();
            j.addProperty("id", n.id);
            j.addProperty("message", n.message);
            j.addProperty("read", u.readNotifications.contains(n.id) ? "1" : "0");
            j.addProperty("token", "");
            j.addProperty("dateCreated", DAY.format(loaded.minusDays(n.daysAgo)));
            j.addProperty("image", n.image == null ? "" : n.image);
            list.add(j);
        }
        return list;
    }

    private Object markRead(User u, int id) {
        if (visibleNotices(u).stream().noneMatch(n -> n.id == id)) return status(400, "Unknown notification " + id);
        u.readNotifications.add(id);
        return status(200, "Marked as read");
    }

    private Object years() {
        List<JsonObject> list = new ArrayList<>();
        int y = fyStart(LocalDate.now()).getYear();
        for (int i = 0; i < 3; i++, y--) {
            JsonObject j = new JsonObject();
            j.addProperty("id", String.valueOf(y));
            j.addProperty("fyYear", y + "-" + String.format("%02d", (y + 1) % 100));
            list.add(j);
        }
        return list;
    }

    private Object tdsRows(User u, String yearId) {
        int y = toInt(yearId);
        if (y <= 0) throw new Failure(400, "Unknown year " + yearId);
        LocalDate start = LocalDate.of(y, 4, 1), end = start.plusYears(1);
        List<Row> rows = u.scans.stream().filter(r -> !r.date.isBefore(start) && r.date.isBefore(end)).collect(Collectors.toList());
        if (rows.isEmpty()) return List.of();
        JsonObject j = new JsonObject();
        j.addProperty("userId", u.mobile());
        j.addProperty("earnedPoints", String.valueOf(rows.stream().mapToInt(r -> r.points).sum()));
        j.addProperty("basePoints", String.valueOf(rows.stream().mapToInt(r -> r.basePoint).sum()));
        j.addProperty("tdsPoints", String.valueOf(rows.stream().mapToInt(r -> r.tdsHold).sum()));
        return List.of(j);
    }

    private Object festivals(User u) {
        return seed.festivals.stream().map(f -> new Named(f.id, f.name, f.link, u.favouriteFestivals.contains(f.name)))
                .collect(Collectors.toList());
    }

    /** The app sends the chosen names joined as "A, B," (trailing comma). */
    private Object saveFestivals(User u, String joined) {
        Set<String> names = new LinkedHashSet<>();
        for (String s : (joined == null ? "" : joined).split(",")) if (!s.isBlank()) names.add(s.trim());
        if (names.isEmpty()) return status(400, "Please select a festival");
        for (String n : names) {
            if (seed.festivals.stream().noneMatch(f -> f.name.equals(n))) return status(400, "Unknown festival " + n);
        }
        u.favouriteFestivals = new ArrayList<>(names);
        return status(200, "Your favourite festivals are saved: " + String.join(", ", names));
    }

    private Object saveFeedback(User u, String text) {
        if (blank(text)) return status(400, "Please provide your feedback");
        JsonObject j = new JsonObject();
        j.addProperty("contactNo", u.mobile());
        j.addProperty("date", LocalDate.now().toString());
        j.addProperty("feedback", text.trim());
        feedback.add(j);
        return status(200, "Thank you for your feedback");
    }

    private Object searchProducts(String category, String text) {
        String q = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        return seed.products.stream()
                .filter(p -> blank(category) || p.category.equalsIgnoreCase(category))
                .filter(p -> q.isEmpty() || p.name.toLowerCase(Locale.ROOT).contains(q) || p.code.toLowerCase(Locale.ROOT).contains(q))
                .collect(Collectors.toList());
    }

    // ---- helpers

    static JsonObject status(int code, String message) {
        JsonObject j = new JsonObject();
        j.addProperty("code", code);
        j.addProperty("message", message);
        return j;
    }

    private static JsonObject banner(String image) {
        JsonObject j = status(200, image.isEmpty() ? "No banner" : "Banner");
        j.addProperty("entityUid", image);
        return j;
    }

    private String next(String prefix) {
        return prefix + (++serial);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int num(JsonObject o, String key) {
        return toInt(str(o, key));
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static int toInt(String s) {
        try {
            return s == null ? -1 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
