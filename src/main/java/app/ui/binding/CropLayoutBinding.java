/*
 * Abstract data-binding holder for an image-cropping screen. It keeps the crop view, a loading
 * view, the root frame, an image view and a nested button binding, and declares two bindable
 * variables whose setters a subclass implements. The toolbar passed to the constructor is not
 * stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.view.LoadingView;

import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class CropLayoutBinding extends ViewDataBinding {
    public final ButtonLayoutBinding buttonBinding;

    public final CropImageView cropImageView;

    public final LoadingView loadingView;

    public final FrameLayout frameLayout;

    public final ImageView imageView;

    public boolean loading;

    public View.OnClickListener clickListener;

    /**
     * Abstract so the subclass can mark its own dirty bit and request a rebind when the value
     * changes.
     */
    public abstract void setLoading(boolean loading);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public CropLayoutBinding(Object bindingComponent, View root, int localFieldCount, ButtonLayoutBinding buttonLayoutBinding, CropImageView cropImageView, LoadingView loadingView, FrameLayout frameLayout, ImageView imageView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.buttonBinding = buttonLayoutBinding;
        this.cropImageView = cropImageView;
        this.loadingView = loadingView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
    }
}
