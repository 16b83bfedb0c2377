/*
 * Wraps the app-wide greenDAO session to store notes and read them all back, through one lazily
 * created shared instance.
 */
package com.fenrevan.xiaoji.android.greendaoutil;

import com.fenrevan.xiaoji.android.bean.NoteBean;
import com.fenrevan.xiaoji.android.ui.base.BaseApplication;

import java.util.List;

public class GreenNoteBeanUtil {

    private static GreenNoteBeanUtil instance;

    public static GreenNoteBeanUtil getInstance() {
        if (instance == null) {
            synchronized (GreenNoteBeanUtil.class) {
                instance = new GreenNoteBeanUtil();
            }
        }
        return instance;
    }

    /**
     * A null note is ignored without error; any other note is inserted as a new row.
     */
    public void insertNoteBean(NoteBean noteBean) {
        if (noteBean != null) {
            BaseApplication.getMDaoSession().getNoteBeanDao().insert(noteBean);
        }
    }

    /**
     * Returns null rather than an empty list when no notes are stored, so callers must check for
     * null.
     */
    public List<NoteBean> getNoteBeanList() {
        List<NoteBean> noteBeans = BaseApplication.getMDaoSession().getNoteBeanDao().loadAll();
        if (noteBeans != null && noteBeans.size()>0){
            return noteBeans;
        }else {
            return null;
        }
    }

}
