/*
 * Part of the stand-in for the app's own backend, which can't be had: the v2 Thrift service
 * methods that api.ThriftConnector calls, one nested class per service, working on the state in
 * Backend. StubServer answers each sdk.v2 service interface through its class here; a method of
 * the interface that is missing here answers "unknown method".
 */
package com.solrolor.stubserver;

import com.solrolor.sdk.v2.*;
import com.solrolor.sdk.v2.payments.*;

import java.util.*;

import org.apache.thrift.TApplicationException;

import static com.solrolor.stubserver.Backend.*;

/**
 * Answers the v2 service calls from the shared Backend state, one nested class per service; most
 * methods first turn the caller's token into a user with b.me, then read or change that user's
 * records and the Backend's shared lists. Registration and Users.profile share chatLogins: a new
 * account's chat-login process is stored under its id, and a call for the user's own profile waits
 * while that process runs, after which the entry is dropped. Points move between services: Awards
 * adds them, while internal purchases and unmatching check the balance and subtract before
 * b.fulfil records the purchase. Accepting a direct request, a gift or a flirt ends in b.match,
 * and profile views, gifts and direct requests are recorded through b.event, whose entries Boost
 * and Statistics later count by time. VideoChat keeps its own queue of ready users, creates its
 * PubNub client at the first pairing, and publishes one message to each side's channel.
 */
final class Services {
    private final Backend b;
    /** Run for each new account to create its chat login, {user} and {password} filled in. */
    private final String xmppRegisterCommand;
    /** The chat logins being made, by user id: the user's own profile, which hands out the login, waits for it. */
    private final Map<Integer, Process> chatLogins = new HashMap<>();

    Services(Backend backend, String xmppRegisterCommand) {
        this.b = backend;
        this.xmppRegisterCommand = xmppRegisterCommand;
    }

    final class Registration {
        /**
         * A login token the server has not seen makes a new account, matched with the admin contact
         * from the start, with the Facebook id of the Graph API's user behind the token, if any; the
         * answer is the account's next step. Its chat login is made meanwhile.
         */
        RegistrationStatus registerUserV2(UserContext context) throws Exception {
            if (context == null || context.accessToken == null || context.accessToken.isEmpty()) {
                RegistrationException e = new RegistrationException();
                e.errorMessage = "No access token";
                throw e;
            }
            if (!b.tokens.containsKey(context.accessToken)) {
                User u = new User(b.nextId++, b.randomHex(12));
                u.profile.supportedAuth.add(AuthenticationType.SERVER);
                b.users.put(u.id, u);
                b.tokens.put(context.accessToken, u);
                u.matches.put(b.admin.id, u.profile.joinedTime);
                u.profile.facebookId = facebookId(context.accessToken);
                if (u.profile.facebookId != null) {
                    u.profile.supportedAuth.add(AuthenticationType.FACEBOOK);
                }
                if (xmppRegisterCommand != null && !xmppRegisterCommand.trim().isEmpty()) {
                    String command = xmppRegisterCommand.replace("{user}", String.valueOf(u.id)).replace("{password}", u.xmppPassword);
                    chatLogins.put(u.id, new ProcessBuilder(command.trim().split("\\s+")).inheritIO().start());
                }
            }
            User u = b.me(context.accessToken);
            return !u.complete() ? RegistrationStatus.UPDATE_REQUIRED_INFO
                    : u.photos.isEmpty() ? RegistrationStatus.UPLOAD_AVATAR : RegistrationStatus.COMPLETE;
        }

        /** The id of the user whom Facebook's Graph API knows by the token, or null. */
        private String facebookId(String token) {
            try {
                java.net.HttpURLConnection graph = (java.net.HttpURLConnection) new java.net.URL("https://graph.facebook.com/me?fields=id&access_token="
                        + java.net.URLEncoder.encode(token, "UTF-8")).openConnection();
                graph.setConnectTimeout(2000);
                graph.setReadTimeout(2000);
                if (graph.getResponseCode() != 200) {
                    return null;
                }
                try (java.io.Reader in = new java.io.InputStreamReader(graph.getInputStream(), java.nio.charset.StandardCharsets.UTF_8)) {
                    return com.google.gson.JsonParser.parseReader(in).getAsJsonObject().get("id").getAsString();
                }
            } catch (java.io.IOException e) {
                return null; // no Graph API to ask
            }
        }

        /** "Sends" a code to the number (StubServer.phoneCode reads it) and returns the token the code completes. */
        String getAccessTokenByPhone(String phone, Language language) {
            String token = "phone-" + b.randomHex(8) + "-", code = String.format("%04d", b.random.nextInt(10000));
            b.phoneTokens.put(token, code);
            b.phoneCodes.put(phone, code);
            b.lastPhoneCode = code;
            return token;
        }

        /** Links a second login to assignedToken's account: a phone token followed by its code, or a social token. */
        void addAuthentication(String assignedToken, String unassignedToken) throws Exception {
            User me = b.me(assignedToken);
            AuthorizationException refused = new AuthorizationException();
            refused.reason = AuthorizationErrorReason.TOKEN_ALREADY_ASSIGNED;
            if (unassignedToken == null || (b.tokens.containsKey(unassignedToken) && b.tokens.get(unassignedToken) != me)) {
                throw refused;
            }
            AuthenticationType type = AuthenticationType.FACEBOOK;
            if (unassignedToken.startsWith("phone-")) {
                String token = unassignedToken.substring(0, unassignedToken.lastIndexOf('-') + 1);
                if (!unassignedToken.equals(token + b.phoneTokens.get(token))) {
                    refused.reason = AuthorizationErrorReason.NO_SUFFICIENT_RIGHTS;
                    refused.errorMessage = "Wrong verification code";
                    throw refused;
                }
                b.phoneTokens.remove(token);
                type = AuthenticationType.PHONE;
            }
            b.tokens.put(unassignedToken, me);
            if (!me.profile.supportedAuth.contains(type)) {
                me.profile.supportedAuth.add(type);
            }
        }
    }

    final class Users {
        /** userId 0 is the caller; their own profile, with their chat login, once that login is made. */
        FullUserProfile profile(String token, Integer userId) throws Exception {
            User me = b.me(token), u = userId == null || userId == 0 ? me : b.user(userId);
            if (u == null) {
                throw new TApplicationException("No user " + userId);
            }
            for (Process login = chatLogins.get(u.id); u == me && login != null && login.isAlive(); ) {
                b.wait(50); // lets other calls in meanwhile
            }
            chatLogins.remove(u.id);
            if (u != me) {
                b.event(Metric.PROFILE_VIEWS, me.id, u.id);
            }
            return b.full(u, me);
        }

        void updateRequiredInfo(String token, RequiredProfileInfo info) throws Exception { copy(info, b.me(token).profile); }
        void updateAdditionalInfo(String token, AdditionalProfileInfo info) throws Exception { copy(info, b.me(token).profile); }

        void updateLocation(String token, Double latitude, Double longitude, String countryCode) throws Exception {
            User me = b.me(token);
            me.latitude = latitude;
            me.longitude = longitude;
            me.profile.countryCode = countryCode != null ? countryCode : me.profile.countryCode;
        }

        void swipeRight(UserContext context, List<String> profileTokens) throws Exception {
            User me = b.me(context.accessToken);
            profileTokens.forEach(t -> b.like(me, b.user(Integer.valueOf(t.substring("swipe-".length())))));
        }

        void swipeLeft(UserContext context, List<String> profileTokens) throws Exception {
            User me = b.me(context.accessToken);
            profileTokens.forEach(t -> b.dislike(me, b.user(Integer.valueOf(t.substring("swipe-".length())))));
        }

        List<ShortUserProfile> likes(String token, DateRangePaging paging) throws Exception { return b.references(b.me(token).likes, paging); }
        List<ShortUserProfile> dislikes(String token, DateRangePaging paging) throws Exception { return b.references(b.me(token).dislikes, paging); }
        /** A match fades a day after it was made (the admin contact does not). */
        List<ShortUserProfile> matches(String token, DateRangePaging paging) throws Exception {
            List<ShortUserProfile> matches = b.references(b.me(token).matches, paging);
            matches.stream().filter(m -> m.userId != b.admin.id).forEach(m -> m.referenceFade = m.oppositeReferenceFade = m.referenceCreated + DAY);
            return matches;
        }

        /** Who liked me and is still unanswered, and who sent me gifts, newest first. */
        List<UserAction> actionHistory(String token) throws Exception {
            User me = b.me(token);
            List<UserAction> list = new ArrayList<>();
            for (User u : b.users.values()) {
                if (b.user(u.id) != null && u.likes.containsKey(me.id) && !me.matches.containsKey(u.id) && !me.dislikes.containsKey(u.id)) {
                    list.add(action(b.full(u, me), UserActionType.LIKE, u.likes.get(me.id), null));
                }
            }
            for (GiftRec g : b.gifts) {
                if (g.to == me.id && b.user(g.from) != null) {
                    list.add(action(b.full(b.users.get(g.from), me), UserActionType.GIFT, g.time, g.gift.name));
                }
            }
            list.sort((x, y) -> Long.compare(y.actionTime, x.actionTime));
            return list;
        }

        private UserAction action(FullUserProfile profile, UserActionType type, long time, String text) {
            UserAction a = new UserAction();
            a.profile = profile;
            a.type = type;
            a.actionTime = time;
            a.actionText = text;
            a.purchaseType = type == UserActionType.GIFT ? PurchaseType.GIFT : null;
            return a;
        }

        List<DirectRequest> incomingDirectRequests(String token, Paging paging) throws Exception { return directRequests(b.me(token), paging, true); }
        List<DirectRequest> assignedDirectRequests(String token, Paging paging) throws Exception { return directRequests(b.me(token), paging, false); }

        private List<DirectRequest> directRequests(User me, Paging paging, boolean incoming) {
            List<DirectRequest> list = new ArrayList<>();
            for (int i = b.directRequests.size() - 1; i >= 0; i--) {
                DirectReq r = b.directRequests.get(i);
                User other = b.user(incoming ? r.from : r.to);
                if ((incoming ? r.to : r.from) == me.id && other != null) {
                    DirectRequest d = new DirectRequest();
                    d.directRequestId = r.id;
                    d.userProfile = b.brief(other, r.time);
                    d.status = r.status;
                    d.text = r.text;
                    d.timestamp = r.time;
                    d.expireAt = r.time + 7 * DAY;
                    list.add(d);
                }
            }
            int from = paging == null || paging.offset == null ? 0 : Math.min(Math.max(paging.offset, 0), list.size());
            int size = paging == null || paging.pageSize == null ? list.size() : Math.max(paging.pageSize, 0);
            return new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
        }

        /** The receiver answers a request; accepting it makes the two a match. */
        void changeDirectRequestStatus(String token, Integer id, DirectRequestStatus status) throws Exception {
            User me = b.me(token);
            DirectRequestProcessingException e = new DirectRequestProcessingException();
            e.reason = DirectRequestProcessingErrorReason.NOT_FOUND;
            for (DirectReq r : b.directRequests) {
                if (id != null && r.id == id && r.to == me.id) {
                    if (r.status != DirectRequestStatus.SENT) {
                        e.reason = DirectRequestProcessingErrorReason.WRONG_TARGET_STATE;
                        throw e;
                    }
                    r.status = status;
                    if (status == DirectRequestStatus.ACCEPTED && b.user(r.from) != null) {
                        b.match(me, b.users.get(r.from));
                    }
                    return;
                }
            }
            throw e;
        }

        /** Unmatching costs the price of the unmatch product. */
        void sacrifice(String token, Integer userId) throws Exception {
            User me = b.me(token), other = b.users.get(userId);
            InternalProduct product = b.internalProducts.stream().filter(p -> p.product.type == PurchaseType.SACRIFICE_MATCH_V1).findFirst().get();
            if (other == null || !me.matches.containsKey(userId) || me.points < product.price.price) {
                throw new TApplicationException("Not a match, or not enough points: " + userId);
            }
            me.points -= product.price.price;
            b.fulfil(me, product.product, null, product.price.price, PaymentSystemType.INTERNAL);
            me.matches.remove(userId);
            other.matches.remove(me.id);
            me.likes.remove(userId);
            other.likes.remove(me.id);
            me.blocked.add(userId);
        }

        /** Matches me with the earliest user who liked me and is still unanswered. */
        void requestMatch(String token) throws Exception {
            User me = b.me(token);
            b.users.values().stream().filter(u -> b.user(u.id) != null && u.likes.containsKey(me.id) && !me.matches.containsKey(u.id)
                    && !me.dislikes.containsKey(u.id)).findFirst().ifPresent(u -> b.like(me, u));
        }

        void reportOffence(String token, Integer offenderId, String reason) throws Exception {
            User me = b.me(token);
            b.reports.add(me.id + " reported " + offenderId + ": " + reason);
            me.blocked.add(offenderId);
            me.matches.remove(offenderId);
        }

        void swapAvatar(String token, Integer photoId) throws Exception {
            if (!b.makeAvatar(b.me(token), String.valueOf(photoId))) {
                throw new TApplicationException("No photo " + photoId);
            }
        }

        PrivateProfileInformation privateProfileInformation(String token) throws Exception {
            User me = b.me(token);
            PrivateProfileInformation info = new PrivateProfileInformation();
            info.userId = me.id;
            info.megaflirtRequested = me.megaflirtRequested;
            info.guaranteeSigned = info.allowCreateAdventure = false;
            return info;
        }

        void pause(String token) throws Exception { b.me(token).paused = true; }
        void unpause(String token) throws Exception { b.me(token).paused = false; }

        void deleteUser(String token) throws Exception {
            User me = b.me(token);
            me.deleted = true;
            b.tokens.values().removeIf(u -> u == me);
            b.videoPool.remove(me.id);
        }
    }

    final class Search {
        /**
         * The deck: other users within my filters that I have not swiped, less today's daily pick (its own
         * card shows them); today's specials are those boosted now.
         */
        SearchResult findProfiles(UserContext context, SearchBucket bucket) throws Exception {
            User me = b.me(context.accessToken);
            SearchResult result = new SearchResult();
            result.profiles = new ArrayList<>();
            Integer pick = b.dailyPicks.get(me.id + "@" + now() / DAY);
            for (User u : b.candidates(me)) {
                if (bucket == SearchBucket.SPECIALS ? b.activeBoost(u) != null : !Objects.equals(u.id, pick)) {
                    result.profiles.add(b.full(u, me));
                    if (bucket != SearchBucket.SPECIALS) {
                        me.shown.add(u.id);
                    }
                }
            }
            result.state = SearchState.COMPLETE;
            result.waitPeriod = 2000;
            return result;
        }

        SearchProfilesSettings getSearchProfilesSettings(String token) throws Exception { return b.me(token).search; }

        void updateSearchProfilesSettings(String token, SearchProfilesSettings s) throws Exception { b.me(token).search = s == null ? new SearchProfilesSettings() : s; }

        /** The countries the users are in. */
        List<Country> getCountryFilter(String deviceId) {
            List<Country> list = new ArrayList<>();
            b.users.values().stream().filter(u -> !u.deleted && u.profile.countryCode != null).map(u -> u.profile.countryCode).distinct().sorted().forEach(code -> {
                Country c = new Country();
                c.code = code;
                c.name = new Locale("", code).getDisplayCountry(Locale.ENGLISH);
                c.order = list.size();
                list.add(c);
            });
            return list;
        }

        /** The known cities of the country with this code, or whose name starts with what was typed (all for none). */
        List<City> findCities(String deviceId, String city) {
            List<City> list = new ArrayList<>();
            String typed = city == null ? "" : city.trim().toLowerCase(Locale.ROOT);
            for (String[] place : b.cities) {
                if (place[0].equalsIgnoreCase(typed) || place[1].toLowerCase(Locale.ROOT).startsWith(typed)) {
                    City c = new City();
                    c.id = place[0] + ":" + place[1];
                    c.name = place[1];
                    c.userCount = (int) b.users.values().stream().filter(u -> b.user(u.id) != null && place[1].equals(u.profile.place)).count();
                    list.add(c);
                }
            }
            return list;
        }
    }

    final class Settings {
        ApplicationSettings getApplicationSettings(String token) throws Exception { return b.me(token).settings; }
        void setApplicationSettings(String token, ApplicationSettings settings) throws Exception { copy(settings, b.me(token).settings); }
        void setActiveDevice(String token, ActiveDevice device) throws Exception { b.me(token).device = device; }

        /** The user's PubNub identity: its inbox is the channel others write to (ShortUserProfile.pubnubChannel). */
        PubnubSettings getPubnubSettings(String token) throws Exception {
            User me = b.me(token);
            PubnubSettings s = new PubnubSettings();
            s.publishKey = System.getProperty("stubserver.pubnub.publishKey", "stub-publish-key");
            s.subscribeKey = System.getProperty("stubserver.pubnub.subscribeKey", "stub-subscribe-key");
            s.authKey = "auth-" + me.xmppPassword;
            s.uuid = String.valueOf(me.id);
            s.inChannel = inbox(me.id);
            s.outChannel = "outbox-" + me.id;
            s.backendChannel = "backend";
            return s;
        }
    }

    final class Billing {
        Map<AccountType, Account> accountInfo(String token) throws Exception {
            User me = b.me(token);
            Account account = new Account();
            account.accountId = (long) me.id;
            account.type = AccountType.CURRENT;
            account.balance = me.points;
            return new EnumMap<>(Collections.singletonMap(AccountType.CURRENT, account));
        }

        /** The server issues no promo codes, so none is valid. */
        void activatePromoCode(String token, String promoCode) throws Exception {
            b.me(token);
            throw billingError("Unknown promo code: " + promoCode);
        }
    }

    final class PaymentsInternal {
        List<InternalProduct> prices(String token) throws Exception {
            b.me(token);
            return b.internalProducts;
        }

        List<ActivePurchase> active(String token, PurchaseType type) throws Exception {
            return b.active(b.me(token), type, PaymentSystemType.INTERNAL);
        }

        List<PurchaseHistory> history(String token, PurchaseType type, PurchaseHistoryPaging paging) throws Exception {
            List<PurchaseHistory> page = new ArrayList<>();
            for (PurchaseHistory h : b.history(b.me(token), type, PaymentSystemType.INTERNAL)) {
                boolean before = paging == null || paging.beforeId == null || paging.beforeId <= 0 || h.id < paging.beforeId;
                if (before && (paging == null || paging.maxResults == null || page.size() < paging.maxResults)) {
                    page.add(h);
                }
            }
            return page;
        }

        /** Spends points on the product with this price code: a direct request, gift, boost, filter or reveal. */
        void purchase(String token, AllPurchaseDescriptors d, String code) throws Exception {
            User me = b.me(token);
            InternalProduct product = b.internalProducts.stream().filter(p -> p.price.code.equals(code)).findFirst().orElse(null);
            if (product == null) {
                PriceNotAvailableException e = new PriceNotAvailableException();
                e.errorMessage = "No product with code " + code;
                throw e;
            }
            int price = product.price.price;
            PurchaseType type = product.product.type;
            if (me.points < price) {
                throw billingError("Not enough points: " + me.points + " of " + price);
            }
            if (type == PurchaseType.GIFT || type == PurchaseType.DIRECT_REQUEST_V2) {
                boolean gift = type == PurchaseType.GIFT;
                User to = d == null ? null : b.user(gift ? (d.gift == null ? null : d.gift.toUserId) : (d.directRequest == null ? null : d.directRequest.toUserId));
                boolean waiting = to != null && b.directRequests.stream().anyMatch(r -> r.from == me.id && r.to == to.id && r.status == DirectRequestStatus.SENT);
                if (to == null || to == me || (!gift && waiting) || (gift && !product.product.descriptors.gift.giftId.equals(d.gift.giftId))) {
                    throw billingError("Wrong receiver or gift, or a request is already waiting");
                }
                Delivery r = gift ? new GiftRec() : new DirectReq();
                r.id = b.nextId++;
                r.from = me.id;
                r.to = to.id;
                if (gift) {
                    GiftRec g = (GiftRec) r;
                    g.gift = copy(product.product.descriptors.gift, new Gift());
                    g.gift.price = price;
                    g.gift.productCode = code;
                    g.gift.realGift = false;
                    b.gifts.add(g);
                } else {
                    ((DirectReq) r).text = d.directRequest.messageToUser;
                    b.directRequests.add((DirectReq) r);
                }
                b.event(gift ? Metric.RECEIVED_GIFTS : Metric.RECEIVED_MESSAGES, me.id, to.id);
            }
            me.points -= price;
            b.fulfil(me, product.product, d, price, PaymentSystemType.INTERNAL);
        }
    }

    final class PaymentsGoogle {
        List<GoogleProduct> prices(String token) throws Exception {
            b.me(token);
            return b.googleProducts;
        }

        List<GoogleProduct> voucherPrices(String token) throws Exception {
            b.me(token);
            List<GoogleProduct> list = new ArrayList<>(b.googleProducts);
            list.removeIf(p -> !p.product.forVoucher);
            return list;
        }

        /** A store purchase counts once a test granted its receipt; until then it is refused as unpaid. */
        void purchase(String token, String receipt, String sku) throws Exception {
            User me = b.me(token);
            GoogleProduct product = b.googleProducts.stream().filter(p -> p.price.sku.equals(sku)).findFirst().orElse(null);
            if (product == null) {
                PriceNotAvailableException e = new PriceNotAvailableException();
                e.errorMessage = "No product with sku " + sku;
                throw e;
            }
            if (!b.applyReceipt(receipt, me, product.product)) {
                throw billingError("Payment not confirmed for " + sku);
            }
        }
    }

    final class Payments {
        List<ActivePurchase> active(String token, PurchaseType type) throws Exception { return b.active(b.me(token), type, null); }

        List<PurchaseHistory> history(String token, PurchaseType type, DateRangePaging paging) throws Exception {
            return pageByTime(b.history(b.me(token), type, null), paging, h -> h.purchasedAt);
        }
    }

    final class PaymentsDonna {
        /** The partner's premium: like a store purchase, unpaid unless a test granted "donna:<user id>". */
        void purchase(String token) throws Exception {
            User me = b.me(token);
            if (!b.applyReceipt("donna:" + me.id, me, b.googleProducts.get(0).product)) {
                throw billingError("Payment not confirmed");
            }
        }
    }

    final class Gifts {
        List<ReceivedGift> receivedGifts(String token, Integer receiver, DateRangePaging paging) throws Exception {
            User me = b.me(token);
            List<ReceivedGift> list = new ArrayList<>();
            for (int i = b.gifts.size() - 1; i >= 0; i--) {
                GiftRec g = b.gifts.get(i);
                if (g.to == (receiver == null || receiver == 0 ? me.id : receiver) && b.user(g.from) != null) {
                    list.add(b.receivedGift(g));
                }
            }
            return pageByTime(list, paging, r -> r.received);
        }

        List<SentGift> purchasedGifts(String token, DateRangePaging paging) throws Exception {
            User me = b.me(token);
            List<SentGift> list = new ArrayList<>();
            for (int i = b.gifts.size() - 1; i >= 0; i--) {
                GiftRec g = b.gifts.get(i);
                if (g.from == me.id) {
                    SentGift s = copy(b.receivedGift(g), new SentGift());
                    User to = b.users.get(g.to);
                    s.recipientId = to.id;
                    s.recipientName = to.profile.firstName;
                    s.recipientAvatarUrl = to.avatarUrl();
                    s.sent = g.time;
                    list.add(s);
                }
            }
            return pageByTime(list, paging, s -> s.sent);
        }

        void declineGift(String token, Integer recordId) throws Exception {
            User me = b.me(token);
            b.gifts.stream().filter(g -> recordId != null && g.id == recordId && g.to == me.id).forEach(g -> g.status = GiftStatus.DECLINED);
        }

        /** Accepting a sender's gift makes the two a match. */
        void matchWithGiftSender(String token, Integer senderId, String giftId) throws Exception {
            User me = b.me(token);
            GiftRec gift = b.gifts.stream().filter(g -> g.to == me.id && senderId != null && g.from == senderId && b.user(g.from) != null
                    && g.status == GiftStatus.SENT && (giftId == null || giftId.equals(g.gift.giftId))).findFirst().orElse(null);
            if (gift == null) {
                throw billingError("No waiting gift from " + senderId);
            }
            gift.status = GiftStatus.ACCEPTED;
            b.match(me, b.users.get(senderId));
        }
    }

    final class Flirts {
        List<MegaflirtMessage> megaflirtMessages(String token) throws Exception {
            b.me(token);
            return b.megaflirtMessages;
        }

        /** Sends the flirt to everyone I liked who has not matched me yet. */
        void requestMegaflirt(String token, Set<Integer> predefinedMessages, String customMessage) throws Exception {
            String text = customMessage;
            for (MegaflirtMessage m : b.megaflirtMessages) {
                text = text == null && predefinedMessages != null && predefinedMessages.contains(m.messageId) ? m.text : text;
            }
            flirt(b.me(token), text);
        }

        void requestCustomMegaflirt(String token, List<String> messages) throws Exception {
            flirt(b.me(token), messages == null || messages.isEmpty() ? null : messages.get(0));
        }

        private void flirt(User me, String text) {
            me.megaflirtRequested = true;
            for (Integer id : me.likes.keySet()) {
                if (b.user(id) != null && !me.matches.containsKey(id)) {
                    Flirt f = new Flirt();
                    f.sender = b.full(me, b.users.get(id));
                    f.receiver = b.full(b.users.get(id), me);
                    f.message = text;
                    f.timestamp = now();
                    b.flirts.add(f);
                }
            }
        }

        List<Flirt> pendingFlirts(String token) throws Exception {
            User me = b.me(token);
            List<Flirt> list = new ArrayList<>(b.flirts);
            list.removeIf(f -> f.receiver.userId != me.id || b.user(f.sender.userId) == null);
            return list;
        }

        void acceptFlirt(String token, Integer senderId) throws Exception {
            User me = b.me(token);
            if (!b.flirts.removeIf(f -> f.receiver.userId == me.id && f.sender.userId.equals(senderId)) || b.user(senderId) == null) {
                throw billingError("No flirt from " + senderId);
            }
            b.match(me, b.users.get(senderId));
        }

        void declineFlirt(String token, Integer senderId) throws Exception {
            User me = b.me(token);
            b.flirts.removeIf(f -> f.receiver.userId == me.id && f.sender.userId.equals(senderId));
        }

        void setMegaflirtEnabled(String token, Boolean enabled) throws Exception { b.me(token).megaflirtEnabled = Boolean.TRUE.equals(enabled); }
    }

    /** Achievements (first swipe, full profile with avatar and tagline) and rewards: each pays its award once. */
    final class Awards {
        List<UserAchievement> achievements(String token, Language language) throws Exception {
            User me = b.me(token);
            List<UserAchievement> list = new ArrayList<>();
            b.achievementAwards.forEach((type, award) -> {
                UserAchievement a = new UserAchievement();
                a.type = type;
                a.award = award;
                a.requiredProgress = 1;
                a.progress = done(me, type) ? 1 : 0;
                boolean collected = me.collected.contains(type.name());
                a.alreadyCollected = collected ? award : 0;
                a.toCollect = !collected && a.progress == 1 ? award : 0;
                a.recurrent = false;
                a.expire = 0L;
                a.lastUpdate = now();
                String[] words = b.achievementWords.get(type);
                a.name = words[0];
                a.desc = words[1];
                a.message = words[2];
                list.add(a);
            });
            return list;
        }

        private boolean done(User me, AchievementType type) {
            return type == AchievementType.FIRST_SWIPE ? me.likes.size() + me.dislikes.size() > 0 || me.matches.keySet().stream().anyMatch(id -> id != b.admin.id)
                    : me.complete() && !me.photos.isEmpty() && me.profile.tagline != null;
        }

        void collect(String token, AchievementType type) throws Exception {
            User me = b.me(token);
            if (!b.achievementAwards.containsKey(type) || !done(me, type) || !me.collected.add(type.name())) {
                throw billingError("Nothing to collect for " + type);
            }
            me.points += b.achievementAwards.get(type);
        }

        List<UserReward> rewards(String token) throws Exception {
            User me = b.me(token);
            List<UserReward> list = new ArrayList<>();
            b.rewardAwards.forEach((type, award) -> {
                if (!me.collected.contains(type + ":0")) {
                    UserReward r = new UserReward();
                    r.type = type;
                    r.award = award;
                    list.add(r);
                }
            });
            return list;
        }

        /** Each reward pays once per object key; a referral's key is the inviter's id, and it pays the inviter. */
        void claim(String token, RewardType type, Long objectKey) throws Exception {
            User me = b.me(token), payee = type != RewardType.REFERRAL ? me : b.user(objectKey == null ? null : objectKey.intValue());
            if (type == null || payee == null || !me.collected.add(type + ":" + (objectKey == null ? 0 : objectKey))) {
                throw billingError(payee == null ? "No such inviter" : "Reward already claimed");
            }
            payee.points += b.rewardAwards.get(type);
        }
    }

    final class Questions {
        List<Question> getAnswers(String token, Integer respondent) throws Exception {
            User me = b.me(token), u = respondent == null || respondent == 0 ? me : b.user(respondent);
            return questions(u == null ? null : u.answers, null);
        }

        /** The guesses respondent made about aboutUser, beside aboutUser's own answers. */
        List<Question> getGuesses(String token, Integer respondent, Integer aboutUser) throws Exception {
            b.me(token);
            User guesser = b.user(respondent), about = b.user(aboutUser);
            return questions(about == null ? null : about.answers, guesser == null ? null : guesser.guesses.get(aboutUser));
        }

        private List<Question> questions(Map<Integer, Integer> answers, Map<Integer, Integer> guesses) {
            List<Question> list = new ArrayList<>();
            for (Question q : b.questions) {
                Question copy = copy(q, new Question());
                copy.submittedAnswer = answers == null ? 0 : answers.getOrDefault(q.questionId, 0); // 0: not answered
                copy.submittedGuess = guesses == null ? 0 : guesses.getOrDefault(q.questionId, 0);
                list.add(copy);
            }
            return list;
        }

        /** Answers about myself are my answers; about someone else, my guesses. */
        void submitAnswer(String token, Integer aboutUser, Map<Integer, Integer> answers) throws Exception {
            User me = b.me(token);
            (aboutUser == null || aboutUser == 0 || aboutUser == me.id ? me.answers : me.guesses.computeIfAbsent(aboutUser, k -> new HashMap<>())).putAll(answers);
        }

        List<CrossAnswer> crossAnswers(String token, Integer withUser) throws Exception {
            User me = b.me(token), other = b.user(withUser);
            List<CrossAnswer> list = new ArrayList<>();
            for (Question q : b.questions) {
                if (other != null && me.answers.containsKey(q.questionId) && other.answers.containsKey(q.questionId)) {
                    CrossAnswer c = new CrossAnswer();
                    c.question = q;
                    c.callerAnswerId = me.answers.get(q.questionId);
                    c.otherSideAnswerId = other.answers.get(q.questionId);
                    c.text = q.questionText;
                    list.add(c);
                }
            }
            return list;
        }
    }

    final class Blobs {
        /** Hands out a one-time upload URL; the photo joins the profile when its bytes are PUT there. */
        BinaryUploadReceipt upload(String token, BinaryUploadRequest request) throws Exception {
            User me = b.me(token);
            String key = b.randomHex(16);
            b.uploads.put(key, new Object[]{me.id, request.type});
            BinaryUploadReceipt receipt = new BinaryUploadReceipt();
            receipt.presignedUrl = b.baseUrl + "/upload/" + key;
            receipt.maxSize = 10L * 1024 * 1024;
            return receipt;
        }

        void deleteObject(String token, BinaryObject object) throws Exception {
            check(object != null && b.deletePhoto(b.me(token), object.binaryId));
        }

        /** Makes newObject, a photo, the avatar in place of oldObject. */
        void swap(String token, BinaryObject oldObject, BinaryObject newObject) throws Exception {
            check(newObject != null && b.makeAvatar(b.me(token), newObject.binaryId));
        }

        private void check(boolean found) throws BinaryObjectProcessException {
            if (!found) {
                BinaryObjectProcessException e = new BinaryObjectProcessException();
                e.errorMessage = "No such photo";
                throw e;
            }
        }
    }

    final class Boost {
        BoostSchedule getBoostSchedule(String token) throws Exception {
            PurchaseHistory boost = b.activeBoost(b.me(token));
            BoostSchedule s = new BoostSchedule();
            if (boost != null) {
                s.boostType = boost.type;
                s.expectedStartTime = s.actualStartTime = boost.purchasedAt;
                s.actualEndTime = boost.expiresAt;
            }
            return s;
        }

        /** Who viewed me, matched me, wrote to me or sent me a gift during my latest boost. */
        BoostSummary getBoostSummary(String token) throws Exception {
            User me = b.me(token);
            PurchaseHistory last = me.purchases.stream().filter(p -> p.descriptors != null && p.descriptors.boost != null).findFirst().orElse(null);
            BoostSummary s = new BoostSummary();
            s.viewers = new ArrayList<>();
            s.matches = new ArrayList<>();
            s.chatRequests = new ArrayList<>();
            s.giftSenders = new ArrayList<>();
            for (Event e : b.events) {
                User from = b.user(e.from);
                List<BoostProfile> list = e.metric == Metric.PROFILE_VIEWS ? s.viewers : e.metric == Metric.MATCHES ? s.matches
                        : e.metric == Metric.RECEIVED_MESSAGES ? s.chatRequests : e.metric == Metric.RECEIVED_GIFTS ? s.giftSenders : null;
                if (last != null && e.to == me.id && from != null && list != null && e.time >= last.purchasedAt && e.time <= last.expiresAt
                        && list.stream().noneMatch(p -> p.userId == from.id)) {
                    BoostProfile p = new BoostProfile();
                    p.userId = from.id;
                    p.firstName = from.profile.firstName;
                    p.avatarThumbnailUrl = from.avatarUrl();
                    list.add(p);
                }
            }
            return s;
        }
    }

    final class Statistics {
        /** Event counts per hour of the window that ended offset hours ago and lasted hours. */
        List<StatisticReport> getStatistics(String token, Integer offset, Integer hours, List<Metric> metrics) throws Exception {
            User me = b.me(token);
            StatisticReport report = new StatisticReport();
            report.offset = offset == null ? 0 : offset;
            report.hours = hours == null ? 24 : hours;
            report.userId = me.id;
            report.rows = new TreeMap<>();
            long start = now() - (report.offset + report.hours) * HOUR;
            for (int hour = 0; hour < report.hours; hour++) {
                List<MetricPair> row = new ArrayList<>();
                for (Metric metric : metrics) {
                    MetricPair pair = new MetricPair();
                    pair.metric = metric;
                    pair.value = count(me, metric, start + hour * HOUR);
                    row.add(pair);
                }
                report.rows.put(hour, row);
            }
            return Collections.singletonList(report);
        }

        /** BOOST_VIEWS and BOOST_MATCHES are the views and matches while a boost of mine ran. */
        private int count(User me, Metric metric, long from) {
            Metric base = metric == Metric.BOOST_VIEWS ? Metric.PROFILE_VIEWS : metric == Metric.BOOST_MATCHES ? Metric.MATCHES : metric;
            return (int) b.events.stream().filter(e -> e.to == me.id && e.metric == base && e.time >= from && e.time < from + HOUR
                    && (base == metric || me.purchases.stream().anyMatch(p -> p.descriptors != null && p.descriptors.boost != null
                    && e.time >= p.purchasedAt && e.time < p.expiresAt))).count();
        }
    }

    final class RegionRatings {
        /** Users of my country, most liked first, each with its place and the badge of the top ten. */
        RegionRating assignedRating(String token) throws Exception {
            User me = b.me(token);
            RegionRating rating = new RegionRating();
            rating.label = me.profile.countryCode;
            rating.rows = new ArrayList<>();
            for (User u : b.rating(me.profile.countryCode)) {
                RegionRatingRow row = new RegionRatingRow();
                row.profile = b.full(u, me);
                row.text = String.valueOf(b.likesOf(u));
                row.change = 0;
                row.badge = row.profile.regionRatingBadge;
                rating.rows.add(row);
            }
            return rating;
        }
    }

    final class DailyPicks {
        /** One candidate a day that the deck's search has not handed me, with what the two have in common. */
        DailyPickInfo getDailyPick(String token) throws Exception {
            User me = b.me(token);
            List<User> candidates = b.candidates(me);
            candidates.removeIf(u -> me.shown.contains(u.id));
            Integer id = b.dailyPicks.computeIfAbsent(me.id + "@" + now() / DAY, k -> candidates.isEmpty() ? null : candidates.get(0).id);
            User pick = b.user(id);
            if (pick == null) {
                throw new TApplicationException("No daily pick for " + me.id + " today");
            }
            DailyPickInfo info = new DailyPickInfo();
            info.userId = id;
            info.commons = new ArrayList<>();
            for (String field : new String[]{"countryCode", "school", "employer"}) {
                Object mine = FullUserProfile.class.getField(field).get(me.profile);
                if (pick != null && mine != null && mine.equals(FullUserProfile.class.getField(field).get(pick.profile))) {
                    info.commons.add(String.valueOf(mine));
                }
            }
            return info;
        }
    }

    final class Labels {
        Map<String, LabelValue> getProfileLabels(UserContext context, Boolean onlyPublicLabels) throws Exception {
            Map<String, LabelValue> labels = new LinkedHashMap<>(b.me(context.accessToken).labels);
            labels.values().removeIf(v -> Boolean.TRUE.equals(onlyPublicLabels) && Boolean.TRUE.equals(v.hidden));
            return labels;
        }

        void setProfileLabel(UserContext context, String label, LabelValue value) throws Exception {
            b.me(context.accessToken).labels.put(label, value);
        }

        void removeProfileLabel(UserContext context, String label) throws Exception { b.me(context.accessToken).labels.remove(label); }
    }

    /**
     * Random video chat: join hands out the user's PubNub client settings and its channel; a ready
     * user waits until another one is ready, then the two are paired and each gets the other as a
     * match on its channel over PubNub (the served client, pointed at ps.pndsn.com), the peer's
     * channel being where the two then send their signalling.
     */
    final class VideoChat {
        /** Ready users not paired yet, in the order they came. */
        private final Set<Integer> waiting = new LinkedHashSet<>();
        private com.pubnub.api.PubNub pubnub;

        VideoChatSettings join(UserContext context) throws Exception {
            User me = b.me(context.accessToken);
            b.videoPool.add(me.id);
            PubnubSettings chat = new Settings().getPubnubSettings(context.accessToken);
            VideoChatSettings s = new VideoChatSettings();
            s.publishKey = chat.publishKey;
            s.subscribeKey = chat.subscribeKey;
            s.authKey = chat.authKey;
            s.uuid = chat.uuid;
            s.channel = channel(me.id);
            return s;
        }

        /** A joined user is ready; the first other one waiting is paired with it. */
        Boolean ready(UserContext context) throws Exception {
            User me = b.me(context.accessToken);
            if (!b.videoPool.contains(me.id)) {
                return false;
            }
            waiting.removeIf(id -> b.user(id) == null || !b.videoPool.contains(id));
            Integer other = waiting.stream().filter(id -> id != me.id).findFirst().orElse(null);
            if (other == null) {
                waiting.add(me.id);
            } else {
                waiting.remove(other);
                waiting.remove(me.id);
                publishMatch(b.user(other), me);
                publishMatch(me, b.user(other));
            }
            return true;
        }

        void pause(UserContext context) throws Exception {
            User me = b.me(context.accessToken);
            b.videoPool.remove(me.id);
            waiting.remove(me.id);
        }

        private String channel(int userId) { return "videochat-" + userId; }

        /** Tells user "to" of its match, as the Thrift JSON text of a pubnub Message from the match. */
        private void publishMatch(User to, User match) throws Exception {
            String country = match.profile.countryCode != null ? match.profile.countryCode : "US";
            Map<String, String> payload = new HashMap<>();
            payload.put("name", match.profile.firstName);
            payload.put("country", country);
            payload.put("country.name", new Locale("", country).getDisplayCountry(Locale.ENGLISH));
            payload.put("age", String.valueOf(age(match.profile.birthday)));
            payload.put("gender", match.profile.gender.name());
            payload.put("avatar.full", Objects.toString(match.avatarUrl(), ""));
            payload.put("avatar.thumb", Objects.toString(match.avatarUrl(), ""));
            payload.put("inbox", channel(match.id));
            payload.put("influencer", "false");
            payload.put("swipe.token", "swipe-" + match.id);
            payload.put("turn.host", "127.0.0.1");
            payload.put("turn.port", "3478");
            payload.put("turn.user", String.valueOf(to.id));
            payload.put("turn.pass", b.randomHex(8));
            com.solrolor.chat.pubnub.model.Message message = new com.solrolor.chat.pubnub.model.Message();
            message.id = now();
            message.sourceUser = String.valueOf(match.id);
            message.targetUser = String.valueOf(to.id);
            message.payload = payload;
            String text = new org.apache.thrift.TSerializer(new org.apache.thrift.protocol.TJSONProtocol.Factory()).toString(message);
            if (pubnub == null) {
                com.pubnub.api.PNConfiguration config = new com.pubnub.api.PNConfiguration();
                config.setPublishKey(System.getProperty("stubserver.pubnub.publishKey", "stub-publish-key"));
                config.setSubscribeKey(System.getProperty("stubserver.pubnub.subscribeKey", "stub-subscribe-key"));
                config.setUuid("backend");
                pubnub = new com.pubnub.api.PubNub(config);
            }
            pubnub.publish().channel(channel(to.id)).message(text).shouldStore(false).sync();
        }

        /** What the user chose; until then anyone from anywhere. */
        VideoSearchPreferences getPreferences(UserContext context) throws Exception {
            VideoSearchPreferences p = b.me(context.accessToken).video;
            p.gender = p.gender == null ? Gender.BOTH : p.gender;
            p.countryCodes = p.countryCodes == null ? new HashSet<>() : p.countryCodes;
            return p;
        }

        void setPreferences(UserContext context, VideoSearchPreferences preferences) throws Exception {
            b.me(context.accessToken).video = preferences == null ? new VideoSearchPreferences() : preferences;
        }
    }

    /** Offline matchmaking: a store subscription, held once its purchase token is granted (unpaid until then). */
    final class OfflineMatchmaking {
        void subscribe(String token, String purchaseToken, String productId, OfflineMatchSubscription subscription) throws Exception {
            User me = b.me(token);
            if (purchaseToken == null || !b.grantedReceipts.contains(purchaseToken) || !b.usedReceipts.add(purchaseToken)) {
                throw billingError("Payment not confirmed for " + productId);
            }
            me.profile.offlineSubscription = subscription == null ? new OfflineMatchSubscription() : subscription;
        }

        void unsubscribe(String token) throws Exception { b.me(token).profile.offlineSubscription = null; }
    }

    /** Cards: no call makes any, so none is unseen. NPS feedback is kept. */
    final class Others {
        List<Card> unseenCards(String token, CardType type, Short maxResults) throws Exception {
            b.me(token);
            return new ArrayList<>();
        }

        void likeCards(String token, List<Integer> cardIds) throws Exception { b.me(token); }
        void dislikeCards(String token, List<Integer> cardIds) throws Exception { b.me(token); }

        void createFeedback(String token, Short score, String message) throws Exception {
            b.feedback.add(b.me(token).id + ": " + score + " " + message);
        }
    }
}
