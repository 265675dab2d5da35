/*
 * Each row click flips that row's entry in checked between 1 and 0 and then calls
 * Languages.refreshLanguages. The check image and the switch only show checked as it was when
 * getView last ran; the click handler does not update them itself. checked is public, so other
 * code can read the selection from it.
 */
package app.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.free.samis.theme.Languages;
import com.free.samis.theme.R;

import java.util.ArrayList;

/**
 * Language list with an on/off flag per row. checked holds 1 or 0 and is parallel to labels and
 * ids. getCount follows labels.
 */
public class LanguageAdapter extends BaseAdapter {
	
	private Context context;
	private ArrayList labels;
	public ArrayList checked;
	private ArrayList ids;
	
	LanguageHolder holder;

	public LanguageAdapter(Context context, ArrayList ids, ArrayList labels, ArrayList checked) {
		this.context = context;
		this.labels = labels;
		this.ids = ids;
		this.checked = checked;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) 
			v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_languages, null);
		
		holder = new LanguageHolder();
		holder.label = (TextView) v.findViewById(R.id.tv_title);
		holder.toggle = (Switch) v.findViewById(R.id.switchView);
		holder.check = (ImageView) v.findViewById(R.id.iv_lang_selected);
		holder.label.setText((CharSequence) labels.get(position));
		v.setId(position);
		
		// The cast unboxes the entry, so a null entry throws NullPointerException. Any value other
		// than 1 is drawn as unchecked.
		if((int) checked.get(position) == 1) {
			holder.check.setImageResource(R.mipmap.iv_c_check);
			holder.toggle.setChecked(true);
		} else {
			holder.check.setImageResource(R.mipmap.iv_c_uncheck);
			holder.toggle.setChecked(false);
		}
		
		// The switch is display-only and state changes go through the row click. Setting a new
		// empty change listener replaces any listener left on a recycled view.
		holder.toggle.setClickable(false);
		holder.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			}
		});
		
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int id = view.getId();
				// 1 becomes 0 and any other value becomes 1. For example, [1,0] becomes [1,1]
				// after a click on row 1.
				if((int) checked.get(id) == 1)
					checked.set(id, 0);
				else
					checked.set(id, 1);
				Languages.refreshLanguages();
			}
		});
		
		return v;
	}
	
	static class LanguageHolder {
		TextView label;
		Switch toggle;
		ImageView check;
	}

	@Override
	public int getCount() {
		return labels.size();
	}

	@Override
	public Object getItem(int position) {
		return labels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
