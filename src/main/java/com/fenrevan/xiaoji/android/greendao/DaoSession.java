/*
 * Builds the NoteBeanDao for one session from the config that DaoMaster registered, and exposes it
 * through a getter.
 */
package com.fenrevan.xiaoji.android.greendao;

import com.fenrevan.xiaoji.android.bean.NoteBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final NoteBeanDao noteBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Clones the shared config so that each session gets its own identity scope. Without the
        // clone, all sessions would share one entity cache.
        DaoConfig noteBeanDaoConfig = daoConfigMap.get(NoteBeanDao.class).clone();
        noteBeanDaoConfig.initIdentityScope(type);
        noteBeanDao = new NoteBeanDao(noteBeanDaoConfig, this);
        // Registers the DAO under NoteBean, so session-level calls on a NoteBean entity are routed
        // to this DAO.
        registerDao(NoteBean.class, noteBeanDao);
    }

    public NoteBeanDao getNoteBeanDao() {
        return noteBeanDao;
    }
}
