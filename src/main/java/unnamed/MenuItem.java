package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One item of a row's swipe menu: background, icon resource and width in pixels.
 */
public class MenuItem {
	private Drawable background;
	private int icon;
	private int width;

	/**
	 * The context is not kept: the icon stays a resource id until the menu view is built.
	 */
	public MenuItem(Context context) {
	}

	public Drawable getBackground() {
		return background;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int resId) {
		this.icon = resId;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
