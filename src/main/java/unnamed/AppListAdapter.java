/*
 * Binds AppInfo items into rows of the app list layout. Each row gets the app's name, short
 * description, server icon, rating, size in megabytes and download count, and its download button
 * gets the adapter's single shared click listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.renvanex.androidtoken.domain.AppInfo;
import com.shfengqu.aq.mobilecenter.R;

public class AppListAdapter extends ItemListAdapter {
    public AppListAdapter(Context context) {
        super(context, R.layout.applist_item_layout);
    }

    /**
     * One listener instance serves the download button of every row, and it receives this adapter.
     */
    View.OnClickListener clickListener = new AppClickListener(this);

    protected void bindApp(ListViewHolder holder, AppInfo appInfo) {
        holder.setText(R.id.appname_textview, appInfo.appName);
        holder.setText(R.id.app_simpledescription_textview, appInfo.appSimpleDescription);
        holder.loadImage(R.id.appicon_imageview, appInfo.imageUrl);
        // The rating bar shows half of the stored star level.
        holder.setRating(R.id.applist_rating_bar, appInfo.starLevel / 2);
        // Converts bytes to megabytes rounded to two decimals; e.g. 1000000 bytes gives 0.95367
        // MB, then 95.367 becomes 95 after rounding, and dividing by 100f gives "0.95MB".
        holder.setText(R.id.applist_appsize, Math.round((appInfo.sourceSize / (float) (1024 * 1024)) * 100) / 100f + "MB");
        holder.setNumberText(R.id.applist_download_people_number, appInfo.downloadNumber);
        holder.setOnClickListener(R.id.applist_download_button, clickListener);
    }

    @Override
    protected void bindItem(ListViewHolder holder, Object item) {
        bindApp(holder, (AppInfo) item);
    }
}
