/*
 * Robolectric tests for JsonUtil: parsing plain or encoded JSON, the empty-object fallback and its
 * log entry, escaping only top-level strings, and clearing three shared buffers.
 */
package com.zhuge.analysis.deepshare.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {
	@Test
	public void parsesPlainAndEncodedJson() {
		assertEquals("open", JsonUtil.parseJson("{\"event\":\"open\"}").optString("event"));
		assertEquals("open", JsonUtil.parseJson("eyJldmVudCI6Im9wZW4ifQ==").optString("event"));
	}

	@Test
	public void badInputGivesEmptyObject() {
		assertEquals(0, JsonUtil.parseJson("").length());
		assertEquals(0, JsonUtil.parseJson("hello").length());
		// Robolectric's ShadowLog captures Log output, so a failed parse must have logged a
		// message mentioning JSONException under the tag Util.
		ShadowLog.LogItem item = ShadowLog.getLogsForTag("Util").get(0);
		assertTrue(item.msg.contains("JSONException"));
	}

	@Test
	public void escapesTopLevelStringsOnly() throws Exception {
		JSONObject escaped = JsonUtil.escapeJson(new JSONObject("{\"a\":\"x\\n\\\"\",\"b\":{\"c\":\"y\\n\"}}"));
		// Only top-level strings are escaped, so the newline and quote in a come back as backslash
		// sequences while c inside the nested b keeps its raw newline.
		assertEquals("x\\n\\\"", escaped.getString("a"));
		assertEquals("y\n", escaped.getJSONObject("b").getString("c"));
		assertEquals(0, JsonUtil.escapeJson(null).length());
	}

	@Test
	public void resetBuffersGivesEmptyArrays() {
		JsonUtil.resetBuffers();
		// Lengths are never negative, so a zero sum means all three buffers are empty.
		assertEquals(0, JsonUtil.firstBuffer.length() + JsonUtil.secondBuffer.length() + JsonUtil.thirdBuffer.length());
	}
}
