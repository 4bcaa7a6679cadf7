// Stand-in for the MuPDF demo viewer activity (com.lm.artifex.mupdfdemo.MuPDFActivity, served only from
// Artifex's own repository). It is started with ACTION_VIEW and a plain file path as data. It hands the
// file on to the system PDF viewer (through the app's FileProvider, authority <package>.fileProvider)
// and finishes; when no viewer or provider is available it stays open and shows which file it was given.
package com.lm.artifex.mupdfdemo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.widget.TextView;

import java.io.File;

public class MuPDFActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri data = getIntent().getData();
        String path = data == null ? null : data.getPath();
        if (path != null) {
            Intent view = viewerIntent(new File(path));
            if (view != null && view.resolveActivity(getPackageManager()) != null) {
                startActivity(view);
                finish();
                return;
            }
        }
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(path == null ? "No PDF file given" : "PDF file: " + path);
        setContentView(text);
    }

    private Intent viewerIntent(File file) {
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
        } catch (IllegalArgumentException e) {
            // No provider under that authority, or the file lies outside its paths.
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
