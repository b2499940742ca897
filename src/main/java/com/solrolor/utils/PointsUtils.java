package com.solrolor.utils;

public final class PointsUtils {

    public static final PointsUtils INSTANCE;

    public static final String[] DEFAULT = new String[]{
            "com.gopaktor.credit.v2.1000",
            "com.gopaktor.credit.v2.3000",
            "com.gopaktor.credit.v2.6000",
            "com.gopaktor.credit.v2.10000"
    };

    private PointsUtils() {
    }


    /**
     * Formats points for the home screen; values of 100000 and above are shown
     * rounded to thousands with a "k" suffix.
     *
     * @param numberOfLikes the points to format
     *
     * @return the plain number, or the abbreviated form for large values
     */

    public static final String formatPointsForHomeScreen(int numberOfLikes) {
        // 99999 is shown in full; the shortened form starts at 100000.
        if (numberOfLikes < 100000) {
            return String.valueOf(numberOfLikes);
        }
        // Dividing by a float makes Math.round round to the nearest thousand: 123456 gives "123k",
        // and 123500 gives "124k".
        String tenThousands = String.valueOf(Math.round(numberOfLikes / 1000f));
        StringBuilder formatted = new StringBuilder();
        formatted.append(tenThousands).append("k");
        return formatted.toString();
    }

    static {

        INSTANCE = new PointsUtils();
    }
}
