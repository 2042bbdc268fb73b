package app.poetry;

import com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.FavoriteDatabase;

public final class FavoriteDeleteAdapter extends h1.d_2 {
    @Override
    public final String b() {
        // Rows are matched on id only. An id with no row deletes nothing.
        return "DELETE FROM `favoritelist` WHERE `id` = ?";
    }

    @Override
    public final void d(l1.f statement, Object entity) {
        FavoriteItem value = (FavoriteItem) entity;
        // Only favoriteId is read. Other fields of the item are ignored.
        statement.A(1, value.favoriteId);
    }

    public FavoriteDeleteAdapter(FavoriteDatabase database) {

        super(database, 0);
    }
}
