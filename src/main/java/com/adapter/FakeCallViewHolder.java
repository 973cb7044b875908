/*
 * Holds the name, number, time and delete views of one fakecall_list_row, found once so
 * FakeCallAdapter.bindCallHolder can refill them on each bind.
 */
package com.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.phone.utility.R;

public class FakeCallViewHolder extends RecyclerView.ViewHolder {
	final FakeCallAdapter	fakeCallAdapter;
	protected TextView nameText;
    protected TextView numberText;
    protected TextView timeText;
    protected ImageView deleteImage;

    public FakeCallViewHolder(FakeCallAdapter fakeCallAdapter, View v) {
		super(v);
		this.fakeCallAdapter = fakeCallAdapter;
        // The name text comes from the view id tv_nane in the row layout.
        nameText = (TextView) v.findViewById(R.id.tv_nane);
        numberText = (TextView) v.findViewById(R.id.tv_number);
        timeText = (TextView) v.findViewById(R.id.tv_datetime);
        deleteImage = (ImageView) v.findViewById(R.id.img_delete);
    }
}
