/*
 * Builds one session over a database that owns a DAO for each of sixteen entity types and hands
 * them out through getters. The constructor clones each DAO's shared config from the passed map
 * and gives the copy an identity scope of the requested type. It then builds the DAO on that copy
 * together with this session and registers the DAO under its entity class with the base session.
 * Because every session works on its own clones, identity scopes belong to one session, and
 * clear() empties all sixteen at once. All fields are final and set only in the constructor, so
 * the set of DAOs is fixed for the session's life.
 */
package com.fenbevia.bestreadingforteacher.Dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies; each one holds the identity scope its DAO uses, and clear()
     * reaches those scopes through these fields.
     */
    private final DaoConfig appConfigDaoConfig;
    private final DaoConfig bookDetailDaoConfig;
    private final DaoConfig bookReadingPracticeDaoConfig;
    private final DaoConfig bookSentenceDaoConfig;
    private final DaoConfig gameDaoConfig;
    private final DaoConfig gameCategoryDaoConfig;
    private final DaoConfig gameGradeDaoConfig;
    private final DaoConfig gameLevelDaoConfig;
    private final DaoConfig homeBookDaoConfig;
    private final DaoConfig homeBookLevelDaoConfig;
    private final DaoConfig homeBookScoreDaoConfig;
    private final DaoConfig myReadingDaoConfig;
    private final DaoConfig readingPracticeDaoConfig;
    private final DaoConfig schoolDaoConfig;
    private final DaoConfig schoolClassDaoConfig;
    private final DaoConfig teacherDaoConfig;

    /**
     * One DAO per entity, each bound to the config copy of the same name above and to this
     * session.
     */
    private final AppConfigDao appConfigDao;
    private final BookDetailDao bookDetailDao;
    private final BookReadingPracticeDao bookReadingPracticeDao;
    private final BookSentenceDao bookSentenceDao;
    private final GameDao gameDao;
    private final GameCategoryDao gameCategoryDao;
    private final GameGradeDao gameGradeDao;
    private final GameLevelDao gameLevelDao;
    private final HomeBookDao homeBookDao;
    private final HomeBookLevelDao homeBookLevelDao;
    private final HomeBookScoreDao homeBookScoreDao;
    private final MyReadingDao myReadingDao;
    private final ReadingPracticeDao readingPracticeDao;
    private final SchoolDao schoolDao;
    private final SchoolClassDao schoolClassDao;
    private final TeacherDao teacherDao;

    /**
     * The map must hold an entry for each of the sixteen DAO classes: a missing key makes get
     * return null, and the clone call then throws NullPointerException, aborting construction. The
     * type sets the kind of identity scope on every config copy, so all DAOs in one session share
     * one caching mode.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>daoConfigMap) {
        // The base session keeps the database that the registered DAOs and its generic entity
        // methods run on.
        super(db);

        // Cloning leaves the map's config untouched, so another session built from the same map
        // gets its own identity scope rather than sharing this one's cached entities.
        appConfigDaoConfig = daoConfigMap.get(AppConfigDao.class).clone();
        appConfigDaoConfig.initIdentityScope(type);

        bookDetailDaoConfig = daoConfigMap.get(BookDetailDao.class).clone();
        bookDetailDaoConfig.initIdentityScope(type);

        bookReadingPracticeDaoConfig = daoConfigMap.get(BookReadingPracticeDao.class).clone();
        bookReadingPracticeDaoConfig.initIdentityScope(type);

        bookSentenceDaoConfig = daoConfigMap.get(BookSentenceDao.class).clone();
        bookSentenceDaoConfig.initIdentityScope(type);

        gameDaoConfig = daoConfigMap.get(GameDao.class).clone();
        gameDaoConfig.initIdentityScope(type);

        gameCategoryDaoConfig = daoConfigMap.get(GameCategoryDao.class).clone();
        gameCategoryDaoConfig.initIdentityScope(type);

        gameGradeDaoConfig = daoConfigMap.get(GameGradeDao.class).clone();
        gameGradeDaoConfig.initIdentityScope(type);

        gameLevelDaoConfig = daoConfigMap.get(GameLevelDao.class).clone();
        gameLevelDaoConfig.initIdentityScope(type);

        homeBookDaoConfig = daoConfigMap.get(HomeBookDao.class).clone();
        homeBookDaoConfig.initIdentityScope(type);

        homeBookLevelDaoConfig = daoConfigMap.get(HomeBookLevelDao.class).clone();
        homeBookLevelDaoConfig.initIdentityScope(type);

        homeBookScoreDaoConfig = daoConfigMap.get(HomeBookScoreDao.class).clone();
        homeBookScoreDaoConfig.initIdentityScope(type);

        myReadingDaoConfig = daoConfigMap.get(MyReadingDao.class).clone();
        myReadingDaoConfig.initIdentityScope(type);

        readingPracticeDaoConfig = daoConfigMap.get(ReadingPracticeDao.class).clone();
        readingPracticeDaoConfig.initIdentityScope(type);

        schoolDaoConfig = daoConfigMap.get(SchoolDao.class).clone();
        schoolDaoConfig.initIdentityScope(type);

        schoolClassDaoConfig = daoConfigMap.get(SchoolClassDao.class).clone();
        schoolClassDaoConfig.initIdentityScope(type);

        teacherDaoConfig = daoConfigMap.get(TeacherDao.class).clone();
        teacherDaoConfig.initIdentityScope(type);

        // The DAOs are created only after every config has its identity scope, because each DAO
        // takes its config, scope included, when it is constructed.
        appConfigDao = new AppConfigDao(appConfigDaoConfig, this);
        bookDetailDao = new BookDetailDao(bookDetailDaoConfig, this);
        bookReadingPracticeDao = new BookReadingPracticeDao(bookReadingPracticeDaoConfig, this);
        bookSentenceDao = new BookSentenceDao(bookSentenceDaoConfig, this);
        gameDao = new GameDao(gameDaoConfig, this);
        gameCategoryDao = new GameCategoryDao(gameCategoryDaoConfig, this);
        gameGradeDao = new GameGradeDao(gameGradeDaoConfig, this);
        gameLevelDao = new GameLevelDao(gameLevelDaoConfig, this);
        homeBookDao = new HomeBookDao(homeBookDaoConfig, this);
        homeBookLevelDao = new HomeBookLevelDao(homeBookLevelDaoConfig, this);
        homeBookScoreDao = new HomeBookScoreDao(homeBookScoreDaoConfig, this);
        myReadingDao = new MyReadingDao(myReadingDaoConfig, this);
        readingPracticeDao = new ReadingPracticeDao(readingPracticeDaoConfig, this);
        schoolDao = new SchoolDao(schoolDaoConfig, this);
        schoolClassDao = new SchoolClassDao(schoolClassDaoConfig, this);
        teacherDao = new TeacherDao(teacherDaoConfig, this);

        // Registration maps each entity class to its DAO, so the base session's methods that take
        // an entity or an entity class can look up the DAO that handles it.
        registerDao(AppConfig.class, appConfigDao);
        registerDao(BookDetail.class, bookDetailDao);
        registerDao(BookReadingPractice.class, bookReadingPracticeDao);
        registerDao(BookSentence.class, bookSentenceDao);
        registerDao(Game.class, gameDao);
        registerDao(GameCategory.class, gameCategoryDao);
        registerDao(GameGrade.class, gameGradeDao);
        registerDao(GameLevel.class, gameLevelDao);
        registerDao(HomeBook.class, homeBookDao);
        registerDao(HomeBookLevel.class, homeBookLevelDao);
        registerDao(HomeBookScore.class, homeBookScoreDao);
        registerDao(MyReading.class, myReadingDao);
        registerDao(ReadingPractice.class, readingPracticeDao);
        registerDao(School.class, schoolDao);
        registerDao(SchoolClass.class, schoolClassDao);
        registerDao(Teacher.class, teacherDao);
    }
    
    /**
     * Empties the identity scope on every config copy, so entities cached by this session are
     * dropped and later loads build them again from the database rows. The rows themselves are not
     * changed.
     */
    public void clear() {
        appConfigDaoConfig.clearIdentityScope();
        bookDetailDaoConfig.clearIdentityScope();
        bookReadingPracticeDaoConfig.clearIdentityScope();
        bookSentenceDaoConfig.clearIdentityScope();
        gameDaoConfig.clearIdentityScope();
        gameCategoryDaoConfig.clearIdentityScope();
        gameGradeDaoConfig.clearIdentityScope();
        gameLevelDaoConfig.clearIdentityScope();
        homeBookDaoConfig.clearIdentityScope();
        homeBookLevelDaoConfig.clearIdentityScope();
        homeBookScoreDaoConfig.clearIdentityScope();
        myReadingDaoConfig.clearIdentityScope();
        readingPracticeDaoConfig.clearIdentityScope();
        schoolDaoConfig.clearIdentityScope();
        schoolClassDaoConfig.clearIdentityScope();
        teacherDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance on every call, bound to this session and its
     * identity scopes.
     */
    public AppConfigDao getAppConfigDao() {
        return appConfigDao;
    }

    public BookDetailDao getBookDetailDao() {
        return bookDetailDao;
    }

    public BookReadingPracticeDao getBookReadingPracticeDao() {
        return bookReadingPracticeDao;
    }

    public BookSentenceDao getBookSentenceDao() {
        return bookSentenceDao;
    }

    public GameDao getGameDao() {
        return gameDao;
    }

    public GameCategoryDao getGameCategoryDao() {
        return gameCategoryDao;
    }

    public GameGradeDao getGameGradeDao() {
        return gameGradeDao;
    }

    public GameLevelDao getGameLevelDao() {
        return gameLevelDao;
    }

    public HomeBookDao getHomeBookDao() {
        return homeBookDao;
    }

    public HomeBookLevelDao getHomeBookLevelDao() {
        return homeBookLevelDao;
    }

    public HomeBookScoreDao getHomeBookScoreDao() {
        return homeBookScoreDao;
    }

    public MyReadingDao getMyReadingDao() {
        return myReadingDao;
    }

    public ReadingPracticeDao getReadingPracticeDao() {
        return readingPracticeDao;
    }

    public SchoolDao getSchoolDao() {
        return schoolDao;
    }

    public SchoolClassDao getSchoolClassDao() {
        return schoolClassDao;
    }

    /**
     * Adding an entity type takes a config field, a clone with initIdentityScope, a DAO, a
     * registerDao call, a clearIdentityScope line in clear() and a getter like this one.
     */
    public TeacherDao getTeacherDao() {
        return teacherDao;
    }

}
