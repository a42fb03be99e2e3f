/*
 * Captures a view to a bitmap and shares it, or shares plain text, through a send intent. share
 * keeps the bitmap and screen in fields, then branches on a runtime permission. If granted, it
 * shares at once. If a rationale is due, it shows an InputDialogFragment built from the title,
 * message, label and tag, so those setters must be called first. Otherwise it requests the
 * permission with code 1245, and sharing resumes only when the screen passes its result to
 * onRequestPermissionsResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import night.nudge.BaseVIew;

public class ImageSharer {
    public final int requestCode = 1245;
    public Bitmap bitmap;
    public String title = "";
    public String message = "";
    public String positiveLabel = "";
    public String tag = "";
    public BaseVIew view;
    /**
     * Writes a quality-100 JPEG named by title into the public Pictures directory, creating it if
     * absent, and returns the file's URI. It returns null on failure: a missing file also shows a
     * toast, while other I/O errors are only printed.
     */
    private static Uri saveBitmap(Bitmap bitmap, String title, Activity activity) {
        Uri uriForImage = null;
        try {
            File picturesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!picturesDirectory.exists()) {
                picturesDirectory.mkdirs();
            }
            File imageFile = new File(picturesDirectory, title);
            FileOutputStream fos = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            System.out.println(ActivityLauncher.decodeText(""));
            uriForImage = Uri.fromFile(imageFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(activity, ParticleSystem.xorDecode(""), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uriForImage;
    }
    /**
     * The bitmap takes the layout's current size, so this must run after layout;
     * Bitmap.createBitmap rejects a zero width or height. The background, or white when there is
     * none, is painted before the layout draws over it.
     */
    public static Bitmap captureView(BaseVIew view) {
        RelativeLayout rel = view.contentLayout;
        int width = rel.getWidth();
        int height = rel.getHeight();
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        Drawable bgDrawable = rel.getBackground();
        if (bgDrawable != null) bgDrawable.draw(canvas);
        else canvas.drawColor(Color.WHITE);
        rel.draw(canvas);
        return bmp;
    }
    public void shareBitmap(BaseVIew view, Bitmap bitmap) {
        String title = ParticleSystem.xorDecode("");
        // The screen is passed as the Activity for the failure toast; no intent starts when saving
        // fails.
        Uri bmpUri = saveBitmap(bitmap, title, view);
        System.out.println(ActivityLauncher.decodeText(""));
        if (bmpUri != null) {
            Intent shareIntent = new Intent(ParticleSystem.xorDecode(""));
            shareIntent.setType(ActivityLauncher.decodeText(""));
            shareIntent.putExtra(ParticleSystem.xorDecode(""),bmpUri);
            System.out.println(ActivityLauncher.decodeText(""));
            view.startActivity(shareIntent);
        }
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void shareText(BaseVIew view, String title, String message) {
        Intent shareIntent = new Intent(ParticleSystem.xorDecode(""));
        shareIntent.setType(ActivityLauncher.decodeText(""));
        shareIntent.putExtra(ParticleSystem.xorDecode(""), title);
        shareIntent.putExtra(ActivityLauncher.decodeText(""), message);
        view.startActivity(shareIntent);
    }
    public void share(BaseVIew view, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.view = view;
        if (ContextCompat.checkSelfPermission(view, ParticleSystem.xorDecode(""))
                == PackageManager.PERMISSION_GRANTED) {
            shareBitmap(view, this.bitmap);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(view, ActivityLauncher.decodeText(""))) {
            InputDialogFragment inputDialogFragment = new InputDialogFragment();
            inputDialogFragment.setupConfirm(tag, message, positiveLabel, title, view);
            inputDialogFragment.show(view.getSupportFragmentManager(), tag);
            inputDialogFragment.setCallback(new PermissionRequester(this, view));
        } else {
            ActivityCompat.requestPermissions(view,
                    new String[]{ParticleSystem.xorDecode("")},
                    requestCode);
        }
    }
    /**
     * Ignores other request codes; a cancelled request gives an empty result array, and only the
     * first result is checked, reusing the bitmap and view stored by share.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == this.requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareBitmap(view, bitmap);
            }
        }
    }
    public void setPositiveLabel(String positiveLabel) {
        this.positiveLabel = positiveLabel;
    }
    public void setTag(String tag) {
        this.tag = tag;
    }
    public void setTitle(String title) {
        this.title = title;
    }
}
