/*
 * Serializable response base whose only data is a public integer code.
 */
package com.fenvira.huigou.api.response;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    public int code;

    public BaseResponse() {
    }

}
