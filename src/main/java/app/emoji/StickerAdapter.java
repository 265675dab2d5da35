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

/**
 * Grid of single glyphs built from code points and drawn with a bundled font. A tap commits that
 * character.
 */
public class StickerAdapter extends BaseAdapter {
	
	private Context context;
	TextHolder holder;
	public ArrayList codePoints;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;

	public StickerAdapter(Context ct, ArrayList cp_list) {
		this.context = ct;
		this.codePoints = cp_list;
		prefs = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		View v = arg1;
		if (v == null) 
			v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.upb_row_item_sticker, null);
		
		holder = new TextHolder();
		holder.label = (TextView) v.findViewById(R.id.tv_title);
		// The typeface is loaded from assets again on every bind.
		holder.label.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/TAU_BHON.TTF"));
		holder.label.setText(codePointToString((Integer) codePoints.get(arg0)));
		
		// The view id holds the position, which the click handler uses to look up the code point.
		v.setId(arg0);
		v.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				int sId = arg0.getId();
				SimpleIME.commitString(codePointToString((Integer) codePoints.get(sId)));
			}
		});
		
		return v;
	}
	
	/**
	 * Character.toChars gives one char for code points up to U+FFFF and a surrogate pair above
	 * that. For example, 0x1F600 becomes two chars. An invalid code point throws
	 * IllegalArgumentException.
	 */
	public static String codePointToString(int arg1) {
	    return new String(Character.toChars(arg1));
	}
	
	static class TextHolder {
		TextView label;
	}

	@Override
	public int getCount() {
		return codePoints.size();
	}

	@Override
	public Object getItem(int arg0) {
		return codePoints.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}
}
