/*
 * Exposes a possibly null list of provider id strings.
 */
package auth.credential;

import java.util.List;
import androidx.annotation.Nullable;

public interface ProviderIds {
    @Nullable
    List<String> getProviderIds();
}
