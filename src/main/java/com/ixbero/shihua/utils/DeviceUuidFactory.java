/*
 * Sets the device id once per process and keeps it in a static field, shared by all instances. The
 * first constructor reads it from private preferences. If none is saved, it derives a name-based
 * UUID from ANDROID_ID or falls back to a random UUID, and saves the result. getUuid then returns
 * that value.
 */
package com.ixbero.shihua.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * 设备唯一标识：由 ANDROID_ID 生成（没有时随机），第一次生成后存在本地，以后一直不变
 */
public class DeviceUuidFactory {

    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    /**
     * The volatile field plus the check inside the lock lets only one thread create the id. Later
     * constructors skip the lock once the id is set.
     */
    private static volatile UUID uuid;

    public DeviceUuidFactory(Context context) {
        if (uuid == null) {
            synchronized (DeviceUuidFactory.class) {
                if (uuid == null) {
                    SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
                    String id = prefs.getString(PREFS_DEVICE_ID, null);
                    if (id != null) {
                        // A saved id comes first, so the value stays fixed even if ANDROID_ID
                        // later changes. A stored string that is not a UUID makes fromString
                        // throw.
                        uuid = UUID.fromString(id);
                    } else {
                        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        // 部分设备 ANDROID_ID 都是 9774d56d682e549c，不能用
                        if (!TextUtils.isEmpty(androidId) && !"9774d56d682e549c".equals(androidId)) {
                            // nameUUIDFromBytes hashes the bytes into a type 3 UUID, so the same
                            // ANDROID_ID always gives the same id.
                            uuid = UUID.nameUUIDFromBytes(androidId.getBytes(Charset.forName("utf8")));
                        } else {
                            // A random id lasts only as long as the saved preference; clearing app
                            // data produces a new one.
                            uuid = UUID.randomUUID();
                        }
                        // apply writes in the background, while the static field already holds the
                        // id for this process.
                        prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).apply();
                    }
                }
            }
        }
    }

    public String getUuid() {
        return uuid.toString();
    }
}
