/*
 * Helpers for files. getRealFilePath turns a Uri into a filesystem path, and getFileMD5 hashes a
 * file's bytes into hex text.
 */
package com.fenrevan.xiaoji.android.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class FileUtil {

    /**
     * Uri -> 文件路径（file:// 直接取路径，content:// 查询 _data 列）
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        // Other schemes query only the DATA column. The path stays null when the cursor is null or
        // empty, and try-with-resources closes the cursor.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
            }
        }
        return path;
    }

    public static String getFileMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Reads in 8 KB chunks, so a large file is never held in memory whole.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            // Signum 1 makes BigInteger treat the digest as positive. %032x pads with leading
            // zeros, so the 128-bit digest always prints as 32 hex digits, even when it starts
            // with zero bytes.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing file, yields an empty string.
            return "";
        }
    }
}
