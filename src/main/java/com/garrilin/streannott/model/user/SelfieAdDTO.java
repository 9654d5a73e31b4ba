package com.garrilin.streannott.model.user;

/**
 * A selfie ad the user uploaded.
 */
public class SelfieAdDTO {
}
