/*
 * Image-loading callback that plays a 500 ms fade-in only the first time a given image URI
 * finishes loading. It records shown URIs in a static synchronized list shared by every instance,
 * so later loads of the same URI appear without animation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class FadeInImageListener extends SimpleImageLoadingListener {
	static final List loadedUrls = Collections.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		// A load without a bitmap leaves the URI unrecorded, so its next successful load still
		// fades in.
		if (bitmap != null) {
			ImageView imageView = (ImageView) view;
			// The shown code never removes URIs, so this linear lookup grows with each distinct
			// image.
			boolean firstDisplay = !loadedUrls.contains(imageUri);
			if (firstDisplay) {
			         FadeInBitmapDisplayer.animate(imageView, 500);
              loadedUrls.add(imageUri);
			}
		}
	}
}
