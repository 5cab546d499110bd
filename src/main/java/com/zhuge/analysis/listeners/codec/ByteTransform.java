package com.zhuge.analysis.listeners.codec;

import android.util.Base64;

public class ByteTransform {
	// Decodes Base64 with the given flags; data that isn't Base64 is handed back unchanged.
	public static byte[] transform(byte[] data, int flags) {
		try {
			return Base64.decode(data, flags);
		} catch (IllegalArgumentException e) {
			return data;
		}
	}
}
