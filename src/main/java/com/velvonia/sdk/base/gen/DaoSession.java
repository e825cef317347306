package com.velvonia.sdk.base.gen;

import com.velvonia.sdk.base.db.table.Course;
import com.velvonia.sdk.base.db.table.StatisticDataBeanTable;
import com.velvonia.sdk.base.db.table.TBBookRelation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of one database, each with its own config (and identity scope) cloned from the master's.
 */
public class DaoSession extends AbstractDaoSession {

    private final CourseDao courseDao;
    private final TBBookRelationDao tBBookRelationDao;
    private final StatisticDataBeanTableDao statisticDataBeanTableDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        DaoConfig courseDaoConfig = daoConfigMap.get(CourseDao.class).clone();
        courseDaoConfig.initIdentityScope(type);
        DaoConfig relationDaoConfig = daoConfigMap.get(TBBookRelationDao.class).clone();
        relationDaoConfig.initIdentityScope(type);
        DaoConfig statisticDaoConfig = daoConfigMap.get(StatisticDataBeanTableDao.class).clone();
        statisticDaoConfig.initIdentityScope(type);

        courseDao = new CourseDao(courseDaoConfig, this);
        tBBookRelationDao = new TBBookRelationDao(relationDaoConfig, this);
        statisticDataBeanTableDao = new StatisticDataBeanTableDao(statisticDaoConfig, this);

        registerDao(Course.class, courseDao);
        registerDao(TBBookRelation.class, tBBookRelationDao);
        registerDao(StatisticDataBeanTable.class, statisticDataBeanTableDao);
    }

    public CourseDao getCourseDao() {
        return courseDao;
    }

    public TBBookRelationDao getTBBookRelationDao() {
        return tBBookRelationDao;
    }

    public StatisticDataBeanTableDao getStatisticDataBeanTableDao() {
        return statisticDataBeanTableDao;
    }
}
