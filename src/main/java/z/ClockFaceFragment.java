package z;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.android.customization.picker.clock.ClockFacePickerActivity;

import java.util.ArrayList;
import java.util.List;

/** The list of clock faces; a tap applies one. */
public class ClockFaceFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ClockFacePresenter presenter = ((ClockFacePickerActivity) requireActivity()).presenter;
        List<String[]> faces = presenter.model.clockFaces == null ? new ArrayList<>() : presenter.model.clockFaces;
        List<String> titles = new ArrayList<>();
        for (String[] face : faces) titles.add(face[1]);
        ListView list = new ListView(requireContext());
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) -> presenter.onClockFaceChosen(faces.get(position)[0]));
        return list;
    }
}
