/*
 * Shows drawables from a list of resource ids as image rows. There is no click handling here, and
 * the position is stored in each row's view id.
 */
package app.emoji;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.free.samis.theme.R;

import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter {
	
	private Context context;
	private ArrayList imageIds;
	ImageHolder holder;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	
	public ImageAdapter(Context context, ArrayList imageIds) {
		this.context = context;
		this.imageIds = imageIds;
		prefs = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) 
			v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_key_bg, null);
		
		holder = new ImageHolder();
		holder.image = (ImageView) v.findViewById(R.id.iv_key_bg);
		// Entries must be Integer resource ids; any other element type throws ClassCastException
		// on this cast.
		holder.image.setImageResource((Integer) imageIds.get(position));
		
		// The view id and getItemId both equal the row position.
		v.setId(position);
		
		return v;
	}
	
	static class ImageHolder {
		ImageView image;
	}

	@Override
	public int getCount() {
		return imageIds.size();
	}

	@Override
	public Object getItem(int position) {
		return imageIds.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
