/*
 * Turns a Uri's content into a multipart form part for upload by reading all of its bytes into
 * memory and wrapping them in a RequestBody.
 */
package com.bravador.taxiorder.Utilities;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FileUtility {
    private static final String TAG = "FileUtility";

    /**
     * The file behind a content:// or file:// Uri as a multipart part; null when it cannot be read
     * (Retrofit leaves a null part out).
     */
    public static MultipartBody.Part getMultiPart(Context context, Uri uri, String partName, String fileName) {
        ContentResolver resolver = context.getContentResolver();
        String type = resolver.getType(uri);
        try (InputStream in = resolver.openInputStream(uri)) {
            // openInputStream may return null; throwing here sends that case down the same
            // log-and-return-null path as read errors.
            if (in == null)
                throw new IOException("no stream");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 8 KB chunks until read returns -1, so the whole file ends up in one byte
            // array.
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; )
                out.write(buffer, 0, n);
            RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "image/*"), out.toByteArray());
            return MultipartBody.Part.createFormData(partName, fileName, body);
        } catch (IOException e) {
            Log.e(TAG, "cannot read " + uri, e);
            return null;
        }
    }
}
