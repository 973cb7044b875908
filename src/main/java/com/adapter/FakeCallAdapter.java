/*
 * RecyclerView adapter listing scheduled fake calls. Each row shows the entry's contact name,
 * number and time as bold-labelled HTML. Its delete icon gets a DeleteFakeCallListener that edits
 * this adapter's calls list directly.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.models.FakeCallEntry;
import com.phone.utility.R;

import java.util.List;

public class FakeCallAdapter extends RecyclerView.Adapter {

    /**
     * Package-visible so the delete listener can remove entries. It holds FakeCallEntry objects,
     * and a null list counts as empty.
     */
    List calls;

    Context context;

    public FakeCallAdapter(Context context, List calls) {
        this.calls = calls;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return (null != calls ? calls.size() : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createHolder(viewGroup, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindCallHolder((FakeCallViewHolder) viewHolder, position);
    }

    public void bindCallHolder(FakeCallViewHolder holder, int position) {

        FakeCallEntry call = (FakeCallEntry) calls.get(position);
        holder.nameText.setText(Html.fromHtml("<b>Name - </b>" + call.getContactName()));
        holder.numberText.setText(Html.fromHtml("<b>Phone Number - </b>" + call.getContactNumber()));
        // The value of getDateTime is shown as stored, without any formatting.
        holder.timeText.setText(Html.fromHtml("<b>Time - </b>" + call.getDateTime()));
        // The position is captured at bind time. After a deletion, notifyDataSetChanged rebinds
        // every row, so the remaining rows get their current positions.
        holder.deleteImage.setOnClickListener(new DeleteFakeCallListener(this, call, position));
    }

    public FakeCallViewHolder createHolder(ViewGroup viewGroup, int position) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fakecall_list_row, null);
        return new FakeCallViewHolder(this, itemView);
    }

}
