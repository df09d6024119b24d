package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The work of the app's server replacement (AppServer): accounts and tokens, balances, coin
 * credits under the daily limits that the settings name, transaction and redeem history, redeem
 * requests, offers, videos, posts, promo codes and the quiz, kept in memory; settings and lists
 * come from server-data.json. Each answer is the JSON that the app's handlers read, with
 * "status": {"code", "message"}; the code is a number, which Gson also reads into the handlers'
 * String fields as "1".
 */
final class ServerWork {
    /** The exact message on which the app ends the session and opens the login screen. */
    static final String UNVERIFIED = "This is unverify token, Please logout and login again.";
    private static final int PAGE_SIZE = 20;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The requests sent with the user's token; 1000, 1041 (log-ins) and 1002 (settings) carry none. */
    private static final Set<Integer> USER_REQUESTS = Set.of(1001, 1003, 1004, 1005, 1006, 1007, 1008, 1010,
            1011, 1014, 1025, 1033, 1045, 1051, 1053, 1054, 1055, 1056, 1057, 1058, 1059, 1060, 1061);

    private record Credit(String title, int coins, String firebaseId, LocalDateTime time) {
    }

    private record Redeem(int coins, String amount, String method, String account, LocalDateTime time) {
    }

    private record PromoUse(User user, JsonObject promo, LocalDateTime time) {
    }

    private static final class User {
        int id;
        String name = "";
        String email = "";
        String password;
        String socialId;
        String profileImage = "";
        String paytmNumber = "";
        String token;
        String referralFirebaseId;
        Map<String, String> device;
        Integer referredBy;
        int coins;
        int quizRight;
        int quizWrong;
        final List<Credit> credits = new ArrayList<>();
        final List<Redeem> redeems = new ArrayList<>();
        final List<LocalDate> quizAnswers = new ArrayList<>();
        final Set<String> promos = new HashSet<>();
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final Map<String, String> settings = new LinkedHashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final List<PromoUse> promoUses = new ArrayList<>();

    ServerWork(JsonObject data) {
        this.data = data;
        for (JsonElement entry : data.getAsJsonArray("settings")) {
            settings.put(entry.getAsJsonObject().get("title").getAsString(), entry.getAsJsonObject().get("value").getAsString());
        }
    }

    /** The JSON answer to request index with its parameters; token is null when none was sent. */
    String answer(int index, Map<String, String> params, String token, Map<String, String> device) {
        if (index == 1002) {
            return json(reply(1, "Settings").with("data", data.getAsJsonArray("settings")));
        }
        if (index == 1000 || index == 1041) {
            return json(login(index == 1041, params, device));
        }
        if (!USER_REQUESTS.contains(index)) {
            return json(reply(0, "Unknown request"));
        }
        User user = token == null ? null : byToken.get(token);
        if (user == null) {
            return json(reply(2, UNVERIFIED));
        }
        return json(switch (index) {
            case 1001, 1033 -> updateProfile(user, params);
            case 1003 -> reply(1, "Balance").with("data", Map.of("coins", String.valueOf(user.coins)));
            case 1004 -> offers(user, param(params, "type", "all"));
            case 1005 -> credit(user, params);
            case 1006 -> page(transactions(user), params, "transactions");
            case 1007 -> page(redeemHistory(user), params, "redeem requests");
            case 1008 -> redeem(user, params);
            case 1010 -> reply(1, "Redeem options").with("data", data.getAsJsonArray("redeem_methods"));
            case 1011 -> reply(1, "Redeem amounts").with("data", redeemAmounts(param(params, "type", "all")));
            case 1014, 1059 -> reply(1, "Videos").with("data", data.getAsJsonArray("videos"));
            case 1025 -> reply(1, "Settings").with("data", accountSettings(user));
            case 1045 -> saveMobile(user, params);
            case 1051 -> reply(1, "Share message").with("data", Map.of("shareMsg", shareMessage(user)));
            case 1053 -> reply(1, "Categories").with("data", categories());
            case 1054 -> posts(params);
            case 1055 -> reply(1, "UPI list").with("data", upiList());
            case 1056 -> reply(1, "Promo codes").with("data", openPromos(user));
            case 1057 -> reply(1, "Promo code winners").with("data", promoWinners());
            case 1058 -> applyPromo(user, param(params, "promo_code", "").trim());
            case 1060 -> reply(1, "Quiz").with("data", quiz(user));
            default -> answerQuiz(user, params);
        });
    }

    // Accounts and tokens

    /**
     * Log-in by e-mail and password (1041) or by Google (1000: name, email, social_id,
     * profile_image). An unknown e-mail creates the account; each log-in issues a new token.
     */
    private Reply login(boolean manual, Map<String, String> params, Map<String, String> device) {
        String email = param(params, "email", "").trim().toLowerCase(Locale.ROOT);
        String password = param(params, "password", "");
        String socialId = param(params, "social_id", "");
        if (manual ? email.isEmpty() || password.isEmpty() : email.isEmpty() && socialId.isEmpty()) {
            return reply(0, manual ? "Please enter e-mail and password" : "Sign-in gave no e-mail");
        }
        User user = null;
        for (User u : users) {
            if (!email.isEmpty() ? email.equals(u.email) : socialId.equals(u.socialId)) {
                user = u;
            }
        }
        boolean created = user == null;
        if (created) {
            user = new User();
            user.id = users.size() + 1;
            user.email = email;
            user.name = param(params, "name", email.contains("@") ? email.substring(0, email.indexOf('@')) : "User " + user.id);
            user.password = manual ? password : null;
            users.add(user);
        } else if (manual && !password.equals(user.password)) {
            return reply(0, "Invalid e-mail or password");
        } else if (!manual) {
            user.name = param(params, "name", user.name);
        }
        if (!manual) {
            user.socialId = socialId.isEmpty() ? user.socialId : socialId;
            user.profileImage = param(params, "profile_image", user.profileImage);
        }
        user.device = device;
        byToken.remove(user.token);
        user.token = newToken();
        byToken.put(user.token, user);
        return reply(1, created ? "Account created successfully" : "Login successfully").with("data", profile(user, created));
    }

    /** 1001 and 1033: name, email, paytm_number and profile_image, each changed only when sent. */
    private Reply updateProfile(User user, Map<String, String> params) {
        String email = param(params, "email", user.email).trim().toLowerCase(Locale.ROOT);
        for (User u : users) {
            if (u != user && u.email.equals(email)) {
                return reply(0, "This e-mail is already in use");
            }
        }
        user.email = email;
        user.name = param(params, "name", user.name);
        user.paytmNumber = param(params, "paytm_number", user.paytmNumber);
        user.profileImage = param(params, "profile_image", user.profileImage);
        return reply(1, "Profile updated successfully").with("data", profile(user, false));
    }

    /**
     * 1045: the mobile (Paytm) number and, when typed, a referral code, which is the referrer's
     * user id; the referrer is credited the referral bonus of the settings (Ferer_Bonus).
     */
    private Reply saveMobile(User user, Map<String, String> params) {
        String number = param(params, "paytm_number", param(params, "mobile", "")).trim();
        if (!number.matches("\\+?\\d{10,13}")) {
            return reply(0, "Please enter a valid mobile number");
        }
        String code = param(params, "code", "").trim();
        User referrer = null;
        if (!code.isEmpty()) {
            referrer = code.matches("\\d{1,9}") ? userById(Integer.parseInt(code)) : null;
            if (referrer == null || referrer == user) {
                return reply(0, "Invalid referral code");
            }
            if (user.referredBy != null) {
                return reply(0, "A referral code is already applied to this account");
            }
        }
        user.paytmNumber = number;
        user.referralFirebaseId = param(params, "firebase_id", user.referralFirebaseId);
        if (referrer != null) {
            user.referredBy = referrer.id;
            int bonus = number(settings.get("Ferer_Bonus"));
            referrer.coins += bonus;
            referrer.credits.add(new Credit("Referral Bonus", bonus, null, LocalDateTime.now()));
        }
        return reply(1, "Mobile number saved successfully").with("data", profile(user, false));
    }

    private Map<String, Object> profile(User user, boolean created) {
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("id", user.id);
        profile.put("name", user.name);
        profile.put("email", user.email);
        profile.put("token", user.token);
        profile.put("paytm_number", user.paytmNumber);
        profile.put("profile_image", user.profileImage);
        profile.put("coins", String.valueOf(user.coins));
        profile.put("is_singup", created ? 1 : 0);
        profile.put("sign_up_bonus", created);
        profile.put("is_active", 1);
        return profile;
    }

    // Coins

    /**
     * 1005: title and coins (or amount), optional firebase_id. A title that credit_limits names may
     * be credited only as many times a day as its setting says. A title of coin_message_titles (the
     * Telegram claims, which the app shows as "You win " + message + " coins") gets the coins alone as
     * its message.
     */
    private Reply credit(User user, Map<String, String> params) {
        String title = param(params, "title", "Coins");
        int coins = number(param(params, "coins", param(params, "amount", "")));
        String message;
        int code = 0;
        Integer limit = creditLimit(title);
        if (coins <= 0) {
            message = "Invalid coin amount";
        } else if (limit != null && creditsToday(user, title) >= limit) {
            message = "Today's limit for " + title + " is over, try again tomorrow";
        } else {
            user.coins += coins;
            user.credits.add(new Credit(title, coins, param(params, "firebase_id", null), LocalDateTime.now()));
            message = data.getAsJsonArray("coin_message_titles").contains(new JsonPrimitive(title)) ? String.valueOf(coins)
                    : coins + " coins added to your wallet";
            code = 1;
        }
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("coins", String.valueOf(user.coins));
        counts.put("todayTotalCompletedSpinCount", String.valueOf(creditsToday(user, "Spin Bonus")));
        counts.put("todayTotalCompletedBallonCount", String.valueOf(creditsToday(user, "Cut Fruit Bonus")));
        return reply(code, message).with("msg", message).with("data", counts);
    }

    private Integer creditLimit(String title) {
        JsonElement setting = data.getAsJsonObject("credit_limits").get(title);
        return setting == null ? null : number(settings.get(setting.getAsString()));
    }

    private int creditsToday(User user, String title) {
        int count = 0;
        for (Credit credit : user.credits) {
            if (credit.title().equals(title) && credit.time().toLocalDate().equals(LocalDate.now())) {
                count++;
            }
        }
        return count;
    }

    /** 1025: the user's figures of the day and the account settings of the data file. */
    private Map<String, Object> accountSettings(User user) {
        JsonObject account = data.getAsJsonObject("account");
        int installs = 0;
        int earnedToday = 0;
        for (Credit credit : user.credits) {
            installs += offerNamed(credit.title()) ? 1 : 0;
            earnedToday += credit.time().toLocalDate().equals(LocalDate.now()) ? credit.coins() : 0;
        }
        int quizLimit = number(settings.get("quiz_limit"));
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("app_install_added", String.valueOf(installs));
        values.put("daily_bonus_amount", account.get("daily_bonus_amount").getAsInt());
        values.put("shareMsg", shareMessage(user));
        values.put("today_total_completed_balloon_count", String.valueOf(creditsToday(user, "Cut Fruit Bonus")));
        values.put("help", account.get("help").getAsString());
        values.put("frequency", account.get("frequency").getAsInt());
        values.put("today_total_earn_coin", String.valueOf(earnedToday));
        values.put("update", account.get("update"));
        values.put("today_remaining_quiz_count", Math.max(0, quizLimit - quizAnswersToday(user)));
        // The app keeps this as the captchas done today and shows CAPTCHA_LIMIT less it as those left.
        values.put("today_remaining_captcha_limit_count", creditsToday(user, "Captcha Bonus"));
        values.put("total_quiz_right", String.valueOf(user.quizRight));
        values.put("total_quiz_wrong", String.valueOf(user.quizWrong));
        values.put("total_quiz_count", String.valueOf(quizLimit));
        return values;
    }

    private String shareMessage(User user) {
        return data.getAsJsonObject("account").get("share_message").getAsString().replace("{code}", String.valueOf(user.id));
    }

    // Histories and redeem

    private List<Map<String, Object>> transactions(User user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Credit credit : user.credits) {
            rows.add(0, Map.of("title", credit.title(), "created_date", TIME.format(credit.time()), "amount", String.valueOf(credit.coins())));
        }
        return rows;
    }

    private List<Map<String, Object>> redeemHistory(User user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Redeem redeem : user.redeems) {
            // Status "0" is pending: nothing here pays a request out.
            rows.add(0, Map.of("amount", redeem.amount(), "createdDate", TIME.format(redeem.time()), "method", redeem.method(),
                    "status", "0", "coins", String.valueOf(redeem.coins()), "number", redeem.account()));
        }
        return rows;
    }

    /** One page (parameter page, from 0) of PAGE_SIZE rows, newest first; past the last row, a message. */
    private Reply page(List<Map<String, Object>> rows, Map<String, String> params, String what) {
        int from = Math.max(0, number(param(params, "page", "0"))) * PAGE_SIZE;
        if (from >= rows.size()) {
            return reply(0, rows.isEmpty() ? "No " + what + " yet" : "No more " + what);
        }
        return reply(1, "History").with("data", rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    /**
     * 1008: type (the method, "paytm" by default), the coins (amount_coin or coins) or the rupee
     * amount (amount) of one of the redeem amounts, and the payment account (number, else the
     * user's mobile number). Refused past the balance.
     */
    private Reply redeem(User user, Map<String, String> params) {
        String type = param(params, "type", param(params, "method", "paytm"));
        int coins = number(param(params, "amount_coin", param(params, "coins", "")));
        String amount = param(params, "amount", "");
        for (JsonElement element : data.getAsJsonArray("redeem_amounts")) {
            JsonObject option = element.getAsJsonObject();
            if (option.get("type").getAsString().equals(type) && (coins > 0
                    ? number(option.get("amount_coin").getAsString()) == coins : option.get("amount").getAsString().equals(amount))) {
                coins = number(option.get("amount_coin").getAsString());
                amount = option.get("amount").getAsString();
            }
        }
        if (coins <= 0) {
            return reply(0, "Please choose a redeem amount");
        }
        if (coins > user.coins) {
            return reply(0, "You do not have enough coins for this redeem");
        }
        user.coins -= coins;
        String account = param(params, "number", param(params, "upi_id", user.paytmNumber));
        user.redeems.add(new Redeem(coins, amount.isEmpty() ? String.valueOf(coins) : amount, type, account, LocalDateTime.now()));
        return reply(1, "Your redeem request has been submitted").with("data", Map.of("coins", String.valueOf(user.coins)));
    }

    private JsonArray redeemAmounts(String type) {
        JsonArray list = new JsonArray();
        for (JsonElement option : data.getAsJsonArray("redeem_amounts")) {
            if (type.equals("all") || option.getAsJsonObject().get("type").getAsString().equals(type)) {
                list.add(option);
            }
        }
        return list;
    }

    // Lists of the screens

    /** 1004: the offers of the given type ("all" for every type) that the user has not been credited for. */
    private Reply offers(User user, String type) {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("offers")) {
            JsonObject offer = element.getAsJsonObject();
            boolean done = false;
            for (Credit credit : user.credits) {
                done |= credit.title().equals(offer.get("name").getAsString());
            }
            if (!done && (type.equals("all") || offer.get("type").getAsString().equals(type))) {
                list.add(offer);
            }
        }
        return reply(1, "Offers").with("data", list);
    }

    private boolean offerNamed(String title) {
        for (JsonElement offer : data.getAsJsonArray("offers")) {
            if (offer.getAsJsonObject().get("name").getAsString().equals(title)) {
                return true;
            }
        }
        return false;
    }

    private List<Map<String, Object>> categories() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            list.add(Map.of("id", category.get("id").getAsString(), "title", category.get("title").getAsString(),
                    "logo", category.get("logo").getAsString()));
        }
        return list;
    }

    /** 1054: the posts of category_id (of every category when none is sent), page by page from 0. */
    private Reply posts(Map<String, String> params) {
        String categoryId = param(params, "category_id", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (categoryId.isEmpty() || category.get("id").getAsString().equals(categoryId)) {
                for (JsonElement post : category.getAsJsonArray("posts")) {
                    rows.add(Map.of("shayari", post.getAsJsonObject().get("shayari").getAsString(),
                            "backgroundImage", post.getAsJsonObject().get("backgroundImage").getAsString()));
                }
            }
        }
        int from = Math.max(0, number(param(params, "page", "0"))) * PAGE_SIZE;
        if (from >= rows.size()) {
            return reply(0, rows.isEmpty() ? "No posts in this category" : "No more posts");
        }
        return reply(1, "Posts").with("data", rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    private List<Map<String, Object>> upiList() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement handle : data.getAsJsonArray("upi_handles")) {
            list.add(Map.of("handle", handle.getAsString()));
        }
        return list;
    }

    // Promo codes

    /** 1056: the promo codes that the user has not used yet. */
    private JsonArray openPromos(User user) {
        JsonArray list = new JsonArray();
        for (JsonElement promo : data.getAsJsonArray("promos")) {
            if (!user.promos.contains(promo.getAsJsonObject().get("name").getAsString())) {
                list.add(promo);
            }
        }
        return list;
    }

    /** 1057: who used a promo code, newest first: the user's name and image and the promo's amount. */
    private List<Map<String, Object>> promoWinners() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (PromoUse use : promoUses) {
            String image = use.user().profileImage.isEmpty() ? use.promo().get("image").getAsString() : use.user().profileImage;
            list.add(0, Map.of("name", use.user().name, "amount", use.promo().get("amount").getAsString(), "image", image,
                    "created_date", TIME.format(use.time())));
        }
        return list;
    }

    /**
     * 1058: a known promo code, once per user, answers its amount in data1; the app then credits
     * that amount through 1005 ("Promo Code").
     */
    private Reply applyPromo(User user, String code) {
        for (JsonElement element : data.getAsJsonArray("promos")) {
            JsonObject promo = element.getAsJsonObject();
            String name = promo.get("name").getAsString();
            if (name.equalsIgnoreCase(code)) {
                if (!user.promos.add(name)) {
                    return reply(0, "You have already used this promo code");
                }
                promoUses.add(new PromoUse(user, promo, LocalDateTime.now()));
                return reply(1, "Promo code applied successfully").with("data1", Map.of("amount", promo.get("amount").getAsString()));
            }
        }
        return reply(0, "Invalid promo code");
    }

    // Quiz

    /** 1060: every question, starting after the ones that the user has answered so far. */
    private JsonArray quiz(User user) {
        JsonArray questions = data.getAsJsonArray("quiz");
        JsonArray list = new JsonArray();
        for (int i = 0; i < questions.size(); i++) {
            list.add(questions.get((i + user.quizRight + user.quizWrong) % questions.size()));
        }
        return list;
    }

    /**
     * 1061: question_id and answer ("1" right, "0" wrong, or the chosen option's text), counted
     * while the day's quiz limit lasts.
     */
    private Reply answerQuiz(User user, Map<String, String> params) {
        if (quizAnswersToday(user) >= number(settings.get("quiz_limit"))) {
            return reply(0, "Today's quiz limit is over, try again tomorrow");
        }
        String id = param(params, "question_id", param(params, "id", ""));
        String answer = param(params, "answer", "0");
        boolean right = answer.equals("1");
        for (JsonElement question : data.getAsJsonArray("quiz")) {
            JsonObject q = question.getAsJsonObject();
            right |= q.get("id").getAsString().equals(id) && q.get("answer").getAsString().equalsIgnoreCase(answer);
        }
        user.quizAnswers.add(LocalDate.now());
        if (right) {
            user.quizRight++;
        } else {
            user.quizWrong++;
        }
        return reply(1, right ? "Right answer" : "Wrong answer");
    }

    private int quizAnswersToday(User user) {
        int count = 0;
        for (LocalDate day : user.quizAnswers) {
            count += day.equals(LocalDate.now()) ? 1 : 0;
        }
        return count;
    }

    // Helpers

    /** A reply: {"status": {"code", "message"}} and what with() adds. */
    private static final class Reply extends LinkedHashMap<String, Object> {
        Reply with(String key, Object value) {
            put(key, value);
            return this;
        }
    }

    private static Reply reply(int code, String message) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("code", code);
        status.put("message", message);
        return new Reply().with("status", status);
    }

    private String json(Reply reply) {
        return gson.toJson(reply);
    }

    /** A parameter, or the fallback when it is missing, empty or the text "null" of a null value. */
    private static String param(Map<String, String> params, String key, String fallback) {
        String value = params.get(key);
        return value == null || value.isEmpty() || value.equals("null") ? fallback : value;
    }

    /** A whole number from text such as "10" or "10.0"; 0 for anything else. */
    private static int number(String text) {
        try {
            return new BigDecimal(text.trim()).intValue();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private User userById(int id) {
        return id >= 1 && id <= users.size() ? users.get(id - 1) : null;
    }

    private String newToken() {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            token.append(Integer.toHexString(random.nextInt(16)));
        }
        return token.toString();
    }
}
