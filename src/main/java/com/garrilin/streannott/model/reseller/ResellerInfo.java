package com.garrilin.streannott.model.reseller;

import java.io.Serializable;

/**
 * One of the reseller's info entries. The app only stores the list.
 */
public class ResellerInfo implements Serializable {
}
