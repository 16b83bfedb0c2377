/*
 * Stand-in for Matisse (com.zhihu.matisse), which no registry here serves.
 * Small working replacement: the chain keeps its settings and forResult starts the system picker
 * (ACTION_GET_CONTENT, image/*); obtainResult returns the picked Uri(s).
 */
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
