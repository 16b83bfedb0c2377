/*
 * Holds the file URL returned for an uploaded picture.
 */
package com.fenrevan.xiaoji.android.bean;

/**
 * 上传图片结果
 */
public class UploadPicBean {

    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
