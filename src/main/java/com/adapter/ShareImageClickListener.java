package com.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.models.CheckerImageEntry;

import java.io.File;

/**
 * Share icon of an image row: offers the row's image file to the apps that take images.
 */
class ShareImageClickListener implements View.OnClickListener {

    /**
     * Its context field starts the chooser, since this listener is not itself a context.
     */
    final CheckyImageAdapter checkyImageAdapter;
    final CheckerImageEntry item;

    ShareImageClickListener(CheckyImageAdapter checkyImageAdapter, CheckerImageEntry item) {
        this.checkyImageAdapter = checkyImageAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(item.getImagePath())));
        // The chooser asks for the target app on every tap.
        checkyImageAdapter.context.startActivity(Intent.createChooser(share, "Share Image"));
    }
}
