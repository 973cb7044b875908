/*
 * Only inflates the call recording layout and keeps the activity as its context; it wires no
 * listeners and loads no data.
 */
package sellavia.test;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.phone.utility.R;

public class CallRecordingFragment extends Fragment {

    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_callrecording, container, false);

        context = getActivity();

        return view;

    }

}
