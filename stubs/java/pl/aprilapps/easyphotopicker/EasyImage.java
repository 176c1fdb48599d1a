// Stand-in for EasyImage (pl.aprilapps.easyphotopicker.EasyImage), an image-picker library that is not
// served by the package registry. Written from this app's callers only: it opens a chooser for an image,
// copies the picked content into a File in the cache dir and reports it through Callbacks.
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EasyImage {
    private static final int REQ_PICK_PICTURE = 0x3A71;
    private static final String PREFS = "easyimage_stand_in";
    private static final String KEY_TYPE = "type";

    public enum ImageSource {
        DOCUMENTS
    }

    public interface Callbacks {
        void onImagePickerError(Exception e, ImageSource source, int type);

        void onImagePicked(File imageFile, ImageSource source, int type);

        void onCanceled(ImageSource source, int type);
    }

    public static void openChooserWithDocuments(Activity activity, String chooserTitle, int type) {
        prefs(activity).edit().putInt(KEY_TYPE, type).apply();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(pick, chooserTitle), REQ_PICK_PICTURE);
    }

    /** Returns false when the result does not belong to the chooser opened above. */
    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callbacks) {
        if (requestCode != REQ_PICK_PICTURE) {
            return false;
        }
        int type = prefs(activity).getInt(KEY_TYPE, 0);
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onCanceled(ImageSource.DOCUMENTS, type);
            return true;
        }
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            callbacks.onImagePickerError(new IOException("No image returned by the picker"), ImageSource.DOCUMENTS, type);
            return true;
        }
        try {
            File file = copyToCache(activity, uri);
            callbacks.onImagePicked(file, ImageSource.DOCUMENTS, type);
        } catch (Exception e) {
            callbacks.onImagePickerError(e, ImageSource.DOCUMENTS, type);
        }
        return true;
    }

    public static void clearConfiguration(Context context) {
        prefs(context).edit().clear().apply();
    }

    private static File copyToCache(Context context, Uri uri) throws IOException {
        File dir = new File(context.getCacheDir(), "EasyImage");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
