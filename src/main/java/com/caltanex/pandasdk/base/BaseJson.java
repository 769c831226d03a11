package com.caltanex.pandasdk.base;

/**
 * The envelope of every API answer: {"header":{"result":0,"msg":""},"content":...}.
 */
public class BaseJson<T> {
    public JsonHeader header;
    public T content;

    public JsonHeader getHeader() {
        return header;
    }

    public T getContent() {
        return content;
    }

    /** Whether o may equal this envelope; a subclass narrows it to its own type. */
    public boolean canEqual(Object o) {
        return o instanceof BaseJson;
    }

    /** A result of 0 is success. */
    public boolean isSuccess() {
        // A null header, as in an answer without one, counts as failure rather than success.
        return header != null && header.getResult() == 0;
    }
}
