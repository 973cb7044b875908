/*
 * Loads today's and yesterday's image counts and today's image list off the UI thread, then writes
 * them into CallCheckFragment's views. doInBackground calls loadCounts, which stores its results
 * in host fields and builds the adapter there. onPostExecute then passes the empty result string
 * to showCounts, which runs on the UI thread and reads those fields back.
 */
package sellavia.test;

import android.os.AsyncTask;

import com.adapter.CheckyImageAdapter;
import com.utils.DateUtils;

class CountLoadTask extends AsyncTask  {
    final CallCheckFragment host;
    /**
     * Stays 0 when yesterday's query fails.
     */
    int yesterdayCount = 0;

    CountLoadTask(final CallCheckFragment host) {
        this.host = host;
    }
    /**
     * Each query opens and closes the database in its own try, so a failure leaves that value
     * unchanged and the other queries still run. The list query reads the selectedDate set by the
     * first block, so the blocks must keep this order.
     */
    protected String loadCounts(String... params) {
        try {
            host.database.openDatabase();
            host.selectedDate = DateUtils.getCurrentDate();
            host.recordCount = host.database.countImagesByDate(DateUtils.getCurrentDate());
            host.database.closeDatabase();
        } catch (Exception e) {
        }
        try {
            host.database.openDatabase();
            yesterdayCount = host.database.countImagesByDate(DateUtils.getYesterdayDate());
            host.database.closeDatabase();
        } catch (Exception e) {
        }

        try {
            host.database.openDatabase();
            host.records = host.database.getImagesByDate(host.selectedDate);
            host.database.closeDatabase();
        } catch (Exception e) {
        }

        host.adapter = new CheckyImageAdapter(host.getActivity(), host.records);
        return "";
    }

    protected void showCounts(String result) {
        host.todayCountText.setText("Today Count - " + host.recordCount);
        host.selectedCountText.setText(host.recordCount + "");
        host.dateButton.setText(DateUtils.formatDate(host.selectedDate, "yyyy-MM-dd", "dd/MMM/yyyy"));
        host.yesterdayCountText.setText("Yesterday Count - " + yesterdayCount);
        host.recyclerView.setAdapter(host.adapter);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadCounts();
    }


    @Override
    protected void onPostExecute(Object result) {
        showCounts((String) result);
    }

}
