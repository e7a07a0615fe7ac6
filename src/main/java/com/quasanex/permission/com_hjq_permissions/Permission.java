/*
 * Holds permission names as string constants; the private constructor keeps the class from being
 * instantiated.
 */
package com.quasanex.permission.com_hjq_permissions;

/**
 * The dangerous permissions the app asks for through UsesPermission.
 */
public final class Permission {
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    private Permission() {
    }
}
