/*
 * Stand-in for the B4A runtime, written for this project from its callers: a Spinner of strings. Setting SelectedIndex in code
 * raises nothing; ItemClick is raised for a pick that changes the selection.
 */
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	public static class Picks implements AdapterView.OnItemSelectedListener {
		private final BA ba;
		private final String event;
		int last;

		public Picks(BA ba, String event) {
			this.ba = ba;
			this.event = event;
		}

		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			if (position != last) {
				last = position;
				ba.raiseEvent(parent, event, position, parent.getItemAtPosition(position));
			}
		}

		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	@SuppressWarnings("unchecked")
	private ArrayAdapter<String> items() {
		if (getObject().getAdapter() == null)
			getObject().setAdapter(new ArrayAdapter<String>(getObject().getContext(), android.R.layout.simple_spinner_dropdown_item, new ArrayList<String>()));
		return (ArrayAdapter<String>) getObject().getAdapter();
	}

	public void Add(String item) {
		items().add(item);
	}

	public void Clear() {
		items().clear();
	}

	public void setSelectedIndex(int index) {
		getObject().setSelection(index, false);
		if (getObject().getOnItemSelectedListener() instanceof Picks)
			((Picks) getObject().getOnItemSelectedListener()).last = index;
	}

	public int getSelectedIndex() {
		return getObject().getSelectedItemPosition();
	}
}
