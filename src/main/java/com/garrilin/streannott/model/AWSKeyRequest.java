package com.garrilin.streannott.model;

/**
 * Body of the AWS key request.
 */
public class AWSKeyRequest {
}
