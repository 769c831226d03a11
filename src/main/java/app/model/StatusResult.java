/*
 * Mutable holder for an operation outcome: a success flag, a numeric code and a message.
 */
package app.model;

public class StatusResult {
    public boolean success;
    public int code;
    public String message;

    public StatusResult(boolean success, int code, String message) {
        this.success = success;
        this.code = code;
        this.message = message;
    }
}
