/*
 * Reads every file in the app-private "certs" folder into memory as raw bytes and keeps them in
 * one shared instance. Each call to load replaces whatever an earlier call gathered.
 */
package com.calmeto.smarthelper.mesh.model;

import android.content.Context;

import com.telink.ble.mesh.util.MeshLogger;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the device certificates (files in the app's "certs" folder) used for certificate-based
 * provisioning.
 */
public class CertCacheService {
    private static final String CERT_DIR = "certs";

    private static final CertCacheService INSTANCE = new CertCacheService();

    private final List<byte[]> certDataList = new ArrayList<>();

    public static CertCacheService getInstance() {
        return INSTANCE;
    }

    public void load(Context context) {
        // Cleared first, so calling load twice does not hold each certificate twice.
        certDataList.clear();
        File[] files = new File(context.getFilesDir(), CERT_DIR).listFiles();
        // listFiles gives null when the folder does not exist, so the list then stays empty.
        if (files == null) {
            return;
        }
        for (File file : files) {
            try {
                certDataList.add(Files.readAllBytes(file.toPath()));
            } catch (IOException e) {
                MeshLogger.e("cert load error: " + file.getName());
            }
        }
        MeshLogger.d("cert loaded: " + certDataList.size());
    }
}
