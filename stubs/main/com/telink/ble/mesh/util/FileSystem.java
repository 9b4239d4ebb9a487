// Stand-in of the Telink SIG-mesh SDK's file helper (not served): keeps Java-serialised objects as
// files in the app's files directory.
package com.telink.ble.mesh.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileSystem {

    public static boolean writeAsObject(Context context, String fileName, Object obj) {
        File file = new File(context.getFilesDir(), fileName);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(obj);
            return true;
        } catch (Exception e) {
            MeshLogger.e("write object error: " + e.getMessage());
            return false;
        }
    }

    public static Object readAsObject(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            MeshLogger.e("read object error: " + e.getMessage());
            return null;
        }
    }
}
