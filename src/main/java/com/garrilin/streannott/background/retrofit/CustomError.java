/*
 * Gson fills this holder by reflection from the error JSON; the class has getters but no setters,
 * so its fields only get values from parsing.
 */
package com.garrilin.streannott.background.retrofit;

/**
 * The error body the server sends with a non-2xx answer, for example {"code":630,"message":"..."}.
 * Callers read it through the main Retrofit's converter (getApiInterfaceRetrofit) and branch on
 * the code, such as 630 for a wrong old password.
 */
public class CustomError {

    private int code;
    private String message;

    /**
     * Gson uses this no-argument constructor before it sets code and message.
     */
    public CustomError() {
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "CustomError{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
