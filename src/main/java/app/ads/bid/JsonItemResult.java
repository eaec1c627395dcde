/*
 * Holds the outcome of parsing a raw JSON item array, plus a flag for whether the result came from
 * a backup and an optional error. The string constructor parses input, while the boolean
 * constructors build results that always start invalid.
 */
package app.ads.bid;

import com.ixvevel.colombia.android.internal.Log;

import org.json.JSONArray;
import org.json.JSONException;

import app.visibility.StringUtils;

public class JsonItemResult {
    public JSONArray items;
    public boolean valid;
    public boolean fromBackup;
    public Exception error;

    public JsonItemResult(String itemJsonRaw) {
        valid = false;
        fromBackup = false;
        error = null;
        // Empty input leaves items null and valid false with no error recorded.
        if (StringUtils.isEmpty(itemJsonRaw)) {
            valid = false;
        } else {
            try {
                items = new JSONArray(itemJsonRaw);
                valid = true;
            } catch (JSONException e) {
                Log.internal("Col:aos:5.4.0", "Error in parsing item Json", e);
            }
        }
    }

    public Exception getError() {
        return error;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public JSONArray getItems() {
        return items;
    }

    public boolean getValid() {
        return valid;
    }

    public boolean getFromBackup() {
        return fromBackup;
    }

    /**
     * Builds a result with no items, so callers must check getValid before using getItems.
     */
    public JsonItemResult(boolean fromBackup) {
        super();
        valid = false;
        error = null;
        this.fromBackup = fromBackup;
    }

    /**
     * Like the constructor above, but keeps e so getError can report why there are no items.
     */
    public JsonItemResult(boolean fromBackup, Exception e) {
        super();
        valid = false;
        error = e;
        this.fromBackup = fromBackup;
    }
}
