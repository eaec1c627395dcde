/*
 * Starts share flows for an article through Android send intents, the Twitter and WhatsApp apps,
 * the PlusShare builder and the Facebook ShareDialog. Mail, SMS, Twitter, WhatsApp and Facebook
 * sharing log a "Share" analytics event whose label is the first gatag value, defaulting to "On
 * Page". Most message text is passed through Utils.getFooterShareText. The info field is shared by
 * the Twitter and WhatsApp install checks. Twitter sharing with a URL first queues a request to
 * shorten it and posts only when that reply parses.
 */
package com.et.market.managers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.et.market.R;
import com.et.market.activities.BaseActivity;
import com.et.market.constants.UrlConstants;
import com.et.market.util.Utils;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.plus.PlusShare;

import java.util.List;

import org.json.JSONObject;

public class ShareManager {

    /**
     * Used both to check that WhatsApp is installed and to restrict the share intent to it.
     */
    private static final String PACKAGE_WHATSAPP = "com.whatsapp";
    public static ShareManager mInstance;
    public static final int DIALOG_TYPE_FEED = 101;
    public static final int DIALOG_TYPE_REQUEST = 102;
    private static final String PACKAGE_TWITTER = "com.twitter.android";

    /**
     * Holds the result of the latest installed-app lookup; each Twitter or WhatsApp call sets it
     * to null first, so a lookup from an earlier call cannot count as installed.
     */
    private PackageInfo info = null;

    public static ShareManager getInstance() {

        if (mInstance == null) {
            mInstance = new ShareManager();
        }
        return mInstance;
    }

    /**
     * Does nothing unless both title and shareMessage are non-empty. The text is title, link and
     * message separated by blank lines, e.g. "T\n\nL\n\nM", or "T\n\nM" without a link. Any
     * exception while launching the chooser is swallowed.
     */
    public void share(Context context, String title, String link, String shareMessage) {

        if (!TextUtils.isEmpty(shareMessage) && !TextUtils.isEmpty(title)) {
            try {
                String complete = "";
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, title);
                if (!TextUtils.isEmpty(link)) {
                    complete = title + "\n\n" + link + "\n\n" + shareMessage;
                } else {
                    complete = title + "\n\n" + shareMessage;
                }
                share.putExtra(Intent.EXTRA_TEXT, Utils.getFooterShareText(complete, false));
                context.startActivity(Intent.createChooser(share, context.getString(R.string.share)));
            } catch (Exception e) {
            }
        }
    }

    public void shareOnMail(Context context, String title, String newsURL, String... gatag) {
        String gaLabel = "On Page";
        // Only the first gatag value is used; an empty or missing one keeps the default label.
        if (gatag.length > 0 && !TextUtils.isEmpty(gatag[0])) {
            gaLabel = gatag[0];
        }
        GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Share", gaLabel, "Email");
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setData(Uri.parse("mailto:"));
        email.setType("text/plain");
        email.putExtra(Intent.EXTRA_SUBJECT, title);
        try {
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> matches = pm.queryIntentActivities(email, 0);
            ResolveInfo best = null;
            // Prefer a Gmail client when one is installed
            for (final ResolveInfo info1 : matches) {
                // The loop does not stop at a match, so when several Gmail-like activities exist,
                // the last one in the query result is chosen; with none, the system picks from all
                // matching apps.
                String packageName = info1.activityInfo.packageName;
                if (packageName.endsWith(".gm")
                        || info1.activityInfo.name.toLowerCase().contains("gmail")) {
                    best = info1;
                }
            }
            if (best != null)
                email.setClassName(best.activityInfo.packageName, best.activityInfo.name);
            // The body is the article URL with the email footer; the title goes only in the
            // subject.
            email.putExtra(Intent.EXTRA_TEXT, Utils.getFooterShareText(newsURL, true, "email"));
            context.startActivity(email);
        } catch (ActivityNotFoundException ex) {
            ((BaseActivity) context).showSnackBar("There is no email client installed.");
        }

    }

    public void shareOnSms(Context mContext, String title, String newsURL, String... gatag) {
        String gaLabel = "On Page";
        if (gatag.length > 0 && !TextUtils.isEmpty(gatag[0])) {
            gaLabel = gatag[0];
        }

        GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Share", gaLabel, "SMS");

        Intent smsIntent = new Intent(android.content.Intent.ACTION_VIEW);
        // SMS puts the title and URL on separate lines of the body with the sms footer, since
        // there is no subject field.
        String str_body = Utils.getFooterShareText(title + "\n" + newsURL, true, "sms");
        smsIntent.setData(Uri.parse("sms:"));
        smsIntent.putExtra("sms_body", str_body);
        // A device with no app that handles sms: intents gets a short message instead.
        try {
            mContext.startActivity(smsIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(mContext, "There is no messaging app installed.", Toast.LENGTH_SHORT).show();
        }


    }

    public void shareOnGplus(Context context, String title, String newsURL) {
        String complete = title + "\n" + newsURL;
        Intent shareIntent = new PlusShare.Builder(context)
                .setType("text/plain")
                .setText("Welcome to the Google+ platform.")
                .setContentUrl(Uri.parse("https://developers.google.com/+/"))
                .getIntent();
        // Subject and text are set on the intent the builder returns, with the text built from
        // title and URL plus the gplus footer.
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, Utils.getFooterShareText(complete, true, "gplus"));
        context.startActivity(Intent.createChooser(shareIntent, "Insert share chooser title here"));
    }

    /**
     * When showToast is true, messages go to a snackbar through the BaseActivity; when false, they
     * show as a Toast. With a URL, the post waits on the shortening request; with an empty URL,
     * the title alone is posted at once.
     */
    public void shareOnTwitter(final Context context, final String title, String mUrl, final boolean showToast, final String... gatag) {
        info = null;
        try {
            info = context.getPackageManager().getPackageInfo(PACKAGE_TWITTER, 0);
        } catch (PackageManager.NameNotFoundException e) {

        }

        if (info == null) {
            if (showToast) {
                ((BaseActivity) context).showSnackBar("Twitter not installed");
            } else {
                Toast.makeText(context, "Twitter not installed", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (!TextUtils.isEmpty(mUrl)) {
                ((BaseActivity) context).showProgressDialog(true, "Posting on twitter");
                String getTinyUrl = UrlConstants.GET_TINY_URL;
                // The article URL is put in place of the "<webUrl>" placeholder in the shortener
                // endpoint.
                getTinyUrl = getTinyUrl.replace("<webUrl>", mUrl);
                FeedParams params = new FeedParams(getTinyUrl, String.class, new Response.Listener<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        boolean isSharedSuccessfully = false;
                        if (response != null && response instanceof String) {
                            String tinyurl = (String) response;
                            try {
                                String gaLabel = "On Page";
                                if (gatag.length > 0 && !TextUtils.isEmpty(gatag[0])) {
                                    gaLabel = gatag[0];
                                }

                                // Logged only when a String reply arrives and before parsing, so
                                // the event is recorded even if the post then fails.
                                GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Share", gaLabel, "Twitter");

                                // The short link is read from "output", or else from a key that
                                // itself includes quote characters. A reply with neither key, or
                                // one that is not valid JSON, leaves the share unsent and shows
                                // the error snackbar.
                                JSONObject TinyUrl = new JSONObject(tinyurl);
                                String url = null;
                                if (TinyUrl.has("output")) {
                                    url = TinyUrl.getString("output");
                                } else {
                                    if (TinyUrl.has("\"output\"")) {
                                        url = TinyUrl.getString("\"output\"");
                                    }
                                }

                                if (url != null) {
                                    String complete = title + "\n" + url;
                                    postOnTwitter(context, complete);
                                    isSharedSuccessfully = true;
                                }

                            } catch (Exception e) {
                            }
                        }

                        if (!isSharedSuccessfully) {
                            ((BaseActivity) context).showSnackBar("Some error occurred in posting on twitter");
                        }
                        ((BaseActivity) context).hideProgressDialog();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ((BaseActivity) context).hideProgressDialog();
                    }
                });
                FeedManager.getInstance().queueJob(params);
            } else {
                postOnTwitter(context, title);
            }
        }

    }

    /**
     * Takes the first ACTION_SEND text handler whose package ends with the Twitter package and
     * opens Twitter's composer activity directly with the text; if none is found, nothing happens.
     */
    private void postOnTwitter(Context context, String complete) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, 0);
        if (!resInfo.isEmpty()) {
            for (ResolveInfo resolveInfo1 : resInfo) {
                String packageName = resolveInfo1.activityInfo.packageName;
                if (packageName.endsWith(PACKAGE_TWITTER)) {
                    Intent intent11 = new Intent();
                    intent11.setType("text/plain");
                    intent11.putExtra(android.content.Intent.EXTRA_TEXT, complete);
                    intent11.setAction(Intent.ACTION_SEND);
                    intent11.setClassName(PACKAGE_TWITTER, "com.twitter.composer.ComposerActivity");
                    context.startActivity(Intent.createChooser(intent11, "Insert share chooser title here"));
                    break;
                }
            }
        }
    }

    public void shareOnWhatsapp(Context context, String title, String newsUrl, boolean showToast, final String... gatag) {

        String gaLabel = "On Page";
        if (gatag.length > 0 && !TextUtils.isEmpty(gatag[0])) {
            gaLabel = gatag[0];
        }

        // Logged before the install check, so a share attempt without WhatsApp is still counted.
        GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Share", gaLabel, "Whatsapp");

        boolean isActivity = false;
        if (context instanceof BaseActivity) {
            isActivity = true;
        }
        info = null;
        try {
            info = context.getPackageManager().getPackageInfo(PACKAGE_WHATSAPP, 0);
        } catch (PackageManager.NameNotFoundException e) {

        }

        if (info == null) {
            if (showToast) {
                ((BaseActivity) context).showSnackBar("Whatsapp not installed");
            } else {
                Toast.makeText(context, "Whatsapp not installed", Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent whatsapp = new Intent(Intent.ACTION_SEND);
            whatsapp.setType("text/plain");
            // setPackage limits the intent to WhatsApp, so the chooser offers only its activities.
            whatsapp.setPackage(PACKAGE_WHATSAPP);
            String complete = title + "\n" + newsUrl;
            whatsapp.putExtra(Intent.EXTRA_TEXT, Utils.getFooterShareText(complete, true, "whatsapp"));
            context.startActivity(Intent.createChooser(whatsapp, "Insert share chooser title here"));
        }
    }

    /**
     * contentUrl and thumbnail are set only when non-empty; title and caption are always set. The
     * context must be an Activity for the dialog, and Mode.AUTOMATIC lets the Facebook SDK choose
     * how to present it.
     */
    public void shareWithFB(Context context, String contentUrl, String title, String caption, String thumbnail, final String... gatag) {
        String gaLabel = "On Page";
        if (gatag.length > 0 && !TextUtils.isEmpty(gatag[0])) {
            gaLabel = gatag[0];
        }

        GoogleAnalyticsManager.getInstance().setGoogleAnalyticsEvent("Share", gaLabel, "facebook");

        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        if (!TextUtils.isEmpty(contentUrl)) {
            builder.setContentUrl(Uri.parse(contentUrl));
        }
        builder.setContentTitle(title);
        builder.setContentDescription(caption);
        if (!TextUtils.isEmpty(thumbnail)) {
            builder.setImageUrl(Uri.parse(thumbnail));
        }
        ShareDialog shareDialog = new ShareDialog((Activity) context);
        shareDialog.show(builder.build(), ShareDialog.Mode.AUTOMATIC);
    }
}
