/*
 * Captures a dislike as a UI_EVENT with a wide profile snapshot: strings such as origin, city,
 * school, job, tagline and friend; counts of photos, gifts and mutual interests; and age, height
 * and distance. The constructor routes each of its nineteen arguments to a setter that writes one
 * map key of the same name. String setters drop their key on null. Numeric setters always write a
 * value, so every numeric key is present once the constructor returns.
 */
package com.solrolor.report.model;

public class DislikeEvent extends Event {
    /**
     * All nineteen arguments are positional: nine ints, nine Strings and one long, in no grouped
     * order. A swapped pair of same-typed arguments still compiles, so check call sites against
     * this exact order.
     */
    public DislikeEvent(String origin, String city, String school, int distinctGiftsReceived, String gift, long distance, int totalGiftsReceived, String tagline, int age, String lastActiveTime, int voiceTagline, int numberOfInstagramPhotos, int height, int facebookVerified, String job, int numberOfPhotosAvailable, String profileSource, int numberOfMutualInterests, String friend) {
        // The setters run in an order unrelated to the parameter list. This is harmless because
        // each setter writes a distinct key.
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
        setNumberOfMutualInterests(numberOfMutualInterests);
        setFacebookVerified(facebookVerified);
        setDistinctGiftsReceived(distinctGiftsReceived);
        setTotalGiftsReceived(totalGiftsReceived);
        setNumberOfInstagramPhotos(numberOfInstagramPhotos);
        setProfileSource(profileSource);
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

    /**
     * lastActiveTime is stored as the given string without parsing, so whatever format the caller
     * passes is what the map holds.
     */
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
     * Takes a boxed Long; the constructor's primitive distance is autoboxed, so for example 1200L
     * is stored as Long 1200.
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

    /**
     * Counts are stored as given, with no check on the value, so zero or negative numbers go
     * straight into the map.
     */
    public void setNumberOfPhotosAvailable(int numberOfPhotosAvailable) {
        map.put("numberOfPhotosAvailable", numberOfPhotosAvailable);
    }

    public void setHeight(int height) {
        map.put("height", height);
    }

    /**
     * Like height, age is written as the raw int with no range check.
     */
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

    public void setNumberOfMutualInterests(int numberOfMutualInterests) {
        map.put("numberOfMutualInterests", numberOfMutualInterests);
    }

    /**
     * facebookVerified is an int rather than a boolean, and any integer the caller passes is
     * stored unchanged.
     */
    public void setFacebookVerified(int facebookVerified) {
        map.put("facebookVerified", facebookVerified);
    }

    public void setDistinctGiftsReceived(int distinctGiftsReceived) {
        map.put("distinctGiftsReceived", distinctGiftsReceived);
    }

    public void setTotalGiftsReceived(int totalGiftsReceived) {
        map.put("totalGiftsReceived", totalGiftsReceived);
    }

    public void setNumberOfInstagramPhotos(int numberOfInstagramPhotos) {
        map.put("numberOfInstagramPhotos", numberOfInstagramPhotos);
    }

    public void setProfileSource(String profileSource) {
        if (profileSource == null) {
            map.remove("profileSource");
        } else {
            map.put("profileSource", profileSource);
        }
    }

    /**
     * voiceTagline is also an int, stored unchanged under its own key like the other numeric
     * fields.
     */
    public void setVoiceTagline(int voiceTagline) {
        map.put("voiceTagline", voiceTagline);
    }
}
