/*
 * Exposes the app's custom C2D_MESSAGE permission name as a string constant.
 */
package com.zalderel;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE = "com.zalderel.permission.C2D_MESSAGE";
  }
}
