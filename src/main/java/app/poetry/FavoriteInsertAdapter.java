package app.poetry;

import com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.FavoriteDatabase;

public final class FavoriteInsertAdapter extends h1.d_2 {
    @Override
    public final String b() {
        // OR ABORT makes a constraint conflict fail the insert instead of replacing the existing
        // row.
        return "INSERT OR ABORT INTO `favoritelist` (`id`,`hindi`,`english`) VALUES (?,?,?)";
    }

    @Override
    public final void d(l1.f statement, Object entity) {
        FavoriteItem value = (FavoriteItem) entity;
        statement.A(1, value.favoriteId);
        // The hindi column is always bound to NULL. hindiText goes to the english column, or NULL
        // when it is null.
        statement.T(2);
        if (value.hindiText == null) {
            statement.T(3);
        } else {
            statement.n(3, value.hindiText);
        }

    }

    public FavoriteInsertAdapter(FavoriteDatabase database) {

        super(database, 1);
    }
}
