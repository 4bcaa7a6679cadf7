/*
 * Crops a picture chosen elsewhere: it decodes the image at the "imgPath" extra, shows it under a
 * full-screen ClipView overlay, and lets the user drag it with one finger and pinch-zoom it with
 * two. The initial fit waits for the overlay's first draw, because only then are the clip
 * rectangle's margins and size known. baseMatrix is the live image transform, and savedMatrix
 * snapshots it when each gesture starts. On OK, the window's drawn pixels inside the clip
 * rectangle are written as JPEG to the "imgcutpath" extra, and the activity finishes with
 * RESULT_OK.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.ToastUtils;
import net.talsatix.consignor.view.ClipView;

public class CutPhotoActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener{
    /**
     * Live transform of the image; the initial fit and every gesture write into it, and onTouch
     * pushes it to the ImageView after each event.
     */
    private Matrix baseMatrix = new Matrix();//平移缩放
    /**
     * Copy of baseMatrix taken when a gesture starts; each move rebuilds baseMatrix from it, so
     * offsets and zoom are not applied twice.
     */
    private Matrix savedMatrix = new Matrix();
    /**
     * 0 means no gesture, 1 means a one-finger drag, and 2 means a two-finger pinch.
     */
    private int touchMode = 0;//点的个数
    private PointF startPoint = new PointF();//触点坐标
    private PointF midPoint = new PointF();//中心坐标
    /**
     * Finger distance when the pinch started; later distances are divided by it to get the zoom
     * factor.
     */
    private float oldDist = 1f;//手指间距
    private String outputPath = "";//输出图片地址
    private String imgPath = "";//原始图片地址

    private Bitmap bitmap;
    private ImageView imageView;
    private Button okButton;
    private Button cancelButton;
    private ClipView clipView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cut_photo_layout);
        // Must run before initViews, because the decode reads imgPath.
        loadIntentData();
        initViews();
    }

    private void loadIntentData(){
        Intent data = getIntent();
        if (null != data){
            if (data.hasExtra("imgPath")){
                imgPath = data.getStringExtra("imgPath");
            }
            if (data.hasExtra("imgcutpath")){
                outputPath = data.getStringExtra("imgcutpath");
            }
        }
    }

    /**
     * If decoding fails, it shows a toast, finishes the activity and returns early, so no views or
     * listeners are set up.
     */
    private void initViews() {
        try {
            bitmap = BitmapFactory.decodeFile(imgPath);
            // decodeFile signals failure by returning null, so null is turned into an exception
            // and handled by the same catch as a thrown error.
            if (bitmap == null) throw new IllegalArgumentException(imgPath);
        }catch (Exception e){
            e.printStackTrace();
            ToastUtils.showShort("图片过大,请重新选择");
            finish();
            return;
        }
        imageView = (ImageView) findViewById(R.id.imageView);
        okButton = (Button) findViewById(R.id.ok);
        cancelButton = (Button) findViewById(R.id.cancle);

        imageView.setOnTouchListener(this);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // 控制器初始化
        setupClipView(imageView.getTop(), bitmap);
    }

    // 初始化控制器
    private void setupClipView(int top, final Bitmap bitmap) {
        // The fit is deferred to the draw-complete callback, because the clip margins and size
        // read below only exist once ClipView has drawn.
        clipView = new ClipView(this);
        clipView.setCustomTopBarHeight(top);
        clipView.addOnDrawCompleteListener(new ClipView.OnDrawCompleteListener() {
            @Override
            public void onDrawComplete() {
                // Removing the listener first makes the fit run once; without it, every redraw
                // would post another scale and translate onto baseMatrix.
                clipView.removeOnDrawCompleteListener();
                int leftMargin = clipView.getClipLeftMargin();
                int topMargin = clipView.getClipTopMargin();
                int clipWidth = clipView.getClipWidth();
                int clipHeight = clipView.getClipHeight();

                int clipCenterX = leftMargin + clipWidth / 2;
                int clipCenterY = topMargin + clipHeight / 2;

                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                // Width is matched for portrait or square bitmaps, and height for landscape ones.
                // For example, a 600x600 clip and a 1200x800 bitmap give scale 600/800 = 0.75, so
                // the image is 900x600.
                float scale = 1f * clipWidth / bitmapWidth;
                if (bitmapWidth > bitmapHeight) {
                    scale = 1f * clipHeight / bitmapHeight;
                }
                float targetScaledWidth = bitmapWidth * scale;
                float targetScaledHeight = bitmapHeight * scale;
                float scaleWidth = targetScaledWidth / 2;
                // With the clip center at (360,500), a 900x600 scaled image and top 0, the
                // translation is (360-450, 500-300) = (-90,200), which centers the image on the
                // clip. A nonzero top-bar height shifts it up by that amount.
                float scaleHeight = targetScaledHeight / 2 + clipView.getCustomTopBarHeight();
                // setImageMatrix only takes effect with the MATRIX scale type.
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
                baseMatrix.postScale(scale, scale);
                baseMatrix.postTranslate(clipCenterX - scaleWidth, clipCenterY - scaleHeight);
                imageView.setImageMatrix(baseMatrix);
                imageView.setImageBitmap(bitmap);
            }
        });
        // Layered on top of the already-set layout, so the overlay covers the ImageView and the
        // buttons.
        addContentView(clipView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT));


    }

    /**
     * 屏幕触摸事件
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView imageView = (ImageView) v;

        // Masking drops the pointer-index bits, so second-finger down and up events match their
        // cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            // 主点按下
            case MotionEvent.ACTION_DOWN:
                // Remembers the matrix and the finger origin; moves are measured from these.
                savedMatrix.set(baseMatrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = 1;
                break;

            // 副点按下
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // A pinch starts only when the fingers are more than 10 px apart, which keeps the
                // zoom divisor from being tiny.
                if (oldDist > 10f) {
                    savedMatrix.set(baseMatrix);
                    midPoint(midPoint, event);
                    touchMode = 2;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture; a remaining finger does nothing until a new
                // ACTION_DOWN.
                touchMode = 0;
                break;

            // 滑动事件
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {// 单指
                    // Restoring the snapshot and applying the total offset from the start point
                    // keeps a drag of 30 px exact, however many move events it arrives in.
                    baseMatrix.set(savedMatrix);
                    baseMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (touchMode == 2) {// 双指
                    float newDistance = spacing(event);
                    if (newDistance > 10f) {
                        baseMatrix.set(savedMatrix);
                        // A start distance of 200 and a current distance of 300 give a zoom of 1.5
                        // relative to the snapshot, centered on the midpoint from pinch start.
                        float scale = newDistance / oldDist;
                        baseMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
                break;
        }
        imageView.setImageMatrix(baseMatrix);
        return true;
    }

    // 触碰两点间距离
    private float spacing(MotionEvent event) {
        // Reads pointers 0 and 1, so it is only called for events that carry two pointers.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    //取手势中心点
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Captures what is drawn on screen, not the source bitmap, by cutting the clip rectangle out
     * of the decor view's drawing cache.
     */
    private Bitmap captureClipBitmap() {
        View v = getWindow().getDecorView();
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The visible frame's top is added to the clip's top margin to map the rectangle into
        // decor-view coordinates.
        int statusBarHeight = rect.top;
        Bitmap bmp = Bitmap.createBitmap(v.getDrawingCache(),clipView.getClipLeftMargin(),
                statusBarHeight + clipView.getClipTopMargin(),
                clipView.getClipWidth(),
                clipView.getClipHeight());
        v.destroyDrawingCache();
        return bmp;
    }

    private void saveClipBitmap(){
        FileOutputStream b;
        File file = new File(outputPath);
        // Any existing file at the output path is deleted before writing.
        if (file.exists()) file.delete();
        try {
            b = new FileOutputStream(file);
            Bitmap targetBmp = captureClipBitmap();
            // JPEG at quality 100; the stream is flushed and closed only when no exception occurs,
            // and failures are only logged.
            targetBmp.compress(Bitmap.CompressFormat.JPEG, 100, b);// 把数据写入文件

            if (targetBmp != null && !targetBmp.isRecycled()) {
                targetBmp.recycle();
                System.gc();
                System.out.println("图片资源已回收，控制内存占用");
            }

            b.flush();
            b.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // OK returns no data, so the caller reads the file at the path it passed in. Cancel frees
        // the source bitmap and finishes without setting a result.
        switch (v.getId()) {
            case R.id.ok:
                saveClipBitmap();
                setResult(RESULT_OK,null);
                finish();
                break;
            case R.id.cancle:
                if (null != bitmap &&!bitmap.isRecycled()){
                    bitmap.recycle();
                    System.gc();
                }
                finish();
                break;
        }
    }

}
