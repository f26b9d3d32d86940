package e1;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;

/**
 * Stand-in for androidx.core's NotificationCompat (obfuscated as written): n_2 is the builder over
 * the platform Notification.Builder, k_2 the big-picture style.
 */
public class d0_2 {
    public static class n_2 {
        private final Notification.Builder builder;

        public n_2(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        /** setSmallIcon */
        public n_2 t0(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** setContentTitle */
        public n_2 O(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** setContentText */
        public n_2 N(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** setTicker */
        public n_2 B0(CharSequence tickerText) {
            builder.setTicker(tickerText);
            return this;
        }

        /** setAutoCancel */
        public n_2 C(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** setSound */
        @SuppressWarnings("deprecation")
        public n_2 x0(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        /** setContentIntent */
        public n_2 M(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** setLargeIcon */
        public n_2 b0(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        /** setStyle */
        public n_2 z0(k_2 style) {
            builder.setStyle(style.style);
            return this;
        }

        /** build */
        public Notification h() {
            return builder.build();
        }
    }

    public static class k_2 {
        final Notification.BigPictureStyle style = new Notification.BigPictureStyle();

        /** bigPicture */
        public k_2 D(Bitmap picture) {
            style.bigPicture(picture);
            return this;
        }

        /** bigLargeIcon */
        public k_2 B(Bitmap icon) {
            style.bigLargeIcon(icon == null ? null : Icon.createWithBitmap(icon));
            return this;
        }
    }
}
