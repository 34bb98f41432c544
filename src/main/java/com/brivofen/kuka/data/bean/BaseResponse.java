package com.brivofen.kuka.data.bean;

/** Every server answer: code 200 is success, otherwise msg says why. */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
