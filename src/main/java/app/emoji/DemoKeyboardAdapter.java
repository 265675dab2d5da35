/*
 * Renders preview keys whose labels come from keys, styled with the key background and text color
 * stored in the "photo_keyboard" preferences. Both values are read on every getView call, so rows
 * rebound after the preferences change show the new style. Row clicks go to an empty listener.
 */
package app.emoji;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.free.samis.theme.R;

import java.util.ArrayList;

public class DemoKeyboardAdapter extends BaseAdapter {

	private Context context;
	private ArrayList keys;
	DemoHolder holder;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	
	public DemoKeyboardAdapter(Context context, ArrayList keys) {
		this.context = context;
		this.keys = keys;
		prefs = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) 
			v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_demo_keyboard, null);
		
		holder = new DemoHolder();
		holder.label = (TextView) v.findViewById(R.id.tv_title);
		
		holder.background = (ImageView) v.findViewById(R.id.iv_key_bg);
		// Clears any background resource left on a recycled view before the image is set.
		holder.background.setBackgroundResource(0);
		// A key_bg of 0 means none was stored and falls back to R.drawable.key_b1. Any other value
		// is used as a drawable resource id.
		if(prefs.getInt("key_bg", 0) == 0)
			holder.background.setImageResource(R.drawable.key_b1);
		else
			holder.background.setImageResource(prefs.getInt("key_bg", 0));
		
		// A text_color of 0 falls back to white. A stored color whose int value is 0 therefore
		// also shows white.
		if(prefs.getInt("text_color", 0) == 0)
			holder.label.setTextColor(Color.WHITE);
		else
			holder.label.setTextColor(prefs.getInt("text_color", 0));
		
		holder.label.setText((CharSequence) keys.get(position));
		
		v.setId(position);
		// The listener does nothing; it only takes the row's clicks.
		v.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
			}
		});
		
		return v;
	}
	
	static class DemoHolder {
		TextView label;
		ImageView background;
	}

	@Override
	public int getCount() {
		return keys.size();
	}

	@Override
	public Object getItem(int position) {
		return keys.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
