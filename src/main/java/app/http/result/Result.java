/*
 * Response envelope holding a numeric code, a message and a typed data payload, with a no-argument
 * constructor and a getter and setter for each field.
 */
package app.http.result;

public class Result <T> {
    public int code;
    public String message;

    public T data;


    public Result(){}

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
