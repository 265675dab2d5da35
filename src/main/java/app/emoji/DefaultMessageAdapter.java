package app.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.free.samis.theme.R;
import com.free.samis.theme.SimpleIME;

import java.util.ArrayList;

/**
 * List of preset messages. Tapping a row sends its text through SimpleIME.commitString.
 */
public class DefaultMessageAdapter extends BaseAdapter {
	
	private Context context;
	private ArrayList list;
	TitleHolder holder;
	public ArrayList messages;

	public DefaultMessageAdapter(Context ct, ArrayList list1, ArrayList list2) {
		this.context = ct;
		// Only list2 (messages) drives the row count, the text and the click.
		this.messages = list2;
		this.list = list1;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		View v = arg1;
		if (v == null) 
			v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_default_msg, null);
		
		holder = new TitleHolder();
		holder.title = (TextView) v.findViewById(R.id.tv_title);
		holder.title.setText((CharSequence) messages.get(arg0));
		
		// The view id is reset to the current position on every bind, so the click always reads
		// the row the view now shows.
		v.setId(arg0);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				int sId = arg0.getId();
				SimpleIME.commitString((String) messages.get(sId));
			}
		});
		
		return v;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int arg0) {
		return messages.get(arg0);
	}
	
	@Override
	public long getItemId(int arg0) {
		return arg0;
	}
	
	static class TitleHolder {
		TextView title;
	}
}
