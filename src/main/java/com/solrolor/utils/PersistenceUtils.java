/*
 * Saves and loads objects in two stores: Java serialization into files under the app cache
 * directory, and Gson JSON strings in named private SharedPreferences files. Loaders return null
 * and writers return false when data is missing or an exception occurs, logging the exception at
 * debug level. A value must be read back with the same class that wrote it.
 */
package com.solrolor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import timber.log.Timber;

public class PersistenceUtils {

    public static boolean deletePreference(Context context, String fileName) {
        // commit() writes synchronously, but its result is ignored, so this returns true in every
        // case.
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().clear().commit();
        return true;
    }

    public static boolean deleteFile(Context context, String fileName) {
        File cacheDir = context.getCacheDir();
        File file = new File(cacheDir, fileName);
        // Returns false when the file is absent, otherwise the result of File.delete.
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    public static Object loadObjectFromFile(Context context, String fileName) {
        // Builds the same cache-directory path the writers use, by string concatenation.
        String filePath = context.getCacheDir() + "/" + fileName;
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream inputStream = null;
        try {
            inputStream = new ObjectInputStream(new FileInputStream(file));
            // The finally block still closes the stream after this return.
            return inputStream.readObject();
        } catch (Exception e) {
            Timber.d(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Timber.d(e);
                }
            }
        }
        return null;
    }

    public static boolean writeObject2Preferences(Context context, String fileName, String key, Object object) {
        boolean success = false;
        try {
            Gson gson = new Gson();
            String json = gson.toJson(object);
            success = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, json).commit();
        } catch (Exception e) {
            Timber.d(e);
        }
        return success;
    }

    public static Object loadObjectFromPreferences(Context context, String fileName, String key, Class clazz) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
            String json = prefs.getString(key, null);
            // A missing key yields null without creating a Gson instance.
            if (json != null) {
                Gson gson = new Gson();
                // The Class is raw, so callers must cast the result; a JSON parse failure is
                // caught and gives null.
                return gson.fromJson(json, clazz);
            }
        } catch (Exception e) {
            Timber.d(e);
        }
        return null;
    }

    public static boolean writeObject2File(Context context, Serializable obj, String fileName) {
        boolean success = false;
        try {
            File cacheDir = context.getCacheDir();
            File file = new File(cacheDir, fileName);
            // An existing file with this name is truncated and overwritten.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            ObjectOutputStream outputStream = new ObjectOutputStream(fileOutputStream);
            outputStream.writeObject(obj);
            outputStream.flush();
            outputStream.close();
            success = true;
        } catch (Exception e) {
            Timber.d(e);
        }
        return success;
    }

}
