/*
 * Holds a raw string and the first three strings parsed from it as a JSON array; setRawData
 * replaces all four together.
 */
package app.upgrade;

import logging.AppLogger;

import android.text.TextUtils;

import org.json.JSONArray;

public class UpgradeWarnData {
    public String rawData = null;
    public String firstItem = null;
    public String thirdItem = null;
    public String secondItem = null;

    public String getRawData() {
        return rawData;
    }

    public void setRawData(String data) {
        AppLogger.log("mspl", "DebugUpgradeWarnData setData:"+data);
        rawData = data;
        // Cleared before parsing, so empty, short or malformed input leaves all three null instead
        // of stale values; e.g. ["a","b"] gives nulls, and ["a","b","c","d"] ignores "d".
        firstItem = null;
        thirdItem = null;
        secondItem = null;
        if (TextUtils.isEmpty(rawData)) {
            return;
        }
        // Expects a JSON array holding at least three strings
        try {
            JSONArray arr = new JSONArray(rawData);
            if (arr.length() >= 3) {
                firstItem = arr.getString(0);
                secondItem = arr.getString(1);
                thirdItem = arr.getString(2);
            }
        } catch (Throwable e) {
            AppLogger.error(e);
        }
    }
}
