package com.mivorio.dev551564.app592879;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * List adapter for dashboard rows: a title, an optional subtitle and an asynchronously loaded
 * thumbnail per position.
 */
public class DashboardAdapter extends BaseAdapter {

	private ThumbnailLoader thumbnailLoader = null;
	private Bitmap placeholderBitmap = null;
	private int placeholderColor;

	private String[] titles, subtitles;
	private final boolean showSubtitles;

	private TypedArray typedArray;

	protected final LayoutInflater inflater;
	private final Context context;

	protected int rowLayoutId;
	protected int thumbnailId;
	protected int titleId;
	protected int subtitleId;

	/**
	 * Subtitles are read at each title's position, so the subtitle array needs at least as many
	 * entries as titles.
	 */
	public DashboardAdapter(Context context) {
		this.context = context;

		inflater = LayoutInflater.from(context);

		rowLayoutId = R.layout.mivorio_dashboard_list_row;
		thumbnailId = R.id.dashboard_thumbnail;
		titleId = R.id.dashboard_title;
		subtitleId = R.id.dashboard_subtitle;
		showSubtitles = true;

		final Resources resources = context.getResources();
		if (resources != null) {
			this.titles = resources.getStringArray(R.array.activity_000_titles);
			this.subtitles = resources.getStringArray(R.array.activity_000_subtitles);

			this.thumbnailLoader = new ThumbnailLoader(new AssetSource(context), context);

			try {
				this.placeholderColor = resources.getColor(R.color.secondary_color);
				// Returning here skips the fallback colour below.
				return;
			} catch (Resources.NotFoundException ignored) {
				// Cannot find placeholder color
			}
		}

		// Fall back to a default placeholder color
		this.placeholderColor = 0xff0084C1;
	}

	/**
	 * Releases the typed array and the thumbnail loader; either may be null.
	 */
	public final void release() {
		// Release typed array
		if (typedArray != null) {
			typedArray.recycle();
		}

		// Release thumbnail loader resources
		if (thumbnailLoader != null) {
			thumbnailLoader.release();
		}
	}

	/**
	 * Passes the context's current Resources to the thumbnail loader; it does nothing if the
	 * context, its resources or the loader is null.
	 */
	public final void updateResources(Context context) {
		if (context != null && thumbnailLoader != null) {
			Resources resources = context.getResources();
			if (resources != null) {
				// Pass the new resources to the thumbnail loader
				thumbnailLoader.updateResources(resources);
			}
		}
	}

	@Override
	public int getCount() {
		// The row count comes from titles alone.
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		// Rows carry no item object; getView works from the position alone.
		return null;

	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, which stay stable because the arrays are set only in the constructor.
		return position;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View container = convertView;

		// Create view holder
		if (container == null) {
			// attachToRoot is false because the list adds the row itself.
			container = inflater.inflate(rowLayoutId, parent, false);

			if (container != null) {
				// Create view holder
				DashboardViewHolder viewHolder = new DashboardViewHolder();
				viewHolder.titleView = (TextView) container.findViewById(titleId);
				viewHolder.subtitleView = (TextView) container.findViewById(subtitleId);
				viewHolder.thumbnailView = (ImageView) container.findViewById(thumbnailId);

				// Save holder
				container.setTag(viewHolder);
			}
		}


		// Setup view holder
		if (container != null) {
			// A recycled row keeps its holder in its tag, so findViewById runs once per inflated
			// row.
			DashboardViewHolder viewHolder = (DashboardViewHolder) container.getTag();

			if (viewHolder != null) {
				// Thumbnail loading
				if (viewHolder.thumbnailView != null) {
					ImageTarget thumbnailListener = new ImageTarget(viewHolder.thumbnailView, position);
					// Tag the view with its position so a later load can be matched to it
					viewHolder.thumbnailView.setTag(position);

					// Use a cached thumbnail if there is one, otherwise queue a load request
					ThumbnailLoader loader = this.thumbnailLoader;
					Drawable cachedDrawable;
					// Labelled block: break lookup leaves with a cached drawable; falling through
					// queues a request and leaves it null.
					lookup: {
						// Thumbnails are keyed by position; a present key that yields null counts
						// as a miss.
						if (loader.cache.contains(position)) {
							cachedDrawable = loader.cache.get(position);
							if (cachedDrawable != null) {
								break lookup;
							}
						}
						ThumbnailRequest request = new ThumbnailRequest(loader);
						request.position = position;
						request.target = thumbnailListener;
						// The worker drains the same list, so both change it only under its lock.
						synchronized (loader.pendingRequests) {
							loader.pendingRequests.add(request);
							// A Thread can start only once, so a finished one is replaced by a new
							// thread over the same worker. A request that finds the list empty
							// gets a new thread too, as a running worker may be about to end.
							if (loader.thread.getState() == Thread.State.NEW) {
								loader.thread.start();
							} else if (loader.thread.getState() == Thread.State.TERMINATED || loader.pendingRequests.size() == 1) {
								loader.thread = new Thread(loader.worker);
								loader.thread.start();
							}
						}
						cachedDrawable = null;
					}

					if (cachedDrawable != null) {
						viewHolder.thumbnailView.setImageDrawable(cachedDrawable);
						// Clearing the tag leaves no position on a view whose image is already
						// set.
						viewHolder.thumbnailView.setTag(null);

					} else {
						// Clears the image a recycled row shows while its thumbnail loads.
						viewHolder.thumbnailView.setImageBitmap(null);
					}
				}

				// Subtitle
				if (viewHolder.subtitleView != null) {
					String subtitle = this.subtitles[position];
					viewHolder.subtitleView.setText(subtitle);

					// Empty subtitles are hidden; showSubtitles is always true here.
					if (this.showSubtitles && !(subtitle.equals(""))) {
						viewHolder.subtitleView.setVisibility(View.VISIBLE);
					} else {
						viewHolder.subtitleView.setVisibility(View.GONE);
					}
				}

				// Title
				if (viewHolder.titleView != null) {
					viewHolder.titleView.setText(titles[position]);
				}
			}
		}

		return container;
	}

}
