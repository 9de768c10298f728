package com.fenvira.huigou.api.response;

/**
 * The backend's reply envelope: status 1 with data on success, otherwise a message.
 */
public class HttpResponse<T> {
    /**
     * Check status before using data. For any status other than 1, read message instead.
     */
    private int status;
    private T data;
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
