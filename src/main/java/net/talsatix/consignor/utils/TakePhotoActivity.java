package net.talsatix.consignor.utils;

import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

import cn.leo.magic.screen.ScreenAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Own camera screen, used on devices whose camera app does not return pictures reliably. It shows
 * the back camera's preview; a tap takes the picture, writes it as a JPEG to the path passed in
 * "photoname" and ends with RESULT_OK.
 */
public class TakePhotoActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    private Camera camera;
    private String photoPath;
    private boolean takingPicture;

    // onCreate runs through ScreenAspect's around advice; the real body is onCreate(activity, ...)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] args = {this, savedInstanceState, joinPoint};
            aspect.around(new TakePhotoAction(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static JoinPoint.StaticPart joinPointStaticPart = null;

    static {
        Factory factory = new Factory("TakePhotoActivity.java", TakePhotoActivity.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "net.talsatix.consignor.utils.TakePhotoActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 30);
    }

    static final void onCreate(final TakePhotoActivity activity, Bundle bundle, JoinPoint joinPoint) {
        activity.callSuperOnCreate(bundle);
        activity.photoPath = activity.getIntent().getStringExtra("photoname");
        SurfaceView preview = new SurfaceView(activity);
        preview.getHolder().addCallback(activity);
        preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.takePicture();
            }
        });
        activity.setContentView(preview);
    }

    private void callSuperOnCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    private void takePicture() {
        if (camera == null || takingPicture) {
            return;
        }
        takingPicture = true;
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera c) {
                if (savePicture(data)) {
                    setResult(RESULT_OK);
                } else {
                    ToastUtils.showShort("拍照失败");
                }
                finish();
            }
        });
    }

    private boolean savePicture(byte[] data) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(photoPath);
            fos.write(data);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            takingPicture = false;
            camera = Camera.open();
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("打开相机失败");
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
