/*
 * A static grab bag that every screen calls: logging, null and empty checks, name, size and date
 * formatting, dialogs, image loading through Glide, app-private folders and files, intents for
 * other apps, and reads and writes under the Users and Tokens nodes of the Firebase Realtime
 * Database. Stored dates all use DATE_TIME_FORMAT, so toMillis can read back what
 * getCurrentDateTime writes. The filter dialog and the user searches share state only through the
 * public static show flags. Nothing here is synchronized, and the flags and genderDialog are plain
 * static fields meant to be used from the main thread.
 */
package chat.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.galtetor.firebase.chat.activities.LoginActivity;
import com.galtetor.firebase.chat.activities.R;
import com.galtetor.firebase.chat.activities.models.Groups;
import com.galtetor.firebase.chat.activities.models.LocationAddress;
import com.galtetor.firebase.chat.activities.models.User;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's shared helpers. Where two names do one thing, one does the work and the other hands
 * on to it.
 */
public final class AppUtils {

    /**
     * Tag under which every log line from these helpers appears, so one logcat filter shows them
     * all.
     */
    private static final String TAG = "ChatApp";

    /** How every stored date and time is written, for example "2024-05-01 14:03:09". */
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * The user-list filters, all on until the filter dialog turns some off. The admin search reads
     * the first seven names and the user search the second seven; the dialog sets both.
     */
    public static boolean showOnline = true;
    public static boolean showOffline = true;
    public static boolean showWithAvatar = true;
    public static boolean showWithoutAvatar = true;
    public static boolean showUnknownGender = true;
    public static boolean showMale = true;
    public static boolean showFemale = true;

    /**
     * showFilterDialog sets each of these to the same value as its partner in the first set.
     */
    public static boolean showOnlineUsers = true;
    public static boolean showOfflineUsers = true;
    public static boolean showUsersWithPhoto = true;
    public static boolean showUsersWithoutPhoto = true;
    public static boolean showUnspecifiedGender = true;
    public static boolean showMaleUsers = true;
    public static boolean showFemaleUsers = true;

    private AppUtils() {
    }

    // ------------------------------------------------------------------------------------ Logging

    public static void logError(Throwable error) {
        // String.valueOf turns a null throwable into the text null, so the log call still gets a
        // message.
        Log.e(TAG, String.valueOf(error), error);
    }

    public static void logException(Throwable error) {
        logError(error);
    }

    public static void logMessage(String message) {
        // The null guard matters because Log rejects a null message.
        Log.d(TAG, String.valueOf(message));
    }

    // ------------------------------------------------------------------------------------ Checks

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    public static boolean isEmptyString(String text) {
        return isEmpty(text);
    }

    /**
     * Null, or a value whose text is empty (a String, a Uri, ...).
     */
    public static boolean isNullOrEmpty(Object value) {
        // Uses toString, so any object whose text is empty counts, such as an empty Uri.
        return value == null || isEmpty(value.toString());
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    public static boolean isInvalidEmail(String email) {
        // A null email is handed straight to the matcher, so callers pass a non-null text.
        return !Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Accounts made with e-mail and password; an account without a stored type counts as one.
     */
    public static boolean isEmailSignup(String signupType) {
        // The comparison ignores case, so "email" and "EMAIL" both count.
        return isEmpty(signupType) || signupType.equalsIgnoreCase("Email");
    }

    public static boolean isScopedStorage() {
        // Q is API level 29, the first release with scoped storage.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isAndroid13OrLater() {
        // TIRAMISU is API level 33.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    public static boolean isAndroid13OrAbove() {
        return isAndroid13OrLater();
    }

    // ------------------------------------------------------------------------------------ Text

    /**
     * Trims and starts each word with a capital: " ann lee" gives "Ann Lee".
     */
    public static String formatName(String name) {
        // Returns null or "" unchanged, as it was given.
        if (isEmpty(name)) {
            return name;
        }
        StringBuilder result = new StringBuilder();
        // Splitting on runs of whitespace collapses repeated spaces: "ann   lee" gives two words.
        for (String word : name.trim().split("\\s+")) {
            if (result.length() > 0) {
                result.append(' ');
            }
            // Only the first letter changes, under the device locale's rules; the rest of the word
            // is kept, so "mcDONALD" gives "McDONALD".
            result.append(word.substring(0, 1).toUpperCase(Locale.getDefault())).append(word.substring(1));
        }
        return result.toString();
    }

    public static String formatUsername(String name) {
        return formatName(name);
    }

    public static void setHtmlText(TextView view, String html) {
        view.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }

    public static void setUnderlinedText(TextView view, String text) {
        SpannableString content = new SpannableString(text);
        // The span covers the whole text, from 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(content);
    }

    /**
     * For example 1536 gives "1.5 KB" and 500 gives "500 B".
     */
    public static String formatFileSize(long bytes) {
        // Values under 1024 are returned as whole bytes, so the loop below always runs at least
        // once and unit never stays at -1.
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = -1;
        // The loop stops at TB: 2^51 bytes is divided four times to 2048 and shows as "2048.0 TB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal point a dot on every device.
        return String.format(Locale.US, "%.1f %s", size, units[unit]);
    }

    // ------------------------------------------------------------------------------------ Dates

    private static SimpleDateFormat dateTimeFormat() {
        // A new formatter on each call, because SimpleDateFormat keeps mutable state and must not
        // be shared across threads. Locale.US keeps the stored digits and layout the same on every
        // device; the time zone is the device's.
        return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US);
    }

    public static String getCurrentDateTime() {
        return dateTimeFormat().format(new Date());
    }

    public static String currentTimestamp() {
        return getCurrentDateTime();
    }

    /**
     * Milliseconds of a stored date and time; a text in another form throws
     * IllegalArgumentException.
     */
    public static long toMillis(String dateTime) {
        try {
            // Reads in the device's time zone, matching getCurrentDateTime on the same device.
            return dateTimeFormat().parse(dateTime).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("Not a date and time: " + dateTime, e);
        }
    }

    public static long parseTimestamp(String dateTime) {
        return toMillis(dateTime);
    }

    public static boolean isDifferentDay(long first, long second) {
        Calendar firstDay = Calendar.getInstance();
        firstDay.setTimeInMillis(first);
        Calendar secondDay = Calendar.getInstance();
        secondDay.setTimeInMillis(second);
        // Both calendars use the device's time zone, so 23:59 and 00:01 of the next day count as
        // different days, while 00:01 and 23:59 of the same day do not.
        return firstDay.get(Calendar.YEAR) != secondDay.get(Calendar.YEAR) || firstDay.get(Calendar.DAY_OF_YEAR) != secondDay.get(Calendar.DAY_OF_YEAR);
    }

    /** For example "02:05 PM". */
    public static String formatTime(long millis) {
        // Uses a 12-hour clock with the device locale's AM and PM text.
        return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(millis));
    }

    /** The day header above a day's messages, for example "01 May 2024". */
    public static String formatDateHeader(String dateTime) {
        // Stored text goes to millis through toMillis, and then to day, short month name and year
        // in the device language.
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(toMillis(dateTime)));
    }

    public static String formatDate(String dateTime) {
        return formatDateHeader(dateTime);
    }

    /**
     * The time for a date of today, otherwise the day, as lists show a last message.
     */
    public static String formatDateTime(Context context, String dateTime) {
        long millis = toMillis(dateTime);
        // Today means the same calendar day as now, not the last 24 hours.
        if (!isDifferentDay(millis, System.currentTimeMillis())) {
            return formatTime(millis);
        }
        // Older days use the device's own medium date style, so the order and words follow its
        // settings.
        return android.text.format.DateFormat.getMediumDateFormat(context).format(new Date(millis));
    }

    public static String formatMessageTime(Context context, String dateTime) {
        return formatDateTime(context, dateTime);
    }

    // ------------------------------------------------------------------------------------ Dialogs

    /**
     * An alert with one OK button that runs the action; a title of 0 shows none.
     */
    public static void showAlert(Activity activity, int titleId, int messageId, Runnable onOk) {
        // The dialog cannot be cancelled, so pressing OK, which runs onOk, is the only way to
        // close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(messageId)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onOk.run());
        // 0 is never a valid resource id, so it serves as "no title".
        if (titleId != 0) {
            builder.setTitle(titleId);
        }
        builder.show();
    }

    public static void showDialog(Activity activity, String title, String message, Runnable onOk) {
        // This one can be cancelled, and then onOk does not run.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onOk.run())
                .show();
    }

    /**
     * Asks first: the action runs only on yes.
     */
    public static void showConfirmDialog(Activity activity, int titleId, int messageId, Runnable onConfirm) {
        // The no button and a cancel both just close the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(titleId)
                .setMessage(messageId)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> onConfirm.run())
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    public static void showConfirmDialog(Activity activity, Runnable onConfirm) {
        // Falls back to the reload confirmation texts.
        showConfirmDialog(activity, R.string.confirm_reload_title, R.string.confirm_reload_message, onConfirm);
    }

    /**
     * The last gender dialog shown, kept so updateGender can see whether it is still open on the
     * same screen.
     */
    private static AlertDialog genderDialog;

    /**
     * Lets the user pick male (1) or female (2) and writes the choice to Users/&lt;uid&gt;/genders.
     */
    public static void updateGender(Activity activity, String uid, int gender) {
        // A screen may ask again on each change of the user's record: one question at a time.
        if (genderDialog != null && genderDialog.isShowing() && genderDialog.getOwnerActivity() == activity) {
            return;
        }
        // Item order fixes the stored code: index 0 is male and is stored as 1, index 1 is female
        // and is stored as 2.
        String[] items = {activity.getString(R.string.male), activity.getString(R.string.female)};
        genderDialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.gender)
                .setSingleChoiceItems(items, gender - 1, (dialog, which) -> {
                    // Writes as soon as an item is tapped, with no OK button: tapping female
                    // (which 1) stores 2.
                    updateUserField(uid, "genders", which + 1);
                    dialog.dismiss();
                })
                .show();
        // The owner is set after show because show returns the dialog, and the guard above
        // compares it with the asking screen.
        genderDialog.setOwnerActivity(activity);
    }

    public static void showGenderDialog(Activity activity, String uid, int gender) {
        updateGender(activity, uid, gender);
    }

    /**
     * Shows the seven user-list filters; OK keeps the choices and runs the action.
     */
    public static void showFilterDialog(Activity activity, Runnable onApply) {
        String[] items = {activity.getString(R.string.online), activity.getString(R.string.offline),
                activity.getString(R.string.with_photo), activity.getString(R.string.without_photo),
                activity.getString(R.string.unknownGender), activity.getString(R.string.male),
                activity.getString(R.string.female)};
        // The dialog starts from the current flags; ticking only changes this local array.
        boolean[] checked = {showOnline, showOffline, showWithAvatar, showWithoutAvatar,
                showUnknownGender, showMale, showFemale};
        // A cancel leaves every flag as it was, because the flags are written only in the OK
        // handler.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.filter)
                .setMultiChoiceItems(items, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Each choice goes to both flag sets, so the admin and user searches filter
                    // alike.
                    showOnline = showOnlineUsers = checked[0];
                    showOffline = showOfflineUsers = checked[1];
                    showWithAvatar = showUsersWithPhoto = checked[2];
                    showWithoutAvatar = showUsersWithoutPhoto = checked[3];
                    showUnknownGender = showUnspecifiedGender = checked[4];
                    showMale = showMaleUsers = checked[5];
                    showFemale = showFemaleUsers = checked[6];
                    // Runs after all seven flags are set, so onApply sees the new filter.
                    onApply.run();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    // ------------------------------------------------------------------------------------ Images

    private static void load(Context context, String url, int placeholder, ImageView view) {
        // Glide ties the request to the context's lifecycle and shows the placeholder until the
        // image arrives or when it cannot load.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder)).into(view);
    }

    /** A picture, with the user placeholder until it loads (or for "default"). */
    public static void loadImage(Context context, String url, ImageView view) {
        load(context, url, R.drawable.ic_user_placeholder, view);
    }

    public static void loadUserImage(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void loadProfileImage(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void loadCoverImage(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void loadCircularImage(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public static void loadGroupImage(Context context, String url, ImageView view) {
        // The same loading as loadImage, with the group placeholder.
        load(context, url, R.drawable.ic_group_placeholder, view);
    }

    /**
     * A static map of the place; the view gets the given start and end margins, in dp.
     */
    public static void showStaticMap(Context context, LocationAddress address, int marginStart, int marginEnd, ImageView view) {
        // Margins are given in dp and turned into pixels: 16 dp at density 2.75 gives 44 px.
        float density = context.getResources().getDisplayMetrics().density;
        // Other layout params have no margins, and then the view is left as it is.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMarginStart(Math.round(marginStart * density));
            params.setMarginEnd(Math.round(marginEnd * density));
            view.setLayoutParams(params);
        }
        // The same point serves as the map centre and the marker, so the pin always sits in the
        // middle.
        String location = address.getLatitude() + "," + address.getLongitude();
        String url = "https://maps.googleapis.com/maps/api/staticmap?zoom=15&size=480x240&center=" + location
                + "&markers=" + location + "&key=" + context.getString(R.string.google_maps_key);
        // The location icon stands in until the map picture loads.
        load(context, url, R.drawable.ic_type_location, view);
    }

    public static void loadMapImage(Context context, LocationAddress address, int marginStart, int marginEnd, ImageView view) {
        showStaticMap(context, address, marginStart, marginEnd, view);
    }

    // ------------------------------------------------------------------------------------ Files

    private static File folder(Context context, String direction, String type) {
        // For example ("Sent", "IMAGE") gives files/Sent/image inside the app's private storage;
        // the lower-casing maps "IMAGE" and "image" to one folder.
        File folder = new File(context.getFilesDir(), direction + File.separator + type.toLowerCase(Locale.US));
        // mkdirs does nothing when the folder is already there, so every call can make sure it
        // exists.
        folder.mkdirs();
        return folder;
    }

    /** Where the files of the given kind ("IMAGE", "AUDIO", ...) that the user sends are kept. */
    public static File getSentFolder(Context context, String type) {
        return folder(context, "Sent", type);
    }

    public static String getSentFolderPath(Context context, String type) {
        return getSentFolder(context, type).getPath();
    }

    /** Where downloaded files of the given kind are kept. */
    public static File getReceivedFolder(Context context, String type) {
        return folder(context, "Received", type);
    }

    public static String getReceivedFolderPath(Context context, String type) {
        return getReceivedFolder(context, type).getPath();
    }

    /** A scratch folder, emptied after each upload. */
    public static File getCacheFolder(Context context) {
        // Lives under the app's cache directory, which the system may clear on its own.
        File folder = new File(context.getCacheDir(), "temp");
        folder.mkdirs();
        return folder;
    }

    /** Deletes the folder with everything in it. */
    public static void deleteFolder(File folder) {
        // listFiles returns null for a plain file, which ends the recursion.
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFolder(child);
            }
        }
        // Children are deleted first, because File.delete cannot remove a directory that still
        // holds anything; the result is not checked.
        folder.delete();
    }

    /** A new empty file for a camera picture. */
    public static File createImageFile(Context context) throws IOException {
        File folder = new File(context.getFilesDir(), "Pictures");
        folder.mkdirs();
        // createTempFile puts random digits between the prefix and ".jpg", so two pictures taken
        // in the same millisecond still get different files.
        return File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", folder);
    }

    /** A content uri other apps may read, through the app's FileProvider. */
    public static Uri getFileUri(Context context, File file) {
        // The authority, package name plus ".fileprovider", must match the FileProvider the app
        // declares, or the call throws for the file.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /** The extension of a file name without the dot: "a.pdf" gives "pdf", "a" gives "". */
    public static String getFileExtension(String fileName) {
        // Takes the last dot: "a.tar.gz" gives "gz" and "a." gives "".
        int dot = fileName.lastIndexOf('.');
        return dot < 0 ? "" : fileName.substring(dot + 1);
    }

    /** The extension for a picked file, from its type or else its name. */
    public static String getFileExtension(Context context, Uri uri) {
        // Asks the content resolver for the type first, because picked content uris often have no
        // extension.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        // String.valueOf turns a missing path segment into the text null, which has no dot and so
        // gives "".
        return isEmpty(extension) ? getFileExtension(String.valueOf(uri.getLastPathSegment())) : extension;
    }

    /** The playing time of an audio or video file, for example "01:05". */
    public static String getMediaDuration(Context context, File file) throws IOException {
        // The retriever holds native resources; the finally below frees them even when reading or
        // parsing throws.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, Uri.fromFile(file));
            // Integer division drops the milliseconds: 65400 ms gives 65 seconds.
            long seconds = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
            // Minutes are not capped at 59, so 3725 seconds gives "62:05".
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        } finally {
            retriever.release();
        }
    }

    // ------------------------------------------------------------------------------------ Intents

    /** Opens the file in an app that shows its type. */
    public static Intent createOpenFileIntent(Context context, String path) {
        File file = new File(path);
        // The extension is lower-cased before the lookup, so "REPORT.PDF" still finds the PDF
        // type.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(file.getName()).toLowerCase(Locale.US));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getFileUri(context, file), type == null ? "*/*" : type);
        // Without this grant, the receiving app could not read the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public static Intent getOpenFileIntent(Context context, String path) {
        return createOpenFileIntent(context, path);
    }

    public static void openFile(Context context, File file) {
        context.startActivity(createOpenFileIntent(context, file.getPath()));
    }

    public static void openVideo(Context context, File file) {
        openFile(context, file);
    }

    /** Opens the contacts app. */
    public static void openContacts(Activity activity) {
        // The contacts app must be able to handle this Intent, or startActivity throws.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, ContactsContract.Contacts.CONTENT_URI));
    }

    public static void handleContactAction(Activity activity) {
        openContacts(activity);
    }

    /** Opens the dialer with the number filled in. */
    public static void dialNumber(Context context, String number) {
        // ACTION_DIAL only fills in the dialer and places no call, so no call permission is
        // needed.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void openContact(Context context, String number) {
        dialNumber(context, number);
    }

    /** Shows the place in a maps app. */
    public static void openLocation(Context context, LocationAddress address) {
        String location = address.getLatitude() + "," + address.getLongitude();
        // The name is encoded so spaces or brackets in it do not break the uri; a null name shows
        // as the label "null".
        Uri uri = Uri.parse("geo:" + location + "?q=" + location + "(" + Uri.encode(String.valueOf(address.getName())) + ")");
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The chooser makes the user pick an app every time, instead of a stored default.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_app)));
    }

    /** Opens the app's store page, in the store app or else in the browser. */
    public static void rateApp(Activity activity) {
        try {
            // The market scheme needs an installed store app; without one startActivity throws
            // ActivityNotFoundException.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // The web page of the same listing, opened in a browser.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    // ------------------------------------------------------------------------------------ Users

    public static DatabaseReference getUsersReference() {
        return FirebaseDatabase.getInstance().getReference("Users");
    }

    /** All users, oldest account first. */
    public static Query getUsersQuery() {
        // Sorted by the createdAt child, ascending, which is how Realtime Database queries order.
        return getUsersReference().orderByChild("createdAt");
    }

    public static void updateUserField(String uid, String field, Object value) {
        // Sets this one child only, leaving the user's other fields as they are.
        getUsersReference().child(uid).child(field).setValue(value);
    }

    /**
     * Marks the signed-in user online (1) or offline (2), with the time as lastSeen.
     */
    public static void setOnlineStatus(int status) {
        // With no signed-in user the call does nothing.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            Map<String, Object> update = new HashMap<>();
            update.put("isOnline", status);
            update.put("lastSeen", getCurrentDateTime());
            // updateChildren writes both keys together and leaves the rest of the user's record
            // alone.
            getUsersReference().child(user.getUid()).updateChildren(update);
        }
    }

    /** Keeps the device's push token as Tokens/&lt;uid&gt;/token. */
    public static void saveFcmToken(String token) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            // Silently skipped when nobody is signed in, so a token that arrives before login is
            // not stored here.
            FirebaseDatabase.getInstance().getReference("Tokens").child(user.getUid()).child("token").setValue(token);
        }
    }

    /** Marks the user offline, signs out and opens login. */
    public static void logout(Activity activity) {
        // Must come before signOut: afterwards there is no current user, and setOnlineStatus would
        // skip the write.
        setOnlineStatus(2);
        FirebaseAuth.getInstance().signOut();
        Navigator.getInstance().startActivityNewTask(LoginActivity.class);
        // The current screen is closed after login is started.
        activity.finish();
    }

    /**
     * Groups ordered by their last message time, newest first unless ascending.
     */
    public static Map<String, Groups> sortMap(Map<String, Groups> groups, boolean ascending) {
        List<Map.Entry<String, Groups>> entries = new ArrayList<>(groups.entrySet());
        // Times are compared as text, which follows time order only for fixed-width, year-first
        // text such as DATE_TIME_FORMAT; a missing time becomes the text null.
        Collections.sort(entries, (a, b) -> {
            String first = String.valueOf(a.getValue().getLastMsgTime());
            String second = String.valueOf(b.getValue().getLastMsgTime());
            return ascending ? first.compareTo(second) : second.compareTo(first);
        });
        // A LinkedHashMap keeps the sorted order when the map is read; the map passed in is not
        // changed.
        Map<String, Groups> sorted = new LinkedHashMap<>();
        for (Map.Entry<String, Groups> entry : entries) {
            sorted.put(entry.getKey(), entry.getValue());
        }
        return sorted;
    }

    /** A copy of the users, sorted by name ignoring case. */
    public static ArrayList<User> prepareUserList(ArrayList<User> users) {
        // Sorts a copy, so the order of the caller's list stays as it was.
        ArrayList<User> sorted = new ArrayList<>(users);
        // A null username is compared as the text null instead of throwing.
        Collections.sort(sorted, (a, b) -> String.valueOf(a.getUsername()).compareToIgnoreCase(String.valueOf(b.getUsername())));
        return sorted;
    }

    // ------------------------------------------------------------------------------------ Look

    public static void setupStatusBar(Activity activity) {
        // Tints the status bar with the theme's dark primary colour.
        activity.getWindow().setStatusBarColor(activity.getColor(R.color.colorPrimaryDark));
    }

    /** Lets the content draw under the status and navigation bars. */
    public static void enableEdgeToEdge(Window window) {
        // API level 30 (R) and later use setDecorFitsSystemWindows; older releases use the system
        // UI flags, which do the same job there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        }
        // The bars are made transparent so the content drawn under them shows through.
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    public static Typeface getAppTypeface(Context context) {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    /** Light text on a dark theme, dark text otherwise. */
    public static int getMenuTextColor(Context context) {
        // Keeps only the night bits of uiMode, so other mode bits do not affect the check.
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES ? Color.WHITE : Color.BLACK;
    }

    /** A short buzz, when vibration is switched on in the settings. */
    public static void vibrate(Context context) {
        // Does nothing when vibration is turned off in the app's own settings.
        if (Preferences.getInstance().isVibrationEnabled()) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                // A 50 millisecond buzz.
                vibrator.vibrate(50);
            }
        }
    }
}
