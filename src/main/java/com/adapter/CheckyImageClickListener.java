/*
 * Opens a dialog showing one CheckerImageEntry's image in the dialogue_checkyimage layout when its
 * row is tapped. The image is loaded from the entry's file path through the Universal Image Loader
 * singleton. The close icon dismisses the dialog through DismissImageDialogListener.
 */
package com.adapter;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.models.CheckerImageEntry;
import com.phone.utility.R;

import java.io.File;

class CheckyImageClickListener implements View.OnClickListener {

    final CheckyImageAdapter	checkyImageAdapter;
    final CheckerImageEntry item;

    CheckyImageClickListener(CheckyImageAdapter checkyImageAdapter,
			CheckerImageEntry item) {
		this.checkyImageAdapter = checkyImageAdapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {

        Dialog dialog = new Dialog(checkyImageAdapter.context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The title feature is requested before setContentView, which is the order requestFeature
        // requires.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_checkyimage);
        ImageView thumbImage = (ImageView) dialog.findViewById(R.id.img_checky);
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new DismissImageDialogListener(this, dialog));

        Uri imageUri = Uri.fromFile(new File(item.getImagePath()));
        ImageLoader imageLoader = ImageLoader.getInstance();
        // The loader is initialised with the adapter's context before loading, the same way the
        // adapter's bind does it.
        imageLoader.init(ImageLoaderConfiguration.createDefault(checkyImageAdapter.context));
        imageLoader.displayImage(imageUri.toString(), thumbImage);
        imageLoader.displayImage(imageUri.toString(), thumbImage);

        dialog.show();
    }
}
