/*
 * Holds three shared static JSON array buffers and a timestamp, and provides two helpers. One
 * copies a JSON object with its string values escaped; the other parses text, retrying after a
 * byte transform if plain parsing fails. Both return an empty object rather than null on missing
 * or unreadable input.
 */
package com.zhuge.analysis.deepshare.json;

import android.text.TextUtils;
import android.util.Base64;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zhuge.analysis.listeners.codec.ByteTransform;

public class JsonUtil {
	public static long timestamp;
	public static JSONArray firstBuffer;
	public static JSONArray secondBuffer;
	public static JSONArray thirdBuffer;

	/**
	 * Assigns new empty arrays, so anyone still holding an old buffer reference keeps its old
	 * contents.
	 */
	public static void resetBuffers() {
		firstBuffer = new JSONArray();
		secondBuffer = new JSONArray();
		thirdBuffer = new JSONArray();
	}

	public static JSONObject escapeJson(JSONObject jsonObject) {
		JSONObject returnJson = new JSONObject();

		if (jsonObject == null) {
			return returnJson;
		}

		Iterator<String> iterator = jsonObject.keys();

		while (iterator.hasNext()) {
			String key = iterator.next();

			try {
				// Only top-level String values are escaped; nested objects and arrays are copied
				// unchanged, so newlines inside them stay raw.
				if (jsonObject.has(key) && jsonObject.get(key).getClass().equals(String.class)) {
					String originalString = jsonObject.getString(key);

					String replaceString = originalString.replace("\n", "\\n").replace("\r", "\\r")
							.replace("\"", "\\\"");

					returnJson.put(key, replaceString);

				} else {
					if (jsonObject.has(key)) {
						returnJson.put(key, jsonObject.get(key));
					}
				}
			} catch (JSONException e) {
			}

		}

		return returnJson;
	}

	public static JSONObject parseJson(String content) {
		if (TextUtils.isEmpty(content)) {
			return new JSONObject();
		}
		try {
			return new JSONObject(content);
		} catch (JSONException e) {
			// content is not plain JSON; decode it before parsing again
			byte[] result = ByteTransform.transform(content.getBytes(), Base64.NO_WRAP);
			try {
				return new JSONObject(new String(result));
			} catch (JSONException ex) {
				DebugLog.log("Util", DebugLog.stackTraceOf(ex));
				return new JSONObject();
			}
		}
	}

}
