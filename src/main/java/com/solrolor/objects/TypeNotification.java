package com.solrolor.objects;

/**
 * Kinds of push notification. The push's "type" field carries the number; the numbers up to 28
 * are those of the server's push message types.
 */
public enum TypeNotification {
    HOME(1),
    NEW_MESSAGE(2),
    NEW_DIRECTED_REQUEST(3),
    NEW_MATCH(4),
    NEW_GROUP(5),
    NEW_GROUP_MESSAGE(7),
    NEW_GIFT(8),
    NEW_GIFT_FOR_MATCH(9),
    LIKES_VIEWS(13),
    ACHIEVEMENT_COMPLETE(14),
    FEMALE_FLIRT_MESSAGE(15),
    SUBSCRIPTION_POINTS(17),
    SUBSCRIPTION_NO_POINTS(18),
    FADING_MATCH_WARNING(22),
    FADING_MATCH_EXPIRED(23),
    MATCH_SACRIFICED(24),
    ADMIN_CHAT(29),
    BOOST_STARTED(30),
    CONVERSION_DISCOUNT(31),
    DAILY_PICK(32),
    DYNAMIC_LAYOUT(33),
    HISTORY(34),
    MATCHES(35),
    MATCH_ONLINE(36),
    MATCH_PREFERENCES(37),
    NEW_VERSION(38),
    NO_FACE_AVATAR(39),
    PROFILE(40),
    PROMO_CODE(41),
    QGRAPH(42),
    REAL_GIFT_EXPIRED(43),
    SETTINGS(44),
    SHOW_CONNECT_FRAGMENT(45),
    TODAY_SPECIALS(46),
    UNLOCK_SWIPES(47);

    private final int id;

    TypeNotification(int id) {
        this.id = id;
    }

    /**
     * Also used as the notification's request code.
     */
    public int getId() {
        return id;
    }

    /**
     * The number as the push sends it.
     */
    public String getValue() {
        return String.valueOf(id);
    }

    /**
     * The type for a push's "type" field; HOME for a missing or unknown value.
     */
    public static TypeNotification getInstant(String value) {
        for (TypeNotification type : values()) {
            if (type.getValue().equals(value)) {
                return type;
            }
        }
        return HOME;
    }
}
