/*
 * Builds the local list screen: it inflates the poetry layout through its binding, loads a banner
 * into the binding's frame, and fills the RecyclerView with a PoetryAdapter over the bundled
 * poems, shown as a vertical list.
 */
package app.poetry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.R;

import databinding.PoetryBinding;

/**
 * Shows the poems of the string-array poetry, one card each.
 */
public class PoetryFragment extends Fragment {

    public PoetryAdapter adapter;
    public PoetryBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PoetryBinding.inflate(inflater, container, false);

        new BannerAdHelper(getActivity(), getString(R.string.banner_unit_ID_Fraggs), binding.adaptiveBanner).loadBanner();

        binding.rvMain.setLayoutManager(new LinearLayoutManager(getContext()));

        // The activity, not the fragment, becomes the adapter's context; DownloadClickListener
        // casts that context to Activity.
        adapter = new PoetryAdapter(getActivity(), getResources().getStringArray(R.array.poetry));

        binding.rvMain.setAdapter(adapter);

        return binding.getRoot();
    }
}
