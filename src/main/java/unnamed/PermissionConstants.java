/*
 * Holds the app's C2D_MESSAGE permission name as a single constant.
 */
package unnamed;

public final class PermissionConstants {
    public static final String PERMISSION_C2D_MESSAGE = "com.nights.in.miami.permission.C2D_MESSAGE";
}
