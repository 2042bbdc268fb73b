/*
 * Shows the "poetry" node of Firebase Realtime Database as a list through PoetryAdapter2, with a
 * banner ad above it. The view starts with an empty list handed to the adapter. A value listener
 * rebuilds that same list from the node's children on every change, then notifies the adapter. The
 * listener is attached in onCreateView and removed in onDestroyView, so each view lifetime holds
 * one registration.
 */
package app.poetry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import databinding.PoetryBinding;
import model.Poem;

public class PoetryFragment3 extends Fragment {

    public ArrayList<Poem> poems;
    public PoetryAdapter2 adapter;
    public PoetryBinding binding;
    public DatabaseReference reference;
    public ValueEventListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PoetryBinding.inflate(inflater, container, false);

        new BannerAdHelper(getActivity(), getString(R.string.banner_unit_ID_Fraggs), binding.adaptiveBanner).loadBanner();

       // Kept in a field so onDestroyView can remove the listener from this same reference.
       reference = FirebaseDatabase.getInstance()
                .getReference("poetry");

        binding.rvMain.setHasFixedSize(true);

        binding.rvMain.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter holds this exact list, so refilling it here is what changes the shown rows.
        poems = new ArrayList<>();

        adapter = new PoetryAdapter2(getActivity(), poems);

        binding.rvMain.setAdapter(adapter);

        // Listen for value changes on the reference
        listener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Each snapshot holds the whole node, so the list is cleared and refilled in the
                // snapshot's child order rather than patched.
                poems.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    poems.add(child.getValue(Poem.class));
                }
                // A single full refresh after the loop, rather than one per added item.
                adapter.notifyDataSetChanged(); // Notify adapter after adding all items
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
            }
        });


        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the same listener instance addValueEventListener returned, so no updates reach
        // this fragment after its view is gone.
        reference.removeEventListener(listener);
    }


}
