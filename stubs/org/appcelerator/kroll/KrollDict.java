// Stand-in for the Titanium runtime: the dictionary handed between scripts and native modules.
package org.appcelerator.kroll;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KrollDict extends HashMap<String, Object> {
	public KrollDict() {
	}

	public KrollDict(JSONObject object) throws JSONException {
		for (Iterator<String> keys = object.keys(); keys.hasNext();) {
			String key = keys.next();
			put(key, fromJSON(object.get(key)));
		}
	}

	private static Object fromJSON(Object value) throws JSONException {
		if (value == JSONObject.NULL) {
			return null;
		}
		if (value instanceof JSONObject) {
			return new KrollDict((JSONObject) value);
		}
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			Object[] values = new Object[array.length()];
			for (int i = 0; i < values.length; i++) {
				values[i] = fromJSON(array.get(i));
			}
			return values;
		}
		return value;
	}

	public String optString(String key, String defaultValue) {
		Object value = get(key);
		// A key stored with a null value gives defaultValue in this stub, unlike Titanium's
		// KrollDict, which checks containsKey and gives null.
		return value == null ? defaultValue : value.toString();
	}
}
