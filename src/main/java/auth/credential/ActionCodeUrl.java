package auth.credential;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

/**
 * An email action link, read from its mode and code parameters, also when the link is wrapped in a
 * "link" parameter. The operation is the mode's index below; 4 is an email sign-in, 3 no action.
 */
public class ActionCodeUrl {
    /**
     * A mode's list index is its operation, so the order matters; the null keeps index 3 for no
     * action.
     */
    private static final List<String> MODES = Arrays.asList("resetPassword", "verifyEmail", "recoverEmail", null,
            "signIn", "verifyAndChangeEmail", "revertSecondFactorAddition");
    public final String mode;

    public ActionCodeUrl(String mode) {
        this.mode = mode;
    }

    @Nullable
    public static ActionCodeUrl parseLink(String link) {
        Uri uri = Uri.parse(link);
        if (uri.isHierarchical() && uri.getQueryParameter("link") != null) {
            // Only one level of wrapping is undone.
            uri = Uri.parse(uri.getQueryParameter("link"));
        }
        // Both mode and oobCode are required. A link without them, or an opaque URI, gives null
        // instead of an exception.
        if (!uri.isHierarchical() || uri.getQueryParameter("mode") == null || uri.getQueryParameter("oobCode") == null) {
            return null;
        }
        return new ActionCodeUrl(uri.getQueryParameter("mode"));
    }

    public int getOperation() {
        int operation = MODES.indexOf(mode);
        // Unknown modes map to 3, e.g. "signIn" gives 4 and "foo" gives 3.
        return operation < 0 ? 3 : operation;
    }
}
