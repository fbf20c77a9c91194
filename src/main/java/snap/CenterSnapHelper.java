package snap;

import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * Settles a drag or fling with the child nearest the centre of the RecyclerView centred.
 * BannerLayoutManager gives no scroll vectors, so a fling runs freely and then snaps.
 */
public class CenterSnapHelper extends LinearSnapHelper {
}
