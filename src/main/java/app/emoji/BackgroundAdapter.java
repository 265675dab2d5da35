/*
 * Shows background images in a RecyclerView. Tapping one saves it as the keyboard background in
 * the "photo_keyboard" preferences, resets the other background keys, refreshes the keyboard and
 * closes the hosting activity. onBindViewHolder passes each row to bindItem, which stores the
 * row's position in the image view's id so the click handler can find the resource again.
 */
package app.emoji;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.free.samis.theme.R;
import com.free.samis.theme.SimpleIME;

import java.util.ArrayList;

public class BackgroundAdapter extends RecyclerView.Adapter {
	ArrayList imageIds;
	private Context context;
	SharedPreferences prefs;
    SharedPreferences.Editor editor;
	
	public BackgroundAdapter(ArrayList imageIds, Context context) {
		this.imageIds = imageIds;
		this.context = context;
	}

	/**
	 * The prefs and editor fields are reassigned on every bind, and the click listener uses
	 * whichever editor the field holds when the tap happens.
	 */
	public void bindItem(ThemeHolder holder, final int position) {
		this.prefs = context.getSharedPreferences(
				"photo_keyboard", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
		// The view id carries the position to onClick. For example, a tap on row 3 writes
		// imageIds.get(3) to theme_bg and 3 to theme_pos.
		holder.image.setId(position);
		holder.image.setImageResource((Integer) this.imageIds.get(position));
		holder.image.setVisibility(View.VISIBLE);

		holder.image.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				int id = view.getId();
				editor.putInt("theme_bg",
						(Integer) BackgroundAdapter.this.imageIds.get(id));
				// A resource pick sets bg_uri to empty and bg_color to 0 alongside theme_bg.
				editor.putString("bg_uri", "");
				editor.putInt("bg_color", 0);
				editor.putInt("theme_pos", id);
				// commit finishes writing before refreshKeyboardView is called.
				editor.commit();
				SimpleIME.refreshKeyboardView();
				Toast.makeText(BackgroundAdapter.this.context, "Set Keyboard SuccessFully", Toast.LENGTH_SHORT).show();
				((Activity) view.getContext()).finish();
			}
		});
	}

	@Override
	public ThemeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.backstorelistview, parent, false);
		return new ThemeHolder(view);
	}

	@Override
	public int getItemCount() {
		return this.imageIds.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((ThemeHolder) holder, position);
	}

	static class ThemeHolder extends RecyclerView.ViewHolder {
		ImageView image;

		ThemeHolder(View itemView) {
			super(itemView);
			this.image = ((ImageView) itemView.findViewById(R.id.hor_image_item));
		}
	}
}
