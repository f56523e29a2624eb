/*
 * Cookie store for OkHttp that keeps cookies in an in-memory map keyed by scheme, domain, path and
 * name. Persistent cookies are also written to a "cookies" SharedPreferences file as Base64 of a
 * serialized SerializableHttpClient. attach binds that file and reloads saved cookies; before it
 * runs nothing is written to disk. loadForRequest drops expired cookies from both places while it
 * collects those that match the URL. All three public methods are synchronized on the jar, so the
 * map and the file change under one lock.
 */
package com.lansano.app.android.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 客户端 Cookie 管理：内存中保存，持久 Cookie 经 SerializableHttpClient 序列化存入 SharedPreferences
 */
public final class PersistentCookieJar implements CookieJar {
    /**
     * LinkedHashMap: a cookie whose key already exists replaces the old one and keeps its place in
     * the order.
     */
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();
    private SharedPreferences preferences;

    /**
     * 绑定存储并读回上次保存的 Cookie
     */
    public synchronized PersistentCookieJar attach(Context context) {
        preferences = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
        for (Object value : preferences.getAll().values()) {
            // A value that cannot be decoded yields null and is skipped.
            Cookie cookie = decode((String) value);
            if (cookie != null) {
                cookies.put(key(cookie), cookie);
            }
        }
        return this;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
        for (Cookie cookie : list) {
            cookies.put(key(cookie), cookie);
            // Session cookies are kept in memory only and are not saved.
            if (editor != null && cookie.persistent()) {
                editor.putString(key(cookie), encode(cookie));
            }
        }
        if (editor != null) {
            editor.apply();
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Iterator<Cookie> iterator = cookies.values().iterator();
        while (iterator.hasNext()) {
            Cookie cookie = iterator.next();
            // expiresAt is in epoch milliseconds; an expired cookie is removed here even when it
            // does not match url.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                iterator.remove();
                if (preferences != null) {
                    preferences.edit().remove(key(cookie)).apply();
                }
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    private static String key(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    static String encode(Cookie cookie) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new SerializableHttpClient(cookie));
        } catch (IOException e) {
            return null;
        }
        // NO_WRAP keeps the text on one line; decode must use the same flag.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    static Cookie decode(String text) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return ((SerializableHttpClient) in.readObject()).getClient();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
