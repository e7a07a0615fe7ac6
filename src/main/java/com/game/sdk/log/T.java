package com.game.sdk.log;

/**
 * The SDK's name for the app's toast, com.welvivex.log.T (one toast for both).
 */
public class T extends com.welvivex.log.T {
}
