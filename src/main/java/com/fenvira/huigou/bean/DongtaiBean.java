/*
 * Serializable class that declares no fields or methods, so instances carry no data.
 */
package com.fenvira.huigou.bean;

import java.io.Serializable;

public class DongtaiBean implements Serializable {
}
