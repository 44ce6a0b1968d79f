// Stand-in for Tencent MMKV (com.tencent.mmkv), whose native library cannot load on the JVM: a
// persistent string store in a java.util.Properties file, with the members our code calls.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Key-value store kept in the file mmkv.default under filesDir/mmkv; every change is written
 * to the file at once.
 */
public class MMKV {

    private static File sRootDir;
    private static MMKV sDefault;

    private final File mFile;
    private final Properties mValues = new Properties();

    private MMKV(File file) {
        mFile = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                mValues.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /**
     * Sets the root directory to filesDir/mmkv and returns its path; a different root than
     * before starts a fresh default instance.
     */
    public static synchronized String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        if (!root.equals(sRootDir)) {
            sRootDir = root;
            sDefault = null;
        }
        return root.getAbsolutePath();
    }

    public static synchronized MMKV defaultMMKV() {
        if (sRootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (sDefault == null) {
            sDefault = new MMKV(new File(sRootDir, "mmkv.default"));
        }
        return sDefault;
    }

    public synchronized String getString(String key, String defaultValue) {
        return mValues.getProperty(key, defaultValue);
    }

    public synchronized boolean putString(String key, String value) {
        mValues.setProperty(key, value);
        return write();
    }

    public synchronized void remove(String key) {
        mValues.remove(key);
        write();
    }

    public synchronized void sync() {
        write();
    }

    private boolean write() {
        try (OutputStream out = new FileOutputStream(mFile)) {
            mValues.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
