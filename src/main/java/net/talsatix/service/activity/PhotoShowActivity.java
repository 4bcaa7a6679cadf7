package net.talsatix.service.activity;

import android.content.Intent;
import android.os.Bundle;

import net.talsatix.consignor.ui.activity.ImageShowActivity;

/**
 * The image viewer the invoice, noship, nocar and ixvedor screens open: the consignor image pager,
 * fed from their extras "imageList" (paths or URLs) and "position" (the first image shown).
 */
public class PhotoShowActivity extends ImageShowActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        intent.putStringArrayListExtra("photos", intent.getStringArrayListExtra("imageList"));
        intent.putExtra("currentitem", intent.getIntExtra("position", 0));
        super.onCreate(savedInstanceState);
    }
}
