package app.poetry;

import android.database.Cursor;

import com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.FavoriteDatabase;

public final class FavoriteDaoImpl implements FavoriteDao {
    public final h1.q_2 db;
    public final FavoriteInsertAdapter insertAdapter;
    public final FavoriteDeleteAdapter deleteAdapter;
    @Override
    public final void delete(FavoriteItem favoriteItem) {
        // Each write calls db.b() and db.c(), calls db.n() only after the statement succeeds, and
        // calls db.k() in finally. An exception therefore skips n().
        db.b();
        db.c();
        try {
            FavoriteDeleteAdapter adapter = this.deleteAdapter;
            l1.f stmt = adapter.a();
            try {
                adapter.d(stmt, favoriteItem);
                stmt.s();
            } finally {
                // c(stmt) runs in finally, so it happens even when the statement throws.
                adapter.c(stmt);
            }
            db.n();
        } finally {
            db.k();
        }
    }
    @Override
    public final void insert(FavoriteItem favoriteItem) {
        db.b();
        db.c();
        try {
            insertAdapter.e(favoriteItem);
            db.n();
        } finally {
            db.k();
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
        final h1.s_2 _statement = h1.s_2.d(1, _sql);
        int _argIndex = 1;
        _statement.A(_argIndex, favoriteId);
        this.db.b();
        final Cursor _cursor = b4.a_2.l(this.db, _statement);
        try {
            int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Cursor close and the statement's p() run in finally, whether reading succeeds or
            // throws.
            _cursor.close();
            _statement.p();
        }
    }
}
