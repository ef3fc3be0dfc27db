package org.cocos2dx.app.utils0307;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipInputStream;

public class ZipUtils {

    /**
     * Unpacks the zip asset assetName into outDir, creating folders as needed. Files already there
     * are overwritten only when isReWrite is true. An asset that is missing or holds no zip entry
     * throws.
     */
    public static void unZip(Context context, String assetName, String outDir, boolean isReWrite) throws IOException {
        byte[] buffer = new byte[8192];
        try (ZipInputStream zip = new ZipInputStream(context.getAssets().open(assetName))) {
            ZipEntry entry = zip.getNextEntry();
            if (entry == null) {
                throw new ZipException(assetName + " is not a zip");
            }
            for (; entry != null; entry = zip.getNextEntry()) {
                File file = new File(outDir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else if (isReWrite || !file.exists()) {
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        int count;
                        while ((count = zip.read(buffer)) > 0) {
                            out.write(buffer, 0, count);
                        }
                    }
                }
            }
        }
    }
}
