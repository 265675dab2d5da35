/*
 * Lists canned message strings. Tapping a row sends that message to the input through
 * SimpleIME.commitString, and the row's view id holds its position so the handler can pick the
 * message.
 */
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

public class DefaultMessageAdapter extends BaseAdapter {
	
	private Context context;
	private ArrayList ids;
	TitleHolder holder;
	public ArrayList messages;

	public DefaultMessageAdapter(Context context, ArrayList ids, ArrayList messages) {
		this.context = context;
		// Only messages drives the row count, the text and the click.
		this.messages = messages;
		this.ids = ids;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// A view is inflated only when no recycled view is passed in. The holder and the
		// findViewById lookup are repeated on every call, including for recycled views.
		if (v == null) 
			v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_default_msg, null);
		
		holder = new TitleHolder();
		holder.title = (TextView) v.findViewById(R.id.tv_title);
		holder.title.setText((CharSequence) messages.get(position));
		
		// Recycled views get their id overwritten on each call, so a click reads the position last
		// bound to that view.
		v.setId(position);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int sId = view.getId();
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
	public Object getItem(int position) {
		return messages.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	static class TitleHolder {
		TextView title;
	}
}
