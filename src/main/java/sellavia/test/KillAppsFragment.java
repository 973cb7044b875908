package sellavia.test;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.phone.utility.R;

public class KillAppsFragment extends Fragment {
    /**
     * Set in onCreateView from getActivity(); null until the view has been created.
     */
    Context context;

    public KillAppsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_callrecording, container, false);
        // Context is fetched only after inflation; the button handler calls getActivity() again on each
        // click instead of using this field.
        context = getActivity();
        ((Button) rootView.findViewById(R.id.btn_killapps)).setOnClickListener(new KillAppsClickListener(this));

        return rootView;
    }
}
