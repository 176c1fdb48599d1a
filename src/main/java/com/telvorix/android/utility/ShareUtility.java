package com.telvorix.android.utility;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;

public class ShareUtility {

    /**
     * Must equal the authority of the provider declared in the manifest (CardActivity uses the
     * same one).
     */
    private static final String FILE_PROVIDER_AUTHORITY = "com.example.conyeu.fileprovider";
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    /**
     * A new instance per call, so no screen is kept after it closes. Callers pass an Activity.
     */
    public static ShareUtility getInstance(Context context) {
        return new ShareUtility(context);
    }

    private Context context;

    private ShareUtility(Context context) {
        this.context = context;
    }

    /**
     * Opens the page in the Facebook app when it is installed, otherwise fallbackUrl in a
     * browser.
     */
    public void openFacebookPage(String pageId, String fallbackUrl) {
        openFacebook("fb://page/" + pageId, fallbackUrl);
    }

    public void openFacebookGroup(String groupId, String url) {
        openFacebook("fb://group/" + groupId, url);
    }

    private void openFacebook(String appUri, String webUrl) {
        Uri uri;
        try {
            context.getPackageManager().getPackageInfo(FACEBOOK_PACKAGE, 0);
            uri = Uri.parse(appUri);
        } catch (PackageManager.NameNotFoundException e) {
            uri = Uri.parse(webUrl);
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Opens a mail app (chooser) with the address, subject and body filled in.
     */
    public void sendByMail(String subject, String body, String to) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(intent, "Gửi email"));
    }

    /**
     * Shares a JPEG through the app's FileProvider. The file must lie under a path the provider
     * declares (filesDir/BabyPhotos for the moments screen), or getUriForFile throws.
     */
    public void shareScreenshot(File file) {
        Uri uri = androidx.core.content.FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Chia sẻ ảnh"));
    }
}
