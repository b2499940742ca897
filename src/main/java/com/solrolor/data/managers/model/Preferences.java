/*
 * Holds the search filter and moves it between three places. updatePreferences merges the server's
 * SearchProfilesSettings into it, save and load round-trip the whole object as Gson JSON in a
 * private SharedPreferences file, and clone gives an editable copy that equals can compare against
 * the original. Two country-code arrays are kept, one per filter mode, and getCountryCodes picks
 * one by the current filter. Scalar server fields overwrite local values only when present, while
 * the job, education and city lists are always replaced.
 */
package com.solrolor.data.managers.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.solrolor.filters.FiltersConstants;
import com.solrolor.sdk.v2.SearchProfilesSettings;
import com.solrolor.sdk.v2.SearchProfilesType;

import java.util.Arrays;
import java.util.Objects;

/**
 * The user's search filter. A copy is kept on the device (save/load) between downloads from the
 * server.
 */
public class Preferences implements Cloneable {

    public enum Gender {
        MALE, FEMALE, MALE_AND_FEMALE
    }

    public enum Filter {
        BY_COUNTRY, BY_DISTANCE
    }

    /**
     * Name of the SharedPreferences file; the whole object is stored as one JSON string under
     * KEY_PREFERENCES.
     */
    private static final String PREFERENCES_FILE = "search_preferences";
    private static final String KEY_PREFERENCES = "preferences";

    private Gender gender = Gender.MALE_AND_FEMALE;
    private double distance;
    private int ageMin = FiltersConstants.MIN_AGE;
    private int ageMax = FiltersConstants.MAX_AGE;
    private int heightMin = FiltersConstants.MIN_HEIGHT;
    private int heightMax = FiltersConstants.MAX_HEIGHT;
    private boolean allowFBFriends;
    private Filter filter = Filter.BY_COUNTRY;
    /**
     * Both country-code lists start empty while jobs, education and cityIds start null; equals
     * treats null and an empty array as different.
     */
    private String[] filterByCountryCodes = new String[0];
    private String[] filterByDistanceCountryCodes = new String[0];
    private Integer[] jobs;
    private Integer[] education;
    private String[] cityIds;

    public Preferences() {
    }

    /**
     * Arrays are stored as passed, not copied, so later changes by the caller show through.
     */
    public Preferences(Gender gender, double distance, int ageMin, int ageMax, int heightMin, int heightMax,
                       boolean allowFBFriends, Filter filter, String[] filterByCountryCodes,
                       String[] filterByDistanceCountryCodes, Integer[] jobs, Integer[] education, String[] cityIds) {
        this.gender = gender;
        this.distance = distance;
        this.ageMin = ageMin;
        this.ageMax = ageMax;
        this.heightMin = heightMin;
        this.heightMax = heightMax;
        this.allowFBFriends = allowFBFriends;
        this.filter = filter;
        this.filterByCountryCodes = filterByCountryCodes;
        this.filterByDistanceCountryCodes = filterByDistanceCountryCodes;
        this.jobs = jobs;
        this.education = education;
        this.cityIds = cityIds;
    }

    /**
     * Takes the server's settings. The country codes go to the list of the server's search type.
     */
    public void updatePreferences(SearchProfilesSettings settings) {
        // A null gender leaves the current value; any server value other than MALE or FEMALE
        // becomes MALE_AND_FEMALE.
        if (settings.gender != null) {
            switch (settings.gender) {
                case MALE:
                    gender = Gender.MALE;
                    break;
                case FEMALE:
                    gender = Gender.FEMALE;
                    break;
                default:
                    gender = Gender.MALE_AND_FEMALE;
                    break;
            }
        }
        // Each of these fields changes only when the server sent it, so missing values keep what
        // was set locally.
        if (settings.distance != null) {
            distance = settings.distance;
        }
        if (settings.fromAge != null) {
            ageMin = settings.fromAge;
        }
        if (settings.toAge != null) {
            ageMax = settings.toAge;
        }
        if (settings.fromHeight != null) {
            heightMin = settings.fromHeight;
        }
        if (settings.toHeight != null) {
            heightMax = settings.toHeight;
        }
        if (settings.allowFacebookFriendsSeeProfile != null) {
            allowFBFriends = settings.allowFacebookFriendsSeeProfile;
        }
        if (settings.searchType != null) {
            // Every search type other than BY_DISTANCE maps to BY_COUNTRY.
            filter = settings.searchType == SearchProfilesType.BY_DISTANCE ? Filter.BY_DISTANCE : Filter.BY_COUNTRY;
        }
        // This must follow the filter update above, because the codes land in the list of the
        // filter just set. With searchType BY_DISTANCE and codes [a, b],
        // filterByDistanceCountryCodes becomes [a, b] and filterByCountryCodes keeps its old
        // contents.
        if (settings.countryCodes != null) {
            String[] codes = settings.countryCodes.toArray(new String[0]);
            if (filter == Filter.BY_DISTANCE) {
                filterByDistanceCountryCodes = codes;
            } else {
                filterByCountryCodes = codes;
            }
        }
        // Unlike the fields above, these three are always replaced: a null list from the server
        // clears the local value to null.
        jobs = settings.jobList == null ? null : settings.jobList.toArray(new Integer[0]);
        education = settings.educationList == null ? null : settings.educationList.toArray(new Integer[0]);
        cityIds = settings.cityIds == null ? null : settings.cityIds.toArray(new String[0]);
    }

    public void save(Context context) {
        // Gson writes every field, including both country-code lists. apply() updates the
        // in-memory preferences at once and the file later, so a load right after already sees the
        // new value.
        prefs(context).edit().putString(KEY_PREFERENCES, new Gson().toJson(this)).apply();
    }

    /**
     * False when nothing is stored, and this object is left as it was.
     */
    public boolean load(Context context) {
        String json = prefs(context).getString(KEY_PREFERENCES, null);
        if (json == null) {
            return false;
        }
        // A stored value that Gson parses to null is treated like no value; malformed JSON throws
        // a JsonSyntaxException rather than returning false.
        Preferences stored = new Gson().fromJson(json, Preferences.class);
        if (stored == null) {
            return false;
        }
        // Fields are copied one by one because this instance is updated in place; the arrays are
        // taken from the parsed object without copying.
        gender = stored.gender;
        distance = stored.distance;
        ageMin = stored.ageMin;
        ageMax = stored.ageMax;
        heightMin = stored.heightMin;
        heightMax = stored.heightMax;
        allowFBFriends = stored.allowFBFriends;
        filter = stored.filter;
        filterByCountryCodes = stored.filterByCountryCodes;
        filterByDistanceCountryCodes = stored.filterByDistanceCountryCodes;
        jobs = stored.jobs;
        education = stored.education;
        cityIds = stored.cityIds;
        return true;
    }

    /**
     * Removes only the stored copy; Preferences objects already in memory are unchanged.
     */
    public static void delete(Context context) {
        prefs(context).edit().remove(KEY_PREFERENCES).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    /**
     * The country codes of the active filter.
     */
    public String[] getCountryCodes() {
        // With filter BY_DISTANCE this returns filterByDistanceCountryCodes, otherwise
        // filterByCountryCodes. The array itself is returned, so edits to it change this object.
        return filter == Filter.BY_DISTANCE ? filterByDistanceCountryCodes : filterByCountryCodes;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public double getDistance() {
        return distance;
    }

    public int getAgeMin() {
        return ageMin;
    }

    public void setAgeMin(int ageMin) {
        this.ageMin = ageMin;
    }

    public int getAgeMax() {
        return ageMax;
    }

    public void setAgeMax(int ageMax) {
        this.ageMax = ageMax;
    }

    public int getHeightMin() {
        return heightMin;
    }

    public void setHeightMin(int heightMin) {
        this.heightMin = heightMin;
    }

    public int getHeightMax() {
        return heightMax;
    }

    public void setHeightMax(int heightMax) {
        this.heightMax = heightMax;
    }

    public boolean isAllowFBFriends() {
        return allowFBFriends;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    /**
     * Returns the same array as getFilterByCountryCodes.
     */
    public String[] getFilterByCountryCountryCodes() {
        return filterByCountryCodes;
    }

    public String[] getFilterByCountryCodes() {
        return filterByCountryCodes;
    }

    public void setFilterByCountryCodes(String[] filterByCountryCodes) {
        this.filterByCountryCodes = filterByCountryCodes;
    }

    public String[] getFilterByDistanceCountryCodes() {
        return filterByDistanceCountryCodes;
    }

    public Integer[] getJobs() {
        return jobs;
    }

    public void setJobs(Integer[] jobs) {
        this.jobs = jobs;
    }

    public Integer[] getEducation() {
        return education;
    }

    public void setEducation(Integer[] education) {
        this.education = education;
    }

    public String[] getCityIds() {
        return cityIds;
    }

    public void setCityIds(String[] cityIds) {
        this.cityIds = cityIds;
    }

    /**
     * Arrays are copied, so the clone can be changed without touching this object.
     */
    @Override
    public Preferences clone() throws CloneNotSupportedException {
        // super.clone copies primitives and enum references, but the arrays need their own copies.
        // One level is enough because String and Integer elements are immutable.
        Preferences copy = (Preferences) super.clone();
        copy.filterByCountryCodes = filterByCountryCodes == null ? null : filterByCountryCodes.clone();
        copy.filterByDistanceCountryCodes = filterByDistanceCountryCodes == null ? null : filterByDistanceCountryCodes.clone();
        copy.jobs = jobs == null ? null : jobs.clone();
        copy.education = education == null ? null : education.clone();
        copy.cityIds = cityIds == null ? null : cityIds.clone();
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Preferences)) {
            return false;
        }
        Preferences that = (Preferences) o;
        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0; Arrays.equals compares
        // contents, with null equal only to null.
        return Double.compare(that.distance, distance) == 0 && ageMin == that.ageMin && ageMax == that.ageMax
                && heightMin == that.heightMin && heightMax == that.heightMax && allowFBFriends == that.allowFBFriends
                && gender == that.gender && filter == that.filter
                && Arrays.equals(filterByCountryCodes, that.filterByCountryCodes)
                && Arrays.equals(filterByDistanceCountryCodes, that.filterByDistanceCountryCodes)
                && Arrays.equals(jobs, that.jobs) && Arrays.equals(education, that.education)
                && Arrays.equals(cityIds, that.cityIds);
    }

    @Override
    public int hashCode() {
        // Covers a subset of what equals compares, so equal objects still hash alike; array
        // contents, not identity, feed the hash.
        return Objects.hash(gender, distance, ageMin, ageMax, heightMin, heightMax, allowFBFriends, filter)
                + 31 * Arrays.hashCode(filterByCountryCodes) + Arrays.hashCode(cityIds);
    }
}
