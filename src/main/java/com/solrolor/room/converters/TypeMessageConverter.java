package com.solrolor.room.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.solrolor.objects.chat.TypeMessage;

import java.util.Date;

/**
 * Room converters for the message columns: TypeMessage as its ordinal, dates as epoch
 * milliseconds, and the URL arrays of cards as JSON.
 */
public class TypeMessageConverter {

    /**
     * A null type is stored as NORMAL_MESSAGE.
     */
    @TypeConverter
    public static int toInteger(TypeMessage typeMessage) {
        return typeMessage == null ? TypeMessage.NORMAL_MESSAGE.ordinal() : typeMessage.ordinal();
    }

    /**
     * An unknown number reads back as NORMAL_MESSAGE.
     */
    @TypeConverter
    public static TypeMessage toTypeMessage(int value) {
        TypeMessage[] values = TypeMessage.values();
        return value >= 0 && value < values.length ? values[value] : TypeMessage.NORMAL_MESSAGE;
    }

    @TypeConverter
    public static Long fromDate(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static Date toDate(Long millis) {
        return millis == null ? null : new Date(millis);
    }

    @TypeConverter
    public static String fromStringArray(String[] values) {
        return values == null ? null : new Gson().toJson(values);
    }

    @TypeConverter
    public static String[] toStringArray(String json) {
        return json == null ? null : new Gson().fromJson(json, String[].class);
    }
}
