package com.calmeto.smarthelper.mesh.model;

import android.content.Context;

import com.telink.ble.mesh.util.FileSystem;

/**
 * Keeps the firmware update cache across launches, so an update still running on a distributor
 * can be followed or cancelled.
 */
public class FUCacheService {
    private static final String FILE_NAME = "com.calmeto.smarthelper.mesh.FU_CACHE";

    private static final FUCacheService INSTANCE = new FUCacheService();

    private FUCache fuCache;

    public static FUCacheService getInstance() {
        return INSTANCE;
    }

    public void load(Context context) {
        Object cache = FileSystem.readAsObject(context, FILE_NAME);
        fuCache = cache instanceof FUCache ? (FUCache) cache : null;
    }

    public FUCache get() {
        return fuCache;
    }

    public void clear(Context context) {
        fuCache = null;
        context.deleteFile(FILE_NAME);
    }
}
