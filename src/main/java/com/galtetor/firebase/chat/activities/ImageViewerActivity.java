/*
 * Shows one image full screen. The window becomes full screen before the layout is set, the
 * toolbar takes its title and subtitle from the extras, and the image url extra is loaded into the
 * view. Back closes the screen.
 */
package com.galtetor.firebase.chat.activities;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import chat.ui.AppUtils;
import chat.ui.Navigator;

/**
 * Shows one image full screen, with its title and subtitle over it.
 */
public class ImageViewerActivity extends BaseActivity {

    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added before setContentView so the first layout is already full screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_viewer);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra(Navigator.EXTRA_TITLE));
        toolbar.setSubtitle(getIntent().getStringExtra(Navigator.EXTRA_SUBTITLE));
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(v -> finish());

        imageView = findViewById(R.id.imageView);
        AppUtils.loadImage(getApplicationContext(), getIntent().getStringExtra(Navigator.EXTRA_IMAGE_URL), imageView);
    }
}
