/*
 * Stand-in for Matisse (com.zhihu.matisse), which no registry here serves.
 * Small working replacement: the chain keeps its settings and forResult starts the system picker
 * (ACTION_GET_CONTENT, image/*); obtainResult returns the picked Uri(s).
 */
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * Unlike Matisse, ofImage here leaves out BMP.
 */
public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), WEBP("image/webp");

    final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, WEBP);
    }
}
