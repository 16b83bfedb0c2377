/*
 * Provides one UUID per install: the first run generates a random UUID and saves it under
 * "device_uuid" in SharedPreferences, and later runs read it back. The singleton caches the value,
 * so only the context passed to the first getInstance call is used.
 */
package com.fenrevan.xiaoji.android.utils;

import android.content.Context;

import java.util.UUID;

/**
 * 设备 UUID：首次生成后保存
 */
public class DeviceUuidFactory {

    private static DeviceUuidFactory instance;
    private final UUID uuid;

    private DeviceUuidFactory(Context context) {
        String saved = (String) SharedPreferencesUtil.getData(context, "device_uuid", "");
        // A missing entry comes back as the default, which is how the first run is detected.
        if (saved.isEmpty()) {
            saved = UUID.randomUUID().toString();
            SharedPreferencesUtil.writeData(context, "device_uuid", saved);
        }
        uuid = UUID.fromString(saved);
    }

    public static synchronized DeviceUuidFactory getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceUuidFactory(context);
        }
        return instance;
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
