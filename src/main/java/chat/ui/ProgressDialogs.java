/*
 * Keeps at most one loading dialog in a static field. Every show, text update and dismissal goes
 * through runOnMain, so the field is only read and written on the main thread, and callers on
 * background threads need no extra handling.
 */
package chat.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import dialogs.LoadingDialog;

/**
 * The app's one progress dialog. Showing a new one closes the previous one; text updates and
 * dismissing may come from any thread and run on the main thread.
 */
public final class ProgressDialogs {

    private static LoadingDialog dialog;

    private ProgressDialogs() {
    }

    private static void runOnMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }

    public static void showProgress(Context context) {
        // The null literal can only match the private String overload, since an int cannot be
        // null.
        showProgressText(context, null);
    }

    public static void showProgressText(Context context, int messageId) {
        // The string is looked up on the caller's thread, before the work moves to the main
        // thread.
        showProgressText(context, context.getString(messageId));
    }

    private static void showProgressText(Context context, String message) {
        runOnMain(() -> {
            dismiss();
            dialog = new LoadingDialog(context);
            dialog.setMessage(message);
            dialog.show();
        });
    }

    public static void updateProgressText(String message) {
        runOnMain(() -> {
            if (dialog != null) {
                dialog.setMessage(message);
            }
        });
    }

    public static void dismissProgress() {
        runOnMain(ProgressDialogs::dismiss);
    }

    private static void dismiss() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            // the screen that owned the dialog is already gone
            AppUtils.logException(e);
        }
        // Cleared even when dismissing threw, so a later update or dismiss never touches the old
        // dialog.
        dialog = null;
    }
}
