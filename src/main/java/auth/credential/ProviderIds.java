package auth.credential;

import java.util.List;

/**
 * The list may be null.
 */
public interface ProviderIds {
    @c.b.j0
    List<String> getProviderIds();
}
