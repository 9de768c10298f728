package com.fenvira.huigou.bean;

import java.io.Serializable;

/**
 * Named only by ApiService methods nobody calls; it holds no fields.
 */
public class Key implements Serializable {
}
