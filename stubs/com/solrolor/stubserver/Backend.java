/*
 * Part of the stand-in for the app's own backend (the v2 Thrift services behind
 * BuildConfigHelper.getApiUrl()), which can't be had: the state it keeps in memory (accounts,
 * profiles, photos, likes, matches, direct requests, gifts, flirts, points, purchases, settings)
 * and the helpers the services in Services share. Every answer is built from what earlier calls
 * stored; the products, prices, questions and awards below are this server's configuration.
 */
package com.solrolor.stubserver;

import com.solrolor.sdk.v2.*;
import com.solrolor.sdk.v2.payments.*;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.SecureRandom;
import java.util.*;
import java.util.function.Function;

final class Backend {
    static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    static final class User {
        final int id;
        final String xmppPassword;
        /** What the user told about themselves (required and additional info, country, logins). */
        final FullUserProfile profile = new FullUserProfile();
        /** The first photo is the avatar. */
        final List<Photo> photos = new ArrayList<>();
        final Map<String, LabelValue> labels = new LinkedHashMap<>();
        Double latitude, longitude;
        boolean paused, deleted, megaflirtRequested, megaflirtEnabled;
        long points;
        /** Other user id to the time of my like, my dislike or our match. */
        final Map<Integer, Long> likes = new LinkedHashMap<>(), dislikes = new LinkedHashMap<>(), matches = new LinkedHashMap<>();
        final Set<Integer> blocked = new HashSet<>();
        /** Users the deck's search has handed me. */
        final Set<Integer> shown = new HashSet<>();
        final Map<Integer, Integer> answers = new HashMap<>();
        final Map<Integer, Map<Integer, Integer>> guesses = new HashMap<>();
        /** Achievements collected and rewards claimed. */
        final Set<String> collected = new HashSet<>();
        final List<PurchaseHistory> purchases = new ArrayList<>();
        final ApplicationSettings settings = new ApplicationSettings();
        SearchProfilesSettings search = new SearchProfilesSettings();
        VideoSearchPreferences video = new VideoSearchPreferences();
        ActiveDevice device;

        User(int id, String xmppPassword) {
            this.id = id;
            this.xmppPassword = xmppPassword;
            profile.userId = id;
            profile.joinedTime = profile.lastActive = now();
            profile.supportedAuth = new ArrayList<>();
        }

        boolean complete() { return profile.firstName != null && profile.gender != null && profile.birthday != null; }
        String avatarUrl() { return photos.isEmpty() ? "" : photos.get(0).url; } // no photo: empty, as the app reads an avatar
    }

    /** A direct request or gift from one user to another. */
    static class Delivery {
        int id, from, to;
        long time = now();
    }

    static final class DirectReq extends Delivery {
        String text;
        DirectRequestStatus status = DirectRequestStatus.SENT;
    }

    static final class GiftRec extends Delivery {
        Gift gift;
        GiftStatus status = GiftStatus.SENT;
    }

    /** Something that happened to user "to": a view, like, match, gift or message. */
    static final class Event {
        Metric metric;
        int from, to;
        long time = now();
    }

    final SecureRandom random = new SecureRandom();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    /** Phone token handed out to the code sent with it; the last code sent to each number. */
    final Map<String, String> phoneTokens = new HashMap<>(), phoneCodes = new HashMap<>();
    String lastPhoneCode;
    final List<DirectReq> directRequests = new ArrayList<>();
    final List<GiftRec> gifts = new ArrayList<>();
    final List<Flirt> flirts = new ArrayList<>();
    final List<Event> events = new ArrayList<>();
    final List<String> reports = new ArrayList<>(), feedback = new ArrayList<>();
    final Set<Integer> videoPool = new LinkedHashSet<>();
    /** Store receipts a test granted or that were used, and purchases waiting for a grant: receipt to {user id, product}. */
    final Set<String> grantedReceipts = new HashSet<>(), usedReceipts = new HashSet<>();
    final Map<String, Object[]> pendingReceipts = new HashMap<>();
    /** Upload key to {user id, BinaryObjectType}; uploaded bytes by photo id. */
    final Map<String, Object[]> uploads = new HashMap<>();
    final Map<Integer, byte[]> blobs = new HashMap<>();
    final Map<String, Integer> readCounts = new HashMap<>();
    final Map<String, Integer> dailyPicks = new HashMap<>();
    int nextId = 1;
    /** The app's admin contact ("Solrolor"): id 1, held from the start; users are numbered after it. */
    final User admin = new User(nextId++, randomHex(12));
    /** Scheme and host of the current request ("https://host"), for the URLs this server hands out. */
    String baseUrl = "http://127.0.0.1";

    // ---- configuration

    final List<InternalProduct> internalProducts = new ArrayList<>();
    final List<GoogleProduct> googleProducts = new ArrayList<>();
    final List<Question> questions = new ArrayList<>();
    final Map<AchievementType, Integer> achievementAwards = new EnumMap<>(AchievementType.class);
    /** Each achievement's name, description and the message on reaching it. */
    final Map<AchievementType, String[]> achievementWords = new EnumMap<>(AchievementType.class);
    final Map<RewardType, Integer> rewardAwards = new EnumMap<>(RewardType.class);
    final List<MegaflirtMessage> megaflirtMessages = new ArrayList<>();
    /** Cities the city filter can pick: {country code, name}. */
    final List<String[]> cities = new ArrayList<>();
    /** The gifts on sale; each one's picture is served at /gifts/<gift id>.png (StubServer, from the gifts folder here). */
    final List<GiftDescriptor> giftDescriptors = new ArrayList<>();
    /** The profile label that holds a matchmaker's intro video (ProfileLabels.Key.MATCHMAKER_VIDEO): its holder is a matchmaker. */
    static final String MATCHMAKER_VIDEO = "mm_video";

    Backend() {
        admin.profile.firstName = "Solrolor";
        users.put(admin.id, admin);
        internalProduct(PurchaseType.DIRECT_REQUEST_V2, "direct-request", 100).directRequest = new DirectRequestPurchase();
        internalProduct(PurchaseType.SACRIFICE_MATCH_V1, "unmatch", 99);
        // The free boost: the app takes the BOOST_V1 product as its free boost (StoreManager.getFreeBoost: price 0); paid boosts are Google SKUs.
        internalProduct(PurchaseType.BOOST_V1, "boost-6h", 0).boost = new BoostDescriptor();
        internalProduct(PurchaseType.BOOST_REGULAR, "boost-30m", 100).boost = new BoostDescriptor();
        internalProduct(PurchaseType.PROFILE_PRICING_TIER_1, "reveal-profile", 20);
        for (PurchaseType filter : new PurchaseType[]{PurchaseType.SEARCH_FILTER_HEIGHT, PurchaseType.SEARCH_FILTER_JOB,
                PurchaseType.SEARCH_FILTER_EDU, PurchaseType.SEARCH_FILTER_COUNTRY}) {
            internalProduct(filter, filter.name().toLowerCase(Locale.ROOT), 50);
        }
        // Gifts by price, several at a price, as the one-touch pick draws from each price group (GiftsManager).
        String[][] gifts = {{"rose", "Rose", "10"}, {"heart", "Heart", "10"}, {"star", "Star", "10"}, {"teddy", "Teddy bear", "50"},
                {"chocolate", "Chocolates", "50"}, {"cake", "Cake", "50"}, {"ring", "Ring", "100"}};
        for (String[] g : gifts) {
            GiftDescriptor gift = internalProduct(PurchaseType.GIFT, "gift-" + g[0], Integer.parseInt(g[2])).gift = new GiftDescriptor();
            gift.type = PurchaseType.GIFT;
            gift.giftId = g[0];
            gift.name = g[1];
            giftDescriptors.add(gift);
        }
        // The app's own store SKUs (SubscriptionUtil.PREMIUM_DEFAULT, PointsUtils.DEFAULT, boost.Constants).
        String[][] premiums = {{"com.gopaktor.subscription.v27.premium.1m", "1", "100"}, {"com.gopaktor.subscription.v7.premium.1y", "12", "1000"},
                {"com.gopaktor.subscription.v20.premium.6m", "6", "500"}};
        for (String[] s : premiums) {
            SubscriptionDescriptor premium = googleProduct(PurchaseType.SUBSCRIPTION_PREMIUM_V1, s[0]).subscription = new SubscriptionDescriptor();
            premium.type = PurchaseType.SUBSCRIPTION_PREMIUM_V1;
            premium.periodUnit = PeriodUnit.MONTH;
            premium.periodValue = Integer.parseInt(s[1]);
            premium.welcomePoints = Integer.parseInt(s[2]);
            premium.dailyPoints = 0;
        }
        for (int amount : new int[]{1000, 3000, 6000, 10000}) {
            PointsPackDescriptor points = googleProduct(PurchaseType.POINTS_PACK, "com.gopaktor.credit.v2." + amount).points = new PointsPackDescriptor();
            points.type = PurchaseType.POINTS_PACK;
            points.points = amount;
        }
        googleProduct(PurchaseType.BOOST_REGULAR, "com.gopaktor.boost.v1.regular").boost = new BoostDescriptor();
        googleProduct(PurchaseType.BOOST_V1, "com.gopaktor.boost.v1.super").boost = new BoostDescriptor();
        String[][] texts = {{"Do you like to travel?", "Yes", "No"}, {"Morning person or night owl?", "Morning", "Night"}, {"Cats or dogs?", "Cats", "Dogs"},
                {"Beach or mountains?", "Beach", "Mountains"}, {"Do you like to cook?", "Yes", "No"}, {"Coffee or tea?", "Coffee", "Tea"}};
        for (String[] t : texts) {
            Question q = new Question();
            q.questionId = questions.size() + 1;
            q.questionText = q.questionTextFirstPerson = q.questionTextThirdPerson = t[0];
            q.leftAnswerId = q.questionId * 10 + 1;
            q.rightAnswerId = q.questionId * 10 + 2;
            q.leftAnswerLabel = t[1];
            q.rightAnswerLabel = t[2];
            questions.add(q);
        }
        achievementAwards.put(AchievementType.FIRST_SWIPE, 10);
        achievementAwards.put(AchievementType.FULL_PROFILE, 20);
        achievementWords.put(AchievementType.FIRST_SWIPE, new String[]{"First swipe", "Swipe a profile on the deck", "You swiped your first profile!"});
        achievementWords.put(AchievementType.FULL_PROFILE, new String[]{"Full profile", "Fill in your profile with a photo and a tagline",
                "Your profile is complete!"});
        for (RewardType type : RewardType.values()) {
            rewardAwards.put(type, type == RewardType.REFERRAL ? 100 : 10);
        }
        for (String text : new String[]{"Hi there!", "You look great", "Want to chat?"}) {
            MegaflirtMessage message = new MegaflirtMessage();
            message.messageId = megaflirtMessages.size() + 1;
            message.text = text;
            megaflirtMessages.add(message);
        }
        String[][] places = {{"TW", "Taipei"}, {"TW", "Taichung"}, {"TW", "Kaohsiung"}, {"TW", "Tainan"}, {"MY", "Kuala Lumpur"},
                {"MY", "Penang"}, {"ID", "Jakarta"}, {"ID", "Surabaya"}, {"SG", "Singapore"}, {"US", "New York"}, {"US", "Los Angeles"}};
        cities.addAll(Arrays.asList(places));
    }

    private AllPurchaseDescriptors internalProduct(PurchaseType type, String code, int price) {
        InternalProduct product = new InternalProduct();
        product.product = product(type, code);
        product.price = new InternalProductPrice();
        product.price.code = code;
        product.price.price = price;
        product.price.currency = InternalCurrency.POINTS;
        internalProducts.add(product);
        return product.product.descriptors;
    }

    private AllPurchaseDescriptors googleProduct(PurchaseType type, String sku) {
        GoogleProduct product = new GoogleProduct();
        product.product = product(type, sku);
        product.price = new GoogleProductPrice();
        product.price.code = product.price.sku = sku;
        product.price.priceView = new PriceView();
        product.price.priceView.discount = 0;
        product.price.priceView.activeFrom = product.price.priceView.activeTo = 0L;
        googleProducts.add(product);
        return product.product.descriptors;
    }

    private Product product(PurchaseType type, String sysname) {
        Product product = new Product();
        product.id = internalProducts.size() + googleProducts.size() + 1;
        product.type = type;
        product.sysname = sysname;
        product.productGroup = type.name();
        product.hidden = product.forVoucher = false;
        product.descriptors = new AllPurchaseDescriptors();
        return product;
    }

    // ---- helpers

    static long now() { return System.currentTimeMillis(); }

    /** Takes the scheme and host of the current request, where the URLs handed out point (photos, gift pictures). */
    void serveAt(String baseUrl) {
        this.baseUrl = baseUrl;
        giftDescriptors.forEach(gift -> gift.imageUrl = baseUrl + "/gifts/" + gift.giftId + ".png");
    }

    String randomHex(int bytes) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            s.append(String.format("%02x", random.nextInt(256)));
        }
        return s.toString();
    }

    /** Copies the set public fields of from into the fields of the same name and type of to. */
    static <T> T copy(Object from, T to) {
        for (Field f : from.getClass().getFields()) {
            try {
                Field target = to.getClass().getField(f.getName());
                Object value = f.get(from);
                if (value != null && !Modifier.isStatic(f.getModifiers()) && target.getType().isAssignableFrom(f.getType())) {
                    target.set(to, value);
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // a field the target does not have
            }
        }
        return to;
    }

    User me(String token) throws AuthorizationException {
        User user = token == null ? null : tokens.get(token);
        if (user == null || user.deleted) {
            AuthorizationException e = new AuthorizationException();
            e.reason = AuthorizationErrorReason.USER_NOT_FOUND;
            e.errorMessage = "Unknown or revoked token";
            throw e;
        }
        user.profile.lastActive = now();
        return user;
    }

    User user(Integer id) {
        User user = id == null ? null : users.get(id);
        return user == null || user.deleted ? null : user;
    }

    static BillingException billingError(String message) {
        BillingException e = new BillingException();
        e.errorMessage = message;
        return e;
    }

    void event(Metric metric, int from, int to) {
        Event e = new Event();
        e.metric = metric;
        e.from = from;
        e.to = to;
        events.add(e);
    }

    // ---- likes and matches

    void like(User me, User other) {
        if (other == null || other == me || me.matches.containsKey(other.id)) {
            return;
        }
        me.dislikes.remove(other.id);
        me.likes.put(other.id, now());
        event(Metric.WAS_LIKED, me.id, other.id);
        if (other.likes.containsKey(me.id)) {
            match(me, other);
        }
    }

    void dislike(User me, User other) {
        if (other != null && other != me) {
            me.likes.remove(other.id);
            me.dislikes.put(other.id, now());
        }
    }

    void match(User a, User b) {
        a.matches.put(b.id, now());
        b.matches.put(a.id, now());
        event(Metric.MATCHES, a.id, b.id);
        event(Metric.MATCHES, b.id, a.id);
    }

    // ---- profiles

    static short age(Long birthday) {
        if (birthday == null) {
            return 0;
        }
        Calendar born = Calendar.getInstance(), today = Calendar.getInstance();
        born.setTimeInMillis(birthday);
        int age = today.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        return (short) Math.max(today.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR) ? age - 1 : age, 0);
    }

    static int distanceKm(User a, User b) {
        if (a.latitude == null || b.latitude == null) {
            return 0;
        }
        double h = Math.pow(Math.sin(Math.toRadians(b.latitude - a.latitude) / 2), 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(Math.toRadians(b.longitude - a.longitude) / 2), 2);
        return (int) Math.round(2 * 6371 * Math.asin(Math.sqrt(h)));
    }

    PurchaseHistory activeBoost(User u) {
        for (PurchaseHistory p : u.purchases) {
            if (p.descriptors != null && p.descriptors.boost != null && p.expiresAt != null && p.expiresAt > now()) {
                return p;
            }
        }
        return null;
    }

    /** The profile as viewer sees it: mail and chat password only for its owner, hidden labels left out. */
    FullUserProfile full(User u, User viewer) {
        FullUserProfile p = copy(u.profile, new FullUserProfile());
        boolean self = u == viewer;
        p.email = self ? p.email : null;
        p.xmppUser = String.valueOf(u.id);
        p.xmppPassword = self ? u.xmppPassword : null;
        p.age = age(p.birthday);
        p.height = p.height == null ? 0 : p.height; // the app reads a height not given as 0
        p.birthday = p.birthday == null ? 0L : p.birthday; // and a birthday not given as 0
        p.avatar = p.thumbnail = u.avatarUrl();
        p.avatarId = u.photos.isEmpty() ? null : u.photos.get(0).photoId;
        p.photos = new ArrayList<>(u.photos.subList(Math.min(1, u.photos.size()), u.photos.size()));
        p.distance = viewer == null ? 0 : distanceKm(u, viewer);
        p.responseRate = p.responseRate == null ? 0.0 : p.responseRate; // the home deck's cards read it; no chats answered yet is 0
        p.supportedAuth = new ArrayList<>(u.profile.supportedAuth);
        p.giftsInfo = giftsInfo(u);
        p.labels = new LinkedHashMap<>();
        u.labels.forEach((key, value) -> {
            if (self || !Boolean.TRUE.equals(value.hidden)) {
                p.labels.put(key, value.text);
            }
        });
        PurchaseHistory boost = activeBoost(u);
        p.boostFromTime = boost == null ? 0L : boost.purchasedAt; // no boost running: the app reads 0
        p.boostTillTime = boost == null ? 0L : boost.expiresAt;
        p.sendSwipeImmediately = true;
        p.swipeToken = "swipe-" + u.id;
        p.invisibilityReasons = u.paused ? EnumSet.of(InvisibilityReason.PAUSED) : EnumSet.noneOf(InvisibilityReason.class);
        if (u.labels.containsKey(MATCHMAKER_VIDEO)) {
            p.invisibilityReasons.add(InvisibilityReason.MATCHMAKER);
        }
        p.visibleAnywhere = !u.paused;
        int place = rating(u.profile.countryCode).indexOf(u) + 1;
        p.regionRatingPlace = place;
        p.regionRatingBadge = place == 1 ? RegionRatingBadge.SUPERSTAR : place == 2 || place == 3 ? RegionRatingBadge.STARLETTE
                : place > 3 && place <= 10 ? RegionRatingBadge.SOCIALITE : null;
        p.regionRatingLocation = place > 0 ? u.profile.countryCode : null;
        return p;
    }

    /** The regional rating: the complete users of the country, most liked first. */
    List<User> rating(String countryCode) {
        List<User> list = new ArrayList<>();
        users.values().stream().filter(u -> user(u.id) != null && u.complete() && Objects.equals(u.profile.countryCode, countryCode))
                .sorted((x, y) -> Integer.compare(likesOf(y), likesOf(x))).forEach(list::add);
        return list;
    }

    int likesOf(User u) {
        return (int) users.values().stream().filter(o -> o.likes.containsKey(u.id) || o.matches.containsKey(u.id)).count();
    }

    ShortUserProfile brief(User u, long referenceTime) {
        ShortUserProfile p = copy(full(u, null), new ShortUserProfile());
        p.referenceCreated = referenceTime;
        p.referenceExpire = p.oppositeReferenceExpire = p.referenceFade = p.oppositeReferenceFade = 0L;
        p.pubnubChannel = inbox(u.id);
        return p;
    }

    static String inbox(int userId) { return "inbox-" + userId; }

    /** People the user liked, disliked or matched, newest first, paged by time. */
    List<ShortUserProfile> references(Map<Integer, Long> references, DateRangePaging paging) {
        List<ShortUserProfile> list = new ArrayList<>();
        references.forEach((id, time) -> {
            if (user(id) != null) {
                list.add(brief(users.get(id), time));
            }
        });
        list.sort((x, y) -> Long.compare(y.referenceCreated, x.referenceCreated));
        return pageByTime(list, paging, p -> p.referenceCreated);
    }

    static <T> List<T> pageByTime(List<T> newestFirst, DateRangePaging paging, Function<T, Long> time) {
        List<T> page = new ArrayList<>();
        for (T item : newestFirst) {
            boolean full = paging != null && paging.maxResults != null && page.size() >= paging.maxResults;
            if (!full && (paging == null || paging.beforeDate == null || paging.beforeDate <= 0 || time.apply(item) < paging.beforeDate)) {
                page.add(item);
            }
        }
        return page;
    }

    /** Other users the viewer may be shown: complete, visible, not yet swiped, within the filters. */
    List<User> candidates(User me) {
        List<User> list = new ArrayList<>();
        SearchProfilesSettings s = me.search;
        for (User u : users.values()) {
            int age = age(u.profile.birthday);
            Integer height = u.profile.height;
            boolean excluded = u == me || u.deleted || u.paused || u.labels.containsKey(MATCHMAKER_VIDEO) || !u.complete() || me.likes.containsKey(u.id)
                    || me.dislikes.containsKey(u.id) || me.matches.containsKey(u.id) || me.blocked.contains(u.id) || u.blocked.contains(me.id);
            boolean filtered = (s.gender != null && s.gender != Gender.BOTH && s.gender != u.profile.gender)
                    || (s.fromAge != null && age < s.fromAge) || (s.toAge != null && s.toAge > 0 && age > s.toAge)
                    || (s.fromHeight != null && height != null && height < s.fromHeight)
                    || (s.toHeight != null && s.toHeight > 0 && height != null && height > s.toHeight)
                    || (s.searchType == SearchProfilesType.BY_COUNTRY && s.countryCodes != null && !s.countryCodes.isEmpty()
                        && !s.countryCodes.contains(u.profile.countryCode))
                    || (s.searchType == SearchProfilesType.BY_DISTANCE && s.distance != null && s.distance > 0
                        && me.latitude != null && u.latitude != null && distanceKm(me, u) > s.distance)
                    || !allowed(s.jobList, u.profile.job) || !allowed(s.educationList, u.profile.education) || !allowed(s.raceList, u.profile.race)
                    || !allowed(s.religionList, u.profile.religion) || !allowed(s.seekingList, u.profile.seeking);
            if (!excluded && !filtered) {
                list.add(u);
            }
        }
        return list;
    }

    private static boolean allowed(List<Integer> wanted, Integer value) {
        return wanted == null || wanted.isEmpty() || (value != null && wanted.contains(value));
    }

    // ---- gifts

    UserGiftsInfo giftsInfo(User u) {
        UserGiftsInfo info = new UserGiftsInfo();
        info.latestGifts = new ArrayList<>();
        info.receivedGifts = new LinkedHashMap<>();
        info.receivedGiftsTotal = info.receivedGiftPoints = info.sentGiftsTotal = info.sentGiftPoints = 0;
        for (int i = gifts.size() - 1; i >= 0; i--) {
            GiftRec g = gifts.get(i);
            if (g.to == u.id && g.status != GiftStatus.DECLINED) {
                info.receivedGiftsTotal++;
                info.receivedGiftPoints += g.gift.price;
                info.receivedGifts.merge(g.gift, 1, Integer::sum);
                if (info.latestGifts.size() < 5) {
                    info.latestGifts.add(receivedGift(g));
                }
            }
            if (g.from == u.id) {
                info.sentGiftsTotal++;
                info.sentGiftPoints += g.gift.price;
            }
        }
        return info;
    }

    ReceivedGift receivedGift(GiftRec g) {
        ReceivedGift r = new ReceivedGift();
        User sender = users.get(g.from);
        r.gift = g.gift;
        r.recordId = g.id;
        r.senderId = g.from;
        r.senderName = sender.profile.firstName;
        r.senderAvatarUrl = sender.avatarUrl();
        r.received = g.time;
        r.expireAt = g.time + 7 * DAY;
        r.status = g.status;
        return r;
    }

    // ---- purchases

    /** Records a purchase and gives what its product buys: a subscription, points, a boost or a filter for its period. */
    void fulfil(User u, Product product, AllPurchaseDescriptors asked, int price, PaymentSystemType system) {
        PurchaseHistory h = new PurchaseHistory();
        h.id = (long) nextId++;
        h.type = product.type;
        h.purchasedAt = now();
        h.price = price;
        h.paymentSystemType = system;
        h.currency = system == PaymentSystemType.INTERNAL ? InternalCurrency.POINTS : null;
        h.descriptors = copy(asked == null ? new AllPurchaseDescriptors() : asked, copy(product.descriptors, new AllPurchaseDescriptors()));
        if (product.descriptors.subscription != null) {
            SubscriptionDescriptor s = product.descriptors.subscription;
            h.expiresAt = now() + s.periodValue * (s.periodUnit == PeriodUnit.YEAR ? 365 * DAY : s.periodUnit == PeriodUnit.WEEK ? 7 * DAY
                    : s.periodUnit == PeriodUnit.DAY ? DAY : s.periodUnit == PeriodUnit.HOUR ? HOUR : 30 * DAY);
            u.points += s.welcomePoints;
        } else if (product.descriptors.points != null) {
            u.points += product.descriptors.points.points;
        } else if (product.descriptors.boost != null) {
            h.expiresAt = now() + (product.type == PurchaseType.BOOST_V1 ? 6 * HOUR : 30 * MINUTE);
            h.descriptors.boost = new BoostDescriptor();
            h.descriptors.boost.type = product.type;
            h.descriptors.boost.fromTime = h.purchasedAt;
            h.descriptors.boost.tillTime = h.expiresAt;
        } else if (product.type.name().startsWith("SEARCH_FILTER")) {
            h.expiresAt = now() + 30 * DAY;
        }
        u.purchases.add(0, h);
    }

    List<ActivePurchase> active(User u, PurchaseType type, PaymentSystemType system) {
        List<ActivePurchase> list = new ArrayList<>();
        for (PurchaseHistory h : history(u, type, system)) {
            if (h.expiresAt != null && h.expiresAt > now()) {
                ActivePurchase a = new ActivePurchase();
                a.type = h.type;
                a.expiresAt = h.expiresAt;
                a.descriptors = h.descriptors;
                list.add(a);
            }
        }
        return list;
    }

    /** Purchases of the type and payment system (null for any), newest first. */
    List<PurchaseHistory> history(User u, PurchaseType type, PaymentSystemType system) {
        List<PurchaseHistory> list = new ArrayList<>();
        for (PurchaseHistory h : u.purchases) {
            if ((type == null || h.type == type) && (system == null || h.paymentSystemType == system)) {
                list.add(h);
            }
        }
        return list;
    }

    /** A store purchase is applied once its receipt is granted; returns false while it is unpaid. */
    boolean applyReceipt(String receipt, User u, Product product) {
        if (!grantedReceipts.contains(receipt)) {
            pendingReceipts.put(receipt, new Object[]{u.id, product});
            return false;
        }
        pendingReceipts.remove(receipt);
        if (usedReceipts.add(receipt)) {
            fulfil(u, product, null, 0, PaymentSystemType.GOOGLE);
        }
        return true;
    }

    void grant(String receipt) {
        grantedReceipts.add(receipt);
        Object[] pending = pendingReceipts.get(receipt);
        if (pending != null) {
            applyReceipt(receipt, users.get((Integer) pending[0]), (Product) pending[1]);
        }
    }

    // ---- photos

    /** Stores uploaded bytes; an avatar goes first among the profile's photos, a profile photo last. */
    void addPhoto(User u, BinaryObjectType type, byte[] bytes) {
        Photo photo = new Photo();
        photo.photoId = nextId++;
        photo.url = photo.defaultThumbnail = baseUrl + "/blob/" + photo.photoId;
        blobs.put(photo.photoId, bytes);
        if (type != BinaryObjectType.VIDEO_CHAT) {
            u.photos.add(type == BinaryObjectType.USER_AVATAR ? 0 : u.photos.size(), photo);
        }
    }

    Photo findPhoto(User u, String binaryId) {
        return u.photos.stream().filter(photo -> String.valueOf(photo.photoId).equals(binaryId)).findFirst().orElse(null);
    }

    boolean deletePhoto(User u, String binaryId) {
        Photo photo = findPhoto(u, binaryId);
        return photo != null && u.photos.remove(photo) && blobs.remove(photo.photoId) != null;
    }

    /** Makes the photo the avatar; the old avatar takes the photo's place. */
    boolean makeAvatar(User u, String binaryId) {
        Photo photo = findPhoto(u, binaryId);
        if (photo != null) {
            Collections.swap(u.photos, 0, u.photos.indexOf(photo));
        }
        return photo != null;
    }
}
