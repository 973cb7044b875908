/*
 * Holds the views of one checky_list_row, looked up once so CheckyImageAdapter can set the
 * thumbnail, the time text and the two click targets on each bind.
 */
package com.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.phone.utility.R;

public class CheckyViewHolder extends RecyclerView.ViewHolder {
	final CheckyImageAdapter	checkyImageAdapter;
	protected ImageView thumbnail;
    protected ImageView shareImage;

    protected TextView dateTimeText;
    protected LinearLayout wholeLayout;


    public CheckyViewHolder(CheckyImageAdapter checkyImageAdapter, View v) {
		super(v);
		this.checkyImageAdapter = checkyImageAdapter;
        thumbnail = (ImageView) v.findViewById(R.id.thumbnail);
        shareImage = (ImageView) v.findViewById(R.id.img_share);
        dateTimeText = (TextView) v.findViewById(R.id.tv_datetime);
        // The whole row layout is the tap target that opens the full image dialog.
        wholeLayout = (LinearLayout) v.findViewById(R.id.ll_whole);
    }
}
