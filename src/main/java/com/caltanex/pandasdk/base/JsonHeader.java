/*
 * Header of each API answer; BaseJson treats result 0 as success.
 */
package com.caltanex.pandasdk.base;

public class JsonHeader {
    public int result;
    public String msg;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
