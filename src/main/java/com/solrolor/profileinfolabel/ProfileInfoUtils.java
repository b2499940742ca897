/*
 * Reports whether a map of custom labels holds any entry whose key equals the value string of some
 * ProfileInfo.Type constant. containsProfileInfos stops early on a null or empty map, then builds
 * a filtered copy with getProfileInfoMap and checks only whether that copy is empty.
 */
package com.solrolor.profileinfolabel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProfileInfoUtils {

    public static final ProfileInfoUtils INSTANCE = new ProfileInfoUtils();

    private ProfileInfoUtils() {}

    public static final boolean containsProfileInfos(Map<String, String> customLabels) {
        // A null map returns false before getProfileInfoMap runs, which would otherwise fail when
        // it iterates the map.
        return customLabels != null && !customLabels.isEmpty() &&
                !getProfileInfoMap(customLabels).isEmpty();
    }

    private static final Map<String, String> getProfileInfoMap(Map<String, String> customLabels) {
        Map<String, String> profileInfos = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : customLabels.entrySet()) {
            ProfileInfo.Type[] typeValues = ProfileInfo.Type.values();
            ArrayList<String> values = new ArrayList<>(typeValues.length);
            for (ProfileInfo.Type type : typeValues) {
                values.add(type.getValue());
            }
            // Matching is exact and case-sensitive, because contains compares keys with
            // String.equals.
            if (values.contains(entry.getKey())) {
                profileInfos.put(entry.getKey(), entry.getValue());
            }
        }
        return profileInfos;
    }
}
