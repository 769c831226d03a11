/*
 * Holds one constant route path string, shared as a static field.
 */
package app.config;

public class WebViewRoute {
    public static final String webViewPath = "/app/WebViewActivity";
}
