/*
 * Supplies Room with the insert statement for favourite rows and binds a FavoriteItem's fields to
 * its three placeholders.
 */
package app.poetry;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.FavoriteDatabase;

public final class FavoriteInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // OR ABORT makes an insert whose id is already in the table fail with a constraint error
        // instead of replacing the row.
        return "INSERT OR ABORT INTO `favoritelist` (`id`,`hindi`,`english`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        FavoriteItem value = (FavoriteItem) entity;
        statement.bindLong(1, value.favoriteId);
        statement.bindNull(2);
        if (value.hindiText == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.hindiText);
        }

    }

    public FavoriteInsertAdapter(FavoriteDatabase database) {

        super(database);
    }
}
