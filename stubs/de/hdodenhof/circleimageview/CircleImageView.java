/*
 * Any scale type may still be set here, whereas de.hdodenhof's view throws for all but
 * CENTER_CROP.
 */
package de.hdodenhof.circleimageview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import java.io.InputStream;

/** Stand-in for de.hdodenhof's CircleImageView: an image view clipped to a circle. */
public class CircleImageView extends ImageView {
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }

    /** Shows the picture that a file: or content: uri points at (read here as a stream); an unreadable one leaves it empty. */
    @Override
    public void setImageURI(Uri uri) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            setImageDrawable(null);
        }
    }
}
