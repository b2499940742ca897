/*
 * Reads interrupt settings from a JSON object: an interval in milliseconds, a dislike-swipe
 * threshold, an enable flag and a weighted list of actions. Each getter catches the error for a
 * missing or mistyped key, prints it and returns a default, so callers never see a JSONException
 * after construction.
 */
package com.solrolor.behavior.interrupt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InterruptConfigModel extends JSONObject {

    public class ActionItem {
        private final int percentage;
        private final String actionName;

        public ActionItem(int percentage, String actionName) {
            this.percentage = percentage;
            this.actionName = actionName;
        }

        public int getPercentage() {
            return percentage;
        }

        public String getActionName() {
            return actionName;
        }
    }

    /**
     * Throws JSONException when the text is not a valid JSON object, so bad config fails here
     * rather than in the getters.
     */
    public InterruptConfigModel(String json) throws JSONException {
        super(json);
    }

    public int getTimeInterval() {
        try {
            return getInt("interval");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 4 × 60 × 60 × 1000 = 14,400,000 ms, which fits in an int.
        return (4 * 60 * 60 * 1000); // 4 hours
    }

    public int getNumberOfSwipes() {
        try {
            return getInt("numSwipes");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With -1, InterruptUserMonitor's >= check passes on the first dislike.
        return -1;
    }

    public boolean isEnable() {
        try {
            String enable = getString("enable");
            // Only the exact lowercase string yes enables; any other value or a missing key gives
            // false.
            if (enable != null && enable.equals("yes")) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }

    public ArrayList getActionItemList() {

        try {
            JSONArray jsonArray = this.getJSONArray("actions");
            if (jsonArray != null) {
                ArrayList<ActionItem> items = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // One entry lacking percentage or action throws, which discards the whole list
                    // and returns null.
                    ActionItem actionItem = new ActionItem(jsonObject.getInt("percentage"), jsonObject.getString("action"));
                    items.add(actionItem);
                }

                return items;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

}
