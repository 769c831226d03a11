/*
 * Static helpers that read and write a dialog's title, message, button texts and cancelable flag
 * in an arguments Bundle under fixed keys. Because each setter and getter pair shares one key, a
 * value written by a setter is what the matching getter reads. No instance state is used; every
 * method works only on the Bundle passed in, which must not be null.
 */
package video.dialog;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;

public class DialogArgs extends AppCompatDialogFragment{

    public static final String titleKey = "extra_dialog_title_key";
    public static final String messageKey = "extra_dialog_message_key";
    public static final String positiveKey = "extra_dialog_positive_key";
    public static final String negativeKey = "extra_dialog_negative_key";
    public static final String cancelableKey = "extra_dialog_cancelable";


    @NonNull
    public static String getTitle(Bundle args) {
        // Reads whatever setTitle stored under titleKey.
        return args.getString(titleKey);
    }

    @NonNull
    public static String getMessage(Bundle args) {
        return args.getString(messageKey);
    }

    @NonNull
    public static String getPositiveText(Bundle args) {
        return args.getString(positiveKey);
    }

    @NonNull
    public static String getNegativeText(Bundle args) {
        return args.getString(negativeKey);
    }

    /**
     * Returns false when the key was never set, because Bundle.getBoolean defaults to false.
     */
    public static boolean isCancelable(Bundle args) {
        return args.getBoolean(cancelableKey);
    }

    public static void setTitle(Bundle args, String title) {
        args.putString(titleKey,title);
    }

    public static void setMessage(Bundle args, String message) {
        args.putString(messageKey,message);
    }

    public static void setPositiveText(Bundle args, String text) {
        args.putString(positiveKey,text);
    }

    public static void setNegativeText(Bundle args,String text) {
        args.putString(negativeKey,text);
    }

    public static void setCancelable(Bundle args,boolean cancelable) {
        args.putBoolean(cancelableKey,cancelable);
    }
}
