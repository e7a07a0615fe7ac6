package com.welvivex.views.wheelview.type;

/**
 * Common base for the wheel configurations. It declares no members.
 */
public abstract class WheelType {

}
