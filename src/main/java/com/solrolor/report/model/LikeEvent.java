/*
 * Records a like on a profile as a UI_EVENT, copying that profile's details into the inherited
 * map: city, school, job, tagline, age, height, distance, photo and gift counts, and verification
 * flags. Each of the nineteen constructor arguments reaches the map through its own setter.
 * Strings are removed rather than stored when null.
 */
package com.solrolor.report.model;

public class LikeEvent extends Event {
    /**
     * Callers must match this positional order exactly, because many neighbouring parameters share
     * a type; swapping two strings or two ints compiles and stores values under the wrong keys.
     * The setters run in a different order, but each writes its own key, so their order has no
     * effect.
     */
    public LikeEvent(String origin, String city, String school, int distinct_gifts_received,
                     String gift, long distance, int total_gifts_received, String tagline,
                     int age, String lastActiveTime, int voiceTagline, int numberOfInstagramPhotos,
                     int height, int facebookVerified, String job, int numberOfPhotosAvailable,
                     String profile_source, int number_of_mutual_interests, String friend) {
        super("UI_EVENT");
        setOrigin(origin);
        setFriend(friend);
        setLastActiveTime(lastActiveTime);
        setGift(gift);
        setCity(city);
        setDistance(distance);
        setSchool(school);
        setJob(job);
        setNumberOfPhotosAvailable(numberOfPhotosAvailable);
        setHeight(height);
        setAge(age);
        setTagline(tagline);
        setNumberOfMutualInterests(number_of_mutual_interests);
        setFacebookVerified(facebookVerified);
        setDistinctGiftsReceived(distinct_gifts_received);
        setTotalGiftsReceived(total_gifts_received);
        setNumberOfInstagramPhotos(numberOfInstagramPhotos);
        setProfileSource(profile_source);
        setVoiceTagline(voiceTagline);
    }

    public void setOrigin(String origin) {
        if (origin == null) {
            map.remove("origin");
        } else {
            map.put("origin", origin);
        }
    }

    public void setFriend(String friend) {
        if (friend == null) {
            map.remove("friend");
        } else {
            map.put("friend", friend);
        }
    }

    public void setLastActiveTime(String lastActiveTime) {
        if (lastActiveTime == null) {
            map.remove("lastActiveTime");
        } else {
            map.put("lastActiveTime", lastActiveTime);
        }
    }

    public void setGift(String gift) {
        if (gift == null) {
            map.remove("gift");
        } else {
            map.put("gift", gift);
        }
    }

    public void setCity(String city) {
        if (city == null) {
            map.remove("city");
        } else {
            map.put("city", city);
        }
    }

    /**
     * Distance is the only Long field. With no null check, a null passed directly goes to map.put
     * instead of removing "distance".
     */
    public void setDistance(Long distance) {
        map.put("distance", distance);
    }

    public void setSchool(String school) {
        if (school == null) {
            map.remove("school");
        } else {
            map.put("school", school);
        }
    }

    public void setJob(String job) {
        if (job == null) {
            map.remove("job");
        } else {
            map.put("job", job);
        }
    }

    public void setNumberOfPhotosAvailable(int numberOfPhotosAvailable) {
        map.put("numberOfPhotosAvailable", numberOfPhotosAvailable);
    }

    public void setHeight(int height) {
        map.put("height", height);
    }

    public void setAge(int age) {
        map.put("age", age);
    }

    public void setTagline(String tagline) {
        if (tagline == null) {
            map.remove("tagline");
        } else {
            map.put("tagline", tagline);
        }
    }

    /**
     * Snake_case parameters are stored under camelCase keys, so this value lands under
     * "numberOfMutualInterests". The gift counts and the profile source work the same way.
     */
    public void setNumberOfMutualInterests(int number_of_mutual_interests) {
        map.put("numberOfMutualInterests", number_of_mutual_interests);
    }

    public void setFacebookVerified(int facebookVerified) {
        map.put("facebookVerified", facebookVerified);
    }

    public void setDistinctGiftsReceived(int distinct_gifts_received) {
        map.put("distinctGiftsReceived", distinct_gifts_received);
    }

    public void setTotalGiftsReceived(int total_gifts_received) {
        map.put("totalGiftsReceived", total_gifts_received);
    }

    public void setNumberOfInstagramPhotos(int numberOfInstagramPhotos) {
        map.put("numberOfInstagramPhotos", numberOfInstagramPhotos);
    }

    /**
     * A null source removes the camelCase key "profileSource", not a snake_case one.
     */
    public void setProfileSource(String profile_source) {
        if (profile_source == null) {
            map.remove("profileSource");
        } else {
            map.put("profileSource", profile_source);
        }
    }

    /**
     * This takes an int flag, unlike the String tagline, and always writes the key.
     */
    public void setVoiceTagline(int voice_tagline) {
        map.put("voiceTagline", voice_tagline);
    }
}
