/*
 * Copies files and directory trees on disk, and resizes Bitmaps or saves them as JPEG. The static
 * copy methods need no instance, while resizing and saving go through the shared instance from
 * getInstance. copyFileOrDirectory walks a tree and hands each non-directory entry to copyFile,
 * which does the byte copy over NIO channels.
 */
package com.telvorix.android.utility;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class BitmapUtility {
    private static BitmapUtility mInstance;

    public static void copyFile(File src, File dst) throws IOException {
        // Missing parent directories and the destination file are created before the channels
        // open. An existing destination is truncated when the output stream opens.
        if (!dst.getParentFile().exists())
            dst.getParentFile().mkdirs();
        if (!dst.exists())
            dst.createNewFile();

        FileChannel inChannel = null;
        FileChannel outChannel = null;

        try {
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(dst).getChannel();
            // Copies from position 0 for the full source size in one call. The finally block
            // closes both channels whether or not this throws.
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        } finally {
            if (inChannel != null)
                inChannel.close();
            if (outChannel != null)
                outChannel.close();
        }
    }

    public static void copyFileOrDirectory(String sourcePath, String destPath) {
        try {
            File sourceFile = new File(sourcePath);
            File destFile = new File(destPath);
            if (sourceFile.isDirectory()) {
                String[] files = sourceFile.list();
                for (String file : files) {
                    String srcFile = new File(sourceFile, file).getPath();
                    // Each child keeps its name under the matching destination directory, so the
                    // tree shape is mirrored. Directories are only created as parents of copied
                    // files, so an empty source directory produces nothing at the destination.
                    copyFileOrDirectory(srcFile, new File(destFile, file).getPath());
                }
            } else {
                copyFile(sourceFile, destFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static BitmapUtility getInstance() {
        if (mInstance == null)
            mInstance = new BitmapUtility();
        return mInstance;
    }


    public Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        // calculate the scale
        float scaleWidth = ((float) newWidth) / width;
        // Each axis is scaled on its own, so the aspect ratio is not kept. For example, 1000x500
        // resized to 300x300 gives scales 0.3 and 0.6.
        float scaleHeight = ((float) newHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);


        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(
                bm, 0, 0, width, height, matrix, false);
        // When createBitmap returns a new object, the caller's source bitmap is recycled and must
        // not be used again. If it returns the same object, the source is left alone.
        if (resizedBitmap != bm) {
            bm.recycle();
        }
        return resizedBitmap;
    }

    public void saveBitmapImage(Bitmap finalBitmap, String path) throws IOException {
        File imageFile = new File(path);
        if (!imageFile.getParentFile().exists())
            imageFile.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(imageFile);
            // Always writes JPEG at quality 100, whatever extension the path has. Write errors are
            // printed and not rethrown.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
