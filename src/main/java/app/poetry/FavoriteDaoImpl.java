package app.poetry;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.FavoriteDatabase;

public final class FavoriteDaoImpl implements FavoriteDao {
    public final RoomDatabase db;
    public final FavoriteInsertAdapter insertAdapter;
    public final FavoriteDeleteAdapter deleteAdapter;
    @Override
    public final void delete(FavoriteItem favoriteItem) {
        // Each write asserts it is not inside a suspending transaction, begins a transaction, marks
        // it successful only after the statement succeeds, and ends it in finally. An exception
        // therefore skips setTransactionSuccessful().
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            FavoriteDeleteAdapter adapter = this.deleteAdapter;
            SupportSQLiteStatement stmt = adapter.acquire();
            try {
                adapter.bind(stmt, favoriteItem);
                stmt.executeUpdateDelete();
            } finally {
                // release(stmt) runs in finally, so it happens even when the statement throws.
                adapter.release(stmt);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
    @Override
    public final void insert(FavoriteItem favoriteItem) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertAdapter.insert(favoriteItem);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }


    }

    public FavoriteDaoImpl(FavoriteDatabase __db) {
        this.db = __db;
        this.insertAdapter = new FavoriteInsertAdapter(__db);
        this.deleteAdapter = new FavoriteDeleteAdapter(__db);
    }

    @Override
    public final int isFavorite(int favoriteId) {
        // EXISTS always yields one row holding 1 or 0. The 0 fallback covers a cursor with no row.
        final String _sql = "SELECT EXISTS (SELECT 1 FROM favoritelist WHERE id=?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, favoriteId);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Cursor close and the statement's release() run in finally, whether reading succeeds or
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
