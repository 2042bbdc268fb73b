/*
 * Supplies the concrete Room database. createOpenHelper describes schema version 1 with a single
 * favoritelist table. The invalidation tracker watches that table, clearAllTables empties it, and
 * favoriteDao hands out one cached FavoriteDaoImpl bound to this database.
 */
package com.Muharram.Karbla.Ishq_e_ImamHussainPoetry;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.poetry.FavoriteDao;
import app.poetry.FavoriteDaoImpl;

/**
 * What room-compiler would generate for FavoriteDatabase, written by hand because its DAO,
 * FavoriteDaoImpl, is.
 */
public final class FavoriteDatabase_Impl extends FavoriteDatabase {
    private volatile FavoriteDao favoriteDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Rows are keyed by the integer id, so two favourites can never share an id; the
                // hindi and english columns may hold null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favoritelist` (`id` INTEGER NOT NULL, `hindi` TEXT, `english` TEXT, PRIMARY KEY(`id`))");
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Each open stores the handle in the inherited mDatabase and sets up the
                // invalidation tracker on it, so change tracking follows the opened database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context).name(configuration.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The tracker is given every table the database has; favoritelist is the only one.
        return new InvalidationTracker(this, "favoritelist");
    }

    @Override
    public void clearAllTables() {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `favoritelist`");
    }

    @Override
    public FavoriteDao favoriteDao() {
        // The DAO is created on the first call and cached in the volatile field, so later calls
        // get the same instance.
        if (favoriteDao == null) {
            favoriteDao = new FavoriteDaoImpl(this);
        }
        return favoriteDao;
    }
}
