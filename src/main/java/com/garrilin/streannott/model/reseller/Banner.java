package com.garrilin.streannott.model.reseller;

import java.io.Serializable;

/**
 * One of the reseller's banners. The app only stores the list.
 */
public class Banner implements Serializable {
}
