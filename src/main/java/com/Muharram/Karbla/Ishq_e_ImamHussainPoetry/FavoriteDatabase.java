/*
 * Gives callers one FavoriteDao through favoriteDao; MainActivity builds it under the name
 * favorites.
 */
package com.Muharram.Karbla.Ishq_e_ImamHussainPoetry;

import androidx.room.RoomDatabase;

import app.poetry.FavoriteDao;

/**
 * The favourites store: one table, favoritelist. Room's builder finds FavoriteDatabase_Impl beside
 * it.
 */
public abstract class FavoriteDatabase extends RoomDatabase {
    public abstract FavoriteDao favoriteDao();
}
