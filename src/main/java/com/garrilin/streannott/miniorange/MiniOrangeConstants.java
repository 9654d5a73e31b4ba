/*
 * Fixed strings for the login flow: the address loaded first, plus the path suffix and substring
 * that identify the callback URL.
 */
package com.garrilin.streannott.miniorange;

public class MiniOrangeConstants {

    public static final String SVG_URL = "https://auth.videobroker.example/moas/broker/login/jwt/YOUR_APP_ID?client_id=YOUR_CLIENT_ID&redirect_uri=https://api.ottservice.example/web/services/public/social-miniorange";
    public static final String SUCCESS_LOGIN_STR = "public/social-miniorange?";
    public static final String BASE_API = "services/public/social-miniorange";
}
