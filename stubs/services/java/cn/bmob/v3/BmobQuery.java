/*
 * Stand-in for Bmob's object query. The server is a local JSON file whose path is the system
 * property "bmob.data": {"Table": {"objectId": {"field": value, ...}}}, the table being the simple
 * name of the listener's type. The answer comes on the main thread, as the real client's does.
 */
package cn.bmob.v3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import cn.bmob.v3.listener.GetListener;

public class BmobQuery<T> {
	public static final String DATA_PROPERTY = "bmob.data";

	/**
	 * The context is ignored and the data file is read on the calling thread; the real Bmob client
	 * fetches the row over the network asynchronously and only hands the result back later.
	 */
	public void getObject(Context context, final String objectId, final GetListener<T> listener) {
		Runnable answer;
		try {
			@SuppressWarnings("unchecked")
			Class<T> type = (Class<T>) ((ParameterizedType) listener.getClass().getGenericSuperclass())
					.getActualTypeArguments()[0];
			String path = System.getProperty(DATA_PROPERTY);
			if (path == null || !new File(path).isFile()) {
				answer = failure(listener, 503, "server unreachable: no data file");
			} else {
				JSONObject table = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()),
						StandardCharsets.UTF_8)).optJSONObject(type.getSimpleName());
				JSONObject row = table == null ? null : table.optJSONObject(objectId);
				if (row == null) {
					answer = failure(listener, 404, "no " + type.getSimpleName() + " " + objectId);
				} else {
					final T object = fill(type.newInstance(), row);
					answer = new Runnable() {
						public void run() {
							listener.onSuccess(object);
						}
					};
				}
			}
		} catch (Exception e) {
			answer = failure(listener, 500, String.valueOf(e));
		}
		new Handler(Looper.getMainLooper()).post(answer);
	}

	private Runnable failure(final GetListener<T> listener, final int code, final String msg) {
		return new Runnable() {
			public void run() {
				listener.onFailure(code, msg);
			}
		};
	}

	private static <T> T fill(T object, JSONObject row) throws Exception {
		for (Iterator<String> keys = row.keys(); keys.hasNext();) {
			String key = keys.next();
			Field field = findField(object.getClass(), key);
			if (field == null) {
				continue;
			}
			field.setAccessible(true);
			Class<?> t = field.getType();
			if (List.class.isAssignableFrom(t)) {
				JSONArray array = row.getJSONArray(key);
				List<Object> list = new ArrayList<Object>();
				for (int i = 0; i < array.length(); i++) {
					list.add(array.get(i));
				}
				field.set(object, list);
			} else if (t == float.class || t == Float.class) {
				field.set(object, (float) row.getDouble(key));
			} else if (t == double.class || t == Double.class) {
				field.set(object, row.getDouble(key));
			} else if (t == int.class || t == Integer.class) {
				field.set(object, row.getInt(key));
			} else if (t == boolean.class || t == Boolean.class) {
				field.set(object, row.getBoolean(key));
			} else {
				field.set(object, row.getString(key));
			}
		}
		return object;
	}

	private static Field findField(Class<?> c, String name) {
		for (; c != null; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (f.getName().equals(name)) {
					return f;
				}
			}
		}
		return null;
	}
}
