/*
 * Holds one permission name string, C2D_MESSAGE, scoped under this package's name.
 */
package com.application.automotive.activity;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.application.automotive.activity.permission.C2D_MESSAGE";
    }
}
