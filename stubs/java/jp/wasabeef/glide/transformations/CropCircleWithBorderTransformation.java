// Stand-in for glide-transformations' CropCircleWithBorderTransformation (jp.wasabeef; the served 4.3.0 is for
// Glide 4, the build uses Glide 3.7.0): a Glide 3 bitmap transformation that crops the image to a centred circle
// and rings it with a border of the given width and colour.
package jp.wasabeef.glide.transformations;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

public class CropCircleWithBorderTransformation implements Transformation<Bitmap> {
    private final int borderSize;
    private final int borderColor;

    public CropCircleWithBorderTransformation(int borderSize, int borderColor) {
        this.borderSize = borderSize;
        this.borderColor = borderColor;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap src = resource.get();
        int size = Math.min(src.getWidth(), src.getHeight());
        final Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix m = new Matrix();
        m.setTranslate(-(src.getWidth() - size) / 2f, -(src.getHeight() - size) / 2f);
        shader.setLocalMatrix(m);
        paint.setShader(shader);
        Canvas canvas = new Canvas(out);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (borderSize > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(borderColor);
            border.setStrokeWidth(borderSize);
            canvas.drawCircle(r, r, r - borderSize / 2f, border);
        }
        // The result is a plain Resource rather than one from Glide's BitmapPool, so recycle()
        // frees the bitmap outright instead of giving it back to the pool as the library's Glide 3
        // transformations do.
        return new Resource<Bitmap>() {
            @Override
            public Bitmap get() {
                return out;
            }

            @Override
            public int getSize() {
                return out.getByteCount();
            }

            @Override
            public void recycle() {
                out.recycle();
            }
        };
    }

    @Override
    public String getId() {
        return "CropCircleWithBorderTransformation(borderSize=" + borderSize + ", borderColor=" + borderColor + ")";
    }
}
