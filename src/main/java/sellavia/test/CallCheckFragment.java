/*
 * Shows record counts from a DatabaseHelper and lets the user list the records for one picked date
 * or delete them all. onCreateView opens the helper, binds the views and starts a CountLoadTask.
 * DatePickerClickListener opens a picker that calls back into onDateSet, which queries that date
 * and fills the recycler view. DeleteDataClickListener asks for confirmation before a full delete,
 * and the delete reruns the count task.
 */
package sellavia.test;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.adapter.CheckyImageAdapter;
import com.database.DatabaseHelper;
import com.phone.utility.R;
import com.utils.DateUtils;
import com.utils.ToastUtils;

import java.util.List;

public class CallCheckFragment extends Fragment implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {

    TextView todayCountText;
    TextView selectedCountText;
    TextView yesterdayCountText;
    Button deleteButton;
    Button dateButton;
    /**
     * Raw list for the selected date, replaced on each pick and handed to a new
     * CheckyImageAdapter.
     */
    List records;
    RecyclerView recyclerView;
    CheckyImageAdapter adapter;
    Context context;
    DatabaseHelper database;
    /**
     * Set from countImagesByDate; the selected-count label shows the loaded list's size instead.
     */
    int recordCount;

    /**
     * Empty until a date is picked, then the yyyy-MM-dd key that every date query uses.
     */
    String selectedDate = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_checky, container, false);

        context = getActivity();

        database = new DatabaseHelper(context);

        initViews(view);

        new CountLoadTask(this).execute();

        //Set click listeners
        deleteButton.setOnClickListener(new DeleteDataClickListener(this));

        //Setup click listeners
        dateButton.setOnClickListener(new DatePickerClickListener(this));

        return view;

    }

    public void initViews(View view) {

        todayCountText = (TextView) view.findViewById(R.id.tv_today_count);
        selectedCountText = (TextView) view.findViewById(R.id.tv_selected_count);
        yesterdayCountText = (TextView) view.findViewById(R.id.tv_yesterday_count);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        dateButton = (Button) view.findViewById(R.id.btn_date);
        deleteButton = (Button) view.findViewById(R.id.btn_install);

        //Set Text animation for Today count
        Animation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(400);
        anim.setStartOffset(20);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        todayCountText.startAnimation(anim);

    }

    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // The picker's month is zero-based, hence the + 1. Reparsing as yyyy-M-d and printing as
        // yyyy-MM-dd pads both fields, so month index 2 and day 5 become 03 and 05.
        selectedDate = DateUtils.formatDate(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth, "yyyy-M-d", "yyyy-MM-dd");
        String friendlyDate = DateUtils.formatDate(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth, "yyyy-M-d", "dd/MMM/yyyy");
        dateButton.setText(friendlyDate);

        //Available record count for selected date
        try {
            database.openDatabase();
            recordCount = database.countImagesByDate(selectedDate);
            database.closeDatabase();
        } catch (Exception e) {

        }

        //Load records for selected date
        database.openDatabase();
        records = database.getImagesByDate(selectedDate);
        database.closeDatabase();
        selectedCountText.setText("" + records.size());

        //Set recyclerview data
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CheckyImageAdapter(getActivity(), records);
        recyclerView.setAdapter(adapter);
        // An empty result still replaces the adapter, clearing any earlier list, before the toast
        // is shown.
        if (records.size() == 0){
            ToastUtils.showToast(getActivity(), "No record found for selected date");
        }
    }
}
