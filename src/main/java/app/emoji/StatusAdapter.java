/*
 * Lists saved status texts, each with edit and delete buttons. The rows are backed by
 * DatabaseHelper records whose ids sit in the parallel ids list. An edit or delete writes to the
 * database first, then changes ActivityNavigator.statusTexts and statusIds, then calls
 * AddStatus.notifyStatusChanged and SimpleIME.refreshMessageAdapter so other screens can rebuild
 * from the shared lists.
 */
package app.emoji;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.free.samis.theme.AddStatus;
import com.free.samis.theme.R;
import com.free.samis.theme.SimpleIME;

import database.DatabaseHelper;
import app.common.ActivityNavigator;

import java.util.ArrayList;

public class StatusAdapter extends BaseAdapter {

	public ArrayList texts, ids;
	public Context context;
	StatusHolder holder;
	/**
	 * The field is static and reassigned by every constructor, so all instances use the
	 * DatabaseHelper built most recently.
	 */
	public static DatabaseHelper store;

	public StatusAdapter(Context context, ArrayList ids, ArrayList texts) {
		this.context = context;
		this.texts = texts;
		this.ids = ids;
		StatusAdapter.store = new DatabaseHelper(this.context);
	}

	/**
	 * id is the database row id and position is the index into ActivityNavigator.statusTexts. Both
	 * must refer to the same status.
	 */
	public void showUpdateDialog(final int id, final int position) {
		final Dialog dialog = new Dialog(this.context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_update_status);
		dialog.setTitle("Pick Background Image");

		final EditText editText = (EditText) dialog
				.findViewById(R.id.edt_status);
		Button yesButton = (Button) dialog.findViewById(R.id.yes);
		yesButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				// The dialog closes before the input is checked. On empty input the user sees the
				// toast and has to tap edit again.
				dialog.dismiss();
				String value = editText.getText().toString();
				// Only a zero-length string is rejected; text made of spaces passes because
				// nothing is trimmed.
				if (!value.isEmpty()) {
					store.updateStatus(id, value);
					Toast.makeText(context, "Update Successfull", Toast.LENGTH_SHORT).show();
					editText.setText("");
					// The shared list is updated at the same position as the database row, which
					// relies on the id and position pairing in the comment above.
					ActivityNavigator.statusTexts.set(position, value);
					AddStatus.notifyStatusChanged();
					SimpleIME.refreshMessageAdapter();
				} else
					Toast.makeText(context, "Please Enter Text into Edit box.", Toast.LENGTH_SHORT).show();
			}
		});

		Button noButton = (Button) dialog.findViewById(R.id.no);
		noButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		View rowView = convertView;
		if (rowView == null) {
			rowView = ((LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.raw_item_add_status, null);
		}

		holder = new StatusHolder();

		holder.title = ((TextView) rowView.findViewById(R.id.tv_title));
		holder.updateButton = ((ImageView) rowView.findViewById(R.id.iv_update));
		holder.deleteButton = ((ImageView) rowView.findViewById(R.id.iv_delete));

		holder.title.setText((CharSequence) texts.get(position));
		rowView.setId(position);

		holder.updateButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				// position is captured when the row is bound, so both buttons act on the status at
				// that position as of the last bind.
				int statusId = (Integer) ids.get(position);
				showUpdateDialog(statusId, position);
			}
		});

		holder.deleteButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// When deleteStatus returns false, neither list changes and no message is shown.
				if (store.deleteStatus((Integer) ids.get(position))) {
					Toast.makeText(
							context,
							"Delete " + (String) texts.get(position)
							+ " Successfully.", Toast.LENGTH_SHORT).show();
					// The entry and its id are removed by position, so the lists stay parallel.
					ActivityNavigator.statusTexts.remove(position);
					ActivityNavigator.statusIds.remove(position);
					SimpleIME.refreshMessageAdapter();
					AddStatus.notifyStatusChanged();
				}
			}
		});

		return rowView;
	}

	static class StatusHolder {

		TextView title;
		ImageView deleteButton, updateButton;
	}

	/**
	 * Row count follows texts, so ids must have at least as many entries for the button handlers
	 * to index it.
	 */
	public int getCount() {
		return texts.size();
	}

	public Object getItem(int position) {
		return texts.get(position);
	}

	public long getItemId(int position) {
		return position;
	}
}
