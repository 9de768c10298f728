/*
 * Declares an empty class with no fields, methods or superclass.
 */
package com.fenvira.huigou.fragment;

public class FragmentSupplierAbout {}
