/*
 * Event class with no fields or methods; its type is all it conveys.
 */
package com.fenvira.huigou.event;

public class ChangeAvatarEvent {
}
