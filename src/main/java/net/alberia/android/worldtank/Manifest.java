/*
 * Holds permission name strings as compile-time constants in a nested class, so other code can
 * refer to them without repeating the literal.
 */
package net.alberia.android.worldtank;

public final class Manifest {
    public static final class permission {
        /**
         * 推送接收权限, 权限名称与包名相关联, 如果要更换包名需要对此处做相应修改
         */
        public static final String C2D_MESSAGE = "net.alberia.android.worldtank.permission.C2D_MESSAGE";
    }
}
