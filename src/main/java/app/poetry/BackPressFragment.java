/*
 * Builds an exit-confirmation screen by inflating its layout and looking up the ad container and
 * two buttons. One button finishes the hosting MainActivity and the other pops the back stack. The
 * activity's shared banner view is moved into this screen's ad container after being detached from
 * any earlier parent. A missing view stops creation with a NullPointerException naming that view's
 * resource.
 */
package app.poetry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.MainActivity;

import databinding.BackPressFraggBinding;

public class BackPressFragment extends Fragment {


    public BackPressFraggBinding binding;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view =inflater.inflate(com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.R.layout.back_press_fragg,container,false);
        // Id of the view being looked up, reported if it is missing.
        int missingId = com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.R.id.adLayout;
        FrameLayout adLayout = (FrameLayout) ViewBindings.findChildViewById(view,
                com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.R.id.adLayout);
        if (adLayout != null) {
            // missingId is advanced before each lookup so that, on failure, it names the view that
            // was not found; a null exit button, for example, leaves it at exit_btn.
            missingId = com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.R.id.exit_btn;
            Button exitButton = (Button) ViewBindings.findChildViewById(view,
                    com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.R.id.exit_btn);
            if (exitButton != null) {
                missingId = com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.R.id.sure_btn;
                Button sureButton = (Button) ViewBindings.findChildViewById(view,
                        com.Muharram.Karbla.Ishq_e_ImamHussainPoetry.R.id.sure_btn);
                if (sureButton != null) {
                    binding = new BackPressFraggBinding((LinearLayout) view, adLayout, exitButton, sureButton);
                    // The host from getActivity() must be a MainActivity, otherwise this cast throws
                    // ClassCastException.
                    MainActivity activity= (MainActivity) getActivity();
                    binding.sureBtn.setOnClickListener(v -> activity.finish());
                    // Cancelling pops this fragment's transaction from the parent fragment manager
                    // instead of closing the activity.
                    binding.exitBtn.setOnClickListener(v -> getParentFragmentManager().popBackStack());

                    if(activity.adView!=null){
                        ViewGroup adParent= (ViewGroup) activity.adView.getParent();
                        // A view can have only one parent, so addView would throw
                        // IllegalStateException if the banner were still attached to another
                        // layout.
                        if(adParent!=null)
                        adParent.removeView(activity.adView);
                        ((FrameLayout) binding.adLayout).removeAllViews();
                        ((FrameLayout) binding.adLayout).addView(activity.adView);

                    }
                    return (LinearLayout) binding.root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));


    }
}
