package com.garrilin.streannott.model.reseller;

import java.io.Serializable;

/**
 * One of the reseller's help entries. The app only stores the list.
 */
public class HelpDTO implements Serializable {
}
