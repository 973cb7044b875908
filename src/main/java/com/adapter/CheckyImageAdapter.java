/*
 * RecyclerView adapter for a list of CheckerImageEntry records. Each row shows an image loaded
 * from a local file path, its capture time and a share icon. Binding loads the thumbnail through
 * the Universal Image Loader singleton. It also attaches listeners that hold this adapter and the
 * entry to the row and to the share icon.
 */
package com.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.models.CheckerImageEntry;
import com.phone.utility.R;
import com.utils.DateUtils;

import java.io.File;
import java.util.List;

public class CheckyImageAdapter extends RecyclerView.Adapter {

    /**
     * Entries are cast to CheckerImageEntry on bind, and a null list counts as empty.
     */
    private List items;

    Context context;

    public CheckyImageAdapter(Context context, List items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return (null != items ? items.size() : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createHolder(viewGroup, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindCheckyHolder((CheckyViewHolder) viewHolder, position);
    }

    public void bindCheckyHolder(CheckyViewHolder holder, int position) {
        CheckerImageEntry item = (CheckerImageEntry) items.get(position);
        Uri imageUri = Uri.fromFile(new File(item.getImagePath()));
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The singleton is initialised with a default configuration on each bind, before
        // displayImage runs, because loading needs an initialised loader.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        imageLoader.displayImage(imageUri.toString(), holder.thumbnail);
        // DateUtils receives the stored value together with the full yyyy-MM-dd HH:mm:ss pattern
        // and the 12-hour hh:mm:ss a pattern, and its result becomes the row's time text.
        String time = DateUtils.formatDate(item.getDateTime(), "yyyy-MM-dd HH:mm:ss", "hh:mm:ss a");
        holder.dateTimeText.setText(time);
        holder.wholeLayout.setOnClickListener(new CheckyImageClickListener(this, item));
        holder.shareImage.setOnClickListener(new ShareImageClickListener(this, item));
    }

    public CheckyViewHolder createHolder(ViewGroup viewGroup, int position) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.checky_list_row, null);
        return new CheckyViewHolder(this, itemView);
    }
}
