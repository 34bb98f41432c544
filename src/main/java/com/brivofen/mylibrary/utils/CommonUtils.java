package com.brivofen.mylibrary.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.TextView;

import java.io.OutputStream;

public class CommonUtils {
    /** Text colour of each member level, from level 1 up. */
    private static final String[] MEMBER_COLORS = {"#4A90D9", "#F0AD4E", "#8E6CC9"};

    /**
     * The name of member level nvMember (isQue, the level's name from the server, when it has
     * one), and the level's colour on vipName.
     */
    public static String getMemberStr(String nvMember, String isQue, TextView vipName) {
        int level = Integer.parseInt(nvMember);
        vipName.setTextColor(Color.parseColor(MEMBER_COLORS[Math.max(0, Math.min(level, MEMBER_COLORS.length) - 1)]));
        return TextUtils.isEmpty(isQue) ? "VIP" + level : isQue;
    }

    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap as a PNG in the gallery (MediaStore); true when it was written.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "qr_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
