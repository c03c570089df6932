/*
 * Shows an item's artwork inside the inflated tile layout, as either a stack of full-size parallax
 * layer images or one aligned, tinted icon. The constructor with an item, and setItem, bind the
 * item, call setImage and tag the view with the item. setImage removes the image views it added on
 * its previous run before adding new ones into imgContainerL. Images load through ImageProvider,
 * and a remote load that fails falls back to the local drawable named by the layer or icon.
 */
package co.syvitro.android.wind.q.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.percentlayout.widget.PercentLayoutHelper;
import androidx.percentlayout.widget.PercentRelativeLayout;

import carbon.widget.FrameLayout;

import co.syvitro.android.wind.common.configuration.model.Icon;
import co.syvitro.android.wind.common.configuration.model.Item;
import co.syvitro.android.wind.common.configuration.model.Layer;
import co.syvitro.android.wind.common.picasso.ColorFilterTransformation;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.databinding.VTileBinding;
import co.syvitro.android.wind.q.util.helper.ImageProvider;
import co.syvitro.android.wind.q.util.helper.MovingStyle;
import co.syvitro.android.wind.q.util.helper.UIHelper;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

import com.squareup.picasso.Callback;

import java.util.ArrayList;

public class DashboardTile extends FrameLayout {

    public Item item;
    public VTileBinding binding;
    public LayoutInflater inflater;
    /**
     * Holds every ImageView that setImage inserted, so the next call removes exactly those and
     * leaves the layout's own children in place.
     */
    private final ArrayList<ImageView> addedViews = new ArrayList<>();

    /**
     * The item is assigned before init so init can bind it; the other constructors leave item null
     * and nothing is drawn until setItem is called.
     */
    public DashboardTile(Context context, Item item) {
        super(context);
        this.item = item;
        init();
    }

    public DashboardTile(Context context) {
        super(context);
        init();
    }

    public DashboardTile(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DashboardTile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public Item getItem() {
        return item;
    }

    /**
     * A null item only clears the field; the binding, tag and images from the previous item stay
     * as they were.
     */
    public void setItem(Item item) {
        this.item = item;
        if (item != null) {
            binding.setItem(item);
            setImage();
            setTag(item);
        }
    }

    private void init() {
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = VTileBinding.inflate(inflater, this, true);
        if (item != null) {
            binding.setItem(item);
            setImage();
            setTag(item);
        }
    }

    /**
     * The icon wins when present and the layers are then ignored. A NullPointerException in the
     * first block (for example a null item) returns after the old images have already been
     * removed.
     */
    public void setImage() {
        for (ImageView v : addedViews) {
            binding.imgContainerL.removeView(v);
        }
        addedViews.clear();
        Icon icon;
        PercentRelativeLayout.LayoutParams newLp;
        PercentLayoutHelper.PercentLayoutInfo pli;
        try {
            icon = item.getIcon();
            ArrayList<Layer> layers = item.getLayers();

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.imgContainerL.getLayoutParams();

            // Copies the container's own layout params; the same newLp instance and its percent
            // info are shared by every view added below.
            newLp = new PercentRelativeLayout.LayoutParams(lp);
            pli = newLp.getPercentLayoutInfo();

            //-- 1 check layer
            if (icon == null) {
                //-- Layer
                if (layers == null || layers.isEmpty()) {
                    return;
                }
                for (int i = 0; i < layers.size(); i++) {
                    Layer layer = layers.get(i);
                    // Records the list position on the layer; remote layer views also get the
                    // position as their tag.
                    layer.setIndex(i);
                    ParallaxImageView layerIV = new ParallaxImageView(getContext());
                    layerIV.setLayer(layer);

                    layerIV.setEnableScrollParallax(true);
                    layerIV.setParallaxStyles(new MovingStyle());

                    // 1f means 100%, so each layer fills the whole container, stacked in list
                    // order.
                    pli.heightPercent = 1f;
                    pli.widthPercent = 1f;
                    layerIV.setLayoutParams(newLp);

                    layerIV.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    binding.imgContainerL.addView(layerIV);
                    addedViews.add(layerIV);
                    if (!UtilitiesHelper.isEmpty(layer.getRemote())) {
                        setRemoteLayer(layer, layerIV);
                        layerIV.setTag(i);
                    } else {
                        setLocalLayer(layer, layerIV);
                    }
                }
                // Returns so the icon branch below never runs for a layer-only item.
                return;
            }
        } catch (NullPointerException e) { //-- Fail silently
            return;
        }
        try {
            ImageView iconIV = new ImageView(getContext());

            // Height is 40% of the container, and adjustViewBounds lets the width follow the
            // image's aspect ratio.
            pli.heightPercent = .4f;
            pli.widthPercent = -2f;
            iconIV.setAdjustViewBounds(true);


            /*
             * Alignment X - Y
             */

            //-- X
            switch (icon.getAlignment().getX()) {
                case "Left":
                    newLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    iconIV.setScaleType(ImageView.ScaleType.FIT_START);
                    break;
                case "Right":
                    newLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    iconIV.setScaleType(ImageView.ScaleType.FIT_END);
                    break;
                case "Center":
                    newLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    iconIV.setScaleType(ImageView.ScaleType.FIT_CENTER);

                    break;
                default:
                    newLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    iconIV.setScaleType(ImageView.ScaleType.FIT_END);
                    break;
            }
            //-- Y
            switch (icon.getAlignment().getY()) {
                case "Top":
                    newLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    break;
                case "Bottom":
                    newLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    break;
                case "Center":
                    newLp.addRule(RelativeLayout.CENTER_VERTICAL);
                    break;
                default:
                    newLp.addRule(RelativeLayout.CENTER_VERTICAL);
                    break;
            }
            //-- End of Alignment

            iconIV.setLayoutParams(newLp);

            binding.imgContainerL.addView(iconIV);
            addedViews.add(iconIV);

            // A non-empty remote address is tried first; a failed remote load falls back to the
            // local drawable through the callback in setRemoteIcon.
            if (!UtilitiesHelper.isEmpty(icon.getRemote())) {
                setRemoteIcon(icon, iconIV);
            } else {
                setLocalIcon(icon, iconIV);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Resolves a drawable by name in the app's own package; getIdentifier returns 0 when no such
     * drawable exists, and any exception also yields 0.
     */
    public int getResourceId(String name) {
        try {
            return getResources().getIdentifier(name, "drawable",
                    getContext().getPackageName());
        } catch (Exception e) {
            return 0;
        }
    }

    public void setRemoteLayer(final Layer layer, final ImageView iconIV) {
        // Shows img_profile_empty as the placeholder while loading; on error the layer's local
        // drawable is loaded into the same view instead.
        ImageProvider.loadRemoteDashboardImage(layer.getRemote(), R.drawable.img_profile_empty, iconIV,
                new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        setLocalLayer(layer, iconIV);
                    }
                });
    }

    public void setLocalLayer(final Layer layer, final ImageView iconIV) {
        ImageProvider.loadLocalDashboardImage(
                getResourceId(layer.getLocal()), iconIV);
    }

    public void setRemoteIcon(final Icon icon, final ImageView iconIV) {
        // The color stays 0 when the icon's color string is missing or cannot be parsed.
        int color = 0;
        try {
            color = Color.parseColor(icon.getColor());
        } catch (Exception x) {
        }
        try {
            ImageProvider.loadIcon(Uri.parse(icon.getRemote()),
                    new ColorFilterTransformation(color), iconIV, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            setLocalIcon(icon, iconIV);
                        }
                    });
        } catch (Exception x) {
        }
    }

    public void setLocalIcon(final Icon icon, final ImageView iconIV) {
        int color = 0;
        try {
            color = Color.parseColor(icon.getColor());
        } catch (Exception x) {
        }
        try {
            // Passes no callback, so a failed local load has no further fallback.
            ImageProvider.loadIcon(UIHelper.getResourceUri(
                    getContext(), getResourceId(icon.getLocal())),
                    new ColorFilterTransformation(color),
                    iconIV, null);
        } catch (Exception x) {
        }
    }
}
