/*
 * Falls back to a local image: onSuccess does nothing, while onError asks the tile for the
 * drawable id matching the layer's local value and loads it into the stored ImageView through
 * ProfileImageLoader.
 */
package app.ui.dashboard;

import android.widget.ImageView;

import co.syvitro.android.wind.common.configuration.model.Layer;
import co.syvitro.android.wind.q.view.DashboardTile;

import app.ui.profileimage.ProfileImageLoader;

public class ImageLoadCallback implements l.q.a.e {
  public final DashboardTile tile;
  public final Layer layer;
  public final ImageView imageView;

  public ImageLoadCallback(DashboardTile tile, Layer layer, ImageView imageView) {
    this.tile = tile;
    this.layer = layer;
    this.imageView = imageView;
  }

  @Override
  public void onSuccess() {

  }

  @Override
  public void onError(Exception e) {
    ProfileImageLoader.load(tile.getDrawableId(layer.getLocal()), imageView);
  }
}
