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
 * codes. getCount follows labels.
 */
public class LanguageAdapter extends BaseAdapter {
	
	private Context context;
	private ArrayList labels;
	public ArrayList checked;
	private ArrayList codes;
	
	LanguageHolder holder;

	/**
	 * Argument order differs from the fields: temp becomes codes and list becomes labels.
	 */
	public LanguageAdapter(Context ct, ArrayList temp, ArrayList list, ArrayList check_list) {
		this.context = ct;
		this.labels = list;
		this.codes = temp;
		this.checked = check_list;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		View v = arg1;
		if (v == null) 
			v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_languages, null);
		
		holder = new LanguageHolder();
		holder.label = (TextView) v.findViewById(R.id.tv_title);
		holder.toggle = (Switch) v.findViewById(R.id.switchView);
		holder.check = (ImageView) v.findViewById(R.id.iv_lang_selected);
		holder.label.setText((CharSequence) labels.get(arg0));
		v.setId(arg0);
		
		// Only 1 counts as selected, and any other value shows as unchecked. Unboxing a null entry
		// throws.
		if((int) checked.get(arg0) == 1) {
			holder.check.setImageResource(R.mipmap.iv_c_check);
			holder.toggle.setChecked(true);
		} else {
			holder.check.setImageResource(R.mipmap.iv_c_uncheck);
			holder.toggle.setChecked(false);
		}
		
		// The switch only mirrors checked, so the whole-row click below is the only way to toggle.
		holder.toggle.setClickable(false);
		holder.toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			}
		});
		
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				int id = arg0.getId();
				// Flips the flag in place in the caller's list, then asks Languages to refresh so
				// the new state is picked up.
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
	public Object getItem(int arg0) {
		return labels.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}
}
