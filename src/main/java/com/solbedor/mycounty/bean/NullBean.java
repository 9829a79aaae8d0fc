/*
 * Serializable class with no fields or methods, so its instances carry no data.
 */
package com.solbedor.mycounty.bean;

import java.io.Serializable;

public class NullBean implements Serializable {

}
