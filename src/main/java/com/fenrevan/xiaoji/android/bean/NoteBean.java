/*
 * Holds one notification message stored in the NOTE_BEAN table through NoteBeanDao: a title, the
 * content, and the source, key and value jump parameters.
 */
package com.fenrevan.xiaoji.android.bean;

/**
 * 通知消息（greenDAO 实体，表 NOTE_BEAN，见 greendao.NoteBeanDao）
 */
public class NoteBean {

    /**
     * This is a boxed Long so that null can mean "not inserted yet". NoteBeanDao.hasKey tests it
     * for null, and updateKeyAfterInsert fills it with the new row id.
     */
    private Long id;
    private String title;
    private String content;
    //跳转参数
    private String source;
    private String key;
    private String value;

    /**
     * Empty constructor, kept alongside the all-field constructor that NoteBeanDao.readEntity uses
     * to build entities from cursor rows.
     */
    public NoteBean() {
    }

    public NoteBean(Long id, String title, String content, String source, String key, String value) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.source = source;
        this.key = key;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
