package com.garrilin.streannott.model.reseller;

/**
 * One of the reseller's brands, as the brands endpoint lists them.
 */
public class Brand {
}
