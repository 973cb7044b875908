package com.adapter;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.e.a.b.g_2;
import com.models.CheckerImageEntry;
import com.phone.utility.R;

import java.io.File;

/**
 * Opens a dialog showing the full image of the tapped entry.
 */
class CheckyImageClickListener implements View.OnClickListener {

    final CheckyImageAdapter	checkyImageAdapter;
    final CheckerImageEntry item;

    CheckyImageClickListener(CheckyImageAdapter checkyImageAdapter,
			CheckerImageEntry item) {
		this.checkyImageAdapter = checkyImageAdapter;
		this.item = item;
	}

	@Override
	public void onClick(View arg0) {

        Dialog dialog = new Dialog(checkyImageAdapter.context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Window setup precedes setContentView, which requestFeature requires.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_checkyimage);
        ImageView thumbImage = (ImageView) dialog.findViewById(R.id.img_checky);
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.img_close);
        imgClose.setOnClickListener(new DismissImageDialogListener(this, dialog));

        Uri imageUri = Uri.fromFile(new File(item.getImagePath()));
        g_2 imageLoader = g_2.a();
        // The loader is configured before any load is requested.
        imageLoader.a(com.e.a.b.h.a(checkyImageAdapter.context));
        imageLoader.a(imageUri.toString(), thumbImage);
        // The same image is requested twice into the same view.
        imageLoader.a(imageUri.toString(), thumbImage);

        dialog.show();
    }
}
