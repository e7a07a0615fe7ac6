package com.welvivex.photopicker.beans;

/***************************
 * 选择图片事件
 */
public class SelectImageEvent {
}
