/*
 * Shows the keyboard's chosen languages as message-style rows. On a tap it looks up that
 * language's layout, saves it under selected_lang_id in the photo_keyboard preferences, and swaps
 * it onto the shared keyboard view at once.
 */
package app.emoji;

import android.content.Context;
import android.content.SharedPreferences;
import android.inputmethodservice.Keyboard;
import android.view.View;
import android.view.ViewGroup;

import com.free.samis.theme.R;
import com.free.samis.theme.SimpleIME;

import java.util.ArrayList;

/**
 * The keyboard's list of chosen languages. Tapping a row makes that language's first layout the
 * saved one and shows it.
 */
public class LanguageAdapter2 extends DefaultMessageAdapter {

	private Context context;

	/**
	 * The same list is passed as both lists of the parent adapter.
	 */
	public LanguageAdapter2(Context context, ArrayList names) {
		super(context, names, names);
		this.context = context;
	}

	/**
	 * The first layout of each language in DatabaseHelper.LANGUAGES, English when the name is
	 * unknown.
	 */
	public static int layoutFor(String name) {
		// Matching is exact and case-sensitive: "German" gives qwertzy2, while "german" or
		// "English" fall through to qwerty. A null name throws NullPointerException, as a switch
		// on a null string does.
		switch (name) {
			case "French": return R.xml.azerty1;
			case "German": return R.xml.qwertzy2;
			case "Spanish": return R.xml.spanish1;
			case "Catalan": return R.xml.catalan;
			case "Croatian": return R.xml.croatian;
			case "Norwegian": return R.xml.norwegian1;
			case "Swedish": return R.xml.swedish1;
			case "Turkish": return R.xml.turkish1;
			case "Russian": return R.xml.russian1;
			case "Ukrainian": return R.xml.ukrainian1;
			case "Bulgarian": return R.xml.bulgarian1;
			case "Serbian": return R.xml.serbian1;
			case "Greek": return R.xml.greek1;
			case "Georgian": return R.xml.georgian1;
			case "Hindi": return R.xml.hindi1;
			case "Gujarati": return R.xml.gujarati1;
			case "Kannada": return R.xml.kannada;
			case "Urdu": return R.xml.urdu1;
			case "Thai": return R.xml.thai1;
			case "Japanese": return R.xml.japanese1;
			case "Korean": return R.xml.korean1;
			default: return R.xml.qwerty;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The row shows the name as a message row does; only the tap differs.
		View v = super.getView(position, convertView, parent);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The row's view id serves as the index into messages, so the id must equal that
				// row's position for the right language to be chosen.
				int layout = layoutFor((String) messages.get(view.getId()));
				SharedPreferences.Editor editor = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE).edit();
				// The stored value is the layout resource id itself, not a database id; commit
				// writes it before the keyboard is swapped.
				editor.putInt("selected_lang_id", layout);
				editor.commit();
				// As SimpleIME.resetKeyboard shows the saved layout.
				SimpleIME.keyboardView.setKeyboard(new Keyboard(context, layout));
				// invalidate makes the view redraw with the new keys.
				SimpleIME.keyboardView.invalidate();
			}
		});
		return v;
	}
}
