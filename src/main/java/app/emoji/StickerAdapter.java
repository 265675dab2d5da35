/*
 * Shows a grid of single characters given as Unicode code points, drawn in the TAU_BHON font from
 * assets. Tapping one commits that character through SimpleIME.commitString. codePointToString
 * turns the stored code point into text both for display and for the commit.
 */
package app.emoji;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.free.samis.theme.R;
import com.free.samis.theme.SimpleIME;

import java.util.ArrayList;

public class StickerAdapter extends BaseAdapter {
	
	private Context context;
	TextHolder holder;
	public ArrayList codePoints;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	public StickerAdapter(Context context, ArrayList codePoints) {
		this.context = context;
		this.codePoints = codePoints;
		prefs = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) 
			v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.upb_row_item_sticker, null);
		
		holder = new TextHolder();
		holder.label = (TextView) v.findViewById(R.id.tv_title);
		// A new Typeface is loaded from assets on every getView call; none is cached.
		holder.label.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/TAU_BHON.TTF"));
		holder.label.setText(codePointToString((Integer) codePoints.get(position)));
		
		v.setId(position);
		v.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The position stored by setId picks the code point, so the committed text is the
				// same string the row displays.
				int sId = view.getId();
				SimpleIME.commitString(codePointToString((Integer) codePoints.get(sId)));
			}
		});
		
		return v;
	}
	
	/**
	 * Character.toChars returns one char for a code point below 0x10000 and a surrogate pair above
	 * it. For example, 0x41 gives a one-char string and 0x10000 gives a two-char string. An
	 * invalid code point throws IllegalArgumentException.
	 */
	public static String codePointToString(int codePoint) {
	    return new String(Character.toChars(codePoint));
	}
	
	static class TextHolder {
		TextView label;
	}

	@Override
	public int getCount() {
		return codePoints.size();
	}

	@Override
	public Object getItem(int position) {
		return codePoints.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
