/*
 * Maps locale-named constants to the integer codes 1..14 and back. findByValue boxes its argument
 * and reads a map filled in the static block.
 */
package com.solrolor.sdk.v2;

import java.util.HashMap;
import java.util.Map;

public enum Language {
    en(1),
    en_PH(2),
    ko_KR(3),
    th_TH(4),
    ja_JP(5),
    zh_CN(6),
    zh_HK(7),
    zh_TW(8),
    ms_MY(9),
    vi_VN(10),
    in_ID(11),
    pt(12),
    de(13),
    it(14);

    private final int value;

    private Language(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Declared after the constants and filled in the static block below, which runs once the
     * constants exist. Each new constant needs an entry there, or findByValue returns null for its
     * code, as it does for 0 or 15.
     */
    private static final Map<Integer, Language> map = new HashMap<Integer, Language>();

    public static Language findByValue(int value) {
        return map.get(Integer.valueOf(value));
    }

    static {
        map.put(Integer.valueOf(1), en);

        map.put(Integer.valueOf(2), en_PH);

        map.put(Integer.valueOf(3), ko_KR);

        map.put(Integer.valueOf(4), th_TH);

        map.put(Integer.valueOf(5), ja_JP);

        map.put(Integer.valueOf(6), zh_CN);

        map.put(Integer.valueOf(7), zh_HK);

        map.put(Integer.valueOf(8), zh_TW);

        map.put(Integer.valueOf(9), ms_MY);

        map.put(Integer.valueOf(10), vi_VN);

        map.put(Integer.valueOf(11), in_ID);

        map.put(Integer.valueOf(12), pt);

        map.put(Integer.valueOf(13), de);

        map.put(Integer.valueOf(14), it);
    }
}
