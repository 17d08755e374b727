/*
 * Keeps one lazily built Gson on a lazily built shared instance. Null input gives null from each
 * parse method, and the deserializers also return null, after printing the stack trace, when Gson
 * throws.
 */
package com.brimevex.dese.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtils {
	private static JsonUtils mJsonUtils;
	private Gson mGson;
	
	public static JsonUtils shareJsonUtils() {
		if (mJsonUtils == null) {
			mJsonUtils = new JsonUtils();
		}
		return mJsonUtils;
	}
	
	public Gson getGson() {
		if (mGson == null) {
			mGson = new Gson();
		}
		return mGson;
	}
	
	public String parseObj2Json(Object obj) {
		if (obj == null) {
			return null;
		}
		return getGson().toJson(obj);
	}
	
	public <T> T parseJson2Obj(String json, Class<T> classOfT) {
		if (json == null) {
			return null;
		}
		T obj = null;
		// Catching Exception turns malformed JSON or a type mismatch into a null result instead of
		// an error.
		try {
			obj = getGson().fromJson(json, classOfT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}
	
	public <T> T parseJson2Obj(String json, Type typeOfT) {
		if (json == null) {
			return null;
		}
		T obj = null;
		try {
			obj = getGson().fromJson(json, typeOfT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return obj;
	}
}
