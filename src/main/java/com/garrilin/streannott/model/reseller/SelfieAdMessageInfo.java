package com.garrilin.streannott.model.reseller;

import java.io.Serializable;

/**
 * One of the reseller's selfie-ad messages. The app only stores the list.
 */
public class SelfieAdMessageInfo implements Serializable {
}
