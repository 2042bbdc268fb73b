/*
 * Supplies Room with the delete statement for favourite rows, matched on id alone.
 */
package app.poetry;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.FavoriteDatabase;

public final class FavoriteDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `favoritelist` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        FavoriteItem value = (FavoriteItem) entity;
        // Only favoriteId is bound, so a row is deleted whatever its text columns hold.
        statement.bindLong(1, value.favoriteId);
    }

    public FavoriteDeleteAdapter(FavoriteDatabase database) {

        super(database);
    }
}
