/*
 * Binds User items into the swipe-item row: the real name, the organization, and a logged-in icon
 * shown or hidden according to isLogin.
 */
package unnamed;

import android.content.Context;

import com.renvanex.androidtoken.domain.User;
import com.shfengqu.aq.mobilecenter.R;

public class UserListAdapter extends ItemListAdapter {

	public UserListAdapter(Context context) {
		super(context, R.layout.swipe_item_layout);
	}

	 protected void bindUser(ListViewHolder holder, User user) {
	        holder.setText(R.id.me_item_title_textview, user.realName);
	        holder.setText(R.id.me_item_title_textview_department, user.organization);
	       // Both branches set the visibility because rows are recycled; otherwise a reused row
	       // would keep the icon state of the user it showed before.
	       if(user.isLogin){
	    	   holder.setVisible(R.id.me_item_icon_imageview_islogin,true);
	       }else{
	    	   holder.setVisible(R.id.me_item_icon_imageview_islogin,false);
	       }
	    }

	@Override
	protected void bindItem(ListViewHolder holder, Object item) {
		bindUser(holder, (User) item);
	}

}
