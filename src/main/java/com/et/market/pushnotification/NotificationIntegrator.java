/*
 * Turns a NotificationModel into a posted Android status-bar notification. generateNotification
 * asks getNotification to pick a layout: an inbox-style list backed by stored past messages, a
 * plain custom view for devices below Jelly Bean, a big-text view, or a big-picture view when the
 * model's image URL yields a bitmap. Every builder path passes its notification through
 * sendPendingIntent, which bumps a counter in preferences, saves the message under a key built
 * from that counter and attaches the tap intent that opens Splash with a deep link. Both expanded
 * layouts also get a share button. Callers reach the class through one lazily created instance.
 */
package com.et.market.pushnotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.et.market.ETMarketApplication;
import com.et.market.R;
import com.et.market.activities.Splash;
import com.et.market.constants.Constants;
import com.et.market.database.DBAdapter;
import com.et.market.database.DBNotificationModel;
import com.et.market.interfaces.OnNotificationFetchListener;
import com.et.market.util.Utils;
import com.ixbevan.services.Util;
import com.library.pushnotification.NotificationModel;
import com.library.util.ImageDownloaderCrossFade;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NotificationIntegrator {

  private static final String LOG_TAG = NotificationIntegrator.class.getName();
  /**
   * Created on the first getInstance call and reused afterwards.
   */
  private static NotificationIntegrator mInstance;
  /**
   * Stays null until assigned, so setNotificationTextColor leaves the message colour unchanged
   * while it is null.
   */
  private static Integer NOTIFICATION_TEXT_COLOR;
  /**
   * Width divided by height for getScaledBitmap, so a 1080 px wide screen gives a 600 px tall
   * bitmap.
   */
  private static final float DEFAULT_ASPECT_RATIO = 1.8f;

  /**
   * This is to return the singleton instance
   * 
   * @return
   */
  public static NotificationIntegrator getInstance() {
    // Lazy creation: the instance is built only when first requested, not when the class loads.
    if (mInstance == null) {
      mInstance = new NotificationIntegrator();
    }
    return mInstance;
  }

  /**
   * This is to generate notification from the given notification model
   * 
   * @param context
   * @param model
   */
  public void generateNotification(Context context, NotificationModel model) {
    // A null result means the model was missing or had an empty message; nothing is posted in that
    // case.
    final Notification notification = getNotification(context, model);
    final NotificationManager mNotificationManager = (NotificationManager) context
        .getSystemService(Context.NOTIFICATION_SERVICE);

    // The id is taken from the clock so that notifications posted at different moments normally
    // get different ids and show side by side instead of replacing each other.
    int notificationId = (int) System.currentTimeMillis() % 1000000;
    if (notification != null) {
      mNotificationManager.notify(notificationId, notification);
    }
  }

  /**
   * This is to build notification from the given notification model
   * 
   * @param context
   * @param model
   */
  public Notification getNotification(Context context, NotificationModel model) {
    Notification notification = null;
    // Rejecting an empty message here also protects the later trim and Html.fromHtml calls, which
    // all read the message.
    if (model == null || TextUtils.isEmpty(model.getMessage()))
      return null;

    // Used as the notification's shown time and passed down to the expanded view, which prints it
    // as hh:mm.
    final long mCurrentTimeInMillis = System.currentTimeMillis();
    // Request code for the tap PendingIntent; it is taken from the clock so that one
    // notification's intent extras do not match another's.
    int mPendingIntentId = (int) System.currentTimeMillis();
    // Only the exact string "1", compared case-insensitively, selects the inbox layout; any other
    // value, or none, falls through to the per-version choice.
    if (!TextUtils.isEmpty(model.getIsMultiLineNotification())
        && "1".equalsIgnoreCase(model.getIsMultiLineNotification())) {
      notification = createMultiLineNotification(context, model, R.drawable.icon_statusbar,
          mCurrentTimeInMillis, mPendingIntentId);
    } else {
      // Below API 16 the expanded bigContentView is not available, so only the collapsed custom
      // view is built.
      if (isBelowJellyBean()) {
        notification = createNotificationForICS(context, model, R.drawable.icon_statusbar,
            mCurrentTimeInMillis, mPendingIntentId);
      } else {
        // With no image URL the big-text layout is used directly and no download is attempted.
        final String imageUrl = model.getImageUrl();
        if (TextUtils.isEmpty(imageUrl)) {
          notification = createNotificationForJBAndAbove(context, model,
              R.drawable.icon_statusbar, mCurrentTimeInMillis, mPendingIntentId);
        } else {

          // downloading image

          Bitmap bitmap = ImageDownloaderCrossFade.getInstance().downloadBitmap(imageUrl);

          // A failed download returns null and falls back to the big-text layout, so a bad image
          // URL still produces a notification.
          if (bitmap == null) {
            notification = createNotificationForJBAndAbove(context, model,
                R.drawable.icon_statusbar, mCurrentTimeInMillis, mPendingIntentId);
          } else {
            // The bitmap is fully downloaded before this call, so getNotification returns only
            // after the image fetch ends.
            notification = createPictureNotificationForJBAndAbove(context, model, bitmap,
                R.drawable.icon_statusbar, mCurrentTimeInMillis, mPendingIntentId);
          }
        }
      }
    }

    return notification;
  }

  /**
   * This is to generate notification for ICS and below
   * 
   * @param context
   * @param model
   * @param smallIconResId
   * @param mCurrentTimeInMillis
   * @param mPendingIntentId
   * @return
   */
  private Notification createNotificationForICS(Context context, NotificationModel model,
      int smallIconResId, long mCurrentTimeInMillis, int mPendingIntentId) {
    // generating collapsed view
    RemoteViews mCollapsedView = generateCollapsedView(context, model.getMessage());
    // The builder output gets only icon, time, title and text; the custom collapsed view replaces
    // its content view afterwards.
    Notification notification = buildNotificationForICS(context, model.getMessage(),
        smallIconResId, mCurrentTimeInMillis);
    // sendPendingIntent also writes the counter and message to preferences, so it runs once per
    // built notification.
    notification = sendPendingIntent(context, mPendingIntentId, model, notification);
    // Set after build so that the custom layout overrides the default content view the builder
    // produced.
    notification.contentView = mCollapsedView;
    return notification;
  }

  /**
   * This is generate notification for {@link Build.VERSION_CODES#JELLY_BEAN} and above
   * 
   * @param context
   * @param model
   * @param smallIconResId
   * @param mCurrentTimeInMillis
   * @param mPendingIntentId
   * 
   * @return
   */
  private Notification createNotificationForJBAndAbove(Context context, NotificationModel model,
      int smallIconResId, long mCurrentTimeInMillis, int mPendingIntentId) {
    // generate expanded view
    RemoteViews mExpandedView = generateExpandedView(context, model, mCurrentTimeInMillis,
        mPendingIntentId);
    // The collapsed view shows only the icon and message text; the expanded view built above adds
    // time, title and share button.
    RemoteViews mCollapsedView = generateCollapsedView(context, model.getMessage());
    NotificationCompat.Builder mBuilder = buildNotificationForJBAndAbove(context, model.getMessage(), smallIconResId,
        mCurrentTimeInMillis);
    // BigTextStyle lets the full message wrap when expanded instead of being cut to one line.
    mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(model
        .getMessage()));
    mBuilder.setPriority(Notification.PRIORITY_MAX);
    Notification notification = mBuilder.build();

    notification = sendPendingIntent(context, mPendingIntentId, model, notification);
    // Assigned after build, like bigContentView below, so these custom layouts override the ones
    // built by NotificationCompat.
    notification.contentView = mCollapsedView;

    if (isJellyBeanAndAbove()) {
      // bigContentView is only set on API 16 or above, where the expanded layout can be shown.
      notification.bigContentView = mExpandedView;
    }

    return notification;
  }

  /**
   * This is to generate picture notification for {@link Build.VERSION_CODES#JELLY_BEAN} and above
   * 
   * @param context
   * @param model
   * @param bitmap
   * @param smallIconResId
   * @param mCurrentTimeInMillis
   * @param mPendingIntentId
   * 
   * @return
   */
  private Notification createPictureNotificationForJBAndAbove(Context context,
      NotificationModel model, Bitmap bitmap, int smallIconResId, long mCurrentTimeInMillis,
      int mPendingIntentId) {
    // generate expanded view
    RemoteViews mExpandedView = generatePictureView(context, model, mCurrentTimeInMillis,
        mPendingIntentId, bitmap);
    RemoteViews mCollapsedView = generateCollapsedView(context, model.getMessage());
    NotificationCompat.Builder mBuilder = buildNotificationForJBAndAbove(context, model.getMessage(), smallIconResId,
        mCurrentTimeInMillis);
    // An empty BigPictureStyle marks the notification as expandable; the picture itself comes from
    // the custom expanded view set below.
    mBuilder.setStyle(new NotificationCompat.BigPictureStyle());
    mBuilder.setPriority(Notification.PRIORITY_MAX);
    Notification notification = mBuilder.build();

    notification = sendPendingIntent(context, mPendingIntentId, model, notification);
    notification.contentView = mCollapsedView;

    if (isJellyBeanAndAbove()) {
      // The downloaded bitmap reaches the user only through this expanded view.
      notification.bigContentView = mExpandedView;
    }

    return notification;
  }

  /**
   * This is to generate multiline notification for {@link Build.VERSION_CODES#JELLY_BEAN} and
   * above
   * 
   * @param context
   * @param model
   * @param smallIconResId
   * @param mCurrentTimeInMillis
   * @param mPendingIntentId
   * @return
   */
  private Notification createMultiLineNotification(Context context, NotificationModel model,
      int smallIconResId, long mCurrentTimeInMillis, int mPendingIntentId) {

    ArrayList<String> mNotificationMessages = new ArrayList<String>();
    // Past messages are read before the current one is inserted, so the list holds only earlier
    // messages and the current one is not shown twice.
    mNotificationMessages = getNotificationFromDB(context);
    // The current message is stored so that the next inbox notification can list it.
    insertNotificationIntoDB(context, model.getMessage());

    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, ETMarketApplication.channaleID);
    int mUnreadCount = 0;
    if (!TextUtils.isEmpty(model.getUnreadCount())) {
      // getUnreadCount must be a decimal integer string here; anything else makes Integer.parseInt
      // throw a NumberFormatException and no notification is built.
      mUnreadCount = Integer.parseInt(model.getUnreadCount());
    }

    Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(
        R.drawable.et_market_icon)).getBitmap();

    NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
    // The newest message is added first, so it is the top line, followed by the stored ones in the
    // order the adapter returned them.
    inboxStyle.addLine(Html
        .fromHtml(model.getMessage()));
    // An empty or null list leaves the inbox with only the current message.
    if (mNotificationMessages != null && mNotificationMessages.size() > 0) {
      for (String message : mNotificationMessages) {
        inboxStyle.addLine(Html.fromHtml(message));
      }
    }
    // A count of 3 shows "+3 unread"; zero or a negative count shows no summary line.
    if (mUnreadCount > 0) {
      inboxStyle.setSummaryText("+" + mUnreadCount + " unread");
    }

    // Message text is parsed as HTML both for the collapsed text and for each inbox line.
    mBuilder.setSmallIcon(smallIconResId).setLargeIcon(bitmap).setWhen(mCurrentTimeInMillis).setContentTitle("" + context.getResources().getString(R.string.app_name))
        .setContentText(Html.fromHtml(model.getMessage())).setStyle(inboxStyle);
    mBuilder.setPriority(Notification.PRIORITY_MAX);
    Notification notification = mBuilder.build();
    // Unlike the other layouts, no custom RemoteViews are set, so the system renders the inbox
    // style.
    notification = sendPendingIntent(context, mPendingIntentId, model, notification);
    return notification;
  }

  /**
   * Building was used in
   * {@link #createNotificationForJBAndAbove(Context, NotificationModel, int, long, int)} and
   * {@link #createPictureNotificationForJBAndAbove(Context, NotificationModel, Bitmap, int, long, int)}
   * 
   * @param context
   * @param message
   * @param smallIconResId
   * @param mCurrentTimeInMillis
   * @return
   */
  private NotificationCompat.Builder buildNotificationForJBAndAbove(Context context, String message,
      int smallIconResId, long mCurrentTimeInMillis) {
    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, ETMarketApplication.channaleID);
    Bitmap bitmap = ((BitmapDrawable) context.getResources().getDrawable(
        R.drawable.et_market_icon)).getBitmap();
    // Every notification from this builder carries the app name as title, the app icon as large
    // icon and the given message as text.
    mBuilder.setWhen(mCurrentTimeInMillis).setSmallIcon(smallIconResId).setLargeIcon(bitmap)
        .setWhen(mCurrentTimeInMillis)
        .setContentTitle(context.getResources().getString(R.string.app_name))
        .setContentText(message);
    return mBuilder;
  }

  /**
   * This is used to create notification for
   * {@link #createNotificationForICS(Context, NotificationModel, int, long, int)}
   * 
   * @param context
   * @param message
   * @param smallIconResId
   * @param mCurrentTimeInMillis
   * @return
   */
  private Notification buildNotificationForICS(Context context, String message, int smallIconResId,
      long mCurrentTimeInMillis) {
    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, ETMarketApplication.channaleID);
    // No large icon is set here; the custom collapsed view set later supplies the app icon
    // instead.
    mBuilder.setSmallIcon(smallIconResId).setWhen(mCurrentTimeInMillis)
        .setContentTitle(context.getResources().getString(R.string.app_name))
        .setContentText(message);
    Notification mNotification = mBuilder.build();
    return mNotification;
  }

  private RemoteViews generateCollapsedView(Context context, String message) {
    RemoteViews mRemoteViews = null;
    // The layout id and the view ids set below must match, or RemoteViews fails when the
    // notification is inflated.
    mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.custom_notification_ics_layout);
    if (isLollypopAndAbove()) {
      mRemoteViews.setImageViewResource(com.library.R.id.icon, R.drawable.et_market_icon);
    } else {
      mRemoteViews.setImageViewResource(com.library.R.id.icon, R.drawable.et_market_icon);
    }

    // Message text is set as plain text here, unlike the inbox path, which parses it as HTML.
    mRemoteViews.setTextViewText(com.et.fonts.R.id.message, message);
    return mRemoteViews;
  }

  private RemoteViews generateExpandedView(Context context, NotificationModel model,
      long mCurrentTimeInMillis, int mPendingIntentId) {
    RemoteViews mExpandedView = null;
    // mPendingIntentId is accepted but not read here; the share button builds its own request
    // code.
    mExpandedView = new RemoteViews(context.getPackageName(), R.layout.custom_notification_layout);
    setDataForJBAndAbove(context, model.getMessage(), mExpandedView, mCurrentTimeInMillis);
    setShareButtonListener(mExpandedView, model.getShareUrl(), model.getMessage(), context);
    return mExpandedView;
  }

  private RemoteViews generatePictureView(Context context, NotificationModel model,
      long mCurrentTimeInMillis, int mPendingIntentId, Bitmap bitmap) {
    RemoteViews mExpandedView = null;
    // Same data and share wiring as the big-text view, plus an image view for the downloaded
    // bitmap.
    mExpandedView = new RemoteViews(context.getPackageName(),
        R.layout.custom_big_picture_notification_style_1);
    setDataForJBAndAbove(context, model.getMessage(), mExpandedView, mCurrentTimeInMillis);

    mExpandedView.setImageViewBitmap(R.id.picture_view, bitmap);
    setShareButtonListener(mExpandedView, model.getShareUrl(), model.getMessage(), context);
    return mExpandedView;
  }

  /**
   * This is used to set data for {@link Build.VERSION_CODES#JELLY_BEAN} and above
   * 
   * @param context
   * @param message
   * @param mExpandedView
   * @param mCurrentTimeInMillis
   */
  private void setDataForJBAndAbove(Context context, String message, RemoteViews mExpandedView,
      long mCurrentTimeInMillis) {

    if (isLollypopAndAbove()) {
      mExpandedView.setImageViewResource(com.library.R.id.icon, R.drawable.et_market_icon);
    } else {
      mExpandedView.setImageViewResource(com.library.R.id.icon, R.drawable.et_market_icon);
    }
    
    // Formatted with the default locale in a 12-hour clock, so 14:05 shows as 02:05 PM in an
    // English locale.
    mExpandedView.setTextViewText(R.id.current_time,
        new SimpleDateFormat("hh:mm aa").format(new Date(mCurrentTimeInMillis)));
    mExpandedView.setTextViewText(com.library.R.id.title, context.getResources()
        .getString(R.string.app_name));
    mExpandedView.setTextViewText(com.et.fonts.R.id.message, message);
  }

  private void setNotificationTextColor(RemoteViews mExpandedView) {
    if (null != NOTIFICATION_TEXT_COLOR) {
      mExpandedView.setTextColor(com.et.fonts.R.id.message, NOTIFICATION_TEXT_COLOR);
    }
  }

  private void setShareBtns(RemoteViews mExpandedView, int visibility) {
    // The visibility argument is passed straight to the share container, so View.GONE hides the
    // whole share area.
    mExpandedView.setViewVisibility(R.id.share_container, visibility);

    if (isJellyBeanAndAbove()) {
      mExpandedView.setTextViewCompoundDrawables(R.id.share, R.drawable.ic_action_share, 0, 0, 0);
    }
  }

  /**
   * It handles click on Share button in status Bar
   * 
   * @param mExpandedView -
   *          RemoteView object where handler is to be set
   * @param link
   * @param message
   * @param context
   */
  private void setShareButtonListener(RemoteViews mExpandedView, final String link,
      final String message, final Context context) {
    // Request code for the share chooser, taken from the clock like the content intent's.
    int mPendingIntentId = (int) System.currentTimeMillis() % 1001072;
    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
    shareIntent.setType("text/plain");
    String shareBody = null;
    // message must be non-null; getNotification has already rejected empty messages before any
    // view is built.
    String tempMessage = message.trim();
    // A non-empty share URL wins over the message, so a link is shared when one exists and the
    // trimmed text otherwise.
    shareBody = TextUtils.isEmpty(link) ? tempMessage : link;

    // The chosen text passes through Utils.getFooterShareText before it goes into the share
    // intent.
    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
    	Utils.getFooterShareText(shareBody, true));

    // Tapping the share area opens a system chooser titled "Share..." instead of the app.
    mExpandedView.setOnClickPendingIntent(R.id.share_container, PendingIntent.getActivity(context,
        mPendingIntentId, Intent.createChooser(shareIntent, "Share..."), 0));
  }

  /**
   * Stores the message in preferences and attaches the intent that opens the app with the deep link.
   * 
   * @param context
   * @param mPendingIntentId
   * @param model
   * @param notification
   * @return
   */
  private Notification sendPendingIntent(Context context, int mPendingIntentId,
      NotificationModel model, Notification notification) {
	  
	  //Saving the msg content as well as notification count to shared prefrences. 
	  int mNotifCount = Util.getIntPrefrences(context, Constants.SETTINGS_NOTIFICATION_COUNT, 0);
	  // The stored count goes up by one on every built notification, so a stored count of 3
	  // becomes 4 here.
	  Util.writeToPrefrences(context, Constants.SETTINGS_NOTIFICATION_COUNT, ++mNotifCount);
	  // Sample key plus one = SETTINGS_NOTIFICATION_PAYLOAD + "_" + 1
	  String key = Constants.SETTINGS_NOTIFICATION_PAYLOAD + "" + "_" + mNotifCount ;
	  // With a count of 4 the message is saved under SETTINGS_NOTIFICATION_PAYLOAD followed by
	  // "_4", and the same key is sent to Splash as NotificationId.
	  Util.writeToPrefrences(context, key,  model.getMessage());
	  
    Intent notificationIntent = new Intent(context, Splash.class);
    // CLEAR_TOP with SINGLE_TOP reuses a running Splash at the top of the stack instead of
    // stacking a new copy.
    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    notificationIntent.putExtra("NotificationId", key);

    if (!TextUtils.isEmpty(model.getDeepLinkURL())) {
      if(!model.getDeepLinkURL().contains("etmarketandroidapp://")){
        notificationIntent.putExtra("url","etmarketandroidapp://"+model.getDeepLinkURL());
      }else{
        notificationIntent.putExtra("url", model.getDeepLinkURL());
      }
      
    } else {
      // With no deep link the bare scheme is sent, so Splash always receives a url extra.
      notificationIntent.putExtra("url", "etmarketandroidapp://");
    }

    PendingIntent pendingIntent = PendingIntent.getActivity(context, mPendingIntentId,
        notificationIntent, 0);
    notification.contentIntent = pendingIntent;

    // The notification is removed from the status bar once the user taps it.
    notification.flags |= Notification.FLAG_AUTO_CANCEL;
    
    // These defaults add the device's standard light, sound and vibration on top of whatever the
    // builder set.
    notification.defaults |= Notification.DEFAULT_LIGHTS;
    notification.defaults |= Notification.DEFAULT_SOUND;
    notification.defaults |= Notification.DEFAULT_VIBRATE;
    return notification;
  }

  /**
   * This method inserts last received notification in db
   * 
   * @param context
   * @param notificationMessage
   */
  private void insertNotificationIntoDB(Context context, String notificationMessage) {
	// Empty messages are not stored, so they never show up as lines of a later inbox notification.
	if (!TextUtils.isEmpty(notificationMessage)) {
		DBNotificationModel dbNotificationModel = new DBNotificationModel();
		dbNotificationModel.notificationMessage = notificationMessage;
		DBAdapter.getInstance().insertNotificationMessage(context, dbNotificationModel);
	}
  }

  private ArrayList<String> getNotificationFromDB(Context context) {
    final ArrayList<String> notificationMessageList = new ArrayList<String>();
    // The list is filled inside the fetch callback, so its contents at return depend on whether
    // the adapter calls the listener before getNotificationMessage returns.
    DBAdapter.getInstance().getNotificationMessage(context, 4, new OnNotificationFetchListener() {

      @Override
      public void onNotificationFetch(ArrayList<DBNotificationModel> arrayList) {
        // A null or empty result leaves the returned list empty; it is never null.
        if (arrayList != null && arrayList.size() > 0) {
          for (DBNotificationModel notification : arrayList) {
            // Stored entries are added in the order the adapter supplies them.
            notificationMessageList.add(notification.notificationMessage);
          }
        }
      }
    });
    return notificationMessageList;
  }

  /**
   * Scales the bitmap to the screen width at the default aspect ratio
   * 
   * @param context
   * @param originalBitmap
   * @return
   */
  private Bitmap getScaledBitmap(Context context, Bitmap originalBitmap) {
    int screenWidth = getScreenWidth(context);
    int screenHeight = (int) (screenWidth / DEFAULT_ASPECT_RATIO);
    // The bitmap is stretched to the target size without keeping its own aspect ratio, since
    // filtering is on but the proportions are fixed by DEFAULT_ASPECT_RATIO.
    originalBitmap = Bitmap.createScaledBitmap(originalBitmap, screenWidth, screenHeight, true);
    return originalBitmap;
  }

  /**
   * This returns screen width in pixels
   * 
   * @param context
   * @return
   */
  @SuppressWarnings("deprecation")
  private int getScreenWidth(Context context) {
    int screenWidth;
    // From API 13 the width comes from Display.getSize; older versions use the deprecated
    // getWidth, which the annotation above silences.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
      WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      Display display = wm.getDefaultDisplay();
      Point size = new Point();
      display.getSize(size);
      screenWidth = size.x;
    } else {
      WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      Display display = wm.getDefaultDisplay();
      screenWidth = display.getWidth();
    }
    return screenWidth;
  }

  /**
   * This returns screen height in pixels
   * 
   * @param context
   * @return
   */
  @SuppressWarnings("unused")
  private int getScreenHeight(Context context) {
    // Read from display metrics, not from the WindowManager path used for the width.
    return context.getResources().getDisplayMetrics().heightPixels;
  }

  /**
   * This returns true if android version is below jelly bean
   * 
   * @return
   */
  private boolean isBelowJellyBean() {
    final int sdkVersion = Build.VERSION.SDK_INT;
    // API 16 is the first level with expandable notifications, which is why layout choice branches
    // on it.
    if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
      return true;
    }
    return false;
  }

  /**
   * This returns true if android version is jelly bean and above
   * 
   * @return
   */
  private boolean isJellyBeanAndAbove() {
    final int sdkVersion = Build.VERSION.SDK_INT;
    // True for API 16 or higher, the exact complement of isBelowJellyBean.
    if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN) {
      return true;
    }
    return false;
  }

  /**
   * This returns true if android version is kitkat and above
   * 
   * @return
   */
  private boolean isKitkatAndAbove() {
    final int sdkVersion = Build.VERSION.SDK_INT;
    // True on API 19 or higher.
    if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
      return true;
    }
    return false;
  }

  /**
   * This returns true if android version is lollypop and above
   * 
   * @return
   */
  private boolean isLollypopAndAbove() {
    final int sdkVersion = Build.VERSION.SDK_INT;
    // True on API 21 or higher.
    if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
      return true;
    }
    return false;
  }

}
