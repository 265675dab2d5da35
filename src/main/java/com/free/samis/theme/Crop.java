/*
 * Shows the image at Photo.cropUri in a crop view locked to a 7:6 frame, and returns the outcome
 * through the static Photo.imageUri, which the caller reads after this activity finishes. The next
 * button saves the cropped bitmap as a PNG, named by the current time, in a folder named after the
 * app under external storage. The skip button passes the source URI through without writing any
 * file. A failed save clears imageUri and returns RESULT_CANCELED.
 */
package com.free.samis.theme;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.common.ActivityNavigator;

@SuppressLint("WrongConstant")
public class Crop extends AppCompatActivity {
    //声明布局页面中出现的控件
    android.widget.ImageView backButton;
    android.widget.Button nextButton, skipButton;

    CropImageView cropView;

    public void saveBitmap(Bitmap bmp) {
        Photo.imageUri = null;  // clear any previous result

        // The folder name comes from the app_name string resource and is also stored in the shared
        // ActivityNavigator field.
        ActivityNavigator.appFolderName = getResources().getString(R.string.app_name);

        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        // The name has one-second resolution, so two saves in the same second get the same file
        // name, and the second overwrites the first.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = df.format(c.getTime());
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/" + ActivityNavigator.appFolderName, formattedDate + ".png");
        // Set before the write and cleared again if the write fails, so RESULT_OK is returned only
        // with a written file.
        Photo.imageUri = Uri.fromFile(file);      // new resultURI is created or updated
        MediaScannerConnection.scanFile(getApplicationContext(),
                new String[]{file.getAbsolutePath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        // Creates the app folder if it is missing, because FileOutputStream cannot open a file
        // whose parent directory does not exist.
        file.getParentFile().mkdirs();
        // try-with-resources closes the stream on both success and failure, before the catch block
        // deletes the file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // compress reports failure by returning false, so this is turned into an exception to
            // reach the same cleanup. PNG is lossless, so the quality value 100 has no effect.
            if (!bmp.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new IOException("PNG not written");
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            Photo.imageUri = null;
        }
        // This scan runs after the write attempt, so it sees the file as it finally is: written,
        // or deleted after a failure.
        MediaScannerConnection.scanFile(getApplicationContext(),
                new String[]{file.getAbsolutePath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        // The caller reads Photo.imageUri after this result; the skip button returns RESULT_OK
        // too.
        setResult(Photo.imageUri != null ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //将布局页面和java类链接
        setContentView(R.layout.activity_crop);

        //将各个控件与对应的id进行绑定
        backButton = (android.widget.ImageView) findViewById(R.id.iv_back);
        nextButton = (android.widget.Button) findViewById(R.id.iv_next);
        skipButton = (android.widget.Button) findViewById(R.id.iv_skip);

        cropView = findViewById(R.id.cropImageView);
        // The crop frame keeps a width-to-height ratio of 7 to 6. For example, a frame 700 pixels
        // wide is 600 pixels tall.
        cropView.setAspectRatio(7, 6);
        // The image loads in the background. The caller must set Photo.cropUri before starting
        // this activity.
        cropView.setImageUriAsync(Photo.cropUri);

        //实现后退按钮的点击功能
        backButton.setOnClickListener(new android.view.View.OnClickListener() {
            //后退按钮点击事件
            @Override
            public void onClick(android.view.View view) {
                //执行后退按钮的功能
                onBackPressed();
            }
        });

        //保存按钮点击事件
        nextButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Toast.makeText(getApplicationContext(), "Please Wait....", Toast.LENGTH_SHORT).show();

                //获取截取的图片并将其保存
                Bitmap croppedImage = cropView.getCroppedImage();
                saveBitmap(croppedImage);
            }
        });

        //跳过按钮点击事件
        skipButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Toast.makeText(getApplicationContext(), "Please Wait....", Toast.LENGTH_SHORT).show();

                //将原图片传入输出图片
                Photo.imageUri = Photo.cropUri;
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
