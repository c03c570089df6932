/*
 * On an image load error, loads the tile's resource for this layer's local value into the same
 * view instead; success needs no action.
 */
package app.ui.dashboard

import android.widget.ImageView
import app.ui.profileimage.ProfileImageLoader
import co.syvitro.android.wind.common.configuration.model.Layer
import co.syvitro.android.wind.q.view.DashboardStatusTile
import l.q.a.e

class DashboardTileImageListener(val tile: DashboardStatusTile, val layer: Layer, val imageView: ImageView) : e {
    override fun onSuccess() {
    }

    override fun onError(e: Exception) {
        ProfileImageLoader.loadResource(tile.resourceIdFor(layer.local), imageView)
    }

}
