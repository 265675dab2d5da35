/*
 * Lists the app's key background drawables. Tapping one stores its resource id under key_bg in the
 * "photo_keyboard" preferences and refreshes the keyboard; DemoKeyboardAdapter reads the same key
 * to style its preview. The row position reaches the click handler through the view id.
 */
package app.emoji;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.free.samis.theme.R;
import com.free.samis.theme.SimpleIME;

import java.util.ArrayList;

/**
 * Adapter for Displaying Key Background Provided by APP
 */
public class KeyBgAdapter extends BaseAdapter {
	
	public Context context;
	public ArrayList imageIds;
	KeyBgHolder holder;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	
	public KeyBgAdapter(Context context, ArrayList imageIds) {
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
		
		holder = new KeyBgHolder();
		holder.image = (ImageView) v.findViewById(R.id.iv_key_bg);
		// The drawable is set as the view's background, not its image content, even though the
		// layout matches the one ImageAdapter uses.
		holder.image.setBackgroundResource((Integer) imageIds.get(position));
		
		v.setId(position);
		v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				int sId = view.getId();
				// For example, a tap on row 2 stores imageIds.get(2). commit writes synchronously,
				// before the toast and the keyboard refresh.
				editor.putInt("key_bg", (Integer) imageIds.get(sId));
				editor.commit();
				Toast.makeText(context, "Key Set Successfully", Toast.LENGTH_SHORT).show();
				SimpleIME.refreshKeyboardView();
			}
		});
		
		return v;
	}
	
	static class KeyBgHolder {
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
