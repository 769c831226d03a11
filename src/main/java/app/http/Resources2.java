/*
 * Holds a constant resource identifier for the app name string.
 */
package app.http;

public final class Resources2 {
    public final static class Strings {
        /**
         * app name
         */
        public final static int app_name=0x7f0f002e;
    }
}
